package lanvivan.sn2.servlet.wrapper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import lanvivan.sn2.com.utility.SJcSystemUty;

/**
 * httpServletRequestの内部情報を取得しType変換する
 */
public class SJsvlRequestWrapper extends HttpServletRequestWrapper {


	/**
	 *  WEB意味定義キー名：フォワードIPアドレス
	 */
	private static final String KEY_X_FORWARDED_FOR = "X-Forwarded-For";
	
	/**
	 * コンストラクタ
	 * 
	 * @param request HTTPサーブレットリクエスト
	 */
	public SJsvlRequestWrapper (HttpServletRequest request) {
		super(request);
	}
	
	/**
	 * リモートホスト名取得
	 */
	@Override
	public String getRemoteHost() {
		String ip = ((HttpServletRequest)getRequest()).getHeader(KEY_X_FORWARDED_FOR);
		
		// The header is taken only from a front end on this host, and only its last entry, the one
		// that front end added; earlier entries and the header of any other peer are the client's own.
		if (ip == null || !SJcSystemUty.chkIP_Myself(super.getRemoteAddr())) {
			ip = super.getRemoteHost();
		} else {
			ip = ip.substring(ip.lastIndexOf(',') + 1).trim();
		}
		return ip;
	}

	/**
	 * リモートアドレス取得
	 */	
	@Override
	public String getRemoteAddr() {
		String ip = ((HttpServletRequest)getRequest()).getHeader(KEY_X_FORWARDED_FOR);
		
		// As in getRemoteHost: only a front end on this host is believed, and only its last entry.
		if ( ip == null || !SJcSystemUty.chkIP_Myself(super.getRemoteAddr())) {
			ip = super.getRemoteAddr();
		} else {
			ip = ip.substring(ip.lastIndexOf(',') + 1).trim();
		}
		return ip;
	}
}
