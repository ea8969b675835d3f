/*
 * Shows the mirror unit number for rows keyed by SJctrPairLUPathTableKeyInfo. getNeedModelData
 * hands the wrapped pair volume information to the parent column, and getNumber reads the number
 * from that same wrapped object, found through the row's primary key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * A class of presenting Mirror Unit column from SJmoLocalReplicationPairVolInfo.
 */
public class SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo
	extends SJctrMirrorUnitColumnFromPairVolInfo{

	public SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	/**
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	public List<?> getNeedModelData(
		Object index, Map<Class<?>, List<?>> modelData
	){
		// Unwraps the row key so that the parent's model data lookup sees pair volume information
		// instead of the key.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}

	/**
	 * Mirror Unit番号を返す. 取得できない場合は -1.
	 */
	public long getNumber(Map<String, Object> dat){
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		// -1 stays as the result when getPrimaryKeyObject yields null for this row.
		long number = -1;
		if(pairLUPathInfo!=null){
			SJmoLocalReplicationPairVolInfo pairInfo = pairLUPathInfo.getPairInfo();
			number = pairInfo.getSMuNum();
		}
		return number;
	}
}
