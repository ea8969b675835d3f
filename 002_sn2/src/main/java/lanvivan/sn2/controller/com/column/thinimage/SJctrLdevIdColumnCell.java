/*
 * Chooses the icon of an LDEV ID cell: 4110 when the first data element is non-null and 12294 when
 * it is null; an empty list throws.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrLdevIdColumnCell extends SJctrColumnCellObjectForIcon
{
	@Override
	public int getIconID(List<?> dataList)
	{
		Object pairInfo = dataList.get(0);

		int icon = 12294;
		if( pairInfo != null)
		{
			icon = 4110;
		}

		return icon;
	}
}
