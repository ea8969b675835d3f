/*
 * Builds the request that the apply step sends to delete the selected journals. setApplyData
 * copies the journal list and the journal type from the confirmation data, so it must run before
 * getSetList. getSetList then packs one entry per journal into a single delete request.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURdeleteJNLGrp;
import lanvivan.serverux.dataimpl.HURset1JNLVol;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationJournalBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDeleteJournalsAC extends SJctrOperationJournalBaseAC {

	private static final long serialVersionUID = -6775557502257805730L;
	private static final int DELETE_MODE = 3;
	private static final int JNL_VOL_INFO = 0;

	public SJctrDeleteJournalsAC(){
	}

	public void setApplyData(SJctrDeleteJournalsConfirmData confirmData){
		this.applyInfo = confirmData.getJournalsInfo();
		this.jnlType = confirmData.getJnlType();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<HURdeleteJNLGrp> applyData = new ArrayList<HURdeleteJNLGrp>(1 );
		// Holds one volume entry per journal, each with that journal's group ID and LDKC. For two
		// selected journals this list ends with two entries, while applyData holds the one request
		// that carries them.
		ArrayList<HURset1JNLVol> deleteList = new ArrayList<HURset1JNLVol>(this.applyInfo.size());
		for (int i = 0; i < this.applyInfo.size(); i++) {
			SJmoUniversalReplicatorJnlGrp jnlInfo = this.applyInfo.get(i);
			HURset1JNLVol delete1JNL = new HURset1JNLVol();
			delete1JNL.jnlGroup = jnlInfo.getIJnlGroupId();
			delete1JNL.ldkc = jnlInfo.getLdkc();
			delete1JNL.culdev = JNL_VOL_INFO;
			deleteList.add(delete1JNL);
		}
		HURdeleteJNLGrp deleteJnl = new HURdeleteJNLGrp();
		deleteJnl.flag = this.jnlType;
		deleteJnl.mode = DELETE_MODE;
		deleteJnl.representJnlVol = deleteList;
		
		applyData.add(deleteJnl);
		applyList = applyData;
		return applyList;
	}
}
