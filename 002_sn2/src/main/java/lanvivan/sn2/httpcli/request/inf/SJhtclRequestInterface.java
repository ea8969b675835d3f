package lanvivan.sn2.httpcli.request.inf;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * 受付処理結果
 */
public interface SJhtclRequestInterface {

	/**
	 * 受付処理
	 * @param request リクエストデータ
	 * @return 受付処理結果
	 */
	public HashMap<String, Object> processRequest(HttpServletRequest request);
}
