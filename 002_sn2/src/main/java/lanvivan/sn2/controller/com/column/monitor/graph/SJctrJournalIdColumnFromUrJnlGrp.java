/*
 * Column that shows a journal group ID from an SJmoUniversalReplicatorJnlGrp row. The cell text
 * comes from SJctrOptionMonitorUtility.getJnlIdString applied to the group ID, while sorting and
 * filtering use the same ID as a number read from the row's primary-key object. Filter input is
 * limited to one to three hexadecimal digits.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJournalIdColumnFromUrJnlGrp extends SJctrColumn {

	public SJctrJournalIdColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Only a null first element is handled, shown as "?"; an empty list still throws
		// IndexOutOfBoundsException.
		SJmoUniversalReplicatorJnlGrp jnlGrp = (SJmoUniversalReplicatorJnlGrp)dataList.get(0);
		if (jnlGrp != null) {
			ret = SJctrOptionMonitorUtility.getJnlIdString(jnlGrp.getIJnlGroupId());
		}
		return ret;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.JOURNAL_ID));
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		// Accepts one to three hexadecimal digits in either case, for example "A" or "0fF"; four
		// digits or any other character fails the match.
		return "^([0-9A-Fa-f]{1,3})$";
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		// -1 is the number used when the primary-key object is null.
		long number =  -1;
		SJmoUniversalReplicatorJnlGrp tblData = (SJmoUniversalReplicatorJnlGrp) getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getIJnlGroupId();
		}
		return number;
	}
}
