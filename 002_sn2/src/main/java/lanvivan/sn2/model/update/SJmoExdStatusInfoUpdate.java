/*
 * Fetches EXD status and stores it as an EXDStatus array in the model data manager. getRmiData
 * returns the status taken from the EXDgetStatus_OUT response rather than the response itself.
 * setModelData checks for an EXDStatus array and calls setRenewExdStatusInfoData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDgetStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoExdStatusInfoUpdate extends SJmoDataUpdate {
	public SJmoExdStatusInfoUpdate() {
		super();
	}

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		EXDgetStatus_IN exdStatInput = new EXDgetStatus_IN();

		EXDgetStatus_OUT exdStatOutput =
			(EXDgetStatus_OUT)m_supAgnt.getDataInf(exdStatInput, false);

		// Only a null response throws here. A null status from getStatus is still returned, and
		// setModelData's null check rejects such a value.
		if(null != exdStatOutput)
		{
			objRet = exdStatOutput.getStatus();
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoExdStatusInfoUpdate",
					"getRmiData", "invalid data RMI output data.");
			throw throwExp("SJmoExdStatusInfoUpdate", "getRmiData");
		}
		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		// Both the wrong-type case and the null case log through putLogDetail and throw, so true
		// means the status array was stored.
		if(null != objRmi)
		{
			if(objRmi instanceof EXDStatus[])
			{
				dataMgr.setRenewExdStatusInfoData((EXDStatus[])objRmi);
			}
			else
			{
				SJmoUtility.putLogDetail("SJmoExdStatusInfoUpdate",
						"setModelData", "objRmi instance is illigal.");
				throw throwExp("SJmoExdStatusInfoUpdate", "setModelData");
			}
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoExdStatusInfoUpdate",
					"getRmiData", "invalid data objRmi.");
			throw throwExp("SJmoExdStatusInfoUpdate", "setModelData");
		}
		return bRet;
	}
}
