/*
 * Gives the icon for a TrueCopy pair status cell by passing the pair in the first list element to
 * SJctrRemoteReplicationUtility, which returns the status icon ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrRReplicaStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
        return SJctrRemoteReplicationUtility.getTcPairStatusIconId(pairInfo);
    }

}
