/*
 * Applies an encryption key policy change whose request always sets key generation info to 0, as
 * one apply step of the environmental-set wizard. The wizard supplies its confirm data through
 * setWizardSetData and its audit logs through setAdtLog and setClearRegBkSettingAdtLog before the
 * apply runs, because the later methods dereference them. applyStart changes the PS OFF option
 * first when requested and starts the inherited apply only if that succeeded. setApplyResult reads
 * the returned SetEncryptionKeyPolicy_OUT and, on success, deletes the old KEK from the key server
 * when the old generation info is above 2. All failures are reported through the controller's
 * error state, which setApplyResult resets to 0 first.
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
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrKekAuditLogData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

public class SJctrEditEnviromentalSetNoSetPolicyAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

	/**
	 * Wizard input data
	 */
	private SJctrEditEnviromentalSetConfirmData confirmData;

	private String ProductNum;

	/**
	 * Audit log written by deleteKEK on both success and failure; it must be supplied through
	 * setAdtLog before setApplyResult can reach a deletion, or createAuditLog fails on null.
	 */
	private SJctrDeleteKekAuditLog delAdt;

	/**
	 * Audit log handed to clearRegularBackupSettings when the old-KEK deletion records an error.
	 */
	private SJctrEncryptionAuditLog clearRegBkSettingsAdt;

	/**
	 * The constructor with specified product num.
	 * @param productNum It set the product num
	 */
	public SJctrEditEnviromentalSetNoSetPolicyAC(String productNum) {
		this.ProductNum = productNum;
	}

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyPolicy_IN policyInfo = new SetEncryptionKeyPolicy_IN();
		ArrayList rtnList = new ArrayList();
		SJctrConfiguration conData = this.confirmData.getPrimConfig();
		conData.getPolicyInf();
		// The request carries generation info 0 whatever new policy the configuration holds.
		policyInfo.setIEncKeyGenerationInfo(0);
		rtnList.add(policyInfo);

		return rtnList;
	}

	@Override
	public int getLeadTime() {
		return 30;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {

		SJctrConfiguration confData = this.confirmData.getPrimConfig();
		// Stays null unless the PS OFF change throws, and a non-null value means the inherited
		// apply is never started.
		Exception chgPsOffException = null;
		// PS OFF OPTION
		try {
			// The PS OFF option is changed only when the wizard asked for it; otherwise the apply
			// starts directly.
			if (confData.isChgPsOff() == true) {
				SJctrEncryptionKeysUtility.setEncryptionKeyDeletion(confData);
			}
		} catch (Exception e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "applyStart", "change PS OFF option failed.");
			chgPsOffException = e;
			// The failure is stored as the controller error instead of being rethrown, so the
			// wizard sees it through the normal error state.
			super.setError(SJctrError.parseError(e));
		}

		if (chgPsOffException == null) {
			super.applyStart(supplier);
		}
	}

	/**
	 * Wizard input data
	 *
	 * @param confirmData
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData) {
		// Must be called before getSetList, applyStart or setApplyResult, since each of them
		// dereferences confirmData.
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

		// The KEK info and the optional message become the print data of the given audit log
		// before its element container is built.
		SJctrKekAuditLogData adtData = new SJctrKekAuditLogData();
		adtData.setCreateInf(info);
		adtData.setMessage(msg);
		adtLog.setPrintData(adtData);

		SJcAuditLogElementContainerInterface adtLogCont_IF;

		adtLogCont_IF = adtLog.createElemCon();

		adtLogCont_IF.setTaskName(getTaskName());

		String adtResult = "Success";
		SJcMessage err_Msg = null;
		// A non-null message marks the entry as Error and also stores the derived error on the
		// controller. setApplyResult then tests getError().getError() against 0 to learn that the
		// deletion failed.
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
	 * @param delAdt
	 */
	public void setAdtLog(SJctrDeleteKekAuditLog delAdt) {

		this.delAdt = delAdt;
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

			// On success the server's reply is logged as is. On failure a new info object carrying
			// only the requested UUID is logged with the exception's message. The exception is not
			// rethrown, so the failure shows only through the controller error set in
			// createAuditLog.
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
		// Resets the controller error to 0, so the check after deleteKEK sees only errors raised
		// from this point on.
		SJctrError noErr = new SJctrError(0, 0, 0);
		super.setError(noErr);

		// A null result is reported but processing goes on. It is added below as the only list
		// element, fails the instanceof test, and result stays a freshly built
		// SetEncryptionKeyPolicy_OUT.
		if (resultObject == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// The supplier may return a list or a single object. Only the first element is used, and
		// anything that is not a SetEncryptionKeyPolicy_OUT leaves the default result in place.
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
		conData.getPolicyInf();
		SJmoEncryptionKeyGenerationInfo geneInfo = conData.getOldPolicy();
		int oldPolicy = geneInfo.getIEncKeyGenerationInfo();

		if (result.getIResult() == 0) {

			// For example, an old generation info of 3 deletes the KEK whose UUID is held in
			// getOldKEKInfo, while 2 or below leaves the key server untouched.
			if (oldPolicy > 2) {

				SJmoEncryptionKeyInfoKEK oldKEK = conData.getOldKEKInfo();
				String uuid = oldKEK.getStrKeyUUID();
				deleteKEK(uuid);

				// Runs only when the deletion recorded an error. It passes the extra true
				// argument, as the old-KEK deletion path of SJctrEditEnviromentalSetPolicyAC also
				// does.
				if (super.getError().getError() != 0) {

					// Regular Backup設定クリア
					SJctrEncryptionKeysUtility.clearRegularBackupSettings(this.confirmData, this.clearRegBkSettingsAdt, getTaskName(), true);
				}

			}

		} else {

			// A non-zero device result is stored as error 30, 5 plus that result code, and no KEK
			// is deleted in that case.
			super.setError(30, 5, result.getIResult());
		}

		return;
	}
}
