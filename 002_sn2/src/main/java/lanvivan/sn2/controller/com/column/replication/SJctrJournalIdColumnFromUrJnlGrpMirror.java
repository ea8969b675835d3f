/*
 * Defines the journal ID column for mirror rows of a Universal Replicator journal group. It works
 * like the journal-group version: label key JNL_ID, display text from the remote replication
 * utility, and the journal group ID from getNumber. Every cast here targets the mirror type
 * instead of the group type.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrJournalIdColumnFromUrJnlGrpMirror extends SJctrColumn {
	
	public SJctrJournalIdColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// CHECKSTYLE:OFF
		this.setLabel(util.getGuidance("JNL_ID"));
		// CHECKSTYLE:ON
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Builds an empty list on each call, so no extra model kind is requested for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
	
		// dataList must be non-empty, and its first element must be a mirror object, or the cast
		// fails.
		SJmoUniversalReplicatorJnlGrpMirror jnlGrpMirror = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
		
		SJctrRemoteReplicationUtility replicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
		// This calls the utility's getJnlIdString overload that takes a mirror object.
		return replicaUty.getJnlIdString(jnlGrpMirror);
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}
	
	@Override
	public String getInputFormat() {
		// Same input rule as the group column: one to three hex digits, so "7F" passes and "ABCD"
		// fails.
		return "^([0-9A-Fa-f]{1,3})$";
	}
	
	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when the primary key object for dat is null.
		long number = -1L;
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror) this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getIJnlGroupId();
		}
		return number;
	}
}
