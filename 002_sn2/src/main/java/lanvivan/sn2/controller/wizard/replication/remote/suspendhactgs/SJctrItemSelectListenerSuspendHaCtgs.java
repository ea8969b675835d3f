/*
 * Handles a selection event by checking the consistency groups selected in the top table and then
 * asking the event source to open the suspend sub-wizard. Checks run in a fixed order: table
 * present, selection non-empty, pairs present, then a status that allows suspension. The first
 * check that fails logs the reason and throws. Once all pass, the list is sorted and passed on
 * under "KEY_SELECTED_CTG".
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrHACtgInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsTopTableModel;

/**
 * サスペンドするのコンソリデーショングループ、リスナクラスです。
 */
public class SJctrItemSelectListenerSuspendHaCtgs implements SJctrItemSelectListener {

	/**
	 * 自クラスのクラス名
	 */
	private static final String LOG_TITLE = SJctrItemSelectListenerSuspendHaCtgs.class.getSimpleName();
	
	/* (非 Javadoc)
	 * @see SJctrItemSelectListener#selectChanged(SJctrItemSelectEvent)
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only a select event does any work; any other event returns without checks or messages.
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			
			SJctrDataController dc = event.getSource().getDataController();

			// The top table is looked up under "COM_TABLE" in the source's data controller. A null
			// result means no table is registered under that key.
			SJctrHaCtgsTopTableModel topTable = (SJctrHaCtgsTopTableModel)dc.getDataObjectModel("COM_TABLE");
			
			if (topTable == null) {
				SJctrLogUty.error(LOG_TITLE, "selectChanged", "SJctrHaCtgsTopTableModel is null.");
				throw SJctrHaUtility.createRemoteReplicationException(107001);
			}
			
			// A null list and an empty list are both rejected below, with the same error code as a
			// missing table.
			List<?> selectedCtgsList = topTable.getSelectedRowData();
			
			/*
			 * 入力データのチェックを行います。
			 */
			// 選ばれたものをチェックします。選ばれたものがない場合、エラーです。
			if (selectedCtgsList == null || selectedCtgsList.size() == 0) { 
				SJctrLogUty.error(LOG_TITLE, "selectChanged", "Selected Consistency Groups table data is invalid.");
				throw SJctrHaUtility.createRemoteReplicationException(107001);
			}
			
			// コンソリデーショングループが有効で、かつ中に1つでもペアが含まれている場合は処理続行する。
			boolean isExistHaPairInHaCtgs = SJctrHaUtility.checkExistHaPairInHaCtgs((List) selectedCtgsList);
			
			//		  中にペアが1つでも存在するコンソリデーショングループであること。
			//	  	  かつ、サスペンドできるペア状態が含まれていること。
			
			if(!isExistHaPairInHaCtgs) {
				// ペアが1つもないコンソリデーショングループである
				SJctrLogUty.error(LOG_TITLE, "selectChanged", "Some of Selected Consistency Groups table data have no Pair.");
				// This check gets its own error code, different from the status check, so the user
				// can tell "no pair" apart from "status cannot be suspended".
				throw SJctrHaUtility.createRemoteReplicationException(206245);
			}
			
			// The status check runs only after the pair check has passed, so a group list that
			// fails both checks reports the missing-pair error.
			boolean isEnableSuspendHaCtgStatus = SJctrHaUtility.checkEnableSuspendHaCtgStatus((List) selectedCtgsList);
			
			if(!isEnableSuspendHaCtgStatus) {
				//サスペンドすることができないコンソリデーションググループのステータスが含まれてる。
				SJctrLogUty.error(LOG_TITLE, "selectChanged", "Contained invalid Consistency Group Status.");
				throw SJctrHaUtility.createRemoteReplicationException(206247);
			}
			
			// The list is sorted in place with SJctrHACtgInfoComparator before it is handed on, so
			// the sub-wizard gets the groups in that comparator's order rather than in selection
			// order.
			Collections.sort(selectedCtgsList, new SJctrHACtgInfoComparator());
			
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_CTG", selectedCtgsList);

			// The parameter list is positional: the wizard class comes first and the parameter map
			// second, sent with the MAKE_WIZARD state.
			param.add(SJctrSuspendHaCtgsSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
