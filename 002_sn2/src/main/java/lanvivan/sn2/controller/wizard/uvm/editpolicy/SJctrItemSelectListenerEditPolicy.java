/*
 * Reacts only to a selection, ignoring deselection, by asking the event's source to open the
 * edit-policy dialog through MAKE_DIALOG_EX, with the dialog controller class as the single
 * parameter.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerEditPolicy implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if(event.isSelect() == false) {
			return;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrEditPolicyDC.class);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}


}
