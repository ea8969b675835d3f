/*
 * Shows the volume type for a row backed by SJctrRsgLdevInfo through the parent LDEV-detail
 * column, with a short path for LDEVs that do not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * ボリューム種別カラム(@@:RsgLdevInfo)
 * 
 */
public class SJctrLdevTypeColumnFromRsgLdevInfo extends SJctrVolumeTypeFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー値
	 */
	public SJctrLdevTypeColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないLDEVのtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgLdevInfo)index).isExist()) {
			// Returning an empty list bypasses the parent's lookup, and toDispString reads that
			// emptiness as the missing-LDEV case.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}

	@Override
	public String toDispString(List<?> dataList) { 
		//モデルからデータが取得されていない＝LDEVが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			// The check is on list size alone, so an empty list from any other cause also shows
			// the BAR guidance.
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
