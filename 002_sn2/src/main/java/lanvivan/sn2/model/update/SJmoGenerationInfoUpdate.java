/*
 * Fetches encryption key generation information and stores it in the model data manager as a
 * single EncryptionKeyGenerationInfo object, not an array. getRmiData sends an empty
 * GetEncryptionKeyGenerationInfo_IN request and returns the response's data object. setModelData
 * checks its type and passes it to setRenewGenerationInfoData.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EncryptionKeyGenerationInfo;
import lanvivan.serverux.dataimpl.GetEncryptionKeyGenerationInfo_IN;
import lanvivan.serverux.dataimpl.GetEncryptionKeyGenerationInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoGenerationInfoUpdate extends SJmoDataUpdate{

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		try {
			GetEncryptionKeyGenerationInfo_IN input = new GetEncryptionKeyGenerationInfo_IN();
			GetEncryptionKeyGenerationInfo_OUT output = (GetEncryptionKeyGenerationInfo_OUT) m_supAgnt.getDataInf(
					input, false);
			// A null response throws through SJmoUtility.getException with the same codes as the
			// encryption key updates, 201, 23 and 107001. The catch only rethrows.
			if (null == output) {
				throw SJmoUtility.getException(201, 23, 107001, "SJmoGenerationInfoUpdate", "getRmiData");
			}

			objRet = output.getDataObject();
		}
		catch (SJmoException moExp)
		{
			throw moExp;
		}

		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;
		EncryptionKeyGenerationInfo getKey = null;

		// A null or wrongly typed object is logged via m_strLog and putLog and then thrown, so
		// true is returned only once setRenewGenerationInfoData completes without an exception.
		if (objRmi != null)
		{
			if (objRmi instanceof EncryptionKeyGenerationInfo)
			{
				getKey = (EncryptionKeyGenerationInfo) objRmi;
				try{
					dataMgr.setRenewGenerationInfoData(getKey);
				} catch (SJmoException moExp)
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoGenerationInfoUpdate]setModelData:objRmi not cast EncryptionKeyGenerationInfo";
				putLog(m_strLog);
				throw throwExp("SJmoGenerationInfoUpdate", "setModelData");
			}
		}
		else
		{
			m_strLog = "[SJmoGenerationInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoGenerationInfoUpdate", "setModelData");
		}

		return bRet;
	}

}
