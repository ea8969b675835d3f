/*
 * Gives the LDEV attribute column its data from a port/LUN table key. getNeedModelData finds the
 * LDEV detail that the LUN entry points to and hands it on. toDispString then lets the inherited
 * LDEV attribute formatting run only when that detail was found.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAttributeColumnFromPortLunTableKey extends SJctrLdevAttributeFromLdevDetailColumn {
	public SJctrAttributeColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		
		Object data = null;
		// The index must be a SJctrPortLunTableKey holding a non-null port/LUN detail, or this
		// line or the next throws.
		SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
		
		// The list of LDEV details must be in the model map, because a null list would throw in
		// binarySearch below.
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		// The search key is built from the LUN detail's SLDKC, SCU and SLDEV values.
		keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		// The search needs ldevDetailList sorted by the ordering the LDEV entries' compareTo
		// defines against an SJmoLdevIndex key.
		int idx = Collections.binarySearch(ldevDetailList, keyLdev);
		if(idx >= 0){
			data = (SJmoLdevDetail)ldevDetailList.get(idx);
		}
		
		// Exactly one element is always added. It is null when the search found nothing, so
		// toDispString can tell that case apart.
		list.add(data);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
		// A missing LDEV detail gives "?" rather than passing null to the inherited formatter.
		if(ldevDetail != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
