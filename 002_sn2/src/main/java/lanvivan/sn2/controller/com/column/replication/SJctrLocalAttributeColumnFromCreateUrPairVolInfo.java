/*
 * Shows the attribute of a Universal Replicator pair's local volume. getTargetLdevIndex obtains
 * the local LDEV index through SJctrRemoteReplicationUtility.getLocalVolume, and getNeedModelData
 * binary-searches the LDEV detail list for it. The returned list always holds one element, the
 * detail or null. toDispString turns that element into "?" or the parent's attribute text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalAttributeColumnFromCreateUrPairVolInfo extends SJctrLdevAttributeFromLdevDetailColumn {
	/** 用意するモデルデータの数 */
	public static final int SET_NEED_DATA_SIZE = 1;
	
	public SJctrLocalAttributeColumnFromCreateUrPairVolInfo(String key) {
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// コンバータ外のモデルデータを必要数用意する。
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SET_NEED_DATA_SIZE);
		// The key comes from getTargetLdevIndex, which a subclass may override to look up a
		// different volume.
		SJmoLdevIndex volIndex = this.getTargetLdevIndex(index);
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevDetail rowLdevDetail = null;
		// ldevDetailList must be sorted by its elements' ordering; on a miss the search returns a
		// negative value and the detail stays null.
		int result = Collections.binarySearch(ldevDetailList, volIndex);
		if(result >= 0) {
			rowLdevDetail = ldevDetailList.get(result);
		}
		// This is added unconditionally, giving a size of exactly SET_NEED_DATA_SIZE even on a
		// miss.
		retList.add(rowLdevDetail);
		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// "?" appears when no matching LDEV detail exists; super.toDispString only ever sees a
		// non-null detail.
		String ret = "?";
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		if(ldevDetail != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
	/**
	 * The row must be a Universal Replicator pair-volume object.
	 */
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
		return targetIndex;
	}

}
