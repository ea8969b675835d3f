/*
 * Shows and sorts a pool's max subscription value taken from the first pool-detail entry. Display
 * and sorting use the same pool utility formatting. The sort key parses that text and gives fixed
 * keys to any text that is not a number.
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

public class SJctrPoolMaxSubscriptColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolMaxSubscriptColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("LIMIT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);

		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "";

		// A null or empty list, or a first entry that is not a pool detail, gives "?" with a
		// warning.
		if(null != dataList && 0 != dataList.size()){
			Object obj = dataList.get(0);

			if(obj instanceof SJmoPoolDetail){
				SJmoPoolDetail poolDtl = (SJmoPoolDetail)obj;

				SJctrComUtility comUtl = this.getTable().getComUtility();
				SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

				strRtn = poolUtl.toPoolMaxSubscriptionDisplay(poolDtl,comUtl);

			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
				strRtn = "?";
			}

		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
			strRtn = "?";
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
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);

		SJctrComUtility comUtl = this.getTable().getComUtility();
		SJctrPoolUtility poolUtl = comUtl.getPoolUtility();

		String strMaxSbscrpt = poolUtl.toPoolMaxSubscriptionDisplay(poolDtl,comUtl);
		long lMaxSbscrpt;

		try{
			// The order of checks in the catch block sets priority, and the last match wins: -2
			// first, then -3 for pool kind 8, then 65535 when the text equals the UNLIMITED
			// guidance. For example, a kind 8 pool showing that text sorts as 65535, while other
			// non-numeric text on a kind 8 pool sorts as -3.
			lMaxSbscrpt = Long.parseLong(strMaxSbscrpt);
		}catch(NumberFormatException e){
			lMaxSbscrpt = -2L;

			// Pool kind 8
			if(8 == poolDtl.getPoolKind()){
				lMaxSbscrpt = -3L;
			}

			// Pool value = Unlimited
			if(0 == strMaxSbscrpt.compareTo(comUtl.getGuidance("UNLIMITED"))){
				lMaxSbscrpt = 65535L;
			}
		}

		return lMaxSbscrpt;
	}

}
