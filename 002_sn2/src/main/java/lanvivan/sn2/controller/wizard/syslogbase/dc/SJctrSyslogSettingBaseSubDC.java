/*
 * Base for syslog server setting tabs. Subclasses build the shared widgets with
 * getBaseDataObjects, which also fills the protected fields that every other method reads, so it
 * must run before the Browse handlers, checkRequiredFile, checkEndBaseData or
 * setBaseInheritedData. Browse events open a certificate upload screen for one of four certificate
 * boxes, and checkRequiredFile sets which fields are enabled. checkEndBaseData rejects bad input
 * by throwing an SJcException built from the function ID, module ID and an ERR_ code.
 * setBaseInheritedData copies the values into the handover data and maintains its edited flag.
 */
package lanvivan.sn2.controller.wizard.syslogbase.dc;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.concrete.SJctrEnableDisableRadioButtonModel;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogCertificationFileUploader;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingData;
import lanvivan.sn2.controller.wizard.syslogbase.com.SJctrSyslogSettingDef;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrCertificationFileTextBox;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrPrimaryServerSettingDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrSecondaryServerSettingDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrSyslogServerSettingDataModel;
import lanvivan.sn2.controller.wizard.syslogbase.model.SJctrTransferProtcolRadioButtonModel;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageDataController;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubDC;
import lanvivan.syslog.enums.SyslogType;

/**
 * Syslogサーバ設定タブ(アラート通知のSIM Syslog、監査ログのSyslog)の共通基底クラスです。<br>
 * 転送プロトコル、プライマリ/セカンダリサーバ、ロケーション、タイムアウト、リトライ間隔、
 * リトライ回数の各部品と、証明書ファイルのアップロード、入力チェック、引継ぎデータへの反映を受け持ちます。
 */
public abstract class SJctrSyslogSettingBaseSubDC extends SJctrTabManageSubDC implements SJctrSyslogSettingDef {

	/** 機能ID */
	private static final int FUNC_ID = 0x07;
	/** モジュールID */
	private static final int MODULE_ID = 22;

	/** エラー：プライマリ・セカンダリとも無効で転送先がない */
	public static final int ERR_NO_SERVER = 105601;
	/** エラー：ポート番号が不正 */
	public static final int ERR_PORT = 105602;
	/** エラー：TLS選択時に証明書ファイルが未指定 */
	public static final int ERR_NO_CERTIFICATE = 105603;
	/** エラー：ロケーションが不正 */
	public static final int ERR_LOCATION = 105604;
	/** エラー：タイムアウトが不正 */
	public static final int ERR_TIMEOUT = 105605;
	/** エラー：リトライ間隔が不正 */
	public static final int ERR_INTERVAL = 105606;
	/** エラー：リトライ回数が不正 */
	public static final int ERR_RETRIES = 105607;

	/** ポート番号の範囲 */
	public static final int PORT_MIN = 1;
	/**
	 * Bounds are inclusive in checkRange, so 1 and 65535 pass while 0 and 65536 fail.
	 */
	public static final int PORT_MAX = 65535;
	/** タイムアウト(秒)の範囲 */
	public static final int TIMEOUT_MIN = 1;
	/**
	 * Timeout and retry interval share the same 1 to 60 second range.
	 */
	public static final int TIMEOUT_MAX = 60;
	/** リトライ間隔(秒)の範囲 */
	public static final int INTERVAL_MIN = 1;
	public static final int INTERVAL_MAX = 60;
	/** リトライ回数の範囲 */
	public static final int RETRIES_MIN = 0;
	/**
	 * Zero retries is allowed, unlike the other numeric fields, whose minimum is 1.
	 */
	public static final int RETRIES_MAX = 50;
	/** ロケーションの最大文字数 */
	public static final int LOCATION_MAX = 180;

	/** 転送プロトコル：TLS */
	private static final int TRANSPORT_TLS = 2;

	/**
	 * このクラスで呼び出すメッセージID定義群です。
	 */
	public enum NOTIFY_SYSLOG_SETTINGS implements SJctrNotifyState {
		/**
		 * These are fired by the four Browse buttons. initListener maps them to the client and
		 * root certificate boxes of the primary and secondary server.
		 */
		PUSH_BROWSE_CLIENT_P,
		PUSH_BROWSE_ROOT_P,
		PUSH_BROWSE_CLIENT_S,
		PUSH_BROWSE_ROOT_S;
	}

