/*
 * EXCTG ID column for journal group mirror rows, marked unsupported when
 * SJctrDataController.isHM() is true. Its label comes from the EXCTG_ID guidance entry. Display
 * text is left entirely to the remote replication utility. getNumber derives a sort number only
 * for mirrors that both belong to an EXCTG and are supervisors.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrExctgIdColumnFromUrJnlGrpMirror extends SJctrColumn {

	public SJctrExctgIdColumnFromUrJnlGrpMirror(String key) {
		super(key);
		// Evaluated once in the constructor, so the support flag reflects isHM() at the time the
		// column is created.
		setSupportColumn(!SJctrDataController.isHM());
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("EXCTG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public int getSortType() {
		int type = 1;
		return type;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		return "^([0-9A-Fa-f]{1,2})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getExctgIdString(mirrorInfo);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		// A row with no primary key object keeps -1, and so does a mirror outside an EXCTG or one
		// that belongs but is not a supervisor. Only then does getSvEXCTGrpId() become the value.
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
		if(null != tblData){
			if(tblData.isBelongToEXCTG() && tblData.isSuperVisor()){
				number = tblData.getSvEXCTGrpId();
			}
		}

		return number;
	}
}
