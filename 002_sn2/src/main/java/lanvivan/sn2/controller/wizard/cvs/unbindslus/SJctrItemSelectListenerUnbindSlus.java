package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * When SLU unbind is operated, it is an event listener that occurs when the selection state of the item is changed.
 *
 */
public class SJctrItemSelectListenerUnbindSlus implements SJctrItemSelectListener,SJctrCVSMacro	{

	 /**
	 * Selecting the state of the item with the changes, called when the selection state is ON is changed from OFF.
	 *
	 * @param event event object of the item whose selection state has changed
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		boolean bSelect = event.isSelect();

		// Only the OFF to ON transition opens the sub wizard; deselecting an item does nothing.
		if (bSelect) {

			List<Object> transInfoList = new ArrayList<Object>();
			SJctrDataController dc = event.getSource().getDataController();
			// The table must be registered under "COM_TABLE" in the same data controller as the
			// event source.
			SJctrTableDataModel table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			// Without the table there are no selected rows to hand to the sub wizard, so the
			// selection is rejected with an exception.
			if (table == null ) {
				dc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
				SJctrError err = new SJctrError(30, 22, 107001);
  		      	SJcException exp = err.createException();
  		      	throw exp;
			}

			// The empty list created above is replaced by the table's current selection.
			transInfoList = table.getSelectedRowData();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			// The sub wizard reads the selected rows under this key.
			paramMap.put("KEY_SELECT_UNBIND_LDEV", transInfoList);

			//Open the unbind sub wizard
			SJctrDataObjectModel<?> dataModel = event.getSource();
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrUnbindSlusSubWizard.class);
			param.add(paramMap);
			// The parameter order is fixed: the wizard class first, then the parameter map.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
