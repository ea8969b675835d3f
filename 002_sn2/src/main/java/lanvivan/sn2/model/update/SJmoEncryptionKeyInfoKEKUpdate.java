/*
 * Fetches KEK encryption key information and stores it as an EncryptionKeyInfoKEK array in the
 * model data manager. getRmiData sends an empty GetEncryptionKeyInfoKEK_IN request through the
 * supplier agent and returns the response's data object. setModelData verifies that this object is
 * a KEK array before calling setRenewEncryptionKeyInfoKEKData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoKEK_IN;
import lanvivan.serverux.dataimpl.GetEncryptionKeyInfoKEK_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoEncryptionKeyInfoKEKUpdate extends SJmoDataUpdate{

	/**
	 * サーバーからKEK暗号鍵情報の取得。
	 * @return Object
	 * @throw SJmoException
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		try
		{
			GetEncryptionKeyInfoKEK_IN input = new GetEncryptionKeyInfoKEK_IN();
			// A null response becomes an exception from SJmoUtility.getException with codes 201,
			// 23 and 107001. The catch only rethrows SJmoException, so the caller sees it as is.
			GetEncryptionKeyInfoKEK_OUT output =
				(GetEncryptionKeyInfoKEK_OUT)m_supAgnt.getDataInf(input, false);
			if(null == output)
			{
				throw SJmoUtility.getException(
						201, 23, 107001,
						"SJmoEncryptionKeyInfoKEKUpdate", "getRmiData");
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
		EncryptionKeyInfoKEK[] getKey = null;

		// A null object and an object that is not a KEK array each write their own message to
		// m_strLog, log it with putLog and throw. Reaching the return therefore means the keys
		// were stored.
		if(null != objRmi)
		{
			if(objRmi instanceof EncryptionKeyInfoKEK[])
			{
				getKey = (EncryptionKeyInfoKEK[])objRmi;
				try
				{
					dataMgr.setRenewEncryptionKeyInfoKEKData(getKey);
				}
				catch(SJmoException moExp)
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoEncryptionKeyInfoKEKUpdate]setModelData:objRmi not cast EncryptionKeyInfoKEK";
				putLog(m_strLog);
				throw throwExp("SJmoEncryptionKeyInfoKEKUpdate", "setModelData");
			}
		}
		else
		{
			m_strLog = "[SJmoEncryptionKeyInfoKEKUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoEncryptionKeyInfoKEKUpdate", "setModelData");
		}

		return bRet;
	}

}
