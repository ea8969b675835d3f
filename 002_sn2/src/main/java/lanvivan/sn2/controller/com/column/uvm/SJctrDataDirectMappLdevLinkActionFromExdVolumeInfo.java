/*
 * Opens the LDEV properties dialog for the LDEV that a data direct mapping row points to. It asks
 * the owning column for the row's volume and for the mapped LDEV that getNeedModelData stored. It
 * returns a three-part request: the make-dialog state, the dialog controller class and a parameter
 * map holding that LDEV.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDataDirectMappLdevLinkActionFromExdVolumeInfo extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		// The cast succeeds only when this action is attached to the data direct mapping column.
		SJctrDataDirectMappLdevColumnFromExdVolumeInfo column =
				(SJctrDataDirectMappLdevColumnFromExdVolumeInfo)getColumn();
		SJmoExdVolumeInfo primaryKeyObj = (SJmoExdVolumeInfo)column.getPrimaryKeyObject(rowData);
		SJmoLdevIndex ddmLdev = column.getDMLdev(primaryKeyObj);
		ArrayList<Object> linkActionData = null;
		// Rows whose volume has no stored mapping return null and no dialog request.
		if (ddmLdev != null) {
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
			ldevList.add(ddmLdev);
			// Selection is passed as a one-element list under the key the dialog reads.
			param.put("KEY_SEL_LDEV_INDEX", ldevList);

			linkActionData = new ArrayList<Object>();
			// The element order is state, dialog class, parameters.
			linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
			linkActionData.add(SJctrLdevPropertiesDC.class);
			linkActionData.add( param );
		}
		return linkActionData;
	}
}
