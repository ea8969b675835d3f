/*
 * Reuses the parent attribute column for Ti pair rows but points it at the secondary volume:
 * getTargetIndex returns the pair record's S-VOL LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolAttributeColumnFromTiPairInfo extends SJctrPVolAttributeColumnFromTiPairInfo {

	public SJctrSVolAttributeColumnFromTiPairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetIndex(Object rowData) {

		SJmoLocalReplicationTiPairVolInfo rowVolData = (SJmoLocalReplicationTiPairVolInfo) rowData;

		return rowVolData.getsVolIndex();
	}
}
