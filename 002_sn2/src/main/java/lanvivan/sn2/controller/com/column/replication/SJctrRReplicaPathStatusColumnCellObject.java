/*
 * Gives the icon for a remote path status cell by passing the RCU info in the first list element
 * to SJctrRemoteReplicationUtility, which returns the path status icon ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrRReplicaPathStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoRemoteReplicationRCUInfo rCUInfo = (SJmoRemoteReplicationRCUInfo) dataList.get(0);
        return SJctrRemoteReplicationUtility.getPathStatusIconId(rCUInfo);
    }

}
