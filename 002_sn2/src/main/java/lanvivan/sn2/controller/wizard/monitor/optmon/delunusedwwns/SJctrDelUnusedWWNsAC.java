package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import java.util.ArrayList;

import lanvivan.serverux.arg.monitor.SetPPCWWNDelete;
import lanvivan.sn2.controller.com.SJctrApplyController;

/**************************************************************************************************
 * Class for Deletion of WWNs registered in Port connection PERFECT CHOICE.
 * 
 * 1. Overridden methods are required. <br>
 * 2. It is acquired ArrayList in which an object inheriting SJmoSetKind is stored. <br>
 * 3. It is acquired LeadTime. <br>
 *************************************************************************************************/
public class SJctrDelUnusedWWNsAC extends SJctrApplyController {
	
	private static final long serialVersionUID = 1L;

	/**
	 * It is acquired ArrayList in which an object inheriting SJmoSetKind
	 * is stored.
	 * 
	 * @return ArrayList in which an object inheriting SJmoSetKind is stored.
	 */
	@Override
	public ArrayList<SetPPCWWNDelete> getSetList() {
		// A single delete request with no parameters set here, so the whole deletion is one apply
		// item.
		ArrayList<SetPPCWWNDelete> applyList = new ArrayList<SetPPCWWNDelete>();
		
		SetPPCWWNDelete delUnusedWwns = new SetPPCWWNDelete();
		applyList.add(delUnusedWwns);
		
		return applyList;
	}

	/**
	 * It is acquired LeadTime.
	 * 
	 * @return Lead time.
	 */
	@Override
	public int getLeadTime() {
		// Fixed lead time of 15 for this apply, larger than the 3 used by Edit Monitoring CUs.
		int leadTime = 15;
		return leadTime;
	}
}
