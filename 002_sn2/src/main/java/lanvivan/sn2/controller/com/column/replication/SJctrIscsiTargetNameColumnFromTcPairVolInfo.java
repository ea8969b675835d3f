/*
 * Supplies the volume for a row that holds TrueCopy pair info by casting the row to
 * SJmoTrueCopyPairVolInfo and asking SJctrRemoteReplicationUtility for its local volume; the
 * parent class then turns it into iSCSI target info.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrIscsiTargetNameColumnFromTcPairVolInfo extends SJctrIscsiTargetNameColumnFromLdevIndex {
	public SJctrIscsiTargetNameColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	public SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
	{
		SJmoLdevIndex targetIndex = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
		return targetIndex;
	}
}
