/*
 * Fetches the BEIFPK/MAINPK composition information through the server operation getMonitorInfo
 * and stores it in the model data manager. getRmiData describes the call as an SJdsMethodInf whose
 * single argument, typed as MonArg, is a fresh HIHsmBEIFPKMAINPKCompositionInfoArgInfo. It returns
 * whatever m_supAgnt.getServerInf yields. setModelData checks that result and passes it to
 * setRenewBEIFPKMAINPKCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmBEIFPKMAINPKCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmBEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * このクラスはDKCのbackendIO構成を取得します。SJmoDataUpdateを継承します。
 * 構成ノードはHIHsmBEIFPKMAINPKCompositionInfoArgInfoで取得されます。
 *
 */

/*--------------------------------------------------------
	クラス実装
--------------------------------------------------------*/

public class SJmoBEIFPKMAINPKCompositionInfoUpdate extends SJmoDataUpdate {
//----------------------------------
//	protected method
//----------------------------------

	/**
	 * getRmiDataはBEIFPKMAINPKCompositionInfoArgInfoをSJdsMethodInfに設定し
	 * getMonitorInfoを呼び出します。
	 * 返されたHIHsmBEIFPKMAINPKCompositionInfoを返します。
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
			// The declared type is the MonArg base, while the argument object on the next line is
			// the concrete composition-info argument instance.
			Class [] cls = {MonArg.class};
			Object [] obj = {new HIHsmBEIFPKMAINPKCompositionInfoArgInfo()};
			methodInf.setInfo(cls,obj,0);
			// No null check is made here, so a null result is returned as is and is then rejected
			// by the null branch in setModelData, which logs and throws.
			objRet = m_supAgnt.getServerInf(methodInf, false);
		}
		catch (SJmoException moExp) {
			// An SJmoException from getServerInf propagates to the caller unchanged.
			throw moExp;
		}
		return objRet;
	}

	/**
	 * setModelDataは受け取ったObject、つまりHIHsmBEIFPKMAINPKCompositionInfoを
	 * キャストしSJmoModelDataMgrのsetRenewBEIFPKMAINPKCompositionInfoを呼び出します。
	 * @param　dataMgr SJmoModelDataMgrのインスタンスがセットされます。
	 * @param　objRmi BEIFPKMAINPKCompositionInfoがセットされます。
	 * @return bool データ更新に成功した場合はtrueが返されます。
	 * @exception SJmoException objRmiがnullまたは型が不正な場合
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Stays true on every normal return, because a null or wrongly typed objRmi throws instead
		// of returning false.
		boolean							bRet = true;
		HIHsmBEIFPKMAINPKCompositionInfo	getBepkMainpk = null;
		if (null != objRmi) {
			if (objRmi instanceof HIHsmBEIFPKMAINPKCompositionInfo) {
				getBepkMainpk = (HIHsmBEIFPKMAINPKCompositionInfo)objRmi;
				try {
					dataMgr.setRenewBEIFPKMAINPKCompositionInfo(getBepkMainpk);
				}
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				// A result of another type is logged through putLogDetail and reported as an
				// SJmoException instead of a ClassCastException.
				m_strLog = "objRmi not cast HIHsmBEIFPKMAINPKCompositionInfo";
				SJmoUtility.putLogDetail("SJmoBEIFPKMAINPKCompositionInfoUpdate", "setModelData", m_strLog);
				throw throwExp( "SJmoBEIFPKMAINPKCompositionInfoUpdate",
								"setModelData");
			}
		}
		else {
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail("SJmoBEIFPKMAINPKCompositionInfoUpdate", "setModelData", m_strLog);
			throw throwExp( "SJmoBEIFPKMAINPKCompositionInfoUpdate",
							"setModelData");
		}
		return bRet;
	}	
}
