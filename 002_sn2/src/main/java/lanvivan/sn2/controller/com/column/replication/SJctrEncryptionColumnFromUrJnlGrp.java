/*
 * Encryption column for journal group rows that gets its text straight from the remote replication
 * utility, given the journal group object, instead of from LDEV detail data; it requests no model
 * kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrEncryptionColumnFromUrJnlGrp extends SJctrEncryptionColumnFromLdevDetail {

	public SJctrEncryptionColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown when the data list is null or empty, so the utility is called only when a
		// journal group object exists.
		String ret = "?";
		if(null != dataList && 0 < dataList.size()){
			SJmoUniversalReplicatorJnlGrp urJnlGrpInfo = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
			SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
			ret = util.getJnlEncryptionString(urJnlGrpInfo);
		}

		return ret;
	}

}
