/*
 * Shows the mirror ID assigned to an extended consistency group row, with both the text and the
 * sort number taken from that row. The text comes from the remote replication utility. getNumber
 * reads the mirror ID of the group's first journal group, so the column sorts by that value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrAssignedMirrorIdColumnFromExctg extends SJctrColumn {
	
	public SJctrAssignedMirrorIdColumnFromExctg(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ASSIGN_MIRROR_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list with capacity 0: no model data is needed, because everything comes from
		// the row object.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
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
	public String toDispString(List<?> dataList) {
		String ret = "?";
		
		// Element 0 is cast to the consistency group type. A null element gives "?", but an empty
		// list throws IndexOutOfBoundsException.
		SJmoUniversalReplicatorEXCTG tableData = (SJmoUniversalReplicatorEXCTG)dataList.get(0);
		if(tableData != null){
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret =  remoteReplicaUty.getExctgAssignedMirrorIdString(tableData);
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The default of -1 covers three cases: no row, a null journal group list, or an empty
		// one. For example, a group whose first journal group has mirror ID 2 sorts as 2.
		long number = -1;
		SJmoUniversalReplicatorEXCTG tblData = (SJmoUniversalReplicatorEXCTG)getPrimaryKeyObject(dat);
		if(tblData != null && tblData.getJnlGrpList()!= null && 0 < tblData.getJnlGrpList().size()){
			// Only the first journal group is used, and its element is cast to
			// SJmoUniversalReplicatorEXCTGJnlGrp.
			number = ((SJmoUniversalReplicatorEXCTGJnlGrp)tblData.getJnlGrpList().get(0)).getMirrorId();
		}
		return number;
	}

}
