/*
 * Resolves the host group behind the S-VOL LU path held in a SJctrPairLUPathTableKeyInfo row key,
 * and reuses the parent column for everything else. getNeedModelData finds the path's port in the
 * port/host-group model list by binary search. It then scans that port's host groups for the first
 * one whose getSHostGroup() is not != the path's value.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrSVolHGNameColumnFromPairLUPathTableKeyInfo extends SJctrSVolHGNameColumnFromPairVolInfo {

	
	public SJctrSVolHGNameColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoHostGroupInfo> retList = new ArrayList<>();
		
		
		//ホストグループ情報の取得
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		
		// No LU path yields an empty list. A path always yields exactly one element, which is null
		// when the port or the host group was not found.
		SJmoPortLunDetail luPathInfo = pairLUPathInfo.getLUPathInfo();
		if(luPathInfo != null) {
			
			SJmoHostGroupInfo targetHG = null;
			List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>)modelData.get(SJmoGetPortHostGroupInfo.class);
			// binarySearch needs portHGList sorted in the order its elements compare against the
			// LU path; a negative result means the port is absent and null is added.
			int portIndex = Collections.binarySearch(portHGList, luPathInfo);
			if( portIndex >= 0) {
				//見つかった場合は対象のホストグループを取得
				SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);
				
				List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
				for(SJmoHostGroupInfo hgInfo : hgInfoList) {
					if( hgInfo.getSHostGroup() != luPathInfo.getSHostGroup()) {
						continue;
					}
					
					targetHG = hgInfo;
					break;
				}
				
			}
			
			retList.add(targetHG);
		}
		
		
		return retList; 
	}

}
