/*
 * Drives the edit tab for SimSyslog settings. checkConstructData builds a fresh setting object
 * from the current device info and caches it under KEY_CLASS_SYSLOG_SETTING_DATA. It then fills
 * the inherited screen models from that object and disables them when the authority check with
 * code 33 fails. The send-test handler and createInheritedData both take that cached object and
 * pass it to setBaseInheritedData before use, so checkConstructData must run first. A test send
 * targets the primary and secondary servers over TLS or UDP and stores each outcome in testResult.
 * createInheritedData passes the same list on to the apply step, with a certificate committer
 * attached only for edited TLS settings.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrEditAlertSyslogSettingData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrSendTestButtonModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrSyslogTestResultObject;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogUtility;
import lanvivan.sn2.controller.wizard.syslogbase.dc.SJctrSyslogSettingBaseSubDC;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrCertificationFileTextBox;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.syslog.communicator.SyslogCommunicator;
import lanvivan.syslog.enums.SyslogServerType;
import lanvivan.syslog.enums.SyslogType;

public class SJctrEditSyslogSettingsSubDC extends SJctrSyslogSettingBaseSubDC implements SJctrEditAlertDef {


	/**
	 * テスト結果モデル
	 */
	protected SJctrSyslogTestResultObject testResult;

	/**
	 * テストボタン
	 */
	protected SJctrSendTestButtonModel testBtn;

	/**
	 * 通知状態
	 */
	public enum NOTIFY_ALERT_SYSLOG_SETTINGS implements SJctrNotifyState {
		/**
		 * Sole notify state, raised by the send-test button and handled by the listener added in
		 * initListener.
		 */
		PUSH_SEND_TEST,
	}

	/**
	 * コンストラクタ
	 * @param managerDC 親DataController
	 * @throws SJcException
     */
	public SJctrEditSyslogSettingsSubDC(SJctrTabManageDataController managerDC) throws SJcException {
		// SimSyslog is fixed here and is the same type used in every communicator call below.
		super(managerDC, SyslogType.SimSyslog);
	}

	/**
	 * タブ名取得
	 * @return タブ名
	 */
	@Override
	public String getTabName() {
		return getOwner().getComUtility().getGuidance("SYSLOG_SN2");
	}

	/**
	 * リスナの登録
	 */
	@Override
	protected void initListener() {
		super.initListener();
		// Registered after super.initListener so the base listeners stay in place.
		addMessageEventListener(NOTIFY_ALERT_SYSLOG_SETTINGS.PUSH_SEND_TEST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				doActionSendTest();
			}
		});
	}

	/**
	 * 各モデル取得
	 * @return モデルマップ
	 */
	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		// testBtn and testResult exist only after this call, and checkConstructData, checkEndData,
		// openFileDialog and the test send all dereference them.
		Map<String, SJctrDataObjectModel<?>> map = this.getBaseDataObjects();
		this.testBtn = new SJctrSendTestButtonModel();
		map.put("COM_SEND_TEST_SYSLOG", testBtn);
		this.testResult = new SJctrSyslogTestResultObject();
		map.put("COM_SYSLOG_TEST_RESULT", testResult);
		return map;
	}

	/**
	 * 開始時のチェック
	 * @return true
     */
	@Override
	public boolean checkStartData() {
		return true;
	}

	/**
	 * 画面表示時のデータ取得
     * @return true
     */
	@Override
	public boolean checkConstructData() {
		// Every call builds a new setting object from the current device info and puts it in the
		// cache in place of the old one.
		SJctrEditAlertSyslogSettingData data = getSyslogSettingData();
		this.transfer.organizeDataModel(data);
		this.primary.initItems();
		this.primary.setSelectEnabled(data.isEnablePrimary());
		this.primarySrv.organizeDataModel(data);
		this.secondary.initItems();
		this.secondary.setSelectEnabled(data.isEnableSecondary());
		this.secondarySrv.organizeDataModel(data);
		this.location.setValue(data.getLocation());
		// Numeric settings are shown as decimal text; for example, a timeout of 5 becomes "5".
		this.timeout.setValue(Integer.toString(data.getTimeout()));
		this.interval.setValue(Integer.toString(data.getInterval()));
		this.retries.setValue(Integer.toString(data.getNumOfRetries()));
		checkRequiredFile();

		// Authority check
		boolean isAllowed = getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(33);
		if(!isAllowed) {
			this.transfer.setEnable(false);
			this.primary.setEnable(false);
			this.primarySrv.setEnableAll(false);
			this.secondary.setEnable(false);
			this.secondarySrv.setEnableAll(false);
			this.location.setEnable(false);
			this.timeout.setEnable(false);
			this.interval.setEnable(false);
			this.retries.setEnable(false);
			this.testBtn.setEnable(false);
		}
		
		return true;
	}

    /**
     * Syslog情報取得
	 * @return syslog情報
	 */
	private SJctrEditAlertSyslogSettingData getSyslogSettingData() {
		// The cached list always holds exactly this one object, which is why readers take index 0.
		SJctrEditAlertSyslogSettingData data = new SJctrEditAlertSyslogSettingData(SJctrEditAlertUtility.getSIMSyslogInfo());
		ArrayList<SJctrEditAlertSyslogSettingData> array = new ArrayList<SJctrEditAlertSyslogSettingData>();
		array.add(data);
		putCache(KEY_CLASS_SYSLOG_SETTING_DATA, array);
		return data;
	}

    /**
     * 確認画面に渡すデータの作成
     *
     * @param data 確認画面に渡すデータ
     */
	@Override
	public void createInheritedData(SJctrMultiInheritedData data) {
		List<?> list = getCache(KEY_CLASS_SYSLOG_SETTING_DATA);
		// Assumes checkConstructData has already cached the setting list.
		SJctrEditAlertSyslogSettingData syslogData = (SJctrEditAlertSyslogSettingData) list.get(0);
		setBaseInheritedData(syslogData);
		// The committer is built on every call but kept only when the settings were edited and TLS
		// is selected; the apply controller then commits or deletes the certificate through it.
		SyslogCommunicator communicator = SyslogCommunicator.createCertificateCommitter(
				SyslogType.SimSyslog,
				syslogData.isUploadedClientPrimary(),
				syslogData.getPassPrimary(),
				syslogData.isUploadedClientSecondary(),
				syslogData.getPassSecondary(),
				syslogData.isUploadedRootPrimary(),
				syslogData.isUploadedRootSecondary());

		//変更ありかつTLS選択時のみ証明書コミッタを保持する
		if(syslogData.isEdited() && syslogData.isSelectedTLS()) {
			syslogData.setCommunicator(communicator);
		}
		// The same list object is passed on, so the apply step reads this exact setting object.
		data.putInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA, list);
	}

	/**
	 * 終了時のチェック
	 * @return チェック結果
     */
	@Override
	public boolean checkEndData() {
		// Clearing the results keeps stale test output from showing when the tab is shown again.
		this.testResult.clearResult();
		return checkEndBaseData();
	}

	/**
	 * ダイアログクローズ時の処理（処理なし）
	 * @param event イベント
	 * @param dstModel 対象コンポーネント
     */
	@Override
	public void doActionDialogClosed(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {}

	/**
	 * テスト送信を実行する。
	 */
	private void doActionSendTest() {
		List<?> list = getCache(KEY_CLASS_SYSLOG_SETTING_DATA);
		SJctrEditAlertSyslogSettingData syslogData = (SJctrEditAlertSyslogSettingData) list.get(0);
		// setBaseInheritedData runs on the cached object before any of its values are read for
		// sending.
		setBaseInheritedData(syslogData);
		String userName = getOwner().getUserSession().getUserName();
		int sessionID = getOwner().getUserSession().getSessionIdentificationID();
		String strSessionID = String.valueOf(sessionID);
		String serialNo = SJcProductUty.getSerialNumber();
		serialNo = SJctrSyslogUtility.paddingZeroHead(serialNo, 5);

		this.testResult.clearResult();
		// The return value is ignored, so the test send goes ahead even when this check fails.
		checkEndBaseData();

		// Primary is sent before secondary, and each stores its own result, so a disabled server
		// ends up with a null result.
		doActionSendTestPrimary(syslogData, userName, serialNo, strSessionID);
		doActionSendTestSecondary(syslogData, userName, serialNo, strSessionID);
		this.setDirtyAll();
	}

	/**
	 * Priのテスト送信を実行する
	 */
	private void doActionSendTestPrimary(
			SJctrEditAlertSyslogSettingData syslogData,
			String userName,
			String serialNo,
			String sessionID) {

		SJcMessage msg = null;
		// 2: TLS
		if(syslogData.getTransportType() == 2) {
			// When primary is not selected, msg stays null and a null result is stored.
			if(this.primary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendTLS(
						SyslogType.SimSyslog,
						SyslogServerType.Primary,
						syslogData.isUploadedClientPrimary(),
						syslogData.getPassPrimary(),
						syslogData.isUploadedRootPrimary(),
						syslogData.getIpTextPrimary(),
						syslogData.getPortNumPrimary(),
						(byte)syslogData.getTimeout(),
						serialNo,
						userName,
						syslogData.getLocation(),
						sessionID);
			}
		} else  {
			if(this.primary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendUDP(
						SyslogType.SimSyslog,
						SyslogServerType.Primary,
						syslogData.getIpTextPrimary(),
						syslogData.getPortNumPrimary(),
						serialNo,
						userName,
						syslogData.getLocation(),
						sessionID);
			}
		}
		this.testResult.setResultPrimary(msg);
	}

	/**
	 * Secのテスト送信を実行する
	 */
	private void doActionSendTestSecondary(
			SJctrEditAlertSyslogSettingData syslogData,
			String userName,
			String serialNo,
			String sessionID) {
		SJcMessage msg = null;
		// 2: TLS
		if(syslogData.getTransportType() == 2) {
			if(this.secondary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendTLS(
						SyslogType.SimSyslog,
						SyslogServerType.Secondary,
						syslogData.isUploadedClientSecondary(),
						syslogData.getPassSecondary(),
						syslogData.isUploadedRootSecondary(),
						syslogData.getIpTextSecondary(),
						syslogData.getPortNumSecondary(),
						(byte)syslogData.getTimeout(),
						serialNo,
						userName,
						syslogData.getLocation(),
						sessionID);
			}
		} else  {
			if(this.secondary.isSelectedEnable()) {
				msg = SyslogCommunicator.sendUDP(
						SyslogType.SimSyslog,
						SyslogServerType.Secondary,
						syslogData.getIpTextSecondary(),
						syslogData.getPortNumSecondary(),
						serialNo,
						userName,
						syslogData.getLocation(),
						sessionID);
			}
		}
		this.testResult.setResultSecondary(msg);
	}

	/**
	 * ファイル選択ダイアログを開く
	 * @param crt プライマリまたはセカンダリ
	 */
	@Override
	protected void openFileDialog(SJctrCertificationFileTextBox crt) {
		// Results are cleared before the dialog opens, since a new certificate can make earlier
		// test output stale.
		this.testResult.clearResult();
		super.openFileDialog(crt);
	}

}
