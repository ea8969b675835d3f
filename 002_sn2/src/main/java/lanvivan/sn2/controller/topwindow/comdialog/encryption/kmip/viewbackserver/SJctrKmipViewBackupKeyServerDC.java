/*
 * Lists the encryption-key backups held on the key management server for this storage system and
 * opens restore, delete and backup wizards from that list. checkConstructData refuses to open the
 * dialog when the server is disabled. Otherwise it fetches the backups for the product number
 * taken from cached subsystem info, sorts them newest first and caches them under KEY_RESTOREINFO.
 * Button notifications reach restoreAction, deleteAction or the backup wizard through listeners
 * registered in the constructor, and the first two read the table's selected rows. deleteAction
 * depends on that sort to treat the first cached entry as the newest backup.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.SJctrBackupKeysToServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerTableModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.msg.SJctrRestoreKeysFromServerMsgSubWizard;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * 鍵管理サーバ上の暗号鍵バックアップの一覧ダイアログです。<br>
 * 装置のバックアップ一覧(新しい順)を表示し、選択したバックアップからの復元({@link NOTIFY_VIEWKEYSERVER#PUSH_RESTOREKEY}、1件)、
 * 選択したバックアップの削除({@link NOTIFY_VIEWKEYSERVER#PUSH_DELKEY})、新たなバックアップ({@link NOTIFY_VIEWKEYSERVER#PUSH_BACKUPEY})
 * の各ウィザードを開きます。
 */
