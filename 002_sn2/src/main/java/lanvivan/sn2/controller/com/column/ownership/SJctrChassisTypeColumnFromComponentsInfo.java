/*
 * Shows the chassis type string of a components row, labels itself with the chassis type guidance
 * text and uses filter type 3; the temperature-monitor chassis ID column extends it and changes
 * only the cell text.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrChassisTypeColumnFromComponentsInfo extends SJctrColumn{

	public SJctrChassisTypeColumnFromComponentsInfo(String key) {
		super(key);
	}


	@Override
	public int getFilterType(){
		return 3;
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.CHASSIS_TYPE));
		super.initGuidance(util);
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// The first element must be a components info; the chassis type string is returned to the
		// caller unchanged, so a null from the getter is passed on as is.
		SJctrOwnerShipComponentsInfo ownerComponentsInfo = (SJctrOwnerShipComponentsInfo) dataList.get(0);

		return ownerComponentsInfo.getChassisType();
	}

}
