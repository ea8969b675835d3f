/*
 * Volume-attribute column for rows keyed by a port LUN table key. It finds the matching LDEV
 * detail by an index built from the port LUN detail. It hands the detail to the parent's attribute
 * display, or shows "?" when no detail was found.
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

public class SJctrLdevAttributeColumnFromPortLunInfoTableKey extends SJctrLdevAttributeFromLdevDetailColumn {
	public SJctrLdevAttributeColumnFromPortLunInfoTableKey(String key) {
		super(key);
	}
	

	/**
	 * 表示に必要なモデルデータを取得します。<br>
	 * 
	 * @param index テーブルインデクス
	 * @param modelData モデルデータ
	 * @return 該当するLDEV詳細を格納したリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		ArrayList<Object> list = new ArrayList<Object>();
		Object data = null;
		SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
		// The list under the LDEV-detail kind is searched with binarySearch, so it must stay
		// sorted in the order that an SJmoLdevIndex key compares with.
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		// The three LDEV parts of the port LUN detail form the search key, in the order
		// setLdevIndex takes them.
		keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		int idx = Collections.binarySearch(ldevDetailList, keyLdev);
		if(0 <= idx){
			data = ldevDetailList.get(idx);
		}
		// The entry is added even when it is null, so position 0 always exists for toDispString to
		// test.
		list.add(data);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A row whose LDEV was not found (a null entry) shows "?".
		String ret = "?";
		if (dataList.get(0) != null) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}

}
