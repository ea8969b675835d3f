/*
 * Defines a column that shows the virtual model and serial number of an HA history entry, using
 * the "MODEL_SN" guidance label. It needs no extra model data and takes its text from the HA
 * utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualModelSNoColumnFromHaHistoriesInfo extends
	SJctrColumn {


public SJctrVirtualModelSNoColumnFromHaHistoriesInfo(String key) {
	// スーパークラスコンストラクタ実行
	super(key);
}

@Override
public void initGuidance(SJctrComUtility util) {
	// スーパークラス実行（共通処理実行と理解）
	super.initGuidance(util);

	// ラベル設定
	setLabel(util.getGuidance("MODEL_SN"));
}
@Override
public int getFilterType() {
	// Filter type 1, where the other HA columns here use 3.
	return 1;
}

@Override
public int getSortType() {
	return 0;
}
@Override
public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
	// 必要なモデルクラスなし
	ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
	return list;
}

@Override
public String toDispString(List<?> dataList) {
	// The "? / ?" placeholder covers a null list, an empty list, and a null first element.
	String rtn = "? / ?";
	if (dataList != null && dataList.size() > 0) {
		SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo) dataList.get(0);
		if (haInfo != null) {
			SJctrHaUtility haUtil = this.getTable().getComUtility().getHaUtility();
			rtn = haUtil.getVirtualModelSerialString(haInfo);
		}
	}
	return rtn;
}

}
