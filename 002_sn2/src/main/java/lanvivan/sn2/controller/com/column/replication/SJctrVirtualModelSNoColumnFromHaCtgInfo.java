/*
 * Defines a column that shows the virtual storage machine of an HA consistency group entry, using
 * the "VDKC" guidance label. It needs no extra model data. It passes both the HA utility's entry
 * and the RSG utility to build the text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrVirtualModelSNoColumnFromHaCtgInfo extends SJctrColumn {

	public SJctrVirtualModelSNoColumnFromHaCtgInfo(String key) {
		// スーパークラスコンストラクタ実行
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// スーパークラス実行（共通処理実行と理解）
		super.initGuidance(util);

		// ラベル設定
		setLabel(util.getGuidance("VDKC"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// データ無し
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned when dataList is null or empty.
		String ret = "?";

		if (dataList != null && dataList.size() != 0) {

			// 表示情報生成準備
			SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo) dataList.get(0);

			SJctrHaUtility haUtil = this.getTable().getComUtility()
					.getHaUtility();
			// The RSG utility is passed into the HA utility call as an argument, so the HA utility
			// does not look it up from the table itself.
			SJctrRsgUtility rsgUty = this.getTable().getComUtility()
					.getRsgUtility();

			// 処理実行
			ret = haUtil.getHaCtgVirtualStorageMachineString(haCtgInfo, rsgUty);
		}

		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
