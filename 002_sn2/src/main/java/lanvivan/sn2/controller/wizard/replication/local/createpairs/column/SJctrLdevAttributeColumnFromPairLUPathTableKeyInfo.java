/*
 * Adapts the parent LDEV attribute column to rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData unwraps the row key to the SJmoLocalReplicationPairVolInfo it holds and passes
 * that, with the unchanged model data map, to the parent, so the parent's lookup runs against pair
 * volume information.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrLdevAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrLdevAttributeColumnFromPairVolInfo, displaying LDEV Attribute information.
 */
public class SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo extends SJctrLdevAttributeColumnFromPairVolInfo{

	public SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object,
	 * java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// The index must be a SJctrPairLUPathTableKeyInfo; any other type throws
		// ClassCastException, and a null index throws NullPointerException at getPairInfo.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

}
