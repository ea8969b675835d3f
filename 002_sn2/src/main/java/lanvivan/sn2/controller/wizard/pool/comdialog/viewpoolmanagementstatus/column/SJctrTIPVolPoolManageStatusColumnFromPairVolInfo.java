/*
 * Supplies one table column that shows the pool management task status for each local replication
 * pair volume row. getNeedModelData looks up the row's progress record by binary search in the
 * progress list stored in the shared model data under the SJctrGetTIPVolProgress key. toDispString
 * passes that record's server data to the table's pool utility to build the text. Unlike the
 * matching progress column, it keeps no cache and has no numeric sort override.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column;

import java.util.ArrayList;
import java.util.Collections;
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

public class SJctrTIPVolPoolManageStatusColumnFromPairVolInfo extends SJctrColumn {

	public SJctrTIPVolPoolManageStatusColumnFromPairVolInfo(String key) {
		super(key);
		this.setPartsId("STATUS");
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
			// Needs the list present and sorted to match its elements' compareTo against a pair
			// volume. A negative index means no match, which leaves the result empty so the cell
			// shows "?".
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

	/**
	 * Reads only the first element of the list; a null or empty list yields "?".
	 */
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJctrTIPVolProgressInfo tiPVolProgressInfo = null;
		if (dataList != null && !dataList.isEmpty()) {
			tiPVolProgressInfo = (SJctrTIPVolProgressInfo) dataList.get(0);
			POOLgetTIPVolProgress rmiTIPVolProgressInfo = tiPVolProgressInfo.getPoolGetTIPVolProgress();
			SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskDisplay(rmiTIPVolProgressInfo);
		}
		return strRtn;
	}

	public int getFilterType() {
		return	3;
	}
}
