/*
 * Pool name column for port LUN assignment rows. getNeedModelData builds an LDEV index from the
 * row key's port LUN detail, finds the matching LDEV detail by binary search, and passes it to the
 * inherited LDEV-detail lookup. toDispString shows "?(?)" when that lookup produced nothing and
 * otherwise defers to the parent.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートLUN割り当て一覧のグループ名取得クラス
 * 
 */
public class SJctrPoolNameColumnFromPortLunTableKey extends SJctrPoolNameColumnFromLdevDetail {

	public SJctrPoolNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		// The LDEV detail list is used raw, so its elements must be comparable with an
		// SJmoLdevIndex for the search below.
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());
		SJmoLdevDetail ldevDetail = null;
		// Collections.binarySearch needs the list sorted in the order that compares LDEV details
		// against an index built from LDKC, CU and LDEV. A negative result means no match.
		int i = Collections.binarySearch(ldevDetailList, ldevIndex);
		List<?> retList = null;
		if(i >= 0){
			ldevDetail = (SJmoLdevDetail)ldevDetailList.get(i);
			retList = super.getNeedModelData(ldevDetail,modelData);
		}else{
			// A missing LDEV yields an empty list, which toDispString turns into "?(?)".
			retList = new ArrayList();
		}
		return retList;
	}
	
    /** 
     * データのリストから表示文字列を取得します。
     * @param dataList
     */
	public String toDispString(List<?> dataList) {
		// "?(?)" is returned for both a null list and an empty one, before the parent is asked.
		String strRtn = "?(?)";
		if(dataList == null || dataList.isEmpty()) {
			return strRtn;
		}
    	strRtn = super.toDispString(dataList);
		return strRtn;
	}



}
