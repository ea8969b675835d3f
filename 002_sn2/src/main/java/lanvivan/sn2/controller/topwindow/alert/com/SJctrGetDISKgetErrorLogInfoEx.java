/*
 * Request kind that fetches the device's alert list by calling the RMI method getErrorLogInfoEx
 * with no parameter types and no arguments.
 */
package lanvivan.sn2.controller.topwindow.alert.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 装置の障害情報(SIM)一覧を取得するMOクラスです。<br>
 * 結果は DISKgetErrorLogInfoEx の配列です。
 */
public class SJctrGetDISKgetErrorLogInfoEx extends SJmoGetThroughRmiData {

	/** RMIメソッド名 */
	private static final String RMI_METHOD_NAME = "getErrorLogInfoEx";

	/**
	 * コンストラクタ
	 */
	public SJctrGetDISKgetErrorLogInfoEx() {
		super(RMI_METHOD_NAME, new Class[0], new Object[0]);
	}
}
