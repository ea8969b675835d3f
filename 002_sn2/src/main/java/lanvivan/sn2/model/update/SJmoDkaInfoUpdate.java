/*
 * Reads DKA information by a named server method call and stores it as an RJiDKAInfo array in the
 * model data manager.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RJiDKAInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoDkaInfoUpdate extends SJmoDataUpdate {

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		// Calls the server method getDKALocation with no arguments, so the type and value arrays
		// are both empty. The result is returned without a check, even if it is null.
		SJdsMethodInf methodInf = new SJdsMethodInf("getDKALocation");
		Class[] cls = {};
		Object[] obj = {};
		methodInf.setInfo(cls, obj, 0);
		objRet = m_supAgnt.getServerInf(methodInf, false);
		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		// A null input throws with code 107000 and a non-array input throws with 107001.
		if(null != objRmi)
		{
			if(objRmi instanceof RJiDKAInfo[])
			{
				dataMgr.setRenewDkaInfoData((RJiDKAInfo[])objRmi);
			}
			else
			{
				throw SJmoUtility.getException(
						201, 23, 107001, "SJmoDkaInfoUpdate", "setModelData");
			}
		}
		else
		{
			throw SJmoUtility.getException(
					201, 23, 107000, "SJmoDkaInfoUpdate", "setModelData");
		}

		return bRet;
	}

}
