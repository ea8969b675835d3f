/*
 * Supplies a table column showing a virtual volume's used capacity for rows keyed by a port-LUN
 * table key. getNeedModelData turns the row's port-LUN detail into an LDEV index and finds the
 * LDEV detail. For a volume with the getbAouVvol flag, it also finds the matching SJmoHDPRelation.
 * It returns the found object and caches it in modelDataMap under the row key. toDispString
 * formats the returned object, while getNumber, getPageNumber and getCylinderNumber read only the
 * cache, so they rely on getNeedModelData having run for the row first.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVVolUsedCapacityColumnFromPortLunTableKey extends SJctrVVolUsedCapacityColumnFromLdevDetailColumn {
	/**
	 * Maps each row key to its SJmoHDPRelation or SJmoLdevDetail. It is created on the first
	 * getNeedModelData call, sized to the table's row count, and entries are only added or
	 * replaced, never removed.
	 */
	private Map<Object, Object> modelDataMap = null;

	public SJctrVVolUsedCapacityColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<>();
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);

		// The search key copies LDKC, CU and LDEV from the port-LUN detail.
		// Collections.binarySearch requires ldevDetailList to be sorted in the order its elements
		// compare against this SJmoLdevIndex.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());
		if (modelDataMap == null) {
			modelDataMap = new HashMap<>(getTable().getRowCount());
		}
		// A negative result means no LDEV matched: the returned list stays empty and no cache
		// entry is written, so any earlier entry for the same key is kept.
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
		if (ldevDetailIndex >= 0) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(ldevDetailIndex);
			// Flagged volumes are searched again in the HDP relation list, with the LDEV detail
			// itself as the key; if that search also misses, nothing is returned or cached.
			if (ldevDetail.getbAouVvol()) {
				List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
				int dpVolDetailIndex = Collections.binarySearch(dpvolList, ldevDetail);
				if (dpVolDetailIndex >= 0) {
					SJmoHDPRelation hdpRelData = (SJmoHDPRelation) dpvolList.get(dpVolDetailIndex);
					retList.add(hdpRelData);
					modelDataMap.put(index, hdpRelData);
				}
			}else {
				retList.add(ldevDetail);
				modelDataMap.put(index,ldevDetail);
			}
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?"; //ここでは配列がnullまたはサイズ0の場合は"?"を返す
		if(dataList == null || dataList.size() == 0){
			return strRtn;
		}
		Object toDispData = dataList.get(0);

		if(toDispData instanceof SJmoHDPRelation){
			SJmoHDPRelation hdpRelData = (SJmoHDPRelation)toDispData;
			String strCapaUnit = getUnitSelect();
			SJctrComUtility comUtil = getTable().getComUtility();
			//プール使用容量表示用関数呼び出し
			strRtn = getTable().getComUtility().getPoolUtility().toLUNVVollUsedCapacityDisplay(hdpRelData,strCapaUnit,comUtil);
		} else if(toDispData instanceof SJmoLdevDetail){
			strRtn = SJctrPoolUtility.HAIFUN_STR;
		}
		return strRtn;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -2 is returned when the cache has no entry for the row.
		long lDPVolBlock = -2L;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;
				long lDPVolPages = hdpRelData.getLUsedpage();
				long lDPVolPageSize = hdpRelData.getLPageCapa();
				// Capacity is used pages times page capacity; for example, 3 used pages of 42 each
				// give 126, which valueOf takes as KB.
				long lDPVolCapa = lDPVolPages * lDPVolPageSize;
				lDPVolBlock = getTable().getComUtility().getCapacityUtility().valueOf(lDPVolCapa, SJctrCapacityUtility.UNIT.KB);
			} else if (modelData instanceof SJmoLdevDetail) {
				lDPVolBlock = SJctrPoolUtility.HAIFUN_NUM;
			}
		}
		return lDPVolBlock;
	}


	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		long retValue = -2L;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);
		if(modelData!=null) {
			if(modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation)modelData;
				retValue= hdpRelData.getLUsedpage();
			}else if(modelData instanceof SJmoLdevDetail) {
				retValue = SJctrPoolUtility.HAIFUN_NUM;
			}
		}
		return retValue;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// If changeEmulationType gives -1, no conversion is done and -2 stays; otherwise the value
		// from getNumber is converted to cylinders with the mapped emulation type.
		long cylinder = -2L;
		Object primaryKeyObj =  getPrimaryKeyObject(dat);
		Object modelData  = modelDataMap.get(primaryKeyObj);
		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;
				int emuType = hdpRelData.getIEmulationType();
				SJctrComUtility comUtil = getTable().getComUtility();
				int ldevEmuType = comUtil.getPoolUtility().changeEmulationType(emuType);
				if (ldevEmuType != -1) {
					long block = getNumber(dat);
					SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
					cylinder = capaUtil.toCylValue(block, ldevEmuType);
				}
			} else if (modelData instanceof SJmoLdevDetail) {
				cylinder = SJctrPoolUtility.HAIFUN_NUM;
			}
		}
		return cylinder;
	}
}
