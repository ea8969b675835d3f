/*
 * Supplies the S-VOL LUN for a row keyed by SJctrPairLUPathTableKeyInfo, handing the LU path
 * itself to the parent column as model data and reading the number from it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SJctrPairLUPathTableKeyInfo から S-VOL の LUN を取得するためのクラス
 *
 */
public class SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo extends SJctrSVolLUNIDColumnFromPairVolInfo {

	
	public SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoPortLunDetail> retList = new ArrayList<>();
		
		
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		
		SJmoPortLunDetail luPathInfo = pairLUPathInfo.getLUPathInfo();
		// A row without an LU path gives an empty list.
		if(luPathInfo != null) {
			retList.add(luPathInfo);
		}
		
		return retList;
	}
	
	/**
	 * LUNを取得する。
	 * @param dat		CTR,MOから取得したデータ
	 * 				getNeedModelData()の戻りで指定したCTR/MO
	 * 				getNeedModelKind()の戻りで指定したSJmoGetKind_IFのclass
	 * @return	LUN
	 */
	@Override
	protected long getNumber(Map<String, Object> dat){
		
		// Stays -1 when the row has no LU path; it is widened to long on return, so a missing path
		// yields -1L.
		int lun = -1;
		
		
		// Reads the LU path from the row's primary key, not from the model data list.
		SJctrPairLUPathTableKeyInfo primaryKeyObj = (SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoPortLunDetail luPathInfo = primaryKeyObj.getLUPathInfo();
		if( luPathInfo != null ){
			lun = luPathInfo.getSLUN();
		}
		
		return lun;
	}

}
