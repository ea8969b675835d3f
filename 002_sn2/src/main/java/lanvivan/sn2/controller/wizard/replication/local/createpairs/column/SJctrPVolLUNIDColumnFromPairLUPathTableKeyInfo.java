/*
 * Shows the LUN of the P-VOL's first LU path for rows keyed by SJctrPairLUPathTableKeyInfo.
 * getNeedModelData unwraps the key to pair volume information for the parent. getNumber uses that
 * pair's P-VOL index to look up LU path details in the inherited ldevLUPathInfoMap.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * a sub class of SJctrColumn, responding P-VOL LUN ID value.
 */
public class SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo
	extends SJctrPVolLUNIDColumnFromPairVolInfo{

	public SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo(String key){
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
	 * P-VOLの先頭LUパスのLUNを返す. 取得できない場合は -1.
	 */
	protected long getNumber(Map<String, Object> dat){
		// -1 is the result when the pair has no P-VOL index or the map holds no LU paths for it.
		int lun = -1;
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		SJmoLocalReplicationPairVolInfo primaryKeyObj =
			(SJmoLocalReplicationPairVolInfo)pairLUPathInfo.getPairInfo();
		SJmoLdevIndex pVolIndex = primaryKeyObj.getPVolIndex();
		if(pVolIndex!=null){
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			if(portLunDtlList!=null && !portLunDtlList.isEmpty()){
				// Only the first LU path counts: if the P-VOL's paths carry LUNs 5 and 9 in that
				// order, 5 is shown.
				SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);
				lun = luPathInfo.getSLUN();
			}
		}
		return lun;
	}

}
