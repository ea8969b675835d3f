/*
 * On selection, asks the data controller to build SJctrCreatePairsSubWizard, tagged
 * "CREATE_TC_PAIR".
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * TCペア作成のアイテム選択時のリスナ。
 * 
 *
 */
public class SJctrItemSelectListenerCreatePairs
		implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection does nothing. The payload is positional: index 0 is the wizard class, and
		// index 1 is a map whose KEY_SELECTED_REMOTE_REPLICATION entry is a one-element list
		// holding the tag.
		if (event.isSelect()) {
			
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap
					= new HashMap<String, List<?>>();
			ArrayList<Object> pairInfo = new ArrayList<Object>(1);
			pairInfo.add("CREATE_TC_PAIR");
			paramMap.put("KEY_SELECTED_REMOTE_REPLICATION", pairInfo);
			
			param.add(SJctrCreatePairsSubWizard.class);
			param.add(paramMap);
			
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
			}
	}
}
