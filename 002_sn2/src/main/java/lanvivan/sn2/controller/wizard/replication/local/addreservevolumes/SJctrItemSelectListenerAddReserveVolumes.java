/*
 * Opens the add-reserve-volumes wizard when an item is selected, by sending a MAKE_WIZARD message
 * whose single parameter is the sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerAddReserveVolumes implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Deselection sends no message, so only a select opens the wizard.
		if ( event.isSelect() ) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrAddReserveVolumesSubWizard.class);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
