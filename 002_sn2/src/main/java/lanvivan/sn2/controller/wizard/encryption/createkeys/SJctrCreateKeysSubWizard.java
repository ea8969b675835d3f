/*
 * Defines the key-creation sub-wizard, made of the create-keys screen and a confirmation screen.
 * constructConfirmData reads from the create-keys controller's caches the subsystem serial string,
 * the requested count and the generation policy. From these it builds an SJctrCreateKeysAC with an
 * audit log and adds it to the wizard. When an auto-backup description was cached, it also adds an
 * auto-backup action with backup and deletion audit logs. The bFinish flag, set by the create-keys
 * screen, decides whether the confirmation warns that no backup will follow.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoDeleteBackupServerAuditLog;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 暗号鍵を作成する処理のサブウィザードです。
 */
public class SJctrCreateKeysSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {
	/**
	 * Set through setBFiish when Finish is chosen on the create-keys screen, and read by
	 * constructConfirmData.
	 */
	private boolean bFinish = false;
	/**
	 * このサブウィザードで使用されるデータコントローラクラスのClassの配列を取得します。
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {KEY_CLASS_CREATEKEY_DC};
		return clsList;
	}

	/**
	 * このサブウィザードの確認用データコントローラのClassを取得します。
	 */
	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateKeysConfirmDC.class;
	}

	/**
	 * タスク名を示すガイダンスIDを取得します。
	 * @return ガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		//タイトル
		return new SJctrGuidance("COMMON", "CREATEKEY");
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return super.getModelDirect();
	}
	
	/**
	 * 確認用画面を構築します。
	 * @param wizard　ウィザードウィンドウ
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		//暗号鍵作成画面のデータコントローラを取得
		SJctrRelatedDispDataObject createKeysDO = uc.getRelatedDispData(KEY_CLASS_CREATEKEY_DC);
		SJctrCreateKeysDC createKeysDC = (SJctrCreateKeysDC) uc.getDataController(createKeysDO);

		if(createKeysDC == null){
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// Only the first subsystem entry is used; its serial string identifies the target for the
		// creation action.
		List<SJmoSubsystemInfo> lstNo = (List<SJmoSubsystemInfo>)createKeysDC.getCache(SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subInfo_No = lstNo.get(0);
		String strNo = subInfo_No.getDKCSNAddString();

		int keyNum = 0;
		// checkEndData writes this list through the same controller. If it is absent or empty, the
		// count stays 0; a cached "5" gives 5.
		List<?> encryptionKeys = createKeysDC.getProxy().getCache("KEY_CREATE_KEYS");
		if(encryptionKeys != null && !encryptionKeys.isEmpty()){
			String strKeyNum = (String) encryptionKeys.get(0);
			keyNum = Integer.parseInt(strKeyNum);
		}

		//暗号鍵作成処理用AC
		SJctrCreateKeysAC ac = new SJctrCreateKeysAC(strNo, keyNum);

		//作成数のリストを設定
		ac.setApplyList(encryptionKeys);

		// 鍵生成ポリシー(2以上は鍵管理サーバで生成)
		List<?> mgrs = createKeysDC.getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		// The policy is passed on only when a manager with generation info is cached; otherwise
		// the action keeps whatever value it starts with.
		if (mgrs != null && !mgrs.isEmpty() && mgrs.get(0) instanceof SJmoEncryptionKeyInfoMgr) {
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) mgrs.get(0);
			if (mgr.getGenerationInfo() != null) {
				ac.setKeyGenerationInfo(mgr.getGenerationInfo().getIEncKeyGenerationInfo());
			}
		}

		SJbaseUserSession userSession = (SJbaseUserSession) uc.getUserSession();
		SJctrCreateKeysOnServerAuditLog adtLog = new SJctrCreateKeysOnServerAuditLog(userSession);

		ac.setAdtLog(adtLog);

		// The creation action and any backup action are added under the same related object, with
		// creation first.
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		wizard.addConfirmData(ac, related);

		//自動バックアップの処理設定
		boolean autoBackupFlg = false;
		// checkConstructData caches a non-empty list only when the generation policy is 2 or more.
		List<?> lDescription = createKeysDC.getProxy().getCache("KEY_AUTOBACKUP_DESCRIPTION");
		if(lDescription != null && !lDescription.isEmpty()){
			autoBackupFlg = true;
			SJkmsBackupInfo backupInfo = (SJkmsBackupInfo) lDescription.get(0);

			SJctrAutoBackupKeysToServerAC autobkAc = SJctrEncryptionKeysUtility.createAutoBackupAC(uc, backupInfo);

			//バックアップログの設定
			SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog autoBkAdt = new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession());
			autobkAc.setBackRestAdtLog(autoBkAdt);

			//バックアップ削除ログの設定
			SJctrAutoDeleteBackupServerAuditLog autoDelAdt = new SJctrAutoDeleteBackupServerAuditLog((SJbaseUserSession) uc.getUserSession());
			autobkAc.setDeleteAdtLog(autoDelAdt);

			wizard.addConfirmData(autobkAc, related);
		}

		//終了ボタン選択時で自動バックアップなしの場合は警告メッセージを表示
		SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
		// The warning needs all three conditions: Finish was chosen, no auto-backup was added, and
		// the confirmation controller is an SJctrCreateKeysConfirmDC.
		if(bFinish && (dataCtrl instanceof SJctrCreateKeysConfirmDC) && autoBackupFlg == false){
			((SJctrCreateKeysConfirmDC)dataCtrl).showWarningMsg();
		}
	}
	
	/**
	 * エラーテーブルを作成します。
	 */
	@SuppressWarnings({ "unused" })
	private SJcException createErrorTableDialog(List<SJctrErrorColumnData> errorList, SJctrWizardWindowDC wizDc) {
		// The error table is based on the parent controller's "COM_TABLE" model. A representative
		// error is then picked, with 5 passed in, and the exception linked to the new dialog is
		// returned rather than thrown.
		SJctrDataController parentDc = wizDc.getParentDC();
		SJctrTableDataModel baseTable = (SJctrTableDataModel) parentDc.getDataObjectModel("COM_TABLE");

		SJctrRelatedDispDataObject related = wizDc.createDialog(SJctrErrorDataController.class, null);

		SJctrUserController uc = wizDc.getOwner();
		SJctrErrorDataController errorDc = (SJctrErrorDataController)uc.getDataController(related);
		errorDc.setParameter(baseTable, errorList);

		//代表エラーから例外を生成
		SJctrError repError = errorDc.getRepresentativeError(errorList, 5);
		SJcException ex = repError.createException();
		ex.setErrDisp(related);
		return ex;
	}

	/** 終了ボタンの選択状態を設定***/
	public void setBFiish(boolean bFinish){
		this.bFinish = bFinish;
	}
}
