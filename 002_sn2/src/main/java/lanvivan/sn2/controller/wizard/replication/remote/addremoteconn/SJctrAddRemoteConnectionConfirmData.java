/*
 * Serializable holder for what the add-remote-connection confirmation needs: the RCU info list,
 * the target path list and a map of extra data lists keyed by string. Every field starts as an
 * empty collection, so getters return non-null unless a setter was given null. Getters hand out
 * the stored collections themselves, and setters store the given lists without copying.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrAddRemoteConnectionConfirmData implements Serializable {

    private static final long serialVersionUID = 468651198123028518L;

    private List<SJmoRemoteReplicationRCUInfo> rcuInfo =
            new ArrayList<SJmoRemoteReplicationRCUInfo>();

    private Map<String, List<?>> needDataMap =
            new HashMap<String, List<?>>();

    private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList =
            new ArrayList<SJctrRemoteReplicationTargetPathInfo>();

    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
        return rcuInfo;
    }

    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
        this.rcuInfo = rcuInfo;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * Fills the existing map through SJctrRemoteReplicationUtility from the given data controller;
     * the map itself is not replaced.
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrRemoteReplicationUtility.setCacheRemoteConnectionDetailData(
                needDataMap, dc);
    }

    public List<SJctrRemoteReplicationTargetPathInfo> getRemotePathInfoList() {
        return remotePathInfoList;
    }

    public void setRemotePathInfoList(
            List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList) {
        this.remotePathInfoList = remotePathInfoList;
    }

}
