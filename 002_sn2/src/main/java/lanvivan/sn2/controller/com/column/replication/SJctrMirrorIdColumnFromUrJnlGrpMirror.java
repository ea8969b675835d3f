/*
 * Supplies the mirror ID column for Universal Replicator journal group mirror rows. The display
 * text is formatted by the remote replication utility, and the sort number is the raw mirror ID
 * from the same row.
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

public class SJctrMirrorIdColumnFromUrJnlGrpMirror extends SJctrColumn {

	public SJctrMirrorIdColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list is returned each time, so this column asks for no extra model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror)this.getPrimaryKeyObject(dat);
		// -1 marks that no row object was found for the key, so such rows sort apart from rows
		// with a mirror ID.
		long number = -1L;
		if (tblData != null) {
			number = tblData.getMirrorId();
		}
		return number;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// There is no guard on the list: an empty list throws at get(0), and a null element is
		// passed on to the utility.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getMirrorIdString(jnlInfo);
	}


}
