package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Chooses a status icon for a cell. When the list's first element is a non-null SJctrHaCtgInfo,
 * SJctrHaUtility.getCtgStatusIconId decides the id; a null or empty list, or a null first element,
 * gives 16431.
 */
public class SJctrHaCtgStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {

        int icon = 16431; // none

        if (dataList != null && dataList.size() != 0) {
            SJctrHaCtgInfo ctgInfo = (SJctrHaCtgInfo)dataList.get(0);
            if (ctgInfo != null) {
                icon = SJctrHaUtility.getCtgStatusIconId(ctgInfo);
            }

        }

        return icon;
    }
}
