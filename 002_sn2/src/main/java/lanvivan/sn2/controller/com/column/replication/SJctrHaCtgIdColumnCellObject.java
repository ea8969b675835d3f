package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Chooses the icon for a cell from the first list element: 4150 when that element is a non-null
 * SJctrHaCtgInfo, and otherwise 12294, which includes a null or empty list.
 */
public class SJctrHaCtgIdColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {

        int icon = 12294; // none

        if (dataList != null && dataList.size() != 0) {
            SJctrHaCtgInfo ctgInfo = (SJctrHaCtgInfo)dataList.get(0);
            if (ctgInfo != null) {
                icon = 4150;
            }
        }
        
        return icon;
    }
}
