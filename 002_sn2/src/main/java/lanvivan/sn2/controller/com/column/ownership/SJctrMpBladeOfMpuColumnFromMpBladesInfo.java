/*
 * Shows the MP blade ID of the MPU for an MP blade row, formatted by the ownership utility, and
 * sorts with the same MP blade ID comparator and sort type as the MP blade ID column. Whether the
 * column is supported is fixed once, in the constructor, from the data controller's model check.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.ownership.SJctrMpBladeIdComparator;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrMpBladeOfMpuColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrMpBladeOfMpuColumnFromMpBladesInfo(String key) {
		super(key);

		//
		//HMモデルのみ表示するカラム。
		//
		setSupportColumn(SJctrDataController.isHM());
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MP_BLADE_ID_OF_MPU));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// Casting fails for any first element that is not an SJmoMPBladeInfo.
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);
		SJctrComUtility util = this.getTable().getComUtility();

		String dispMpUnitId = SJctrOwnerShipUtility.toMpBladeIdOfMpuDisplay(util, mpBladeInfo.getMpmpBladeIdOfMpu());
		return dispMpUnitId;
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
