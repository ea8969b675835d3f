/*
 * On selection, this listener asks the event's source to fire a MAKE_WIZARD notification naming
 * the create-pools sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;


public class SJctrItemSelectListenerCreatePools implements SJctrItemSelectListener
{


	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events are ignored, so each change triggers only one notification.
		if(!event.isSelect())
			return;
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrCreatePoolsSubWizard.class);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
