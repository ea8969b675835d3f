/*
 * Two-option radio group model that registers an enable key and a disable key in its constructor.
 * Callers set the choice with selectEnable or selectDisable and read it back with isSelectEnable
 * or isSelectDisable. Each helper passes the matching key constant to the inherited group methods.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * 有効/無効(Enable/Disable)を選ぶラジオボタン構成のデータモデルです。<br>
 * セカンダリサーバ、外部認可、DNS Lookup等の有無の選択に使用します。
 */
public class SJctrExistDataModel extends SJctrRadioButtonGroupDataModel {

	/** コンポーネントID:有効 */
	public static final String KEY_ENABLE = "COM_ENABLE";
	/** コンポーネントID:無効 */
	public static final String KEY_DISABLE = "COM_DISABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrExistDataModel() {
		this.add(KEY_ENABLE);
		this.add(KEY_DISABLE);
	}

	/** 有効を選択状態にします。 */
	public void selectEnable() {
		this.setSelect(KEY_ENABLE);
	}

	/** 無効を選択状態にします。 */
	public void selectDisable() {
		this.setSelect(KEY_DISABLE);
	}

	/** @return 有効が選択されていればtrue */
	public boolean isSelectEnable() {
		return this.isSelect(KEY_ENABLE);
	}

	/** @return 無効が選択されていればtrue */
	public boolean isSelectDisable() {
		return this.isSelect(KEY_DISABLE);
	}
}
