/*
 * IPv6 link-local address input. The base check/radio model gets this class's radio key, with auto
 * as the first choice and manual as the second, and a text box for the address is added. The auto
 * and manual methods are named wrappers over the base class's first and second radio methods.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioDataModel;

/**
 * IPv6 リンクローカルアドレスの入力(変更のチェックボックス、自動/手動のラジオボタン、アドレス)。
 */
public class SJctrIpv6LocalAddrDataModel extends SJctrBaseCheckRadioDataModel {

	private static final long serialVersionUID = 1L;

	/** ラジオボタンのキー */
	public static final String KEY_RADIOBUTTON = "COM_IPV6_LINK_LOCAL_RDO";
	/** 自動 */
	public static final String KEY_AUTO = "COM_AUTO";
	/** 手動 */
	public static final String KEY_MANUAL = "COM_MANUAL";
	/** アドレスのテキストボックス */
	public static final String KEY_TEXTBOX = "COM_IPV6_LINK_LOCAL_ADR_TXT";

	public SJctrIpv6LocalAddrDataModel() {
		// The argument order sets the mapping: isSelectedAuto and setSelectRadioAuto use the first
		// choice, and the manual methods use the second.
		super(KEY_RADIOBUTTON, KEY_AUTO, KEY_MANUAL);
		// The address text box is a separate child, and its value is kept whichever radio button
		// is selected.
		addDataModel(KEY_TEXTBOX, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getTextBoxDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_TEXTBOX);
	}

	public boolean isSelectedAuto() {
		return isSelectedFirst();
	}

	public boolean isSelectedManual() {
		return isSelectedSecond();
	}

	public void setSelectRadioAuto() {
		setSelectRadioFirst();
	}

	public void setSelectRadioManual() {
		setSelectRadioSecond();
	}

	public String getTextboxValue() {
		return getTextBoxDataModel().getValue();
	}

	public void setTextboxValue(String value) {
		getTextBoxDataModel().setValue(value);
	}
}
