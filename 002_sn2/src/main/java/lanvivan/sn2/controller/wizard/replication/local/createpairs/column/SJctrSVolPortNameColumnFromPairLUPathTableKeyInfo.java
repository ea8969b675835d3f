/*
 * Shows the S-VOL port for a row keyed by SJctrPairLUPathTableKeyInfo. getNeedModelKind narrows
 * the request to port details, and getNeedModelData finds the LU path's port in that list by
 * binary search. getObject hands the LU path itself, used as a port index, to the parent column.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SJctrPairLUPathTableKeyInfo からPort情報を取得するためのクラス
 *
 */

public class SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo extends SJctrSVolPortNameColumnFromPairVolInfo {

	
	public SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(String key){
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Only port details are requested, replacing whatever kinds the parent would ask for.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		List<SJmoPortDetail> retList = new ArrayList<>();
		
		//Port情報の取得
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo)index;
		SJmoPortLunDetail luPathInfo = pairLUPathInfo.getLUPathInfo();
		if(luPathInfo != null) {
			
			SJmoPortDetail portDtl = null;
			List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
			// portDtlList must be sorted consistently with its comparison to the LU path; a miss
			// adds null instead of an entry.
			int portIndex = Collections.binarySearch(portDtlList, luPathInfo);
			if( portIndex >= 0) {
				//見つかった場合は、そのオブジェクトを取得
				portDtl = portDtlList.get(portIndex);
			}
			
			retList.add(portDtl);
		}
		
		return retList;
	}
	
	@Override
	protected Object getObject(Map<String, Object> dat){
		// Falls back to the inherited defPortIndex when the row has no LU path.
		SJmoPortIndex ret = defPortIndex;
		
		SJctrPairLUPathTableKeyInfo primaryKeyObj = (SJctrPairLUPathTableKeyInfo)getPrimaryKeyObject(dat);
		//一旦上位に戻して、元の情報を取得
		SJmoPortIndex  portIndex = primaryKeyObj.getLUPathInfo();
		if( portIndex !=  null ){
			ret = portIndex;
		}
		
		return ret;
	}

	
}
