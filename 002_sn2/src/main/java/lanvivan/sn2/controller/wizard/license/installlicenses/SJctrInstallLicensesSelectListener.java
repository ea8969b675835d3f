/*
 * Opens the license installation sub-wizard when an item is selected: it fires a MAKE_WIZARD
 * message from the event source, carrying a list that holds the sub-wizard class followed by an
 * empty parameter map.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ライセンスの導入サブウィザードを起動するアクションリスナ
 */
public class SJctrInstallLicensesSelectListener  implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrInstallLicensesSubWizard.class);
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		param.add(paramMap);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
