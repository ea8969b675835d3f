/*
 * Applies a change of the key generation policy and keeps the key server in step with it. Before
 * the request is sent, getSetList creates a dynamic KEK when the policy moves from 2 or below to 3
 * or above, and creates key pairs when isGeneEnc is set and the old policy is 0. applyStart may
 * change the PS OFF option first. setApplyResult then either registers the new KEK hash, deletes
 * an old KEK, applies PS OFF, or undoes a just-created KEK. Failure paths clear the Regular Backup
 * settings and write audit entries through the logs supplied by setAdtLog and
 * setClearRegBkSettingAdtLog.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_OUT;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrKekAuditLogData;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysOnServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

public class SJctrEditEnviromentalSetPolicyAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

	/**
	 * Wizard input data
	 */
	private SJctrEditEnviromentalSetConfirmData confirmData;

	private String ProductNum;

	/**
	 * Audit log for the KEK creation in getSetList, written on both success and failure.
	 */
	private SJctrCreateKekAuditLog creAdt;

	/**
	 * Audit log written by deleteKEK.
	 */
	private SJctrDeleteKekAuditLog delAdt;

	/**
	 * Audit log for registering the KEK hash in setApplyResult.
	 */
	private SJctrRegistKekAuditLog regAdt;

	/**
	 * Audit log for the key pairs created in getSetList, filled with the list built by
	 * setCreateKMSInfo.
	 */
	private SJctrCreateKeysOnServerAuditLog creKeyAdt;

	/**
	 * Audit log passed to every clearRegularBackupSettings call in this class.
	 */
	private SJctrEncryptionAuditLog clearRegBkSettingsAdt;

	/**
	 * The constructor with specified product num.
	 * @param productNum It set the product num
	 */
	public SJctrEditEnviromentalSetPolicyAC(String productNum) {
		this.ProductNum = productNum;
	}

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyPolicy_IN policyInfo = new SetEncryptionKeyPolicy_IN();
		ArrayList rtnList = new ArrayList();
		SJctrConfiguration conData = this.confirmData.getPrimConfig();
		// The old generation info decides whether a new KEK is needed. For example, old 2 to new 3
		// creates one, while old 3 to new 4 or old 1 to new 2 create none.
		SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
		int oldPolicy = geneInfo.getIEncKeyGenerationInfo();
		int newPolicy = conData.getPolicyInf();
		policyInfo.setIEncKeyGenerationInfo(newPolicy);

		if (newPolicy >= 3) {
			if (oldPolicy <= 2) {

				SJkmsCreateInfo creInfo = new SJkmsCreateInfo();
				try {

					// The KEK is created before the request is sent so its data and UUID can go
					// into the policy request. setApplyResult later registers its hash, or deletes
					// it by that UUID if the device reports failure.
					creInfo = SJkmsCommunicationUty.createKEKDynamic(this.ProductNum);

				} catch (SJkmsCommunicationException ex) {

					SJkmsCreateInfo info = new SJkmsCreateInfo();
					info.setUUID("-"); // UUIDなし

					createAuditLog(info, ex.getMsg(), this.creAdt);

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());

					// Rethrown after the audit entry (using "-" as the UUID) and the backup clear,
					// so no request list is returned and the caller receives the failure.
					throw ex;
				}
				policyInfo.setByKEKdynamic(creInfo.getCreateDataDEK());
				policyInfo.setStrUUID(creInfo.getUUID());
				createAuditLog(creInfo, null, this.creAdt);
			}
		}

		// CEK作成
		SJctrConfiguration confData = this.confirmData.getPrimConfig();
		// Key pairs are created only when isGeneEnc is set and the old generation info is exactly
		// 0. This check is independent of the KEK step above, so both can run in one call.
		if ((confData.isGeneEnc()) && (confData.getOldPolicy().getIEncKeyGenerationInfo() == 0)) {

			int iCreateNum = SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM;
			// Twice INT_CREATEKEY_NUM keys are requested because setCreateKMSInfo consumes them in
			// key and tweak-key pairs; a value of 4 would request 8 keys and yield 4 entries.
			int iTweakkeyNum = iCreateNum * 2;

			List<SJkmsCreateInfo> kmsList = new ArrayList<SJkmsCreateInfo>();
			try {

				kmsList = SJkmsCommunicationUty.create(this.ProductNum, iTweakkeyNum);

			} catch (SJkmsCommunicationException ex) {

				List<SJctrCreateKMSInfo> dataList = setCreateKMSInfo(null, ex);
				// On failure the list holds a single error entry, which the exception-aware
				// createAuditLog overload records before the backup clear and the rethrow.
				createAuditLog(ex, dataList);

				SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());

				throw ex;
			}

			// A successful creation is audited and the pairs are stored in the confirm data
			// through setKmsInfo.
			List<SJctrCreateKMSInfo> dataList = setCreateKMSInfo(kmsList, null);
			createAuditLog(null, dataList);

			//作成鍵情報セット
			this.confirmData.setKmsInfo(dataList);
		}

		rtnList.add(policyInfo);

		return rtnList;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {

		SJctrConfiguration confData = this.confirmData.getPrimConfig();

		SJmoEncryptionKeyGenerationInfo geneInfo = confData.getOldPolicy();
		int oldPolicy = geneInfo.getIEncKeyGenerationInfo();
		int newPolicy = confData.getPolicyInf();

		// Lowering from generation info 4 or more to 3 or less changes the PS OFF option before
		// the apply. For example, 4 to 3 does, while 3 to 2 does not at this point.
		if (oldPolicy >= 4) {
			if (newPolicy <= 3) {

				//PS OFF設定
				setPsOffOption(confData);
			}
		}

		// The inherited apply starts only when the stored error code is -1; any other code skips
		// it.
		if (super.getError().getError() == -1) {
			super.applyStart(supplier);
		}
	}

	/**
	 * Exception hook of the base controller. It only clears the Regular Backup settings and does
	 * not delete a KEK created in getSetList.
	 */
	@Override
	protected void applyEnd_Exception() {

		// Regular Backup設定クリア
		SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
	}

	@Override
	public int getLeadTime() {
		return 30;
	}

	/**
	 * Wizard input data
	 *
	 * @param confirmData
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData) {
		this.confirmData = confirmData;
	}

	/**
	 * 監査ログ出力
	 *
	 * @param info
	 *            KEK情報
	 * @param msg
	 *            エラー情報
	 * @param adtLog
	 *            監査ログ
	 */
	private void createAuditLog(SJkmsCreateInfo info, SJcMessage msg, SJctrEncryptionAuditLog adtLog) {

		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();

		SJctrKekAuditLogData adtData = new SJctrKekAuditLogData();
		adtData.setCreateInf(info);
		adtData.setMessage(msg);
		adtLog.setPrintData(adtData);

		SJcAuditLogElementContainerInterface adtLogCont_IF;

		adtLogCont_IF = adtLog.createElemCon();

		adtLogCont_IF.setTaskName(getTaskName());

		String adtResult = "Success";
		SJcMessage err_Msg = null;
		// A message both marks the entry as Error and sets the controller error, which
		// setApplyResult checks against 0 after deletion or PS OFF steps.
		if (msg != null) {
			adtResult = "Error";
			err_Msg = msg;
			super.setError(SJctrEncryptionKeysUtility.createError(msg));
		}
		adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(err_Msg);
		adtLogger.putLog(adtLogCont_IF);

	}

	/**
	 *
	 * @param creAdt
	 * @param delAdt
	 * @param regAdt
	 * @param creKeyAdt
	 */
	public void setAdtLog(SJctrCreateKekAuditLog creAdt, SJctrDeleteKekAuditLog delAdt,
			SJctrRegistKekAuditLog regAdt, SJctrCreateKeysOnServerAuditLog creKeyAdt) {
		// The four logs are stored without checks. A null one fails only when the step that writes
		// that log runs.
		this.creAdt = creAdt;
		this.delAdt = delAdt;
		this.regAdt = regAdt;
		this.creKeyAdt = creKeyAdt;
	}

	/**
	 * Regular Backupの情報(暗号設定等)クリア時の監査ログ
	 *
	 * @param adtLog
	 */
	public void setClearRegBkSettingAdtLog(SJctrEncryptionAuditLog adtLog) {

		this.clearRegBkSettingsAdt = adtLog;
	}

	/**
	 * KEK情報削除
	 *
	 * @param UUID
	 *            削除KEKUUID
	 */
	private void deleteKEK(String UUID) {

		SJkmsCreateInfo info = new SJkmsCreateInfo();
		try {

			// Failure is not rethrown. The UUID and the exception's message go to the delete audit
			// log, and createAuditLog turns the message into a controller error.
			info = SJkmsCommunicationUty.deleteKEKDynamic(UUID);
			createAuditLog(info, null, this.delAdt);
		} catch (SJkmsCommunicationException ex) {

			SJkmsCreateInfo info_ex = new SJkmsCreateInfo();
			info_ex.setUUID(UUID);
			createAuditLog(info_ex, ex.getMsg(), this.delAdt);
		}

	};

	@Override
	protected void setApplyResult(Object resultObject) {
		List rstList = new ArrayList();
		SetEncryptionKeyPolicy_OUT result = new SetEncryptionKeyPolicy_OUT();
		SJctrError noErr = new SJctrError(0, 0, 0);
		// Resets the error to 0, so the checks against 0 below see only errors raised by the KEK
		// and PS OFF steps of this method.
		super.setError(noErr);

		// For a null result the backup settings are cleared and an error dialog is requested, but
		// processing continues. Null becomes the only list element, fails the instanceof test, and
		// the default SetEncryptionKeyPolicy_OUT is evaluated.
		if (resultObject == null) {

			// Regular Backup設定クリア
			SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// Only the first element matters. A list, a single object and an empty list are all
		// accepted, and the default result is kept when nothing matches.
		if (resultObject instanceof List) {
			rstList = (List) resultObject;
		} else {
			rstList.add(resultObject);
		}

		if (rstList.size() > 0) {
			result = new SetEncryptionKeyPolicy_OUT();
			if (rstList.get(0) instanceof SetEncryptionKeyPolicy_OUT) {
				result = (SetEncryptionKeyPolicy_OUT) rstList.get(0);
			}
		}

		SJctrConfiguration conData = this.confirmData.getPrimConfig();
		int newPolicy = conData.getPolicyInf();
		SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
		int oldPolicy = geneInfo.getIEncKeyGenerationInfo();

		if (result.getIResult() == 0) {

			// This branch handles a KEK just created in getSetList, for example old 2 to new 3.
			// The hash reported by the device is registered on the key server under the UUID
			// returned in the result.
			if (newPolicy >= 3 && oldPolicy <= 2) {

				String uuid = result.getStrUUID();
				result.getByHash();
				// The byte hash is converted to a string with SJcSecureUty.byteToStrEx before
				// registration; the log line records only that a hash exists.
				String strHash = SJcSecureUty.byteToStrEx(result.getByHash());
				SJcLogUty.getLogger().info("[ENC]", "PolicyAC", "*******", "KEK hash created.");
				try {

					SJkmsCommunicationUty.registKEKDynamicHash(this.ProductNum, uuid, strHash);

					// 監査ログ出力
					SJkmsCreateInfo info = new SJkmsCreateInfo();
					info.setUUID(uuid);
					createAuditLog(info, null, this.regAdt);

					//PS OFF設定
					setPsOffOption(conData);

					// PS OFF is applied only after registration succeeded, and the backup clear
					// runs when that PS OFF change recorded an error.
					if (super.getError().getError() != 0) {

						// Regular Backup設定クリア
						SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
					}

				} catch (SJkmsCommunicationException ex) {

					// The exception's own message goes only to the info log. The audit entry gets
					// a fixed message built from codes 101, 22 and 105491, which also sets the
					// controller error through createAuditLog, and the exception is not rethrown.
					SJctrLogUty.info("**registKEK**", "ERROR", ex.getMsg().getFunctionID() + ex.getMsg().getModuleID() + "-" + ex.getMsg().getMsgID());

					// 監査ログ出力
					SJkmsCreateInfo info = new SJkmsCreateInfo();
					info.setUUID(uuid);
					String strFuncID = Integer.toString(101);
					String strModuleID = Integer.toString(22);
					String strMsgID = Integer.toString(105491);
					SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
					createAuditLog(info, msg, this.regAdt);

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
				}

			} else if ((!conData.isGeneEnc()) && (oldPolicy > 2)) {
				// Reached when isGeneEnc is false and the old policy is above 2, for example old 3
				// to new 2. The old KEK is deleted, and a failed deletion clears the backup
				// settings with the extra true argument.
				SJmoEncryptionKeyInfoKEK oldKEK = conData.getOldKEKInfo();
				String uuid = oldKEK.getStrKeyUUID();
				deleteKEK(uuid);

				if (super.getError().getError() != 0) {

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName(), true);
				}

			} else {

				//PS OFF設定
				setPsOffOption(conData);

				// All other successful changes, such as old 0 to new 1, only apply the PS OFF
				// option and clear the backup settings if it fails.
				if (super.getError().getError() != 0) {

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
				}
			}

		} else {

			// After a failed result for a KEK created in getSetList (new 3 or more, old 2 or
			// less), that KEK is deleted by the UUID in the result. The error is set afterwards,
			// so error 30, 5 plus the result code replaces any error left by the deletion.
			if (newPolicy >= 3) {
				if (oldPolicy <= 2) {

					String uuid = result.getStrUUID();
					deleteKEK(uuid);

					super.setError(30, 5, result.getIResult());

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
					return;
				}
			}

			// Every other failure stores the same error and clears the backup settings without
			// touching the key server.
			super.setError(30, 5, result.getIResult());

			// Regular Backup設定クリア
			SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName());
		}

		return;
	}

	/**
	 * 鍵情報設定<br>
	 *
	 * @param kmsList List<SJkmsCreateInfo>
	 * @param ex SJkmsCommunicationException
	 * @return List<SJctrCreateKMSInfo>
	 */
	private List<SJctrCreateKMSInfo> setCreateKMSInfo(List<SJkmsCreateInfo> kmsList, SJkmsCommunicationException ex) {

		List dataList = new ArrayList();

		//作成成功
		if (kmsList != null) {

			// Entries are built from pairs, where index 2i is the key and 2i+1 its tweak key. So 6
			// infos give 3 entries, and an odd last info is ignored.
			for (int i = 0; i < (kmsList.size() / 2); i++) { // テーブル情報

				SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();

				//KEY
				int key = i * 2;
				int key_TK = key + 1;

				//暗号鍵取得
				SJkmsCreateInfo info = kmsList.get(key);
				SJkmsCreateInfo info_TK = kmsList.get(key_TK);

				//暗号鍵情報表示用設定
				data.setStrUuid(info.getUUID());
				data.setStrUuid_Tk(info_TK.getUUID());
				data.setByKeyData(info.getCreateDataDEK());
				data.setByKeyData_Tk(info_TK.getCreateDataDEK());

				dataList.add(data);
			}
		}

		//作成失敗
		if (ex != null) {

			SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();

			// メッセージID作成
			int md_ID = Integer.parseInt(ex.getMsg().getModuleID());
			// The result text is the function ID, the module ID padded by toPaddingZeroString to
			// width 2, a dash and the message ID, all in parentheses. parseInt throws if the
			// module ID is not numeric.
			data.setStrResult("(" + ex.getMsg().getFunctionID()
					+ SJctrComUtility.toPaddingZeroString(md_ID, 2) + "-"
					+ ex.getMsg().getMsgID() + ")");

			// 引数から文字列作成
			String[] errMsg = ex.getMsg().getMeansure_argument();
			// The message's measure arguments are turned into the server-reply text by getErrMsg.
			String errServ = SJctrEncryptionKeysUtility.getErrMsg(errMsg);
			data.setStrServ_Reply(errServ);

			dataList.add(data);
		}

		return dataList;
	}

	/**
	 * 監査ログ出力
	 *
	 * @param err
	 * @param dataList
	 */
	private void createAuditLog(SJkmsCommunicationException err, List<SJctrCreateKMSInfo> dataList) {

		// Unlike the three-argument overload, this one never sets the controller error, so a
		// key-creation failure reaches the caller only through the rethrow in getSetList.
		SJcLogUty.getLogger().info("[ENC]", "SJctrCreateKeysAC", "createAuditLog", "AuditLog Output start.");

		SJcAuditLoggerInterface SJcLogger = SJcLogUty.getAuditLogger();

		// creKeyAdt must already be set through setAdtLog. The list becomes its print data before
		// the container is built.
		this.creKeyAdt.setPrintData(dataList);
		SJcAuditLogElementContainerInterface adtLogCont_IF;
		adtLogCont_IF = this.creKeyAdt.createElemCon();
		adtLogCont_IF.setTaskName(getTaskName());

		String result_Info = "Success";
		SJcMessage err_Msg = null;
		// An exception without a message is still logged as Success.
		if ((err != null) && (err.getMsg() != null)) {
			result_Info = "Error";
			err_Msg = err.getMsg();
		}

		adtLogCont_IF.setOperationResult(result_Info);
		adtLogCont_IF.setOperationErrorCode(err_Msg);
		SJcLogger.putLog(adtLogCont_IF);

		SJcLogUty.getLogger().info("[ENC]", "SJctrCreateKeysAC", "createAuditLog", "AuditLog Output end.");
	}

	/**
	 * PS OFF設定
	 * @param conData
	 */
	private void setPsOffOption(SJctrConfiguration conData) {

		// Does nothing unless the wizard asked to change the PS OFF option. A failure is logged at
		// info level and stored as the controller error instead of being thrown, so callers check
		// getError() afterwards.
		if (conData.isChgPsOff() == true) {
			try {
				SJctrEncryptionKeysUtility.setEncryptionKeyDeletion(conData);
			} catch (Exception e) {
				SJctrLogUty.info(getClass().getSimpleName(), "setPsOffOption", "change PS OFF option failed.");
				super.setError(SJctrError.parseError(e));
			}
		}
	}

}
