/*
 * Defines the journal type column for journal group rows. It is marked supported only when
 * SJctrDataController.isHM() is false. Its label comes from guidance key JNL_TYPE, and the remote
 * replication utility turns the row's journal group into display text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJournalTypeColumnFromUrJnlGrp extends SJctrColumn {
	
	public SJctrJournalTypeColumnFromUrJnlGrp(String key) {
		super(key);
		// This is evaluated once per instance at construction, so a later change in isHM() does
		// not affect an existing column.
		this.setSupportColumn(!SJctrDataController.isHM());
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("JNL_TYPE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list, so the base class is asked for no additional model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
	
		// The first element of dataList must be a journal group; the mirror subclass relies on
		// this by supplying one.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = this.getTable().getComUtility().getRemoteReplicationUtility();
		
		return remoteReplicaUty.getJournalTypeString(jnlGrp);
	}
	
	@Override
	public int getFilterType() {
		return 3;
	}
}
