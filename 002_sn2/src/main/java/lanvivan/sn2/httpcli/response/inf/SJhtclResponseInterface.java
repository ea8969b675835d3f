/*
 * Declares the single callback a response handler implements to write an HTTP reply from the
 * servlet request, response and a resource map.
 */
package lanvivan.sn2.httpcli.response.inf;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**************************************************************************/
/** HTTP応答処理部 インターフェース
*
* UTF-8で記述
***************************************************************************/
public interface SJhtclResponseInterface {
	 /**
	  * The resource map holds values of any type, so implementations must cast each value they
	  * read.
	  */
	 public void flushResponse(HttpServletRequest req, HttpServletResponse res, HashMap<String, Object> hmResource);
}
