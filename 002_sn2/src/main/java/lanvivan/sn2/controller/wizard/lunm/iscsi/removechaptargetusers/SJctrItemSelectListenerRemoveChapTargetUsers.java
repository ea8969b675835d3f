/*
 * Turns a selection event into a request to open the remove-CHAP-target-users sub-wizard. On a
 * select, it reads the selected rows of the "COM_TABLE" table owned by the event source's data
 * controller and puts them in a map under "KEY_SELECTED_ISCSI_TARGETS". It then fires MAKE_WIZARD
 * on the source model with a two-element list: the sub-wizard class first, then that map.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

@SuppressWarnings("rawtypes")
public class SJctrItemSelectListenerRemoveChapTargetUsers implements SJctrItemSelectListener {

	@SuppressWarnings("unchecked")
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Select
		boolean bSelect = event.isSelect();
		// A deselection does nothing, so only a select opens the wizard.
		if (bSelect) {
			// Request selected iSCSI target information
			List<SJmoIscsiTargetInfo> transInfoList = new ArrayList<SJmoIscsiTargetInfo>();
			SJctrDataController dc = event.getSource().getDataController();
			dc.getOwner();
			SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
			List selectedList = table.getSelectedRowData();
			// The rows are cast unchecked, so each selected row must be an SJmoIscsiTargetInfo.
			transInfoList = (List<SJmoIscsiTargetInfo>) selectedList;

			// Data setting
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_ISCSI_TARGETS", transInfoList);
			SJctrDataObjectModel<?> dataModel = event.getSource();

			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrRemoveChapTargetUsersSubWizard.class);
			param.add(paramMap);

			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}

	}

}
