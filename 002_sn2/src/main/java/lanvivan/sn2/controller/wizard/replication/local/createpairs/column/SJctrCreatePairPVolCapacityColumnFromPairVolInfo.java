/*
 * P-VOL capacity column for the create-pair wizard that shows "-" for a pair with no capacity data
 * and otherwise the inherited display.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;

/**
 * ペア作成ウィザードに使用されるPVOL容量カラム
 *
 * このカラムはペア作成処理にかかわるSJmoLocalReplicationPairVolInfoを元にペア情報を取得する
 *
 */
public class SJctrCreatePairPVolCapacityColumnFromPairVolInfo extends
		SJctrPVolCapacityColumnFromPairVolInfo {

	public SJctrCreatePairPVolCapacityColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// Only non-empty lists reach the parent; a null list throws.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}

}
