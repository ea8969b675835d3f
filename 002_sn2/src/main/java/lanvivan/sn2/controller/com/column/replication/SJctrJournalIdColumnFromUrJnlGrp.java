/*
 * Defines a table column that shows the journal ID of a Universal Replicator journal group row.
 * The label comes from guidance key JNL_ID, and toDispString hands the row's journal group to the
 * remote replication utility for formatting. getNumber reads the journal group ID from the row's
 * primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJournalIdColumnFromUrJnlGrp extends SJctrColumn {
	
	public SJctrJournalIdColumnFromUrJnlGrp(String key) {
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
		// Builds a fresh empty list on each call, so this column asks for no extra model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
	
		// Requires a non-empty dataList whose first element is a journal group; any other type
		// throws ClassCastException.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);
		
		// The utility is reached through the owning table, so getTable() must already be set when
		// cells are rendered.
		SJctrRemoteReplicationUtility remoteReplicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
		
		return remoteReplicaUty.getJnlIdString(jnlGrp);
		
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}
	
	@Override
	public String getInputFormat() {
		// Accepts one to three hexadecimal digits in either case: "A1f" matches, while "1000" and
		// "G1" do not.
		return "^([0-9A-Fa-f]{1,3})$";
	}
	
	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Stays -1 when getPrimaryKeyObject finds nothing for dat; otherwise it becomes the group
		// ID widened to long.
		long number = -1L;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp) this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getIJnlGroupId();
		}
		return number;
	}
}
