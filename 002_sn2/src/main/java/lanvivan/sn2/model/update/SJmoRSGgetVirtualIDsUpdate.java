/*
 * Fetches RSG virtual ID data from the data supplier and stores it in the model data manager.
 * getRmiData sends an RSGgetVirtualIDs_IN request and returns the reply object itself.
 * setModelData therefore checks for RSGgetVirtualIDs_OUT and passes it unchanged to
 * setRenewRSGgetVirtualIDs. A null reply, a null objRmi or another type is logged through m_strLog
 * and putLog and ends in throwExp's exception.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RSGgetVirtualIDs_IN;
import lanvivan.serverux.dataimpl.RSGgetVirtualIDs_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * RSG仮想ID情報を取得・設定するモデルデータ更新クラス
 */
public class SJmoRSGgetVirtualIDsUpdate extends SJmoDataUpdate
{
	/**
	 * RMIサーバからデータを取得する。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データサプライヤで異常が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データサプライヤで危険が発生した。
	 */
	@Override
	protected Object getRmiData() throws SJmoException
	{
		Object objRet = null;
		RSGgetVirtualIDs_IN input = new RSGgetVirtualIDs_IN();
		RSGgetVirtualIDs_OUT output;
		try
		{
			output = (RSGgetVirtualIDs_OUT)m_supAgnt.getDataInf( input, false );
			// Only a non-null reply gets past this check, so output is always assigned when it is
			// returned below.
			if ( null == output )
			{
				m_strLog = "[SJmoRSGetVirtualIDsUpdate]getRmi:getDataInf return is null";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRSGetVirtualIDsUpdate", "getRmiData" );
			}
		}
		catch ( SJmoException moExp )
		{
			throw moExp;
		}
		// The reply object is returned whole, not a data object taken from it, which is the type
		// setModelData checks for.
		objRet = output; 
		return objRet;
	}

	/**
	 * データモデルにRMIサーバーから取得した情報を設定する。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で異常が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で危険が発生した。
	 * @exception lanvivan.sn2.model.SJmoException
	 * データモデル処理で不明のエラーが発生した。
	 */
	@Override
	protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
		throws SJmoException
	{
		boolean bRet = true;
		RSGgetVirtualIDs_OUT rmiVirtualIDs = null;
		if ( null != objRmi )
		{
			if ( objRmi instanceof RSGgetVirtualIDs_OUT )
			{
				rmiVirtualIDs = (RSGgetVirtualIDs_OUT)objRmi;
				try
				{
					// The manager's result is not read. True is returned whenever this call
					// returns without an exception, and SJmoException passes through unchanged.
					dataMgr.setRenewRSGgetVirtualIDs(rmiVirtualIDs);
				}
				catch ( SJmoException moExp )
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoRSGetVirtualIDsUpdate]setModelData:objRmi not cast RSGgetVirtualIDs_OUT";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRSGetVirtualIDsUpdate", "setModelData" );
			}
		} //---- if ( null != objRmi )
		else
		{
			m_strLog = "[SJmoRSGetVirtualIDsUpdate]setModelData:objRmi is null";
			this.putLog( m_strLog );
			throw this.throwExp( "SJmoRSGetVirtualIDsUpdate", "setModelData" );
		}
		return bRet;
	}
}
