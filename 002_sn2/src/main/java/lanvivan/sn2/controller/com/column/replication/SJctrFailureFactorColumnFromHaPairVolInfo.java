/*
 * Column showing the failure factor of an HA pair. Its label is the FAILURE_FACTOR guidance entry.
 * Each cell's text comes from the HA utility on the table's shared utility object, which is given
 * the first element of the row's data list. No additional model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrFailureFactorColumnFromHaPairVolInfo extends SJctrColumn {

	public SJctrFailureFactorColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("FAILURE_FACTOR"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList){
		// The list must hold at least one element, and that element must be a SJmoHAPairVolInfo,
		// or get(0) or the cast throws.
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getFailureFactorString(haPairInfo);
	}

}
