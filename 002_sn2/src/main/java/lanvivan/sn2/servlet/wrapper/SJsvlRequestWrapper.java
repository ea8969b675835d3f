package lanvivan.sn2.servlet.wrapper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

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
		// When the X-Forwarded-For header is present, its value is returned as is. It can be a
		// comma-separated list of addresses, and it is an address, not a host name.
		String ip = ((HttpServletRequest)getRequest()).getHeader(KEY_X_FORWARDED_FOR);
		
		if (ip == null) {
			ip = super.getRemoteHost();
		}
		return ip;
	}

	/**
	 * リモートアドレス取得
	 */	
	@Override
	public String getRemoteAddr() {
		// Same header rule as getRemoteHost. An empty header value is returned, not replaced by
		// the socket address.
		String ip = ((HttpServletRequest)getRequest()).getHeader(KEY_X_FORWARDED_FOR);
		
		if ( ip == null ) {
			ip = super.getRemoteAddr();
		}
		return ip;
	}
}
