/*
 * Fetches DKACMPK composition monitor data and stores it in the model data manager. getRmiData
 * calls the server method getMonitorInfo through the supplier agent, declaring one MonArg
 * parameter and passing a new HIHsmDKACMPKCompositionInfoArgInfo, which selects the monitor data
 * returned. A null result is returned unchecked, so update logs it and returns false. setModelData
 * requires an HIHsmDKACMPKCompositionInfo and hands it to setRenewDKACMPKCompositionInfo. Any
 * other type is logged and thrown as the shared SJmoException.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmDKACMPKCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmDKACMPKCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 
 *         データクラスDKACMPKCompositionInfoUn更新クラス
 *         DKACMPKCompositionInfoUnの各プロパティを更新する。
 * 
 */
public class SJmoDKACMPKCompositionInfoUpdate extends SJmoDataUpdate 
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
			Object[] obj = new Object[]{new HIHsmDKACMPKCompositionInfoArgInfo()};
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
		HIHsmDKACMPKCompositionInfo getDkaCmpk = null;
		if (null != objRmi) 
		{
			if (objRmi instanceof HIHsmDKACMPKCompositionInfo) 
			{
				getDkaCmpk = (HIHsmDKACMPKCompositionInfo) objRmi;
				try 
				{
					dataMgr.setRenewDKACMPKCompositionInfo(getDkaCmpk);
				} 
				catch (SJmoException moExp) 
				{
					throw moExp;
				}
			}
			else 
			{
				m_strLog = "objRmi not cast HIHsmDKACMPKCompositionInfo";
				// getClass() gives the runtime class name, so a subclass would log and report
				// under its own name.
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
				throw throwExp(getClass().getSimpleName(), "setModelData");
			}
		} 
		else 
		{
			m_strLog = "objRmi is null";
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "setModelData", m_strLog);
			throw throwExp(getClass().getSimpleName(), "setModelData");
		}
		
		return bRet;
	}
	
}
