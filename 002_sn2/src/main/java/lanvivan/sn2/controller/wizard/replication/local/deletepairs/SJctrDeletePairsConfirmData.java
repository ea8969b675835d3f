package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * This class is data type for confirm data in SJctrConfirmDataController.<br>
 */
public class SJctrDeletePairsConfirmData implements Serializable {
	/**
	 * Carries the selected pairs, their copy type and the data needed to redraw them across wizard
	 * steps.
	 */
	private static final long serialVersionUID = 299796731640842349L;

	/**
	 * list of SJmoLocalReplicationPairVolInfo.<br>
	 */
	private List<SJmoLocalReplicationPairVolInfo> pairsInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/**
	 * container of map<className, List<?>>.<br>
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * copy type of pairs
	 */
	private short copyType = -1;

	private boolean tiPairDeleteWarning = false;

	/**
	 * return pair info.<br>
	 *
	 * @return pair info
	 */
	public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
		// The live list is returned, not a copy; sorting it elsewhere also changes this object.
		return pairsInfo;
	}

	/**
	 * set pair info.<br>
	 */
	public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
		this.pairsInfo = pairsInfo;
	}

	/**
	 * return needDataMap.<br>
	 *
	 * @return needDataMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * create need data.<br>
	 */
	public void setNeedData(SJctrDataController dc){
		SJctrReplicationUtility.setCacheLReplicaDetailData(needDataMap, dc, copyType );
	}

	public short getCopyType() {
		return copyType;
	}

	public void setCopyType(short copyType) {
		this.copyType = copyType;
	}

	/**
	 * 	set ti pair delete warning.<br>
	 *
	 */
	public void setTiPairDeleteWarning( boolean tiPairDelWarn ) {
		tiPairDeleteWarning = tiPairDelWarn;
	}

	/**
	 * get ti pair delete warning.<br>
	 * @return ti pair delete warning
	 */
	public boolean getTiPairDeleteWarning() {
		return tiPairDeleteWarning;
	}
}
