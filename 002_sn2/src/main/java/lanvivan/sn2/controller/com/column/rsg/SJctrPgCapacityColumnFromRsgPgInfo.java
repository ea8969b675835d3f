/*
 * Shows the total capacity of a parity group for a SJctrRsgPgInfo row. It is built on the
 * PG-detail capacity column, adds a CAPACITY label, and shows a dash for groups that do not exist.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgTotalCapacityColumnPgDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;


/**
 * PG容量カラム(@@:RsgPgInfo)
 * 
 */
public class SJctrPgCapacityColumnFromRsgPgInfo extends SJctrPgTotalCapacityColumnPgDetail {

	/**
	 * コンストラクタ
	 * @param key キー値
	 */
	public SJctrPgCapacityColumnFromRsgPgInfo(String key) {
		super(key);
	}

	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// This is set after super.initGuidance so it replaces the parent's label.
		setLabel(util.getGuidance("CAPACITY"));
	}


	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないPG名のtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgPgInfo)index).isExist()) {
			// The empty list bypasses the parent's lookup, and toDispString treats any empty list
			// as a missing group.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}


	@Override
	public String toDispString(List<?> dataList) { 
		//モデルからデータが取得されていない＝PGが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}

}
