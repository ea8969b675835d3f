/*
 * Subwizard for backing up encryption keys to a file, with one input screen (SJctrBackupKeysDC)
 * and a confirm screen. It adds subsystem information to the models it fetches.
 * constructConfirmData takes the password list the input screen cached and builds the file name
 * from the device serial and the current time. It hands both to a new SJctrBackupKeysAC and
 * registers that with the wizard's confirm data. The apply controller is kept so
 * getApplyController can return it later.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 暗号鍵バックアップ(ファイル)のサブウィザードです。<br>
 * パスワード入力画面({@link SJctrBackupKeysDC})の後、確認画面({@link SJctrBackupKeysConfirmDC})で実行し、
 * 作成したバックアップファイルをダウンロードします。ファイル名は「装置製番_日時.ekf」です。
 */
public class SJctrBackupKeysSubwizard extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	/**
	 * Only the input screen is listed as a step. The confirm screen is returned separately by
	 * getConfirmClass.
	 */
	private static final Class<?> INPUT_DC = SJctrBackupKeysDC.class;
	private static final Class<?> CONFIRM_DC = SJctrBackupKeysConfirmDC.class;

	/** バックアップファイルの拡張子 */
	private static final String FILE_EXT = ".ekf";

	/** 確認データに登録した実行クラス */
	private SJctrBackupKeysAC applyController = null;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { INPUT_DC };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "BACKUP_KEYS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// the default set is empty and can't be added to
		Set<SJctrGetDirectWrapper> set = new LinkedHashSet<SJctrGetDirectWrapper>(super.getModelDirect());
		// Adds the subsystem-information request, built from KEY_CLASS_SUBSYSTEM_INFO, after the
		// inherited entries.
		set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
		return set;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject inputDO = uc.getRelatedDispData(INPUT_DC);
		SJctrBackupKeysDC inputDC = (SJctrBackupKeysDC) uc.getDataController(inputDO);
		// If the input screen's controller cannot be found, an error dialog is created and no
		// confirm data is added.
		if (inputDC == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "backupKeysDC Null");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}
		List<?> passList = inputDC.getCache(SJctrBackupKeysDC.KEY_BACKUP_PASSWORD);
		// A missing or empty password list, for example when checkEndData has not stored one, also
		// stops here before any confirm data is added.
		if (passList == null || passList.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}
		List<String> fileList = new ArrayList<String>();
		// Subsystem info is read from the input screen's cache, keyed by
		// SJmoGetSubsystemInfo.class.
		fileList.add(createFileName(inputDC.getCache(SJmoGetSubsystemInfo.class)));

		SJctrBackupKeysAC ac = new SJctrBackupKeysAC();
		// The password list is copied into a new list, so the apply controller does not hold the
		// cached list itself.
		ac.setApplyList(fileList, new ArrayList<Object>(passList));
		// Set only after every check has passed. It stays null when this method returns early.
		applyController = ac;
		wizard.addConfirmData(ac, uc.createRelatedDispData(getConfirmClass()));
	}

	private static String createFileName(List<?> subsystem) {
		String serial = "";
		// Uses the first entry only when it is an SJmoSubsystemInfo. Otherwise, and for a null or
		// empty list, the serial stays empty.
		if (subsystem != null && !subsystem.isEmpty() && subsystem.get(0) instanceof SJmoSubsystemInfo) {
			serial = ((SJmoSubsystemInfo) subsystem.get(0)).getDKCSNAddString();
		}
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// A null or empty serial drops both the prefix and the underscore. Serial 12345 gives
		// 12345_yyyyMMdd_HHmmss.ekf, and no serial gives yyyyMMdd_HHmmss.ekf, using the local time
		// of the call.
		return (serial == null || serial.isEmpty() ? "" : serial + "_") + stamp + FILE_EXT;
	}

	/**
	 * @return 確認データに登録した実行クラス(確認データの作成前は null)
	 */
	public SJctrBackupKeysAC getApplyController() {
		return applyController;
	}
}
