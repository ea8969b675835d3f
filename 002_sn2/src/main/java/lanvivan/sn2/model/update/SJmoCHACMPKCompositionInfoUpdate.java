/*
 * Fetches the CHA/CMPK composition information through the server operation getMonitorInfo and
 * stores it in the model data manager. getRmiData describes the call as an SJdsMethodInf whose
 * single argument, typed as MonArg, is a new HIHsmCHACMPKCompositionInfoArgInfo. It returns the
 * m_supAgnt.getServerInf result unchecked. setModelData checks that result and passes it to
 * setRenewCHACMPKCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmCHACMPKCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHACMPKCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * このクラスはDKCのCHA/CMPK構成を取得します。SJmoDataUpdateを継承します。
 * 構成ノードはHIHsmCHACMPKCompositionInfoArgInfoで取得されます。
 *
 */

/*--------------------------------------------------------
	クラス実装
--------------------------------------------------------*/

public class SJmoCHACMPKCompositionInfoUpdate extends SJmoDataUpdate {
//----------------------------------
//	protected method
//----------------------------------

	/**
	 * getRmiDataはCHACMPKCompositionInfoArgInfoをSJdsMethodInfに設定し
	 * getMonitorInfoを呼び出します。
	 * 返されたHIHsmCHACMPKCompositionInfoを返します。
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
			Object [] obj = {new HIHsmCHACMPKCompositionInfoArgInfo()};
			methodInf.setInfo(cls,obj,0);
			// A null result is not caught here; it reaches setModelData, whose null branch logs it
			// and throws.
			objRet = m_supAgnt.getServerInf(methodInf, false);
		}
		catch (SJmoException moExp) {
			// An SJmoException from getServerInf is passed to the caller unchanged.
			throw moExp;
		}
		return objRet;
	}

	/**
	 * setModelDataは受け取ったObject、つまりHIHsmCHACMPKCompositionInfoを
	 * キャストしSJmoModelDataMgrのsetRenewCHACMPKCompositionInfoを呼び出します。
	 * @param　dataMgr SJmoModelDataMgrのインスタンスがセットされます。
	 * @param　objRmi CHACMPKCompositionInfoがセットされます。
	 * @return bool データ更新に成功した場合はtrueが返されます。
	 * @exception SJmoException objRmiがnullまたは型が不正な場合
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Remains true on every normal return, since a null or mistyped objRmi throws rather than
		// returning false.
		boolean							bRet = true;
		HIHsmCHACMPKCompositionInfo	getChaCmpk = null;
		if (null != objRmi) {
			if (objRmi instanceof HIHsmCHACMPKCompositionInfo) {
				getChaCmpk = (HIHsmCHACMPKCompositionInfo)objRmi;
				try {
					dataMgr.setRenewCHACMPKCompositionInfo(getChaCmpk);
				}
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				m_strLog = "objRmi not cast HIHsmCHACMPKCompositionInfo";
				// Log and exception names come from getClass().getSimpleName(), so an instance of
				// this class reports SJmoCHACMPKCompositionInfoUpdate and a subclass reports its
				// own name.
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
				throw throwExp( getClass().getSimpleName(),
								"setModelData");
			}
		}
		else {
			m_strLog = "objRmi is null";
			// This null case is also reached when getServerInf returned null in getRmiData.
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
			throw throwExp( getClass().getSimpleName(),
							"setModelData");
		}
		return bRet;
	}	
}
