/*
 * Stores the outcome of a connection test as four entries in the inherited manage data object.
 * These are a success flag, outline and detail guidance keys, and a display-enabled flag. Each
 * setter and getter reads or writes one entry under its key constant, so the two flag getters and
 * the two string getters work independently.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 外部認証サーバへの接続テスト結果(プライマリ)のデータモデルです。<br>
 * 成否と、結果の概要・詳細のガイダンスキーを保持します。
 */
public class SJctrTestResultDataModel extends SJctrSimpleDataModel {

	/** データキー:成否 */
	public static final String KEY_RESULT = "COM_RESULT";
	/** データキー:概要(ガイダンスキー) */
	public static final String KEY_OUTLINE = "COM_OUTLINE";
	/** データキー:詳細(ガイダンスキー) */
	public static final String KEY_DETAIL = "COM_DETAIL";
	/** データキー:表示有効 */
	public static final String KEY_ENABLE = "COM_ENABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrTestResultDataModel() {
		super();
		// Outline and detail start as empty strings, so their getters return "" rather than null
		// before any test result is set. The two flags stay unset, and their getters read an unset
		// flag as false.
		setOutLine("");
		setDetail("");
	}

	/**
	 * Every accessor goes through this helper, so all four entries live in the same inherited data
	 * object.
	 */
	private SJctrDataObject data() {
		return getManageData();
	}

	/** @param result テストが成功した場合true */
	public void setTestResut(boolean result) {
		data().setData(KEY_RESULT, Boolean.valueOf(result));
	}

	/** @return テストが成功した場合true */
	public boolean getTestResult() {
		// Boolean.TRUE.equals reads an unset (null) entry as false, so no null check is needed
		// here or in isEnable.
		return Boolean.TRUE.equals(data().getData(KEY_RESULT));
	}

	/** @param outline 概要のガイダンスキー */
	public void setOutLine(String outline) {
		data().setData(KEY_OUTLINE, outline);
	}

	/** @return 概要のガイダンスキー */
	public String getOutLine() {
		return (String) data().getData(KEY_OUTLINE);
	}

	/** @param detail 詳細のガイダンスキー */
	public void setDetail(String detail) {
		data().setData(KEY_DETAIL, detail);
	}

	/** @return 詳細のガイダンスキー */
	public String getDetail() {
		return (String) data().getData(KEY_DETAIL);
	}

	/** @param flg 結果表示を有効にする場合true */
	public void setEnable(boolean flg) {
		data().setData(KEY_ENABLE, Boolean.valueOf(flg));
	}

	/** @return 結果表示が有効な場合true */
	public boolean isEnable() {
		return Boolean.TRUE.equals(data().getData(KEY_ENABLE));
	}
}
