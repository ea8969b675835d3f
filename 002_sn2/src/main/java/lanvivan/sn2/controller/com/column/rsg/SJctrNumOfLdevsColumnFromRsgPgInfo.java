/*
 * Shows the total LDEV count of a parity group for a row backed by SJctrRsgPgInfo. It reuses the
 * parent PG-detail column with its own label and shows a dash for groups that do not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgNumLdevsTotalColumnPgDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;


/**
 * LDEV数カラム(@@:RsgPgInfo)
 * 
 */
public class SJctrNumOfLdevsColumnFromRsgPgInfo extends SJctrPgNumLdevsTotalColumnPgDetail {

	/**
	 * コンストラクタ
	 * @param key キー値
	 */
	public SJctrNumOfLdevsColumnFromRsgPgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// This replaces whatever label the parent set, because super.initGuidance has already run.
		setLabel(util.getGuidance("NUM_OF_LDEV"));
	}


	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないPG名のtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgPgInfo)index).isExist()) {
			// Returning an empty list here skips the parent's model lookup and makes toDispString
			// show the BAR guidance.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}


	//モデルからデータが取得されていない（モデルの配列にデータが一つもない）場合は、toStringで表示させずに棒線を表示させる
	@Override
	public String toDispString(List<?> dataList) { 
		//モデルからデータが取得されていない＝PGが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
