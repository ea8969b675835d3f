/*
 * Reacts to a selection change in the remote connection list. When an item becomes selected, it
 * collects the selected RCU infos from the top table and sorts them. It then asks the controller
 * to open the remove-remote-connection sub-wizard, passing the list under
 * KEY_REMOTE_SELECTED_CONNECTION.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRemoteConnectBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
*
* 機 能 概 要：遠隔レプリカの削除接続リストの選択変更リスナークラス
*
**/
public class SJctrItemSelectListenerRemoveRemoteConnection
		extends SJctrItemSelectListenerRemoteConnectBase{
	
	/**
	 * 選択状態が変更された場合の処理
	 * 
	 * [概要]
	 * ・選択状態が変更された場合、ウィザードを開く。
	 * 
	 * @param		SJctrItemSelectEvent<?> event					イベント
	 * 
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event){
		// A deselection does nothing; only a select event opens the wizard.
		if(event.isSelect()){
			List<SJmoRemoteReplicationRCUInfo> selectedConnList = getSelectedRowRCUInfoFromToTopTable(event);

			/*----------------------------------------------------------*
			 * ウィザードの立ち上げ呼出し処理
			 *----------------------------------------------------------*/
			// クラスとパラメータの設定
			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			// 選択された接続を設定
			Collections.sort(selectedConnList);
			paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnList);
			// ウィザードの呼び出し要求をコントローラに送る：削除接続ウィザード
			param.add(SJctrRemoveRemoteConnectionSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
