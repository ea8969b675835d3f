/*
 * Data model for the maintenance/recovery alert choice, backed by one radio-button group
 * registered as COM_RADIO. The group is mapped to the ints HOST_REPORT (0) and ALL (1) for reading
 * and writing. updateDataModel adds the two buttons, and the getter and setter translate between
 * buttons and ints.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * <pre>
 * 通知のアラート機能における「保守/復旧」のデータモデルです。
 * </pre>
 */
public class SJctrNotificationAlertModel
		extends
			SJctrSimpleDataModel
		implements
			SJctrEditAlertDef,
			SJctrAlertDataModel {
	/**
	 * These values are what getSelectedRadioButton returns and what setSelectedRadioButton
	 * expects.
	 */
	public static final int HOST_REPORT = 0;
	public static final int ALL = 1;

	public SJctrNotificationAlertModel() {
		// Registers the group at construction so that getRadioButton never finds COM_RADIO
		// missing.
		initDataModel();
	}

	@Override
	public void updateDataModel() {
		SJctrRadioButtonGroupDataModel radio = getRadioButton();
		// Each call adds both buttons, with labels looked up by guidance key.
		radio.add("COM_ALL", getComUtility().getGuidance("ALL"));
		radio.add("COM_HOST_REPORT", getComUtility()
				.getGuidance("HOST_REPORT"));
	}

	private void initDataModel() {
		// ラジオボタンモデル
		addDataModel("COM_RADIO", new SJctrRadioButtonGroupDataModel());
	}

	public int getSelectedRadioButton() {
		SJctrRadioButtonGroupDataModel radio = getRadioButton();
		// Any state other than COM_ALL being selected, including nothing selected, reads back as
		// HOST_REPORT.
		if (radio.isSelect("COM_ALL")) {
			return ALL;
		} else {
			return HOST_REPORT;
		}
	}

	public void setSelectedRadioButton(int selected) {
		SJctrRadioButtonGroupDataModel radio = getRadioButton();
		// Every value except ALL selects COM_HOST_REPORT. For example, 0 or 7 both select host
		// report.
		switch (selected) {
			case ALL :
				radio.setSelect("COM_ALL");
				break;
			default :
				radio.setSelect("COM_HOST_REPORT");
				break;
		}
	}

	private SJctrRadioButtonGroupDataModel getRadioButton() {
		return (SJctrRadioButtonGroupDataModel) getDataModel("COM_RADIO");
	}

	@Override
	public void setEnableAll(boolean flag) {
		// Enables or disables the whole radio group at once.
		getRadioButton().setEnable(flag);
	}
}
