/*
 * Carries the create-journals request between wizard screens: the journal groups to create and a
 * map of supporting data for their table columns. Both fields start as empty collections, so the
 * getters return null only if setUrJnlGrp was given null.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrCreateJournalsConfirmData implements Serializable {

	private static final long serialVersionUID = -6218715486301391247L;

	private List<SJmoUniversalReplicatorJnlGrp> urJnlGrp = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
	/**
	 * Read by class name in SJctrCreateJournalsSelectedTableModel.setBasicDataMap and filled
	 * through setNeedData.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoUniversalReplicatorJnlGrp> getUrJnlGrp() {
		return urJnlGrp;
	}

	public void setUrJnlGrp(List<SJmoUniversalReplicatorJnlGrp> urJnlGrp) {
		this.urJnlGrp = urJnlGrp;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * The utility receives this map object itself and the field is never reassigned, so a map
	 * obtained earlier from getNeedDataMap is the same object.
	 */
	public void setNeedData(SJctrDataController dc) {
		SJctrRemoteReplicationUtility.setNeedDataForJnlGrpProperty(needDataMap, dc);
	}

}
