/*
 * Refreshes the model's LDEV UUID data. getRmiData asks the agent for the UUIDs of the LDEVs in
 * the target CUs, and setModelData checks that the result is a LUNMgetUUID array before passing
 * it, with the CU indexes, to the data manager. A failed query ends as a null result, which
 * setModelData rejects by throwing.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.serverux.dataimpl.LUNMgetUUID_IN;
import lanvivan.serverux.dataimpl.LUNMgetUUID_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoLdevUuidInfoUpdate extends SJmoDataUpdateByLDEV{

	/**
	 * Fetches the UUID information of the LDEVs in the target CUs.
	 * Errors are logged and result in a null return value.
	 */
	@Override
	protected Object getRmiData() throws SJmoException {

		Object    objRet = null;

		RJiLDEVIndex[]           eqLdevIndex   = null;

		try {

			eqLdevIndex = getEqLDEVIndexByCU();

			// A zero-length index array skips the agent call. The empty array built below still
			// passes setModelData's type check, so the model is renewed with no entries instead of
			// being rejected.
			if(0 != eqLdevIndex.length) {
				LUNMgetUUID_IN input = new LUNMgetUUID_IN(eqLdevIndex);
				LUNMgetUUID_OUT output = (LUNMgetUUID_OUT)m_supAgnt.getDataInf(input, false);
				if(null == output) {
					throw SJmoUtility.getException(201,
							23,
							107002,
							"SJmoLdevUuidInfoUpdate",
							" getRmiData ");
				}
				objRet = output.getDataObject();
			} else {
				// No LDEVs to query: return an empty result
				objRet = new LUNMgetUUID[0];
			}

		} catch (Exception e) {
			// Catching Exception also catches the SJmoException thrown for a null agent reply, so
			// that case, like a null index array, also ends in a null return.
			SJmoUtility.putLogDetail("SJmoLdevUuidInfoUpdate","getRmiData","err:  " + e.getMessage());
		}

		return objRet;
	}


	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {


		boolean        bRet = true;

		LUNMgetUUID[]  uuidInfo = null;

		// m_CUIndex is reassigned before the input checks, so it holds the current CU difference
		// even when a check then throws.
		m_CUIndex = getDiffCuIndex();

		if(null == objRmi) {
				throw SJmoUtility.getException(201,
						23,
						107000,
						" SJmoLdevUuidInfoUpdate ",
						" setModelData ");
		} else if(!(objRmi instanceof LUNMgetUUID[])) {
				throw SJmoUtility.getException(201,
						23,
						107001,
						" SJmoLdevUuidInfoUpdate ",
						" setModelData ");
		}
		uuidInfo = (LUNMgetUUID[])objRmi;

		bRet = dataMgr.setRenewLdevUuidInfoData(uuidInfo, (Robj_interface_RJiCUIndex[])m_CUIndex);
		return bRet;
	}

}
