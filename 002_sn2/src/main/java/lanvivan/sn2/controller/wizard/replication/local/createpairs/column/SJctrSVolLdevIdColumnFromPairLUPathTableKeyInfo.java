/*
 * Supplies the S-VOL LDEV id for a row keyed by SJctrPairLUPathTableKeyInfo. It unwraps the key to
 * its SJmoLocalReplicationPairVolInfo, which serves both as model data and as the object the
 * parent column reads.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo extends SJctrSVolLdevIdColumnFromPairVolInfo {

	
	public SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		
		List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<>();
		
		
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		// Added even when getPairInfo() returns null, so the list always holds exactly one
		// element.
		retList.add(pairVolInfo);
		
		return retList;
	}
	

	@Override
	protected Object getObject(Map<String, Object> dat){
		
		// Both overrides return the same pair info, so the model data and the object read for
		// display stay in step.
		SJctrPairLUPathTableKeyInfo primaryKeyObj = (SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		//一旦上位に戻して、元の情報を取得
		SJmoLocalReplicationPairVolInfo pairInfo = primaryKeyObj.getPairInfo();
		
		return pairInfo;
	}
}
