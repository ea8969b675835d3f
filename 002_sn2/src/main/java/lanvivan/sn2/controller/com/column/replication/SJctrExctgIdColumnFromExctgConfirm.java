/*
 * EXCTG ID column for wizard confirmation rows, whose objects are
 * SJctrUniversalReplicatorEXCTGJnlGrpInfo. It uses the EXCTG_ID label and one-or-two hex digit
 * input format. Both the displayed text, formatted by getCtgIdString, and the sort number come
 * from getExctgid.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrExctgIdColumnFromExctgConfirm extends SJctrColumn {

	public SJctrExctgIdColumnFromExctgConfirm(String key) {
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
		// Only one or two hexadecimal digits pass, e.g. "0A"; longer input is rejected.
		return "^([0-9A-Fa-f]{1,2})$";
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" remains when the first element is null; an empty list makes get(0) throw.
		String ret = "?";
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tableData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)dataList.get(0);
		if(tableData != null){
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			ret = replicaUty.getCtgIdString(tableData.getExctgid());
		}

		return ret;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		// A row with no primary key object sorts as -1, while one with ID 5 sorts as 5.
		long number = -1;
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tblData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getExctgid();
		}

		return number;
	}

}
