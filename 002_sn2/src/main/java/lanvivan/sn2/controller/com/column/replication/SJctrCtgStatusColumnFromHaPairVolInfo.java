/*
 * Defines a column for SJmoHAPairVolInfo rows, labelled with the "CTG_STATUS" guidance text. It
 * declares filter type 3 and needs no extra model kinds. Its display text comes from the table's
 * SJctrHaUtility instance via getCtgStatusString, applied to the first data element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrCtgStatusColumnFromHaPairVolInfo extends SJctrColumn {

	public SJctrCtgStatusColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CTG_STATUS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		// Filter type 3, the same value the other status and utilization columns here return.
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null or empty list returns "?" and never reaches get(0).
		if(dataList == null || dataList.size() == 0){
			return ret;
		}
		SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		// The SJctrHaUtility instance is taken from the owning table's common utility, so the
		// column must already belong to a table.
		SJctrHaUtility haUty = getTable().getComUtility().getHaUtility();
		ret = haUty.getCtgStatusString(pairInfo);
		return ret;
	}
}
