/*
 * Opens the host properties dialog from a table selection. On a select event it reads the selected
 * rows of the source controller's COM_TABLE model and requires the first row to be an iSCSI name.
 * It then fires a MAKE_DIALOG_EX message that carries SJctrHostPropertiesDC together with the
 * selection, keyed under that controller's KEY_SELECTED_ISCSI_NAME.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrItemSelectListenerHostProperties implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		boolean bSelect = event.isSelect();
		// Deselect events do nothing.
		if (bSelect) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			SJctrTableDataModel table;
			List<?> selectedList;
				table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
				selectedList = table.getSelectedRowData();

				// Only the first selected row's type is checked; a first row that is not an iSCSI
				// name raises error 206220 and opens no dialog.
				if (!(selectedList.get(0) instanceof SJmoIscsiName)) {
					uc.getLogUty().putlog("selectChanged", "It can not be executed in the selected list.");
					SJctrError err = new SJctrError(
							12, 22, 206220);
					SJcException exp = err.createException();
					throw exp;
				}

				Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
				// The map key is the one SJctrHostPropertiesDC reads in checkStartData and
				// checkConstructData, and param carries the dialog controller class followed by
				// this map.
				paramMap.put(SJctrHostPropertiesDC.KEY_SELECTED_ISCSI_NAME, selectedList);
				SJctrDataObjectModel<?> dataModel = event.getSource();
				ArrayList<Object> param = new ArrayList<Object>();
				param.add(SJctrHostPropertiesDC.class);
				param.add(paramMap);
				dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}

}
