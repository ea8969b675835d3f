/*
 * P-VOL capacity column for the create-pair wizard that takes the row's SJctrCreatePairInfo as the
 * pair data and shows "-" until a valid P-VOL is chosen.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペア作成ウィザードに使用されるPVOL容量カラム
 *
 * このカラムは自身のオブジェクトを元にペア情報を取得する
 *
 */
public class SJctrCreatePairPVolCapacityColumnFromCreatePairInfo extends
		SJctrPVolCapacityColumnFromPairVolInfo {

	public SJctrCreatePairPVolCapacityColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;
		SJmoLdevIndex pVolIndex = createPairInfo.getPVolIndex();
		// An index rejected by SJctrCreatePairUtility.isInvalidIndex yields an empty list instead
		// of reaching the parent lookup, and toDispString then shows it as "-".
		if( SJctrCreatePairUtility.isInvalidIndex(pVolIndex) ){
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(createPairInfo, modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// A null list would throw here; empty lists never reach the parent.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}

}
