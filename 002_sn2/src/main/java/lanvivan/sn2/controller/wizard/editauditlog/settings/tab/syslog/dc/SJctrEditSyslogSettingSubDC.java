/*
 * Controls the syslog settings tab: it builds the screen models, fills them from the audit
 * configuration and handles the download and send-test buttons. checkConstructData creates one
 * setting data object from the audit configuration and caches it as a one-element list.
 * getUpdatedCache later copies the current screen values into that same cached object, which both
 * the send test and createInheritedData use. createInheritedData passes the cached list on to the
 * confirm and apply steps, attaching a certificate communicator only when the settings were edited
 * and TLS is selected. The transfer, server, location and timing models come from the base class.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogUtility;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrDownloadSyslogButtonModel;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditAuditSyslogSettingData;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrSendTestButtonModel;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrSyslogFileDownloadIF;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrSyslogTestResultObject;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogUtility;
import lanvivan.sn2.controller.wizard.syslogbase.dc.SJctrSyslogSettingBaseSubDC;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrCertificationFileTextBox;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.syslog.communicator.SyslogCommunicator;
import lanvivan.syslog.enums.SyslogServerType;
import lanvivan.syslog.enums.SyslogType;

/**
 * SYSLOG設定画面サブ画面用のControllerクラスです。
 *
 */
