/*
 * Carries what the removal confirmation needs from step to step: the pairs to remove, detail lists
 * keyed by class name, and a copy type. The collections start empty, and the constructor fixes the
 * copy type at 3 with no setter. setNeedData fills the map through the replication utility, using
 * that copy type.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrRemSecVolsConfirmData implements Serializable {

	private static final long serialVersionUID = 5862600020132882795L;

	private List<SJmoLocalReplicationTiPairVolInfo> pairsInfo;
	private Map<String, List<?>> needDataMap;
	private short copyType;

	public SJctrRemSecVolsConfirmData() {
		pairsInfo = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();
		needDataMap = new HashMap<String,List<?>>();
		copyType = 3;
	}

	public List<SJmoLocalReplicationTiPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	/**
	 * Keeps the caller's list reference as given and does not copy it.
	 */
	public void setPairsInfo(List<SJmoLocalReplicationTiPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc) {
		SJctrReplicationUtility.setCacheLReplicaDetailData(needDataMap, dc, copyType);
	}

	public short getCopyType() {
		return copyType;
	}
}
