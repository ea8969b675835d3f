/*
 * Renders the auto-assignment cell of an MP blade table by passing the row's fixed MP status
 * through the ownership utility, which turns it into display text. The column label comes from the
 * ownership guidance text, and the column declares no model kinds to fetch.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrAutoAssignmentColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrAutoAssignmentColumnFromMpBladesInfo(String key) {
		super(key);
	}


	@Override
	public int getFilterType(){
		return 3;
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.AUTO_ASSIGNMENT));
		super.initGuidance(util);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// The first list element must be an SJmoMPBladeInfo; an empty list or another type throws,
		// and a null element fails when its getter is called.
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);
		SJctrComUtility util = this.getTable().getComUtility();
		
		String dispAutoAssignment = SJctrOwnerShipUtility.toAutoAssignmentDisplay(util, mpBladeInfo.getFixedMpStat());
		return dispAutoAssignment;
	}

}
