/*
 * Shows the chassis ID of a components row: the DKC number from the row's DKC detail is formatted
 * by the ownership utility, using the table's shared utility. Sorting uses a dedicated chassis ID
 * comparator together with sort type 3.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.ownership.SJctrChassisIdComparator;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrChassisIdColumnFromComponentsInfo extends SJctrColumn{

	public SJctrChassisIdColumnFromComponentsInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.CHASSIS_ID));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// A fresh empty list on each call, so this column asks for no model data of its own.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// Requires a components info object as the first element; a missing DKC detail throws when
		// its number is read.
		SJctrOwnerShipComponentsInfo ownerComponentsInfo = (SJctrOwnerShipComponentsInfo) dataList.get(0);
		String strChassisId;
		strChassisId = SJctrOwnerShipUtility.toChassisIdDisplay(this.getTable().getComUtility(), ownerComponentsInfo.getDkcDetail().getDKCNo());
		return strChassisId;
	}

	@Override
	protected Comparator<Object> createObjectComparator(){
		return new SJctrChassisIdComparator();
	}

	@Override
	public int getSortType(){
		return 3;
	}
}
