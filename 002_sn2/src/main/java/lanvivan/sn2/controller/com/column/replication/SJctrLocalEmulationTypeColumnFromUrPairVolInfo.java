/*
 * Emulation type column for rows of SJmoUniversalReplicatorPairVolInfo. getTargetLdevIndex hands
 * SJctrEmulationTypeColumnFromLdevIndex the local volume returned by
 * SJctrRemoteReplicationUtility.getLocalVolume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrEmulationTypeColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//------------------------------------------------------------------------------
//◆ UR
//------------------------------------------------------------------------------
public class SJctrLocalEmulationTypeColumnFromUrPairVolInfo extends SJctrEmulationTypeColumnFromLdevIndex{
	public SJctrLocalEmulationTypeColumnFromUrPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // A row of another type makes this cast throw ClassCastException, and the lookup result is
	    // returned with no null check.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) rowInfo);
	    return targetIndex;
	}
}
