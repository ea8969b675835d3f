/*
 * Reacts when a selection turns on in the TI primary-volume table by requesting the operate-pairs
 * dialog. It reads the COM_TABLE model from the source's data controller and rejects a null or
 * empty selection by logging it and throwing an SJcException. It then runs the TI pair-count check
 * for primary volumes, sorts the selected rows, and stores them under KEY_SELECTED_TI_PVOL.
 * Finally it fires MAKE_DIALOG_EX with the dialog controller class followed by that map.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.Collections;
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
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;

/**
 * TI/Snapshotボリューム抽出テーブルに適用する、一連の操作を行うためのイベントリスナークラスです。
 *
 */
public class SJctrItemSelectListenerOperatePairsTiPvol implements
		SJctrItemSelectListener {

	/**
	 *　選択状態が有効になった際、「ダイアログ作成」要求通知を発行する。
	 *	
	 *　イベント発生元は、volumeTableDisplay.getExtractedTable()等、抽出テーブルを想定している。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> itemSelect) {
		if( itemSelect.isSelect() == false ) {
			//選択が有効になっていない場合は、何もしない
			return;
		}

		//出力パラメータを生成する
		SJctrDataController dc = itemSelect.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();
		ArrayList<Object> param  = new ArrayList<Object>();
		Map< String, List<?> > paramMap = new HashMap< String, List<? > >();

		//選択されたペアのリストを取得する
		SJctrTableDataModel pairsTopTable =
			(SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
		// The later cast needs this model to be an SJctrLocalReplicationTiPvolTopTableModel, or
		// ClassCastException is thrown.
		List<?> selectedRows = pairsTopTable.getSelectedRowData();
		if ( (selectedRows == null) || (selectedRows.isEmpty()) ){
			uc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");
			SJctrError err = new SJctrError(209, 22,
										    107001 );
			SJcException exp = err.createException();
			// Because this throw comes first, the pair-count check below runs only for a non-empty
			// selection, unlike the Snapshot-group listener.
			throw exp;
		}

		//TIペアとして登録できるペアが存在するか確認する
		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes(
			(SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);
		
		// 選択行を並べ替える
		Collections.sort((List) selectedRows);
		
		// The sort above reorders the returned list in place and needs mutually Comparable rows,
		// otherwise ClassCastException is thrown. An unmodifiable list would throw
		// UnsupportedOperationException instead.
		paramMap.put("KEY_SELECTED_TI_PVOL", selectedRows);
		param.add(SJctrOperatePairsDC.class);
		param.add(paramMap);

		//ダイアログ作成要求の通知を発行する
		itemSelect.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
	}
}
