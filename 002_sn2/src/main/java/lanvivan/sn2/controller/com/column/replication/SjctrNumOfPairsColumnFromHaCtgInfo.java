/*
 * Shows the number of pairs in an HA consistency group and sorts rows by that count. Both the
 * display text and the sort number come from the HA utility: the text from the row's data list and
 * the number from the row's primary key object.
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

public class SjctrNumOfPairsColumnFromHaCtgInfo extends SJctrColumn {

    public SjctrNumOfPairsColumnFromHaCtgInfo(String key) {
    	super(key);
    }

    @Override
	public void initGuidance(SJctrComUtility util) {

    	super.initGuidance(util);
    	setLabel(util.getGuidance("NUM_OF_PAIRS"));
    }

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown when the data list is null or empty.
		String ret = "?";
		if (dataList != null && dataList.size() != 0) {
			SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)dataList.get(0);
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getHaCtgNumberOfPairsString(haCtgInfo);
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
		// -1 is the sort value when the row has no consistency group object.
		long number = -1L;
		SJctrHaCtgInfo tblData = (SJctrHaCtgInfo)getPrimaryKeyObject(dat);
		if(tblData != null)
		{
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			number = haUtil.getHaCtgNumberOfPairsNumber(tblData);
		}
		return number;
	}
}
