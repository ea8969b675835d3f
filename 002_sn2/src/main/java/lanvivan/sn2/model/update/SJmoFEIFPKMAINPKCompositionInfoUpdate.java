/*
 * Reads an HIHsmFEIFPKMAINPKCompositionInfo object through the server's getMonitorInfo method and
 * stores it in the model data manager. getRmiData describes the call with an SJdsMethodInf that
 * carries MonArg as the declared type and a new HIHsmFEIFPKMAINPKCompositionInfoArgInfo as the
 * argument. setModelData type-checks the returned object and passes it to
 * setRenewFEIFPKMAINPKCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmFEIFPKMAINPKCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmFEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoFEIFPKMAINPKCompositionInfoUpdate extends SJmoDataUpdate{

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		try{

			String cmdId = "getMonitorInfo";
			SJdsMethodInf method = new SJdsMethodInf(cmdId);

			// The cls and obj arrays line up by position: entry 0 gives the MonArg type and the
			// argument instance. The annotation silences the rawtypes warning on the raw Class
			// array.
			@SuppressWarnings("rawtypes")
			Class[] cls = { MonArg.class };
			Object[] obj = { new HIHsmFEIFPKMAINPKCompositionInfoArgInfo() };
			method.setInfo(cls, obj, 0);
			// The server result is returned unchecked, so a null or wrong type is caught only in
			// setModelData.
			objRet = m_supAgnt.getServerInf(method, false);
		}
		catch(SJmoException moExp)
		{
			throw moExp;
		}
		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;
		HIHsmFEIFPKMAINPKCompositionInfo getFepkMainpk = null;

		// Both failure branches put a short message in m_strLog and log it with putLogDetail under
		// this class and method name before throwing.
		if(null != objRmi)
		{
			if(objRmi instanceof HIHsmFEIFPKMAINPKCompositionInfo)
			{
				getFepkMainpk = (HIHsmFEIFPKMAINPKCompositionInfo)objRmi;
				try
				{
					dataMgr.setRenewFEIFPKMAINPKCompositionInfo(getFepkMainpk);
				}
				catch(SJmoException moExp)
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "objRmi not cast HIHsmFEIFPKMAINPKCompositionInfo";
				SJmoUtility.putLogDetail("SJmoFEIFPKMAINPKCompositionInfoUpdate", "setModelData", m_strLog);
				throw throwExp("SJmoFEIFPKMAINPKCompositionInfoUpdate", "setModelData");
			}
		}
		else
		{
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail("SJmoFEIFPKMAINPKCompositionInfoUpdate", "setModelData", m_strLog);
			throw throwExp("SJmoFEIFPKMAINPKCompositionInfoUpdate", "setModelData");
		}


		return bRet;
	}

}
