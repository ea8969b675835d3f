/*
 * Chooses a cell icon ID based only on whether the first element of dataList is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrLReplicaLdevIdColumnCellObject extends SJctrColumnCellObjectForIcon {
	
	@Override
	public int getIconID(List<?> dataList) {
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
		// The default is 12294, and it changes to 4122 only when the first element is non-null.
		int icon = 12294;
		if(pairInfo != null) {
			icon = 4122;
		}
		return icon;
	}
	
}
