/*
 * Shows a port's attribute for a row backed by SJctrRsgPortInfo. It delegates to the port-detail
 * attribute column, except when the port does not exist, in which case it shows a dash.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;

/**
 * ポート属性カラム(@@:RsgPortInfo)
 *
 */
public class SJctrPortAttributeColumnFromRsgLdevInfo extends SJctrAttributeColumnFromPortDetail {



	/**
	 * コンストラクタ
	 * @param key MyKey文字列
	 */
	public SJctrPortAttributeColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		//存在しないポートのtoString（getDispString）で必ず利用される行にはモデルからデータを取得させない
		if (!((SJctrRsgPortInfo)index).isExist()) {
			// The index must be SJctrRsgPortInfo. The empty list returned for absent ports is the
			// cue toDispString uses to skip super.
			return new ArrayList<Object>();
		}
		return super.getNeedModelData(index, basicData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		//モデルからデータが取得されていない＝ポートが存在しない場合は、棒線（-_-）を返す
		if (0 == dataList.size()) {
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
	
}
