/*
 * Column that shows an LDEV name by looking up the row's nickname entry in the model data.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevNicknameColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;

public class SJctrSVolLdevNameColumnFromPairVolInfo extends SJctrLdevNameFromLdevNicknameColumn {

	public SJctrSVolLdevNameColumnFromPairVolInfo(String key) {
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> needList = new ArrayList<Object>();
		List<?> ldevNickNameList = modelData.get(SJmoGetLdevNicknameInfo.class);
		// The raw List cast lets the row object serve as the key; the nickname list must be sorted
		// for the search, and no match yields an empty list.
		int target = Collections.binarySearch((List) ldevNickNameList, index);
		if(0 <= target) {
			needList.add(ldevNickNameList.get(target));
		}
		return needList;
	}

}
