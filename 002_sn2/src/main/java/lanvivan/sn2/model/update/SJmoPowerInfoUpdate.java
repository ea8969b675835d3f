/*
 * Fetches power information from the data supplier and records it in the model data manager as
 * power mode info. getRmiData sends an RJigetPowerInfo_IN request through m_supAgnt and returns
 * the reply's data object. setModelData accepts only an RJiPowerInfo and passes it to
 * setRenewPowerModeInfo. Failures are logged with SJmoUtility.putLogDetail, which takes the class
 * name, the method name and the message separately. The exception raised comes from throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.RJiPowerInfo;
import lanvivan.serverux.dataimpl.RJigetPowerInfo_IN;
import lanvivan.serverux.dataimpl.RJigetPowerInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPowerInfoUpdate extends SJmoDataUpdate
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
		RJigetPowerInfo_IN powerIn = new RJigetPowerInfo_IN();
		try
		{
			RJigetPowerInfo_OUT powerOut
				= (RJigetPowerInfo_OUT)m_supAgnt.getDataInf( powerIn, false );

			// A null reply stops the update: details are logged and throwExp's exception is
			// thrown, so getDataObject is never reached on null.
			if ( null == powerOut )
			{
				m_strLog = "getRmi:getDataInf return is null";
				SJmoUtility.putLogDetail( "SJmoPowerInfoUpdate",
										  "getRmiData",
										  m_strLog );

				throw this.throwExp( "SJmoPowerInfoUpdate", "getRmiData" );
			}

			objRet = powerOut.getDataObject();
		} //---- try
		catch ( SJmoException moExp )
		{
			throw moExp;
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

		RJiPowerInfo getPower = null;

		if ( null != objRmi )
		{
			// Only an RJiPowerInfo is accepted. Any other type is logged and raised.
			if ( objRmi instanceof RJiPowerInfo )
			{
				getPower = (RJiPowerInfo)objRmi;
				// Nothing returned by setRenewPowerModeInfo is read. The method therefore returns
				// true whenever this call completes, and a failure in the manager can surface only
				// as an exception.
				dataMgr.setRenewPowerModeInfo( getPower );
			}
			else
			{
				m_strLog = "setModelData:objRmi not cast RJiPowerInfo";
				SJmoUtility.putLogDetail( "SJmoPowerInfoUpdate",
										  "setModelData",
										  m_strLog );

				throw this.throwExp( "SJmoPowerInfoUpdate", "setModelData" );
			}
		} //---- if ( null != objRmi )
		else
		{
			m_strLog = "setModelData:objRmi is null";
			SJmoUtility.putLogDetail( "SJmoPowerInfoUpdate",
									  "setModelData",
									  m_strLog );

			throw this.throwExp( "SJmoPowerInfoUpdate", "setModelData" );
		}
		return bRet;
	}
}
