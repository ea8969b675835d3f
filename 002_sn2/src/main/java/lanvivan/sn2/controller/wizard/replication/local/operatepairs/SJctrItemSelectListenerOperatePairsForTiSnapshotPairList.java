/*
 * Reacts when a selection turns on in the Snapshot-group pair table by requesting the
 * operate-pairs dialog. It reads the COM_TABLE model from the source's data controller, runs the
 * Snapshot-group pair-count check on that model, and then collects the selected rows. A null or
 * empty selection is logged and thrown as an SJcException. Otherwise the rows are stored in a map
 * under KEY_SELECTED_SNAPSHOT, and MAKE_DIALOG_EX is fired with the dialog controller class
 * followed by that map.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;

/**
 * TI/Snapshotボリューム抽出テーブルに適用する、一連の操作を行うためのイベントリスナークラスです。
 *
 */
public class SJctrItemSelectListenerOperatePairsForTiSnapshotPairList implements SJctrItemSelectListener {

    /**
     * 選択状態が有効になった際、「ダイアログ作成」要求通知を発行します。イベント発生元は、volumeTableDisplay.getExtractedTable()
     * 等、抽出テーブルを想定しています。
     * 
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> itemSelect) {

	if (itemSelect.isSelect() == false) {
	    // 選択が有効になっていない場合は、何もしない
	    return;
	}

	// 出力パラメータを生成する
	SJctrDataController dc = itemSelect.getSource().getDataController();
	SJctrUserController uc = dc.getOwner();
	ArrayList<Object> param = new ArrayList<Object>();
	Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

	// 選択されたペアのリストを取得する
	SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc
		.getDataObjectModel("COM_TABLE");
	
	// Snapshotグループのペア数の上限を確認する
	SJctrReplicationUtility
		.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel) pairsTopTable);

	// The pair-count check has already run at this point, even when nothing is selected. The model
	// must be an SJctrLocalReplicationSsGroupTopTableModel, or that cast throws
	// ClassCastException.
	List<?> selectedRows = pairsTopTable.getSelectedRowData();

	if (selectedRows == null || selectedRows.isEmpty()) {
	    uc.getLogUty().putlog("selectChanged",
		    "selectedPairsList is null.");
	    SJctrError err = new SJctrError(
		    209,
		    22, 107001);
	    SJcException exp = err.createException();
	    // Throwing ends the handler, so no dialog event is fired for an empty selection.
	    throw exp;
	}

	// Rows are passed in the order the table model returns them, without sorting, unlike the TI
	// primary-volume listener.
	paramMap.put("KEY_SELECTED_SNAPSHOT", selectedRows);
	// The parameter list holds the controller class at index 0 and the map at index 1.
	param.add(SJctrOperatePairsDC.class);
	param.add(paramMap);

	// ダイアログ作成要求の通知を発行する
	itemSelect.getSource().fireMessageEvent(
		SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
    }
}
