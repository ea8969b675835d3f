/*
 * Describes a remote fetch that calls the RMI method getAllPortLEDStatus with no arguments; the
 * method name, empty argument type array and empty argument array are handed to the base class at
 * construction.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 全部ポートのLED状態を取得する
 *
 */
public class SJctrGetDKCgetAllPortLEDStatus extends SJmoGetThroughRmiData {
	/** RMIメソッド.<br> */
	private static final String RMI_METHOD_NAME = "getAllPortLEDStatus";
	/** RMIメソッド引数型.<br> */
	private static final Class[] RMI_METHOD_ARG_TYPE = new Class[]{};
	/** RMIメソッド引数.<br> */
	private static final Object RMI_METHOD_ARG[] = new Object[]{};

	/**
	 * コンストラクタ.<br>
	 *
	 */
	public SJctrGetDKCgetAllPortLEDStatus() {
		super(RMI_METHOD_NAME, RMI_METHOD_ARG_TYPE, RMI_METHOD_ARG);
	}

}
