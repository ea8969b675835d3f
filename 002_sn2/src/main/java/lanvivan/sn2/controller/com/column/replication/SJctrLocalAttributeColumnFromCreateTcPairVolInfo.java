/*
 * Shows the attribute of a TrueCopy pair's local volume. getTargetLdevIndex asks the remote
 * replication utility for the TC pair's local LDEV index. getNeedModelData binary-searches the
 * LDEV detail list for that index and returns exactly one element, the detail or null.
 * toDispString prints "?" for null and otherwise uses the parent's attribute text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalAttributeColumnFromCreateTcPairVolInfo extends SJctrLdevAttributeFromLdevDetailColumn {
	/** 用意するモデルデータの数 */
	public static final int SET_NEED_DATA_SIZE = 1;
	
	public SJctrLocalAttributeColumnFromCreateTcPairVolInfo(String key) {
		super(key);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// コンバータ外のモデルデータを必要数用意する。
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SET_NEED_DATA_SIZE);
		// The lookup target comes from the protected hook, so a subclass can change which volume
		// is looked up.
		SJmoLdevIndex volIndex = this.getTargetLdevIndex(index);
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevDetail rowLdevDetail = null;
		// This relies on ldevDetailList being sorted in its elements' ordering; a negative result
		// means not found.
		int result = Collections.binarySearch(ldevDetailList, volIndex);
		if(result >= 0) {
			rowLdevDetail = ldevDetailList.get(result);
		}
		// A null is added deliberately, so dataList.get(0) in toDispString always exists.
		// SJmoLdevDetail must be an SJmoLdevIndex for this add to compile.
		retList.add(rowLdevDetail);
		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is the text shown when the row's local volume has no detail record.
		String ret = "?";
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		if(ldevDetail != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
	/**
	 * The row must be a TrueCopy pair-volume object, or the cast throws ClassCastException.
	 */
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
		return targetIndex;
	}
}
