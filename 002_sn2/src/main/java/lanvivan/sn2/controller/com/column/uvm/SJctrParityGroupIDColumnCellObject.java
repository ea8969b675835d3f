/*
 * Icon cell object for parity group ID columns that returns the same fixed icon ID, 4107, for
 * every row, whatever the data list holds.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrParityGroupIDColumnCellObject extends SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> dataList) {
        return 4107;
    }
}
