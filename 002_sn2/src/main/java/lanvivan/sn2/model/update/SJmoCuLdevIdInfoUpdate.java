/*
 * Fetches LDEV information keyed by CU and LDEV id and stores it in the model data manager.
 * getRmiData sends an empty CVSgetLDEVIDInfo_IN through the supplier agent and returns the reply's
 * data object. The base update method then hands that object to setModelData. setModelData accepts
 * only a CVSgetLDEVIDInfo array and passes it on as the interface array type. A null input or any
 * other type is logged and thrown as the common SJmoException.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 
 *         CU:LDEVのIdの組み合わせで持つLDEV情報を取得
 * 
 */
public class SJmoCuLdevIdInfoUpdate extends SJmoDataUpdate 
{
	/**
	 *
	 * <br>
	 *           RMI経由からObjectを取得
	 * <br>
	 * @return Object RMIから取得したObject
	 * @throws SJmoException
	 *             
	 */
	@Override
	protected Object getRmiData() throws SJmoException 
	{
		Object objRet = null;

		// RMIデータ格納VO生成
		CVSgetLDEVIDInfo_IN input = new CVSgetLDEVIDInfo_IN();

		try 
		{
			CVSgetLDEVIDInfo_OUT output = (CVSgetLDEVIDInfo_OUT) m_supAgnt.getDataInf(input, false);
			if (null == output)	
			{
				m_strLog = "[" + SJmoCuLdevIdInfoUpdate.class.getSimpleName() + "]"
															+ "getRmi:" + "getDataInf return is null";
				putLog(m_strLog);
				throw throwExp(SJmoCuLdevIdInfoUpdate.class.getSimpleName(), "getRmiData");
			}

			// If the reply exists but its data object is null, update logs it and returns false
			// instead of throwing.
			objRet = output.getDataObject();

		}
		catch (SJmoException moExp) 
		{
			// RMIデータサプライヤからの例外発生時は、そのまま投げる
			throw moExp;
		}

		return objRet;
	}
	/**
	 *
	 * <br>
	 *           取得データのモデルオブジェクト設定
	 * <br>
	 * @param dataMgr モデルデータ管理
	 * @param objRmi RMIから取得したObject
	 * @return boolean 常にtrue
	 * @throws SJmoException
	 *             
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) 
			throws SJmoException 
	{
		boolean bRet = true;
		CVSgetLDEVIDInfo getLdevID[] = null;
		if ( objRmi != null)
		{
			if ( objRmi instanceof CVSgetLDEVIDInfo[])
			{
				getLdevID = (CVSgetLDEVIDInfo[]) objRmi;
			}
			else
			{
				m_strLog = "[" + SJmoCuLdevIdInfoUpdate.class.getSimpleName() + "]"
														+ "setModelData:" + "objRmi not cast CVSgetLDEVIDInfo[]";
				putLog(m_strLog);
				throw throwExp(SJmoCuLdevIdInfoUpdate.class.getSimpleName(), "setModelData");
			}
		} 
		else	
		{
			m_strLog = "[" + SJmoCuLdevIdInfoUpdate.class.getSimpleName() + "]"
													+ "setModelData:" + "objRmi is null";
			putLog(m_strLog);
			throw throwExp(SJmoCuLdevIdInfoUpdate.class.getSimpleName(), "setModelData");
		}

		try
		{
			// Casting through Object moves the array type check to run time. There it succeeds
			// only if the array's runtime element type is assignable to
			// Robj_interface_CVSgetLDEVIDInfo; otherwise a ClassCastException is thrown.
			dataMgr.setRenewCuLdevIdInfoData((Robj_interface_CVSgetLDEVIDInfo[]) (Object) getLdevID);
		}
		catch (SJmoException moExp) 
		{
			// RMIデータサプライヤからの例外発生時は、そのまま投げる
			throw moExp;
		}

		return bRet;
	}

}
