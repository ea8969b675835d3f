package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsTopTableModel;

/**
 *
 * Listener class to control item-selected events of the button to assign processor blade on journal lists.
 *
 */
public class SJctrItemSelectListenerAssignProcessorBlade implements SJctrItemSelectListener {

	/**
	 * Opens the wizard to assign processor blade for the selected journals.
	 * Throws an error if the top table is not available, no journal is selected or the journal types are mixed.
	 * @param event event to occur at button to assign processor blade on journal lists.
	 */
	@Override
	public  void selectChanged(SJctrItemSelectEvent<?> event)
	{
		/* item is selected */
		if (event.isSelect() == true) {
			SJctrDataController dc = event.getSource().getDataController();

			List<?> selectedJournalList = new ArrayList<>();

			/* Get selected journal data. */
			SJctrJournalsJnlsTopTableModel selectedTable = null;
			selectedTable = (SJctrJournalsJnlsTopTableModel)dc.getDataObjectModel("COM_TABLE");

			// Without the top table no selection can be read, so the wizard is not opened.
			if(selectedTable == null){
				dc.getLogUty().putlog("selectChanged", "Top table data model is null.");
				SJctrError err = new SJctrError(210,
														22,
														107001);
				SJcException exp = err.createException();
				throw exp;
			}
			selectedJournalList = selectedTable.getSelectedRowData();
			// An empty selection is rejected here so the wizard never starts with no journals.
			if (selectedJournalList.size() == 0) {
				dc.getLogUty().putlog("selectChanged", "selectedJournalList is invalid.");
				SJctrError err = new SJctrError(210,
						22,
						107001);
				SJcException exp = err.createException();
				throw exp;
			}

			/* Check that selected journals's type are same. */
			int jnlType = SJctrRemoteReplicationUtility.checkJournalType((List)selectedJournalList);
			// The check gives -1 when the selected journals differ in type; the wizard handles one
			// journal type at a time.
			if(jnlType == -1){
				dc.getLogUty().putlog("selectChanged", "Journal type is mixed.");
				SJctrError err = new SJctrError(210,
						22,
						206012);
				SJcException exp = err.createException();
				throw exp;
			}

			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			/* Sort the selected journal groups. */
			Collections.sort((List)selectedJournalList);
			paramMap.put("KEY_SELECTED_JOURNAL", selectedJournalList);

			// The message carries two items in order: the sub-wizard class first, then the
			// parameter map.
			param.add(SJctrAssignProcessorBladeSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
