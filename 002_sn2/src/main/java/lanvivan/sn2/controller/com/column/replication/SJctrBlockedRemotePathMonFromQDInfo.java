/*
 * Builds a column for quorum disk rows that shows the blocked remote path monitoring time in
 * seconds. The text and the sort number both come from the HA utility for the same row. Because
 * the number is numeric, the column can sort by the monitoring time.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrBlockedRemotePathMonFromQDInfo extends SJctrColumn {

	public SJctrBlockedRemotePathMonFromQDInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("BLK_RM_PATH_MON_SEC"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null or empty data list keeps "?". Otherwise element 0 is cast to quorum disk info
		// without a type check.
		if(dataList != null && dataList.size() > 0){
			SJmoQuorumDiskInfo quorumDiskInfo = (SJmoQuorumDiskInfo)dataList.get(0);
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getBlkRmPathMonSecString(quorumDiskInfo);
		}		
		return ret;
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
		// A value of -4 is used as the number when the row has no quorum disk object.
		long number = -4;
		SJmoQuorumDiskInfo tblData = (SJmoQuorumDiskInfo)getPrimaryKeyObject(dat);
		if(tblData != null){
			getTable().getComUtility().getHaUtility();
			// The sort number comes from the static helper and does not depend on the utility
			// instance fetched above.
			number = SJctrHaUtility.getBlkRMPathMonSecNumber(tblData);
		}
		return number;
	}

}
