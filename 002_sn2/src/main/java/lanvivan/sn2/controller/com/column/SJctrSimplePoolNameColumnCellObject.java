/*
 * Gives every pool name cell the same icon, ID 4112, whatever row data is passed.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * プール名表示列のCellObject。
 *
 */
public class SJctrSimplePoolNameColumnCellObject extends
        SJctrColumnCellObjectForIcon {
    @Override
    public int getIconID(List<?> dataList) {
        int iRtn = 4112;
        return iRtn;
    }
}
