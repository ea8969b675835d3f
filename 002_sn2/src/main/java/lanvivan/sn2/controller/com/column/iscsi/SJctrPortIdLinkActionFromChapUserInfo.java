/*
 * Link action for a port cell in a CHAP user list. It builds the parameters for a MOVE_LISTVIEW
 * notification that opens the iSCSI targets view of the row's port.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.iscsitargets.SJctrPortIscsiTargetsDC;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

@SuppressWarnings("serial")
public class SJctrPortIdLinkActionFromChapUserInfo extends SJctrColumnLinkAction {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumnLinkAction#doLinkAction(java.util.Map)
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		ArrayList<Object> param = new ArrayList<Object>();

		Object primaryKey = getColumn().getPrimaryKeyObject(rowData);
		// -1 is sent when the primary key is not an SJmoChapUserInfo, and this includes null,
		// because instanceof is false for null.
		Short port = (short)-1;
		if (primaryKey instanceof SJmoChapUserInfo) {
			port = ((SJmoChapUserInfo)primaryKey).getSPort();
		}
		// The list holds three entries in fixed order: the notify state, the data controller
		// class, then the port.
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrPortIscsiTargetsDC.class);
		param.add(port);

		return param;
	}

}
