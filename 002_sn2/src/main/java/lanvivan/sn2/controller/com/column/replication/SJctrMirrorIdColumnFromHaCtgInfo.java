/*
 * Supplies the mirror ID column for tables whose rows are HA consistency group info objects. Both
 * the display text and the sort number come from the HA utility: the text through the table's
 * utility instance, and the number through a static helper.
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

public class SJctrMirrorIdColumnFromHaCtgInfo extends SJctrColumn {

	public SJctrMirrorIdColumnFromHaCtgInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Unlike several sibling columns, a null or empty list is guarded here and shows "?"
		// instead of throwing.
		if (dataList != null && dataList.size() != 0) {
			SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo) dataList.get(0);
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getHaCtgMirrorIdString(haCtgInfo);
		}

		return ret;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is kept when no row object is found for the key. Otherwise the static helper decides
		// the number from the group info.
		long number = -1L;
		SJctrHaCtgInfo tblData = (SJctrHaCtgInfo) this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			number = SJctrHaUtility.getHaCtgMirrorIdNumber(tblData);
		}
		return number;
	}
}
