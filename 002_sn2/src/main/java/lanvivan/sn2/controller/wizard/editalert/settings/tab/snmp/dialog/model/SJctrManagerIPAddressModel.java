/*
 * Holds the state of the add/change dialog for one SNMP manager address: a radio group choosing
 * IPv4 or IPv6 and a text box holding the address, both registered with the parent model under
 * "COM_RADIO" and "COM_TEXT". updateDataModel adds the two choices and selects IPv4, and every
 * other method branches only on whether "COM_IPV4" is selected, treating anything else as IPv6.
 * chkData checks the text against the chosen family's pattern, getRegularAddressText normalizes
 * it, and getAddressType gives 4 or 6 to store beside the address.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrIPv6ShortAddressChanger;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * Managersグループ Add・Changeダイアログの モデルクラスです。
 */
public class SJctrManagerIPAddressModel
	extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**ラジオボタンモデル*/
	private SJctrRadioButtonGroupDataModel radioModel;
	/**テキストボックスモデル*/
	private SJctrTextBoxDataModel textModel;

	/**コンストラクタ*/
	public SJctrManagerIPAddressModel() {
		initDataModel();
	}

	/**モデルの初期化を行います。*/
	private void initDataModel() {

		//ラジオボタンモデルの設定
		radioModel = new SJctrRadioButtonGroupDataModel();
		addDataModel("COM_RADIO", radioModel);

		//テキストボックスモデルの設定
		textModel = new SJctrTextBoxDataModel();
		addDataModel("COM_TEXT", textModel);
	}

	/**IPアドレステキストを設定します。*/
	public void setAddressText(String text) {
		textModel.setValue(text);
	}

	/**IPアドレステキストを取得します。*/
	public String getAddressText() {
		return textModel.getValue();
	}

	/**
	 * 整形IPアドレステキストを取得します。
	 * @throws SJcException 
	 *
	 */
	public String getRegularAddressText() throws SJcException {
		String text = textModel.getValue();
		if (radioModel.isSelect("COM_IPV4")) {
			// The IPv4 branch uses toRegularWithUsableCheck, which may throw the SJcException this
			// method declares; the IPv6 branch instead converts the text to short form through
			// SJctrIPv6ShortAddressChanger.
			return new SJctrIpAddrUtility.IPv4().toRegularWithUsableCheck(text);
		} else {
			return SJctrIPv6ShortAddressChanger.getIPv6ShortAddr(text);
		}
	}

	/**
	 * IPアドレス種別を取得します。
	 * @return IPv4の場合は 4, IPv6の場合は 6
	 */
	public int getAddressType() {
		if (radioModel.isSelect("COM_IPV4")) {
			// The values are literally 4 and 6, the same numbers SJctrSNMPSettingsData maps each
			// address to as its type.
			return 4;
		} else {
			return 6;
		}
	}

	/**
	 * データの正当性をチェックします。
	 * @return true 正当,false 不当
	 */
	public boolean chkData() {
		boolean isCorrect = true;
		String text = textModel.getValue();
		if (radioModel.isSelect("COM_IPV4")) {
			// Only the format is checked here and the text is not normalized, so a caller that
			// needs the stored form must still call getRegularAddressText.
			isCorrect = new SJctrIpAddrUtility.IPv4().chkRegex(text);
		} else {
			isCorrect = new SJctrIpAddrUtility.IPv6().chkRegex(text);
		}
		return isCorrect;
	}

	@Override
	public void updateDataModel() {
		radioModel.add("COM_IPV4", getComUtility().getGuidance("IPV4"));
		radioModel.add("COM_IPV6", getComUtility().getGuidance("IPV6"));
		// With IPv4 selected by default, a fresh dialog validates and normalizes as IPv4 until the
		// user picks IPv6.
		radioModel.setSelect("COM_IPV4");
	}

	@Override
	public void setEnableAll(boolean flag) {
		radioModel.setEnable(flag);
		textModel.setEnable(flag);
	}
}
