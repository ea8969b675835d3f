/*
 * Shows an MP blade's status as text by passing its status code through the ownership utility's
 * status formatter, labels the column with the status guidance text and uses filter type 3.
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

public class SJctrStatusColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrStatusColumnFromMpBladesInfo(String key) {
		super(key);
	}


	@Override
	public int getFilterType(){
		return 3;
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.STATUS));
		super.initGuidance(util);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// The first element must be an SJmoMPBladeInfo; the status code comes from the same getter
		// the status cell object reads to choose its icon.
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);
		SJctrComUtility util = this.getTable().getComUtility();
		String dispStatus = SJctrOwnerShipUtility.toStatusDisplay(util, mpBladeInfo.getMpBladeStatus());
		return dispStatus;
	}

}
