/*
 * Fetches DRRHM composition monitor data and stores it in the model data manager. getRmiData calls
 * getMonitorInfo through the supplier agent with one MonArg parameter, a new
 * HIHsmDRRHMCompositionInfoArgInfo, which picks the data set returned. A null reply is passed on
 * unchecked, so update logs it and returns false. setModelData expects the reply to be an
 * HIHsmMAINPKDRRHMCompositionInfo, a type whose name differs from the argument class, and passes
 * it to setRenewDRRHMCompositionInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmDRRHMCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmMAINPKDRRHMCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 
 *         データクラスDRRHMCompositionInfoU更新クラス
 *         DRRHMCompositionInfoUnの各プロパティを更新する。
 * 
 */
public class SJmoDRRHMCompositionInfoUpdate extends SJmoDataUpdate
{
	@Override
	protected Object getRmiData() throws SJmoException
	{
		Object objRet = null;
		try 
		{
			//Monitor関連のRMIメソッドを呼ぶ
			SJdsMethodInf method = new SJdsMethodInf("getMonitorInfo");	
			Class[] cls = new Class[]{MonArg.class};
			Object[] obj = new Object[]{new HIHsmDRRHMCompositionInfoArgInfo()};
			method.setInfo(cls, obj, 0);
			objRet = (Object) m_supAgnt.getServerInf(method, false);
		} 
		catch (SJmoException moExp) 
		{
			// RMIデータサプライヤからの例外発生時は、そのまま投げる
			throw moExp;
		}
		return objRet;
	}
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException
	{
		boolean bRet = true;
		HIHsmMAINPKDRRHMCompositionInfo getCache = null;
		if (null != objRmi) 
		{
			// Any other type, including a different monitor data class returned by getMonitorInfo,
			// ends in the logged SJmoException below.
			if (objRmi instanceof HIHsmMAINPKDRRHMCompositionInfo) 
			{
				getCache = (HIHsmMAINPKDRRHMCompositionInfo) objRmi;
				try 
				{
					dataMgr.setRenewDRRHMCompositionInfo(getCache);
				} 
				catch (SJmoException moExp) 
				{
					throw moExp;
				}
			}
			else 
			{
				m_strLog = "objRmi not cast HIHsmDRRHMCompositionInfo";
				SJmoUtility.putLogDetail(SJmoDRRHMCompositionInfoUpdate.class.getSimpleName(), 
										"setModelData", m_strLog);
				// The log entry and the exception use the class literal name, so a subclass would
				// still report this class.
				throw throwExp(SJmoDRRHMCompositionInfoUpdate.class.getSimpleName(), "setModelData");
			}
		} 
		else 
		{
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail(SJmoDRRHMCompositionInfoUpdate.class.getSimpleName(), 
					"setModelData", m_strLog);
			throw throwExp(SJmoDRRHMCompositionInfoUpdate.class.getSimpleName(), "setModelData");
		}
		
		return bRet;
	}
	
	
}
