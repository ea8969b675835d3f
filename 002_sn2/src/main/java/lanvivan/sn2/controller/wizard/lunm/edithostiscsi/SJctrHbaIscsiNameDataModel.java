/*
 * Holds the editable state of one HBA iSCSI name row as three child models stored by key: a
 * checkbox, a radio group with an IQN option and an EUI option, and a text box. The constructor
 * registers the children. Each accessor then fetches its child by key and casts it, so the keys
 * and the types registered in initDataModel must match the casts in the getters and setters. The
 * radio helpers select or test an option by comparing the group's selected key string with
 * KEY_RADIO_IQN or KEY_RADIO_EUI.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * HBAiSCSI名編集を表します。
 */
public class SJctrHbaIscsiNameDataModel extends SJctrSimpleDataModel {

	/** チェックボックスキーです。 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/** ラジオボタンキーです。 */
	public static final String KEY_RADIOBUTTON = "COM_HBA_ISCSI_RDO";

	/** テキストボックスキーです。 */
	public static final String KEY_TEXTBOX = "COM_HBA_ISCSI_NAME";

	/** 判定用IQN名です。 */
	public static final String KEY_RADIO_IQN = "COM_IQN";

	/** 判定用EUI名です。 */
	public static final String KEY_RADIO_EUI = "COM_EUI";

	/**
	 * コンストラクタです。
	 */
	public SJctrHbaIscsiNameDataModel () {
		// Children are built here so that every accessor can find its model right after
		// construction.
		initDataModel();
	}
	
	/**
	 * Each key gets one fixed model type; registering a different type under a key would make the
	 * matching accessor's cast fail with ClassCastException.
	 */
	protected void initDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		
		// The radio options are identified only by these key strings, which isSelectedIqn and
		// isSelectedEui compare against.
		SJctrRadioButtonGroupDataModel rdoBtn = new SJctrRadioButtonGroupDataModel();
		rdoBtn.add(KEY_RADIO_IQN);
		rdoBtn.add(KEY_RADIO_EUI);
		addDataModel(KEY_RADIOBUTTON, rdoBtn);
		
		addDataModel(KEY_TEXTBOX, new SJctrTextBoxDataModel());
	}
	
	/**
	 * チェック状態を返却します。
	 * @return boolean
	 */
	public boolean isSelectCheckBox() {
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		
		return checkBox.isSelect();
	}
	
	/**
	 * テキストボックスの値を返却します。
	 * @return 値
	 */
	public String getTextboxValue() {
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_TEXTBOX);
		
		return textBox.getValue();
	}
	
	/**
	 * テキストボックスに値をセットします。
	 * @param value 値
	 */
	public void setTextboxValue(String value) {
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_TEXTBOX);
		
		textBox.setValue(value);
	}

	/**
	 * ラジオボタンの IQN 選択を返却します。
	 * @return boolean
	 */
	public boolean isSelectedIqn() {
		boolean ret = false;
		// IQNラジオボタン
		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_RADIOBUTTON);
		// A null selection means no option is chosen; then this method and isSelectedEui both
		// return false.
		String select = rdoBtn.getSelect();
		if (select != null) {
			ret = select.equals(KEY_RADIO_IQN);
		}

		return ret;
	}

	/**
	 * ラジオボタンの EUI 選択を返却します。
	 * @return boolean
	 */
	public boolean isSelectedEui() {
		boolean ret = false;
		// EUIラジオボタン
		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_RADIOBUTTON);
		String select = rdoBtn.getSelect();
		if (select != null) {
			ret = select.equals(KEY_RADIO_EUI);
		}

		return ret;
	}

	/**
	 * ラジオボタンの IQN を選択します。
	 */
	public void setSelectRadioIqn() {
		// IQNラジオボタン
		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_RADIOBUTTON);
		// setSelect takes the option key, so it must be one of the keys added in initDataModel.
		rdoBtn.setSelect(KEY_RADIO_IQN);
	}

	/**
	 * ラジオボタンの EUI を選択します。
	 */
	public void setSelectRadioEui() {
		// EUIラジオボタン
		SJctrRadioButtonGroupDataModel rdoBtn = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_RADIOBUTTON);
		rdoBtn.setSelect(KEY_RADIO_EUI);
	}
}
