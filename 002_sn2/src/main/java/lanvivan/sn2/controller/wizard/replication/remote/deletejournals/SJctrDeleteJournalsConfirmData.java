/*
 * Holds, in serializable form, what the confirmation screen and the apply controller share. That
 * is the journals to delete, the prefetched journal-group property data keyed by name, and the
 * journal type stored in a keyed map.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDeleteJournalsConfirmData implements Serializable {
	
	private static final long serialVersionUID = 7075619648723256630L;

	private List<SJmoUniversalReplicatorJnlGrp> JournalsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	private static final String KEY_JNL_TYPE = "JNL_TYPE";
	
	public SJctrDeleteJournalsConfirmData(){
	}

	public List<SJmoUniversalReplicatorJnlGrp> getJournalsInfo() {
		return JournalsInfo;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show through
	 * getJournalsInfo.
	 */
	public void setJournalsInfo(List<SJmoUniversalReplicatorJnlGrp> info) {
		this.JournalsInfo = info;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc){
		SJctrRemoteReplicationUtility.setNeedDataForJnlGrpProperty(needDataMap, dc);
	}

	/**
	 * Unboxes the stored Integer, so calling this before setJnlType throws a NullPointerException.
	 */
	public int getJnlType(){
		return (Integer)confirmDataMap.get(KEY_JNL_TYPE);
	}
	public void setJnlType(int type){
		confirmDataMap.put(KEY_JNL_TYPE, type);
	}
}