public class SJctrEditSyslogSettingSubDC
	extends SJctrSyslogSettingBaseSubDC implements SJctrEditAuditLogDef {

	/**
	 * 出力有効無効切替部品です。
	 */
	protected SJctrEnableDisableRadioButtonModel output;

	/**
	 * 送信テストボタンです。
	 */
	protected SJctrSendTestButtonModel testButton;

	/**
	 * 送信テスト結果です。
	 */
	protected SJctrSyslogTestResultObject testResult;

	/**
	 * このクラスで呼び出すメッセージID定義群です。
	 * 
	 */
	public enum NOTIFY_AUDIT_SYSLOG_SETTINGS implements SJctrNotifyState {
		PUSH_DOWNLOAD_SYSLOG,
		PUSH_SEND_TEST,
		PUSH_SEND_TEST_PRIMARY,
		PUSH_SEND_TEST_SECONDARY;
	}

	/**
	 * 親ウィンドウ画面のControllerをセットする初期化処理です。
	 *
	 * @param dc {@link SJctrTabManageDataController}
	 */
	public SJctrEditSyslogSettingSubDC(SJctrTabManageDataController dc)
			throws SJcException {
		// Fixes the syslog type to Syslog for the base class; the send and certificate calls below
		// pass the same type.
		super(dc, SyslogType.Syslog);
	}

	@Override
	public String getTabName() {
		return  getOwner().getComUtility().getGuidance("SYSLOG_SN2");
	}

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		// Starts from the base models and adds four of its own. The output, testButton and
		// testResult fields are replaced on every call, so later methods act on the models from
		// the latest call.
		Map<String, SJctrDataObjectModel<?>> map = getBaseDataObjects();

		// 出力有効無効設定
		output = new SJctrEnableDisableRadioButtonModel();
		map.put("COM_OUTPUT_DETAIL", output);

		// SYSLOGダウンロードボタン
		map.put("COM_DOWNLOAD_SYSLOG", new SJctrDownloadSyslogButtonModel());

		// 送信テストボタン
		testButton = new SJctrSendTestButtonModel();
		map.put("COM_SEND_TEST_SYSLOG", testButton );

		// 送信テスト結果
		testResult = new SJctrSyslogTestResultObject();
		map.put("COM_SYSLOG_TEST_RESULT", testResult);

		return map;
	}

	@Override
	protected void initListener() {
		super.initListener();

		// SYSLOGダウンロード
		this.addMessageEventListener(
				NOTIFY_AUDIT_SYSLOG_SETTINGS.PUSH_DOWNLOAD_SYSLOG,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						doActionDownloadSyslog();
					}
				}
			);

		// 送信テスト
		this.addMessageEventListener(
				NOTIFY_AUDIT_SYSLOG_SETTINGS.PUSH_SEND_TEST,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						doActionSendTest();
					}
				}
			);
	}

	@Override
	public boolean checkStartData() {
		return true;
	}

	@Override
	public boolean checkConstructData() {

		// Builds fresh data from the audit configuration on each call and stores a new cached list
		// under the setting key.
		SJctrEditAuditSyslogSettingData data = getSyslogSettingData();

		transfer.organizeDataModel(data);
 		primary.initItems();
 		primary.setSelectEnabled(data.isEnablePrimary());
		primarySrv.organizeDataModel(data);

		secondary.initItems();
		secondary.setSelectEnabled(data.isEnableSecondary());
		secondarySrv.organizeDataModel(data);

		location.setValue(data.getLocation());
		// Numeric settings are shown as decimal strings, e.g. a timeout of 5 is shown as "5".
		timeout.setValue(Integer.toString(data.getTimeout()));
		interval.setValue(Integer.toString(data.getInterval()));
		retries.setValue(Integer.toString(data.getNumOfRetries()));

		output.initItems();
		output.setSelectEnabled(data.isEnableOutput());

		// 必須ファイルのチェック
		checkRequiredFile();

		// 権限チェック
		boolean isAllowed = getOwner().getAuthorizeContainer().
				getRoleResourceContainer().
				checkAuthority(19);
		// Without authority 19, the server, location, timing, output and test-button models are
		// disabled. The transfer choice and the download button are left as they are, the data
		// stays loaded and the method still returns true.
		if (!isAllowed) {
			primary.setEnable(false);
			primarySrv.setEnableAll(false);
			secondary.setEnable(false);
			secondarySrv.setEnableAll(false);
			location.setEnable(false);
			timeout.setEnable(false);
			interval.setEnable(false);
			retries.setEnable(false);
			output.setEnable(false);
			testButton.setEnable(false);
		}

		return true;

	}

	/**
	 * SYSLOG設定画面オブジェクトを生成します。
	 * @return SYSLOG設定画面オブジェクト
	 */
	private SJctrEditAuditSyslogSettingData getSyslogSettingData() {
		// 初期データ生成
		SJctrEditAuditSyslogSettingData data =
				new SJctrEditAuditSyslogSettingData(SJctrEditAuditLogUtility.getAuditConfigData());

		// Cached as a one-element list because later steps read both the cache and the inherited
		// data with get(0).
		ArrayList<SJctrEditAuditSyslogSettingData> array = new ArrayList<>();
		array.add(data);

		// 後続処理用に状態を保持
		putCache(KEY_CLASS_SYSLOG_SETTING_DATA, array);

		return data;
	}


	@Override
	public boolean checkEndData() {
		testResult.clearResult();
		return checkEndBaseData();
	}

	@Override
	public void createInheritedData(SJctrMultiInheritedData data) {

		// 画面の設定値を反映したデータを取得する
		SJctrEditAuditSyslogSettingData syslogData = getUpdatedCache();

		// The committer is built on every call from the current upload flags and passphrases but
		// is kept only when the data was edited and TLS is selected; otherwise the cached data
		// keeps any communicator set earlier.
		SyslogCommunicator communicator = SyslogCommunicator.createCertificateCommitter(SyslogType.Syslog,
				syslogData.isUploadedClientPrimary(), syslogData.getPassPrimary() ,
				syslogData.isUploadedClientSecondary(), syslogData.getPassSecondary(),
				syslogData.isUploadedRootPrimary(), syslogData.isUploadedRootSecondary());

		// 変更ありで TLS 利用の場合は通信クラスをセットする
		if (syslogData.isEdited() && syslogData.isSelectedTLS()) {
			syslogData.setCommunicator(communicator);
		}

		// Passes on the whole cached list, whose first element getUpdatedCache has just updated in
		// place.
		data.putInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA,
				getCache(KEY_CLASS_SYSLOG_SETTING_DATA));

	}

	/**
	 * 現在の画面の設定を転送オブジェクトに設定します.
	 *
	 * @return 転送メッセージ用セット
	 */
	private SJctrEditAuditSyslogSettingData getUpdatedCache() {
		List<?> list = getCache(KEY_CLASS_SYSLOG_SETTING_DATA);
		// Requires checkConstructData to have cached the list first. It changes the cached object
		// in place, so each call also changes what createInheritedData and the apply step later
		// receive.
		SJctrEditAuditSyslogSettingData data = (SJctrEditAuditSyslogSettingData) list.get(0);

		// 共通設定値の取得
		setBaseInheritedData(data);

		// 画面の設定データを転送用データ反映
		data.setEnabledOutput(output.isSelectedEnable());

		return data;
	}

	/**
	 * SYSLOGファイルダウンロード処理です。
	 *
	 */
	private void doActionDownloadSyslog() {
		testResult.clearResult();
		SJctrUserController uc = getOwner();

		SJctrRelatedDispDataObject relatedDisp = createDialog(
				SJctrFileDownloadDataController.class, null);

		SJctrFileDownloadDataController dialog =
				(SJctrFileDownloadDataController)uc.getDataController(relatedDisp);

		// A transfer choice of 1 or 2 selects the download source. Any other value leaves download
		// null, so the dialog is created but gets no file and is not added to the update list.
		SJctrSyslogFileDownloadIF download = null;

		// 転送方式によって、ダウンロード先を決定する
		if (transfer.getSelected() == 1) {
			download = new SJctrSyslogFileDownloadIF(getManagerDC(), 1);
		}
		else if (transfer.getSelected() == 2) {
			download = new SJctrSyslogFileDownloadIF(getManagerDC(), 2);
		}

		if (download != null) {
			dialog.setFileDownload(download);
			this.addUpdateDisp(relatedDisp);
		}

		setDirtyAll();
	}

	/**
	 * プライマリーサーバへの送信テストを実行します。<br>
	 * プライマリーが有効な場合にテストを実行します。
	 */
	private void doActionSendTestPrimary(
			SJctrEditAuditSyslogSettingData syslogData,
			String userName,
			String serialNo,
			String sessionID) {

		// With either transport, the test runs only when the primary is enabled; when it is
		// disabled, msg stays null and setResultPrimary receives null.
		SJcMessage msg = null;
		// 転送方式 2 は TLS
		if (syslogData.getTransportType() == 2) {
			if (primary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendTLS(SyslogType.Syslog, SyslogServerType.Primary,
						syslogData.isUploadedClientPrimary(),
						syslogData.getPassPrimary(),
						syslogData.isUploadedRootPrimary(),
						syslogData.getIpTextPrimary(),
						syslogData.getPortNumPrimary(),
						(byte) syslogData.getTimeout(), serialNo, userName,
						syslogData.getLocation(), sessionID);
			}
		} else {
			if (primary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendUDP(SyslogType.Syslog, SyslogServerType.Primary,
						syslogData.getIpTextPrimary(), syslogData.getPortNumPrimary(),
						serialNo, userName, syslogData.getLocation(), sessionID);
			}
		}
		testResult.setResultPrimary(msg);
	}

	/**
	 * セカンダリサーバへの送信テストを実行します。<br>
	 * セカンダリが有効な場合にテストを実行します。
	 */
	private void doActionSendTestSecondary(
			SJctrEditAuditSyslogSettingData syslogData,
			String userName,
			String serialNo,
			String sessionID) {

		// Mirrors the primary test using the secondary server's address, port, passphrase and
		// upload flags; a disabled secondary stores a null result.
		SJcMessage msg = null;
		// 転送方式 2 は TLS
		if (syslogData.getTransportType() == 2) {
			if (secondary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendTLS(SyslogType.Syslog, SyslogServerType.Secondary,
						syslogData.isUploadedClientSecondary(),
						syslogData.getPassSecondary(),
						syslogData.isUploadedRootSecondary(),
						syslogData.getIpTextSecondary(),
						syslogData.getPortNumSecondary(),
						(byte) syslogData.getTimeout(), serialNo, userName,
						syslogData.getLocation(), sessionID);
			}
		} else {
			if (secondary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendUDP(SyslogType.Syslog, SyslogServerType.Secondary,
						syslogData.getIpTextSecondary(), syslogData.getPortNumSecondary(),
						serialNo, userName, syslogData.getLocation(), sessionID);
			}
		}
		testResult.setResultSecondary(msg);
	}

	/**
	 * 送信テストを実行します。<br>
	 * プライマリー、セカンダリの順にテストを実行します。
	 */
	private void doActionSendTest() {

		// セット作成
		SJctrEditAuditSyslogSettingData syslogData = getUpdatedCache();

		// The current screen values were already pushed into the cached data above, so the test
		// uses unsaved edits, and those edits also stay in the cache.
		String userName = getOwner().getUserSession().getUserName();
		// The numeric session ID is handed to the communicator as its decimal string.
		int sessionID = getOwner().getUserSession().getSessionIdentificationID();
		String strSessionID = String.valueOf(sessionID);
		String serialNo = SJcProductUty.getSerialNumber();
		// Left-pads the serial number with zeros to five characters, e.g. "123" becomes "00123".
		serialNo = SJctrSyslogUtility.paddingZeroHead(serialNo, 5);	//ゼロ埋め5桁

		// テスト結果クリア
		testResult.clearResult();
		//　入力チェック
		checkEndBaseData();

		// プライマリーが有効ならテストを行う
		doActionSendTestPrimary(syslogData, userName, serialNo, strSessionID);
		// セカンダリが有効ならテストを行う
		doActionSendTestSecondary(syslogData, userName, serialNo, strSessionID);

		setDirtyAll();
	}

	/**
	 * 証明書ファイル選択ダイアログを開きます。
	 */
	@Override
	protected void openFileDialog(SJctrCertificationFileTextBox crt) {
		// テスト結果クリア
		testResult.clearResult();
		// Clears the previous test result first, as the download, send-test and end checks also
		// do.
		super.openFileDialog(crt);
	}
}
