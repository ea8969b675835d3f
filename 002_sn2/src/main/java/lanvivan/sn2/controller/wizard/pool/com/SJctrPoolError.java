package lanvivan.sn2.controller.wizard.pool.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * プール関連のエラー情報を保持する。
 * アサインテーブルのキー、対象となったデータ、子Errorリストを保持する。
 */
public class SJctrPoolError extends SJctrError {



	/**
	 * Fixed serial ID keeps serialized errors compatible while fields stay the same.
	 */
	private static final long serialVersionUID = -8178146772110728818L;

	/** アサインテーブルのキー */
	private String strAssignTableKey = new String("");

	/** 対象となったデータ */
	private Object keyData = null;

	/** 子Errorリスト */
	private List childErrList = null;

	public SJctrPoolError(int function, int category, int errorType) {
		super(function, category, errorType);

	}

	/**
	 * アサインテーブルのキーを返します。
	 * @return
	 */
	public String getStrAssignTableKey() {
		return strAssignTableKey;
	}

	/**
	 * アサインテーブルのキーをセットします。
	 * @param strAssignTableKey the strAssignTableKey to set
	 */
	public void setStrAssignTableKey(String strAssignTableKey) {
		this.strAssignTableKey = strAssignTableKey;
	}

	/**
	 * @return the keyData
	 */
	public Object getkeyData() {
		return keyData;
	}

	/**
	 * @param keyData the keyData to set
	 */
	public void setkeyData(Object keyData) {
		this.keyData = keyData;
	}

	/**
	 * @return the childErrList
	 */
	public List getChildErrList() {
		return childErrList;
	}

	/**
	 * @param childErrList the childErrList to set
	 */
	public void setChildErrList(List childErrList) {
		this.childErrList = childErrList;
	}


}
