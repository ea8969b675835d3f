/*
 * When a row selection is switched on, this listener reads the selected rows of the COM_TABLE
 * model owned by the event source's data controller. It then fires MAKE_WIZARD on the source so
 * that the assign sub-wizard is built with those rows. A missing table or an empty selection is
 * logged and raised as an SJcException, so no wizard message is sent in that case. Deselect events
 * do nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerAssignRcmdDevs implements SJctrItemSelectListener {
	

    @Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only select events act here; a deselect falls through without touching the table or
		// firing anything.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

			//validate for null
			SJctrTableDataModel mirrorsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");

			if (null == mirrorsTopTable) {
				uc.getLogUty().putlog("selectChanged", "TopTableModel is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			//validate for mirrors selected.
			List<?> selectedMirrorsList = new ArrayList<Object>();
			selectedMirrorsList = mirrorsTopTable.getSelectedRowData();

			if (null == selectedMirrorsList || 0 == selectedMirrorsList.size()) {
				uc.getLogUty().putlog("selectChanged","Selected mirros table data is invalid.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			//set parameter
			paramMap.put("KEY_SELECTED_MIRROR", selectedMirrorsList);
			// Builds the two-element parameter list: the sub-wizard class at index 0 and the map
			// holding the selected rows at index 1.
			param.add(SJctrAssignRCmdDevSubWizard.class);
			param.add(paramMap);

			//fire MAKE_WIZARD
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
