/*
 * Reacts to row selection in the remote connection list. On selection it takes the selected
 * connection's RCU info and stops with an error when that info is missing or already has eight or
 * more paths. Otherwise it asks the source data controller to open the add-remote-paths sub-wizard
 * with the selection attached. Deselection does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRemoteConnectBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

//****************************************************************************
//概要: リモートレプリケーションパスの追加「一覧」ページ用リスナークラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrItemSelectListenerAddRemotePath extends SJctrItemSelectListenerRemoteConnectBase {

    
    
    /**
    * [概要]<br>
    * アイテム選択イベントの通常処理を実行します。<br>
    * [処理内容]<br>
    *    <br>・選択状態の場合、以下の通り処理を行います。<br>
    *    <br>　　・選択されたリモートコネクションの情報を取得します。<br>
    *    <br>　　・選択されたリモートコネクションのパス数が上限に達していないかチェックします。<br>
    *    <br>　　・必要なデータをwizardに設定します。<br>
    * [備考]<br>
    *    なし。
    * @param SJctrItemSelectEvent<?> イベント通知情報
    * @return なし。       
    */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // データコントローラ取得
        SJctrDataController dc = event.getSource().getDataController();

        // ユーザーController
        SJctrUserController uc = dc.getOwner();
        
        // Only a selection triggers the checks and the wizard; deselecting a row is ignored.
        if (event.isSelect()) {
            // 選択された場合

            // 選択された行のデータを取得
            List<SJmoRemoteReplicationRCUInfo> selectedConnList = getSelectedRowRCUInfoFromToTopTable(event);
            
            // Expects at least one selected row. Only the first connection is checked, but the
            // whole list is passed to the wizard.
            SJmoRemoteReplicationRCUInfo rcuInfo = selectedConnList.get(0);
            
            // A null entry is logged and raised as error 107001 before any path count is read.
            if (rcuInfo == null) {
                // ログ格納
                uc.getLogUty().putlog("selectChanged", "SJmoRemoteReplicationRCUInfo is null.");

                // 例外インスタンス取得
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();

                // 例外スロー
                throw exp;
            }
            
            // 選択されたリモートコネクションのパス数が8本の場合
            if (rcuInfo.getPathInfoList().size() >= 8) {

                // ログ格納
                uc.getLogUty().putlog("selectChanged", "Can't add path because max paths already has be set.");

                // 例外インスタンス取得
                SJctrError err = new SJctrError(210, 22, 206058);

                // A connection that already holds 8 paths raises error 206058, so the wizard never
                // opens for a connection that has no room left.
                SJcException exp = err.createException();
                throw exp;
            }

            // Wizardに設定するデータ群
            // //ClassListのインスタンス化
            ArrayList<Object> param = new ArrayList<Object>();
            // //KEYValueMAPのインスタンス化
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // 選択リモートコネクション情報を追加
            paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnList);

            // 追加対象をパラメータに設定
            param.add(SJctrAddRemotePathSubWizard.class);
            // The message carries the sub-wizard class first and then the map holding the selected
            // connections under KEY_REMOTE_SELECTED_CONNECTION.
            param.add(paramMap);

            // ウィザード起動
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
