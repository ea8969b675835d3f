/*
 * Link action for a subsystem row. It reads the subsystem ID from the row's primary-key object and
 * returns the parameters MOVE_LISTVIEW, the path-groups controller class and that ID, so the list
 * view moves to the subsystem's path groups.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpsDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

/**
 * SubSystemNameをクリックしたときに実行されるクラス
 *
 */
public class SJctrExsSystemPathGrpsLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		List<Object> param = new ArrayList<Object>();

		Object obj = getColumn().getPrimaryKeyObject(rowData);

		// Stays -1 and is still sent when the key object is not an SJmoExdSubsystemInfo.
		int subSystemId = -1;
		if(obj instanceof SJmoExdSubsystemInfo){
			SJmoExdSubsystemInfo exdSubsystemInfo = (SJmoExdSubsystemInfo)obj;
			EXDSubsystem exdSubsystem = exdSubsystemInfo.getRmiExdSubsystemInfo();
			subSystemId = exdSubsystem.getId();
		}

		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrExsSystemPathGrpsDC.class);
		param.add(Integer.valueOf(subSystemId));
		return param;
	}

}
