/*
 * Fetches information for all DKCs and stores it in the model data manager. getRmiData sends an
 * MNTgetDkcMpbladeInf_IN request through m_supAgnt.getDataInf and returns the payload from
 * getDataObject. setModelData accepts that payload only as an MNTallDkcInfo and passes it to
 * setRenewAllDKCInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.data.MNTallDkcInfo;
import lanvivan.serverux.dataimpl.MNTgetDkcMpbladeInf_IN;
import lanvivan.serverux.dataimpl.MNTgetDkcMpbladeInf_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * このクラスは全DKC情報の更新データ取得
 * 
 *
 */

/*--------------------------------------------------------
	クラス実装
--------------------------------------------------------*/
public class SJmoAllDKCInfoUpdate extends SJmoDataUpdate	{

	protected Object getRmiData()
		throws SJmoException
	{
		Object						objRet = null;
		MNTgetDkcMpbladeInf_IN	dkcmpInput;
		MNTgetDkcMpbladeInf_OUT	dkcmpOutput;

		// The request is sent without any field set on it.
		dkcmpInput = new MNTgetDkcMpbladeInf_IN();
		try {
			dkcmpOutput = (MNTgetDkcMpbladeInf_OUT)
								(Object)m_supAgnt.getDataInf(dkcmpInput, false);
			// A null reply is logged with putLogDetail and turned into an SJmoException before
			// getDataObject would be called on it.
			if (null == dkcmpOutput) {
				m_strLog = "getRmi:getDataInf return is null";
				SJmoUtility.putLogDetail("SJmoAllDKCInfoUpdate", "getRmiData", m_strLog);
				throw throwExp("SJmoAllDKCInfoUpdate", "getRmiData");
			}

			objRet = dkcmpOutput.getDataObject();
		}

		catch (SJmoException moExp) {
			throw moExp;
		}

		return objRet;
	}

	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Stays true on every normal return, because a null or mistyped objRmi throws instead of
		// returning false.
		boolean				bRet = true;
		MNTallDkcInfo		getDkc = null;

		if (null != objRmi) {
			// Any payload type other than MNTallDkcInfo is logged and reported as an SJmoException
			// rather than a ClassCastException.
			if (objRmi instanceof MNTallDkcInfo) {
				getDkc = (MNTallDkcInfo)objRmi;

				try {
					dataMgr.setRenewAllDKCInfo(getDkc);

				}

				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				m_strLog = "setModelData:objRmi not cast MNTallDkcInfo";
				SJmoUtility.putLogDetail("SJmoAllDKCInfoUpdate", "setModelData", m_strLog);
				throw throwExp("SJmoDkcInfoUpdate", "setModelData");
			}
		}
		else {
			m_strLog = "setModelData:objRmi is null";
			SJmoUtility.putLogDetail("SJmoAllDKCInfoUpdate", "setModelData", m_strLog);
			throw throwExp("SJmoDkcInfoUpdate", "setModelData");
		}

		return bRet;
	}
}
