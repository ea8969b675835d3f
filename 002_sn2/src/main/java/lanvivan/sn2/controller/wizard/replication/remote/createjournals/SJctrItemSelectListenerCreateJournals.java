/*
 * Starts the create-journals sub-wizard when an item becomes selected: on a select event, but not
 * a deselect, it fires a MAKE_WIZARD message from the event's source with the sub-wizard class as
 * its only parameter.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCreateJournals implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrCreateJournalsSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}

	}

}
