/*
 * Sync rate column for HA pair sync rate rows, with text from the HA utility and a numeric key
 * from the pair's correspond rate.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateHaInfo;

/**
 * "Sync. Rate (%)" column generator class for SJctrHaPairSyncRateTableModel
 */
public class SJctrRemoteSyncrateColumnFromHaPairSyncRateInfo extends
		SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo {

	public SJctrRemoteSyncrateColumnFromHaPairSyncRateInfo(String key) {
		super(key);
	}
	
	public String toDispString(List<?> dataList) {
		SJctrViewPairSyncRateHaInfo syncRateInfo =
			(SJctrViewPairSyncRateHaInfo)dataList.get(0);
		SJctrHaUtility replicaUty =
			getTable().getComUtility().getHaUtility();
		return replicaUty.getHaSyncrateString(syncRateInfo);
	}
	
	protected long getNumber(Map<String, Object> dat) {
		// The key is -2 unless the HA status check accepts the row. An accepted queued row gives
		// -1, and any other accepted row gives its rate, so a rate of 75 yields 75.
		long number = -2;
		SJctrViewPairSyncRateHaInfo pairVolInfo =
			(SJctrViewPairSyncRateHaInfo)getPrimaryKeyObject(dat);
		if (SJctrHaUtility.isCheckViewSyncRateHaPairStatus(pairVolInfo))
		{
			if (pairVolInfo.isQueue())
			{
				number = -1;
			}
			else
			{
				number = pairVolInfo.getICorrespondRate();
			}
		}
		return number;
	}
}
