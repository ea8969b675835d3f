package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * 証明書ファイル名の表示データモデルです。<br>
 * ファイルはBrowseボタンでアップロードして選ぶため、テキストは直接編集させません。
 */
public class SJctrCertifyFileNameDataModel extends SJctrTextBoxDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrCertifyFileNameDataModel() {
		super();
	}

	/**
	 * 表示するファイル名を設定します。
	 *
	 * @param fileName ファイル名
	 */
	public void setDisplayFileName(String fileName) {
		// The file name is kept as the plain text box value, so getValue and getDisplayFileName
		// always agree.
		setValue(fileName);
	}

	/**
	 * 表示しているファイル名を返します。
	 *
	 * @return ファイル名
	 */
	public String getDisplayFileName() {
		return getValue();
	}

	/**
	 * 入力固定の状態と、表示値が既定値(設定済みの値)であるかを設定します。
	 *
	 * @param fixed 入力固定の場合true
	 * @param valueDefault 表示値が設定済みの既定値の場合true、新たに選んだファイルの場合false
	 */
	public void setFixed(boolean fixed, boolean valueDefault) {
		// Both flags are set together, so a caller cannot change the fixed state without also
		// saying whether the shown name is the stored one.
		setFixed(fixed);
		setValueDefault(valueDefault);
	}
}
