/*
 * Gives the icon for a Universal Replicator pair status cell by passing the pair in the first list
 * element to SJctrRemoteReplicationUtility, which returns the status icon ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrRReplicaUrStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        return SJctrRemoteReplicationUtility.getUrPairStatusIconId(pairInfo);
    }

}
