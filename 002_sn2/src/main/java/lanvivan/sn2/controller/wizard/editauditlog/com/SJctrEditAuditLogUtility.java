/*
 * Static helpers that call device operations through the data supplier's agent and convert IP text
 * for device requests. Each getter or transfer names an operation in an SJdsMethodInf and passes
 * it to getServerInf, which logs any SJmoException and rethrows the exception built by SJctrError.
 * The getters then check the returned type and raise error 7/22/107025 on a mismatch. getArrayAddr
 * does not touch the device; the Syslog setting data uses it to fill numeric addresses.
 */
package lanvivan.sn2.controller.wizard.editauditlog.com;

import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoException;

/**
 * 監査ログ設定編集で使用するユーティリティです。<br>
 * 装置の監査ログ転送設定(Syslog、FTP)の取得、FTPログ転送の実行、IPアドレスの変換を行います。
 */
public final class SJctrEditAuditLogUtility {

	/** 装置情報取得失敗のエラー */
	private static final int ERR_GET_INFO = 107025;

	/** FTPサーバ：プライマリ */
	public static final int FTP_SERVER_PRIMARY = 0;
	/** FTPサーバ：セカンダリ */
	public static final int FTP_SERVER_SECONDARY = 1;

	private SJctrEditAuditLogUtility() {
	}

	/**
	 * 装置から監査ログのSyslog転送設定を取得します。
	 *
	 * @return Syslog転送設定
	 * @throws SJcException 取得できない場合
	 */
	public static AuditConfigData getAuditConfigData() throws SJcException {
		Object obj = getServerInf(new SJdsMethodInf("getAuditConfigData"), "getAuditConfigData");
		// A null result also fails the instanceof check, so the caller never receives null.
		// errorMsg always throws, so the cast below runs only on a matching type.
		if (!(obj instanceof AuditConfigData)) {
			SJctrLogUty.error(SJctrEditAuditLogUtility.class.getSimpleName(), "getAuditConfigData",
					"invalid class type:" + (obj == null ? "null" : obj.getClass().getName()));
			errorMsg(7, 22, ERR_GET_INFO);
		}
		return (AuditConfigData) obj;
	}

	/**
	 * 装置から監査ログのFTP転送設定を取得します。
	 *
	 * @return FTP転送設定
	 * @throws SJcException 取得できない場合
	 */
	public static AuditFTPData getAuditFTPData() throws SJcException {
		Object obj = getServerInf(new SJdsMethodInf("getAuditFTPData"), "getAuditFTPData");
		if (!(obj instanceof AuditFTPData)) {
			SJctrLogUty.error(SJctrEditAuditLogUtility.class.getSimpleName(), "getAuditFTPData",
					"invalid class type:" + (obj == null ? "null" : obj.getClass().getName()));
			errorMsg(7, 22, ERR_GET_INFO);
		}
		return (AuditFTPData) obj;
	}

	/**
	 * 保存されている設定で、プライマリFTPサーバへ監査ログを転送します。
	 *
	 * @throws SJcException 転送に失敗した場合
	 */
	public static void transferFTPPrimary() throws SJcException {
		transferFTP(FTP_SERVER_PRIMARY);
	}

	/**
	 * 保存されている設定で、セカンダリFTPサーバへ監査ログを転送します。
	 *
	 * @throws SJcException 転送に失敗した場合
	 */
	public static void transferFTPSecondary() throws SJcException {
		transferFTP(FTP_SERVER_SECONDARY);
	}

	/**
	 * Calls transferAuditLogFTP with one int argument, 0 for the primary server and 1 for the
	 * secondary; the value returned by the device call is discarded.
	 */
	private static void transferFTP(int server) throws SJcException {
		SJdsMethodInf method = new SJdsMethodInf("transferAuditLogFTP",
				new Class<?>[] { int.class }, new Object[] { Integer.valueOf(server) });
		getServerInf(method, "transferFTP");
	}

	private static Object getServerInf(SJdsMethodInf method, String subTitle) throws SJcException {
		try {
			return SJdsSupplierMgr.getSupplierMgr().getAgent().getServerInf(method, false);
		} catch (SJmoException e) {
			SJctrLogUty.error(SJctrEditAuditLogUtility.class.getSimpleName(), subTitle, e.getMessage());
			// The message is logged under the caller's subTitle before the converted exception
			// replaces the SJmoException.
			throw SJctrError.parseError(e).createException();
		}
	}

	/**
	 * エラーメッセージの例外を送出します(戻りません)。
	 *
	 * @param nFunc ファンクション
	 * @param nMdl モジュール
	 * @param nErrId エラーID
	 */
	public static void errorMsg(int nFunc, int nMdl, int nErrId) {
		// Never returns normally. Because the method declares no throws clause, the thrown
		// exception is unchecked.
		SJctrError err = new SJctrError(nFunc, nMdl, nErrId);
		throw err.createException();
	}

	/**
	 * IPアドレス文字列を装置に渡す数値配列(8要素)に変換します。<br>
	 * IPv4は先頭4要素に各オクテット(例:"192.168.0.1" → {192,168,0,1,0,0,0,0})、
	 * IPv6は8要素に各16ビット値を格納します(省略形は展開します)。
	 *
	 * @param addr IPアドレス文字列
	 * @param isIPv6 IPv6の場合true
	 * @return 数値配列
	 */
	public static int[] getArrayAddr(String addr, boolean isIPv6) {
		// A fresh zeroed array on each call; null or empty text returns it as is.
		int[] ret = new int[8];
		if (addr == null || addr.length() == 0) {
			return ret;
		}
		if (isIPv6) {
			// Each colon-separated group of the expanded text is parsed as hexadecimal, so the
			// group "0db8" becomes 3512; groups beyond the eighth are ignored.
			String regular = new SJctrIpAddrUtility.IPv6().toRegular(addr);
			String[] parts = regular.split(":");
			for (int i = 0; i < parts.length && i < ret.length; i++) {
				ret[i] = Integer.parseInt(parts[i], 16);
			}
		} else {
			// Only the first four dotted parts are read and the last four entries stay 0. A part
			// that is not a decimal number makes Integer.parseInt throw NumberFormatException.
			String regular = new SJctrIpAddrUtility.IPv4().toRegular(addr);
			String[] parts = regular.split("\\.");
			for (int i = 0; i < parts.length && i < 4; i++) {
				ret[i] = Integer.parseInt(parts[i]);
			}
		}
		return ret;
	}
}
