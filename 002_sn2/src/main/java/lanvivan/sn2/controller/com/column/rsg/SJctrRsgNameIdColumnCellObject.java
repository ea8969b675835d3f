package lanvivan.sn2.controller.com.column.rsg;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

/**
 * 
 * Resource Group Name column icon cell object(Resource Group wizard)
 *
 */
public class SJctrRsgNameIdColumnCellObject
    extends
    SJctrColumnCellObjectForIcon
{
    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon#getIconID(java.util.List)
     */
    @Override
    public int getIconID(List<?> dataList)
    {
        // Same icon for every row; the data list is not read.
        int icon = 4149;
        return icon;
    }
}
