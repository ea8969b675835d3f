/*
 * Turns the journal groups chosen for an edit of journal options into the request list to apply.
 * It makes one change option per group and wraps them all in one grouped request whose flag is the
 * copy type. setApplyData must run before getSetList, because getSetList reads the fields that
 * setApplyData fills.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURchange1JNLGrpOption;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOption;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationJournalBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrEditJournalOptionsAC extends SJctrOperationJournalBaseAC {

	private static final long serialVersionUID = -8445317769518846714L;

	/**
	 * Timer kind written into every group's option when copyType is 1.
	 */
	private static final int TIMER_KIND_VALUE_FOR_COPYTIME_UR = 1;
	private static final int SHARE_VALUE = 32;
	private static final int EXTENT_VALUE = 32;
	
	public void setApplyData ( SJctrEditJournalOptionsConfirmData confirmData ){
		
		//Set Target Resource Information
		applyInfo = confirmData.getJnlgInfo();
		copyType = confirmData.getCopyType();
	}

	@Override
	public ArrayList<?> getSetList() {

		ArrayList<?> applyList = null;
		
		ArrayList<HURchange1JNLGrpOption> change1JnlgList = new ArrayList<HURchange1JNLGrpOption>();
		for (SJmoUniversalReplicatorJnlGrp jnlg : applyInfo) {
			
			HURchange1JNLGrpOption changeJnlgOpt = new HURchange1JNLGrpOption();
			
			changeJnlgOpt.jnlg = jnlg.getIJnlGroupId();
			changeJnlgOpt.ldkc = jnlg.getLdkc();
			// share and extent are sent as the fixed value 32 for every group, not read from the
			// group.
			changeJnlgOpt.share = SHARE_VALUE;
			changeJnlgOpt.extent = EXTENT_VALUE;
			changeJnlgOpt.dataOverflowWatch = jnlg.getDataOverFlowWatch();
			changeJnlgOpt.ioDelay = jnlg.getIoDelay();
			changeJnlgOpt.actionMode = jnlg.getActionMode();

			// Example: copyType 1 with two groups gives two options, both with timerKind 1; with
			// any other copy type each option keeps its group's own getTimerKind value.
			if(  copyType == 1 ) {
				changeJnlgOpt.timerKind = TIMER_KIND_VALUE_FOR_COPYTIME_UR;
			} else {
				changeJnlgOpt.timerKind = jnlg.getTimerKind();
			}
			
			change1JnlgList.add(changeJnlgOpt);
		}
		ArrayList<HURchangeJNLGrpsOption> changeJnlgList = new ArrayList<HURchangeJNLGrpsOption>(1);
		HURchangeJNLGrpsOption jnlgs = new HURchangeJNLGrpsOption();
		
		jnlgs.flag = copyType;
		jnlgs.jnlOptions = change1JnlgList;
		
		changeJnlgList.add(jnlgs);
		applyList = changeJnlgList;
		
		return applyList;
		
	}
}
