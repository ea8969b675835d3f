/*
 * Turns the journal groups chosen for confirmation into one journal-group delete request for the
 * apply step. setApplyData must run before getSetList, because applyInfo starts empty.
 * setApplyData keeps the confirm data's own list, not a copy.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURdeleteJNLGrp;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcUrApply1BaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * [UR] FORCE_REMOVE_JOURNALS_FROM_EXCTG apply controller.<br>
 */
public class SJctrForceRemoveJnlFromExctgAC extends SJctrOperationRcUrApply1BaseAC{

	private static final long serialVersionUID = -446451125532817665L;
	
	/** Journals to apply.<br>*/
	protected List<SJmoUniversalReplicatorJnlGrp> applyInfo = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
	
	private static final int DELETE_MODE_FORCE_EXCTG = 0x00000007;
	private static final int JNL_VOL_INFO = 0;

	/**
	 * Set apply data from confirmation data.<br>
	 * 
	 * @param confirmData confirmation data
	 */
	public void setApplyData(SJctrForceRemoveJnlFromExctgConfirmData confirmData){
		applyInfo = confirmData.getJnlInfo();
	}
	
	/**
	 * Build the journal group delete request.<br>
	 * 
	 * @return apply list
	 */
	@Override
	public ArrayList<?> getSetList(){
		ArrayList<?> applyList = null;
		ArrayList<HURdeleteJNLGrp> applyData 	= new ArrayList<HURdeleteJNLGrp>(1);
		// Sized to applyInfo because each selected journal group gets one entry.
		ArrayList<HURset1JNLVol> deleteList 	= new ArrayList<HURset1JNLVol>(applyInfo.size());
		
		for(int i = 0; i < applyInfo.size(); i++)
		{
			SJmoUniversalReplicatorJnlGrp jnlInfo = applyInfo.get(i);
			HURset1JNLVol delete1JNL = new HURset1JNLVol();
			delete1JNL.jnlGroup = jnlInfo.getIJnlGroupId();
			delete1JNL.ldkc = jnlInfo.getLdkc();
			delete1JNL.culdev = JNL_VOL_INFO;
			deleteList.add(delete1JNL);
		}

		// All entries go into a single request. For example, three selected groups give a list
		// holding one HURdeleteJNLGrp whose representJnlVol has three HURset1JNLVol entries. An
		// empty applyInfo still yields one request with an empty list.
		HURdeleteJNLGrp deleteJnl = new HURdeleteJNLGrp();
		deleteJnl.flag = 0;
		deleteJnl.mode = DELETE_MODE_FORCE_EXCTG;
		deleteJnl.representJnlVol = deleteList;
		applyData.add(deleteJnl);
		applyList = applyData;
		return applyList;
	}

	/**
	 * Get lead time.<br>
	 * 
	 * @return lead time
	 */
	@Override
	public int getLeadTime(){
		return 20;
	}
}
