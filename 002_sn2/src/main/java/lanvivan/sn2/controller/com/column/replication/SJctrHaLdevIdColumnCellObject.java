package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Returns icon 4159 when the first list element is a non-null SJmoReplicationPairVolInfo, else
 * 12294; the list itself is not checked, so a null or empty list throws.
 */
public class SJctrHaLdevIdColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {

        SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo)dataList.get(0);

        int icon = 12294;       // none

        if (pairInfo != null) {
            icon = 4159;
        }

        return icon;
    }

}
