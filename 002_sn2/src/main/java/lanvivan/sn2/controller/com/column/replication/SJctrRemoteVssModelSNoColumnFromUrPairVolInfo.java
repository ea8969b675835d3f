/*
 * Shows the virtual storage system of a UR pair volume under the "V_STORAGE_SYSTEM" label. The
 * text is produced by the remote replication utility from the first data element, and no extra
 * model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrRemoteVssModelSNoColumnFromUrPairVolInfo extends
SJctrColumn {

	public SJctrRemoteVssModelSNoColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		// The list must be non-empty with a UR pair info first, or get or the cast throws.
		SJmoUniversalReplicatorPairVolInfo urPairInfo = 
			(SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
		
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getVssModelSNString(urPairInfo);
	}
	
}
