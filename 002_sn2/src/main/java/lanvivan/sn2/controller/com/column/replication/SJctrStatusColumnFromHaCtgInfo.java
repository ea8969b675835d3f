/*
 * A column that shows the status of an HA consistency group row. toDispString returns "?" for a
 * null or empty data list. Otherwise it passes the first element, as an SJctrHaCtgInfo, to the HA
 * utility for the status text. Filter type 3 and sort type 0 are fixed for this column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumnFromHaCtgInfo extends SJctrColumn {

	public SJctrStatusColumnFromHaCtgInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("STATUS"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// This check keeps a missing or empty row from throwing at get(0), which the sibling
		// status columns do not guard against.
		if(dataList == null || dataList.size() == 0) {
			return ret;
		}
		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)dataList.get(0);

		SJctrHaUtility haUtil = (SJctrHaUtility)getTable().getComUtility().getHaUtility();
		ret = haUtil.getHaCtgStatusString(haCtgInfo);

		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
