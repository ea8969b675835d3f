/*
 * Fetches AOU volume progress for the LDEVs returned by getEqLDEVIndex and stores it in the model
 * data manager. getRmiData wraps those LDEV indexes in a POOLgetAOUVolProgress_IN request, sends
 * it through m_supAgnt.getDataInf and returns the payload from getDataObject. setModelData accepts
 * that payload only as a POOLgetAOUVolProgress array and passes it to setRenewAOUVolProgress.
 */
package lanvivan.sn2.model.update;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoAOUVolProgressUpdate extends SJmoDataUpdateByLDEV	{

	protected Object getRmiData()
		throws SJmoException
	{
		Object				objRet = null;
		RJiLDEVIndex[]		inLdev = null;
		POOLgetAOUVolProgress_IN	getAOUProgInput;
		POOLgetAOUVolProgress_OUT	getPoolProgOutput;

		inLdev = getEqLDEVIndex();

		try {
			getAOUProgInput = new POOLgetAOUVolProgress_IN();

			getAOUProgInput.setLdevInfo(inLdev);

			// The cast goes through Object so the compiler accepts converting getDataInf's result
			// to the output type.
			getPoolProgOutput = (POOLgetAOUVolProgress_OUT)
				(Object)m_supAgnt.getDataInf(getAOUProgInput, false);
			
			// A null reply is turned into an SJmoException here, tagged with this class and method
			// name, so it never reaches getDataObject.
			if (null == getPoolProgOutput) {
				throw SJmoUtility.getException(
						201,						// 判断フラグ		int
						23,							// 機能ID			int
						107001,						// エラーID			int
						"SJmoAOUVolProgressUpdate",
											// 発生クラス		String
						"getRmiData");
											// 発生関数		String
			}

			objRet = getPoolProgOutput.getDataObject();
		}

		catch (SJmoException moExp) {
			throw moExp;
		}

		return objRet;
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Never set to false: a null or mistyped objRmi throws, so a normal return is always true.
		boolean						bRet = true;
		POOLgetAOUVolProgress[]			getAOUProg = null;

		if (null != objRmi) {
			// The check is against the array type, so a lone POOLgetAOUVolProgress object is
			// rejected as well.
			if (objRmi instanceof POOLgetAOUVolProgress[]) {
				getAOUProg = (POOLgetAOUVolProgress[])objRmi;

				try {
					dataMgr.setRenewAOUVolProgress(getAOUProg);
				}

				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				m_strLog = "[SJmoAOUVolProgressUpdate]setModelData:objRmi not cast POOLgetAOUVolProgress";
				putLog(m_strLog);

				throw throwExp("SJmoAOUVolProgressUpdate",
								"setModelData");
			}
		}
		else {
			m_strLog = "[SJmoAOUVolProgressUpdate]setModelData:objRmi is null";
			putLog(m_strLog);

			throw throwExp("SJmoAOUVolProgressUpdate",
							"setModelData");
		}

		return bRet;
	}

}
