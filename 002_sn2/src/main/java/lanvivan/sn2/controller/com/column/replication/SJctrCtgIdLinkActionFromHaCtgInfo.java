/*
 * Handles activation of a CTG ID link on an SJctrHaCtgInfo row by returning instructions to open
 * the SJctrHaCtgPropsDC dialog. The result holds, in order, the MAKE_DIALOG_EX notify state, the
 * dialog controller class and a parameter map. That map's "KEY_SELECTED_CTG" entry is a list
 * holding the clicked row's object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.remote.hactgprops.SJctrHaCtgPropsDC;

public class SJctrCtgIdLinkActionFromHaCtgInfo extends SJctrColumnLinkAction{

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {

		ArrayList<Object> linkActionData = new ArrayList<Object>();
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// The selection is the clicked row's primary key object, wrapped in a one-element list.
		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)getColumn().getPrimaryKeyObject(rowData);
		List<SJctrHaCtgInfo> selectHaCtgList = new ArrayList<SJctrHaCtgInfo>();
		selectHaCtgList.add(haCtgInfo);
		param.put("KEY_SELECTED_CTG", selectHaCtgList);

		linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);

		linkActionData.add(SJctrHaCtgPropsDC.class);
		linkActionData.add(param);

		return linkActionData;
	}

}
