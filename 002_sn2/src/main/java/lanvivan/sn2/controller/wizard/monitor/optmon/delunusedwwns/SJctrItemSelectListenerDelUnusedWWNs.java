/*
 * Opens the delete-unused-WWNs wizard on selection: the event's source controller fires a
 * MAKE_WIZARD message whose only parameter is the SJctrDelUnusedWWNsSubWizard class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**************************************************************************************************
 * Selection event of the Deletion of WWNs registered in Port connection PERFECT CHOICE.
 *************************************************************************************************/
public class SJctrItemSelectListenerDelUnusedWWNs implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselect events are ignored, so only a selection starts the wizard.
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrDelUnusedWWNsSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
