/*
 * Shows the parity-group ID of an LDEV row backed by SJctrRsgLdevInfo through the LDEV-detail
 * array-group column. It substitutes a dash when the LDEV does not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * PG IDカラム(@@:RsgLdevInfo)
 * 
 */
public class SJctrPgIdColumnFromRsgLdevInfo extends SJctrArrayGroupFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー値
	 */
	public SJctrPgIdColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないLDEVのtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgLdevInfo)index).isExist()) {
			// Skipping super here avoids looking up detail for an absent LDEV, and the empty list
			// is what toDispString tests.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}

	@Override
	public String toDispString(List<?> dataList) { 
		//モデルからデータが取得されていない＝LDEVが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
