/*
 * Gives an icon ID for a replication pair LDEV cell that depends only on whether the first list
 * element is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

public class SJctrRReplicaLdevIdColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo) dataList.get(0);
        // 12294 is used when the first element is null, and 4151 when a pair object is present.
        int    icon =  12294;
        if (pairInfo != null) {
            icon =  4151;
        }
        return icon;
    }
}
