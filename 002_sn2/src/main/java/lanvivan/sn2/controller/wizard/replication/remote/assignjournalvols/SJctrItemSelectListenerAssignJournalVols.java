/*
 * Row-selection listener that starts the journal volume assignment wizard for the journal group
 * selected in the journals top table. It reads the table model from the event source's data
 * controller and takes the selected journal group. It then fires a MAKE_WIZARD message with a
 * parameter list holding the sub-wizard class and a map that stores the group under
 * KEY_SELECTED_JOURNAL. A missing table model or a missing selection is logged and thrown as an
 * SJcException.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.journals.journalvols.SJctrJnlsJnlVolsTopTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ＜概要＞<br>
 * ジャーナルグループから起動されるジャーナルボリューム追加ウィザードの<br>
 * 各行選択時リスナークラスです。
 */
public class SJctrItemSelectListenerAssignJournalVols implements SJctrItemSelectListener {

	/**
	 * ＜概要＞<br>
	 * 行選択時発火イベント<br>
	 * 選択されたジャーナル情報を渡してウィザード作成を通知する。<br>
	 *
	 * @param event 選択イベント
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();
		// 選択したジャーナル情報を取得
		SJctrJnlsJnlVolsTopTableModel jnlVolsTopTable = (SJctrJnlsJnlVolsTopTableModel)dc.getDataObjectModel("COM_TABLE");
		// モデル異常（空モデル）時エラー
		if(null == jnlVolsTopTable){
			uc.getLogUty().putlog("selectChanged", "SJctrJnlsJnlVolsTopTableModel is null.");
			// Both failure paths build the same error codes, so only the log text tells a missing
			// model from a missing selection.
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoUniversalReplicatorJnlGrp selectedJnlInfo = jnlVolsTopTable.getSelectedJnlInfo();
		// 検索異常（空データ）時エラー
		if(null == selectedJnlInfo) {
			uc.getLogUty().putlog("selectChanged", "Selected SJmoUniversalReplicatorJnlGrp data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJmoUniversalReplicatorJnlGrp> selectedJnlInfoList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		// The single selection is wrapped in a list because the parameter map's values are lists.
		selectedJnlInfoList.add(selectedJnlInfo);

		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put("KEY_SELECTED_JOURNAL", selectedJnlInfoList);
		// The parameter list carries the sub-wizard class at index 0 and the map at index 1.
		param.add(SJctrAssignJournalVolsSubWizard.class);
		param.add(paramMap);
		// The message is fired only after both null checks pass, so a wizard is never requested
		// without a selected journal group.
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
