/*
 * Builds the sub-wizard that backs up keys to a server. It names one dialog data controller and
 * one confirm controller. When the confirm step is built, it reads the backup information and
 * subsystem list that the dialog controller cached. From the first entry of each it creates an
 * apply controller, attaches two audit logs tied to the owner's user session, and registers that
 * controller with the wizard.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys;

import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerDC;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
* Server backup run the wizard.<br>
*/
public class SJctrBackupKeysToServerSubWizard extends SJctrSubWizard implements SJctrEncryptionKeyDef{

	@Override
	public Class<?>[] getClassList() {
		// The dialog controller listed here is the same one whose caches constructConfirmData
		// reads.
		Class<?>[] clsList = new Class<?>[]{
					KEY_CLASS_BACKUPKEYSRV_DC};
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		Class<?> clsObject = KEY_CLASS_BACKUPKEYSRV_CONFIRM_DC;
		return clsObject;
	}

	/**
	 * Get guidance(L3) of task name.<br>
	 * <br>
	 *
	 * @return Guidance(L3) of task  name.
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "BACKUP_KEYS_TO_SERVER");
	}

	/**
	 * Create Confirm data.<br>
	 * <br>
	 *
	 * @param wizard Wizard called.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		final String MY_METHOD_NAME = "constractConfirmData";
		SJctrUserController uc = null;
		uc = wizard.getOwner();

		// Confirm data
		SJctrRelatedDispDataObject confirmDo = uc.getRelatedDispData(KEY_CLASS_BACKUPKEYSRV_CONFIRM_DC);

		// Dialog entry data
		SJctrRelatedDispDataObject backupKeysDo = null;
		SJctrBackupKeysToServerDC backupkeysDC = null;

		backupKeysDo = uc.getRelatedDispData(KEY_CLASS_BACKUPKEYSRV_DC);

		// A null controller means its cached entries can't be read, so the step logs, shows the
		// error dialog and adds no confirm data.
		backupkeysDC = (SJctrBackupKeysToServerDC)uc.getDataController(backupKeysDo);

		// Could not acquire the created data of the cache confirmation data controller.
		if (backupkeysDC == null) {
			// Could not acquire the list, there is no choice abnormal.
			SJctrLogUty.error(
					this.getClass().getSimpleName(),
					MY_METHOD_NAME,
					"backupKeysDC Null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}

		// Obtain the backup information stored to the cache
		List<SJkmsBackupInfo> lDescription = null;
		lDescription = (List<SJkmsBackupInfo>)backupkeysDC.getCache("COM_DESCRIPTION");
		// Only the first cached backup entry is passed on to the apply controller.
		SJkmsBackupInfo backupInfo = lDescription.get(0);


		// Obtain Subsystem information
		List<SJmoSubsystemInfo> lstNo = null;
		lstNo = (List<SJmoSubsystemInfo>)backupkeysDC.getCache(SJmoGetSubsystemInfo.class);
		SJmoSubsystemInfo subInfo_No = lstNo.get(0);
		// The first subsystem's serial string becomes the product number that the apply controller
		// uses to fetch the key password and to upload the backup.
		String strNo = subInfo_No.getDKCSNAddString();

		// Backup of the KEK.
		SJctrBackupKeysToServerAC ac = new SJctrBackupKeysToServerAC(strNo, backupInfo);

		// This backup-restore log is written when the upload in setApplyResult finishes or fails.
		// The second log records the password fetch in getSetList.
		ac.setBackRestAdtLog(new SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog((SJbaseUserSession) uc.getUserSession()));

		SJctrBackupKeysToServerAuditLog log =
			new SJctrBackupKeysToServerAuditLog((SJbaseUserSession) uc.getUserSession());
		ac.setAdtLog(log);

		// Pairs the prepared apply controller with the confirm display data under the wizard.
		wizard.addConfirmData(ac, confirmDo);

	}
}
