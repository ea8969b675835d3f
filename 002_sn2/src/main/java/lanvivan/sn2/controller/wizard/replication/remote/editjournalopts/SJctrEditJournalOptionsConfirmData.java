/*
 * Serializable holder for one edit journal options request: the selected journal groups, the copy
 * type, and a map of extra model data taken from a data controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrEditJournalOptionsConfirmData implements Serializable {

	private static final long serialVersionUID = 6082335725166093137L;

	protected List<SJmoUniversalReplicatorJnlGrp> jnlgInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>> ();
	/**
	 * Stays -1 until setCopyType runs; 1 is the value the apply and confirm controllers test for.
	 */
	private int copyType = -1;

	public void setJnlgInfo ( List<SJmoUniversalReplicatorJnlGrp> jnlgInfo ) {
		this.jnlgInfo = jnlgInfo;
	}
	
	public  List<SJmoUniversalReplicatorJnlGrp> getJnlgInfo () {
		return this.jnlgInfo;
	}
	
	/**
	 * Fills the existing map in place through setCacheLdevDetailData; the confirm controller later
	 * reads its entry keyed by the SJmoGetLdevDetail class name.
	 */
	public void setNeedData ( SJctrDataController dc ) {
		
		SJctrRemoteReplicationUtility.setCacheLdevDetailData(this.needDataMap, dc);
	}
	
	public Map<String, List<?>> getNeedDataMap () {
		return this.needDataMap;
	}
	
	public void setCopyType ( int copyType ) {
		this.copyType = copyType;
	}
	public int getCopyType () {
		return this.copyType;
	}
}
