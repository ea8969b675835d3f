/*
 * Shows the attribute of an HA pair's local volume. getTargetLdevIndex picks the local LDEV index,
 * and getNeedModelData binary-searches the LDEV detail list for it. The result is always a
 * one-element list holding the found detail or null. toDispString shows "?" for null and otherwise
 * defers to the parent attribute column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalAttributeColumnFromCreateHaPairVolInfo extends SJctrLdevAttributeFromLdevDetailColumn {
	/** 用意するモデルデータの数 */
	public static final int SET_NEED_DATA_SIZE = 1;
	
	public SJctrLocalAttributeColumnFromCreateHaPairVolInfo(String key) {
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// コンバータ外のモデルデータを必要数用意する。
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SET_NEED_DATA_SIZE);
		// The protected getTargetLdevIndex is the single point that decides which volume is looked
		// up, and subclasses can override it.
		SJmoLdevIndex volIndex = this.getTargetLdevIndex(index);
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevDetail rowLdevDetail = null;
		// The detail list must be sorted by its elements' ordering; a negative result leaves
		// rowLdevDetail null.
		int result = Collections.binarySearch(ldevDetailList, volIndex);
		if(result >= 0) {
			rowLdevDetail = ldevDetailList.get(result);
		}
		// The element is added even when it is null, so the list always has exactly one entry,
		// matching SET_NEED_DATA_SIZE. Adding a detail to this list compiles because
		// SJmoLdevDetail is an SJmoLdevIndex.
		retList.add(rowLdevDetail);
		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown when no detail was found for the row.
		String ret = "?";
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		if(ldevDetail != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
	/**
	 * Casts the row to an HA pair-volume object and returns its local volume index.
	 */
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		SJmoLdevIndex targetIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
		return targetIndex;
	}
}
