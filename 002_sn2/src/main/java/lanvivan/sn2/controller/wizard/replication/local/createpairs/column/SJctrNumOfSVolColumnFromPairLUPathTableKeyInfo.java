/*
 * Shows how many S-VOLs a pair has, for rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData passes the key's wrapped pair volume information to the parent, and getNumber
 * counts the S-VOL indexes held in that same object.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrNumOfSVolColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * a sub-class of SJctrColumn, creating "Num of S-Vols" column.
 */
public class SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo
	extends SJctrNumOfSVolColumnFromPairVolInfo{

	public SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

	/**
	 * S-VOL数を返す. 取得できない場合は -1.
	 */
	public long getNumber(Map<String, Object> dat){
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		// getNumber expects each row to carry a primary key object; only the wrapped pair info is
		// null-checked below.
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		long number = -1;
		if(pairVolInfo!=null){
			// The count is the size of the S-VOL index list, so a pair that lists three S-VOLs
			// gives 3; -1 remains when the pair info is null.
			number = pairVolInfo.getAlSVolIndex().size();
		}
		return number;
	}

}
