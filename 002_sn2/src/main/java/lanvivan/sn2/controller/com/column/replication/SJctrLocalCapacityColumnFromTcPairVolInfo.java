/*
 * Capacity column for rows of SJmoTrueCopyPairVolInfo. getTargetLdevIndex reduces each pair to its
 * local volume through SJctrRemoteReplicationUtility.getLocalVolumeForTcPair, and
 * SJctrCapacityColumnFromLdevIndex works from that SJmoLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//■ローカル容量カラム
//------------------------------------------------------------------------------
//◆ TrueCopy
//------------------------------------------------------------------------------
public class SJctrLocalCapacityColumnFromTcPairVolInfo extends SJctrCapacityColumnFromLdevIndex{
	public SJctrLocalCapacityColumnFromTcPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
	    // The Tc-specific lookup is needed here; the UR variant calls getLocalVolume instead, and
	    // a row of another type fails this cast.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
	    return targetIndex;
	}
}
