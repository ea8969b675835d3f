/*
 * Reacts to row selection by asking the event's source to build the system option edit sub-wizard,
 * passing that wizard's class as the only message parameter.
 */
package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerEditSystemOpts implements SJctrItemSelectListener {

	public SJctrItemSelectListenerEditSystemOpts(){}
	
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection is ignored, so only a selection opens the wizard.
		if(event.isSelect()){
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrEditSystemOptsSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
		}
	}

}
