/*
 * Supplies the mirror unit column for snapshot history rows. The display text is built directly
 * from the row's short mirror unit, with -1 shown as a dash. The sort number is the same raw value
 * widened to long.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSsInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrMirrorUnitColumnFromHistoriesInfo extends SJctrColumn {

	public SJctrMirrorUnitColumnFromHistoriesInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_UNIT"));
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		SJctrViewHistoriesSsInfo tableData = (SJctrViewHistoriesSsInfo)dataList.get(0);
		if (null != tableData) {
			// -1 means there is no mirror unit, so it is shown as "-". For example, 3 is shown as
			// "3" and -1 as "-".
			if (tableData.getMirrorUnit() == -1) {
				ret = "-";
			} else {
				ret = Short.toString(tableData.getMirrorUnit());
			}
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
	public long getNumber(Map<String, Object> dat) {
		// Both a missing row and a row whose mirror unit is -1 give -1, so the two sort together.
		long ret = -1L;
		SJctrViewHistoriesSsInfo tableData =
			(SJctrViewHistoriesSsInfo)this.getPrimaryKeyObject(dat);
		if (tableData != null) {
			ret = tableData.getMirrorUnit();
		}
		return ret;
	}
}
