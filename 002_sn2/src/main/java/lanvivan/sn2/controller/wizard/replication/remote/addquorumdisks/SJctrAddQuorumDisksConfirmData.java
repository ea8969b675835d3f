/*
 * Serializable carrier that moves the chosen quorum disks and their related data from the wizard
 * to the confirm step. needDataMap is filled by SJctrHaUtility from a data controller and holds
 * lists keyed by name. The confirm controller later merges that map into the proxy cache and into
 * the selected-disks table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAddQuorumDisksConfirmData implements Serializable {

	private static final long serialVersionUID = -6218715486301391247L;

	/**
	 * Both getters return the stored list and map themselves, so a caller's changes show up here.
	 */
	private List<SJmoQuorumDiskInfo> quorumInfo = new ArrayList<SJmoQuorumDiskInfo>();
	// Related data switch process
	private Map<String,List<?>> needDataMap = new HashMap<String,List<?>>();

	public List<SJmoQuorumDiskInfo> getQuorumInfo() {
		return quorumInfo;
	}

	public void setQuorumInfo(List<SJmoQuorumDiskInfo> quorumInfo) {
		this.quorumInfo = quorumInfo;
	}

	public Map<String,List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * The map is filled in place by the utility; no new map is created.
	 */
	public void setNeedData(SJctrDataController dc) {

		SJctrHaUtility.setCacheQuorumDisksDetailData( needDataMap, dc );
	}


}
