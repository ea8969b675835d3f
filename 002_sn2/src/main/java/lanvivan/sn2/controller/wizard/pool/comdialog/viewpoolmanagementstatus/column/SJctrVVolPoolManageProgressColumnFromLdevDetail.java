/*
 * Supplies one table column that shows pool management progress for each LDEV detail row, taking
 * its record from the AOU volume progress list in the shared model data. getNeedModelData finds
 * the row's record by binary search, and toDispString formats it with the pool utility's pool
 * management progress formatter. getNumber converts the shown text back into a number for sorting.
 * It only knows numbers that toDispString has already cached, so each cell's text must be produced
 * before numeric sorting.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrAOUVolProgressInfo;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrGetAOUVolProgress;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVVolPoolManageProgressColumnFromLdevDetail extends SJctrColumn {
	/**
	 * Maps each distinct numeric display text to its integer. It is built on the first render and
	 * sized by the table's row count.
	 */
	private Map<String, Integer> poolProgressMapNum = null;

	public SJctrVVolPoolManageProgressColumnFromLdevDetail(String key) {
		super(key);
		this.setPartsId("PROGRESS_PERCENT");
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();
		if((null != index) && (index instanceof SJmoLdevDetail)){
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) index;
			List<SJctrAOUVolProgressInfo> aouVolProgressList = (List<SJctrAOUVolProgressInfo>) modelData.get(SJctrGetAOUVolProgress.class);
			// Relies on a sorted, non-null list. A negative index leaves the result empty, which
			// toDispString shows as "?".
			int iAOUVolProgressIdx  = Collections.binarySearch(aouVolProgressList, ldevDtl);
			if( 0 <= iAOUVolProgressIdx ){
				SJctrAOUVolProgressInfo aouVolProgressInfo = aouVolProgressList.get(iAOUVolProgressIdx);
				retList.add(aouVolProgressInfo);
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		return retList;
	}

	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJctrAOUVolProgressInfo AOUProgressInfo = null;
		if (poolProgressMapNum == null) {
			poolProgressMapNum = new HashMap<String, Integer>(getTable().getRowCount());
		}
		if (null != dataList && 0 != dataList.size()) {
			AOUProgressInfo = (SJctrAOUVolProgressInfo) dataList.get(0);
			POOLgetAOUVolProgress rmiAOUProgressInfo = AOUProgressInfo.getPoolGetAOUVolProgress();
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskProgressDisplay(rmiAOUProgressInfo);
			
			// Skips dash and "?", which have their own sort values. Text such as "30" is parsed
			// once and reused for every row that shows it.
			if (!SJctrPoolUtility.HAIFUN_STR.equals(strRtn) && !"?".equals(strRtn)) {
				
				if (!poolProgressMapNum.containsKey(strRtn)) {
					int relocateProgressNum = Integer.valueOf(strRtn);
					poolProgressMapNum.put(strRtn, relocateProgressNum);
				}
			}
		}
		return strRtn;
	}

	public int getFilterType() {
		return	0;
	}
	
	public int getSortType() {
		return 1;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long lRtn = 0;
		String dispString = getString(dat);
		if (dispString != null) {
			if (dispString.equals(SJctrPoolUtility.HAIFUN_STR)) {
				lRtn = SJctrPoolUtility.HAIFUN_NUM;
			} else if (dispString.equals("?")) {
				lRtn = -2;
			} else {
				// A text absent from the cache would give null here and fail on unboxing, hence
				// the render-before-sort order.
				lRtn = (long)poolProgressMapNum.get(dispString);
			}

		}
		return lRtn;
	}
}
