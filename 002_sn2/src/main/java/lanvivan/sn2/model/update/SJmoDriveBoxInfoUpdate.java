/*
 * Requests drive box information as a SanResponse and stores the whole response in the model data
 * manager. getRmiData builds a request for MNTreadDriveBoxInfo, rejects a null response and passes
 * the response to SJmoDriveBoxInfoUtility.checkErrorInfo. setModelData needs both a data manager
 * and a SanResponse before it calls setRenewDriveBoxAllData.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoDriveBoxInfoUtility;

public class SJmoDriveBoxInfoUpdate extends SJmoDataUpdate {

	public SJmoDriveBoxInfoUpdate() {
		super();
	}

	/**
	 * getRmiData
	 * サーバーへの情報取得要求
	 * @param なし
	 * @return Object 取得情報
	 * @exception SJmoException
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		// SanRequest start point
		SanRequest newRequest = m_supAgnt.newRequest("MNTreadDriveBoxInfo");
		// False is passed as the second argument. A null response is logged with putLogDetail and
		// then thrown as an exception.
		SanResponse objRet = m_supAgnt.getDataInf(newRequest, false);
		if(null == objRet) {
			SJmoUtility.putLogDetail("SJmoDriveBoxInfoUpdate", "getRmiData", "invalid RMI output data.");
			throw throwExp("SJmoDriveBoxInfoUpdate", "getRmiData");
		}
		// The error check runs before the return, so any exception it throws keeps the response
		// from reaching the caller.
		SJmoDriveBoxInfoUtility.checkErrorInfo(
				objRet, "SJmoDriveBoxInfoUpdate","getRmiData");
		return objRet;
	}

	/**
	 * setModelData
	 * RMI情報をデータ管理に設定
	 * @param SJmoModelDataMgr データ管理クラス参照
	 * @param Object RMI取得情報
	 * @return boolean 設定結果
	 * @exception SJmoException
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		// A null data manager takes the same branch and log message as a null objRmi.
		if(null != objRmi && null != dataMgr)
		{
			// check instance
			if(objRmi instanceof SanResponse)
			{
				dataMgr.setRenewDriveBoxAllData((SanResponse)objRmi);
			}
			else
			{
				SJmoUtility.putLogDetail("SJmoDriveBoxInfoUpdate", "setModelData",
						"Invalid class:" + objRmi.getClass().getName());
				throw throwExp("SJmoDriveBoxInfoUpdate", "setModelData");
			}
		}
		else
		{
			SJmoUtility.putLogDetail("SJmoDriveBoxInfoUpdate", "setModelData", "objRmi is null");
			throw throwExp("SJmoDriveBoxInfoUpdate", "setModelData");
		}

		return bRet;
	}
}
