/*
 * Builds the restore request for encryption keys held as a backup on the key management server.
 * getSetList reads the chosen backup's key data and password from the server by the backup's UUID,
 * then writes one audit entry. On success it wraps the data in a single SetEncryptionKeyRestore
 * for the device. The password and key data come from the server backup rather than from a file,
 * and everything else is inherited from SJctrRestoreKeysAC.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAC;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;

/**
 * 鍵管理サーバのバックアップから暗号鍵を復元する実行クラスです。<br>
 * 選択したバックアップ(UUID)のデータとパスワードを鍵管理サーバから読み、ファイルからの復元と同じ要求
 * (SetEncryptionKeyRestore)を装置に送ります。実行前のPG閉塞チェックはファイルからの復元と同じです。
 */
public class SJctrRestoreKeysFromServerAC extends SJctrRestoreKeysAC {

	private static final long serialVersionUID = 1L;

	/** 装置製番 */
	private final String dkcNumber;

	/** 復元するバックアップ */
	private final SJkmsReferInfo restoreTarget;

	/**
	 * コンストラクタ
	 *
	 * @param dkcNumber 装置製番
	 * @param restoreTarget 復元するバックアップ
	 */
	public SJctrRestoreKeysFromServerAC(String dkcNumber, SJkmsReferInfo restoreTarget) {
		// Neither argument is checked here, but getSetList dereferences restoreTarget, so it must
		// not be null by the time the request is built.
		this.dkcNumber = dkcNumber;
		this.restoreTarget = restoreTarget;
	}

	/** @return 復元するバックアップ */
	public SJkmsReferInfo getRestoreTarget() {
		return restoreTarget;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The task name is read once, up front, so the failure audit entry and the success audit
		// entry carry the same name.
		String taskName = getTaskName();
		SJkmsBackupInfo backup;
		try {
			// This is the only server call. If it throws SJkmsCommunicationException, the catch
			// block audits the failure and rethrows, so no request list is built.
			backup = SJkmsCommunicationUty.restore(dkcNumber, restoreTarget.getUUID());
		} catch (SJkmsCommunicationException ex) {
			// The exception is passed into the audit entry so the failure is recorded before it
			// propagates to the caller; backRestAudit is the inherited field passed to both audit
			// calls.
			SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(
					SJctrEncryptionAuditLogUty.EncryptionOperation.RESTOREKEYS_FROM_SERVER, taskName, restoreTarget,
					backRestAudit, ex);
			SJcLogUty.getAuditLogger().putLog(elemCon);
			throw ex;
		}
		// A null exception argument produces the success form of the same audit entry, written
		// before the device request is assembled.
		SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(
				SJctrEncryptionAuditLogUty.EncryptionOperation.RESTOREKEYS_FROM_SERVER, taskName, restoreTarget,
				backRestAudit, null);
		SJcLogUty.getAuditLogger().putLog(elemCon);

		SetEncryptionKeyRestore restore = new SetEncryptionKeyRestore();
		// The server stores the backup password in its own form, so it goes through
		// SJkmsPasswordUty.convertPasswordtoStr before the request takes it as a string; the key
		// data is passed as returned.
		restore.setStrPassword(SJkmsPasswordUty.convertPasswordtoStr(backup.getBackupDataPASSWD()));
		restore.setByKeyData(backup.getBackupDataDEK());
		// The returned list always holds exactly one element, the restore request.
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(restore);
		return setList;
	}
}
