/*
 * Fetches CHA detail information and stores it in the model data manager. getRmiData sends an
 * RJiCHAInfoDetail_IN request through m_supAgnt.getDataInf and returns the payload from
 * getDataObject. setModelData accepts that payload only as an RJiCHAInfoDetail array and hands it
 * to setRenewChaDetailData typed as a Robj_interface_RJiCHAInfoDetail array.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**<pre>
 * RJiCHAInfoDetailからcha情報を取得するクラスです。
 * 
 *
 *</pre>
 */
public class SJmoChaDetailUpdate extends SJmoDataUpdate {

// #[protected 定義]
	/**<pre>
	 * cha情報を取得します。
	 *
	 *</pre>
	 * @return cha情報
	 */
	protected Object getRmiData()
		throws SJmoException
	{
		Object						objRet = null;

		RJiCHAInfoDetail_IN				crsInput;
			
		RJiCHAInfoDetail_OUT			crsOutput;
		
		crsInput = new RJiCHAInfoDetail_IN();
		
		try {
			crsOutput = (RJiCHAInfoDetail_OUT)
				(Object)m_supAgnt.getDataInf(crsInput, false);
			
			// A null reply is logged with putLog and turned into an SJmoException before
			// getDataObject would be called on it.
			if (null == crsOutput) { 
				m_strLog = "[SJmoChaDetailUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoChaDetailUpdate", "getRmiData");
			}
		
			objRet = crsOutput.getDataObject();
		}
		
		catch(SJdsSupplierException suExp) {
			throw suExp;
		}
		
		return objRet;
	}

	/**<pre>
	 * 更新データをモデルにセットします。
	 *
	 *</pre>
	 * @param dataMgr
	 * @param objRmi
	 * @return 成否
	 * @throws SJmoException
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Remains true on every normal return, since each invalid objRmi throws rather than
		// returning false.
		boolean						bRet = true;
		RJiCHAInfoDetail[] cha = null;

		if (null != objRmi) {
			// The test is against the array type, so a lone RJiCHAInfoDetail is rejected.
			if (objRmi instanceof RJiCHAInfoDetail[]) {
				cha = (RJiCHAInfoDetail[])objRmi;
				
				try {
					// Going through Object lets the compiler accept the array conversion. At run
					// time it succeeds only if the array's element class is assignable to
					// Robj_interface_RJiCHAInfoDetail.
					dataMgr.setRenewChaDetailData(
						(Robj_interface_RJiCHAInfoDetail[])(Object)cha
					);
				}

				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				m_strLog = "[SJmoChaDetailUpdate]setModelData:objRmi not cast RJiCHAInfoDetail[]";
				putLog(m_strLog);
				throw throwExp("SJmoChaDetailUpdate",
								"setModelData");
			}
		}
		else {
			m_strLog = "[SJmoChaDetailUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoChaDetailUpdate",
							"setModelData");
		}

		return bRet;
	}
}
