/*
 * Validates a selected remote connection before opening the remove-SSID sub-wizard. Deselection
 * events are ignored. On a selection, the listener takes the first selected
 * SJmoRemoteReplicationRCUInfo and runs four checks in order, logging and throwing an SJcException
 * on the first one that fails. If all checks pass, it fires a MAKE_WIZARD message through the
 * event source, carrying SJctrRemoveSsidsSubWizard and the selected connection list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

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
 * 
 * <pre>
 * Remove SSID Item Select Listener.
 * </pre>
 */
public class SJctrItemSelectListenerRemoveSsids 
	extends SJctrItemSelectListenerRemoteConnectBase {

	/**
	 * Select changed.
     * 
	 * @param event the item select event.
	 */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        SJctrDataController dc = event.getSource().getDataController();
        SJctrUserController uc = dc.getOwner();
        
        // Only selections are acted on; a deselection produces neither a wizard nor an error.
        if (!event.isSelect()) { // unselected
            return;
        }
        // get selected row rcu info.
        List<SJmoRemoteReplicationRCUInfo> selectedConnList = getSelectedRowRCUInfoFromToTopTable(event);
        // Chack the select connection.
        SJmoRemoteReplicationRCUInfo rcuInfo = selectedConnList.get(0);
        // A missing entry is treated as fatal, and it must be checked before the field checks
        // below dereference it.
        if (null == rcuInfo) {
            uc.getLogUty().putlog("selectChanged", "SJmoRemoteReplicationRCUInfo is null.");
            SJctrError err = new SJctrError(210,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp; // Fatal error.
        }

        // Any non-zero ICUFree value rejects the row; only connections with ICUFree equal to 0 may
        // have SSIDs removed.
        if (0 != rcuInfo.getICUFree()) {
            // if the selected connection is not cu, can't open.
            uc.getLogUty().putlog("selectChanged", "Can't remove ssid because " +
                    "connection type selected connection is not cu.");
            SJctrError err = new SJctrError(210,
                    22,
                    206062);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // At least one SSID must remain after removal, so a connection with 1 SSID (or 0) is
        // rejected, while one with 2 passes.
        if (1 >= rcuInfo.getINumofSSID()) {
            // if ssid count set 1, the ssid can't remove.
            uc.getLogUty().putlog("selectChanged", "Can't remove ssid because " +
            		"minimum ssids already has be set.");
            SJctrError err = new SJctrError(210,
                    22,
                    206061);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Rejects when the configured minimum path count exceeds the number of paths present. For
        // example, a minimum of 2 with a path list of size 1 fails, while 2 with 2 passes.
        if (rcuInfo.getRCUOption().getINumofMimPath() > rcuInfo.getPathInfoList().size()) {
            // if path count under the set min paths, can't remove ssid.
            uc.getLogUty().putlog("selectChanged", "Can't remove ssid because " +
            		"set path count under the minimum path count.");
            SJctrError err = new SJctrError(210,
                    22,
                    206144);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // The parameter list is positional: the sub-wizard class comes first, then a map holding
        // the selected connections under KEY_REMOTE_SELECTED_CONNECTION.
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnList);
        param.add(SJctrRemoveSsidsSubWizard.class);
        param.add(paramMap);
        
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }// end of selectChanged()
    
}
