/*
 * Fetches the summary of external volumes from the server and stores it in the model. getRmiData
 * returns the raw reply object without unwrapping it, and setModelData expects that same
 * EXDgetSummaryOfExternalVolume_OUT type.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoSummaryOfExternalVolumeInfoUpdate extends SJmoDataUpdate {

	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;

		EXDgetSummaryOfExternalVolume_IN sumOfExtVolInput=null;


		sumOfExtVolInput = new EXDgetSummaryOfExternalVolume_IN();
		// The reply is kept as an Object; its type is checked only later, in setModelData.
		objRet = m_supAgnt.getDataInf(sumOfExtVolInput, false);

		// A null reply is logged and raised as an exception, so getRmiData never returns null.
		if (null == objRet) {
			SJmoUtility.putLogDetail(
					"SJmoSummaryOfExternalVolumeInfoUpdate","getRmiData","invalid data RMI output data.");
				throw throwExp("SJmoSummaryOfExternalVolumeInfoUpdate","getRmiData");
		}
		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		if(null != objRmi){
			if (objRmi instanceof EXDgetSummaryOfExternalVolume_OUT) {
				// The result comes from the data manager, so this method can return false without
				// throwing, unlike its other branches.
				bRet = dataMgr.setRenewExdSummaryOfExternalVolumeInfoData((EXDgetSummaryOfExternalVolume_OUT)objRmi);
			} else {
				SJmoUtility.putLogDetail(
					"SJmoSummaryOfExternalVolumeInfoUpdate","setModelData","objRmi instance is illigal.");
				throw throwExp("SJmoSummaryOfExternalVolumeInfoUpdate","setModelData");
			}
		} else {

			SJmoUtility.putLogDetail(
				"SJmoSummaryOfExternalVolumeInfoUpdate","getRmiData","invalid data objRmi.");
			throw throwExp("SJmoSummaryOfExternalVolumeInfoUpdate","setModelData");
		}

		return bRet;
	}
}
