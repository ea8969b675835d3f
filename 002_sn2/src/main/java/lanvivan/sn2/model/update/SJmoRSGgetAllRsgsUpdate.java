/*
 * Fetches RSG data from the data supplier and passes it to the model data manager. getRmiData
 * sends an RSGgetRsgsEx_IN request and returns the whole reply object, not a data object taken
 * from it. setModelData therefore checks for RSGgetRsgsEx_OUT and hands that object unchanged to
 * setRenewRSGgetAllRsgs. A null reply, a null objRmi or another type is logged through m_strLog
 * and putLog and raised via throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RSGgetRsgsEx_IN;
import lanvivan.serverux.dataimpl.RSGgetRsgsEx_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * RSG情報を取得・設定するモデルデータ更新クラス
 */
public class SJmoRSGgetAllRsgsUpdate extends SJmoDataUpdate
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
		RSGgetRsgsEx_IN input = new RSGgetRsgsEx_IN();
		RSGgetRsgsEx_OUT output;
		try
		{
			// Control leaves this block normally only with a non-null reply, so output is always
			// assigned when it is returned below.
			output = (RSGgetRsgsEx_OUT)m_supAgnt.getDataInf( input, false );
			if ( null == output )
			{
				m_strLog = "[SJmoRSGgetAllRsgsUpdate]getRmi:getDataInf return is null";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRSGgetAllRsgsUpdate", "getRmiData" );
			}
		}
		catch ( SJmoException moExp )
		{
			throw moExp;
		}
		// The reply object itself is the result, which is the type setModelData checks for.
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
		RSGgetRsgsEx_OUT rsgInfo = null;
		if ( null != objRmi )
		{
			if ( objRmi instanceof RSGgetRsgsEx_OUT )
			{
				rsgInfo = (RSGgetRsgsEx_OUT)objRmi;
				try
				{
					// Nothing returned by setRenewRSGgetAllRsgs is read. True is returned once the
					// call completes without an exception.
					dataMgr.setRenewRSGgetAllRsgs(rsgInfo);
				}
				catch ( SJmoException moExp )
				{
					throw moExp;
				}
			}
			else
			{
				m_strLog = "[SJmoRSGgetAllRsgsUpdate]setModelData:objRmi not cast RSGgetRsgs_OUT";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoRSGgetAllRsgsUpdate", "setModelData" );
			}
		} //---- if ( null != objRmi )
		else
		{
			m_strLog = "[SJmoRSGgetAllRsgsUpdate]setModelData:objRmi is null";
			this.putLog( m_strLog );
			throw this.throwExp( "SJmoRSGgetAllRsgsUpdate", "setModelData" );
		}
		return bRet;
	}
}
