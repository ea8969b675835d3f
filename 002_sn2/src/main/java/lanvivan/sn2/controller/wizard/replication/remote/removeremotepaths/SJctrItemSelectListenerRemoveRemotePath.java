/*
 * Reacts to a selection change on the remote connection table. When an item is selected, it checks
 * the first selected RCU info and throws an SJcException if that entry is null or if its minimum
 * path count is not below its current path count. Otherwise it fires a MAKE_WIZARD message that
 * starts SJctrRemoveRemotePathSubWizard with the selected list. A deselection event does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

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
 * リモート接続選択イベント通知クラス。<br>
 * 選択されたリモート接続の情報を付加した上でSJctrRemoveRemotePathSubWizardを起動する。<br>
 */
public class SJctrItemSelectListenerRemoveRemotePath extends SJctrItemSelectListenerRemoteConnectBase {

    @SuppressWarnings("unchecked")
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        
        SJctrDataController dc = event.getSource().getDataController();
        // The owning user controller supplies the log utility used before each error is thrown.
        SJctrUserController uc = dc.getOwner();
        
        if(event.isSelect())
        {
            List<SJmoRemoteReplicationRCUInfo> selectedConnList = getSelectedRowRCUInfoFromToTopTable(event);

            // Only the first entry is checked. An empty list makes get(0) throw
            // IndexOutOfBoundsException before any of the checks below.
            SJmoRemoteReplicationRCUInfo rcuInfo = selectedConnList.get(0);
            if(null == rcuInfo)
            {
                uc.getLogUty().putlog("selectChanged", "SJmoRemoteReplicationRCUInfo is null.");
                SJctrError err = new SJctrError(210, 22, 107001);
                @SuppressWarnings("deprecation")
                SJcException exp = err.createException();
                throw exp;
            }

            // Equal counts mean removing any path would go below the minimum. For example, a
            // minimum of 2 with 2 paths gives error 206059.
            if(rcuInfo.getRCUOption().getINumofMimPath() == rcuInfo.getPathInfoList().size())   // 最小パス数
            {
                uc.getLogUty().putlog("selectChanged", "Can't remove path because minimum path count equal set path count.");
                SJctrError err = new SJctrError(210, 22, 206059);
                @SuppressWarnings("deprecation")
                SJcException exp = err.createException();
                throw exp;
            }

            // The minimum is already above the current count. For example, a minimum of 3 with 2
            // paths gives error 206142. The wizard starts only when the count exceeds the minimum,
            // for example a minimum of 1 with 3 paths.
            if(rcuInfo.getRCUOption().getINumofMimPath() > rcuInfo.getPathInfoList().size())   // 最小パス数
            {
                uc.getLogUty().putlog("selectChanged", "Can't remove path because set path count under the minimum path count.");
                SJctrError err = new SJctrError(210, 22, 206142);
                @SuppressWarnings("deprecation")
                SJcException exp = err.createException();
                throw exp;
            }

            // The payload is a two-element list: the sub-wizard class first, then the map. The map
            // carries the whole selected list, not just the checked first entry.
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap= new HashMap<String, List<?>>();
            paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnList);
      
            param.add(SJctrRemoveRemotePathSubWizard.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

}
