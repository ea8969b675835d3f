/*
 * Supplies one table column that shows pool management task status for each LDEV detail row, using
 * the AOU volume progress records in the shared model data. getNeedModelData locates the row's
 * record by binary search against the LDEV detail and returns it in a list of zero or one
 * elements. toDispString formats that record through the pool utility's pool management task
 * formatter.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column;

import java.util.ArrayList;
import java.util.Collections;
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

public class SJctrVVolPoolManageStatusColumnFromLdevDetail extends SJctrColumn {

	public SJctrVVolPoolManageStatusColumnFromLdevDetail(String key) {
		super(key);
		this.setPartsId("STATUS");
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
			// The list under the SJctrGetAOUVolProgress key must exist and be ordered as its
			// elements' compareTo expects. A negative index means no record.
			int iAOUVolProgressIdx  = Collections.binarySearch(aouVolProgressList, ldevDtl);
			if( 0 <= iAOUVolProgressIdx ){
				SJctrAOUVolProgressInfo aouVolProgressInfo = aouVolProgressList.get(iAOUVolProgressIdx);
				retList.add(aouVolProgressInfo);
			}
		} else {
			// Reached when the row object is null or not an LDEV detail; the empty list then shows
			// as "?".
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		return retList;
	}

	/**
	 * Formats only the first element; null or empty input, as from a failed lookup, gives "?".
	 */
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJctrAOUVolProgressInfo AOUProgressInfo = null;
		if (null != dataList && 0 != dataList.size()) {
			AOUProgressInfo = (SJctrAOUVolProgressInfo) dataList.get(0);
			POOLgetAOUVolProgress rmiAOUProgressInfo = AOUProgressInfo.getPoolGetAOUVolProgress();
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskDisplay(rmiAOUProgressInfo);
		}
		return strRtn;
	}

	public int getFilterType() {
		return	3;
	}
}
