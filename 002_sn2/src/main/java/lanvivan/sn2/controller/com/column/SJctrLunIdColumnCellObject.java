/*
 * Returns icon ID 4120 for every LUN ID cell, whatever the data list holds.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

public class SJctrLunIdColumnCellObject extends SJctrColumnCellObjectForIcon
{
  public int getIconID(List<?> dataList)
  {
    return 4120;
  }
}
