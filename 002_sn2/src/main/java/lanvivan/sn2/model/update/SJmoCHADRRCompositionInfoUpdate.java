/*
 * Fetches the CHADRR composition information through the server operation getMonitorInfo and
 * stores it in the model data manager. getRmiData describes the call as an SJdsMethodInf whose
 * single argument, typed as MonArg, is a new HIHsmCHADRRCompositionInfoArgInfo. It returns the
 * m_supAgnt.getServerInf result without inspecting it. setModelData validates that result and
 * passes it to setRenewCHADRRCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmCHADRRCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHADRRCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * このクラスはDKCのCHADRR構成を取得します。SJmoDataUpdateを継承します。
 * 構成ノードはHIHsmCHADRRCompositionInfoArgInfoで取得されます。
 *
 */

/*--------------------------------------------------------
	クラス実装
--------------------------------------------------------*/

public class SJmoCHADRRCompositionInfoUpdate extends SJmoDataUpdate {
//----------------------------------
//	protected method
//----------------------------------

	/**
	 * getRmiDataはCHADRRCompositionInfoArgInfoをSJdsMethodInfに設定し
	 * getMonitorInfoを呼び出します。
	 * 返されたHIHsmCHADRRCompositionInfoを返します。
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
			Object [] obj = {new HIHsmCHADRRCompositionInfoArgInfo()};
			methodInf.setInfo(cls,obj,0);
			// A null result is handed back as is; the null branch in setModelData is where it gets
			// logged and turned into an exception.
			objRet = m_supAgnt.getServerInf(methodInf, false);
		}
		catch (SJmoException moExp) {
			// An SJmoException from getServerInf reaches the caller unchanged.
			throw moExp;
		}
		return objRet;
	}

	/**
	 * setModelDataは受け取ったObject、つまりHIHsmCHADRRCompositionInfoを
	 * キャストしSJmoModelDataMgrのsetRenewCHADRRCompositionInfoを呼び出します。
	 * @param　dataMgr SJmoModelDataMgrのインスタンスがセットされます。
	 * @param　objRmi CHADRRCompositionInfoがセットされます。
	 * @return bool データ更新に成功した場合はtrueが返されます。
	 * @exception SJmoException objRmiがnullまたは型が不正な場合
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
		throws SJmoException
	{
		// Never becomes false: every invalid objRmi throws, so a normal return is always true.
		boolean							bRet = true;
		HIHsmCHADRRCompositionInfo	getChaDrr = null;
		if (null != objRmi) {
			if (objRmi instanceof HIHsmCHADRRCompositionInfo) {
				getChaDrr = (HIHsmCHADRRCompositionInfo)objRmi;
				try {
					dataMgr.setRenewCHADRRCompositionInfo(getChaDrr);
				}
				catch (SJmoException moExp) {
					throw moExp;
				}
			}
			else {
				// Unlike some sibling classes, the log and exception names here are fixed strings,
				// so a subclass would still report SJmoCHADRRCompositionInfoUpdate.
				m_strLog = "objRmi not cast HIHsmCHADRRCompositionInfo";
				SJmoUtility.putLogDetail("SJmoCHADRRCompositionInfoUpdate", "setModelData", m_strLog);
				throw throwExp( "SJmoCHADRRCompositionInfoUpdate",
								"setModelData");
			}
		}
		else {
			// This branch also covers a null returned by getServerInf in getRmiData.
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail("SJmoCHADRRCompositionInfoUpdate", "setModelData", m_strLog);
			throw throwExp( "SJmoCHADRRCompositionInfoUpdate",
							"setModelData");
		}
		return bRet;
	}	
}
