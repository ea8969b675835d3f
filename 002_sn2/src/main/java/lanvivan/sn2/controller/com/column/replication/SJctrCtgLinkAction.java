/*
 * Handles activation of a CTG link by returning a three-entry list: the MAKE_DIALOG_EX notify
 * state, the SJctrCTGPropertiesDC class and a parameter map. The map's "KEY_SELECTED_CTG" entry
 * holds the clicked row's SJctrCTGInfo in a list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.local.ctgproperties.SJctrCTGPropertiesDC;

public class SJctrCtgLinkAction extends SJctrColumnLinkAction{

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		ArrayList<Object> linkActionData = new ArrayList<Object>();
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// The row's primary key object must be an SJctrCTGInfo. The selected list always ends up
		// with exactly one element, even if that object is null.
		SJctrCTGInfo ctgInfo = (SJctrCTGInfo)getColumn().getPrimaryKeyObject(rowData);
		List<SJctrCTGInfo> selectctgList = new ArrayList<SJctrCTGInfo>();
		selectctgList.add(ctgInfo);
		param.put("KEY_SELECTED_CTG", selectctgList);

		linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);

		linkActionData.add(SJctrCTGPropertiesDC.class);
		linkActionData.add(param);

		return linkActionData;
	}

}
