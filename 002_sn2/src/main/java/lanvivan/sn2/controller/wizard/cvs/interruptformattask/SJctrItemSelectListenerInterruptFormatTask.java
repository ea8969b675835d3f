/*
 * Reacts to item selection by asking the event source to build the interrupt-format sub-wizard
 * through a MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerInterruptFormatTask implements SJctrItemSelectListener {
	public void selectChanged(SJctrItemSelectEvent<?> e) {
		
		// Deselection events do nothing.
		if(!e.isSelect()){
			return ; 
		}
		
		ArrayList<Object> param = new ArrayList<Object>();
		// The only parameter is the sub-wizard class to construct.
		param.add(SJctrInterruptFormatTaskSubWizard.class);

		e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
