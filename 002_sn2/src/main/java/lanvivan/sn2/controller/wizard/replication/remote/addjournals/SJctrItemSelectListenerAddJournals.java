package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

/**
 * Listener for ListBox of Wizard - Remote Replication - Add Journals
 *
 */
public class SJctrItemSelectListenerAddJournals implements
		SJctrItemSelectListener {

	/**
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events are ignored; only a selection starts the wizard.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();

			// get the top table(COM_TABLE) data model
			SJctrTableDataModel selectedTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			if (selectedTable == null) {
				// top table(COM_TABLE) data model is null
				dc.getLogUty().putlog("selectChanged", "Top table data model is null.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}

			// get the selected row of the top table and check it
			List<?> selectedList = selectedTable.getSelectedRowData();
			// Exactly one row must be selected, because the wizard works on a single EXCTG taken
			// from index 0.
			if (selectedList == null || selectedList.size() != 1) {
				// selectedList is invalid
				dc.getLogUty().putlog("selectChanged", "selectedList is invalid.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
			}
			SJmoUniversalReplicatorEXCTG exctg = (SJmoUniversalReplicatorEXCTG)selectedList.get(0);

			// An EXCTG whose attribute does not allow adding is refused before the journal count
			// is checked.
			boolean exctgAttri = SJctrRemoteReplicationUtility.isAddExctgAttribute(exctg);
			if (!exctgAttri) {
				// The attribute of selected EXCTG is incorrect.
				dc.getLogUty().putlog("selectChanged", "The attribute of selected EXCTG is incorrect.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206127);
			}

			// selected EXCTG already has the max number of journals
			if (exctg.getJnlGrpList().size() >= 16) {
				dc.getLogUty().putlog("selectChanged", "selected EXCTG has max journals");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206131);
			}

			// Make Wizard Parameter:selectedList will pass to next page;
			Map<String, List<?>> selectedMap = new HashMap<String, List<?>>();
			// The whole one-row list is passed, not the EXCTG alone, under the key the next page
			// reads.
			selectedMap.put("KEY_SELECTED_EXCTG", selectedList);

			// Set Registry param
			ArrayList<Object> param = new ArrayList<Object>();
			// The order matters: the sub wizard class comes first, then the parameter map.
			param.add(SJctrAddJournalsSubWizard.class);
			param.add(selectedMap);

			// fire message to invokeWizard();
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
