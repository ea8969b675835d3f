/*
 * Turns a selection on the COM_TABLE model of the event's controller into a MAKE_WIZARD message.
 * The message carries the sub wizard class and the selected iSCSI names.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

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

/**
 * Starts the delete login iSCSI names wizard for the selected rows.
 */
public class SJctrItemSelectListenerDeleteLoginIscsiNames implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		boolean bSelect = event.isSelect();
		// Deselection events are ignored.
		if (bSelect) {
			List<SJmoIscsiName> transInfoList = new ArrayList<SJmoIscsiName>();
			SJctrDataController dc = event.getSource().getDataController();
			SJctrTableDataModel table = 
					(SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			List<?> selectedList = table.getSelectedRowData();
			// Any row that is not an SJmoIscsiName aborts with an exception before anything is
			// sent. An empty selection passes this check and is rejected later by the sub wizard's
			// size check.
			for (Object iscsiName : selectedList) {
				if (!(iscsiName instanceof SJmoIscsiName)) {
					SJctrUserController uc = dc.getOwner();
					uc.getLogUty().putlog("selectChanged", "It is contained except iSCSI.");
					SJctrError err = new SJctrError(
							12,
							22,
							206220);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			
			// The check above makes this unchecked cast hold for every element.
			transInfoList = (List<SJmoIscsiName>) selectedList;
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_ISCSI_NAMES", transInfoList);
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The parameter list holds the sub wizard class first and the parameter map second.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrDeleteLoginIscsiNamesSubWizard.class);
			param.add(paramMap);

			dataModel.fireMessageEvent(SJctrDataController
					.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
