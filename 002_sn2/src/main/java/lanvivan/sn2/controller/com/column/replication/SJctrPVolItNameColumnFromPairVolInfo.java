/*
 * Reuses SJctrSVolItNameColumnFromPairVolInfo for pair rows, overriding only getTargetVolume so
 * the inherited logic reads the P-VOL's LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolItNameColumnFromPairVolInfo extends SJctrSVolItNameColumnFromPairVolInfo {

	public SJctrPVolItNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetVolume(SJmoLocalReplicationPairVolInfo volData) {
		return volData.getPVolIndex();
	}

}
