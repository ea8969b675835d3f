/*
 * Holds the Class objects that the encryption-key wizard screens use as shared cache keys. There
 * are three groups: model kinds read from the device, confirm-data types, and data-controller
 * classes. SJctrCreateKeysAC, SJctrCreateKeysConfirmDC and SJctrDeleteKeysSubWizard implement the
 * interface so they can use the names without qualification. SJctrEditEncryptionDC names
 * KEY_CLASS_PGENCRYPTIONINFO in full, both to read the cache and to register the model kind. Each
 * value is a class literal, so the key is the class itself. Changing a value therefore changes
 * which cache entry every user of that constant reads.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg.ctrl.SJctrRestoreKeysFromServerMsgConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekConfirmData;
import lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekConfirmData;
import lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

/**
 * 暗号化鍵機能で使用する定数定義インタフェースです。<br>
 * 取得するモデル種別(キャッシュキー)、確認データ(キャッシュキー)、データコントローラのクラスを定義します。
 */
public interface SJctrEncryptionKeyDef {

	//----- モデル種別(キャッシュキー) ----------------------------------
	/** PG暗号化情報 */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PGENCRYPTIONINFO = SJmoGetPgEncryptionInfo.class;
	/** PG-LDEV情報 */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PGLDEV_INFO = SJmoGetPgLdevInfo.class;
	/** LDEV状態情報 */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_LDEVSTATUS_INFO = SJmoGetLdevStatusInfo.class;
	/** サブシステム情報 */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_SUBSYSTEM_INFO = SJmoGetSubsystemInfo.class;

	//----- 確認データ(キャッシュキー) -----------------------------------
	public static final Class<?> KEY_CLASS_REKEYKEKCONFIRMDATA = SJctrRekeyKekConfirmData.class;
	/**
	 * The confirm-data keys are typed Class<?>, unlike the model-kind keys above. Any class is
	 * accepted here, not only SJmoGetKind_IF implementations.
	 */
	public static final Class<?> KEY_CLASS_REKEYCEKCONFIRMDATA = SJctrRekeyCekConfirmData.class;
	public static final Class<?> KEY_CLASS_RETRYKEKCONFIRMDATA = SJctrRetryKekConfirmData.class;
	public static final Class<?> KEY_CLASS_DELBACKKEYSRVCONFIRMDATA = SJctrDeleteBackupServerConfirmData.class;
	public static final Class<?> KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA = SJctrEditEnviromentalSetConfirmData.class;

	//----- データコントローラ -------------------------------------------
	public static final Class<?> KEY_CLASS_CREATEKEY_DC = SJctrCreateKeysDC.class;
	/**
	 * These controller keys point at confirm screens. The one exception is backup-to-server, which
	 * has both an input controller and a confirm controller.
	 */
	public static final Class<?> KEY_CLASS_REKEYKEK_CONFIRM_DC = SJctrRekeyKekConfirmDC.class;
	public static final Class<?> KEY_CLASS_REKEYCEK_CONFIRM_DC = SJctrRekeyCekConfirmDC.class;
	public static final Class<?> KEY_CLASS_RETRYKEK_CONFIRM_DC = SJctrRetryKekConfirmDC.class;
	public static final Class<?> KEY_CLASS_BACKUPKEYSRV_DC = SJctrBackupKeysToServerDC.class;
	public static final Class<?> KEY_CLASS_BACKUPKEYSRV_CONFIRM_DC = SJctrBackupKeysToServerConfirmDC.class;
	public static final Class<?> KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC = SJctrDeleteBackupServerConfirmDC.class;
	public static final Class<?> KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC = SJctrEditEnviromentalSetConfirmDC.class;
	/**
	 * The restore-from-server entry names a message confirm controller, not a plain confirm
	 * controller.
	 */
	public static final Class<?> KEY_CLASS_RESTOREKEYSRV_MSG_DC = SJctrRestoreKeysFromServerMsgConfirmDC.class;
}
