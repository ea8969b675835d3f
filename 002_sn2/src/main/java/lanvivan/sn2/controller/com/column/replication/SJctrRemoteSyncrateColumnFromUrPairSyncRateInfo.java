/*
 * Adapts the TC sync-rate column to UR sync-rate info, keeping the parent's label, empty
 * model-kind list and sort and filter types. The display string comes from the utility's UR
 * variant. getNumber keeps the same -2 / -1 / rate scheme, but it reads getPairStatus and requires
 * a delta of 0 where the parent checks sync-rate support.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateUrUrmfInfo;

public class SJctrRemoteSyncrateColumnFromUrPairSyncRateInfo extends
		SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo {

	public SJctrRemoteSyncrateColumnFromUrPairSyncRateInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrViewPairSyncRateUrUrmfInfo syncRateInfo = 
			(SJctrViewPairSyncRateUrUrmfInfo) dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getUrSyncrateString(syncRateInfo);
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -2L;
		
		SJctrViewPairSyncRateUrUrmfInfo pairVolInfo = 
			(SJctrViewPairSyncRateUrUrmfInfo)getPrimaryKeyObject(dat);
		
		// Both conditions must hold, or -2 is returned. For example, an effective status with
		// delta 0, queue 0 and sync rate 75 gives 75, while the same pair with queue 1 gives -1.
		if (SJctrRemoteReplicationUtility.isEffectiveStatusViewSyncRate
				(pairVolInfo, pairVolInfo.getPairStatus()) &&
				pairVolInfo.getDelta() == 0 ) {
			
			if (pairVolInfo.getQueu() == 1) {
				
				number = -1;
				
			} else {
				
				number = pairVolInfo.getSyncRate();
			}
		}
		return number;
	}	
	
}
