/*
 * Defines an error tagged with an LDEV index fixed at construction. It is the element type of the
 * volume error list in SJctrRcOperationErrorForJnlOpt.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 【概要】
 * 		JNL操作シナリオコントローラーエラーオブジェクトファイルです。
 *
 */
public class SJctrRcOperationErrorForJnlVol extends SJctrError {

	private static final long serialVersionUID = 2447701361089768774L;

	/** LDEVインデックス */
	private int ldevIndex = -1;

	public SJctrRcOperationErrorForJnlVol(int func, int module, int errorCode, int ldevIndex) {
		super(func, module, errorCode);
		this.ldevIndex = ldevIndex;
	}

	/**
	 * Returns -1 only if -1 was passed to the constructor.
	 */
	public int getLdevIndex() {
		return ldevIndex;
	}


}
