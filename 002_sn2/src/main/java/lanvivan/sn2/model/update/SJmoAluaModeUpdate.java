/*
 * Reads the Alua mode of the LDEVs from getEqLDEVIndex through a SanRequest and stores the whole
 * SanResponse in the model data manager. getRmiData builds the request, sends it and checks its
 * error code. setModelData passes the response on to setRenewLdevAluaModeInfo.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoAluaModeUpdate extends SJmoDataUpdateByLDEV	{

	protected Object getRmiData()
		throws SJmoException
	{
		SanRequest req = null;
		SanResponse res = null;
		try {
			RJiLDEVIndex[] ldev = getEqLDEVIndex();

			req = m_supAgnt.newRequest("LUNMreadAluaMode");
			SanList reqLdevsList = req.newList("Ldevs");
			// Each LDEV becomes one object in the Ldevs list whose Id is the three ints SLDKC,
			// SCU, SLDEV in that order; values 0, 1 and 2 give Id {0, 1, 2}. An empty index array
			// sends an empty list.
			for(int i = 0; i < ldev.length; i++) {
				int[] iLdevId = new int[3];
				iLdevId[0] = ldev[i].getSLDKC();
				iLdevId[1] = ldev[i].getSCU();
				iLdevId[2] = ldev[i].getSLDEV();
				SanObject id = reqLdevsList.addObj();
				id.putIntArray("Id", iLdevId);
			}

			res = m_supAgnt.getDataInf(req, false);
			
			// A nonzero error code is logged with the first two MessageId entries joined by a
			// dash, then turned into an SJmoException.
			if (res.errorCode() != 0)	{
				int[] iError = res.getObj("ErrorInfo").getIntArray("MessageId");
				SJmoUtility.putLogDetail("SJmoAluaModeUpdate",
						"getRmiData",
						"SanResponse is Failed(" + res.errorCode() + ")" + iError[0] + "-" + iError[1]
						);
				throw throwExp("SJmoAluaModeUpdate", "getRmiData");
			}
		}
		catch(SanDataException ex) {
			SJmoUtility.putLogDetail("SJmoAluaModeUpdate",
					"getRmiData",
					"SanDataException:" + ex.getMessage());
			throw throwExp("SJmoAluaModeUpdate", "getRmiData");
		}
		
		// The raw response is returned rather than a payload extracted from it, which is the type
		// setModelData checks for.
		return res;
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		if (null != objRmi) {
			if (objRmi instanceof SanResponse) {
				dataMgr.setRenewLdevAluaModeInfo((SanResponse)objRmi);
				return true;
			}
			SJmoUtility.putLogDetail("SJmoAluaModeUpdate",
									"setModelData",
									"objRmi instance is illigal.");
			throw throwExp("SJmoAluaModeUpdate",
							 "setModelData");
		}
		
		SJmoUtility.putLogDetail("SJmoAluaModeUpdate",
								"setModelData",
								"objRmi is null.");
		throw throwExp("SJmoAluaModeUpdate", "setModelData");
	}

}
