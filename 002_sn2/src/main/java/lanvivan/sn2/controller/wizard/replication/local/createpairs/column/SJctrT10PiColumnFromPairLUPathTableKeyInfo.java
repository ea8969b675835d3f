/*
 * Adapts the parent LDEV-index column to rows keyed by SJctrPairLUPathTableKeyInfo: getKeyData
 * unwraps the key to its pair volume info, which the parent then uses as its SJmoLdevIndex.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrT10PiColumnFromPairLUPathTableKeyInfo extends SJctrT10PiColumnFromLdevIndex {

	
	public SJctrT10PiColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}	


	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {

		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)obj;
		
		// Returned directly, since the pair volume info is itself a SJmoLdevIndex.
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		
		return pairVolInfo;
	}

	
}
