/*
 * Capacity saving column for rows of SJmoTrueCopyPairVolInfo. getKeyData casts the row and returns
 * its local volume from SJctrRemoteReplicationUtility.getLocalVolumeForTcPair as the SJmoLdevIndex
 * key for SJctrCapacitySavingColumnFromLdevIndex.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//------------------------------------------------------------------------------
//◆ TrueCopy
//------------------------------------------------------------------------------
public class SJctrLocalCapacitySavingColumnFromTcPairVolInfo extends SJctrCapacitySavingColumnFromLdevIndex{
	public SJctrLocalCapacitySavingColumnFromTcPairVolInfo(String key) {super(key);}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
	    // A row of any other type makes the cast throw ClassCastException before the lookup runs.
	    SJmoLdevIndex targetIndex =
				SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo) obj);
	    return targetIndex;
	}
}
