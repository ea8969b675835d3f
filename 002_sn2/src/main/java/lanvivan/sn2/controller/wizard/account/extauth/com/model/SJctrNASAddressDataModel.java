/*
 * Three-option radio group model that registers the identifier, IPv4 and IPv6 keys in its
 * constructor. It pairs one select helper and one query helper with each key, and all of them
 * delegate to the inherited group methods.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * RADIUSのNAS Address種別(NAS-Identifier / NAS-IP-Address(IPv4) / NAS-IPv6-Address)を選ぶ
 * ラジオボタン構成のデータモデルです。
 */
public class SJctrNASAddressDataModel extends SJctrRadioButtonGroupDataModel {

	/** コンポーネントID:NAS-Identifier */
	public static final String KEY_IDENTIFIER = "COM_IDENTIFIER";
	/** コンポーネントID:IPv4 */
	public static final String KEY_IPV4 = "COM_IPV4";
	/** コンポーネントID:IPv6 */
	public static final String KEY_IPV6 = "COM_IPV6";

	/**
	 * コンストラクタ
	 */
	public SJctrNASAddressDataModel() {
		this.add(KEY_IDENTIFIER);
		this.add(KEY_IPV4);
		this.add(KEY_IPV6);
	}

	public void selectIdentifier() {
		this.setSelect(KEY_IDENTIFIER);
	}

	public void selectIPv4() {
		this.setSelect(KEY_IPV4);
	}

	public void selectIPv6() {
		this.setSelect(KEY_IPV6);
	}

	/**
	 * Each query helper tests a single key. Finding out which option is chosen therefore means
	 * checking the three helpers in turn.
	 */
	public boolean isSelectIdentifier() {
		return this.isSelect(KEY_IDENTIFIER);
	}

	public boolean isSelectIPv4() {
		return this.isSelect(KEY_IPV4);
	}

	public boolean isSelectIPv6() {
		return this.isSelect(KEY_IPV6);
	}
}
