/*
 * Reacts when rows are selected in the parent table by asking the controller to open a pair
 * properties dialog. It acts only on selection and reads the selected rows of the "COM_TABLE"
 * model. It throws when that model is missing, when nothing is selected, or when more than 256
 * rows are selected. The first row's type picks the dialog controller class and the comparator
 * that sorts the list. The class and a map with the sorted rows are then sent in a MAKE_DIALOG_EX
 * message event.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * このクラスは、View Pair Propritiesダイアログのペア情報表示テーブルで行が選択された時に イベントを受け取るリスナークラスです。
 * 
 */
public class SJctrItemSelectListenerViewPairProps implements SJctrItemSelectListener {

	/**
	 * コンストラクタ
	 * 
	 */
	public SJctrItemSelectListenerViewPairProps() {
		super();

	}

	/**
	 * アイテムの選択状態が変化した時にこのメソッドが呼ばれます。
	 * 
	 * @param e イベント
	 */
	public void selectChanged(SJctrItemSelectEvent<?> e) {
		// Deselection events do nothing.
		if (e.isSelect()) {
			// 選択状態がtrueの場合のみ処理を行う
			// 選択されたのは、親画面のテーブルでローカルボリューム選択テーブルのみ。
			// そのテーブルモデルを取得する。
			SJctrDataController dc = e.getSource().getDataController();
			SJctrTableDataModel pairsTopTable =
				(SJctrTableDataModel) dc
					.getDataObjectModel("COM_TABLE");
			// A missing table model is reported by logging and throwing the exception built by
			// SJctrError.
			if (null == pairsTopTable) {
				dc.getLogUty().putlog("selectChanged", "Top table data model is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// モデルから選択されたペアの配列を取得
			List<?> selectedPairsList = pairsTopTable.getSelectedRowDataOrder();
			// null, 空配列の場合、エラー
			if (null == selectedPairsList || selectedPairsList.isEmpty()) {
				dc.getLogUty().putlog("selectChanged", "selectedPairsList is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// Exactly 256 rows are still accepted; 257 or more raise an error with a different
			// code from the other checks.
			if (256 < selectedPairsList.size()) {
				dc.getLogUty().putlog("selectChanged", "Selected pairs is max.");
				SJctrError err = new SJctrError(210, 22, 206085);
				SJcException exp = err.createException();
				throw exp;
			}

			// Only the first row's type picks the dialog class and comparator; the sort then
			// applies that comparator to the whole list.
			Object rowData = selectedPairsList.get(0);
			Class clazz = null;
			if (rowData instanceof SJmoTrueCopyPairVolInfo) {
				// スレーブクラス名を取得する
				clazz = SJctrTcViewPairPropertiesDC.class;
				// ソートの実施
				Collections.sort(selectedPairsList, new SJctrTrueCopyPairInfoComparator());
			} else if (rowData instanceof SJmoUniversalReplicatorPairVolInfo) {
				// スレーブクラス名を取得する
				clazz = SJctrUrViewPairPropertiesDC.class;
				// ソートの実施
				Collections.sort(selectedPairsList, new SJctrUniversalReplicatorPairInfoComparator());
			} else if (rowData instanceof SJmoHAPairVolInfo) {
				// スレーブクラス名を取得する
				clazz = SJctrHaViewPairPropertiesDC.class;
				// ソートの実施
				Collections.sort(selectedPairsList, new SJctrHAPairInfoComparator());
			} else {
				// A row of none of the three pair types stops the listener with an exception, so
				// no message is sent.
				dc.getLogUty().putlog("selectChanged", "Unknown Copy Type.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// スレーブDCを生成するためのパラメータを設定する
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_REMOTE_VOL",
				selectedPairsList);
			// 引数を設定
			param.add(clazz);
			param.add(paramMap);
			// コントローラにメッセージを送信する
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}
}
