/*
 * Supplies a table column showing a virtual volume's used plus reserved pages and capacity, for
 * rows whose primary key is an SJmoLdevDetail. getPageNumber resolves the SJmoHDPRelation through
 * getNeedModelData and sums the used and reserved pages. getNumber multiplies that sum by the page
 * capacity and converts it to a KB-based value. getCylinderNumber then converts getNumber's result
 * to cylinders, so each call repeats the lookup.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVVolUsedReservedCapacityColumnFromLdevDetail extends
		SJctrVVolUsedCapacityColumnFromLdevDetailColumn {

	public SJctrVVolUsedReservedCapacityColumnFromLdevDetail(String key) {
		super(key);
	}

	/**
	 * 配列をキャパシティ表示形式の文字列に変換して返す。dataList配列の最初の要素をカラムのモデルとみなして、その容量値を文字列に変換する。
	 *
	 * @param dataList 変換対象の要素を含んだList<?>
	 * @return dataList配列の最初の要素をカラムのモデルと見なしたときの、カラムが表す容量を変換した文字列。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?"; //ここでは配列がサイズ0の場合は"?"を返す
		// dataList is assumed to be non-null, with an SJmoHDPRelation as its first element.
		if (dataList.size() == 0) {
			return strRtn;
		}
		SJmoHDPRelation hdpRelData = (SJmoHDPRelation) dataList.get(0);
		String strCapaUnit = getUnitSelect();
		SJctrComUtility comUtil = getTable().getComUtility();
		//プール使用容量表示用関数呼び出し
		strRtn = comUtil.getPoolUtility().toVVollUsedCapacityDisplay(hdpRelData, strCapaUnit, comUtil, true);
		return strRtn;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long ret = getPageNumber(dat);
		// A negative page count, such as the -2 for a missing LDEV or relation, is passed through
		// unconverted.
		if(ret>=0) {
			long dpVolPageSize;
			long lDpVolUsedReservedCapa;
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);
			Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
			List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
			int emuType = dpVolDetail.getIEmulationType();
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			emuType = poolUtl.changeEmulationType(emuType);
			//ページサイズ[KB]を取得
			dpVolPageSize = dpVolDetail.getLPageCapa();
			//使用済み＋予約済みVvol容量を取得[KB]
			lDpVolUsedReservedCapa = ret * dpVolPageSize;
			ret = capaUtil.valueOf(lDpVolUsedReservedCapa, SJctrCapacityUtility.UNIT.KB, emuType);
		}
        return ret;
	}

	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		long retValue = -2L;
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);
		// A row whose primary key object is null gives -2 at once.
		if (ldevDetail == null) {
			return retValue;
		}

		Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
		List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);

		// An empty lookup result, or a null first element, also leaves -2.
		if (!dpVolList.isEmpty()) {
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
			if (dpVolDetail == null) {
				return retValue;
			}
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			int iEmulation = dpVolDetail.getIEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			String strClmUnit = getUnitSelect();
			// UNIT.valueOf throws IllegalArgumentException if the selected unit name is not a
			// constant of UNIT.
			SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
			// When the converted emulation type is 625 and the column unit is CYL, HAIFUN_NUM is
			// returned in place of a page count.
			if(iEmulation == 625 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
				return SJctrPoolUtility.HAIFUN_NUM;
			}else {
				retValue= dpVolDetail.getLUsedpage() + dpVolDetail.getLReservedPage();
			}
	    }
		return retValue;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		long ret = getNumber(dat);
		// Only a non-negative value from getNumber is converted; the emulation type is looked up
		// again for toCylValue.
		if(ret>=0) {
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);
			Map<Class<?>, List<?>> basicMap = getTable().getBasicDataMap();
			List<?> dpVolList = getNeedModelData(ldevDetail, basicMap);
			SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
			int emuType = dpVolDetail.getIEmulationType();
			emuType = poolUtl.changeEmulationType(emuType);
			ret= capaUtil.toCylValue(ret, emuType);
		}
        return ret;
	}
}
