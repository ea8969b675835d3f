/*
 * A two-button tier radio group (enable/disable) is set up from a flag passed in by the caller.
 * initGuidance must be called first to store the utility object.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

public class SJctrCreatePoolsTierInfo extends SJctrRadioButtonGroupDataModel {

	private SJctrComUtility comUtil = null;	
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
	}

	// tierflg: 1 = enabled and selected, 0 = only "disable" selectable, otherwise both locked
	public void initRadioButton(int tierflg, String strSysType) {
		
		// A missing utility is logged and shown as an error dialog, but setup then carries on.
		if(comUtil == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "initRadioButton", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		
		// Both keys are added before any selection or enable call so that those calls find their
		// entries.
		add("COM_ENABLE");
		add("COM_DISABLE");
		
		if(tierflg == 1) {
			setSelect("COM_ENABLE");
		}
		else if(tierflg == 0) {
			setSelect("COM_DISABLE");
			setEnable("COM_ENABLE", false);
		}
		else {
			setSelect("COM_DISABLE");
			setEnable("COM_ENABLE", false);
			setEnable("COM_DISABLE", false);
		}
	}
}
