/*
 * Displays and sorts one pool's reduced-rate value, taken from the first entry of the row's
 * pool-detail data. Both the display text and the numeric sort key come from the same pool utility
 * call, which takes the common utility and the table's current unit menu. This keeps the shown
 * text and the sort order in step. The sort key is that same text turned into a number.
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

public class SJctrPoolFMCReducedRateColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolFMCReducedRateColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("REDUCED_RATE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);

		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		// Only the first element is read. A null or empty list leaves the result "?" and logs a
		// warning, as does a first entry that is null or not a pool detail.
		if(null != dataList && !dataList.isEmpty()) {
			Object obj = dataList.get(0);

			// Object is null or class error.
			if(null == obj||!(obj instanceof SJmoPoolDetail)) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "obj = "+obj);
			} else {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;

				// update strRtn by Pool Detail
				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				String strClmUnit = this.getTable().getUnitMenu();

				strRtn = poolUtl.toPoolFMCReducedRate(poolDtl, comUtl, strClmUnit);

			}

		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList = "+dataList);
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

	// sort methods when sort type is SORT_NUMBER.
	@Override
	protected long getNumber(Map<String, Object> dat) {

		long lCrntReduceRate = 0;
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);

		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		String strClmUnit = this.getTable().getUnitMenu();

		String strCrntReduceRate = poolUtl.toPoolFMCReducedRate(poolDtl,comUtl,strClmUnit);

		// Text that is not a number is mapped to fixed keys: "?" and any text Long.parseLong
		// rejects sort as -2, and HAIFUN_STR sorts as HAIFUN_NUM. For example, "35" gives 35 and
		// "abc" gives -2.
		if(strCrntReduceRate.equals("?")) {
			lCrntReduceRate = -2L;
		} else if(strCrntReduceRate.equals(SJctrPoolUtility.HAIFUN_STR)) {
			lCrntReduceRate = SJctrPoolUtility.HAIFUN_NUM;
		} else {
			try {
				lCrntReduceRate = Long.parseLong(strCrntReduceRate);
			} catch(NumberFormatException e) {
				lCrntReduceRate = -2L;
			}
		}
		return lCrntReduceRate;
	}
}
