/*
 * Supplies the MP blade ID column, labelled with the MP_PKG_ID guidance key, for Universal
 * Replicator journal group rows. The text is formatted by the remote replication utility, while
 * the sort number is the group's owner value.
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

public class SJctrMpBladeIdColumnFromUrJnlGrp extends SJctrColumn {

	public SJctrMpBladeIdColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MP_PKG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// There is no guard on the list: an empty list throws at get(0).
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMpBladeIdString(jnlGrp);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is kept when no row is found for the key. Otherwise the owner value becomes the sort
		// number, so rows sort by owner, not by the formatted text.
		long number = -1L;
		SJmoUniversalReplicatorJnlGrp tblData =
			(SJmoUniversalReplicatorJnlGrp)this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getOwner();
		}
		return number;
	}
}
