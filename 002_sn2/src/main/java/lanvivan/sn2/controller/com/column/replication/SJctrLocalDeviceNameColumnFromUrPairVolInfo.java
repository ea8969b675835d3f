/*
 * Virtual device name column for rows of SJmoUniversalReplicatorPairVolInfo. getNeedModelData
 * swaps the row for its local volume from SJctrRemoteReplicationUtility.getLocalVolume before
 * calling SJctrVssDeviceNameColumnFromVirtualLdev. initGuidance sets the label from the
 * VIRTUAL_DEVICE_NAME guidance entry.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

//------------------------------------------------------------------------------
//◆ UR
//------------------------------------------------------------------------------
public class SJctrLocalDeviceNameColumnFromUrPairVolInfo extends SJctrVssDeviceNameColumnFromVirtualLdev{
	public SJctrLocalDeviceNameColumnFromUrPairVolInfo(String key) {super(key);}

	public void initGuidance(SJctrComUtility util) {
		// The parent's initGuidance must run before setLabel, or its label would replace this one.
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_DEVICE_NAME"));
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The general getLocalVolume is used here, where the SJmoTrueCopyPairVolInfo variant needs
        // getLocalVolumeForTcPair. The parent gets the volume in place of the row.
        SJmoReplicationPairVolInfo local =
	    		SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)index);
		return super.getNeedModelData(local, modelData);
	}
}
