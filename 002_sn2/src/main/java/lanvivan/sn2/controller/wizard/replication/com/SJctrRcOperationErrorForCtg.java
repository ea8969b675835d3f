/*
 * Defines an error for a consistency group operation. It carries a changeable index and a list of
 * per-LDEV SJctrRcOperationError entries, which starts empty.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * 【概要】
 * 		ConsistencyGroup操作シナリオコントローラーエラーオブジェクトファイルです。
 *
 */
public class SJctrRcOperationErrorForCtg extends SJctrError {

	private static final long serialVersionUID = -5539149666166730917L;

	/** エラーインデックス */
	private int index = -1;

    /** エラーLDEVリスト */
    private ArrayList<SJctrRcOperationError> errLdevs = new ArrayList<SJctrRcOperationError>();

	public SJctrRcOperationErrorForCtg(int func, int module, int errorCode, int _index) {
		super(func, module, errorCode);
		this.index = _index;
	}


	public int getIndex() {
		return index;
	}

    /**
     * The index can be changed after construction, unlike in SJctrRcOperationError.
     */
    public void setIndex(int _index) {
        this.index = _index;
    }

	/**
	 * Returns the live list, so callers can add per-LDEV errors to it directly.
	 */
	public ArrayList<SJctrRcOperationError> getErrLdevs() {
        return errLdevs;
    }

    /**
     * Replaces the list reference. If null is passed, the getter returns null.
     */
    public void setErrLdevs(ArrayList<SJctrRcOperationError> _errLdevs) {
        this.errLdevs = _errLdevs;
    }
}
