/*
 * Encryption column for rows of SJmoUniversalReplicatorPairVolInfo. getTargetLdevIndex gives
 * SJctrEncryptionColumnFromLdevIndex the pair's local volume from
 * SJctrRemoteReplicationUtility.getLocalVolume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//------------------------------------------------------------------------------
//◆ UR
//------------------------------------------------------------------------------
public class SJctrLocalEncryptionColumnFromUrPairVolInfo extends SJctrEncryptionColumnFromLdevIndex{
	public SJctrLocalEncryptionColumnFromUrPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // A row of another type fails this cast, and whatever getLocalVolume returns, null
	    // included, is passed to the base class.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) rowInfo);
	    return targetIndex;
	}
}
