/*
 * Adapts the used-plus-reserved virtual volume column to rows keyed by a port-LUN table key.
 * getNeedModelData uses the port-LUN detail's LDKC, CU and LDEV to locate the LDEV detail. For
 * volumes with the getbAouVvol flag, it also locates the matching SJmoHDPRelation. It returns the
 * found object and caches it in modelDataMap under the row key. The number methods here replace
 * the parent's lookups with reads of this cache, so they rely on getNeedModelData having run for
 * the row first.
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

public class SJctrVVolUsedReservedCapacityColumnFromPortLunTableKey extends
		SJctrVVolUsedReservedCapacityColumnFromLdevDetail {

	/**
	 * Maps each row key to its SJmoHDPRelation or SJmoLdevDetail and is created on the first
	 * getNeedModelData call, sized to the row count. A later lookup finds an entry only when
	 * getPrimaryKeyObject returns an object equal to the key given to getNeedModelData.
	 */
	private Map<Object, Object> modelDataMap = null;

	public SJctrVVolUsedReservedCapacityColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<>();
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();
		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());
		if (modelDataMap == null) {
			modelDataMap = new HashMap<>(getTable().getRowCount());
		}

		// binarySearch requires ldevDetailList to be sorted by how its elements compare to
		// SJmoLdevIndex. A miss returns an empty list and writes no cache entry.
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
		if (ldevDetailIndex >= 0) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(ldevDetailIndex);
			if (ldevDetail.getbAouVvol()) {
				List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
				// The LDEV detail itself is the search key in the HDP relation list, which carries
				// the same sort precondition; a miss there also leaves the list empty.
				int dpVolDetailIndex = Collections.binarySearch(dpvolList, ldevDetail);
				if (dpVolDetailIndex >= 0) {
					SJmoHDPRelation hdpRelData = (SJmoHDPRelation) dpvolList.get(dpVolDetailIndex);
					retList.add(hdpRelData);
					modelDataMap.put(index, hdpRelData);
				}
			}else {
				// Volumes without the flag are cached as their LDEV detail, which the display and
				// number methods map to the HAIFUN values.
				retList.add(ldevDetail);
				modelDataMap.put(index,ldevDetail);
			}
		}
		return retList;
	}

	/**
	 * 配列をキャパシティ表示形式の文字列に変換して返す。dataList配列の最初の要素をカラムのモデルとみなして、その容量値を文字列に変換する。
	 *
	 * @param dataList 変換対象の要素を含んだList<?>
	 * @return dataList配列の最初の要素をカラムのモデルと見なしたときの、カラムが表す容量を変換した文字列。
	 */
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
			strRtn = getTable().getComUtility().getPoolUtility().toVVollUsedCapacityDisplay(hdpRelData,strCapaUnit,comUtil,true);
		} else if(toDispData instanceof SJmoLdevDetail){
			strRtn = SJctrPoolUtility.HAIFUN_STR;
		}
		return strRtn;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lDPVolBlock = -2L;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		Object modelData = modelDataMap.get(primaryKeyObj);

		if (modelData != null) {
			if (modelData instanceof SJmoHDPRelation) {
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;
				// For example, 10 used and 5 reserved pages of 42 each give 630, passed to valueOf
				// as KB; unlike the parent, no emulation type is passed to valueOf.
				long lDPVolPages = hdpRelData.getLUsedpage() + hdpRelData.getLReservedPage();
				long lDPVolPageSize = hdpRelData.getLPageCapa();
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
				// This is the plain sum of used and reserved pages; the parent's special case for
				// emulation type 625 with unit CYL does not apply here.
				retValue= hdpRelData.getLUsedpage() + hdpRelData.getLReservedPage();
			}else if(modelData instanceof SJmoLdevDetail) {
				retValue = SJctrPoolUtility.HAIFUN_NUM;
			}
		}
		return retValue;
	}


	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
			long cylinder = -2L;
			Object primaryKeyObj =  getPrimaryKeyObject(dat);
			Object modelData  = modelDataMap.get(primaryKeyObj);
			if (modelData != null) {
				if (modelData instanceof SJmoHDPRelation) {
					SJmoHDPRelation hdpRelData = (SJmoHDPRelation) modelData;
					int emuType = hdpRelData.getIEmulationType();
					SJctrComUtility comUtil = getTable().getComUtility();
					int ldevEmuType = comUtil.getPoolUtility().changeEmulationType(emuType);
					// A mapped emulation type of -1 skips conversion and leaves -2; otherwise
					// getNumber runs again and its result is converted to cylinders.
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
