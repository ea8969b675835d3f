/*
 * Builds the URL that opens a GUM screen through single sign-on. getGGIAuthUrl reads the base URL,
 * paths and timeout from the settings file, then copies the menu's screen parameters and Control
 * ID into an ordered map. It posts the user name and password as a form to the authentication URL
 * and takes the trimmed response body as the token. The token is appended to the parameters, and
 * they are returned as the query of the launch URL. Every failure reaches the caller as the same
 * generic SJcException, and the detail is only in the log.
 */
package lanvivan.sn2.controller.com.gumLaunch;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * GUM(装置の保守用 Web)の画面を SSO で開くための URL を作るユーティリティクラスです。<br>
 * ユーザ名とパスワードを GUM の認証 URL に HTTPS で送ってトークンを受け取り、
 * トークンと画面遷移用のパラメータを付けた起動 URL を返します。
 * GUM の URL は設定ファイル(システム設定フォルダの GumLaunch.properties)から読みます。
 */
public class SJctrGumLaunchUty {

	private static final String LOG_TITLE = SJctrGumLaunchUty.class.getSimpleName();

	/** 設定ファイル名 */
	public static final String CONFIG_FILE = "GumLaunch.properties";
	/** 設定キー: GUM の基底 URL(例 https://localhost/) */
	public static final String KEY_BASE_URL = "gum.baseUrl";
	/** 設定キー: 認証の相対パス */
	public static final String KEY_AUTH_PATH = "gum.authPath";
	/** 設定キー: 起動の相対パス */
	public static final String KEY_LAUNCH_PATH = "gum.launchPath";
	/** 設定キー: 接続・読み込みのタイムアウト(ミリ秒) */
	public static final String KEY_TIMEOUT = "gum.timeout";

	/** メニュー情報のキー: 画面遷移用パラメータ */
	public static final String MENU_GGI_PARAMETER = "GGI_PARAMETER";
	/** メニュー情報のキー: 表示するデバイスの Control ID */
	public static final String MENU_GGI_CTRL_ID = "GGI_CTRL_ID";

	/** パラメータのキー */
	public static final String PARAM_DISP_ID = "dispId";
	public static final String PARAM_TAB_INDEX = "tabIndex";
	public static final String PARAM_CLIENT = "client";
	public static final String PARAM_CTRL_ID = "ctrlId";
	public static final String PARAM_TOKEN = "token";

	private static final String ENCODING = "UTF-8";
	/**
	 * Used when gum.timeout is missing or not an integer; 30000 ms is 30 seconds, applied to both
	 * connect and read.
	 */
	private static final int DEFAULT_TIMEOUT = 30000;

	/**
	 * Only static methods are offered, so no instance is ever made.
	 */
	private SJctrGumLaunchUty() {
	}

	/**
	 * 画面遷移用パラメータを作ります。tabIndex が null の場合は含めません。
	 * @param dispId 表示する画面の ID
	 * @param tabIndex 表示するタブ
	 * @param client 呼び出し元の種別
	 * @return パラメータ
	 */
	public static Map<String, Object> createParamMap(String dispId, String tabIndex, String client) {
		// Insertion order is kept, so the query lists dispId, tabIndex and client in that order.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put(PARAM_DISP_ID, dispId);
		if (tabIndex != null) {
			map.put(PARAM_TAB_INDEX, tabIndex);
		}
		map.put(PARAM_CLIENT, client);
		return map;
	}

