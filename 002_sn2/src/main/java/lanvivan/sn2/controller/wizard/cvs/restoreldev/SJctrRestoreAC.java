/*
 * Turns a list of target LDEVs into one restore request and estimates how long applying it takes.
 * A caller first stores the targets with setApplyList. getSetList then builds a single
 * SetLDEVRestore2 holding one index per LDEV, plus the forcibly option from the parent class.
 * getLeadTime reads the same list to count parity groups.
 */
package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVRestore2;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRestoreAC extends SJctrForciblyAC {

	/**
	 * Target LDEVs, read by both getSetList and getLeadTime. setApplyList swaps in the caller's
	 * list reference.
	 */
	List<SJmoLdevDetail> LDEVInfo = new ArrayList<SJmoLdevDetail>();

	public void setApplyList(List<SJmoLdevDetail> LDEVList){
		LDEVInfo = LDEVList;
	}

	public ArrayList<?> getSetList() {

		int applySize = LDEVInfo.size();
		// The result always holds exactly one request, whatever the LDEV count; the count only
		// sets the initial capacity.
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		applyList.add(createRestore());
		return applyList;
	}

	private SetLDEVRestore2 createRestore(){
		SetLDEVRestore2 ResoreList = new SetLDEVRestore2();

		RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];
		for(int i=0;i<LDEVInfo.size();i++){
			SJmoLdevDetail ldevlist = LDEVInfo.get(i);
			wkLDEVIndex[i] = new RJiLDEVIndex();
			// Position i in the index array matches position i in the target list, so the request
			// keeps the caller's order.
			wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(), ldevlist.getSCu(), ldevlist.getSLdev());
		}
		ResoreList.setObjLDEVIndex(wkLDEVIndex);
		ResoreList.setSafetyCheckOption(getForciblyInt());
		return ResoreList;
	}

	// Lead time grows with the number of parity groups holding basic volumes
	public int getLeadTime(){
		int leadTime = 10;
		final int minBasicPG = 1;
		final int maxBasicPG = 16;
		final int minBasicFB4 = 1;
		final int maxBasicFB4 = 32;
		ArrayList<SJmoLdevDetail> basicList = new ArrayList<SJmoLdevDetail>();

		for(SJmoLdevDetail detail:LDEVInfo){
			int iPG = detail.getIPG();
			int iFB4 = detail.getIFB4();
			// An LDEV counts as basic only when both its PG value (1 to 16) and its FB4 value (1
			// to 32) are in range; either bound failing excludes it.
			if(((iPG >= minBasicPG) && (iPG <= maxBasicPG))
				&& ((iFB4 >= minBasicFB4) && (iFB4 <= maxBasicFB4))){
				basicList.add(detail);
			}
		}
		int numOfBasicPG = SJctrCVSUtility.getPgNum(basicList);

		final int baseLeadTime = 10;
		final int leadTimePerPG = 5;
		// Example: if getPgNum returns 3, the lead time is 10 + 3 * 5 = 25. A count of 0 leaves
		// the base of 10.
		leadTime = baseLeadTime+numOfBasicPG*leadTimePerPG;

		return leadTime;
	}


}
