/*
 * Supplies the numbers and display text for a pool column that counts used pages plus reserved
 * pages from a single pool detail. getPageNumber returns that sum, or -2 when there is no pool
 * detail, or HAIFUN_NUM for emulation type 0 in cylinder units. getNumber multiplies the page
 * count by the page size and converts the product, taken as KB, with the remapped emulation type.
 * getCylinderNumber converts getNumber's value to cylinders, so the three number methods form one
 * chain starting from getPageNumber. toDispString calls the pool utility's used-capacity display
 * with true as its final argument, and the parts id is USED_RESERVED.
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

public class SJctrPoolUsedRevCapacityColumnFromPoolDetail extends SJctrCapacityColumn {

	public SJctrPoolUsedRevCapacityColumnFromPoolDetail(String key) {
		super(key);
		// The parts id is USED_RESERVED rather than USED_CAPA.
		setPartsId("USED_RESERVED");
	}
	
    /**
     * The pool-detail fetch is the only model kind listed, and it feeds the element read in
     * toDispString.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJmoGetPoolDetail.class);
        return alList;
    }

	@Override
	public String toDispString(List<?> dataList) {
        // "?" is returned, with a warning logged, when the list is null or empty or its first
        // element is not an SJmoPoolDetail.
        String strRtn = "?";
        if( dataList != null && !dataList.isEmpty() ) { // データありモデル
            Object objPoolDTL = dataList.get(0);
            if( objPoolDTL != null && objPoolDTL instanceof SJmoPoolDetail ) { // プールモデル
                SJmoPoolDetail poolDTL = (SJmoPoolDetail)objPoolDTL;
                String strClmUnit = this.getUnitSelect();
                SJctrComUtility comUtl = this.getTable().getComUtility();
                SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
                // The trailing true selects the four-argument variant of the used-capacity
                // display.
                strRtn = poolUtl.toPoolUsedCapacityDisplay(poolDTL,strClmUnit,comUtl,true);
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
		// getNumber depends on getPageNumber, so a negative marker such as -2 is returned without
		// conversion.
		long ret = getPageNumber(dat);
		if(ret >= 0) {
			SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			SJctrCapacityUtility capaUtil = comUtl.getCapacityUtility();
			int iEmulation = poolDetail.getEmulationType();
			iEmulation = poolUtl.changeEmulationType(iEmulation);
  			long lPoolPageSize =  poolDetail.getPageSize();
  			// Example: 320 pages times a page size of 42 gives 13440, which valueOf converts from
  			// KB.
  			long lPoolCapa = ret * lPoolPageSize;
  			// The emulation type was remapped before this call, while getPageNumber tests the raw
  			// type.
  			ret = capaUtil.valueOf(lPoolCapa, SJctrCapacityUtility.UNIT.KB, iEmulation);
		}
		return ret;
	}

	@Override
	protected long getPageNumber(Map<String, Object> dat) {
		// -2 marks a row without a pool detail; unlike the FMC columns, this column does not test
		// getLPoolFmcActualPages.
		SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
		if( poolDetail == null )
			return -2L;

		int iEmulation = poolDetail.getEmulationType();
		String strClmUnit = this.getUnitSelect();
		// Enum.valueOf throws IllegalArgumentException when the unit string matches no UNIT
		// constant.
		SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
		
		if(iEmulation==0  // エミュレーションタイプが0
			&& clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) // かつ、シリンダ単位
		{	return SJctrPoolUtility.HAIFUN_NUM;
		}

		// Example: 300 used pages plus 20 reserved pages gives 320 pages.
		return poolDetail.getPoolUsedPages() + poolDetail.getLPoolReservedPages();
	}

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		// Cylinders are computed from getNumber's converted value; negative markers skip
		// toCylValue.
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
