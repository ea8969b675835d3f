/*
 * Gives an icon ID for a remote replication CU cell that depends only on whether the first list
 * element is null.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

public class SJctrRReplicaModelSNoColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoRemoteReplicationCUInfo cUInfo = (SJmoRemoteReplicationCUInfo) dataList.get(0);
        // 12294 is used when the first element is null, and 4152 when CU info is present.
        int icon = 12294;
        if (cUInfo != null) {
            icon = 4152;
        }
        return icon;
    }

}