	/** Syslogの種類(証明書の格納先の区別) */
	private final SyslogType syslogType;

	/** 転送プロトコル */
	protected SJctrTransferProtcolRadioButtonModel transfer;
	/** プライマリサーバ有効/無効 */
	protected SJctrEnableDisableRadioButtonModel primary;
	/** プライマリサーバ設定 */
	protected SJctrPrimaryServerSettingDataModel primarySrv;
	/** セカンダリサーバ有効/無効 */
	protected SJctrEnableDisableRadioButtonModel secondary;
	/** セカンダリサーバ設定 */
	protected SJctrSecondaryServerSettingDataModel secondarySrv;
	/** ロケーション */
	protected SJctrTextBoxDataModel location;
	/** タイムアウト */
	protected SJctrTextBoxDataModel timeout;
	/** リトライ間隔 */
	protected SJctrTextBoxDataModel interval;
	/** リトライ回数 */
	protected SJctrTextBoxDataModel retries;

	/**
	 * コンストラクタ
	 *
	 * @param managerDC 親データコントローラ
	 * @param syslogType Syslogの種類
	 * @throws SJcException 親データコントローラが無い場合
	 */
	protected SJctrSyslogSettingBaseSubDC(SJctrTabManageDataController managerDC, SyslogType syslogType) throws SJcException {
		super(managerDC);
		// The syslog type is kept for the certificate uploader, which receives it in
		// openFileDialog.
		this.syslogType = syslogType;
	}

	/**
	 * Syslogの種類を返します。
	 *
	 * @return Syslogの種類
	 */
	protected SyslogType getSyslogType() {
		return syslogType;
	}

	/**
	 * 共通部品を生成し、コンポーネントID毎のマップで返します。
	 *
	 * @return データモデル一覧
	 */
	protected Map<String, SJctrDataObjectModel<?>> getBaseDataObjects() {
		// Every call builds new models and replaces the fields, so only the models from the latest
		// call are the ones the other methods read.
		Map<String, SJctrDataObjectModel<?>> map = new HashMap<String, SJctrDataObjectModel<?>>();
		transfer = new SJctrTransferProtcolRadioButtonModel();
		map.put("COM_TRANSFER_PROTOCOL", transfer);
		primary = new SJctrEnableDisableRadioButtonModel();
		map.put("COM_PRIMARY", primary);
		primarySrv = new SJctrPrimaryServerSettingDataModel();
		map.put("COM_PRIMARY_SERVER", primarySrv);
		secondary = new SJctrEnableDisableRadioButtonModel();
		map.put("COM_SECONDARY", secondary);
		secondarySrv = new SJctrSecondaryServerSettingDataModel();
		map.put("COM_SECONDARY_SERVER", secondarySrv);
		location = new SJctrTextBoxDataModel();
		map.put("COM_LOCATION", location);
		timeout = new SJctrTextBoxDataModel();
		map.put("COM_TIMEOUT", timeout);
		interval = new SJctrTextBoxDataModel();
		map.put("COM_INTERVAL", interval);
		retries = new SJctrTextBoxDataModel();
		map.put("COM_RETRIES", retries);
		return map;
	}

