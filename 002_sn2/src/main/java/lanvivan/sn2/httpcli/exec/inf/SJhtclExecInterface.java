/*
 * Declares exec, which returns its result as a map of string keys to values.
 */
package lanvivan.sn2.httpcli.exec.inf;

import java.util.HashMap;

/*****************************************************
 * SJhtclExecInterface
 *
 * [Function]
 * HTTP CLI execution processInterface
 *****************************************************/
public interface SJhtclExecInterface {
	public HashMap<String, Object> exec();
}
