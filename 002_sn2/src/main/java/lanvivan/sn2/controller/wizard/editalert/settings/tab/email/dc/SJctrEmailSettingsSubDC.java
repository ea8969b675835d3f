/*
 * Drives the email settings sub tab. getDataObjects creates the input models and keeps them in
 * fields, checkConstructData fills them from freshly loaded mail environment data and disables
 * them when authority is missing, and checkEndData validates them. The shared state is a single
 * SJctrEmailSettingsData held as element 0 of a list cached under KEY_CLASS_EMAIL_SETTINGS. Button
 * handlers and dialog-close handling change its address map, and updateEmailCache copies the model
 * values into it before it is handed on as inherited data. The check methods and handlers
 * dereference fields that only getDataObjects assigns, so getDataObjects must run first.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dialog.addaddress.SJctrAddAddressDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dialog.changeset.SJctrChangeSettingsDialogDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailDialogData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsAddressFromModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsAddressReplyToModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsMailNoticeModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsMailServerModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsRowData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsSMTPAccountModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsSMTPAuthModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsSMTPPasswordModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsTableDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsTestButtonModel;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubDC;

/**
 * 概要：Email設定サブタブデータコントローラクラス
 *
 */
public class SJctrEmailSettingsSubDC extends SJctrTabManageSubDC implements SJctrEditAlertDef{

	/**
	 * メール設定画面の通知定義
	 */
	public static enum NOTIFY_EMAIL_SETTINGS implements SJctrNotifyState
	{
		/**メール設定追加ボタン押下*/
		PUSH_EMAIL_ADD,
		/**メール設定変更ボタン押下*/
		PUSH_EMAIL_CHG,
		/**メール設定削除ボタン押下*/
		PUSH_EMAIL_DEL,
		/**テストメール送信ボタン押下*/
		PUSH_TEST_MAIL,
	}

	/** 内容編集フラグ */
	private boolean isTableEdited = false;

	// モデルを使うため、必要なものだけ抜き出し
	/** 情報編集フラグ */
	private SJctrCheckBoxDataModel editFlg;
	/** メール通知設定 */
	private SJctrEmailSettingsMailNoticeModel mailNotice;
	/** 送信元メールアドレス */
	private SJctrEmailSettingsAddressFromModel addrFrom;
	/** 返信先メールアドレス */
	private SJctrEmailSettingsAddressReplyToModel addrReply;
	/** メール送信 */
	private SJctrEmailSettingsMailServerModel mailSrv;
	/** SMTP認証 */
	private SJctrEmailSettingsSMTPAuthModel smtpAuth;
	/** SMTPアカウント */
	private SJctrEmailSettingsSMTPAccountModel account;
	/** SMTPパスワード */
	private SJctrEmailSettingsSMTPPasswordModel password;
	/** 追加設定テーブル */
	private SJctrEmailSettingsModel settingTable;
	/** テストメール */
	private SJctrEmailSettingsTestButtonModel testBtn;

	/**
	 * コンストラクタ
	 * @param managerDC 親DC
	 * @throws SJcException
	 */
	public SJctrEmailSettingsSubDC(SJctrTabManageDataController managerDC) throws SJcException {
		super(managerDC);
	}

