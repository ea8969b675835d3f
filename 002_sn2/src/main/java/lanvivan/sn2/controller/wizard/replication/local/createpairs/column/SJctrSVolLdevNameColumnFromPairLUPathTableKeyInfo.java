/*
 * Supplies the S-VOL LDEV name for a row keyed by SJctrPairLUPathTableKeyInfo by unwrapping the
 * key to its pair volume info and running the parent column's lookup on that.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {

	
	public SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		
		// Only the index is swapped for the pair info; modelData is passed through untouched.
		return super.getNeedModelData(pairVolInfo, modelData);
	}
}
