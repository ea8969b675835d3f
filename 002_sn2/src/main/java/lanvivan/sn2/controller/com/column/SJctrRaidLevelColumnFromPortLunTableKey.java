/*
 * RAID level column for LUN path rows keyed by SJctrPortLunTableKey. getNeedModelData builds an
 * SJmoLdevIndex from the row's port LUN detail and binary-searches the LDEV detail list for it.
 * The found detail, or null, goes to toDispString, which defers to the parent's formatting. No
 * HDP, snapshot or pool lookup adjusts the level, unlike in the parent.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRaidLevelColumnFromPortLunTableKey extends SJctrRaidLevelFromLdevDetailColumn
{
	public SJctrRaidLevelColumnFromPortLunTableKey(String sClumnName)
	{
		super(sClumnName);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		// Port LUN info is requested alongside LDEV details, though only the LDEV list is read
		// below.
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		List list = modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(portLuDetail.getSLDKC(), portLuDetail.getSCU(), portLuDetail.getSLDEV());
		// binarySearch relies on the LDEV list being sorted in the order that SJmoLdevIndex
		// compares by; in an unsorted list it can miss an LDEV that is present.
		int i = Collections.binarySearch(list, ldevIndex);
		SJmoLdevDetail ldevDetail = null;

		// When no LDEV matches, a null element is added, so toDispString receives null as its
		// first item and shows "?".
		if (i >= 0)
			ldevDetail = (SJmoLdevDetail)list.get(i);

		List<Object> alList = new ArrayList<Object>();
		alList.add(ldevDetail);

		return alList;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		// A row whose LDEV was not found (a null entry) shows "?".
		String ret = "?";
		if (dataList.get(0) != null)
			ret = super.toDispString(dataList);
		return ret;
	}
}
