/*
 * Fetches the CMPK/cache composition information through the server operation getMonitorInfo and
 * stores it in the model data manager. getRmiData describes the call as an SJdsMethodInf whose
 * single argument, typed as MonArg, is a new HIHsmCMPKCacheCompositionInfoArgInfo. It returns the
 * m_supAgnt.getServerInf result without checking it. setModelData checks that result and passes it
 * to setRenewCMPKCacheCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmCMPKCacheCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCMPKCacheCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * このクラスはDKCのCMPK/CACHE構成を取得します。SJmoDataUpdateを継承します。
 * 構成ノードはHIHsmCMPKCacheCompositionInfoArgInfoで取得されます。
 *
 */

/*--------------------------------------------------------
	クラス実装
--------------------------------------------------------*/

public class SJmoCMPKCacheCompositionInfoUpdate extends SJmoDataUpdate {
//----------------------------------
//	protected method
//----------------------------------

	/**
	 * getRmiDataはCMPKCacheCompositionInfoArgInfoをSJdsMethodInfに設定し
	 * getMonitorInfoを呼び出します。
	 * 返されたHIHsmCMPKCacheCompositionInfoを返します。
	 * @return 構成ノード情報
	 * @exception SJmoException 構成ノード情報の取得に失敗した場合
	 */
	protected Object getRmiData()
		throws SJmoException
	{
		Object							objRet = null;
		try {
			// オペレーション名、オペレーション引数を設定、
			SJdsMethodInf methodInf = new SJdsMethodInf("getMonitorInfo");
			Class [] cls = {MonArg.class};
			Object [] obj = {new HIHsmCMPKCacheCompositionInfoArgInfo()};
			methodInf.setInfo(cls,obj,0);
			// A null result is not rejected here; setModelData's null branch logs it and throws.
			objRet = m_supAgnt.getServerInf(methodInf, false);
		}
		catch (SJmoException moExp) {
			// An SJmoException from getServerInf is passed to the caller unchanged.
			throw moExp;
		}
		return objRet;
	}

	/**
	 * setModelDataは受け取ったObject、つまりHIHsmCMPKCacheCompositionInfoを
	 * キャストしSJmoModelDataMgrのsetRenewCMPKCacheCompositionInfoを呼び出します。
	 * @param　dataMgr SJmoModelDataMgrのインスタンスがセットされます。
	 * @param　objRmi CMPKCacheCompositionInfoがセットされます。
	 * @return bool データ更新に成功した場合はtrueが返されます。
	 * @exception SJmoException objRmiがnullまたは型が不正な場合
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Always true on a normal return, because a null or wrongly typed objRmi throws instead of
		// returning false.
		boolean							bRet = true;
		HIHsmCMPKCacheCompositionInfo	getCmpkCache = null;
		if (null != objRmi) {
			if (objRmi instanceof HIHsmCMPKCacheCompositionInfo) {
				getCmpkCache = (HIHsmCMPKCacheCompositionInfo)objRmi;
				try {
					dataMgr.setRenewCMPKCacheCompositionInfo(getCmpkCache);
				}
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				m_strLog = "objRmi not cast HIHsmCMPKCacheCompositionInfo";
				// The names used for logging and the exception come from
				// getClass().getSimpleName(): SJmoCMPKCacheCompositionInfoUpdate for this class,
				// or the subclass name for an instance of a subclass.
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
				throw throwExp( getClass().getSimpleName(),
								"setModelData");
			}
		}
		else {
			m_strLog = "objRmi is null";
			// Also reached when getServerInf returned null in getRmiData.
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
			throw throwExp( getClass().getSimpleName(),
							"setModelData");
		}
		return bRet;
	}	
}
