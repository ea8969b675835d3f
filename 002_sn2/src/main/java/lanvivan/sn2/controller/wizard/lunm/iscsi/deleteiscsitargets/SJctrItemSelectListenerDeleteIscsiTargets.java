/*
 * Reacts to row selection in a table of iSCSI targets by firing a MAKE_WIZARD message that
 * launches SJctrDeleteIscsiTargetsSubWizard with the selected rows. Deselection events do nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ターゲット削除ウィザードへ引き渡す値を設定する
 */
public class SJctrItemSelectListenerDeleteIscsiTargets implements
		SJctrItemSelectListener {

	/**
	 * 選択状態が変化したときの動作を定義します。
	 * 
	 * <br>選択されたオブジェクトを取得
	 * 
	 * @param evnt SJctrItemSelectEventオブジェクト
	 */
	@Override
	public void selectChanged(final SJctrItemSelectEvent<?> evnt) {
		boolean bSelect = evnt.isSelect();
		if (bSelect) {
			List<SJmoIscsiTargetInfo> transInfoList = null;

			// NOTE:現在選択されたオブジェクトを取得する。(テーブルから選択されたデータ)
			SJctrDataController dc = evnt.getSource().getDataController();
			SJctrTableDataModel table = (SJctrTableDataModel) dc
					.getDataObjectModel("COM_TABLE");
			List<?> selectedList = table.getSelectedRowData();

			// Every selected row must be an SJmoIscsiTargetInfo; a single other row aborts with
			// error 206219 before any message is fired. An empty selection passes this check and
			// is rejected later by constructConfirmData.
			for (Object iscsiTargetInfo : selectedList) {
				if (!(iscsiTargetInfo instanceof SJmoIscsiTargetInfo)) {
					SJctrUserController uc = dc.getOwner();
					uc.getLogUty().putlog("selectChanged", "It can not be executed in the selected list.");
					SJctrError err = new SJctrError(12, 22, 206219);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			// The cast is unchecked, but the loop above has checked each element's type.
			transInfoList = (List<SJmoIscsiTargetInfo>) selectedList;
			Map<String, List<?>> paramMap = new HashMap<>();
			// Same key that constructConfirmData reads from the proxy cache.
			paramMap.put("KEY_SELECTED_ISCSI_TARGETS", transInfoList);

			SJctrDataObjectModel<?> dataModel = evnt.getSource();
			// Parameter order matters: first the sub wizard class to launch, then the map of data
			// passed to it.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrDeleteIscsiTargetsSubWizard.class);
			param.add(paramMap);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

}