	/**
	 * 証明書ファイルのBrowseボタンのリスナを登録します。
	 */
	@Override
	protected void initListener() {
		// Each handler points the upload at one certificate box; the message decides which server
		// and which file.
		addMessageEventListener(NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_CLIENT_P, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openFileDialog(primarySrv.getClientFileTextModel());
			}
		});
		addMessageEventListener(NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_ROOT_P, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openFileDialog(primarySrv.getRootFileTextModel());
			}
		});
		addMessageEventListener(NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_CLIENT_S, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openFileDialog(secondarySrv.getClientFileTextModel());
			}
		});
		addMessageEventListener(NOTIFY_SYSLOG_SETTINGS.PUSH_BROWSE_ROOT_S, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openFileDialog(secondarySrv.getRootFileTextModel());
			}
		});
	}

	/**
	 * 証明書ファイルのアップロード画面を開きます。
	 *
	 * @param crt アップロード先の証明書ファイルモデル
	 */
	protected void openFileDialog(SJctrCertificationFileTextBox crt) {
		// The uploader gets the target box, the syslog type and the manager controller. The
		// resulting upload screen is then registered with addUpdateDisp.
		SJctrSyslogCertificationFileUploader uploader =
				new SJctrSyslogCertificationFileUploader(crt, syslogType, getManagerDC());
		SJctrRelatedDispDataObject related = createFileUpload(uploader);
		addUpdateDisp(related);
	}

	/**
	 * 証明書ファイルが必要な状態(TLS選択時)にだけ証明書ファイル欄を有効にします。<br>
	 * サーバ設定欄はサーバの有効/無効に従います。
	 */
	protected void checkRequiredFile() {
		// TLS is selection value 2 (TRANSPORT_TLS), and any other value counts as non-TLS.
		boolean tls = (transfer.getSelected() == TRANSPORT_TLS);
		setServerEnable(primarySrv, primary.isSelectedEnable(), tls);
		setServerEnable(secondarySrv, secondary.isSelectedEnable(), tls);
	}

	private void setServerEnable(SJctrSyslogServerSettingDataModel srv, boolean enabled, boolean tls) {
		// Order matters here. setEnableAll first turns the whole server block on or off, and only
		// then are the certificate boxes switched off when TLS is not chosen, so with TLS off they
		// stay disabled even for an enabled server.
		srv.setEnableAll(enabled);
		if (!tls) {
			srv.getClientFileTextModel().setEnable(false);
			srv.getRootFileTextModel().setEnable(false);
		}
	}

	/**
	 * 入力値をチェックします。エラーの場合は例外を送出します。
	 *
	 * @return チェックOKの場合true
	 */
	protected boolean checkEndBaseData() {
		boolean tls = (transfer.getSelected() == TRANSPORT_TLS);
		// At least one server must be enabled. This check runs before any field check, so with
		// both disabled no other error is reported.
		if (!primary.isSelectedEnable() && !secondary.isSelectedEnable()) {
			throw createError(ERR_NO_SERVER);
		}
		// A disabled server's address, port and certificates are not checked at all.
		if (primary.isSelectedEnable()) {
			checkServer(primarySrv, tls);
		}
		if (secondary.isSelectedEnable()) {
			checkServer(secondarySrv, tls);
		}
		String loc = location.getValue();
		// Location may be empty, because only null or more than 180 characters fail.
		if (loc == null || loc.length() > LOCATION_MAX) {
			throw createError(ERR_LOCATION);
		}
		// The numeric fields are checked in this order, and the first failure throws.
		checkRange(timeout.getValue(), TIMEOUT_MIN, TIMEOUT_MAX, ERR_TIMEOUT);
		checkRange(interval.getValue(), INTERVAL_MIN, INTERVAL_MAX, ERR_INTERVAL);
		checkRange(retries.getValue(), RETRIES_MIN, RETRIES_MAX, ERR_RETRIES);
		return true;
	}

	private void checkServer(SJctrSyslogServerSettingDataModel srv, boolean tls) {
		srv.checkIPAddress();
		checkRange(srv.getPortNum(), PORT_MIN, PORT_MAX, ERR_PORT);
		// Under TLS both the client and the root certificate box must be out of their default
		// state, otherwise ERR_NO_CERTIFICATE is thrown.
		if (tls && (srv.getClientFileTextModel().isDefault() || srv.getRootFileTextModel().isDefault())) {
			throw createError(ERR_NO_CERTIFICATE);
		}
	}

	private void checkRange(String value, int min, int max, int errId) {
		int num;
		try {
			// Blanks are trimmed, so " 30 " passes as a timeout. Null or empty text fails parsing
			// and throws the same error as an out-of-range value such as 61.
			num = Integer.parseInt(value == null ? "" : value.trim());
		} catch (NumberFormatException e) {
			throw createError(errId);
		}
		if (num < min || max < num) {
			throw createError(errId);
		}
	}

	/**
	 * The exception is returned rather than thrown, so callers write throw createError(id) and the
	 * compiler sees the branch end.
	 */
	private SJcException createError(int errId) {
		SJctrError err = new SJctrError(FUNC_ID, MODULE_ID, errId);
		return err.createException();
	}

	/**
	 * 画面の入力値を引継ぎデータに反映します。値が変わった場合は編集済みとします。
	 *
	 * @param data 引継ぎデータ
	 */
	protected void setBaseInheritedData(SJctrSyslogSettingData data) {
		// Starts from the current flag, so data once marked edited stays edited. Each field below
		// is compared with the stored value before it is overwritten.
		boolean edited = data.isEdited();

		int transportType = transfer.getSelected();
		edited |= (data.getTransportType() != transportType);
		data.setTransportType(transportType);

		edited |= (data.isEnablePrimary() != primary.isSelectedEnable());
		data.setEnabledPrimary(primary.isSelectedEnable());
		if (primary.isSelectedEnable()) {
			edited |= !equalsStr(data.getIpTextPrimary(), primarySrv.getIPAddress());
			// The IP version is stored without being compared, so a version change on its own does
			// not mark the data edited.
			data.setIpVersionPrimary(primarySrv.getIPVersion());
			data.setIpTextPrimary(primarySrv.getIPAddress());
			// Unparsable port text keeps the stored port, so it neither changes the data nor marks
			// it edited.
			int port = toInt(primarySrv.getPortNum(), data.getPortNumPrimary());
			edited |= (data.getPortNumPrimary() != port);
			data.setPortNumPrimary(port);
			// A non-default certificate box always marks the data edited, and the client file is
			// stored together with the server's password.
			if (!primarySrv.getClientFileTextModel().isDefault()) {
				data.setUploadedClientPrimary(true);
				data.setClientFilePrimary(primarySrv.getClientFileTextModel().getValue());
				data.setPassPrimary(primarySrv.getPassword());
				edited = true;
			}
			if (!primarySrv.getRootFileTextModel().isDefault()) {
				data.setUploadedRootPrimary(true);
				data.setRootFilePrimary(primarySrv.getRootFileTextModel().getValue());
				edited = true;
			}
		}

		edited |= (data.isEnableSecondary() != secondary.isSelectedEnable());
		data.setEnabledSecondary(secondary.isSelectedEnable());
		// These are the same steps as for the primary server. While a server is disabled only its
		// enable flag is updated, and its stored address, port and files stay as they were.
		if (secondary.isSelectedEnable()) {
			edited |= !equalsStr(data.getIpTextSecondary(), secondarySrv.getIPAddress());
			data.setIpVersionSecondary(secondarySrv.getIPVersion());
			data.setIpTextSecondary(secondarySrv.getIPAddress());
			int port = toInt(secondarySrv.getPortNum(), data.getPortNumSecondary());
			edited |= (data.getPortNumSecondary() != port);
			data.setPortNumSecondary(port);
			if (!secondarySrv.getClientFileTextModel().isDefault()) {
				data.setUploadedClientSecondary(true);
				data.setClientFileSecondary(secondarySrv.getClientFileTextModel().getValue());
				data.setPassSecondary(secondarySrv.getPassword());
				edited = true;
			}
			if (!secondarySrv.getRootFileTextModel().isDefault()) {
				data.setUploadedRootSecondary(true);
				data.setRootFileSecondary(secondarySrv.getRootFileTextModel().getValue());
				edited = true;
			}
		}

		edited |= !equalsStr(data.getLocation(), location.getValue());
		data.setLocation(location.getValue());
		// For example, timeout text abc with a stored 30 keeps 30 and leaves edited unchanged,
		// while text 45 stores 45 and marks the data edited.
		int to = toInt(timeout.getValue(), data.getTimeout());
		edited |= (data.getTimeout() != to);
		data.setTimeout(to);
		int iv = toInt(interval.getValue(), data.getInterval());
		edited |= (data.getInterval() != iv);
		data.setInterval(iv);
		int rt = toInt(retries.getValue(), data.getNumOfRetries());
		edited |= (data.getNumOfRetries() != rt);
		data.setNumOfRetries(rt);

		// The flag is written back even when nothing changed, which keeps an earlier true.
		data.setEdited(edited);
	}

	private static boolean equalsStr(String a, String b) {
		// This is a null-safe comparison: two nulls are equal, but null and an empty string are
		// not.
		return (a == null) ? (b == null) : a.equals(b);
	}

	private static int toInt(String value, int def) {
		try {
			// Parses the same way as checkRange, but returns the fallback instead of throwing.
			return Integer.parseInt(value == null ? "" : value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
