/*
 * Starts the deletion wizard when rows are selected in a table. On a selection event it reads the
 * selected rows from the event data controller's "COM_TABLE" model and maps them under
 * "KEY_SELECTED_ISCSI_PATHS". It then fires a MAKE_WIZARD message with the sub-wizard class and
 * that map, and ignores deselection events.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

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
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス削除ウィンドウのテーブルの選択状況を監視するリスナー。
 */
public class SJctrItemSelectListenerDeleteIscsiPaths implements
		SJctrItemSelectListener {
	
    /**
     * オブジェクトの選択状況の変更を通知する。
     *
     * @param event 選択変更イベント
     */
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// 選択されていない場合は処理しない。
		if(event.isSelect() == true) {
			List<SJmoIscsiTargetPathInfo> transInfoList
								= new ArrayList<SJmoIscsiTargetPathInfo>();
			SJctrDataController dc = event.getSource().getDataController();
			SJctrTableDataModel table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
				// A missing table model is logged and reported with error code 107001.
				if (table == null) {
					dc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
					throw SJctrIscsiUtility.makeException(107001);
				}

				List<?> selectedList = table.getSelectedRowData();

				// The selected rows are passed on as iSCSI path objects through an unchecked cast,
				// with no element checks and no copy.
				transInfoList = (List<SJmoIscsiTargetPathInfo>)selectedList;

			Map<String, List<?>> paramMap
						= new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_ISCSI_PATHS", transInfoList);

			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			ArrayList<Object> param = new ArrayList<Object>();
			// The parameter list holds the sub-wizard class at index 0 and the parameter map at
			// index 1.
			param.add(SJctrDeleteIscsiPathsSubWizard.class);
			param.add(paramMap);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
