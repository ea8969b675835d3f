/*
 * Column that shows the number of LU paths of a pair's P-VOL, taken from LDEV detail data.
 * getNeedModelKind asks for SJmoGetLdevDetail data. getNeedModelData looks up the matching detail
 * for each row, returns it for display, and stores it in ldevDtlMap. getNumber reads only that
 * map, so getNeedModelData must run for a row before getNumber can give anything but -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrNumOfPVolPathsColumnFromPairVolInfo extends SJctrColumn {
	/**
	 * Links each pair volume to its matched LDEV detail. It is created lazily on the first match
	 * and filled only by getNeedModelData.
	 */
	private Map<SJmoLocalReplicationPairVolInfo, SJmoLdevDetail> ldevDtlMap=null;
	public SJctrNumOfPVolPathsColumnFromPairVolInfo(String name) {
		super(name);
		setPartsId("NUM_OF_PATH");
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {
		// An empty result, returned when the detail data is absent or no match is found, makes
		// toDispString show "?".
		ArrayList<Object> list = new ArrayList<Object>(1);
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) index;

		List ldevDtlList = basicData.get(SJmoGetLdevDetail.class);
		if (ldevDtlList == null){
			return list;
		}
		// find the LDEV detail matching this pair volume
		int target = Collections.binarySearch(ldevDtlList, pairInfo);
		if (target >= 0){
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) ldevDtlList.get(target);
			if (ldevDtlMap == null){
				// The initial capacity is the table's row count, since at most one entry is stored
				// per row.
				ldevDtlMap = new HashMap<SJmoLocalReplicationPairVolInfo, SJmoLdevDetail>(getTable().getRowCount());
			}
			// cache for getNumber
			ldevDtlMap.put(pairInfo, ldevDtl);
			list.add(ldevDtl);
		}
		return list;
	}
	@Override
	public int getSortType(){
		return 1;
	}
	@Override
	public int getFilterType() {
		return 0;
	}
	@Override
	public String toDispString(List<?> dataList) {
		// "?" covers the case where getNeedModelData found no detail.
		String ret = "?";
		if (!dataList.isEmpty()){
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) dataList.get(0);
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toPathDisplay(ldevDtl);
		}
		return ret;
	}
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
		long number = -1;
		// look up the LDEV detail cached in getNeedModelData
		SJmoLdevDetail ldevDtl = ldevDtlMap != null ? ldevDtlMap.get(pairInfo) : null;
		if (ldevDtl != null){
			number = ldevDtl.getILUPathNumber();
		}
		return number;
	}


}
