/*
 * Builds the data that requests the host properties dialog when an HBA iSCSI name link is
 * followed. The row's primary key object is taken as the selected iSCSI name and passed in a map
 * under KEY_SELECTED_HOSTS.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

/**
 * HBA iSCSI名 リンクアクション
 * 
 * 
 */
public class SJctrHbaIscsiNameLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {

		ArrayList<Object> linkActionData = new ArrayList<Object>();

		// The column's primary key object for this row must be an SJmoIscsiName, or the cast
		// throws ClassCastException.
		SJmoIscsiName iscsiName = (SJmoIscsiName) this.getColumn().getPrimaryKeyObject(rowData);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>();
		iscsiNameList.add(iscsiName);
		param.put("KEY_SELECTED_HOSTS", iscsiNameList);

		// Three entries go in fixed order: the notify state, the dialog's data controller class,
		// then the parameter map.
		linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
		linkActionData.add(SJctrHostPropertiesDC.class);
		linkActionData.add(param);

		return linkActionData;
	}
}
