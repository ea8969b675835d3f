/*
 * Shows the journal ID column in the EXCTG confirmation table. The display text comes from the
 * remote replication utility's formatting of the group ID, and the numeric sort value is the raw
 * ID. Subclasses reuse the label, sort type, filter type and input format and only change how the
 * row object is read.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrJournalIdColumnFromExctgConfirm extends SJctrColumn {

	public SJctrJournalIdColumnFromExctgConfirm(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("JNL_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are needed; the ID is read from the row object.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType(){
		return 1;
	}

	@Override
	public int getFilterType(){
		return 0;
	}


	@Override
	public String getInputFormat() {
		// Filter input must be one to three hex digits in either case, so "1F" and "abc" are
		// accepted while "1000" and "G1" are rejected.
		return "^([0-9A-Fa-f]{1,3})$";
	}


	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		SJctrUniversalReplicatorEXCTGJnlGrpInfo tableData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)dataList.get(0);

		if( tableData != null ){
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tableData.getExctgJnl();
			// The row's EXCTG journal must not be null when the row itself is not null.
			ret = remoteReplicaUty.getJnlIdString(exctgJnl.getJnlGrpId());
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// A null row sorts as -1, below any real group ID.
		long number = -1;
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tblData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)getPrimaryKeyObject(dat);
		if( tblData != null ){
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tblData.getExctgJnl();
			number = exctgJnl.getJnlGrpId();
		}
		return number;
	}
}
