/*
 * Reads the full WWN list from the data supplier and stores it in the model data manager as port
 * WWN info. getRmiData sends one LUNSgetAllWWNList_IN request with no parameters through m_supAgnt
 * and returns the reply's data object. setModelData requires that object to be a LUNSgetWWNList
 * array and passes it to setRenewPortWwnInfoData, whose boolean becomes the result. A null reply,
 * a null objRmi or any other type is logged through m_strLog and putLog and ends in the exception
 * from throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.LUNSgetAllWWNList_IN;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.LUNSgetWWNList_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPortWwnInfoUpdate extends SJmoDataUpdate
{
	//--------------------------------------------------------------
	/**
	 * RMIサーバからデータを取得する。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データサプライヤで異常が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データサプライヤで危険が発生した。
	 */
	//--------------------------------------------------------------
	@Override
	protected Object getRmiData() throws SJmoException
	{
		Object objRet = null;
		LUNSgetAllWWNList_IN wwnInput = new LUNSgetAllWWNList_IN();
		try
		{
		
			LUNSgetWWNList_OUT wwnOutput =
				(LUNSgetWWNList_OUT)m_supAgnt.getDataInf( wwnInput, false );
			// A null reply is logged and raised before getDataObject could be called on it.
			if ( null == wwnOutput )
			{
				m_strLog = "[SJmoPortWwnInfoUpdate]getRmi:getDataInf return is null";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoPortWwnInfoUpdate", "getRmiData" );
			}
			objRet = wwnOutput.getDataObject();
		}
		catch ( SJdsSupplierException suExp )
		{
			throw suExp;
		}
		return objRet;
	}


	//----------------------------------------------------
	/**
	 * データモデルにRMIサーバーから取得した情報を設定する。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で異常が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で危険が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で不明のエラーが発生した。
	 */
	//----------------------------------------------------
	@Override
	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
		throws SJmoException
	{
		boolean bRet = true;
		LUNSgetWWNList[] portWwn = null;
		if ( null != objRmi )
		{
			// Exceptions from setRenewPortWwnInfoData are rethrown as they are. A wrongly typed
			// objRmi never reaches the manager.
			if ( objRmi instanceof LUNSgetWWNList[] )
			{
				portWwn = (LUNSgetWWNList[])objRmi;
				try
				{
					bRet = dataMgr.setRenewPortWwnInfoData(
						portWwn );
				}
				catch ( SJmoException moExp )
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoPortWwnInfoUpdate]setModelData:objRmi not cast LUNSgetWWNList[]";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoPortWwnInfoUpdate", "setModelData" );
			}
		} //---- if ( null != objRmi )
		else
		{
			m_strLog = "[SJmoPortWwnInfoUpdate]setModelData:objRmi is null";
			this.putLog( m_strLog );
			throw this.throwExp( "SJmoPortWwnInfoUpdate", "setModelData" );
		}
		return bRet;
	}
	
}
