/*
 * Fetches partial DCR cache information through the inherited supplier agent and stores its
 * partial data in the model data manager. getRmiData sends a freshly built
 * DCRgetDCRCacheInfoPartial_IN request and returns the response's data object. setModelData checks
 * that an object is a DCRgetDCRCacheInfoPartial and passes its getObjPartialData result to
 * setRenewDcrCacheInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial_IN;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoDcrCacheInfoUpdate extends SJmoDataUpdate{

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		DCRgetDCRCacheInfoPartial_IN input = new DCRgetDCRCacheInfoPartial_IN();
		try
		{
			// The request goes out with false as the second argument. A null response is written
			// to the inherited m_strLog field, logged and turned into an exception, so
			// getDataObject is reached only on a real response.
			DCRgetDCRCacheInfoPartial_OUT output =
				(DCRgetDCRCacheInfoPartial_OUT)m_supAgnt.getDataInf(input, false);
			if(null == output)
			{
				m_strLog = "[SJmoDcrCacheInfoUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoDcrCacheInfoUpdate", "getRmiData");
			}
			objRet = output.getDataObject();
		}
		catch(SJdsSupplierException suExp)
		{
			throw suExp;
		}

		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {

		boolean bRet = true;
		DCRgetDCRCacheInfoPartial dcrCachePartial = null;

		// Null and wrongly typed inputs are both logged and thrown, so setModelData returns true
		// only after setRenewDcrCacheInfo completes without an exception.
		if(objRmi == null)
		{
			m_strLog = "[SJmoDcrCacheInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoDcrCacheInfoUpdate", "setModelData");
		}
		if(! (objRmi instanceof DCRgetDCRCacheInfoPartial))
		{
			m_strLog = "[SJmoDcrCacheInfoUpdate]setModelData:objRmi not cast DCRgetDCRCacheInfoPartial";
			putLog(m_strLog);
			throw throwExp("SJmoDcrCacheInfoUpdate", "setModelData");
		}

		dcrCachePartial = (DCRgetDCRCacheInfoPartial)objRmi;
		try
		{
			dataMgr.setRenewDcrCacheInfo(dcrCachePartial.getObjPartialData());
		}
		catch(SJmoException moExp)
		{
			throw moExp;
		}

		return bRet;
	}

}
