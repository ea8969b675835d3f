/*
 * Reacts to a row selection in the quorum disk table by asking for the quorum disk editing
 * sub-wizard to be built. Only a selecting event does anything. It reads the table model
 * registered under COM_TABLE from the source's data controller, takes its selected rows, sorts
 * them and packs them with the sub-wizard class into a MAKE_WIZARD message. A missing table or an
 * empty selection is logged and raised as an SJcException instead.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * クォーラムディスクの編集
 *
 * リソースを選択した時に発生するSJctrItemSelectEventのリスナ<br>
 *
 */
public class SJctrItemSelectListenerEditQuorumDisks implements SJctrItemSelectListener {

	/**
	 * 選択リソースモデルでの選択時に実行される処理。<br>
	 * クォーラムディスク編集のWizardを生成するメッセージを送信する<br>
	 *
	 * @param e {@link SJctrItemSelectEvent}
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void selectChanged(SJctrItemSelectEvent<?> e) {
		// 選択中に処理を行う
		if (e.isSelect()) {
			// The owning user controller is fetched only for its log utility, which the two error
			// paths below use.
			SJctrDataController dc = e.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			// クォーラムディスクテーブル
			SJctrTableDataModel selectedTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
			// Both failure checks raise the same error code, so only the logged text tells the two
			// cases apart.
			if (selectedTable == null) {
				uc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// 選択したデータ
			List<?> selectedList = selectedTable.getSelectedRowData();
			// A null list and an empty list are treated alike, and no wizard is requested.
			if (selectedList == null || selectedList.size() == 0) {
				uc.getLogUty().putlog("selectChanged", "Selected Quorum Disks table data is invalid.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// パラメーター設定
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			// ソート
			Collections.sort((List) selectedList);
			// The rows were just sorted in place by their natural order through a raw cast, so an
			// element that is not Comparable makes the sort throw ClassCastException. The sorted
			// list itself, the same reference, is stored under the sub-wizard data controller's
			// key.
			paramMap.put(SJctrEditQuorumDisksDC.KEY_SELECTED_QUORUM_DISKS, selectedList);
			// The message payload is a two-element list: the sub-wizard class first, then the
			// parameter map.
			param.add(SJctrEditQuorumDisksSubWizard.class);
			param.add(paramMap);
			// メッセージ送信
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
