/*
 * ALUA access-state column for the create-alt-paths flow. getNeedModelData takes the list keyed by
 * SJctrCreateAltPathsPortLunInfo from modelData and returns a list that holds at most the first
 * SJmoPortLunDetail of the first info. The index is never consulted, so every row gets the same
 * detail.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * Model From SJmoPortLunDetail
 */
public class SJctrAluaAsymmetricAccessStateColumnFromCreateAltPath extends
		SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail {

	public SJctrAluaAsymmetricAccessStateColumnFromCreateAltPath(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		
		// LUN情報を取得し、その先頭のPortLunDetailを取得
		List portLunInfoList = modelData.get(SJctrCreateAltPathsPortLunInfo.class);
		if( portLunInfoList.size() > 0 ){
			SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunInfoList.get(0);
			ArrayList<Object> portLunList = portLunInfo.getAlPortLun();
			// If either the info list or its port-LUN list is empty, the returned list is empty.
			if( portLunList.size() > 0 ){
				SJmoPortLunDetail portLunDetail = (SJmoPortLunDetail)portLunList.get(0);
				list.add(portLunDetail);
			}
		}
		return list;
	}

}
