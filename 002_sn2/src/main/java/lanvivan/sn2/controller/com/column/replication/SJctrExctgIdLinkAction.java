/*
 * Link action for an EXCTG ID cell that asks for the EXCTG properties dialog for the clicked row.
 * doLinkAction returns a three-element list in fixed order: the notify state MAKE_DIALOG_EX, the
 * dialog controller class SJctrEXCtgPropsDC, and a parameter map.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.remote.exctgprops.SJctrEXCtgPropsDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrExctgIdLinkAction extends SJctrColumnLinkAction {

	public SJctrExctgIdLinkAction() {
		super();
	}

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		ArrayList<Object> linkActionData = new ArrayList<Object>();
		Map<String, List<?>> param = new HashMap<String, List<?>>();

		SJmoUniversalReplicatorEXCTG exCtgInfo = (SJmoUniversalReplicatorEXCTG)getColumn().getPrimaryKeyObject(rowData);
		// The row's EXCTG object is wrapped in a one-element list under KEY_SELECTED_EXCTG because
		// the map holds lists; a null primary key object is added as a null element.
		List<SJmoUniversalReplicatorEXCTG> selectctgList = new ArrayList<SJmoUniversalReplicatorEXCTG>();
		selectctgList.add(exCtgInfo);
		param.put("KEY_SELECTED_EXCTG", selectctgList);

		linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
		linkActionData.add(SJctrEXCtgPropsDC.class);
		linkActionData.add(param);
		return linkActionData;
	}

}
