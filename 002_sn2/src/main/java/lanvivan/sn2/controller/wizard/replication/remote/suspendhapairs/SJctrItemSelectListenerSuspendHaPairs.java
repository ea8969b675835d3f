/*
 * Reacts to a selection event on the remote HA pairs list. It checks the rows selected in the data
 * controller's "COM_TABLE" model and, if they pass, asks the event source to open the suspend
 * sub-wizard with those rows. Each failure is logged through the owning user controller's log
 * utility and thrown as a remote replication exception. No wizard is requested unless the table
 * model exists, at least one row is selected and the status check accepts the whole selection.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsTopTableModel;

public class SJctrItemSelectListenerSuspendHaPairs
	implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Deselection events do nothing; only a select runs the checks and the wizard request.
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();

			SJctrRemoteReplicationHaPairsTopTableModel topTable = (SJctrRemoteReplicationHaPairsTopTableModel) dc
					.getDataObjectModel("COM_TABLE");

			if (topTable == null) {
				uc.getLogUty().putlog("selectChanged",
						"SJctrRemoteReplicationHaPairsTopTableModel is null.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
						107001);
			}

			// 選択ペア情報退避
			List<?> selectedPairsList = topTable.getSelectedRowData();
			if (selectedPairsList == null || selectedPairsList.size() == 0) {
				uc.getLogUty().putlog("selectChanged",
						"Selected pairs table data is invalid.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
						107001);
			}

			// 選択されたペアのステータスがサスペンド操作可能かチェックする
			int st = SJctrHaUtility.checkSuspendHaPairStatus((List) selectedPairsList);
			// The checker's result is read as bits: zero rejects, and so does any value with the
			// lowest bit set. For example, 2 passes while 1 and 3 are rejected.
			if (st == 0 || (st & 1) == 1) {// 対象外が存在した時、エラーとする
				uc.getLogUty().putlog("selectChanged", "Contained invaid Status.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
						206014);
			}

			// Collections.sort reorders the list object returned by getSelectedRowData in place,
			// so the wizard receives the pairs in comparator order.
			Collections.sort(selectedPairsList, new SJctrHAPairInfoComparator());

			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
			// The message parameter is a two-element list: the wizard class first, then the map
			// holding the sorted pairs under "KEY_SELECTED_REMOTE_VOL".
			param.add(SJctrSuspendHaPairsSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

		}
	}
}
