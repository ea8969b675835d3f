/*
 * When the event reports a selection, asks the event source to build the Edit Monitoring CUs sub
 * wizard by firing MAKE_WIZARD with that class as the only parameter, and ignores deselection.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Listener for Edit Monitoring CUs
 */
public class SJctrItemSelectListenerEditMonitoringCUs implements SJctrItemSelectListener {
	
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrEditMonitoringCUsSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
					param);
		}
	}
}
