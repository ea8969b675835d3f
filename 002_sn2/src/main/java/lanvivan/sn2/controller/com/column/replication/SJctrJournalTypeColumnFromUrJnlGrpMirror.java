/*
 * Shows the journal type for mirror rows by reusing the journal-group column's display logic.
 * getNeedModelKind requests the journal group manager kind. getNeedModelData uses the first
 * manager to resolve the row's mirror object to its journal group. That group becomes
 * dataList.get(0), which the inherited toDispString expects.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

public class SJctrJournalTypeColumnFromUrJnlGrpMirror extends SJctrJournalTypeColumnFromUrJnlGrp {
	
	public SJctrJournalTypeColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Requesting this kind is what lets modelData carry the manager list read in
		// getNeedModelData.
		list.add(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoUniversalReplicatorJnlGrp> retList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		// The row index must be a mirror object.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror) index;
		
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList =
				(List<SJmoUniversalReplicatorJnlGrpMgr>) modelData.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// If the manager list is absent or empty, or its first entry is null, the result is an
		// empty list.
		if (null != jnlGrpMgrList && 0 < jnlGrpMgrList.size()) {
			// Only the first manager is consulted; any later entries are ignored.
			SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
			if (null != jnlGrpMgr) {
				// Whatever getJnlGroup returns is added unchanged, so a null result ends up as the
				// single list element.
				SJmoUniversalReplicatorJnlGrp targetJnl = jnlGrpMgr.getJnlGroup(jnlInfo);
				retList.add(targetJnl);
			}
		}
		
		return retList;
	}
}
