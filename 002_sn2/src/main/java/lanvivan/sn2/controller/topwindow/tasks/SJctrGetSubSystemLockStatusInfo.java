/*
 * Describes a remote call to the method named "getSetStatusSx", with no parameter types and no
 * arguments.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetSubSystemLockStatusInfo extends SJmoGetThroughRmiData{
	/**
	 * コンストラクタ
	 */
	public SJctrGetSubSystemLockStatusInfo() {
    	//インタフェースのメソッド名
    	super("getSetStatusSx", new Class[0], new Object[0]);
	}
}
