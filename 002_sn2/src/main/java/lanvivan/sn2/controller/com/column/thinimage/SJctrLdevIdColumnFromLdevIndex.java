/*
 * Shows an LDEV ID from a volume index that subclasses take out of the row's first data element,
 * using the LDEV utility's format.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLdevIdColumnFromLdevIndex extends SJctrLdevIdFromLdevDetailColumn
{
	public SJctrLdevIdColumnFromLdevIndex(String key)
	{
		super(key);
	}

	@Override
	public String toDispString( List<?> dataList )
	{
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		// Stays "?:?:?" when the row data or the index from it is null.
		String ret = "?:?:?";;

		Object tableData = dataList.get(0);
		if(tableData != null)
		{
			SJmoLdevIndex index = getLdevIndex(tableData);

			if(index != null)
			{
				ret = util.toLdevDisplay(index);
			}
		}
		return ret;
	}

	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);
}
