/*
 * Defines the performance accordion tree as a static table: a root row and two monitoring child
 * rows, placed by tab-separated logical paths. Each row names the data controllers shown on
 * selection and requires NEED_LICENSE_SN. The superclass reads the table through getTreeData. The
 * static isContainsDC lets callers check, without an instance, whether any row shows a given
 * controller class.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;

/**
 * PERFORMANCE
 * 定義行の列: {ノードクラス, 初期サイズ, 論理パス, 画面ID, 部品ID, アイコンID, 名前作成, ラベル作成, アイコン作成,
 * 権限チェック, 選択リスナー, 動的ノード作成リスナー, 表示タブのDC, 選択時のDCのリスト, 適応オプション}
 */
public class SJctrPerformanceTreeModel extends SJctrAccordionTreeModel {

	/** ツリーの定義 */
	static final Object[][] TREE_DATA = {
		{null, null, "PERFORMANCE", null, "PERFORMANCE", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.monitor.monitoringcus.SJctrMonitoringCUsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "PERFORMANCE\tMONITORING_CUS", null, "MONITORING_CUS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.monitor.monitoringcus.SJctrMonitoringCUsDC"}, new String[] {"NEED_LICENSE_SN"}},
		{null, null, "PERFORMANCE\tMONITORING_WWNS", null, "MONITORING_WWNS", null, null, null, null, null, null, null, null, new String[] {"lanvivan.sn2.controller.topwindow.monitor.monitoringwwns.SJctrMonitoringWWNsDC"}, new String[] {"NEED_LICENSE_SN"}},
	};

	/**
	 * 指定のデータコントローラを表示するノードがこのツリーにあるか。
	 * @param clsName データコントローラのクラス名
	 * @return ある場合true
	 */
	public static boolean isContainsDC(String clsName) {
		// Runs the inherited table search over this class's TREE_DATA. The CUs monitoring
		// controller is listed in both the root row and the MONITORING_CUS row, so selecting
		// either shows the same controller.
		return isContainsDC(TREE_DATA, clsName);
	}

	@Override
	protected Object[][] getTreeData() {
		// The same static array that isContainsDC searches is returned, so the instance tree and
		// the static lookup read one definition.
		return TREE_DATA;
	}

	@Override
	protected SJctrNotifyState getMoveMessage() {
		// Navigation into this tree is signalled with MOVE_PERFORMANCE, not the MOVE_LISTVIEW used
		// by the SYSTEM tree.
		return SJctrDataController.NOTIFY_STATE.MOVE_PERFORMANCE;
	}
}
