/*
 * Test-trap button of the SNMP settings panel. The button model listens to its own select events
 * and fires PUSH_TEST_TRAP of the SNMP settings sub-DC for each one whose isSelect is true.
 * setEnableAll switches this button, and updateDataModel has nothing to refresh.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsSubDC;

public class SjctrSNMPSettingsTestTrapButtonModel extends SJctrButtonDataModel
	implements SJctrEditAlertDef ,
	SJctrAlertDataModel
{


	public SjctrSNMPSettingsTestTrapButtonModel() {

		// Registered in the constructor, so every instance reports presses from creation on.
		initListener();
	}



	/**
	 * リスナー登録
	 */
	private void initListener() {
		this.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				if (e.isSelect()) {
					fireMessageEvent(SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS.
							PUSH_TEST_TRAP);
				}
			}
		});
	}


	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#setEnableAll(boolean)
	 */
	@Override
	public void setEnableAll(boolean enabled) {
		// The button is its own model, so it enables or disables itself.
		this.setEnable(enabled);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
	 */
	@Override
	public void updateDataModel() {

	}

}
