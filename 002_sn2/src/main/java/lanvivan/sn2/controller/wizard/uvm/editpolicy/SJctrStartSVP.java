/*
 * Enables the resource only when the system parameters report a local host connection. Any remote
 * connection gets it disabled.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrStartSVP extends SJctrDefaultAuthorize{

	@Override
	protected boolean isEnableResource() {
		boolean result = false;
		SJctrSystemParamContainer systemParam;

		systemParam = getContainer().getSystemParamContainer();
		if(systemParam.isLocalHost() == true) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}
}
