/*
 * Builds the cell for the error level column of the Alert tab: a data object carrying both the
 * column's display text and an icon chosen from the entry's error level.
 */
package lanvivan.sn2.controller.com.column.alert;

import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.alert.com.SJctrAlertUtility;

/**
 * SJctrErrorLevelColumnCellObject<br/>
 * 
 * Column data of the Level column of the Alert tab.
 *
 */
public class SJctrErrorLevelColumnCellObject extends SJctrColumnCellObjectForIcon {
	// Methods

	@Override
	public Object createCellObject(List<?> dataList){
		SJctrColumn col = getColumn();
		SJctrDataObject cellObject = new SJctrDataObject();

		// The label comes from the owning column, so it matches whatever that column's
		// toDispString renders.
		String label = col.toDispString(dataList);
		cellObject.setData("label", label);
		int icon = getIconID(dataList);
		// The icon id is obtained through getIconID, so a subclass overriding getIconID changes
		// the icon stored here too.
		cellObject.setData("COM_ICON", icon);

		return cellObject;
	}

	@Override
	public int getIconID(List<?> dataList) {
		DISKgetErrorLogInfoEx errorInfo = (DISKgetErrorLogInfoEx) dataList.get(0);
		// Uses the static getErrorLevelIcon, unlike the column classes that fetch the alert
		// utility from the table, so no table is needed to pick the icon.
		int iconId = SJctrAlertUtility.getErrorLevelIcon(errorInfo);
		return iconId;
	}

}
