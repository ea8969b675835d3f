/*
 * Turns the confirmed WWN edits into apply tasks. setApplyData takes both lists from the confirm
 * data, and getSetList then builds at most one delete task and one entry task from them.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNStatusMonInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * 監視対象ポートWWN設定ウィザードAC
 *
 */
public class SJctrEditMonitoringWWNsAC extends SJctrApplyController {
	/**
	 * シリアルID。
	 */
	private static final long serialVersionUID = 1L;

	private List<SJctrMonitorPortWWNStatusMonInfo> nonMonitorWwn;
	private List<SJctrMonitorPortWWNStatusMonInfo> monitorWwn;

	/**
	 * 画面からの入力内容をACにセットします。
	 *
	 * @param confirmData
	 */
	public void setApplyData(SJctrEditMonitoringWWNsConfirmData confirmData) {
		// Keeps the confirm data's own lists. Must be called before getSetList, which calls size()
		// on both.
		nonMonitorWwn = confirmData.getNonmonitorWwns();
		monitorWwn = confirmData.getMonitorWwns();

	}

	@Override
	public ArrayList<?> getSetList() throws SJcException {

		ArrayList<Object> applyList = new ArrayList<Object>();

		// 画面上の設定内容に応じたタスクの作成
		if (0 < nonMonitorWwn.size()) {
			// When present, the delete task comes first in the list, ahead of the entry task.
			applyList.add(SJctrOptionMonitorUtility.createDeleteMonWWNs(nonMonitorWwn));
		}
		if (0 < monitorWwn.size()) {
			applyList.add(SJctrOptionMonitorUtility.createEntryMonWWNs(monitorWwn));
		}

		// Empty when both lists are empty.
		return applyList;
	}

	/**
	 * デフォルトのリードタイムを返します。<br>
	 * デフォルトは、15を返します。
	 *
	 * @return デフォルトのリードタイム
	 */
	@Override
	public int getLeadTime() {
		// Fixed at 15 for this controller.
		int leadTime = 15;
		return leadTime;

	}

}
