/*
 * Starts the port-bound CHAP user removal wizard when rows are selected in the "COM_TABLE" table.
 * It expands each selected CHAP user into one user-and-target entry per iSCSI target index, using
 * the table's port iSCSI target list. It then passes the result under "KEY_SELECTED_CHAP_USERS"
 * with a MAKE_WIZARD event.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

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
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrItemSelectListenerRemoveChapUsers implements SJctrItemSelectListener {

	/** {@inheritDoc} */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		boolean bSelect = event.isSelect();
		// Deselection events are ignored. Only a selection starts the wizard.
		if (bSelect) {
			//選択されたItem情報を取得
			List<Object> transInfoList = new ArrayList<>();

			SJctrDataController dc = event.getSource().getDataController();
			SJctrTableDataModel table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			List<Object> selectedList = table.getSelectedRowData();
			@SuppressWarnings("unchecked")
			List<SJmoPortIscsiTargetInfo> portIscsiList  = (List<SJmoPortIscsiTargetInfo>) table.getBasicDataMap().get(SJmoGetPortIscsiTargetInfo.class);

			// Only the first selected row's type is tested, and the result decides how the whole
			// selection is handled. For example, one user with three target indexes yields three
			// entries, and a user with no indexes yields none.
			if (selectedList.get(0) instanceof SJmoChapUserInfo) {

				// 配下にあるSJmoChapUserInfoをSJctrChapUserWithTgInfoに変換する
				for (Object selectInfo : selectedList) {
					SJmoChapUserInfo chapUserInfo = ((SJmoChapUserInfo)selectInfo);
					List<SJmoIscsiTargetIndex> indexList = chapUserInfo.getAlIscsiTargets();
					for (SJmoIscsiTargetIndex index : indexList) {
						// Each index is resolved against the port iSCSI target list, and the
						// lookup result is paired with its user as returned.
						SJmoIscsiTargetInfo iscsiTargetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, index);
						SJctrChapUserWithTgInfo info = new SJctrChapUserWithTgInfo(chapUserInfo, iscsiTargetInfo);
						transInfoList.add(info);
					}
				}
			}else {
				// SJctrChapUserWithTgInfoしかあり得ないが念のため
				transInfoList = selectedList;
			}

			//ウィザード選択時に渡すMap
			Map<String,List<?>> paramMap = new HashMap<>();
			// The removal sub-wizard reads the selection back under this key.
			paramMap.put("KEY_SELECTED_CHAP_USERS", transInfoList);

			//ウィザード起動イベント
			SJctrDataObjectModel<?> dataModel = event.getSource();
			ArrayList<Object> param = new ArrayList<>();
			param.add(SJctrRemoveChapUsersSubWizard.class);
			param.add(paramMap);
			// The event parameter holds the wizard class first and the parameter map second.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
		}
	}
}
