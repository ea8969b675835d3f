/*
 * Holds the two text box models of the CLPR rename area: a fixed prefix registered under KEY_NAME
 * and a start number registered under KEY_ID. The dialog controller fills the prefix and reads
 * both strings back when it builds the new names.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.changesetting;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * 仮想ボリューム設定 CLPR名称変更エリア
 *
 */
public class SJctrCangeSettingClprNameArea extends SJctrSimpleDataModel {


	/** CLPR名 */
	public static final String KEY_NAME = "COM_NAME";
	/** 最初の数字 */
	public static final String KEY_ID = "COM_ID";

	/** 固定文字列テキストボックス */
	private SJctrTextBoxDataModel prefixTextBox = null;
	/** 開始数字テキストボックス */
	private SJctrTextBoxDataModel initialNumTextBox = null;

	/** コンストラクタ */
	public SJctrCangeSettingClprNameArea() {
		prefixTextBox = new SJctrTextBoxDataModel();
		// The registration key is how the framework finds this box, so KEY_NAME and KEY_ID must
		// stay distinct and stable.
		addDataModel(KEY_NAME, prefixTextBox);

		initialNumTextBox = new SJctrTextBoxDataModel();
		addDataModel(KEY_ID, initialNumTextBox);

	}

	/**
	 * 固定文字列のセット
	 * @param strPoolName 固定文字列
	 */
	public void setStrFixTextBox(String strPoolName) {
		// This only sets the prefix box; the start number box has no setter here and is filled
		// only from user input.
		prefixTextBox.setValue(strPoolName);
	}
	/**
	 * 固定文字列テキストボックスの文字列の取得
	 * @return 固定文字列テキストボックスの文字列
	 */
	public String getStrFixTextBox() {
		return prefixTextBox.getValue();
	}


	/**
	 * 開始数字テキストボックスの文字列の取得
	 * @return 開始数字テキストボックスの文字列
	 */
	public String getStrStartNumTextBox() {
		return initialNumTextBox.getValue();
	}



}
