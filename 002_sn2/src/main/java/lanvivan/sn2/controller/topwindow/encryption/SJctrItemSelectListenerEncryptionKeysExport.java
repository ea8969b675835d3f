/*
 * On selection only, fires the generic MAKE_EXPORT notification from the selected item's model and
 * passes the controller's table model as the data to export.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerEncryptionKeysExport
		implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if( !event.isSelect() ) {return; }

		SJctrDataObjectModel<?> dataModel = event.getSource();
		SJctrDataController dc = dataModel.getDataController();

		// Looks up the model registered as "COM_TABLE" on the same data controller. That table
		// model becomes the single parameter, while the event itself fires on the select model.
		SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

		ArrayList<Object> param = new ArrayList<>();
		param.add(tableDataModel);

		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);

	}

}
