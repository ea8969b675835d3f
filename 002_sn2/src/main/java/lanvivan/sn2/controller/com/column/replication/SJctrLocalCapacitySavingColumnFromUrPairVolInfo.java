/*
 * Capacity saving column for rows of SJmoUniversalReplicatorPairVolInfo. getKeyData supplies the
 * local volume from SJctrRemoteReplicationUtility.getLocalVolume as the SJmoLdevIndex key that
 * SJctrCapacitySavingColumnFromLdevIndex works from.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//------------------------------------------------------------------------------
//◆ UR
//------------------------------------------------------------------------------
public class SJctrLocalCapacitySavingColumnFromUrPairVolInfo extends SJctrCapacitySavingColumnFromLdevIndex{
	public SJctrLocalCapacitySavingColumnFromUrPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
	    // The general getLocalVolume is used here, not getLocalVolumeForTcPair, which the
	    // SJmoTrueCopyPairVolInfo variant calls.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) obj);
	    return targetIndex;
	}
}
