/*
 * Model for the Extension SNMP enable/disable radio group, stored under "COM_RADIO" and looked up
 * by that key each time instead of being kept in a field. It maps the choice to a flag: 1 selects
 * COM_ENABLE and any other value selects COM_DISABLE, for example 2 selects disable. Reading back
 * gives 1 only when COM_ENABLE is selected. updateDataModel adds both choices but selects neither,
 * so until a value is set the getter returns 0.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SNMP設定のExtensionSNMPのデータモデルです。
 *
 */
public class SJctrSNMPSettingsExtensionSNMPModel
	extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	public SJctrSNMPSettingsExtensionSNMPModel() {
		initDataModel();
	}

	private void initDataModel() {
		this.addDataModel("COM_RADIO", new SJctrRadioButtonGroupDataModel());
	}

	@Override
	//使用可否設定メソッド
	public void setEnableAll(boolean flag) {
		getRadioButtonGrp().setEnable(flag);
	}

	/**ExtensionSNMPフラグをゲットします。0: 無効 1 : 有効*/
	public int getSelectedRadioButton() {
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();
		if(radio.isSelect("COM_ENABLE")) {
			return 1;
		}
		return 0;
	}

	/**ExtensionSNMPフラグをセットします。0: 無効 1 : 有効*/
	public void setSelectedRadioButton(int selected) {
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();
		switch(selected) {
		case 1 : radio.setSelect("COM_ENABLE");
			break;
		// Every value other than 1, including negative ones, falls to disable.
		default : radio.setSelect("COM_DISABLE");
		}
	}

	@Override //データモデル更新メソッド
	public void updateDataModel() {
		//ラジオボタンの設定
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();
		radio.add("COM_ENABLE", getComUtility().getGuidance("ENABLE"));
		radio.add("COM_DISABLE", getComUtility().getGuidance("DISABLE"));
	}

	/**ラジオボタンモデルをゲットします。*/
	private SJctrRadioButtonGroupDataModel getRadioButtonGrp() {
		// The cast relies on initDataModel having registered a radio group model under this key.
		return (SJctrRadioButtonGroupDataModel)getDataModel("COM_RADIO");
	}
}
