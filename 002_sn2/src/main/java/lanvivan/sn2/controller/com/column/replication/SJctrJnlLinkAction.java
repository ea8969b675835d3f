/*
 * Builds the screen-move request for a clicked journal link cell: a three-item list holding the
 * move-to-list-view state, the SJctrJnlsMirrorsDC screen class and the row's journal group, in
 * that order.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.replication.journals.mirrors.SJctrJnlsMirrorsDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJnlLinkAction  extends SJctrColumnLinkAction {
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		//画面表示要求用の変数を初期化
		ArrayList<Object> linkActionData = new ArrayList<Object>();

		// The row's primary key object must be a journal group, or this cast throws
		// ClassCastException.
		SJmoUniversalReplicatorJnlGrp jnlInfo = (SJmoUniversalReplicatorJnlGrp)getColumn().getPrimaryKeyObject(rowData);

		//リンク先のドリルダウンによるドリル先設定
		linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		//遷移先の画面を設定する
		linkActionData.add(SJctrJnlsMirrorsDC.class);
		//遷移先画面へ引数で渡すデータを設定する
		linkActionData.add(jnlInfo);

		return linkActionData;
	}
}
