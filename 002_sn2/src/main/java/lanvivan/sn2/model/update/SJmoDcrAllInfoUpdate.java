/*
 * Fetches all DCR information in one remote call and hands it to the model data manager.
 * getRmiData sends a newly built request through the supplier agent and returns the output's data
 * object. setModelData checks that this object is a DCRgetAllDCRInfo array and passes it to
 * setRenewDcrInfo. A failure at either step is logged and raised as an SJmoException instead of
 * returning false.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_IN;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/************************************************************************
 * 機能概要    ：SJmoDcrAllInfoUpdateは、DCR情報のモデルの更新を利用するクラスです
 * 機能説明    ：なし
 * 注意事項    ：なし
 * 備考        ：なし
 ***********************************************************************/
public class SJmoDcrAllInfoUpdate extends SJmoDataUpdate{

	/***************************************************************************
	 * 関数名       ：getRmiData
	 * 機能概要     ：リモートメソッドの告示をラップするメソッドです
	 * 注意事項     ：リターン値が[null]の場合、このメソッドは例外を上げます。
	 * 備考         ：なし
	 * @return     ：Object：RMI返却オブジェクト
	 *                        [null]を返す可能性あり
	 * @see
	 ***************************************************************************/
	@Override
	protected Object getRmiData() throws SJmoException{
		
		Object objRet = null;
		/** 変数の初期化 **/
		DCRgetAllDCRInfo_IN input = new DCRgetAllDCRInfo_IN();
		// A new request object is created on every call; no request state is reused.
		try{
			/** 取得 **/
			DCRgetAllDCRInfo_OUT output = (DCRgetAllDCRInfo_OUT)m_supAgnt.getDataInf(input, false);
			// A null output is an error, but the data object inside a non-null output is returned
			// as is, even when it is null.
			if(null != output){
				/** RMIからOBJ取得 **/
				objRet = output.getDataObject();
			}else{
				m_strLog = "[SJmoDcrAllInfoUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoDcrAllInfoUpdate", "getRmiData");
			}
		}catch(SJmoException moExp){
			throw moExp;
		}
		return objRet;
	}
	
	
	/***************************************************************************
	 * 関数名       ：setModelData
	 * 機能概要     ：RMIから取得したデータをモデルデータに反映します
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @param      ：SJmoModelDataMgr:モデルデータＭＧＲ
	 *                Object:Object
	 * @return     ：boolean 成否
	 * @see
	 ***************************************************************************/
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		
		boolean bRet = true;
		DCRgetAllDCRInfo[] dcrInfo = null;
		// Both a null object and a wrong type are rejected, so this method returns true only after
		// setRenewDcrInfo completes without an exception.
		if (null != objRmi) {
			/**
			 * RMIの告示から取得した値をキャストし必要情報を取得します。
			 **/
			if(objRmi instanceof DCRgetAllDCRInfo[]){
				// The array is handed to the manager typed as an array of
				// Robj_interface_DCRgetAllDCRInfo.
				dcrInfo = (DCRgetAllDCRInfo[])objRmi;
				try {
					/** modelの生成 **/
					dataMgr.setRenewDcrInfo((Robj_interface_DCRgetAllDCRInfo[])dcrInfo);
					
				} catch (SJmoException moExp) {
					throw moExp;
				}	
			}else{
				m_strLog = "[SJmoDcrAllInfoUpdate]setModelData:objRmi not cast DCRgetAllDCRInfo";
				putLog(m_strLog);
				throw throwExp("SJmoDcrAllInfoUpdate", "setModelData");
			}
		} else {
			m_strLog = "[SJmoDcrAllInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoDcrAllInfoUpdate", "setModelData");
		}
		return bRet;
	}
}
