/*
 * Renders a column whose cell text describes the new journal of an SJctrJnlGroupInfoForEXCTG row.
 * The label is the NEW_JNL guidance text, and the cell text comes from the remote replication
 * utility's getNewJnlStr applied to the row's getNewJnl value. No model kinds are requested, so
 * the column works only from the row object passed as the first list element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNewJournalColumnFromExctgSelectedJnl extends
		SJctrColumn {
	public SJctrNewJournalColumnFromExctgSelectedJnl(String name) {
		super(name);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		return list;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("NEW_JNL"));
	}
	@Override
	public int getSortType() {
		return 0;
	}
	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the first element is null; an empty list throws instead.
		String ret = "?";
		SJctrJnlGroupInfoForEXCTG tableData = (SJctrJnlGroupInfoForEXCTG) dataList.get(0);
		if (tableData != null){
			SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			ret = replicaUty.getNewJnlStr(tableData.getNewJnl());
		}
		return ret;
	}

}
