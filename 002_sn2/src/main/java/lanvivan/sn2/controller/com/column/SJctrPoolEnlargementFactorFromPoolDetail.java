/*
 * Builds a column that shows a pool's current enlargement factor in the unit chosen in the table's
 * unit menu, with the parts id CAP_EXP_RATE, and gives it a long sort key. It requests only the
 * pool-detail model kind. toDispString and getNumber both call toPoolCurrentEnlargementFactor with
 * the same unit, so the sort key is derived from exactly the text shown. It computes no icon.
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

public class SJctrPoolEnlargementFactorFromPoolDetail extends SJctrColumn {

	public SJctrPoolEnlargementFactorFromPoolDetail(String key) {
		super(key);
		setPartsId("CAP_EXP_RATE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// "?" stays as the result for a null or empty list or a first element that is not a pool
		// detail.
		String strRtn = "?";
		if ((dataList == null) || dataList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = " + dataList);
		} else {
			Object obj = dataList.get(0);
			if ((obj != null) && (obj instanceof SJmoPoolDetail)) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				String strClmUnit = getTable().getUnitMenu();
				strRtn = poolUtl.toPoolCurrentEnlargementFactor(poolDtl, comUtl, strClmUnit);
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

		long lCrntEnlFact = 0;

		// The cast is unchecked, so a key of another type throws ClassCastException.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat);
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		String strClmUnit = getTable().getUnitMenu();
		String strEnlFact = poolUtl.toPoolCurrentEnlargementFactor(poolDtl, comUtl, strClmUnit);
		// "?" maps to -2, HAIFUN_STR to HAIFUN_NUM, whole-number text to its value, and other text
		// to -2. For example "2" sorts as 2, while "1.5" fails parsing and sorts as -2.
		if(strEnlFact.equals("?")){
			lCrntEnlFact = -2L;
		}else if(strEnlFact.equals(SJctrPoolUtility.HAIFUN_STR)){
			lCrntEnlFact = SJctrPoolUtility.HAIFUN_NUM;
		}else{
			try{
			lCrntEnlFact = Long.parseLong(strEnlFact);
			}catch (NumberFormatException e) {
				lCrntEnlFact = -2L;
			}
		}
		return lCrntEnlFact;
	}

}
