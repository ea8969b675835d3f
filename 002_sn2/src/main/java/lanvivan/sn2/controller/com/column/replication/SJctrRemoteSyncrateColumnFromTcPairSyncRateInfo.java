/*
 * Shows a pair's sync rate as a percentage column, labelled with the "SYNC_RATE_PERCENT" guidance
 * text. The display string comes from the remote replication utility, built from the first element
 * of the row's data list. Sorting and filtering read a numeric value from getNumber instead: -2
 * when the pair status is not effective or the sync rate is unsupported, -1 when the queue flag is
 * 1, and otherwise the sync rate itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateTcTcmfInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo extends
		SJctrColumn {

	public SJctrRemoteSyncrateColumnFromTcPairSyncRateInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SYNC_RATE_PERCENT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list stays empty, so this column adds no model kinds of its own.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Needs at least one element; an empty list, or a first element of another type, throws.
		SJctrViewPairSyncRateTcTcmfInfo syncRateInfo = 
			(SJctrViewPairSyncRateTcTcmfInfo) dataList.get(0);
		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();
		return replicaUty.getTcSyncrateString(syncRateInfo);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -2 is returned unless both the status check and the support check pass.
		long number = -2L;
		
		// The row's primary-key object is assumed to be this info type and is dereferenced without
		// a null check.
		SJctrViewPairSyncRateTcTcmfInfo pairVolInfo = 
			(SJctrViewPairSyncRateTcTcmfInfo)getPrimaryKeyObject(dat);
		
		if (SJctrRemoteReplicationUtility.isEffectiveStatusViewSyncRate
				(pairVolInfo, pairVolInfo.getIPairStatus()) &&
				pairVolInfo.isSyncRateSupported()) {
			
			if (pairVolInfo.getQueu() == 1) {
				
				number = -1;
				
			} else {
				
				number = pairVolInfo.getSyncRate();
			}
		}
		return number;
	}
}
