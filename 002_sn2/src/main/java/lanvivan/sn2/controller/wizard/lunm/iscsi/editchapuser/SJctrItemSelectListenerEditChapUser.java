/*
 * Turns a selection in the CHAP user table into a request to open the CHAP user edit sub-wizard.
 * On each select event it reads the selected rows of the COM_TABLE model. It accepts plain CHAP
 * user rows or target-grouped rows, taking the user from the latter, and drops repeats. It then
 * sends the wizard class plus a parameter map to the event's data model as a MAKE_WIZARD message.
 * A missing table is logged and raised as error 107002.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * Edit CHAP User のアイテム選択リスナーです。
 * <p>
 * CHAP ユーザ一覧("COM_TABLE")で選択されたユーザ(ポートの CHAP ユーザ)を
 * "KEY_SELECTED_CHAP_USERS" に入れ、SJctrEditChapUserSubWizard の作成を通知します。
 * iSCSI ターゲット配下の一覧(SJctrChapUserWithTgInfo)からはそのポートの CHAP ユーザを取り出します。
 */
public class SJctrItemSelectListenerEditChapUser implements SJctrItemSelectListener {

	/** 選択ユーザのキャッシュキー(CHAP ユーザ削除・プロパティ画面と同じ) */
	public static final String KEY_SELECTED_CHAP_USERS = "KEY_SELECTED_CHAP_USERS";

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// 選択解除では何もしない
		if (!event.isSelect()) {
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		if (table == null) {
			dc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
			throw SJctrIscsiUtility.makeException(107002);
		}

		// ポート + ユーザ名で 1 件にまとめる(ターゲット配下の一覧では同じユーザが複数行になる)
		Map<String, SJmoChapUserInfo> users = new LinkedHashMap<String, SJmoChapUserInfo>();
		// Rows of any other type are skipped. The map keeps first-seen order, so a user listed
		// under two targets appears once, at the position of its first row.
		for (Object row : table.getSelectedRowData()) {
			SJmoChapUserInfo chap = null;
			if (row instanceof SJmoChapUserInfo) {
				chap = (SJmoChapUserInfo) row;
			} else if (row instanceof SJctrChapUserWithTgInfo) {
				chap = ((SJctrChapUserWithTgInfo) row).getChapUserInfo();
			}
			if (chap != null && !users.containsKey(chap.toString())) {
				users.put(chap.toString(), chap);
			}
		}

		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// An empty selection still sends the message, with an empty list under the key.
		paramMap.put(KEY_SELECTED_CHAP_USERS, new ArrayList<SJmoChapUserInfo>(users.values()));

		// ウィザードクラス、パラメータの順
		SJctrDataObjectModel<?> dataModel = event.getSource();
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrEditChapUserSubWizard.class);
		param.add(paramMap);
		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
