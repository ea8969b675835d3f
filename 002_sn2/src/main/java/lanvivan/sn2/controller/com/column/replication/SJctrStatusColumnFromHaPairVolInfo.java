/*
 * Inherits everything but display from the TC pair status column; toDispString casts the first
 * data element to SJmoHAPairVolInfo and returns the HA utility's status text for it.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrStatusColumnFromHaPairVolInfo extends SJctrStatusColumnFromTcPairVolInfo {

	public SJctrStatusColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);

		SJctrHaUtility haUtil = (SJctrHaUtility)getTable().getComUtility().getHaUtility();

		return haUtil.getHaStatusString(haPairInfo);
	}
}
