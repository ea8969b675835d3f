/*
 * Fetches DEK encryption key information and stores it as an EncryptionKeyInfoDEK array in the
 * model data manager. getRmiData sends an empty GetEncryptionKeyInfoDEK_IN request and returns the
 * data object from the response. setModelData checks that this object is a DEK array and hands it
 * to setRenewEncryptionKeyInfoDEKData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoDEK;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoDEK_IN;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoDEK_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoEncryptionKeyInfoDEKUpdate extends SJmoDataUpdate{

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		try
		{
			GetEncryptionKeyInfoDEK_IN input = new GetEncryptionKeyInfoDEK_IN();
			// When no response comes back, SJmoUtility.getException builds an exception from codes
			// 201, 23 and 107001. The catch block passes any SJmoException on unchanged.
			GetEncryptionKeyInfoDEK_OUT output =
				(GetEncryptionKeyInfoDEK_OUT)m_supAgnt.getDataInf(input, false);
			if(null == output)
			{
				throw SJmoUtility.getException(
						201, 23, 107001,
						"SJmoEncryptionKeyInfoDEKUpdate", "getRmiData");
			}
			objRet = output.getDataObject();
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
		EncryptionKeyInfoDEK[] getKey = null;

		// Each failure branch records a message in the inherited m_strLog, logs it with putLog and
		// throws, so a true result means setRenewEncryptionKeyInfoDEKData finished without an
		// exception.
		if(null != objRmi)
		{
			if(objRmi instanceof EncryptionKeyInfoDEK[])
			{
				getKey = (EncryptionKeyInfoDEK[])objRmi;
				try
				{
					dataMgr.setRenewEncryptionKeyInfoDEKData(getKey);
				}
				catch(SJmoException moExp)
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoEncryptionKeyInfoDEKUpdate]setModelData:objRmi not cast EncryptionKeyInfoDEK";
				putLog(m_strLog);
				throw throwExp("SJmoEncryptionKeyInfoDEKUpdate", "setModelData");
			}
		}
		else
		{
			m_strLog = "[SJmoEncryptionKeyInfoDEKUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoEncryptionKeyInfoDEKUpdate", "setModelData");
		}

		return bRet;
	}

}
