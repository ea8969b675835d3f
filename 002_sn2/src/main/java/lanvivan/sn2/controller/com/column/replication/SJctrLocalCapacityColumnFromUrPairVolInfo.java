/*
 * Capacity column for rows of SJmoUniversalReplicatorPairVolInfo. getTargetLdevIndex reduces each
 * row to the local volume returned by SJctrRemoteReplicationUtility.getLocalVolume, and
 * SJctrCapacityColumnFromLdevIndex works from that SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//------------------------------------------------------------------------------
//◆ UR
//------------------------------------------------------------------------------
public class SJctrLocalCapacityColumnFromUrPairVolInfo extends SJctrCapacityColumnFromLdevIndex{
	public SJctrLocalCapacityColumnFromUrPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // The lookup result is returned with no null check, so whatever getLocalVolume gives for a
	    // pair, null included, reaches the base class unchanged.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) rowInfo);
	    return targetIndex;
	}
}
