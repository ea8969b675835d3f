/*
 * Encryption column for rows of SJmoTrueCopyPairVolInfo. getTargetLdevIndex gives
 * SJctrEncryptionColumnFromLdevIndex the pair's local volume from
 * SJctrRemoteReplicationUtility.getLocalVolumeForTcPair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//==============================================================================
//◆ TrueCopy
//------------------------------------------------------------------------------
public class SJctrLocalEncryptionColumnFromTcPairVolInfo extends SJctrEncryptionColumnFromLdevIndex{
	public SJctrLocalEncryptionColumnFromTcPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // The Tc-specific lookup is required; the UR variant differs only in its cast and its call
	    // to getLocalVolume.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
	    return targetIndex;
	}
}
