/*
 * Turns a selection event into a request to build the CLPR edit step. When an item becomes
 * selected, the event's source model fires MAKE_EDIT_CLPR, and deselection is ignored.
 */
package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC;

/**
 * This class is the implements of EditCLPR Listener
 *      
 */
public class SJctrEditClprListener implements SJctrItemSelectListener {

	public SJctrEditClprListener() {
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(final SJctrItemSelectEvent<?> event)	{
		// Deselection events return early, so the message fires only when an item becomes
		// selected.
		if (! event.isSelect()) {
			return;
		}
		SJctrDataObjectModel<?> dataModel = event.getSource();
		dataModel.fireMessageEvent(SJctrVirtualPartitionManagerDC.
				VPM_NOTIFY_STATE.MAKE_EDIT_CLPR);
	}
}
