/*
 * S-VOL capacity-saving column for Ti pair rows. getKeyData casts the row to the Ti pair volume
 * record and returns its S-VOL LDEV index as the key the parent column uses.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnForSVol;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolCapacitySavingColumnFromTiPairInfo extends SJctrCapacitySavingColumnForSVol {

	public SJctrSVolCapacitySavingColumnFromTiPairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {

		SJmoLocalReplicationTiPairVolInfo rowVolData = (SJmoLocalReplicationTiPairVolInfo) obj;

		return rowVolData.getsVolIndex();
	}

}
