/*
 * Apply controller that builds a single SetLDEVBlockade request. The request's LDEV index list
 * holds one entry, LDKC 0, CU 0, LDEV 0, and those three values are logged before the list is
 * returned.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;

public class SJctrBlockadeLdevAC extends SJctrApplyController {

	@Override
	public int getLeadTime() {
		return 255;
	}

	@Override
	public ArrayList<?> getSetList() {
		
		ArrayList<SetLDEVBlockade> setList = new ArrayList<>();
		
		short sLdkc = 0;
		short sCu = 0;
		short sLdev = 0;
		
		SetLDEVBlockade input = new SetLDEVBlockade();
		
		// The request takes an array of indexes, and here it has length one.
		RJiLDEVIndex[] ldevIndexList = new RJiLDEVIndex[1];
		RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
		ldevIndex.setLDEVIndex(sLdkc, sCu, sLdev);
		ldevIndexList[0] = ldevIndex;
		input.setObjLDEVIndex(ldevIndexList);
		setList.add(input);
		
		SJctrLogUty.info(this.getClass().getSimpleName(), "getSetList", "LDKC=" + sLdkc + ",CU=" + sCu + ",LDEV=" + sLdev);
		return setList;
	}

	
}
