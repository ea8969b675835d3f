/*
 * Error type for encryption key screens. It passes function, module and error codes to SJctrError
 * and carries two extra values: a key that links tables, which starts as an empty string, and
 * arbitrary key data, which is null until set.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.controller.com.SJctrError;

public class SJctrEncryptionKeyError extends SJctrError{

	/*************/
	/*  定数定義   */
	/*************/
	private static final long serialVersionUID = -2226836096808605968L;

	/****************/
	/*	 変数定義	   	*/
	/***************/
	private String strAssignTableKey = "";
	/**
	 * Untyped, so callers must cast it back to whatever type they stored.
	 */
	private Object keyData = null;

	/**
	 * コンストラクタ
	 * @param func
	 * @param module
	 * @param error
	 */
	public SJctrEncryptionKeyError(int func, int module, int error) {
		super(func, module, error);
	}

	/**
	* 各テーブルを関連づけるキー取得
	*/
	public String getStrAssignTableKey() {
		return strAssignTableKey;
	}

	/**
	* 各テーブルを関連づけるキーセット
	*/
	public void setStrAssignTableKey(String strTableKey) {
		this.strAssignTableKey = strTableKey;
	}

	/**
	 * キー情報取得
	 * @return Object
	 */
	public Object getkeyData() {
		return keyData;
	}

	/**
	 * キー情報セット
	 * @param objKeyData
	 */
	public void setkeyData(Object objKeyData) {
		this.keyData = objKeyData;
	}

}
