/*
 * Table column that shows capacity saving for a row keyed by an SJctrPairLUPathTableKeyInfo. It
 * supplies the row's pair volume info as the LDEV index that the inherited capacity-saving logic
 * looks up.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo extends
		SJctrCapacitySavingColumnFromLdevIndex {

	public SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		// A row object of any other type makes this cast throw ClassCastException.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo) obj;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			pairLUPathInfo.getPairInfo();
		return pairVolInfo;
	}

}
