/*
 * Encryption column for local replication pair rows. It hands the P-VOL's LDEV index to the
 * inherited encryption logic through getTargetLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolEncryptionColumnFromPairVolInfo extends SJctrEncryptionColumnFromLdevIndex {

	public SJctrPVolEncryptionColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		SJmoLdevIndex targetIndex = ((SJmoLocalReplicationPairVolInfo)rowInfo).getPVolIndex();
		return targetIndex;
	}

}
