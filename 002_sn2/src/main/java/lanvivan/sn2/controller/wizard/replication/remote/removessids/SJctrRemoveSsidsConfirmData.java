package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * 
 * <pre>
 * Remove SSIDs Confirm Data.
 * </pre>
 */

public class SJctrRemoveSsidsConfirmData implements Serializable {
	
	private static final long serialVersionUID = -344360267859388642L;
	
	/**
	 * This list starts empty rather than null, but the setter can replace it with any list.
	 * Consumers read only the first element.
	 */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();
	
	/**
	 * This stays null until it is set. Consumers iterate it or read its length without a null
	 * check.
	 */
	private int[] removeSSIDList = null;
	
	// Parameters for other table model.
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
	
	/**
	 * Get the rcu information.
	 * 
	 * @return rcu information.
	 */
	public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
		return rcuInfo;
	}
	
	/**
	 * Set the rcu information.
	 * 
	 * @param rcuInfo the relicate rcu information.
	 */
	public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
		this.rcuInfo = rcuInfo;
	}
	
	/**
	 * Get remove ssid list.
	 * 
	 * @return remove ssid list.
	 */
	public int[] getRemoveSSIDList() {
		return removeSSIDList;
	}
	
	/**
	 * Set remove ssid list.
	 * 
	 * @param removeSSIDList the remove ssid list.
	 */
	public void setRemoveSSIDList(int[] removeSSIDList) {
		this.removeSSIDList = removeSSIDList;
	}
	
	/**
	 * Get need data map.
	 * 
	 * @return need data map.
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Set need data.
	 * 
	 * @param dc the data controller.
	 */
	public void setNeedData(SJctrDataController dc) {
		
	}
}
