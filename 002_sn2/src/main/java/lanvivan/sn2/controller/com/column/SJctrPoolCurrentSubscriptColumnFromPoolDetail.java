/*
 * Builds a table column that shows a pool's current subscription as text and gives that text a
 * numeric key for sorting. It asks the table for only the pool-detail model kind, and its header
 * label is the CURRENT guidance text. toDispString and getNumber both call
 * toPoolCurrentSubscriptionDisplay on the same pool utility, so the sort order always follows the
 * text shown.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolCurrentSubscriptColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolCurrentSubscriptColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CURRENT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";
		// A null list, an empty list and a first element that is not a pool detail all log a
		// warning and show "?".
		if ((null == dataList) || (0 == dataList.size())) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
		} else {
			// Only the first element is read, and any further elements are ignored.
			Object obj = dataList.get(0);
			if (obj instanceof SJmoPoolDetail) {
				SJmoPoolDetail poolDtl = (SJmoPoolDetail) obj;
				SJctrComUtility comUtl = getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
				strRtn = poolUtl.toPoolCurrentSubscriptionDisplay(poolDtl, comUtl);
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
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
		// The primary key object is cast without a type check, so a key that is not a pool detail
		// throws ClassCastException here.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat);
		SJctrComUtility comUtl = getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
		String strCrntSbscrpt = poolUtl.toPoolCurrentSubscriptionDisplay(poolDtl, comUtl);
		long lCrntSbscrpt;
		try {
			// Display text that is a whole number, such as "120", sorts as 120, and any other text
			// falls into the catch block.
			lCrntSbscrpt = Long.parseLong(strCrntSbscrpt);
		} catch (NumberFormatException e) {
			// Non-numeric text gets -2, which sorts below every non-negative parsed value.
			lCrntSbscrpt = -2L;
			// pool kind 8 sorts separately from other non-numeric values
			if (8 == poolDtl.getPoolKind()) {
				lCrntSbscrpt = -3L;
			}
		}
		return lCrntSbscrpt;
	}

}