	/**
	 * Registers one handler for each NOTIFY_EMAIL_SETTINGS value. The add, change and delete
	 * handlers set isTableEdited as soon as their action method returns, not when a dialog closes.
	 * Once set, the flag is never reset in this class, so every later updateEmailCache reports a
	 * table edit.
	 */
	@Override
	protected void initListener() {

		// ボタン押下時の挙動を設定
		addMessageEventListener(NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				doActionAddAddress();
				// 表の変更を通知
				isTableEdited = true;
			}
		});
		addMessageEventListener(NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_CHG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				doActionChangeSettings();
				// 表の変更を通知
				isTableEdited = true;
			}
		});
		addMessageEventListener(NOTIFY_EMAIL_SETTINGS.PUSH_EMAIL_DEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				doActionDeleteAddress();
				// 表の変更を通知
				isTableEdited = true;
			}
		});
		addMessageEventListener(NOTIFY_EMAIL_SETTINGS.PUSH_TEST_MAIL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				// Leaves isTableEdited untouched. doActionSendTestEmail still writes the current
				// model values into the cached object through updateEmailCache.
				doActionSendTestEmail();
			}
		});

	}

	@Override
	public boolean checkStartData() {
		// 何もしない
		return true;
	}

	/**
	 * Calls getEmailSettingsData, which reloads the settings and also replaces the cached list, so
	 * any earlier edits in the cache are discarded. Each model then has updateDataModel called
	 * before its value setter.
	 */
	@Override
	public boolean checkConstructData() {
		// 初期設定
		SJctrEmailSettingsData data = getEmailSettingsData();

		// Mail通知の設定
		mailNotice.updateDataModel();
		mailNotice.setSelectedRadioButton(data.getMailNotice());

		// 送信元の設定
		addrFrom.updateDataModel();
		addrFrom.setAddressText(data.getAddressFrom());

		// 返信先の設定
		addrReply.updateDataModel();
		addrReply.setAddressText(data.getAddressReplyTo());

		// Mail送信サーバの設定
		mailSrv.updateDataModel();
		mailSrv.setServerType(data.getMailServerType());
		mailSrv.setServerText(data.getMailSeverText());

		// SMTP認証の設定
		smtpAuth.updateDataModel();
		smtpAuth.setSelectedRadioButton(data.getSmtpAuth());

		// アカウントの設定
		account.updateDataModel();
		account.setAccountText(data.getAccount());

		// パスワードの設定
		password.updateDataModel();
		password.setPasswordText(data.getPassword());

		// 権限設定
		boolean isAllowed = getOwner().getAuthorizeContainer().getRoleResourceContainer().
		checkAuthority(33);
		// Authority is checked with code 33. Without it, every input model, the address table and
		// the test button are disabled. editFlg is not disabled here.
		if (!isAllowed) {
			// 権限のない場合、入力系はグレイアウト
			mailNotice.setEnableAll(false);

			addrFrom.setEnableAll(false);
			addrReply.setEnableAll(false);
			mailSrv.setEnableAll(false);
			smtpAuth.setEnableAll(false);
			account.setEnableAll(false);
			password.setEnableAll(false);
			settingTable.setEnableAll(false);
			testBtn.setEnableAll(false);
		}

		// Returns true in every path, so construction never stops here.
		return true;
	}

	/**
	 * メールに関する初期値設定情報を取得する。<br>
	 * 取得後、キャッシュに格納する。
	 * @return SJctrEmailSettingsData　初期値
	 */
	private SJctrEmailSettingsData getEmailSettingsData() {
		SJctrEmailSettingsData data;
			// A new data object is built from the mail environment fetched through
			// SJctrEditAlertUtility on every call. Nothing is read from the existing cache first.
			data = new SJctrEmailSettingsData(SJctrEditAlertUtility.getMailEnvInfo());

		// 使いやすいようにListに格納、キャッシュに登録
		ArrayList<SJctrEmailSettingsData> array = new ArrayList<SJctrEmailSettingsData>();
		array.add(data);
		// Stored as a one-element list because every reader in this class and in both apply
		// controllers takes element 0.
		putCache(KEY_CLASS_EMAIL_SETTINGS, array);

		return data;
	}

	/**
	 * chkData is called on the sender, reply-to, server, account and password models. The mail
	 * notice selection is only checked below, together with the table row count.
	 */
	@Override
	public boolean checkEndData() {

		// 入力内容チェック
		//送信元メールアドレスのチェック
		addrFrom.chkData();
		//返信先メールアドレスのチェック
		addrReply.chkData();
		//メールサーバのチェック
		mailSrv.chkData();
		//アカウントのチェック
		account.chkData();
		//パスワードのチェック
		password.chkData();

		/* テーブルモデルの取得、単一テーブルのみの場合、自分でDataObjectModelまで
		まだ単一で取りにいくSJctrEmailSettingsModelは追加設定ボタン用のクラス*/
		SJctrEmailSettingsTableDataModel tableModel =
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable();

		// メール通知が有効なのに送信先が未設定の場合はエラー
		if (mailNotice.getSelectedRadioButton() == 1) {
			// When notice option 1 is selected and the table has zero rows, message 205033 is
			// shown. The test mail button shows the same message for an empty table.
			if (tableModel.getRowCount() == 0) {
				SJctrEditAlertUtility.errorMsg(86, 22, 205033);
			}
		}

		return true;
	}

	@Override
	public void createInheritedData(SJctrMultiInheritedData data) {
		// Syncs the cache from the models first, so the inherited data carries the current screen
		// values and edit flags rather than the values loaded at construction.
		data.putInheritedData(KEY_CLASS_EMAIL_SETTINGS, updateEmailCache());
	}

	/**
	 * キャッシュをモデルから読み込んだもので更新する
	 * @return 更新後のキャッシュ
	 */
	private List<?> updateEmailCache() {
		// キャッシュの取得
		List<?> list = getCache(KEY_CLASS_EMAIL_SETTINGS);
		// Changes the cached object in place through its setters and returns the same list, so
		// later getCache calls in the handlers see these values.
		SJctrEmailSettingsData emailData = (SJctrEmailSettingsData)list.get(0);

		// 基本的にモデルからデータを更新し、キャッシュに格納
		emailData.setMailNotice((byte)mailNotice.getSelectedRadioButton());
		emailData.setAddressFrom(addrFrom.getAddressText());
		emailData.setAddressReplyTo(addrReply.getAddressText());
		emailData.setMailServerType((byte)mailSrv.getServerType());
		emailData.setMailServerText(mailSrv.getServerText());
		emailData.setSmtpAuth((byte)smtpAuth.getSelectedRadioButton());
		emailData.setAccount(account.getAccountText());
		emailData.setPassword(password.getPasswordText());

		// 編集状態が更新
		emailData.setInfoEdited(editFlg.isSelect());
		// テーブルのみの編集通知は別
		emailData.setTableEdited(this.isTableEdited);

		// The info edited flag comes from the COM_EMAIL_EDITED checkbox, and the table edited flag
		// from the button handlers. Both apply controllers act only when at least one of them is
		// true.
		return list;
	}

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		// LinkedHashMap keeps insertion order, so the models come back in the order they are
		// created below. Each call creates new models and reassigns the fields, so the fields
		// always point at the set returned most recently.
		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

		// 情報編集フラグ
		editFlg = new SJctrCheckBoxDataModel();
		map.put("COM_EMAIL_EDITED", editFlg);

		// Mail通知のモデル設定
		mailNotice = new SJctrEmailSettingsMailNoticeModel();
		map.put("COM_MAIL_NOTICE", mailNotice);

		// 送信元のモデル設定
		addrFrom = new SJctrEmailSettingsAddressFromModel();
		map.put("COM_MAIL_ADDRESS_FROM", addrFrom);

		// 返信先のモデル設定
		addrReply = new SJctrEmailSettingsAddressReplyToModel();
		map.put("COM_MAIL_ADDRESS_REPLY_TO", addrReply);

		// メール送信サーバのモデル設定
		mailSrv = new SJctrEmailSettingsMailServerModel();
		map.put("COM_MAIL_SERVER", mailSrv);

		// SMTP認証のモデル設定
		smtpAuth = new SJctrEmailSettingsSMTPAuthModel();
		map.put("COM_SMTP_AUTH", smtpAuth);

		// アカウントのモデル設定
		account = new SJctrEmailSettingsSMTPAccountModel();
		map.put("COM_SMTP_ACCOUNT", account);

		// パスワードのモデル設定
		password = new SJctrEmailSettingsSMTPPasswordModel();
		map.put("COM_SMTP_PASSWORD", password);

		//分解するテーブルモデルではなく、追加設定ボタン用のテーブルモデル
		settingTable = new SJctrEmailSettingsModel();
		// Every handler in this class reaches the address table through getDataObjectModel with
		// this key and a cast to SJctrEmailSettingsModel, so the key and the type must stay in
		// step.
		map.put("COM_EMAIL_SETTINGS", settingTable);

		// テストメールのモデル設定
		testBtn = new SJctrEmailSettingsTestButtonModel();
		map.put("COM_TEST_EMAIL", testBtn);

		return map;
	}

	/**
	 * The tab title is the guidance text stored under EMAIL.
	 */
	@Override
	public String getTabName() {
		// ガイダンス読み込み（Mail Settingタブ）
        return getOwner().getComUtility().getGuidance("EMAIL");
	}

	/**
	 * 追加ボタン押下時の動作
	 */
	public void doActionAddAddress() {
		//アドレスの最大数チェック
		SJctrEmailSettingsTableDataModel tableModel =
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable();

		// An equality test against 32 rows. When it holds, message 205032 is shown before the
		// dialog code below runs.
		if (tableModel.getRowCount() == 32){
			SJctrEditAlertUtility.errorMsg(86, 22, 205032);
		}

		// 選択なし
		SJctrEmailDialogData dialogData = getEmailDialogData(null);

		// The add dialog gets the cached address map and a null selection, matching the null case
		// described for getEmailDialogData.
		openEmailDialog(SJctrAddAddressDialogDC.class, dialogData);
	}
	/**
	 * 変更ボタン押下時の動作
	 */
	public void doActionChangeSettings(){
		SJctrEmailSettingsTableDataModel tableModel =
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable();

		// The change dialog gets the full cached address map together with whatever rows are
		// currently selected in the table.
		SJctrEmailDialogData dialogData = getEmailDialogData(tableModel.getSelectedRowData());

		openEmailDialog(SJctrChangeSettingsDialogDC.class, dialogData);

	};

	/**
	 * 削除ボタン押下時の動作
	 */
	public void doActionDeleteAddress(){
		// テーブルモデルの取得、単一テーブルのみの場合、自分でDataObjectModelまで
		SJctrEmailSettingsTableDataModel tableModel =
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable();

		// キャッシュの取得
		List<?> dataList = getCache(KEY_CLASS_EMAIL_SETTINGS);
		// dataList and emailData come from the same cache key. The list is put back under that key
		// after the removals.
		SJctrEmailSettingsData emailData =	(SJctrEmailSettingsData)getCache(KEY_CLASS_EMAIL_SETTINGS).get(0);

		Map<String, Byte> addrMap = emailData.getAddressSettings();

		// 選択中のもの全てについて処理
		for(Object obj : tableModel.getSelectedRowData()){
			// 行データからアドレスを取得して削除
			SJctrEmailSettingsRowData row = (SJctrEmailSettingsRowData)obj;
			// Each selected row's address is used as a map key. Map.remove does nothing when the
			// address is already missing, so duplicate selections do no harm.
			addrMap.remove(row.getAddress());
		}
		// キャッシュを更新
		putCache(KEY_CLASS_EMAIL_SETTINGS, dataList);
		// テーブルの更新
		tableModel.doRefresh();
	};

	/**
	 * テストメール送信ボタン押下時の動作
	 */
	public void doActionSendTestEmail(){
		/* テーブルモデルの取得、単一テーブルのみの場合、自分でDataObjectModelまで
		まだ単一で取りにいく*/
		SJctrEmailSettingsTableDataModel tableModel =
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable();

		if (tableModel.getRowCount() == 0) {

			SJctrEditAlertUtility.errorMsg(86, 22, 205033);
		}

		// Pushes the current screen values into the cache first, so the test mail uses the unsaved
		// edits and not just the values loaded at construction.
		List<?> list = updateEmailCache();
		SJctrEmailSettingsData emailData = (SJctrEmailSettingsData)list.get(0);
		// Message 209002 is shown after the send call returns.
		SJctrEditAlertUtility.sendMAILgetMailTestSend(emailData.getTestMAILgetMailEnvInfo());
		// 送信完了メッセージ
		SJctrEditAlertUtility.errorMsg(86, 22, 209002);
	}


	/**
	 * Only a Map notify object is handled, and anything else is ignored. The dialog's table data
	 * replaces the cached address settings as a whole rather than being merged, and then the table
	 * is refreshed to display it.
	 */
	@Override
	public void doActionDialogClosed(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {

		Object notifyObj = event.getNofifyObject();
		if (notifyObj instanceof Map<?, ?>) {
			@SuppressWarnings("unchecked")
			Map<String, List<?>> map = (Map<String, List<?>>)notifyObj;
			// Expects the same COM_DIALOG_DATA key and one-element list that openEmailDialog
			// sends, and takes element 0 as the dialog data.
			List<?> dialogDataList = map.get("COM_DIALOG_DATA");
			// リストから必要なデータオブジェクトを取り出し、モデルにセット
			SJctrEmailDialogData dialogData = (SJctrEmailDialogData)dialogDataList.get(0);

			// キャッシュの取得
			List<?> dataList = getCache(KEY_CLASS_EMAIL_SETTINGS);
			SJctrEmailSettingsData emailData =	(SJctrEmailSettingsData)dataList.get(0);

			// アドレスと設定状態をセット
			emailData.setAddressSettings(dialogData.getSettingsTableData());

			// キャッシュ更新
			putCache(KEY_CLASS_EMAIL_SETTINGS, dataList);

			// 表データの更新
			((SJctrEmailSettingsModel)getDataObjectModel("COM_EMAIL_SETTINGS")).getTable().doRefresh();
		}
	}

	/**
	 * 通知情報のアラートダイアログを開く
	 * @param dialogClass 登録済みのクラスのうち、開くべきもの
	 * @param dialogData ダイアログへ渡すデータ
	 */
	private void openEmailDialog(Class<? extends SJctrDialogDataController> dialogClass, SJctrEmailDialogData dialogData){
		// ダイアログに渡すリスト
		ArrayList<SJctrEmailDialogData> list = new ArrayList<SJctrEmailDialogData>();
		// The dialog receives its data as a one-element list under COM_DIALOG_DATA, the same shape
		// doActionDialogClosed reads back.
		list.add(dialogData);

		// ダイアログに渡すマップ
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		dataMap.put("COM_DIALOG_DATA", list);

		// ダイアログ生成
		SJctrRelatedDispDataObject relatedObj =	createDialog(dialogClass, dataMap);

		addUpdateDisp(relatedObj);
	}

	/** 通知情報のダイアログに渡すデータを作成
	 * @param selectedList 選択中のものがあるときは、選択したデータモデル。なければnull
	 * @return ダイアログに渡すデータ
	 */
	private SJctrEmailDialogData getEmailDialogData(List<Object> selectedList) {
		// Combines the cached address map with the selection, which is null when adding and the
		// table's selected rows when changing.
		SJctrEmailDialogData data = new SJctrEmailDialogData();

		// キャッシュの取得
		SJctrEmailSettingsData emailData =	(SJctrEmailSettingsData)getCache(KEY_CLASS_EMAIL_SETTINGS).get(0);

		// ダイアログ用のMap用意
		data.setSettingsTableData(emailData.getAddressSettings());

		data.setSelectedList(selectedList);
		return data;
	}
}
