/*
 * Supplies the volume for a row that holds Universal Replicator pair info by casting the row to
 * SJmoUniversalReplicatorPairVolInfo and taking its local volume from
 * SJctrRemoteReplicationUtility; the parent class then resolves its iSCSI target info.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrIscsiTargetNameColumnFromUrPairVolInfo extends SJctrIscsiTargetNameColumnFromLdevIndex {
	public SJctrIscsiTargetNameColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
		return targetIndex;
	}
}
