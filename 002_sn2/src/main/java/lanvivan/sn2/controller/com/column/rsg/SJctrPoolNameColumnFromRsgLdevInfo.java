/*
 * Shows the pool name of an LDEV row backed by SJctrRsgLdevInfo, delegating to the LDEV-detail
 * pool-name column unless the LDEV does not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.cvs.SJctrPoolNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * Pool名カラム(@@:RsgLdevInfo)
 * 
 */
public class SJctrPoolNameColumnFromRsgLdevInfo extends SJctrPoolNameFromLdevDetailColumn {


	/**
	 * コンストラクタ
	 * @param key キー文字列
	 */
	public SJctrPoolNameColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないLDEVのtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgLdevInfo)index).isExist()) {
			// The index must be SJctrRsgLdevInfo. An empty list here is the only cue toDispString
			// uses to return the BAR guidance instead of calling super.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}

	//モデルからデータが取得されていない（モデルの配列にデータが一つもない）場合は、toStringで表示させずに棒線を表示させる
	@Override
	public String toDispString(List<?> dataList) {
		//モデルからデータが取得されていない＝LDEVが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
