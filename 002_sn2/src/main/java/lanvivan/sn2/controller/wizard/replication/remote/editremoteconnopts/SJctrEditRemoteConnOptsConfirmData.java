/*
 * Serializable holder for the wizard's confirmation step, carrying a list of RCU info entries and
 * a map of extra cache data. Because setNeedData does nothing, the map stays empty unless a caller
 * adds to the live map returned by getNeedDataMap. In that case the confirm controller merges
 * nothing into the proxy cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrEditRemoteConnOptsConfirmData implements Serializable {
	private static final long serialVersionUID = -5342971158823610519L;

    /** RCU */
    protected List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();

    
	private Map<String,List<?>> needDataMap = new HashMap<String,List<?>>();

    /**
     * No additional data is collected for this wizard.
     */
    public void setNeedData(SJctrDataController dc)
    {
    }

    /**
     * 
     * 
     * @return rcuInfo
     */
    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo()
    {
        return rcuInfo;
    }
    /**
     * 
     * 
     * @param rcuInfo rcuInfo
     */
    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo)
    {
        // Keeps the reference as given without copying. Passing null makes getRCUInfo return null,
        // and callers that read getRCUInfo().get(0) would then fail.
        this.rcuInfo = rcuInfo;
    }
    
    public Map<String,List<?>> getNeedDataMap()
    {
    	return needDataMap;
    }
}
