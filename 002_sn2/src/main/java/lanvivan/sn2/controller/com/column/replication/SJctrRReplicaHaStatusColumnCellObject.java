/*
 * Gives the icon for an HA pair status cell by passing the pair in the first list element to
 * SJctrHaUtility, which returns the status icon ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrRReplicaHaStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo) dataList.get(0);
        return SJctrHaUtility.getPairStatusIconId(pairInfo);
    }

}
