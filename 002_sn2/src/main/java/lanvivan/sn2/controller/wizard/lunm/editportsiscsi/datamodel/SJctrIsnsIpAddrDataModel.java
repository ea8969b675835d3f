/*
 * iSNS server address input. The base check/radio model gets this class's radio key, with IPv4 as
 * the first choice and IPv6 as the second, and a text box for the address is added. The IPv4 and
 * IPv6 methods are named wrappers over the base class's first and second radio methods.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioDataModel;

/**
 * iSNS サーバの IP アドレスの入力(変更のチェックボックス、IPv4/IPv6 のラジオボタン、アドレス)。
 */
public class SJctrIsnsIpAddrDataModel extends SJctrBaseCheckRadioDataModel {

	private static final long serialVersionUID = 1L;

	/** ラジオボタンのキー */
	public static final String KEY_RADIOBUTTON = "COM_ISNS_IP_RDO";
	/** IPv4 */
	public static final String KEY_IPV4 = "COM_IPV4";
	/** IPv6 */
	public static final String KEY_IPV6 = "COM_IPV6";
	/** アドレスのテキストボックス */
	public static final String KEY_TEXTBOX = "COM_ISNS_ADDR_TXT";

	public SJctrIsnsIpAddrDataModel() {
		// The argument order sets the mapping: the IPv4 methods use the first choice and the IPv6
		// methods use the second.
		super(KEY_RADIOBUTTON, KEY_IPV4, KEY_IPV6);
		// One text box holds the address for both choices; its value is not tied to the selected
		// radio button.
		addDataModel(KEY_TEXTBOX, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getTextBoxDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_TEXTBOX);
	}

	public boolean isSelectedIpv4() {
		return isSelectedFirst();
	}

	public boolean isSelectedIpv6() {
		return isSelectedSecond();
	}

	public void setSelectRadioIpv4() {
		setSelectRadioFirst();
	}

	public void setSelectRadioIpv6() {
		setSelectRadioSecond();
	}

	public String getTextboxValue() {
		return getTextBoxDataModel().getValue();
	}

	public void setTextboxValue(String value) {
		getTextBoxDataModel().setValue(value);
	}
}
