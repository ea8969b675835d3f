/*
 * Lets the parent S-VOL CLPR column work on rows keyed by SJctrPairLUPathTableKeyInfo. It passes
 * each key's wrapped pair volume information, plus the unchanged model data map, to the parent's
 * getNeedModelData.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrColumn.
 * S-VOLの所属するCLPR情報は、対応LDEVに対するもの.
 */
public class SJctrSVolClprColumnFromPairLUPathTableKeyInfo
	extends SJctrSVolClprColumnFromPairVolInfo{

	public SJctrSVolClprColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// A row index of any other type fails here with ClassCastException, and a null index fails
		// at getPairInfo.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}
}
