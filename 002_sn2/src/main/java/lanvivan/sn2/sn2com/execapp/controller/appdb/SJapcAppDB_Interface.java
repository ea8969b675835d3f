/*
 * Lets callers get the launch data map for an app action once initialize has stored the
 * controller.
 */
package lanvivan.sn2.sn2com.execapp.controller.appdb;

import java.util.HashMap;

import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;

public interface SJapcAppDB_Interface {
	public void initialize(SJapcAppControl cls);
	
	public HashMap<String, Object> getExecAppInfo(String app);
}
