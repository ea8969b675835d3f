/*
 * Listens for item selection and reacts only when an item becomes selected, not deselected. On
 * selection it asks the event source to fire a MAKE_WIZARD message whose only parameter is the
 * SJctrEditRemoteReplicaOptsSubWizard class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerEditRemoteReplicaOpts implements
		SJctrItemSelectListener {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// A deselection returns here, so clearing a selection never opens the wizard.
		if (!event.isSelect()) {
			return;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		// The sub-wizard class is the only element of the message parameter list.
		param.add(SJctrEditRemoteReplicaOptsSubWizard.class);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
