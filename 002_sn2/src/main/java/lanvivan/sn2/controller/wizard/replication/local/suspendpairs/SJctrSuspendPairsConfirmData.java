/*
 * Serializable holder passed to the confirmation controller. It carries the selected pairs, a copy
 * type that stays -1 until it is set, and a map of detail data lists keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * SJctrSuspendPairsConfirmDC に渡すデータクラス<br>
 *
 */
public class SJctrSuspendPairsConfirmData implements Serializable {

	private static final long serialVersionUID = -1677959479835219682L;
	private List<SJmoLocalReplicationPairVolInfo> pairsInfo;
	/**
	 * Final and created once. setNeedData fills this same map through the utility, and
	 * getNeedDataMap returns the live map, which the confirmation controller copies into its cache
	 * and reads by class name.
	 */
	private final Map<String, List<?>> needDataMap;
	private short copyType;

	public SJctrSuspendPairsConfirmData() {
		pairsInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		copyType  = -1;
		needDataMap = new HashMap<String, List<?>>();
	};

	public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
		return pairsInfo;
	}

	/**
	 * Stores the given list reference rather than a copy, so the confirmation controller's
	 * in-place sort of getPairsInfo also reorders the caller's list.
	 */
	public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}
	
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}
	
	public void setNeedData(SJctrDataController dc) {
		SJctrReplicationUtility.setCacheLReplicaDetailDataForSuspend(needDataMap, dc);
	}

	public short getCopyType() {
		return copyType;
	}

	public void setCopyType(short copyType) {
		this.copyType = copyType;
	}

}
