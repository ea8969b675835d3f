/*
 * Fetches CEK encryption key information and stores it as an EncryptionKeyInfoCEK array in the
 * model data manager. getRmiData sends an empty GetEncryptionKeyInfoCEK_IN request and returns the
 * response's data object. setModelData type-checks that object and passes it to
 * setRenewEncryptionKeyInfoCEKData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoCEK;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoCEK_IN;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoCEK_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoEncryptionKeyInfoCEKUpdate extends SJmoDataUpdate{

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		try
		{
			GetEncryptionKeyInfoCEK_IN input = new GetEncryptionKeyInfoCEK_IN();
			// A null response throws through SJmoUtility.getException with codes 201, 23 and
			// 107001. The surrounding catch rethrows any SJmoException unchanged.
			GetEncryptionKeyInfoCEK_OUT output =
				(GetEncryptionKeyInfoCEK_OUT)m_supAgnt.getDataInf(input, false);
			if(null == output)
			{
				throw SJmoUtility.getException(
						201, 23, 107001,
						"SJmoEncryptionKeyInfoCEKUpdate", "getRmiData");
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
		EncryptionKeyInfoCEK[] getKey = null;

		// Null and non-CEK-array inputs are written to the inherited m_strLog, logged with putLog
		// and thrown. True is returned only after the data manager has taken the keys without an
		// exception.
		if(null != objRmi)
		{
			if(objRmi instanceof EncryptionKeyInfoCEK[])
			{
				getKey = (EncryptionKeyInfoCEK[])objRmi;
				try
				{
					dataMgr.setRenewEncryptionKeyInfoCEKData(getKey);
				}
				catch(SJmoException moExp)
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoEncryptionKeyInfoCEKUpdate]setModelData:objRmi not cast EncryptionKeyInfoCEK";
				putLog(m_strLog);
				throw throwExp("SJmoEncryptionKeyInfoCEKUpdate", "setModelData");
			}
		}
		else
		{
			m_strLog = "[SJmoEncryptionKeyInfoCEKUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoEncryptionKeyInfoCEKUpdate", "setModelData");
		}

		return bRet;
	}

}
