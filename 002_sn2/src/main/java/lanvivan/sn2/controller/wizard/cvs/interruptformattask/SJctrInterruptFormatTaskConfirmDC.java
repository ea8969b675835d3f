/*
 * Confirm-step data controller for interrupting a format task. It supplies no confirm entries.
 * checkPreStartData fetches the LDEV format progress through the model data agent and throws
 * unless the reported format flag is 1.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

public class SJctrInterruptFormatTaskConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro{
	public static final int DISP_ID = 0x0110B148;
	public SJctrInterruptFormatTaskConfirmDC() throws SJcException{
		// DISP_ID identifies this controller to the base class.
		super(DISP_ID);
	}
	@Override
	public Map<String, List<?>> getConfirmData(){
		// An empty map, so the confirm step has nothing to list.
		Map<String, List<?>> mapKey = new HashMap<String, List<?>>();
		return mapKey;
	}
	
	/**
	 * Never returns false; a failed check is signalled only by the thrown exception, which the
	 * sub-wizard catches.
	 */
	public boolean checkPreStartData(){
		boolean rtn = true;
		Robj_interface_CVSgetLDEVFormatProgInfo formatProg;
		formatProg = getFormatData();
		if(formatProg.getNFormatFlag() != 1){
			// Any flag value other than 1, for example 0, makes the check throw this error.
			SJctrError err = new SJctrError(30, 22, 205101);
			SJcException exp = err.createException();
			throw exp;
		}
		return rtn;
	}
	private Robj_interface_CVSgetLDEVFormatProgInfo getFormatData(){
		// Sends a single SJmoGetDirect with the RMI format-progress kind, no range and a null
		// filter. The agent answers with one list per request, and the first element of the first
		// list is unwrapped as the RMI object. Empty results would throw
		// IndexOutOfBoundsException.
		Robj_interface_CVSgetLDEVFormatProgInfo rtn = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		ArrayList listDirect = new ArrayList();
		SJmoGetKind_IF	kind			= new SJctrRMIgetLDEVFormatProgInfo();
		SJmoGetRange_IF	range			= null;
		filterList						= null;

		SJmoGetDirect				direct		= new SJmoGetDirect(kind, range, filterList);

		listDirect.add(direct);

		SJmoGetAgent	agent	= SJmoModelMgr.getModelMgr().getDataAgent();
		List<?> getList	= agent.getDataInf(listDirect);
		List<?> throughRmiList = (List<?>)getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);
		Robj_interface_CVSgetLDEVFormatProgInfo FormatProg = (Robj_interface_CVSgetLDEVFormatProgInfo)throughRmi.getObjRmi();
		rtn = FormatProg;
		return rtn;
	}
}
