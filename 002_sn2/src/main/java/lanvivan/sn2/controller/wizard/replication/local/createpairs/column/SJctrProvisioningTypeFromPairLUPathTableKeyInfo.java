/*
 * Lets the parent provisioning type column serve rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData takes the pair volume information out of each key and hands it, with the
 * unchanged model data map, to the parent's lookup.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrColumn, displaying S-VOL Provision type information.
 */
public class SJctrProvisioningTypeFromPairLUPathTableKeyInfo
	extends SJctrProvisioningTypeFromPairVolInfo{

	public SJctrProvisioningTypeFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// The cast requires the row index to be a SJctrPairLUPathTableKeyInfo; any other type
		// throws ClassCastException.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

}
