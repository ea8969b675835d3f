/*
 * Supplies the numbers and display text for a pool table column built from a single pool-detail
 * model. getPageNumber picks a page count, or returns a marker: -2 when there is no pool detail,
 * and HAIFUN_NUM when getLPoolFmcActualPages is zero or when emulation type 0 is shown in cylinder
 * units. getNumber multiplies that page count by the pool page size and converts the product,
 * taken as KB, through the capacity utility. getCylinderNumber converts getNumber's value to
 * cylinders, so each number method builds on the one before it. toDispString formats its text
 * separately through the pool utility.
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

public class SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail extends SJctrCapacityColumn {

	/**
	 * The parts id is always USED_CAPA, whatever key is passed in.
	 */
	public SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("USED_CAPA");
	}
	
	/**
	 * The pool-detail fetch is the only model kind requested, which is why toDispString reads
	 * element 0 of its list as an SJmoPoolDetail.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned when the list is null or empty, or when its first element is not an
		// SJmoPoolDetail; both of these cases log a warning.
		String strRtn = "?";
		if( dataList != null && !dataList.isEmpty() ) { // データありモデル
			Object objPoolDTL = dataList.get(0);
			if( objPoolDTL != null && objPoolDTL instanceof SJmoPoolDetail ) { // プールモデル
				SJmoPoolDetail poolDTL = (SJmoPoolDetail)objPoolDTL;
				String strClmUnit = this.getUnitSelect();
				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toPoolUsedBasicUsableCapacityDisplay(poolDTL, strClmUnit, comUtl);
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
		// Example: 100 pages with a page size of 42 gives lPoolCapa = 4200, which is passed to
		// valueOf with KB as its unit. A value below zero from getPageNumber, such as -2, is
		// returned unchanged.
		long ret = getPageNumber(dat);
		if(ret >= 0) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			int iEmulation = poolDetail.getEmulationType();
			// The emulation type is remapped by changeEmulationType before conversion, while
			// getPageNumber tests the raw type against 0.
			iEmulation = poolUtl.changeEmulationType(iEmulation);
  			long lPoolPageSize =  poolDetail.getPageSize();
  			long lPoolCapa = ret * lPoolPageSize;
  			ret = capaUtil.valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB, iEmulation);
		}
		return ret;
	}

	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		// -2 means there is no pool detail for this row.
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		if( poolDetail == null ) {
			return -2L;
		}
		
		// This check runs before the unit string is read, so a zero count gives HAIFUN_NUM in
		// every unit.
		if( 0L==poolDetail.getLPoolFmcActualPages() ) {
			return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		int iEmulation = poolDetail.getEmulationType();
		String strClmUnit = this.getUnitSelect();
		// Enum.valueOf throws IllegalArgumentException when the selected unit string is not the
		// exact name of a UNIT constant.
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		
		if(iEmulation==0  // エミュレーションタイプが0
			&& clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) // かつ、シリンダ単位
		{	return SJctrPoolUtility.HAIFUN_NUM;
		}
		
		// In all other cases the pages come from getLPoolActualUsedPages.
		return poolDetail.getLPoolActualUsedPages();
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// The cylinder count is derived from getNumber's converted value, not from the raw page
		// count; markers below zero skip the conversion.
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
