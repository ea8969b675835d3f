/*
 * Defines the CTG ID column for SJmoUniversalReplicatorJnlGrpMirror rows, labelled with the
 * "CTG_ID" guidance text. getNumber exposes the group ID only when the row's status and group flag
 * pass two checks, and yields -1 otherwise. The shown text comes from the
 * SJctrRemoteReplicationUtility overload for journal group mirrors. Filter input is limited to one
 * to three hex digits.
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

public class SJctrCtgIdColumnFromUrJnlGrpMirror extends SJctrColumn{

	public SJctrCtgIdColumnFromUrJnlGrpMirror(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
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
		SJmoUniversalReplicatorJnlGrpMirror tblData = (SJmoUniversalReplicatorJnlGrpMirror)getPrimaryKeyObject(dat);
		// Returned unchanged as -1 for a missing row, a zero status, or a getCtGrp value other
		// than 1.
		long number = -1;

		if (null != tblData){
			// Two gates in order: a status of 0 stops the lookup, and then getCtGrp must be
			// exactly 1. Example: status 3, ctGrp 1 and ctGrpId 12 give 12, while status 0 or
			// ctGrp 0 give -1.
			if(0 != tblData.getStatus()){
				int ctgExist = tblData.getCtGrp();
				if (1 == ctgExist) {
					number = tblData.getCtGrpId();
				}
			}
		}

        return number;
	}

	@Override
	public String getInputFormat() {
		// One to three hex digits, for example "C" or "0C"; "00C0" is too long.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The display text is computed by the utility from the whole mirror object, independently
		// of the numeric key that getNumber gives for sorting.
		SJmoUniversalReplicatorJnlGrpMirror jnlInfo = (SJmoUniversalReplicatorJnlGrpMirror)dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getCtgIdString(jnlInfo);
		return ret;
	}
}
