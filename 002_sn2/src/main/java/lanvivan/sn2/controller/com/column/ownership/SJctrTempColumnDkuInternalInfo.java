/*
 * Shows the DKU internal temperature with the parent's text and sorting; the parent sets the
 * ambient label first, then this class replaces it with the internal-temperature label.
 */
package lanvivan.sn2.controller.com.column.ownership;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;

/**
 * DKU内部温度(℃)を表示するカラム
 *
 */
public class  SJctrTempColumnDkuInternalInfo extends SJctrTempColumnDkcAmbientInfo{


	public SJctrTempColumnDkuInternalInfo(String key) {
		super(key);

	}


	@Override
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		String strLbl = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.INT_TEMP_DEGREES);
		this.setLabel(strLbl);
	}



}
