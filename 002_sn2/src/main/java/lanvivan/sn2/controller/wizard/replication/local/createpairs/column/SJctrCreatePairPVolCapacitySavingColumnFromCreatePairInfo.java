/*
 * P-VOL capacity-saving column for the create-pair wizard that supplies the row's P-VOL index as
 * the lookup key and shows "-" when no valid P-VOL is set.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペア作成ウィザードに使用されるPVOL容量削減カラム
 *
 * このカラムは自身のオブジェクトを元にペア情報を取得する
 *
 */
public class SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo extends
		SJctrCapacitySavingColumnFromLdevIndex {

	public SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)obj;
		SJmoLdevIndex pVolIndex = createPairInfo.getPVolIndex();
		// An index rejected by isInvalidIndex is turned into null, leaving the inherited logic
		// without a key.
		if( ! SJctrCreatePairUtility.isInvalidIndex(pVolIndex) ){
			return pVolIndex;
		}
		return null;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-"; // 設定なし
		// Both null and empty lists fall back to "-".
		if( dataList != null
			&& dataList.size() > 0 ){
			return super.toDispString(dataList);
		}
		return ret;
	}
}
