/*
 * Drives the encryption-key list screen. The constructor registers the table and action-menu
 * models, then maps each ENC_NOTIFY_STATE value to the wizard or dialog it opens. Listeners built
 * by addWizardListener can pass the keys selected in the table, gathered by getSelectedKeys, under
 * KEY_KEYID. Listeners built by addDialogListener open the server backup dialog with no
 * parameters. Forced restore from file opens the same wizard as restore from file. Both server
 * restore notifications open the same dialog as viewing the server backups.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysSubwizard;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.deletekeys.SJctrDeleteKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.SJctrBackupKeysToServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.SJctrEditEnviromentalSetSubWizard;
import lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekSubWizard;
import lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekSubWizard;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekSubWizard;

/**
 * 暗号化鍵一覧(V22)画面のデータコントローラです。<br>
 * 暗号化鍵の一覧({@link #KEY_TABLE})とアクションメニュー({@link #KEY_ACTION_MENU})を持ち、
 * メニューの通知({@link ENC_NOTIFY_STATE})で各ウィザード・ダイアログを開きます。
 * 選択した鍵はキャッシュ "KEYID" でウィザードに渡します。<br>
 * 強制復元(ファイル・鍵管理サーバ)は専用の画面が無いため、通常の復元と同じ画面を開きます
 * (実行可否は強制復元のAuthorizeで判定済み)。
 */
public class SJctrEncryptionKeysDC extends SJctrDataController {

	/** 画面ID(V22) */
	private static final int DISP_ID = 0x2201;

	/** 暗号化鍵の一覧 */
	public static final String KEY_TABLE = "COM_TABLE";
	/** アクションメニュー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** 選択した鍵をウィザードに渡すキャッシュキー */
	public static final String KEY_KEYID = "KEYID";

	/**
	 * 暗号化鍵一覧画面の通知
	 */
	public enum ENC_NOTIFY_STATE implements SJctrNotifyState {
		/** 暗号鍵作成 */
		MAKE_CREATEKEYS,
		/** バックアップ(ファイル) */
		MAKE_BACKUPKEYS,
		/** バックアップ(鍵管理サーバ) */
		MAKE_BACKUPKEYS_TOSERVER,
		/** 鍵管理サーバのバックアップ一覧 */
		MAKE_VIEWBACKUPSERVER,
		/** 復元(ファイル) */
		MAKE_RESTOREKEYS,
		/** 復元(鍵管理サーバ) */
		MAKE_RESTOREKEYS_FROMSERVER,
		/** 強制復元(ファイル) */
		MAKE_FORCE_RESTOREKEYS,
		/** 強制復元(鍵管理サーバ) */
		MAKE_FORCE_RESTOREKEYS_FROMSERVER,
		/** CEKの再作成 */
		MAKE_REKEY_CEK,
		/** KEKの再作成 */
		MAKE_REKEY_KEK,
		/** KEK取得の再試行 */
		MAKE_RETRY_KEK,
		/** 暗号鍵削除 */
		MAKE_DELETEKEYS,
		/** 暗号化環境設定の編集 */
		MAKE_EDITENVSETTING,
	}

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrEncryptionKeysDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEncryptionKeysTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrEncryptionKeysActionMenuModel());
		initListener();
	}

	private void initListener() {
		// Only create keys, rekey CEK and delete keys pass the selection (third argument true);
		// every other wizard opens without it.
		addWizardListener(ENC_NOTIFY_STATE.MAKE_CREATEKEYS, SJctrCreateKeysSubWizard.class, true);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_BACKUPKEYS, SJctrBackupKeysSubwizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_BACKUPKEYS_TOSERVER, SJctrBackupKeysToServerSubWizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_RESTOREKEYS, SJctrRestoreKeysSubWizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_FORCE_RESTOREKEYS, SJctrRestoreKeysSubWizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_REKEY_CEK, SJctrRekeyCekSubWizard.class, true);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_REKEY_KEK, SJctrRekeyKekSubWizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_RETRY_KEK, SJctrRetryKekSubWizard.class, false);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_DELETEKEYS, SJctrDeleteKeysSubWizard.class, true);
		addWizardListener(ENC_NOTIFY_STATE.MAKE_EDITENVSETTING, SJctrEditEnviromentalSetSubWizard.class, false);
		// All three dialog notifications open SJctrKmipViewBackupKeyServerDC, whose own buttons
		// lead on to the restore, delete and backup wizards.
		addDialogListener(ENC_NOTIFY_STATE.MAKE_VIEWBACKUPSERVER, SJctrKmipViewBackupKeyServerDC.class);
		addDialogListener(ENC_NOTIFY_STATE.MAKE_RESTOREKEYS_FROMSERVER, SJctrKmipViewBackupKeyServerDC.class);
		addDialogListener(ENC_NOTIFY_STATE.MAKE_FORCE_RESTOREKEYS_FROMSERVER, SJctrKmipViewBackupKeyServerDC.class);
	}

	/**
	 * subWizard and withSelection are final because the anonymous listener below captures them.
	 */
	private void addWizardListener(ENC_NOTIFY_STATE state, final Class<? extends SJctrSubWizard> subWizard,
			final boolean withSelection) {
		addMessageEventListener(state, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Map<String, List<?>> param = null;
				// param stays null when selection is off or no key is selected, so the wizard gets
				// null rather than an empty map. With two keys selected, both go into one list
				// under KEY_KEYID.
				List<SJctrEncDetail> selected = withSelection ? getSelectedKeys() : null;
				if (selected != null && !selected.isEmpty()) {
					param = new HashMap<String, List<?>>();
					param.put(KEY_KEYID, selected);
				}
				addUpdateDisp(createWizard(subWizard, param));
			}
		});
	}

	private void addDialogListener(ENC_NOTIFY_STATE state, final Class<? extends SJctrDialogDataController> dialog) {
		addMessageEventListener(state, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The dialog gets no parameters; it loads and sorts its backup list itself in
				// checkConstructData.
				addUpdateDisp(createDialog(dialog, null));
			}
		});
	}

	/**
	 * @return 一覧で選択している鍵(SJctrEncDetail)
	 */
	private List<SJctrEncDetail> getSelectedKeys() {
		List<SJctrEncDetail> ret = new ArrayList<SJctrEncDetail>();
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// A missing table model yields an empty list instead of an error, and rows that are not
		// SJctrEncDetail are skipped.
		if (table != null) {
			for (Object row : table.getSelectedRowData()) {
				if (row instanceof SJctrEncDetail) {
					ret.add((SJctrEncDetail) row);
				}
			}
		}
		return ret;
	}
}
