/*
 * Turns a click on a drive cell into a navigation request. The row's primary key is read as drive
 * info, and the method returns a four-entry list that asks for a move to the list view of
 * SJctrDrivesPgIdDC, keyed by the drive's FB4 and PG values.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrDrivesPgIdDC;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/************************************************************************************************
 * <<クラス説明>>
 * ArrayGroup > Driveのリンクアクションを実現するクラス
 *
***********************************************************************************************/
public class SJctrDrivesLinkAction extends SJctrColumnLinkAction {
	
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		
		ArrayList<Object> param = new ArrayList<Object>();
		SJctrDriveInfo drive = (SJctrDriveInfo) this.getColumn().getPrimaryKeyObject(rowData);
		SJmoPdevDetail pdev = drive.getPdev();
		
		// Entry order is fixed: the notify state, then the target class, then FB4, then PG, each
		// number boxed as an Integer.
		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		
		param.add(SJctrDrivesPgIdDC.class);
		
		param.add(Integer.valueOf(pdev.getFB4()));
		param.add(Integer.valueOf(pdev.getPG()));
		
		return param;
	}
}
