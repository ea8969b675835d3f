/*
 * Wires the delete-keys wizard: one input screen (SJctrDeleteKeysDC) and one confirm screen.
 * constructConfirmData builds an SJctrDeleteKeysAC from the input screen's "KEY_DELETE_KEYS"
 * cache. When the cached key-info manager reports a generation policy of 2 or more, it also queues
 * an automatic backup apply after the delete. bFinish is set through setBFiish before
 * constructConfirmData runs. It decides whether the confirm screen shows the backup warning when
 * no automatic backup was queued.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoDeleteBackupServerAuditLog;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * 暗号鍵削除のサブウィザードです。<br>
 * 削除する暗号鍵(キャッシュ "KEY_DELETE_KEYS")を {@link SJctrDeleteKeysAC} で削除します。
 * 鍵生成ポリシーが2以上(鍵管理サーバ)の場合は、暗号鍵作成と同じく鍵管理サーバへの自動バックアップを続けて行います。
 * 終了ボタンで自動バックアップしない場合は、確認画面でバックアップを促す注意を表示します。
 */
public class SJctrDeleteKeysSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	private static final Class<?> INPUT_DC = SJctrDeleteKeysDC.class;
	private static final Class<?> CONFIRM_DC = SJctrDeleteKeysConfirmDC.class;

	/** 自動バックアップする鍵生成ポリシーの下限 */
	private static final int POLICY_AUTO_BACKUP = 2;

	/** 終了ボタンが選択されたか */
	private boolean bFinish = false;

	@Override
	public Class<?>[] getClassList() {
		// Only the input screen is listed here; the confirm screen comes from getConfirmClass.
		return new Class<?>[] { INPUT_DC };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DELKEY");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject inputDO = uc.getRelatedDispData(INPUT_DC);
		SJctrDeleteKeysDC inputDC = (SJctrDeleteKeysDC) uc.getDataController(inputDO);
		// Without the input screen's controller, error 107001 is reported and nothing is queued.
		if (inputDC == null) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}

		SJctrDeleteKeysAC ac = new SJctrDeleteKeysAC();
		ac.setApplyList(inputDC.getProxy().getCache("KEY_DELETE_KEYS"));
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(getConfirmClass());
		// The delete apply is added first, so it comes before any automatic backup added to the
		// same confirm screen below.
		wizard.addConfirmData(ac, related);

		// 鍵管理サーバへの自動バックアップ
		boolean autoBackup = false;
		List<?> mgrs = inputDC.getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		// The manager is taken from the input screen's cache. A missing, empty or wrongly typed
		// entry leaves autoBackup false.
		if (mgrs != null && !mgrs.isEmpty() && mgrs.get(0) instanceof SJmoEncryptionKeyInfoMgr) {
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) mgrs.get(0);
			if (mgr.getGenerationInfo() != null
					&& mgr.getGenerationInfo().getIEncKeyGenerationInfo() >= POLICY_AUTO_BACKUP) {
				autoBackup = true;
				SJkmsBackupInfo backupInfo = new SJkmsBackupInfo();
				backupInfo.setBackupComment(SJctrEncryptionKeysUtility.createAutoBackupComment("AutoBackup_"));
				SJctrAutoBackupKeysToServerAC autoBkAc = SJctrEncryptionKeysUtility.createAutoBackupAC(uc, backupInfo);
				SJbaseUserSession session = (SJbaseUserSession) uc.getUserSession();
				// Both audit logs are built from the current user session. One is set through
				// setBackRestAdtLog and the other through setDeleteAdtLog.
				autoBkAc.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog(session));
				autoBkAc.setDeleteAdtLog(new SJctrAutoDeleteBackupServerAuditLog(session));
				wizard.addConfirmData(autoBkAc, related);
			}
		}

		SJctrDataController dataCtrl = uc.getDataController(related);
		// The warning appears only when the finish button was chosen, no backup was queued, and
		// the confirm controller is an SJctrDeleteKeysConfirmDC. With policy 2 or higher it is
		// never shown.
		if (bFinish && !autoBackup && dataCtrl instanceof SJctrDeleteKeysConfirmDC) {
			((SJctrDeleteKeysConfirmDC) dataCtrl).showWarningMsg();
		}
	}

	/**
	 * 終了ボタンの選択状態を設定します(削除画面が設定)。
	 *
	 * @param bFinish 終了ボタンが選択された場合 true
	 */
	public void setBFiish(boolean bFinish) {
		// This must be set before constructConfirmData runs, because that method reads the flag
		// while it builds the confirm data.
		this.bFinish = bFinish;
	}
}
