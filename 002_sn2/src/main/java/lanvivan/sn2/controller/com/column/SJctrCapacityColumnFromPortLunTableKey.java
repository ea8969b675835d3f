/*
 * Shows LUSE-aware capacity for rows keyed by SJctrPortLunTableKey, finding each row's LDEV from
 * the LDKC, CU and LDEV numbers of its port-LUN detail. getNeedModelData stores every row's
 * aggregated LUSE record in ldevDtlMap, or null when no LDEV matches. getNumber and
 * getEmulationType read that map back, so getNeedModelData must have run for the row first.
 */
package lanvivan.sn2.controller.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * SJmoPortLunDetailから採決も表示出来るカラム
 * 
 */
public class SJctrCapacityColumnFromPortLunTableKey extends
		SJctrCapacityColumnFromLdevDetail {

	/**
	 * Maps each row key to its aggregated LUSE record, which may be null; the map is created
	 * lazily and sized to the table's row count.
	 */
	protected HashMap<SJctrPortLunTableKey, Object> ldevDtlMap;

	public SJctrCapacityColumnFromPortLunTableKey(String key) {
		super(key);
		ldevDtlMap = null;
	}

	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData)
	{
		ArrayList<Object> list = new ArrayList<>();
		SJmoLdevDetail			ldevDtl = null;
		SJctrLdevDetailLUSEInfo ldevDtlLuse = null;
		Object					data = null;
		int 					dtlIndex = 0;

		SJctrPortLunTableKey	ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail 		ptLunDeteil = ptLunInfo.getPortLunDetail();

		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		List<SJmoLdevLuseInfo> ldevLuseList = (List<SJmoLdevLuseInfo>) modelData.get(SJmoGetLdevLuseInfo.class);

		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		// The binary search needs ldevDetailList sorted in the order SJmoLdevIndex compares by. A
		// negative result means no LDEV was found and leaves ldevDtlLuse null.
		dtlIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
		if (dtlIndex >= 0) {
			ldevDtl = (SJmoLdevDetail)ldevDetailList.get(dtlIndex);
			ldevDtlLuse = SJctrLdevUtility.getLdevDetailLUListSEInfo(ldevDtl, ldevDetailList, ldevLuseList);
		}

		// A null is still added, so the data list always has one element and toDispString can show
		// "?".
		list.add(ldevDtlLuse);

		if(ldevDtlMap == null){
			ldevDtlMap = new HashMap<SJctrPortLunTableKey, Object>(getTable().getRowCount());
		}
		// Unlike the parent, every row is recorded, including unmatched ones, so getNumber returns
		// 0 for those.
		ldevDtlMap.put(ptLunInfo, ldevDtlLuse);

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

	@Override
	protected long getNumber(Map<String,Object> dat) {
		long cap = 0L;
		SJctrPortLunTableKey portLunTblKey = (SJctrPortLunTableKey) this.getPrimaryKeyObject(dat);
		SJctrLdevDetailLUSEInfo ldevDtl = (SJctrLdevDetailLUSEInfo) this.ldevDtlMap.get(portLunTblKey);
		if(ldevDtl != null){
			cap = ldevDtl.getLTotalLBASize();
		}

		return cap;
	}

	@Override
	protected int getEmulationType(Map<String,Object> dat) {
		// Stays 0 when the row has no matched LDEV.
		int emuType = 0;
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) this.getPrimaryKeyObject(dat);
		SJctrLdevDetailLUSEInfo detail = (SJctrLdevDetailLUSEInfo) this.ldevDtlMap.get(tableKey);
		if(detail != null){
			emuType = detail.getIEmulationType();
		}

		return emuType;
	}

}
