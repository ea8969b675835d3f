/*
 * Shows a pool's monitor period, formatted by the pool utility, for the first pool-detail entry of
 * the row's data, under the MON_PERIOD guidance label. It overrides no sort method, so sorting
 * follows the parent column.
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

public class SJctrPoolMonPeriodColumnfromPoolDetail extends SJctrColumn {

	public SJctrPoolMonPeriodColumnfromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		// The label is set after the parent's guidance setup, so it replaces any label set there.
		this.setLabel(util.getGuidance("MON_PERIOD"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		alList.add(SJmoGetPoolDetail.class);

		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";

		// A null or empty list, or a first entry that is not a pool detail, gives "?" with a
		// warning. Every branch overwrites the initial empty string.
		if(null != dataList && 0 != dataList.size()){
			Object Obj = dataList.get(0);

			if(Obj instanceof SJmoPoolDetail){
					// update strRtn by Pool Detail
					SJmoPoolDetail poolDtl = (SJmoPoolDetail)Obj;

					SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();
					strRtn = poolUtl.toMonitorPeriodDisplay(poolDtl);
			} else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}

		} else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		}

		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
