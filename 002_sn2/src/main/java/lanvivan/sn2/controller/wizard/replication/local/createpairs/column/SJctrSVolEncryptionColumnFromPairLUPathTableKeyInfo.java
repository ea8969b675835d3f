/*
 * Lets the parent S-VOL encryption column serve rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData replaces each key with its wrapped pair volume information before delegating to
 * the parent, and passes the model data map as is.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrColumn.
 * S-Vol encryption.
 */
public class SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo
	extends SJctrSVolEncryptionColumnFromPairVolInfo{

	public SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// A null index, or one of another type, fails here before the parent is reached.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

}
