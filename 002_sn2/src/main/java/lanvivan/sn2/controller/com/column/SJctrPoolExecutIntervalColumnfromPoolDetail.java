/*
 * Builds a column that shows a pool's execution interval, labeled with the CYCLE_TIME guidance
 * text and formatted by toExecutIntervalDisplay from the pool detail. It requests only the
 * pool-detail model kind. It overrides neither getSortType nor getNumber, so any sorting comes
 * from the base class.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolExecutIntervalColumnfromPoolDetail extends SJctrColumn {

	public SJctrPoolExecutIntervalColumnfromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CYCLE_TIME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		// A null or empty list and a first element that is not a pool detail both log a warning
		// and show "?".
		if ((null == dataList) || (0 == dataList.size())) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		} else {
			Object Obj = dataList.get(0);
			if (Obj instanceof SJmoPoolDetail) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) Obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				// Reads the pool utility from the same common utility held in comUtl, which the
				// formatter also receives.
				SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
				strRtn = poolUtl.toExecutIntervalDisplay(poolDtl, comUtl);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
	
}
