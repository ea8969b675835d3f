/*
 * Fetches CLPR data from the server and stores it in the model data manager, as one step of the
 * update template in SJmoDataUpdate. getRmiData asks the supplier agent for a PRMClass_OUT using
 * an empty PRMClass_IN and returns the PRMClass it wraps. The base update method then passes that
 * object to setModelData. setModelData requires a PRMClass, takes its CLPR array from
 * getObjCLPRClass(0), and stores the array first and then the whole PRMClass as the summary. A
 * null reply or a wrong type is logged and thrown as the shared SJmoException built by throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiCLPRClass;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMClass_IN;
import lanvivan.serverux.dataimpl.PRMClass_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 
 *         データクラスCLPRClassU更新クラス
 *         CLPR情報とそのサマリを更新する。
 *         
 */
public class SJmoClprInfoUpdate extends SJmoDataUpdate
{
	/**
	 *
	 * <br>
	 *           RMI経由からCLPR情報のObjectを取得
	 * <br>
	 *        
	 * @return Object RMIから取得したObject
	 * @throws SJmoException
	 *             
	 */
	@Override
	protected Object getRmiData() throws SJmoException
	{
		Object objRmi = null;

		// RMIデータ格納VO生成

		PRMClass_IN prmInput = new PRMClass_IN();
		PRMClass_OUT prmOutput;

		try
		{
			// A null reply is thrown here, not returned. If the reply exists but getPRMClass gives
			// null, update logs that and returns false instead of throwing.
			prmOutput = (PRMClass_OUT) m_supAgnt.getDataInf(prmInput, false);
	 		if ( null == prmOutput )
			{
					m_strLog = "[" + SJmoClprInfoUpdate.class.getSimpleName() + "]"
														+ "getRmi:" + "getDataInf return is null";
					putLog(m_strLog);
					throw throwExp(SJmoClprInfoUpdate.class.getSimpleName(), "getRmiData");
			}

			objRmi = prmOutput.getPRMClass();

		}
		catch (SJdsSupplierException suExp)
		{
			// RMIデータサプライヤからの例外発生時は、そのまま投げる
			throw suExp;
		}

		return objRmi;
	}
	/**
	 *
	 * <br>
	 *           RMI経由のCLPR情報を取得データのモデルオブジェクト設定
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
		PRMClass prmclass =null;
		PRMCLPRClass clpr[] = null;
		if ( objRmi != null)
		{
			if ( objRmi instanceof PRMClass)
			{
				prmclass = (PRMClass) objRmi;
				// Only index 0 is read. The cast expects the stored object to be a PRMCLPRClass
				// array; any other type raises ClassCastException.
				clpr = (PRMCLPRClass[]) prmclass.getObjCLPRClass(0);
			}
			else
			{
				m_strLog = "[" + SJmoClprInfoUpdate.class.getSimpleName() + "]"
														+ "setModelData:" + "objRmi not cast PRMClass";
				putLog(m_strLog);
				throw throwExp(SJmoClprInfoUpdate.class.getSimpleName(), "setModelData");
			}
		} else	{
			m_strLog = "[" + SJmoClprInfoUpdate.class.getSimpleName() + "]"
													+ "setModelData:" + "objRmi is null";
			putLog(m_strLog);
			throw throwExp(SJmoClprInfoUpdate.class.getSimpleName(), "setModelData");
		}
		try{
			dataMgr.setRenewClprInfoData((Robj_interface_RJiCLPRClass[]) clpr);
			dataMgr.setRenewClprSummary(prmclass);
		}
		catch(SJmoException moExp)	{
			throw moExp;
		}
		return bRet;
	}
}
