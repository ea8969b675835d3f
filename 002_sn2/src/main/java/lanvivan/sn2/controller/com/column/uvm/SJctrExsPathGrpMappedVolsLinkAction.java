/*
 * Link action for a path-group row. It takes the row's primary-key object and builds a parameter
 * list that tells the data controller to move the list view to the mapped-volumes view for that
 * path group. The list order is: notify state, target controller class, subsystem ID, path group
 * ID.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * ExsPathGroupペインのPathGroupIDをクリックしたときに実行されるクラス。
 *
 */
public class SJctrExsPathGrpMappedVolsLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		List<Object> param = new ArrayList<Object>();

		Object obj = getColumn().getPrimaryKeyObject(rowData);

		// Both IDs stay -1 and are still sent when the key object is not an SJmoExdPathGroupInfo.
		Integer subSystemId = -1;
		Integer pathGroupId = -1;
		if(obj instanceof SJmoExdPathGroupInfo){
			SJmoExdPathGroupInfo pathGrp = (SJmoExdPathGroupInfo)obj;
			subSystemId = pathGrp.getRmiExdPathGroupInfo().referSubsystemID();
			pathGroupId = pathGrp.getRmiExdPathGroupInfo().getPathGroupID();
		}
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrExsPathGrpMappedVolsDC.class);
		param.add(subSystemId);
		param.add(pathGroupId);
		return param;
	}

}
