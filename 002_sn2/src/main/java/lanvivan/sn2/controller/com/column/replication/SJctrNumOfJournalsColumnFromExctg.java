/*
 * Column that shows how many journal groups an extended consistency group contains. No model kinds
 * are requested. The cell text comes from the utility's getExctgJournalsNumString for the row's
 * SJmoUniversalReplicatorEXCTG. getNumber counts getJnlGrpList() directly, and returns -1 when the
 * row object or its list is missing.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrNumOfJournalsColumnFromExctg extends SJctrColumn{

	public SJctrNumOfJournalsColumnFromExctg(String name) {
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
		// "?" is shown when the first element is null; an empty list throws.
		String ret = "?";
		SJmoUniversalReplicatorEXCTG tableData = (SJmoUniversalReplicatorEXCTG) dataList.get(0);
		if (tableData != null){
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getExctgJournalsNumString(tableData);
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		SJmoUniversalReplicatorEXCTG tblData = (SJmoUniversalReplicatorEXCTG) getPrimaryKeyObject(dat);
		// Both checks are needed: a null list would make size() throw. An empty list yields 0,
		// which is distinct from the -1 used for missing data.
		if (tblData != null && tblData.getJnlGrpList() != null){
			number = tblData.getJnlGrpList().size();
		}
		return number;
	}
}
