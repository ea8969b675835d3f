/*
 * On selection, asks the data controller to build SJctrCreateURPairsSubWizard, tagged
 * "CREATE_UR_PAIR".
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
 * <p>
 * UR作成のアイテム選択時のリスナ.
 * </p>
 * 
 *
 */
public class SJctrItemSelectListenerCreateURPairs
		implements SJctrItemSelectListener {

	/** {@inheritDoc} */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only a selection fires MAKE_WIZARD. The payload list carries the wizard class at index 0
		// and, at index 1, a map whose KEY_SELECTED_REMOTE_REPLICATION entry is a one-element list
		// holding the tag.
		if (event.isSelect()) {

			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			ArrayList<Object> pairInfo = new ArrayList<Object>(1);
			pairInfo.add("CREATE_UR_PAIR");
			paramMap.put("KEY_SELECTED_REMOTE_REPLICATION", pairInfo);

			param.add(SJctrCreateURPairsSubWizard.class);
			param.add(paramMap);

			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
