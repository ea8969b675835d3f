/*
 * Two-option radio group model that registers the PAP and CHAP keys in its constructor. It exposes
 * a select helper and a query helper for each key, and these delegate to the inherited group
 * methods.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * RADIUSの認証プロトコル(PAP / CHAP)を選ぶラジオボタン構成のデータモデルです。
 */
public class SJctrProtocolDataModel extends SJctrRadioButtonGroupDataModel {

	/** コンポーネントID:PAP */
	public static final String KEY_PAP = "COM_PAP";
	/** コンポーネントID:CHAP */
	public static final String KEY_CHAP = "COM_CHAP";

	/**
	 * コンストラクタ
	 */
	public SJctrProtocolDataModel() {
		this.add(KEY_PAP);
		this.add(KEY_CHAP);
	}

	public void selectPap() {
		this.setSelect(KEY_PAP);
	}

	public void selectChap() {
		this.setSelect(KEY_CHAP);
	}

	public boolean isSelectPap() {
		return this.isSelect(KEY_PAP);
	}

	public boolean isSelectChap() {
		return this.isSelect(KEY_CHAP);
	}
}
