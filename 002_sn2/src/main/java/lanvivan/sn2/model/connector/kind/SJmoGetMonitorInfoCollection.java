/*
 * Builds a direct fetch request for getMonitorInfo by handing the parent the method name, a
 * one-element signature of MonArg, and the caller's argument array unchanged.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.serverux.arg.monitor.MonArg;

/**
 * <PRE>
 * モニタ情報(getMonitorInfo)をサーバから直接取得する取得種別。
 * 引数はモニタ引数(MonArg)1つ。
 * </PRE>
 */
public class SJmoGetMonitorInfoCollection extends SJmoGetThroughRmiData {

	/** モニタ情報取得のメソッド名 */
	public static final String METHOD_GET_MONITOR_INFO = "getMonitorInfo";

	/**
	 * @param args モニタ引数(要素1つ)
	 */
	public SJmoGetMonitorInfoCollection(Object[] args) {
		super(METHOD_GET_MONITOR_INFO, new Class<?>[] { MonArg.class }, args);
	}
}
