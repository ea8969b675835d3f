/*
 * Starts the monitoring on/off wizard when its item is selected, by firing MAKE_WIZARD with the
 * sub-wizard class as the only parameter.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 監視機能設定ウィザード起動Listener
 */
public class SJctrItemSelectListenerEditMonitoringSwitch
		implements SJctrItemSelectListener {

	public SJctrItemSelectListenerEditMonitoringSwitch() {
	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// A deselection fires nothing.
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrEditMonitoringSwitchSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}

	}
}
