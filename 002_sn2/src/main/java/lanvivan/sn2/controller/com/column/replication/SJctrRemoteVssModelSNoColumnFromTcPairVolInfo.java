/*
 * Shows the virtual storage system of a TC pair volume under the "V_STORAGE_SYSTEM" label. It
 * needs no extra model kinds, and the text comes from the remote replication utility's
 * model/serial formatting of the first data element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrRemoteVssModelSNoColumnFromTcPairVolInfo extends
		SJctrColumn {

	public SJctrRemoteVssModelSNoColumnFromTcPairVolInfo(String key) {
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
		
		// Assumes a non-empty list whose first element is a TC pair info; otherwise get or the
		// cast throws.
		SJmoTrueCopyPairVolInfo tcPairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
		
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getVssModelSNString(tcPairInfo);
	}
	
}
