/*
 * Defines a table column that shows, sorts and filters by the CTG ID of an SJctrHaCtgInfo row. The
 * label is the "CTG_ID" guidance text. Both the display string and the numeric sort key come from
 * SJctrHaUtility. The row object itself is the data, so the column asks for no extra model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCtgIdColumnFromHaCtgInfo extends SJctrColumn{

	public SJctrCtgIdColumnFromHaCtgInfo(String key) {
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
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null or empty list returns "?" before get(0) can be reached.
		if(dataList == null || dataList.size() == 0){
			return ret;
		}

		SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		ret = haUtil.getHaCtgIdString(haCtgInfo);
		return ret;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		// Accepts one to three hex digits in either case: "A" and "3ff" match, while "" and "1000"
		// do not.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(
			Map<String, Object> dat) {
		// Stays -1 when the row map yields no primary key object, so such rows sort with the key
		// -1.
		long number = -1;

		// The row's primary key object must be an SJctrHaCtgInfo, or the cast throws
		// ClassCastException.
		SJctrHaCtgInfo tblData = (SJctrHaCtgInfo)getPrimaryKeyObject(dat);
        if (tblData != null) {
			getTable().getComUtility().getHaUtility();
			number = SJctrHaUtility.getHaCtgIdNumber(tblData);
        }

		return number;
	}
}
