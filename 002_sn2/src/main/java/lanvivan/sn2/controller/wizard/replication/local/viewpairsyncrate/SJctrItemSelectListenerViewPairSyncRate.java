/*
 * When a selection event reports a selected item, this reads the selected rows of the "COM_TABLE"
 * model and stores them in a map under "KEY_SELECTED_SVOL". It then fires a MAKE_DIALOG_EX message
 * whose parameter list holds the pair sync rate dialog's data-controller class followed by that
 * map.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/**
 * [ペア同期率の表示] アイテム選択リスナ
 * <p>
 * <H3>説明</H3>
 * このクラスは[ペア同期率の表示] ダイアログを表示するためのアイテムリスナー<br>
 */
public class SJctrItemSelectListenerViewPairSyncRate extends
		SJctrItemSelectListenerLReplicaBase {

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * sn2.controller.com.model.event.item.SJctrItemSelectListener#selectChanged
	 * (sn2.controller.com.model.event.item.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events fall through and do nothing; only a selection builds a dialog
		// request.
		if (event.isSelect() == true) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();
			ArrayList<Object> param = new ArrayList<Object>();

			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc
					.getDataObjectModel("COM_TABLE");
			List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
			// A null row list is logged, and the exception built from the SJctrError is thrown, so
			// no dialog message is fired.
			if (selectedPairsList == null) {
				// 例外を投げます。
				uc.getLogUty().putlog("selectChanged",
						"selectedPairsList is null.");
				SJctrError err = new SJctrError(209, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
			// The order of the parameter list is fixed: the dialog DC class at index 0 and the
			// model map at index 1.
			param.add(SJctrViewPairSyncRateDialogDC.class); // ダイアログの DC
			// を設定します。
			param.add(paramMap); // 使用するモデルをセットします。
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}
}
