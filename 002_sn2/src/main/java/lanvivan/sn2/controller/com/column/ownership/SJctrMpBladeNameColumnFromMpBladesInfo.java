/*
 * Shows an MP blade's name exactly as the blade info returns it, with no formatting, under the MP
 * blade name guidance label; the column declares no model kinds and keeps the base sorting and
 * filtering.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrMpBladeNameColumnFromMpBladesInfo extends SJctrColumn{

	public SJctrMpBladeNameColumnFromMpBladesInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util){
		this.setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MP_BLADE_NAME));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}


	@Override
	public String toDispString(List<?> dataList){

		// The first element must be an SJmoMPBladeInfo; a null name is returned unchanged.
		SJmoMPBladeInfo mpBladeInfo = (SJmoMPBladeInfo) dataList.get(0);
		
		return mpBladeInfo.getMpBladeName();
	}

}
