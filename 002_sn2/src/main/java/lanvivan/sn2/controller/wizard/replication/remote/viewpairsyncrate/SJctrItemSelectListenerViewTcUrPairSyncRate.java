/*
 * Opens the sync rate dialog when a row is selected in a remote pair table. On a select event it
 * reads the selected rows of the COM_TABLE model from the source's data controller. It accepts
 * them only if the first row is a TrueCopy pair, sorts them, and sends a MAKE_DIALOG_EX message
 * naming the dialog controller class and the pairs. A missing table, an empty selection or any
 * other pair type is logged and raised as an SJcException with the same error code; deselect
 * events do nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * [ペア同期率の表示] アイテム選択リスナ (リモートレプリケーション TC/UR ペア)
 * <p>
 * このクラスは、ペア表示テーブルで選択されたペアの同期率ダイアログを表示するためのリスナーです。<br>
 * The selected pairs go to the dialog under "KEY_SELECTED_REMOTE_VOL"; only TrueCopy pairs have a
 * sync-rate dialog (SJctrViewPairSyncRateTcDC).
 * </p>
 */
public class SJctrItemSelectListenerViewTcUrPairSyncRate implements SJctrItemSelectListener {

	/**
	 * アイテムの選択状態が変化した時にこのメソッドが呼ばれます。
	 *
	 * @param e イベント
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void selectChanged(SJctrItemSelectEvent<?> e) {
		// 選択状態がtrueの場合のみ処理を行う
		if (e.isSelect()) {
			SJctrDataController dc = e.getSource().getDataController();
			// The table is looked up under COM_TABLE in the data controller of the model that
			// fired the event, not in a controller held by this listener.
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
			if (null == pairsTopTable) {
				dc.getLogUty().putlog("selectChanged", "Top table data model is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// モデルから選択されたペアの配列を取得
			List selectedPairsList = pairsTopTable.getSelectedRowDataOrder();
			// Null and empty selections are rejected with the same error as a missing table, so no
			// dialog ever opens without pairs.
			if (null == selectedPairsList || selectedPairsList.isEmpty()) {
				dc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// スレーブDCを決定する
			Class<?> clazz = null;
			// Only the first row's type decides the dialog class, and Collections.sort reorders
			// the very list returned by getSelectedRowDataOrder before it is passed on.
			if (selectedPairsList.get(0) instanceof SJmoTrueCopyPairVolInfo) {
				clazz = SJctrViewPairSyncRateTcDC.class;
				// ソートの実施
				Collections.sort(selectedPairsList, new SJctrTrueCopyPairInfoComparator());
			} else {
				dc.getLogUty().putlog("selectChanged", "Unknown Copy Type.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// スレーブDCを生成するためのパラメータを設定する
			ArrayList<Object> param = new ArrayList<Object>();
			// The MAKE_DIALOG_EX parameter list holds the dialog controller class first and the
			// key map second.
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
			param.add(clazz);
			param.add(paramMap);
			// コントローラにメッセージを送信する
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}
}