public class SJctrKmipViewBackupKeyServerDC extends SJctrDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 33595610;

	/** バックアップ一覧 */
	public static final String KEY_TABLE = "COM_TABLE";
	/** 復元ボタン */
	public static final String KEY_RESTORE_BTN = "COM_RESTORE_BTN";
	/** 削除ボタン */
	public static final String KEY_DELETE_BTN = "COM_DELETE_BTN";
	/** バックアップボタン */
	public static final String KEY_BACKUP_BTN = "COM_BACKUP_BTN";

	/** バックアップ一覧のキャッシュキー(一覧表と復元ウィザードで共通) */
	public static final String KEY_RESTOREINFO = "COM_RESTOREINFO";
	/** 削除するバックアップのキャッシュキー(削除ウィザード) */
	public static final String KEY_SELECT_UUID = "KEY_SELECT_UUID";
	/** 最新のバックアップを削除する場合のキャッシュキー(削除ウィザード) */
	public static final String KEY_SELECT_NEW_UUID = "KEY_SELECT_NEW_UUID";

	/** 鍵管理サーバが設定されていない */
	private static final int ERR_NO_SERVER = 105470;

	/** 新しい順 */
	private static final Comparator<SJkmsReferInfo> NEWEST_FIRST = new Comparator<SJkmsReferInfo>() {
		// Sorts by backup date descending with undated entries last. Two dated entries compare o2
		// against o1, so a later date sorts first. If only o1 is undated the result is 1 - 0 = 1,
		// placing it after o2, and two undated entries give 0.
		@Override
		public int compare(SJkmsReferInfo o1, SJkmsReferInfo o2) {
			if (o1.getBackupDate() == null || o2.getBackupDate() == null) {
				return (o1.getBackupDate() == null ? 1 : 0) - (o2.getBackupDate() == null ? 1 : 0);
			}
			return o2.getBackupDate().compareTo(o1.getBackupDate());
		}
	};

	/**
	 * ダイアログのメッセージ
	 */
	public enum NOTIFY_VIEWKEYSERVER implements SJctrNotifyState {
		/** 復元 */
		PUSH_RESTOREKEY,
		/** 削除 */
		PUSH_DELKEY,
		/** バックアップ */
		PUSH_BACKUPEY,
	}

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrKmipViewBackupKeyServerDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRestoreKeysFromServerTableModel());
		addDataObjectModel(KEY_RESTORE_BTN, new SJctrKmipRestoreKeyServerButtonModel());
		addDataObjectModel(KEY_DELETE_BTN, new SJctrKmipDelBackupkeyServerButtonModel());
		addDataObjectModel(KEY_BACKUP_BTN, new SJctrKmipBackupKeyServerButtonModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "VIEW_BACKUP_KEYS_ON_SERVER");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Subsystem info is requested along with the base set; getProductNum and deleteAction read
		// it back through getCache(SJmoGetSubsystemInfo.class).
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetSubsystemInfo.class));
		return set;
	}

	private void initListener() {
		addMessageEventListener(NOTIFY_VIEWKEYSERVER.PUSH_RESTOREKEY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				restoreAction();
			}
		});
		addMessageEventListener(NOTIFY_VIEWKEYSERVER.PUSH_DELKEY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				deleteAction();
			}
		});
		addMessageEventListener(NOTIFY_VIEWKEYSERVER.PUSH_BACKUPEY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A new backup needs no selection, so the wizard opens with null parameters.
				addUpdateDisp(createWizard(SJctrBackupKeysToServerSubWizard.class, null));
			}
		});
	}

	/**
	 * @return 装置製番(取得できない場合は空)
	 */
	private String getProductNum() {
		List<?> list = getCache(SJmoGetSubsystemInfo.class);
		// Only the first cache entry counts, and only when it is subsystem info; otherwise the
		// empty string is returned and passed to refer unchanged.
		if (list != null && !list.isEmpty() && list.get(0) instanceof SJmoSubsystemInfo) {
			return ((SJmoSubsystemInfo) list.get(0)).getDKCSNAddString();
		}
		return "";
	}

	@Override
	public boolean checkConstructData() {
		if (!SJctrEncryptionKeysUtility.kmsServerIsEnabled()) {
			SJctrLogUty.info(getClass().getSimpleName(), "checkConstructData", "Key management server is disabled");
			// Returns false after showing the error, before any query is sent to the key
			// management server.
			SJctrEncryptionKeysUtility.createErrorDialog(ERR_NO_SERVER);
			return false;
		}
		// Sorting a copy leaves the list returned by refer untouched. The sorted order is what
		// deleteAction relies on when it treats entry 0 as the newest backup.
		List<SJkmsReferInfo> referList = new ArrayList<SJkmsReferInfo>(SJkmsCommunicationUty.refer(getProductNum()));
		Collections.sort(referList, NEWEST_FIRST);
		putCache(KEY_RESTOREINFO, referList);
		return true;
	}

	@SuppressWarnings("unchecked")
	private List<SJkmsReferInfo> getSelected() {
		SJctrRestoreKeysFromServerTableModel table = (SJctrRestoreKeysFromServerTableModel) getDataObjectModel(KEY_TABLE);
		List<SJkmsReferInfo> ret = new ArrayList<SJkmsReferInfo>();
		// Rows that are not SJkmsReferInfo are dropped, so an empty result means no usable row is
		// selected.
		for (Object row : table.getSelectedRowData()) {
			if (row instanceof SJkmsReferInfo) {
				ret.add((SJkmsReferInfo) row);
			}
		}
		return ret;
	}

	/**
	 * 選択した1件のバックアップから復元するウィザードを開きます。
	 */
	private void restoreAction() {
		List<SJkmsReferInfo> selected = getSelected();
		// Restore needs exactly one backup: selecting none, or selecting two or more, shows the
		// same error dialog and no wizard opens.
		if (selected.size() != 1) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The single chosen backup goes under KEY_RESTOREINFO, the same key that holds the full
		// list in this dialog's cache.
		param.put(KEY_RESTOREINFO, selected);
		addUpdateDisp(createWizard(SJctrRestoreKeysFromServerMsgSubWizard.class, param));
	}

	/**
	 * 選択したバックアップを削除するウィザードを開きます。最新のバックアップを含む場合はその旨も渡します。
	 */
	private void deleteAction() {
		List<SJkmsReferInfo> selected = getSelected();
		if (selected.isEmpty()) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return;
		}
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SELECT_UUID, new ArrayList<SJkmsReferInfo>(selected));
		List<?> subsystem = getCache(SJmoGetSubsystemInfo.class);
		if (subsystem != null) {
			// Subsystem info is forwarded keyed by the class name, and left out when nothing is
			// cached.
			param.put(SJmoGetSubsystemInfo.class.getName(), new ArrayList<Object>(subsystem));
		}
		List<?> all = getCache(KEY_RESTOREINFO);
		// Entry 0 is the newest because checkConstructData sorted the cache. If any selected
		// backup compares equal to it by SJkmsReferInfo.compareTo, the newest UUID is passed alone
		// under KEY_SELECT_NEW_UUID, and the loop stops at the first match.
		if (all != null && !all.isEmpty() && all.get(0) instanceof SJkmsReferInfo) {
			SJkmsReferInfo newest = (SJkmsReferInfo) all.get(0);
			for (SJkmsReferInfo sel : selected) {
				if (sel.compareTo(newest) == 0) {
					List<String> newUuid = new ArrayList<String>();
					newUuid.add(newest.getUUID());
					param.put(KEY_SELECT_NEW_UUID, newUuid);
					break;
				}
			}
		}
		addUpdateDisp(createWizard(SJctrDeleteBackupServerSubWizard.class, param));
	}
}
