/*
 * Carries the data handed to the remote path removal confirmation screen: the selected RCU info
 * list, the paths to remove, the remote path info list and a map of data to put in cache. The
 * setters store the given list reference, and the map is filled only through setNeedData. Each
 * field starts empty, so the getters return non-null until a setter stores null.
 * SJctrRemoveRemotePathConfirmDC reads all four values. SJctrRemoveRemotePathAC reads the RCU info
 * and the removed paths.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * SJctrRemoveRemotePathConfirmDCへ渡されるデータを保持しておくクラス。<br>
 */
public class SJctrRemoveRemotePathConfirmData implements Serializable  {

    private static final long serialVersionUID = -1459910095129502636L;
    private List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();
	/**
	 * The apply controller copies these paths into its path slots in list order and sets the
	 * number of paths to the list size.
	 */
	private List<SJmoRemoteReplicationRCUPathInfo> rmvPathInfo  = new ArrayList<SJmoRemoteReplicationRCUPathInfo>(); /**< パスリスト     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList = new ArrayList<SJctrRemoteReplicationTargetPathInfo>();

    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
        return rcuInfo;
    }
    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
        this.rcuInfo = rcuInfo;
    }
    
    public List<SJmoRemoteReplicationRCUPathInfo> getRmvRCUPathInfo() {
        return rmvPathInfo;
    }
    public void setRmvRCUPathInfo(List<SJmoRemoteReplicationRCUPathInfo> rmvPathInfo) {
        this.rmvPathInfo = rmvPathInfo;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }
    
    public void setNeedData(SJctrDataController dc) {
        // The utility receives the existing map and fills it from dc. The map reference itself is
        // never replaced.
        SJctrRemoteReplicationUtility.setCacheRemoteConnectionDetailData(needDataMap, dc);
    }
    
    public List<SJctrRemoteReplicationTargetPathInfo> getRemotePathInfoList() {
        return remotePathInfoList;
    }

    public void setRemotePathInfoList(
            List<SJctrRemoteReplicationTargetPathInfo> remotePathInfoList) {
        this.remotePathInfoList = remotePathInfoList;
    }
    
}
