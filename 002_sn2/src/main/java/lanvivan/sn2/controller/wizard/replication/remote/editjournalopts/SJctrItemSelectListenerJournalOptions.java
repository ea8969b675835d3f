/*
 * When a row in the journal table becomes selected, this listener checks the selection held by the
 * data controller's COM_TABLE model. It throws an SJcException built from an SJctrError if the
 * model is missing, the selection is empty, or the selected journals are of mixed types. Otherwise
 * it asks the event source to build the journal-options sub-wizard, passing the selected rows
 * under KEY_SELECTED_JOURNAL. Deselection events are ignored.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.util.ArrayList;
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

public class SJctrItemSelectListenerJournalOptions implements SJctrItemSelectListener {

	public SJctrItemSelectListenerJournalOptions() {
		
	}

	public void selectChanged(SJctrItemSelectEvent<?> event) {
		
		// Only selection events do anything, so unchecking a row leaves the wizard untouched.
		if (event.isSelect()) { 
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			
			SJctrTableDataModel selectedTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			if(null == selectedTable){
				uc.getLogUty().putlog("selectChanged","SJctrTableDataModel is null.");
				SJctrError err = new SJctrError(
						210,
						22,
						107001
				);
				SJcException exp = err.createException();
				throw exp;
			}
			
			List<?> selectedList = selectedTable.getSelectedRowData();
			// A null selection and an empty selection both get the same error codes as a missing
			// table model.
			if(null == selectedList || selectedList.size() == 0){
				uc.getLogUty().putlog("selectChanged","Selected Journal table data is invalid.");
				SJctrError err = new SJctrError(
						210,
						22,
						107001
				);
				SJcException exp = err.createException();
				throw exp;				
			}
			
			// ジャーナルタイプが同じかどうか判断
			int jnlType = SJctrRemoteReplicationUtility.checkJournalType((List)selectedList);
			// A return of -1 is the only value rejected here, and it gets its own code, 206012;
			// any other journal type lets the wizard open.
			if(jnlType == -1){// 混在
				dc.getLogUty().putlog("selectChanged", "Journal type is mixed.");
				SJctrError err = new SJctrError(
						210,
						22,
						206012
				);
				SJcException exp = err.createException();
				throw exp;				
			}
			
			// WizardのData Contextに追加
			Map<String, List<?>> selectedMap = new HashMap<String, List<?>>();  
			selectedMap.put("KEY_SELECTED_JOURNAL", selectedList);
			// The message parameter is an ordered list: the sub-wizard class first, then the map
			// of initial data for its data context.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrEditJournalOptsSubWizard.class);
			param.add(selectedMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD , param);

		}
	}
}
