/*
 * Supplies the mirror status column for EXCTG journal group rows. Its display text is the status
 * string formatted by the remote replication utility. It overrides no sort type or number, so
 * sorting follows the base column class, and it sets its own filter type code.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrMirrorStatusColumnFromExctgJnl extends SJctrColumn {

	public SJctrMirrorStatusColumnFromExctgJnl(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_STAT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list is created with capacity 0 because no extra model kinds are requested.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" covers only a null first element, while an empty list throws at get(0).
		String ret = "?";
		SJmoUniversalReplicatorEXCTGJnlGrp tableData = (SJmoUniversalReplicatorEXCTGJnlGrp)dataList.get(0);
		if (tableData != null) {
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = remoteReplicaUty.getExctgMirrorStatusString(tableData);
		}
		return ret;
	}

}
