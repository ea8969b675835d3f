/*
 * On every selection change, whether or not anything is selected, fires a MAKE_WIZARD message from
 * the event source asking for the TI pair creation sub-wizard with an empty parameter map.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCreateTIPairs implements
		SJctrItemSelectListener {
	@Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

		ArrayList<Object> param = new ArrayList<Object>();
		param.add( SJctrCreateTIPairsSubWizard.class);

		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// The message parameter is a two-element list: the sub-wizard class first, then the
		// parameter map.
		param.add(paramMap);
		// 親ウィンドウへイベント発行
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

	}

}
