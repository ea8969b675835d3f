/*
 * Defines an SJctrError tagged with an index. In the UR pair base controller, that index is the
 * position of the failing detail in the error summary.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 【概要】
 * 		JNL操作シナリオコントローラーエラーオブジェクトファイルです。
 *
 */
public class SJctrRcOperationError extends SJctrError {

	static final long serialVersionUID = 3307638574182114058L;

	/** エラーインデックス */
	private int index = -1;

	public SJctrRcOperationError(int func, int module, int errorCode, int num) {
		super(func, module, errorCode);
		// The index is fixed at construction and has no setter.
		this.index = num;
	}


	public int getIndex() {
		return index;
	}

}
