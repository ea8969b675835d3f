/*
 * Builds a column that shows a pool's currently used basic usable capacity in the unit chosen in
 * the table's unit menu, and derives a long sort key from that text. The constructor tags the
 * column with the parts id USED_PERCENT. Display and sorting both read the unit menu on every call
 * and pass it to toPoolCurrentUsedBasicUsableCapacity, so changing the unit changes both the text
 * and the key.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("USED_PERCENT");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Starting from "?" lets both failure branches below return it without setting it again.
		String strRtn = "?";
		if ((dataList == null) || dataList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
		} else {
			Object obj = dataList.get(0);
			// Only the first list element is used, and it must be a pool detail or a warning is
			// logged.
			if ((obj != null) && (obj instanceof SJmoPoolDetail)) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				
				String strClmUnit = getTable().getUnitMenu();
				strRtn = poolUtl.toPoolCurrentUsedBasicUsableCapacity(poolDtl, comUtl, strClmUnit);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "obj = " + obj);
			}
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lCrntPoolCapa = 0 ;

		// The cast is unchecked, so a key of another type throws ClassCastException.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat); 
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		
		String strClmUnit = getTable().getUnitMenu();
		String strCrntPoolCapa = poolUtl.toPoolCurrentUsedBasicUsableCapacity(poolDtl, comUtl, strClmUnit);

		// Mapping: "?" gives -2, HAIFUN_STR gives HAIFUN_NUM, a whole-number string gives its
		// value, and anything else gives -2. For example "500" sorts as 500, while "1.5" fails
		// Long.parseLong and sorts as -2.
		if (strCrntPoolCapa.equals("?")) {
			lCrntPoolCapa = -2L;
		} else if (strCrntPoolCapa.equals(SJctrPoolUtility.HAIFUN_STR)) {
			lCrntPoolCapa = SJctrPoolUtility.HAIFUN_NUM;
		} else {
			try {
				lCrntPoolCapa = Long.parseLong(strCrntPoolCapa);
			} catch (NumberFormatException e) {
				lCrntPoolCapa = -2L;
			}
		}
		return lCrntPoolCapa;
	}

}
