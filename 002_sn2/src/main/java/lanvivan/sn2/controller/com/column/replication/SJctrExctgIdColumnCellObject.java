/*
 * Chooses the icon ID for an EXCTG ID cell according to whether the row carries an EXCTG object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrExctgIdColumnCellObject extends SJctrColumnCellObjectForIcon {

	public SJctrExctgIdColumnCellObject() {
		super();
	}

	@Override
	public int getIconID(List<?> dataList) {
		SJmoUniversalReplicatorEXCTG exctgInfo = (SJmoUniversalReplicatorEXCTG)dataList.get(0);
		// 12294 is returned when the first element is null, and any non-null EXCTG object gets
		// 4150.
		int icon = 12294;
		if(exctgInfo != null){
			icon = 4150;
		}
		return icon;
	}

}
