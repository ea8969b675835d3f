/*
 * Handles selection of the test-login action. It takes the rows selected in the owning
 * controller's "COM_TABLE" table and fires a MAKE_WIZARD message. The message parameter is a list
 * holding the test-login sub wizard class and then a map with those rows under
 * KEY_SELECTED_ISCSI_PATHS, which the sub wizard's constructConfirmData reads back from the cache.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * iSCSI パス一覧の「iSCSI ターゲットへのテストログイン」選択リスナー。
 * <p>
 * 一覧("COM_TABLE")で選択した iSCSI パスを "KEY_SELECTED_ISCSI_PATHS" に入れ、
 * SJctrTestLoginIscsiTargetSubWizard の作成を通知します(iSCSI パス削除と同じ形)。
 */
public class SJctrItemSelectListenerTestLoginIscsiTarget implements SJctrItemSelectListener {

	/** 選択 iSCSI パスのキャッシュキー(iSCSI パス削除と同じ) */
	public static final String KEY_SELECTED_ISCSI_PATHS = "KEY_SELECTED_ISCSI_PATHS";

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// 選択解除では何もしない
		if (!event.isSelect()) {
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// If the table is missing, the listener logs and raises 107001, so no wizard is requested.
		if (table == null) {
			dc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		// The rows are passed on as returned. An empty selection is rejected later, in the sub
		// wizard's constructConfirmData.
		List<?> selectedList = table.getSelectedRowData();

		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put(KEY_SELECTED_ISCSI_PATHS, selectedList);

		// ウィザードクラス、パラメータの順
		SJctrDataObjectModel<?> dataModel = event.getSource();
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrTestLoginIscsiTargetSubWizard.class);
		param.add(paramMap);
		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
