/*
 * Defines a wizard for editing the encryption key environment: one input page, a confirmation
 * page, a task guidance entry, and an empty role list. constructConfirmData reads the subsystem
 * info and the edit confirm data from the wizard window's proxy cache. It then queues actions for
 * the confirmation page in one of three orders. The choice depends on isInitializeEnc, the
 * previous policy value, isGeneEnc and whether backup details are cached. Every audit log is built
 * from the same user session, and every action is queued under one related display object.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrDeleteKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrRegistKekAuditLog;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysOnServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoDeleteBackupServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetDisableAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDKAInitAC2;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetFreeKeyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetDKAInitAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetPolicyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetNoSetRekeyCekAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetPolicyAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetRekeyCekAC2;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 暗号鍵環境設定編集　サブウィザード<br>
 * <br>
 * [機能説明]<br>
 * 暗号鍵環境設定編集のサブウィザード定義及び確認画面表示データ設定
 *
 */
public class SJctrEditEnviromentalSetSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef
{
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList()
	{
		// The wizard has exactly one input page class.
		Class<?>[] clsList = new Class<?>[] { SJctrEditEnviromentalSetDC.class };
		return clsList;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass()
	{
		// The confirm class comes from the SJctrEncryptionKeyDef constant. It is also passed to
		// createRelatedDispData in constructConfirmData.
		return KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance()
	{
		SJctrGuidance guidance =
			new SJctrGuidance("COMMON", "EDIT_ENC_ENV_SETTINGS");
		return guidance;

	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#checkInitParam(java.lang.Object)
	 */
	@Override
	public SJctrError checkInitParam(Object param)
	{
		// The parameter is not inspected; every call returns a new SJctrError(0, 0, 0).
		SJctrError error = new SJctrError(0, 0, 0);
		return error;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getRequireRoll()
	 */
	@Override
	public short[] getRequireRoll()
	{
		// No role codes are listed for this wizard.
		return new short[] {
		};
	}


	/*（非 Javadoc）
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard)
	{
		// ユーザコントローラを取得する
		SJctrUserController uc = wizard.getOwner();

		// ウィザードデータを取得する
		uc.getRelatedDispData(KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC);
		// The wizard window's data controller owns the proxy whose cache supplies the subsystem
		// info, the confirm data and the backup details read below.
		SJctrRelatedDispDataObject wizardWindowRelateDisp =
				 uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc =
			 (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// サブシステム情報リストを取得する
		List<SJmoSubsystemInfo> lstNo = (List<SJmoSubsystemInfo>) dc.getProxy().getCache(SJmoGetSubsystemInfo.class);

		// Only the first subsystem entry is used. A null or empty cached list makes this line
		// throw, so the cache must be filled before this method runs.
		SJmoSubsystemInfo subInfo_No =  lstNo.get(0);
		// This string is passed to the constructors of the policy and free-key actions.
		String strNo = subInfo_No.getDKCSNAddString();

		//ウィザードのユーザセッションを取得する
		SJbaseUserSession userSession = (SJbaseUserSession)uc.getUserSession();

		// 暗号鍵環境設定編集のウィザード画面データを取得する
		List confirmDataList = dc.getProxy().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);

		// データが存在する場合
		if ((confirmDataList != null) && (confirmDataList.size() != 0))
		{
			// This point is reached only when confirm data is cached; otherwise the method queues
			// no actions at all. Only the first element is used.
			SJctrEditEnviromentalSetConfirmData confData =
					(SJctrEditEnviromentalSetConfirmData) confirmDataList.get(0);

			// confDataからConfigurationを取得する
			List configList = confData.getConfList();
			// Only the first configuration in the list drives the branch choice below.
			SJctrConfiguration config = (SJctrConfiguration) configList.get(0);

			// One related display object is shared by every queued action. It is also used at the
			// end to look up the confirm data controller for the warning.
			SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());

			// 暗号鍵環境がSet状態の場合
			if (config.isInitializeEnc() == false)
			{
				// This branch handles the case where isInitializeEnc is false.
				SJmoEncryptionKeyGenerationInfo oldPolicy = config.getOldPolicy();
				// 変更前の設定指定を取得する
				int oldP = oldPolicy.getIEncKeyGenerationInfo();
				// 変更前の設定指定が2より大きく、isGeneEncがfalseの場合は
				// 暗号鍵保証実施設定アクション ⇒ 暗号鍵環境設定編集アクションの順に登録して終了する
				if(oldP > 2 && !config.isGeneEnc())
				{
					// Early path, e.g. old value 3 with isGeneEnc false: the policy action is
					// queued first, then the edit action, and the method returns. No free-key,
					// rekey, job or backup actions are added.
					SJctrEditEnviromentalSetPolicyAC policyAc = new SJctrEditEnviromentalSetPolicyAC(strNo);
					policyAc.setWizardSetData(confData);

					SJctrCreateKekAuditLog creKEK = new SJctrCreateKekAuditLog(userSession);

					SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);

					SJctrRegistKekAuditLog regKEK = new SJctrRegistKekAuditLog(userSession);

					SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);

					// The four logs are passed in the order create KEK, delete KEK, register KEK,
					// create keys on server.
					policyAc.setAdtLog(creKEK, delKEK, regKEK, adtLog);

					SJctrEditEnviromentalSetAuditLog clearRegBkAdt = new SJctrEditEnviromentalSetAuditLog(userSession);

					policyAc.setClearRegBkSettingAdtLog(clearRegBkAdt); // 監査ログを設定する

					// In this path the policy action is queued ahead of the edit action, the
					// reverse of the order in the main path below.
					wizard.addConfirmData(policyAc, related);

					SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
					setAc.setWizardSetData(confData);

					// データ暗号鍵環境が有効の場合
					if (config.getEnabled())
					{
						// The edit action gets the normal audit log when getEnabled is true and
						// the disable audit log otherwise.
						SJctrEditEnviromentalSetAuditLog setAdtLog = new SJctrEditEnviromentalSetAuditLog(userSession);
						setAc.setAdtLog(setAdtLog);
					}
					else
					{
						SJctrEditEnviromentalSetDisableAuditLog disAdtLog = new SJctrEditEnviromentalSetDisableAuditLog(userSession);
						setAc.setAdtLog(disAdtLog);
					}
					wizard.addConfirmData(setAc, related);
					// Returning here also skips the confirm-page warning that the main path shows.
					return;
				}

				// 暗号鍵環境設定編集アクションを登録する
				SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
				// Main path, reached when the old value is 2 or less, or when isGeneEnc is true.
				// The edit action is queued before the policy action.
				setAc.setWizardSetData(confData);

				// データ暗号鍵環境が有効の場合
				if (config.getEnabled())
				{
					// 監査ログ（SJctrEditEnviromentalSetAuditLog）を作成し、暗号鍵環境設定編集の
					// アクションに登録する
					SJctrEditEnviromentalSetAuditLog setAdtLog = new SJctrEditEnviromentalSetAuditLog(userSession);
					setAc.setAdtLog(setAdtLog);
				}
				else
				{
					// 監査ログ（SJctrEditEnviromentalSetDisableAuditLog）を作成し、暗号鍵環境設定編集の
					// アクションに登録する
					SJctrEditEnviromentalSetDisableAuditLog disAdtLog = new SJctrEditEnviromentalSetDisableAuditLog(userSession);
					setAc.setAdtLog(disAdtLog);
				}
				wizard.addConfirmData(setAc, related);


				//// ================ 暗号鍵保証実施設定アクションを作成する ================
				SJctrEditEnviromentalSetPolicyAC policyAc = new SJctrEditEnviromentalSetPolicyAC(strNo);
				// The policy action here receives the same four audit logs as in the early path.
				policyAc.setWizardSetData(confData);

				// 監査ログを作成し、暗号鍵保証実施設定のアクションに登録する
				SJctrCreateKekAuditLog creKEK = new SJctrCreateKekAuditLog(userSession);

				SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);

				SJctrRegistKekAuditLog regKEK = new SJctrRegistKekAuditLog(userSession);

				SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);

				policyAc.setAdtLog(creKEK, delKEK, regKEK, adtLog);

				// 監査ログ（SJctrEditEnviromentalSetAuditLog）を作成し、暗号鍵保証実施設定の
				// アクションに設定する
				SJctrEditEnviromentalSetAuditLog clearRegBkAdt = new SJctrEditEnviromentalSetAuditLog(userSession);

				policyAc.setClearRegBkSettingAdtLog(clearRegBkAdt); // 監査ログを設定する

				wizard.addConfirmData(policyAc, related);

				// Re-reads the same old policy object, so oldP1 always equals oldP.
				SJmoEncryptionKeyGenerationInfo oldPolicy1 = config.getOldPolicy();
				// For example, an old value of 0 adds the free-key, rekey, job and optional backup
				// actions. A value of 1 or 2, or a value above 2 with isGeneEnc true, adds none of
				// them.
				int oldP1 = oldPolicy1.getIEncKeyGenerationInfo();
				// 変更前の設定指定が0の場合のみ以下のアクションを作成する
				if(oldP1 == 0)
				{
					// *****　暗号鍵ポリシー変更アクションの作成　　********
					SJctrEditEnviromentalSetFreeKeyAC FreeAc = new SJctrEditEnviromentalSetFreeKeyAC(strNo);
					// The free-key action takes the subsystem string, as the policy action does.
					FreeAc.setWizardSetData(confData);

					// 監査ログ（SJctrEditEnviromentalSetAuditLog）を作成し、アクションに設定する
					SJctrEditEnviromentalSetAuditLog clearRegBkAdt1 = new SJctrEditEnviromentalSetAuditLog(userSession);

					FreeAc.setClearRegBkSettingAdtLog(clearRegBkAdt1); // 監査ログを設定する

					wizard.addConfirmData(FreeAc, related);

					// *****　暗号鍵状態変更アクションの作成　　*************
					SJctrEditEnviromentalSetRekeyCekAC2 RekeyCekAc = new SJctrEditEnviromentalSetRekeyCekAC2();
					RekeyCekAc.setWizardSetData(confData);
					// The rekey and job actions reuse the free-key action's audit log instance
					// rather than creating their own.
					RekeyCekAc.setAdtLog(clearRegBkAdt1);
					wizard.addConfirmData(RekeyCekAc, related);

					// *****　暗号鍵ジョブ登録アクションの作成　　*********
					SJctrEditEnviromentalSetDKAInitAC2 DKAInitAc = new SJctrEditEnviromentalSetDKAInitAC2();
					DKAInitAc.setWizardSetData(confData);
					DKAInitAc.setAdtLog(clearRegBkAdt1);
					wizard.addConfirmData(DKAInitAc, related);


					//// ================ データ暗号鍵把握キーの自動バックアップアクションを作成する ================

					// ウィザードインターフェースデータからバックアップ詳細情報を取得する
					SJkmsBackupInfo backupInfo;
					// The backup action is added only when this cache key holds a non-empty list.
					// Otherwise the backup is skipped without any message.
					List<?> lDescription = dc.getProxy().getCache(
							"KEY_AUTOBACKUP_DESCRIPTION");
					if((lDescription != null) && (!lDescription.isEmpty()))
					{
						// Only the first cached backup entry is used.
						backupInfo = (SJkmsBackupInfo)lDescription.get(0);

						// オートバックアップアクションを作成する
						SJctrAutoBackupKeysToServerAC autobkAc = SJctrEncryptionKeysUtility.createAutoBackupAC(uc, backupInfo);

						// バックアップ監査ログアクションを作成する
						SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog autoBkAdt =
								 new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession());
						// The backup and delete-backup logs both take the session from uc again,
						// not from the userSession variable.
						autobkAc.setBackRestAdtLog(autoBkAdt);

						// バックアップ削除監査ログアクションを作成する
						SJctrAutoDeleteBackupServerAuditLog autoDelAdt =
								new SJctrAutoDeleteBackupServerAuditLog((SJbaseUserSession) uc.getUserSession());
						autobkAc.setDeleteAdtLog(autoDelAdt);
						// When present, the backup action is queued last, after the job action.
						wizard.addConfirmData(autobkAc, related);

					}
				}

				// 確認画面に警告メッセージを表示する
				SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
				// The warning is shown only if the controller found for the related object is the
				// edit confirm controller. For any other controller, or null, the warning is
				// skipped.
				if(dataCtrl instanceof SJctrEditEnviromentalSetConfirmDC)
				{
					((SJctrEditEnviromentalSetConfirmDC)dataCtrl).showWarningMsg();
				}

			}
			else
			{
				// *****　暗号鍵ジョブ登録アクションの作成　　*********
				SJctrEditEnviromentalSetNoSetDKAInitAC DKAInitAc;
				// This branch handles the case where isInitializeEnc is true. Actions are queued
				// as job, rekey, policy, then edit. The job and rekey actions get neither wizard
				// data nor an audit log.
				DKAInitAc = new SJctrEditEnviromentalSetNoSetDKAInitAC();
				wizard.addConfirmData(DKAInitAc, related);

				// *****　暗号鍵状態変更アクションの作成　　*************
				SJctrEditEnviromentalSetNoSetRekeyCekAC RekeyCekAc;
				RekeyCekAc = new SJctrEditEnviromentalSetNoSetRekeyCekAC();
				wizard.addConfirmData(RekeyCekAc, related);

				// *****　暗号鍵ポリシー変更アクションの作成　　********
				SJctrEditEnviromentalSetNoSetPolicyAC policyAc = new SJctrEditEnviromentalSetNoSetPolicyAC(strNo);
				policyAc.setWizardSetData(confData);

				SJctrDeleteKekAuditLog delKEK = new SJctrDeleteKekAuditLog(userSession);

				// This policy action gets only the delete-KEK log, unlike the four logs given in
				// the other branch.
				policyAc.setAdtLog(delKEK);

				SJctrEditEnviromentalSetAuditLog clearRegBkAdt = new SJctrEditEnviromentalSetAuditLog(userSession);

				policyAc.setClearRegBkSettingAdtLog(clearRegBkAdt); // 監査ログを設定する

				wizard.addConfirmData(policyAc, related);

				//// ================ 暗号鍵環境設定編集アクションを作成する ================

				SJctrEditEnviromentalSetAC setAc = new SJctrEditEnviromentalSetAC();
				setAc.setWizardSetData(confData);

				// 監査ログ（SJctrEditEnviromentalSetDisableAuditLog）を作成し、暗号鍵環境設定編集の
				// アクションに登録する
				SJctrEditEnviromentalSetDisableAuditLog disAdtLog = new SJctrEditEnviromentalSetDisableAuditLog(userSession);
				// In this branch the disable audit log is always used, whatever getEnabled
				// returns.
				setAc.setAdtLog(disAdtLog);
				wizard.addConfirmData(setAc, related);
			}

		}

	}
}
