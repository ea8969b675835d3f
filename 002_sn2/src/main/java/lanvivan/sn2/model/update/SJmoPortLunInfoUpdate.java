/*
 * Fetches LU path data for a set of ports from the data supplier and hands it to the model data
 * manager, building on SJmoDataUpdateByPort. getRmiData sends one request carrying the ports from
 * getEqPortIndex through m_supAgnt and returns the reply's data object. When there are no ports it
 * returns an empty RJiLUPathIndex array instead. setModelData accepts only an RJiLUPathIndex array
 * and passes it, together with the ports from getDiffPortIndex, to setRenewPortLunInfoData.
 * Failures are written to the shared m_strLog field, logged with putLog, and raised with throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RJiLUPathIndexByPort_IN;
import lanvivan.serverux.dataimpl.RJiLUPathIndex_OUT;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoPortLunInfoUpdate extends SJmoDataUpdateByPort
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
		RJiPortIndex[] eqPortIndex = null;
		try
		{
			//--------------------------------------------------
			// ポートの設定
			//--------------------------------------------------
			eqPortIndex = this.getEqPortIndex();
			
			// The port count is logged before any supplier call, and this happens even when it is
			// zero.
			m_strLog = "[SJmoPortHostGroupInfoUpdate] Port Num:" + eqPortIndex.length;
			this.putLog( m_strLog );
			
			// With no ports no request is sent. An empty array of the expected type is returned
			// instead, so setModelData still receives a non-null RJiLUPathIndex array and passes
			// zero paths on rather than throwing.
			if(eqPortIndex.length > 0){
				
				//--------------------------------------------------
				// ＲＭＩサーバーとデータのやりとり
				//--------------------------------------------------
				RJiLUPathIndexByPort_IN getPathInput = new RJiLUPathIndexByPort_IN((Robj_interface_RJiPortIndex[])eqPortIndex);
			
				RJiLUPathIndex_OUT getPathOutput = (RJiLUPathIndex_OUT)m_supAgnt.getDataInf(getPathInput,false);
			
				// A null reply counts as a failure. It is logged and throwExp's exception is
				// thrown, so getDataObject is never called on null.
				if ( null == getPathOutput )
				{
					m_strLog = "[SJmoPortLunInfoUpdate]getRmi:getDataInf return is null";
					this.putLog( m_strLog );
					throw this.throwExp( "SJmoPortLunInfoUpdate", "getRmiData" );
				}
				objRet = getPathOutput.getDataObject();			
			}
			else {
				objRet = new RJiLUPathIndex[0];
			}
			return objRet;
		} //---- try
		catch ( SJdsSupplierException suExp )
		{
			throw suExp;
		}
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

		RJiLUPathIndex[] luPath = null;

		// ポートの設定
		RJiPortIndex[] diffPort = this.getDiffPortIndex();

		// A null objRmi and an object of another type both end in throwExp's exception, so only a
		// real path array reaches the model.
		if ( null != objRmi )
		{
			if ( objRmi instanceof RJiLUPathIndex[] )
			{
				luPath = (RJiLUPathIndex[])objRmi;
				// The model manager's boolean becomes this method's result. The two throw branches
				// are the only other way out.
				bRet = dataMgr.setRenewPortLunInfoData(
					(Robj_interface_RJiLUPathIndex[]) luPath,
					(Robj_interface_RJiPortIndex[]) diffPort );
			}
			else
			{
				m_strLog = "[SJmoPortLunInfoUpdate]setModelData:objRmi not cast RJiLUPathIndex[]";
				this.putLog( m_strLog );
				throw this.throwExp( "SJmoPortLunInfoUpdate", "setModelData" );
			}
		} //---- if ( null != objRmi )
		else
		{
			m_strLog = "[SJmoPortLunInfoUpdate]setModelData:objRmi is null";
			this.putLog( m_strLog );
			throw this.throwExp( "SJmoPortLunInfoUpdate", "setModelData" );
		}
		return bRet;
	}
}
