/*
 * Column that shows and sorts the EXCTG ID of an EXCTG row. The label comes from the EXCTG_ID
 * guidance entry, and the text is the ID formatted by the replication utility's getCtgIdString.
 * getNumber supplies the raw ID as the sort value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;

public class SJctrExctgIdColumnFromExctg extends SJctrColumn {

	public SJctrExctgIdColumnFromExctg(String key) {
		super(key);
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
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		// Accepted input is one or two hex digits of either case, e.g. "1F" or "a"; "100" or an
		// empty string fail the match.
		return "^([0-9A-Fa-f]{1,2})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown when the first list element is null; the list itself must hold at least one
		// element.
		String ret = "?";
		SJmoUniversalReplicatorEXCTG tableData = (SJmoUniversalReplicatorEXCTG)dataList.get(0);
		if(tableData != null){
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			ret = replicaUty.getCtgIdString(tableData.getIExCtgId());
		}

		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is the value for a row with no primary key object; otherwise the ID itself is used,
		// e.g. ID 12 sorts as 12.
		long number = -1;
		SJmoUniversalReplicatorEXCTG tblData = (SJmoUniversalReplicatorEXCTG)getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getIExCtgId();
		}

		return number;
	}

}
