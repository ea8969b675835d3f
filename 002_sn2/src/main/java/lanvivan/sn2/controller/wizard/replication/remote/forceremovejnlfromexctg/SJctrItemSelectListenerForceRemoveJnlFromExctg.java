/*
 * Handles a selection in a journal table by checking the selected rows and then asking the data
 * controller to open the force-remove sub-wizard for them. Deselect events are ignored. When the
 * table model is missing, nothing is selected, or isExctgValid rejects the selection, the method
 * logs and throws an SJcException built from SJctrError. Otherwise it sorts the rows and fires a
 * MAKE_WIZARD message that carries the sub-wizard class and a map of the selected journals.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerForceRemoveJnlFromExctg implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only selection events do any work; a deselect returns without logging or raising an
		// error.
		if (!event.isSelect()) {
			return;
		}

		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();

		// The table is looked up on the event source's data controller under the key "COM_TABLE".
		// A missing model is treated as an error, not as a no-op.
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		if (null == table) {
			/* table is null. */
			uc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");

			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		List<?> selectedJournalsList = table.getSelectedRowData();
		// A null selection and an empty selection raise the same error code as a missing table.
		if (null == selectedJournalsList || 0 == selectedJournalsList.size()) {
			/* no journal selected */
			uc.getLogUty().putlog("selectChanged", "Selected Journal table data is invalid.");

			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Check that the EXCTG of the selected journals is valid
		boolean exctgValid = SJctrRemoteReplicationUtility.isExctgValid((List) selectedJournalsList);
		if (!exctgValid) {
			/* selected EXCTG is invalid */
			dc.getLogUty().putlog("checkConstructData", "Selected journal is EXCTG invalid.");
			SJctrError err = new SJctrError(210,
					22, 206126);
			SJcException exp = err.createException();
			throw exp;
		}

		List<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// The returned row list is sorted in place by natural ordering, so its elements must be
		// Comparable. The sorted list is the one put into the map.
		Collections.sort((List) selectedJournalsList);
		paramMap.put("KEY_SELECTED_JOURNAL", selectedJournalsList);
		// The payload is a two-element list, with the sub-wizard class at index 0 and the
		// parameter map at index 1, so the order of these adds is fixed.
		param.add(SJctrForceRemoveJnlFromExctgSubWizard.class);
		param.add(paramMap);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
				param);
	}

}
