/*
 * Supplies one table column that shows a pool management progress value for each local replication
 * pair volume row. getNeedModelData finds the row's progress record by binary search in the
 * progress list held in the shared model data, toDispString turns that record into display text
 * through the table's pool utility, and getNumber maps the text back to a sortable number.
 * toDispString caches each numeric text it produces in a map that getNumber later reads, so a
 * row's text must be rendered before the column is sorted by number.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.POOLgetTIPVolProgress;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrGetTIPVolProgress;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrTIPVolProgressInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrTIPVolPoolManageProgressColumnFromPairVolInfo extends SJctrColumn {
	/**
	 * Maps display text to its parsed integer, such as "45" to 45. It is created on the first
	 * toDispString call and holds one entry per distinct numeric text shown.
	 */
	private Map<String, Integer> tiPVolProgressMapNum = null;

	public SJctrTIPVolPoolManageProgressColumnFromPairVolInfo(String key) {
		super(key);
		this.setPartsId("PROGRESS_PERCENT");
	}

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);

		return list;
	}
	
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();
		if((index != null) && (index instanceof SJmoLocalReplicationPairVolInfo)){
			SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
			List<SJctrTIPVolProgressInfo> tiPVolProgressList = (List<SJctrTIPVolProgressInfo>) modelData.get(SJctrGetTIPVolProgress.class);
			// The progress list must be present in modelData and sorted in the order its elements'
			// compareTo uses against a pair volume. A negative result means no record matches, and
			// the returned list stays empty.
			int iTIPVolProgressIdx  = Collections.binarySearch(tiPVolProgressList, pairVolInfo);
			if( 0 <= iTIPVolProgressIdx ){
				SJctrTIPVolProgressInfo tiPVolProgressInfo = tiPVolProgressList.get(iTIPVolProgressIdx);
				retList.add(tiPVolProgressInfo);
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		return retList;
	}

	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJctrTIPVolProgressInfo tiPVolProgressInfo = null;
		if (tiPVolProgressMapNum == null) {
			tiPVolProgressMapNum = new HashMap<String, Integer>(getTable().getRowCount());
		}
		if (dataList != null && !dataList.isEmpty()) {
			tiPVolProgressInfo = (SJctrTIPVolProgressInfo) dataList.get(0);
			POOLgetTIPVolProgress rmiTIPVolProgressInfo = tiPVolProgressInfo.getPoolGetTIPVolProgress();
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskProgressDisplay(rmiTIPVolProgressInfo);
			
			// Dash and "?" carry no number and are kept out of the cache. Any other text must be
			// plain decimal integer text, or Integer.valueOf throws.
			if (!SJctrPoolUtility.HAIFUN_STR.equals(strRtn) && !"?".equals(strRtn)) {
				
				if (!tiPVolProgressMapNum.containsKey(strRtn)) {
					int poolManagementProgressNum = Integer.valueOf(strRtn);
					tiPVolProgressMapNum.put(strRtn, poolManagementProgressNum);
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
				// Throws if toDispString never cached this text. "?" sorts with the fixed value
				// -2.
				lRtn = (long)tiPVolProgressMapNum.get(dispString);
			}

		}
		return lRtn;
	}
}
