/*
 * Builds the encryption-key action menu from the static menuData table. Each of the sixteen rows
 * becomes a node through SJctrMenuNodeData.createMenuNodeData, and initNode then adds every stored
 * node as a menu item. In each row, the third entry is a logical path in which a tab separates
 * parent from child, so "BACKUPKEY\tACT_TOSERVER" sits under the "BACKUPKEY" row. The tenth and
 * eleventh entries are class names, and the two parent rows, BACKUPKEY and RESTOREKEY, carry null
 * in the eleventh. Class names written as string literals are not checked by the compiler, unlike
 * those produced by .class.getName(), so a renamed class must be updated here by hand.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize;
import lanvivan.sn2.controller.wizard.encryption.forcerestorekeys.SJctrForceRestoreKeysAuthorize;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAuthorize;

/**
 * ポップアップ内の暗号鍵メニュー
 */
public class SJctrEncryptionKeysActionMenuModel extends SJctrActionMenuModel{

	/**
	 * ActionMenuのデータ定義。
	 * 論理パスはタブ区切りで階層を表す。
	 */
	private static final Object[][] menuData = {
		{null,
			null,
			"ACT_CREATEKEY",
			null,
			"CREATEKEY",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysAuthorize",

			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerCreateKeys","ACT_CREATEKEY",
			0,
			null,
			null},
		{null,
			null,
			"BACKUPKEY",
			null,
			"BACKUPKEY",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize",
			null,
			"ACT_BACKUPDMY",
			null,
			null,
			null},
		{null,
			null,
			"BACKUPKEY\tACT_BACKUPKEY",
			null,
			"TO_FILE",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerBackupKeys","ACT_BACKUPKEY",
			0,
			null,
			null},
		{null,
			null,
			"BACKUPKEY\tACT_TOSERVER",
			null,
			"TO_SERVER",
			null,
			null,
			null,
			null,
			SJctrBackupKeysAuthorize.class.getName(),
			SJctrItemSelectListenerBackupKeysToServer.class.getName(),"ACT_TOSERVER",
			0,
			null,
			null},
		{null,
			null,
			"BACKUPKEY\tACT_VIEWBACKUPSERVER",
			null,
			"VIEW_BACKUP_KEYS_ON_SERVER",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerAuthorize",
			SJctrItemSelectListenerViewBackupKeysOnServer.class.getName(),"ACT_VIEWBACKUPSERVER",
			0,
			null,
			null},
		{null,
			null,
			"RESTOREKEY",
			null,
			"RESTOREKEY",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.SJctrEncRestoreKeyAuthorize",
			null,
			"ACT_RESTORDMY",
			null,
			null,
			null},
		{null,
			null,
			"RESTOREKEY\tACT_RESTOREKEY",
			null,
			"FROM_FILE",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRestoreKeys","ACT_RESTOREKEY",
			0,
			null,
			null},

		{null,
			null,
			"RESTOREKEY\tACT_FROMSERVER",
			null,
			"FROM_SERVER",
			null,
			null,
			null,
			null,
			SJctrRestoreKeysAuthorize.class.getName(),
			SJctrItemSelectListenerRestoreKeysFromServer.class.getName(),"ACT_FROMSERVER",
			0,
			null,
			null},
			{null,
			null,
			"RESTOREKEY\tACT_FORCERESTOREKEYS",
			null,
			"FORCE_FROM_FILE",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.forcerestorekeys.SJctrForceRestoreKeysAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerForceRestoreKeys","ACT_FORCEFROMFILE",
			0,
			null,
			null},
		{null,
			null,
			"RESTOREKEY\tACT_FORCEFROMSERVER",
			null,
			"FORCE_FROM_SERVER",
			null,
			null,
			null,
			null,
			SJctrForceRestoreKeysAuthorize.class.getName(),
			SJctrItemSelectListenerForceRestoreKeysFromServer.class.getName(),"ACT_FORCEFROMSERVER",
			0,
			null,
			null},
		{null,
			null,
			"ACT_REKEYCEK",
			null,
			"RE_KEY_CEK",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRekeyCEK","ACT_REKEYCEK",
			0,
			null,
			null},
		{null,
			null,
			"ACT_REKEYKEK",
			null,
			"RE_KEY_KEK",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRekeyKEK","ACT_REKEYKEK",
			0,
			null,
			null},
		{null,
			null,
			"ACT_DELKEY",
			null,
			"DELKEY",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.deletekeys.SJctrDeleteKeysAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerDeleteKeys","ACT_DELKEY",
			1,
			null,
			null},
		{null,
			null,
			"ACT_RETRYKEK",
			null,
			"RETRY_KEK_ACQUISITION",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekAuthorize",
			"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRetryKEK","ACT_RETRYKEK",
			0,
			null,
			null},

		{null,
			null,
			"ACT_EDITENVSETTING",
			null,
			"EDIT_ENC_ENV_SETTINGS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuthorize",
			SJctrItemSelectListenerEditEncSetting.class.getName(),"ACT_EDITENVSETTING",
			0,
			null,
			null},

			{null,
				null,
				"ACT_EXPORT",
				null,
				"AC1_EXPORT",
				null,
				null,
				null,
				null,
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
				"lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerEncryptionKeysExport",
				"ACT_EXPORT",
				0,
				null,
				null},
		};

	/** {@inheritDoc} */
	@Override
	protected void initLogicalNode() {
		// The superclass registers its nodes first, so the rows below are added after them.
		super.initLogicalNode();
		for(Object[] data : menuData) {
			// The factory reads the row by position, so every row must keep the same fifteen-entry
			// layout.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// Parent and child rows are registered alike; the hierarchy comes only from the
			// tab-separated path.
			this.addNodeData(nodeData);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void initNode() {
		// Base items are set up before the logical nodes are turned into items.
		super.initNode();

		// Every node in the path map is added, including any the superclass registered, in
		// whatever order that map's values() returns.
		for(SJctrNodeData nodeData:this.getLogicalPathToNodeDataMap().values()) {
			this.addItem(nodeData);
		}
	}
}
