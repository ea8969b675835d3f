/*
 * Shows the attribute of a Universal Replicator journal group mirror row. The remote replication
 * utility overload for mirrors builds the text, and the column needs no model data.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrAttributeColumnFromUrJnlGrpMirror extends SJctrColumn {
	
	public SJctrAttributeColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ATTRIBUTE"));
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(); 
		return list;
	}


	@Override
	public int getFilterType() {
		return 3;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// The empty starting value is always replaced by the utility's result, so it never becomes
		// the displayed text.
		String ret = "";
		// Element 0 must be a journal group mirror. An empty list throws
		// IndexOutOfBoundsException, and a wrong type throws ClassCastException.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getAttributeString(jnlInfo);
		return ret;
	}
}
