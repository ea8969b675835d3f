/*
 * Defines an error for a journal operation, tagged with a journal number fixed at construction. It
 * also holds a list of per-volume errors that starts empty.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 【概要】
 * 		JNL操作シナリオコントローラーエラーオブジェクトファイルです。
 *
 */
public class SJctrRcOperationErrorForJnlOpt extends SJctrError {

	private static final long serialVersionUID = -2946001707023431247L;

	/** JNL番号 */
	private int jnlId = -1;


	/** エラーボリュームリスト */
	private List<SJctrRcOperationErrorForJnlVol> errorVolList = new ArrayList<SJctrRcOperationErrorForJnlVol>();

	public SJctrRcOperationErrorForJnlOpt(int func, int module, int errorCode, int jnlId) {
		super(func, module, errorCode);
		this.jnlId = jnlId;
	}


	public int getJnlId() {
		return jnlId;
	}


	/**
	 * Returns the live list, so additions show in this error.
	 */
	public List<SJctrRcOperationErrorForJnlVol> getErrorVolList() {
		return errorVolList;
	}


	/**
	 * Replaces the list reference. If null is passed, getErrorVolList returns null.
	 */
	public void setErrorVolList(List<SJctrRcOperationErrorForJnlVol> errorVolList) {
		this.errorVolList = errorVolList;
	}

}
