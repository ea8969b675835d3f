/*
 * RAID level column for parity group rows; it requests PG details and formats the row's
 * SJmoPgDetail with the LDEV utility's toRaidLevelDisplay.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrRaidLevelFromPgDetailColumn extends SJctrColumn
{
	public SJctrRaidLevelFromPgDetailColumn(String sClumnName)
	{
		super(sClumnName);
	}

	@Override
	public String getLabel()
	{
		// The label is a fixed English string rather than a guidance lookup, so it stays the same
		// whatever the guidance text is.
		return "RAID Level";
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetPgDetail.class);

		return list;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		SJmoPgDetail data = (SJmoPgDetail)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();


		return util.toRaidLevelDisplay(data);
	}

}