	/**
	 * GUM の SSO 起動 URL を取得します。
	 * @param userName ユーザ名
	 * @param password パスワード
	 * @param menu メニュー情報(GGI_PARAMETER: パラメータの Map、GGI_CTRL_ID: Control ID)
	 * @return トークン付きの起動 URL
	 * @throws SJcException 設定が読めない、または GUM の認証に失敗した場合
	 */
	public static String getGGIAuthUrl(String userName, String password, Map<String, Object> menu)
			throws SJcException {
		final String LOG_SUBTITLE = "getGGIAuthUrl";
		Properties config;
		try {
			config = SJcFileUty.loadProperties(SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM, CONFIG_FILE);
		} catch (RuntimeException e) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "GUM launch setting cannot be read.", e);
			throw error();
		}
		// An empty default makes a missing key and an empty value fail the same check.
		String baseUrl = config.getProperty(KEY_BASE_URL, "");
		if (baseUrl.length() == 0) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "GUM base URL is not set.", null);
			throw error();
		}
		// For example "5000" or " 5000 " gives 5000, while "abc" gives 30000.
		int timeout = parseInt(config.getProperty(KEY_TIMEOUT), DEFAULT_TIMEOUT);

		Map<String, Object> params = new LinkedHashMap<String, Object>();
		Object ggiParam = menu == null ? null : menu.get(MENU_GGI_PARAMETER);
		// A GGI_PARAMETER value that is not a Map is ignored. Keys are converted with
		// String.valueOf, so a key of any type becomes text.
		if (ggiParam instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) ggiParam).entrySet()) {
				params.put(String.valueOf(e.getKey()), e.getValue());
			}
		}
		Object ctrlId = menu == null ? null : menu.get(MENU_GGI_CTRL_ID);
		// This runs after the copy, so a ctrlId entry already in GGI_PARAMETER is overwritten but
		// keeps its place in the order.
		if (ctrlId != null) {
			params.put(PARAM_CTRL_ID, ctrlId);
		}

		String token;
		try {
			initHttps();
			Map<String, Object> auth = new LinkedHashMap<String, Object>();
			auth.put("userId", userName);
			auth.put("password", password);
			// A missing auth path leaves the base URL unchanged. The body is trimmed, so "abc\n"
			// gives the token "abc".
			token = post(join(baseUrl, config.getProperty(KEY_AUTH_PATH, "")), toQuery(auth), timeout).trim();
		} catch (SJcException e) {
			throw e;
		} catch (Exception e) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "GUM authentication failed.", e);
			throw error();
		}
		if (token.length() == 0) {
			SJctrLogUty.error(LOG_TITLE, LOG_SUBTITLE, "GUM returned no token.", null);
			throw error();
		}
		// Put last, so the token ends the query unless GGI_PARAMETER already held a token key,
		// which is replaced in place.
		params.put(PARAM_TOKEN, token);
		try {
			return join(baseUrl, config.getProperty(KEY_LAUNCH_PATH, "")) + "?" + toQuery(params);
		} catch (UnsupportedEncodingException e) {
			throw error();
		}
	}

	private static SJcException error() {
		return new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN).createException();
	}

	/**
	 * Synchronized, so concurrent callers run this HTTPS setup one at a time.
	 */
	private static synchronized void initHttps() throws Exception {
		new SJctrGumHttpsManager().init();
	}

	private static String join(String base, String path) {
		if (base.endsWith("/") && path.startsWith("/")) {
			return base + path.substring(1);
		}
		if (!base.endsWith("/") && !path.startsWith("/") && path.length() > 0) {
			return base + "/" + path;
		}
		return base + path;
	}

	private static String toQuery(Map<String, Object> params) throws UnsupportedEncodingException {
		StringBuilder buf = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Null values are dropped entirely, so a null dispId from createParamMap never appears
			// in the URL.
			if (e.getValue() == null) {
				continue;
			}
			if (buf.length() > 0) {
				buf.append('&');
			}
			// URLEncoder uses form encoding, so a space becomes '+' and '&' or '=' inside values
			// is escaped.
			buf.append(URLEncoder.encode(e.getKey(), ENCODING)).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), ENCODING));
		}
		return buf.toString();
	}

	private static String post(String url, String body, int timeout) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + ENCODING);
			OutputStream out = con.getOutputStream();
			try {
				out.write(body.getBytes(ENCODING));
			} finally {
				out.close();
			}
			// Only 200 is accepted; any other status, including other 2xx codes, is logged and
			// fails.
			int status = con.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				SJctrLogUty.warn(LOG_TITLE, "post", "GUM answered HTTP " + status);
				throw error();
			}
			InputStream in = con.getInputStream();
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					bytes.write(buf, 0, n);
				}
				return new String(bytes.toByteArray(), ENCODING);
			} finally {
				in.close();
			}
		} finally {
			// Runs after the streams close, even when the status check throws.
			con.disconnect();
		}
	}

	private static int parseInt(String value, int defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
