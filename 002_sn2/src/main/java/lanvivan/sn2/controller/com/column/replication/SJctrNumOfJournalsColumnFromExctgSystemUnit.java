/*
 * Column that shows the number of journals for one storage system unit of an extended consistency
 * group, backed by an SJctrEXCTGJournalsStorageSystemUnitInfo row. No model kinds are requested.
 * The cell text comes from the utility's getExctgNumOfJnlsString. getNumber reads getNumOfJNLs
 * from the primary-key object and falls back to -1 when there is none.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNumOfJournalsColumnFromExctgSystemUnit extends SJctrColumn {

	public SJctrNumOfJournalsColumnFromExctgSystemUnit(String name) {
		super(name);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NUM_OF_JOURNALS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);

		return list;
	}
	@Override
	public int getSortType(){
		return 1;
	}
	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the first element is null; an empty list throws instead.
		String ret = "?";
		SJctrEXCTGJournalsStorageSystemUnitInfo tableData = (SJctrEXCTGJournalsStorageSystemUnitInfo) dataList.get(0);
		if (tableData != null){
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getExctgNumOfJnlsString(tableData);
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 marks a missing row object and sits below any real journal count.
		long number = -1;
		SJctrEXCTGJournalsStorageSystemUnitInfo tblData = (SJctrEXCTGJournalsStorageSystemUnitInfo) getPrimaryKeyObject(dat);
		if (tblData != null){
			number = tblData.getNumOfJNLs();
		}
		return number;
	}
}
