/*
 * Icon cell for the license status column; it casts the first data element to SJmoPPKget1PPInfo
 * and lets a static license utility method choose the icon ID.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

public class SJctrLicenseStatusColumnCellObject extends SJctrColumnCellObjectForIcon {
	
	/** ライセンス状態に応じたアイコンIDを返す */
	public int getIconID(List<?> dataList) {
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);
		return SJctrPPLicenseUtility.getLicenseStatusIconId(ppInfo);
	}
}
