/*
 * Supplies the numbers and display text for a pool column based on the logical used sub-block
 * count of a single pool detail. getNumber returns that count, or -2 when there is no pool detail,
 * or HAIFUN_NUM when getLPoolFmcActualPages is zero or when emulation type 0 is shown in cylinder
 * units. getPageNumber converts a positive count to pages with the pool utility's getPages, and
 * getCylinderNumber converts getNumber's value to cylinders with the remapped emulation type. Both
 * derived values depend on getNumber, so any change to its markers carries through to them.
 * toDispString calls toPoolFMCUsedCapacityDisplay on the first list element.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolUsedFMCCapacityColumnFromPoolDetail extends SJctrCapacityColumn {

	public SJctrPoolUsedFMCCapacityColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("USED_CAPA");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" stays as the result, with a warning logged, when the list is missing or empty or its
		// first element is not an SJmoPoolDetail.
		String strRtn = "?";
		if( dataList != null && !dataList.isEmpty() ) { // データありモデル
			Object objPoolDTL = dataList.get(0);
			if( objPoolDTL != null && objPoolDTL instanceof SJmoPoolDetail ) { // プールモデル
				SJmoPoolDetail poolDTL = (SJmoPoolDetail)objPoolDTL;
				String strClmUnit = this.getUnitSelect();
				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toPoolFMCUsedCapacityDisplay(poolDTL, strClmUnit, comUtl);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "objPoolDTL = " + objPoolDTL);
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
		}
		return strRtn;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 4;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {

		// A missing pool detail gives -2.
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		if( poolDetail == null )
			return -2L;


		// When getLPoolFmcActualPages is zero, HAIFUN_NUM is returned in every unit, because this
		// check comes before the unit is read.
		if( 0L==poolDetail.getLPoolFmcActualPages() ) {
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		
		int iEmulation = poolDetail.getEmulationType();
		String strClmUnit = this.getUnitSelect();
		// An unknown unit string makes Enum.valueOf throw IllegalArgumentException.
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		
		if(iEmulation==0  // エミュレーションタイプが0
			&& clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) // かつ、シリンダ単位
		{	return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		// The logical used sub-block count is returned unscaled.
		return poolDetail.getLPoolFmcLogicalUsedSubBlocks();
	}

	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		// Returning early here means the pool detail used further down is never null.
		if( poolDetail == null )
			return -2L;
		
		long ret = getNumber(dat);
		// Zero and negative values skip getPages, so -2 passes through as it is.
		if( ret > 0L ) {
			// ブロック数 → SJctrPoolUtility にてページへ変換
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			// Example path: a raw emulation type is remapped first, then getPages receives it
			// together with the sub-block count.
			ret = poolUtl.getPages( iEmulation, ret, comUtl);
		}
		return ret;
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// Negative markers are returned as is; otherwise toCylValue converts the sub-block count.
		long ret = getNumber(dat);
		if(ret >= 0) {
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
			ret = capaUtil.toCylValue(ret, iEmulation);
		}
		return ret;
	}
}
