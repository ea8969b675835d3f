/*
 * Access-attribute column for rows keyed by a port LUN table key. It builds an LDEV index from the
 * three LDEV parts of the port LUN detail and finds the LDEV detail with it. It then looks up the
 * guard info for that detail. The list has the same shape as the parent's, so the parent's display
 * logic applies unchanged.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLdevAccessAttributeColumnFromPortLunInfoTableKey extends SJctrLdevAccessAttributeColumnFromLdevDetail {
	public SJctrLdevAccessAttributeColumnFromPortLunInfoTableKey(String key) {
		super(key);
		setPartsId("ACCESS_ATTR");
	}
	

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		ArrayList<Object> list = new ArrayList<Object>();
		Object data = null;
		SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
		// The LDEV detail list is searched with an SJmoLdevIndex key, so it must be sorted in the
		// order that key compares with its entries.
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		int idx = Collections.binarySearch(ldevDetailList, keyLdev);
		if(0 <= idx){
			data = ldevDetailList.get(idx);
		}
		// A null is added when no LDEV matches, which keeps the detail slot at position 0 where
		// the parent's toDispString reads it.
		list.add(data);

		// 見つかったLDEVのガード情報を追加
		SJmoLdevDetail tableKey = (SJmoLdevDetail)data;
		// From here on, the guard lookup is the same as in the parent class, with the found detail
		// as the search key.
		List ldevGuardInfoList = modelData.get(SJmoGetLdevGuardInfo.class);
		if(null == ldevGuardInfoList){
			return list;
		}
		
		int devIndex = Collections.binarySearch(ldevGuardInfoList, tableKey);
		
		if(0 <= devIndex){
			list.add((SJmoLdevGuardInfo)ldevGuardInfoList.get(devIndex));
		}
		return list;
	}

}
