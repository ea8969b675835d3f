/*
 * Port kind name column for rows keyed by SJctrPortHostGroupTableKey. It binary-searches the port
 * detail list with the fibre host group info or the iSCSI target info. The inherited toDispString
 * then receives the match, or null, as the single element.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrPortKindNameColumnFromPortHostGroupTableKey extends SJctrPortKindNameColumnFromPortDetail

{
	
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortKindNameColumnFromPortHostGroupTableKey(String key){
		super(key);
	}

	/**
	 * 対象のｶﾗﾑで必要なﾓﾃﾞﾙデータを返します。
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)index;
		List<SJmoPortDetail> ptDetailList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		int portIdx;
		if(tableKey.isFibre()) {
			// The port detail list must be sorted consistently with comparing its elements to the
			// search key; otherwise the index is undefined.
			portIdx = Collections.binarySearch(ptDetailList, tableKey.getPortHostGroupInfo());
		}
		else {
			portIdx = Collections.binarySearch(ptDetailList, tableKey.getPortIscsiTargetInfo());
		}
		Object data = null;
		// A negative index means no match; null is added, and the parent then shows "?".
		if(portIdx >= 0) {
			data = (SJmoPortDetail)ptDetailList.get(portIdx);
		}
		List<Object> list = new ArrayList<Object>();
		list.add(data);

		return list;
	}
}
