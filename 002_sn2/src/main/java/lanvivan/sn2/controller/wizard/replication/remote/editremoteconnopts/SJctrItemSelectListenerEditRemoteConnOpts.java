/*
 * Handles a selection on the main remote connection screen by checking the chosen connection and,
 * if it passes, asking for the edit remote connection options wizard. The listener reads the
 * selected rows' RCU info and refuses with an error when the first connection has fewer configured
 * paths than its minimum. Otherwise it fires a MAKE_WIZARD message carrying the sub-wizard class
 * and the selected list. Deselection events do nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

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

/**
 * リモート接続オプションの編集
 * メインの画面から選択内容を取得し、ウィザードを呼び出せるかチェックするためのイベントです。<br>
 *
 */
public class SJctrItemSelectListenerEditRemoteConnOpts extends SJctrItemSelectListenerRemoteConnectBase {

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        SJctrDataController dc = event.getSource().getDataController();
        SJctrUserController uc = dc.getOwner();
        if (event.isSelect()) {
            List<SJmoRemoteReplicationRCUInfo> selectedConnectList = getSelectedRowRCUInfoFromToTopTable(event);

            // 設定パス数が最小パス数を満たしているか確認
            SJmoRemoteReplicationRCUInfo rcuInfo = selectedConnectList.get(0);
            // Example: a minimum path count of 2 with one configured path gives 2 > 1, so the log
            // entry is written and the exception thrown instead of opening the wizard; equal
            // counts pass. get(0) needs at least one selected connection.
            if (rcuInfo.getRCUOption().getINumofMimPath() > rcuInfo.getPathInfoList().size()) {
                uc.getLogUty().putlog("selectChanged", "Can't edit remote connection options because set path count under the minimum path count.");
                SJctrError err = new SJctrError(210, 22, 206145);
                SJcException exp = err.createException();
                throw exp;
            }

            // ウィザード起動リクエストを発行
            ArrayList<Object> param = new ArrayList<>();
            Map<String, List<?>> paramMap = new HashMap<>();
            paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnectList);
            // The parameter list holds the sub-wizard class first and then the map, which carries
            // the whole selected list under KEY_REMOTE_SELECTED_CONNECTION.
            param.add(SJctrEditRemoteConnOptsSubWizard.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
