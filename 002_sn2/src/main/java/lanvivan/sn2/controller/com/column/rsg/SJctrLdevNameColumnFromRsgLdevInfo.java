/*
 * Shows the LDEV name for a row backed by SJctrRsgLdevInfo, reusing the parent LDEV-detail column
 * but short-circuiting rows whose LDEV does not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * LDEV名カラム(@@:RsgLdevInfo)
 * 
 */
public class SJctrLdevNameColumnFromRsgLdevInfo extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrLdevNameColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないLDEVのtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgLdevInfo)index).isExist()) {
			// The empty list is the signal toDispString checks for, and the parent's model lookup
			// is skipped entirely for these rows.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}

	@Override
	public String toDispString(List<?> dataList) { 
		//モデルからデータが取得されていない＝LDEVが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			// Any empty list lands here, not only one from a missing LDEV, because toDispString
			// does not recheck isExist.
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
