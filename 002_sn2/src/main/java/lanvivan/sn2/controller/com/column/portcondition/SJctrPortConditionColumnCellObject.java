/*
 * Builds the port condition cell object. createCellObject stores the column's display text under
 * "label" and an icon ID under "COM_ICON", both computed from the same data list. The icon comes
 * from SJctrPortUtility.getPortConditionlIcon, given the resource flag and the port LED status.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;

/** ポートコンディションのカラムのセルオブジェクト
 * ラベルとポート状態のアイコンを設定する
 * SJctrColumnCellObjectForIcon を継承
 *
 */
public class SJctrPortConditionColumnCellObject extends SJctrColumnCellObjectForIcon {

	@Override
	public Object createCellObject(List<?> dataList) {

		SJctrColumn col = getColumn();
		SJctrDataObject cellObject = new SJctrDataObject();
		// The label comes from the owning column, so that column's display rules apply to dataList
		// unchanged.
		String label = col.toDispString(dataList);
		cellObject.setData("label", label);

		int icon = getIconID(dataList);
		cellObject.setData("COM_ICON", icon);

		return cellObject;
	}
	@Override
	public int getIconID(List<?> dataList) {

		// 0 is returned, and a warning logged, unless the list is exactly a Boolean resource flag
		// followed by an SJctrDKCKgetPortLEDStatusInfo, in that order.
		int iconID = 0;
		if(dataList != null && dataList.size() == 2) {
			// 0番目にresourceフラグ，1番目にポートLED状態が格納されている
			Object obj1 = dataList.get(0);
			Object obj2 = dataList.get(1);

			if(obj1 instanceof Boolean && obj2 instanceof SJctrDKCKgetPortLEDStatusInfo) {
				boolean resourceFlg = (Boolean)obj1;
				SJctrDKCKgetPortLEDStatusInfo portLEDStatusInfo =(SJctrDKCKgetPortLEDStatusInfo)obj2;
				iconID = SJctrPortUtility.getPortConditionlIcon(portLEDStatusInfo, resourceFlg);

			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getIconID", "dataList is class error");
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getIconID", "dataList is null or size error");
		}

		return iconID;

	}

}
