/*
 * Shows an MP blade's ID by passing it through the ownership utility's blade ID formatter with the
 * table's shared utility, and labels the column with the MP blade ID guidance text. Sorting uses
 * the MP blade ID comparator with sort type 3; the MPU blade ID column reuses that comparator.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.ownership.SJctrMpBladeIdComparator;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrMpBladeIdColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrMpBladeIdColumnFromMpBladesInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MP_BLADE_ID));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// A fresh empty list on each call: the column needs no extra model kinds.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// The first element must be an SJmoMPBladeInfo; an empty list or another type throws.
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);
		SJctrComUtility util = this.getTable().getComUtility();

		String dispMpBladeId = SJctrOwnerShipUtility.toMpBladeIdDisplay(util, mpBladeInfo.getMpBladeId());
		return dispMpBladeId;
	}


	@Override
	protected Comparator<Object> createObjectComparator(){
		return new SJctrMpBladeIdComparator();
	}

	@Override
	public int getSortType(){
		return 3;
	}


}
