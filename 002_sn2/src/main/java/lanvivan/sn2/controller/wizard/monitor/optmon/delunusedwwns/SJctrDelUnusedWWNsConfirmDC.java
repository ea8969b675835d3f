/*
 * Confirmation-screen controller for deleting unused WWNs, built with display ID DISP_ID.
 * checkStartData refuses to open the screen when the non-port set PPC existence info reports
 * nothing. getConfirmData hands over an empty map, matching the apply step, whose set list carries
 * one SetPPCWWNDelete with no parameters.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.data.monitor.SJmoNonPortSetPPCExistenceInfo;

/**************************************************************************************************
 * Controller class for confirm of Deletion of WWNs registered in Port connection PERFECT CHOICE.
 *************************************************************************************************/
public class SJctrDelUnusedWWNsConfirmDC extends SJctrConfirmDataController {
	
	private static final int DISP_ID = 17870947;
	
	/**
	 * Constructor.
	 * 
	 * @throws SJcException
	 */
	public SJctrDelUnusedWWNsConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;
		
		SJmoNonPortSetPPCExistenceInfo existInfo = SJctrOptionMonitorUtility.getSJmoNonPortSetPPCExistenceInfo(this);
		// A flag of 0 aborts by throwing the exception built from error 51/22/105109, so this
		// method never returns false.
		if (0 == existInfo.getExistenceFlag()) {
			SJctrError err = new SJctrError(51, 22, 105109);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		
		return retMap;
	}
}
