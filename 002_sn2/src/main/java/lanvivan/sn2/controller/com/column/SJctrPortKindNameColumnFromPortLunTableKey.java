/*
 * Port kind name column for rows keyed by SJctrPortLunTableKey. It binary-searches the port detail
 * list with the key's port LUN info and passes the match, or null, to the inherited toDispString.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrPortKindNameColumnFromPortLunTableKey extends SJctrPortKindNameColumnFromPortDetail
{
	
	/**
	 * コンストラクタ
	 *
	 * @param key 管理キー
	 */
	public SJctrPortKindNameColumnFromPortLunTableKey(String key){
		super(key);
	}

	/**
	 * 対象のｶﾗﾑで必要なﾓﾃﾞﾙデータを返します。
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		List<SJmoPortDetail> ptDetailList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		// The list must be sorted consistently with comparing its elements to the port LUN info;
		// otherwise the index is undefined.
		int portIdx = Collections.binarySearch(ptDetailList, tableKey.getPortLunInfo());
		Object data = null;
		// On a miss the single element stays null, which the parent shows as "?".
		if(portIdx >= 0) {
			data = (SJmoPortDetail)ptDetailList.get(portIdx);
		}
		List<Object> list = new ArrayList<Object>();
		list.add(data);

		return list;
	}
}
