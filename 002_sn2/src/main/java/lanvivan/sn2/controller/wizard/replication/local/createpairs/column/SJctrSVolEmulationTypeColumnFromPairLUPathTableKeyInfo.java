/*
 * Adapts the parent S-VOL emulation type column to rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData unwraps each key to the SJmoLocalReplicationPairVolInfo it holds and lets the
 * parent gather model data for that pair info.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrColumn.
 * S-VOLのEmulation Type取得.
 */
public class SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo
	extends SJctrSVolEmulationTypeColumnFromPairVolInfo{

	public SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// The index has to be a SJctrPairLUPathTableKeyInfo; the parent never sees the key object
		// itself.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

}
