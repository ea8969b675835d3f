/*
 * Reads HIHsmMPPCBCMPKCompositionInfo through the remote getMonitorInfo call and hands it to the
 * model data manager. getRmiData returns the raw remote result. setModelData accepts it only when
 * it is a non-null instance of that type, and otherwise logs the reason and throws.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmMPPCBCMPKCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmMPPCBCMPKCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * <p>SJmoMPPCBCMPKCompositionInfoUpdate</p>
 *
 */

public class SJmoMPPCBCMPKCompositionInfoUpdate extends SJmoDataUpdate{

	/**
	 * RMIデータ取得
	 * @return Object (RMIデータ)
	 * @throws SJmoException (RMI例外)
	 */
	protected Object getRmiData() throws SJmoException {
		Object objRet	= null;
		try {
			SJdsMethodInf method = new SJdsMethodInf("getMonitorInfo");
			// The call is described as taking one MonArg parameter. The argument passed is a new
			// HIHsmMPPCBCMPKCompositionInfoArgInfo, and that argument is what sets this request
			// apart from the other getMonitorInfo updaters.
			Class[] cls = {MonArg.class};
			Object[] obj = {new HIHsmMPPCBCMPKCompositionInfoArgInfo()};
			method.setInfo(cls, obj, 0);
			// The result is returned without checks; a null or wrong-typed result is rejected
			// later in setModelData.
			objRet = m_supAgnt.getServerInf(method, false);
		}
		catch (SJmoException moExp) {
			throw moExp;
		}
		return objRet;
	}

	/**
	 * <p>管理データ設定処理</p>
	 * <p>戻り値より管理データを設定します</p>
	 * @param dataMgr (管理データ)
	 * @param objRmi (RMIデータ)
	 * @return boolean (正否)
	 * @throws SJmoException (更新処理例外)
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;

		HIHsmMPPCBCMPKCompositionInfo getMppcbCmpk = null;

		if(null != objRmi) {
			if (objRmi instanceof HIHsmMPPCBCMPKCompositionInfo) {
				getMppcbCmpk = (HIHsmMPPCBCMPKCompositionInfo)objRmi;
				try {
					dataMgr.setRenewMPPCBCMPKCompositionInfo(getMppcbCmpk);
				}
				//管理データ設定処理の例外は、そのまま上位にスローする
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				// Both failure branches log under the runtime simple class name, so a subclass
				// would appear under its own name.
				m_strLog = "objRmi not cast HIHsmMPPCBCMPKCompositionInfo";
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
				throw throwExp(getClass().getSimpleName(), "setModelData");
			}
		}
		else {
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
			throw throwExp(getClass().getSimpleName(), "setModelData");
		}
		return bRet;
	}
}
