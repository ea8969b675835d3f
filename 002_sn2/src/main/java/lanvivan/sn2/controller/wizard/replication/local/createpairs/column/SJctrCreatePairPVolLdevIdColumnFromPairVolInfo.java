/*
 * Primary volume LDEV ID column built from local replication pair volume info. getNeedModelData
 * wraps the primary index in a list without fetching anything. toDispString formats that index
 * through the table's LDEV utility. getObject supplies the row object, substituting a placeholder
 * index when the primary volume is absent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolLdevIdColumnFromPairVolInfo extends SJctrSVolLdevIdColumnFromPairVolInfo {

	/**
	 * Per-column placeholder; getObject returns this same instance for every row that lacks a
	 * primary volume.
	 */
	private SJmoLdevIndex InvalidLdevIndex = null;
	
	public SJctrCreatePairPVolLdevIdColumnFromPairVolInfo(String attr) {
		super(attr);
		InvalidLdevIndex = new SJmoLdevIndex();
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		List<SJmoLdevIndex> retList = null;
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) kind;

		SJmoLdevIndex pvolIndex = pairInfo.getPVolIndex();
		if(pvolIndex != null) {
			retList = new ArrayList<>();
			retList.add(pvolIndex);
		}

		// Returns null, not an empty list, when there is no primary volume; toDispString shows a
		// dash for both.
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";

		if(dataList != null && dataList.size() > 0) {
			// Any first element that is not an LDEV index also leaves the dash.
			if(dataList.get(0) instanceof SJmoLdevIndex) {
				SJmoLdevIndex ldevIndex = (SJmoLdevIndex) dataList.get(0);
				SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
				ret = util.toLdevDisplay(ldevIndex);
			}
		}
		return ret;
	}
	@Override
	protected Object getObject(Map<String, Object> dat) {
		// ペア情報の取得
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
		SJmoLdevIndex ldevIndex = pairInfo.getPVolIndex();
		
				if(ldevIndex == null) {
					ldevIndex = InvalidLdevIndex;
				}
		
		return ldevIndex;
	}
}
