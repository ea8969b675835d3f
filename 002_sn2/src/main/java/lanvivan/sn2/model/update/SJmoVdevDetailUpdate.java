/*
 * Fetches detailed records for a set of VDEVs from the remote agent and writes them into the
 * model. getRmiData builds a request from the VDEV indexes that getEqVDEVIndex yields and sends it
 * through m_supAgnt. setModelData takes the object getRmiData produced, checks that it is a
 * RJiVDEVInfoDetail[], and hands it to the data manager's setRenewPgInfoData along with the PG
 * indexes from getDiffPGIndex and the m_bAll flag. Each failure is logged through the shared
 * m_strLog field before the SJmoException built by throwExp is thrown.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoVdevDetailUpdate extends SJmoDataUpdateByVDEV{

	/** 構築子
	 * 
	 */
	public SJmoVdevDetailUpdate() {
	}

	/**
	 *  SNK-RUX#2から情報を取得する。<BR>
	 * @throws SJmoException 
	 * 
	 */
	protected Object getRmiData() throws SJmoException {
		Object objRet= null;
    	// ----------------------------------------------------------------------------
    	// 　VDEVIndexイメージング
    	// ----------------------------------------------------------------------------
		RJiVDEVIndex[] eqVdevIndex = null;
		try {
			// The remote call is made only when this list holds at least one index; with an empty
			// list the agent is not contacted at all.
			eqVdevIndex = getEqVDEVIndex();
	    	// 比較結果のVdevIndexの一覧から情報を取得する。
			if ( 0 < eqVdevIndex.length){

				// ----------------------------------------------------------------------------
				// 　LanviVanUX#2に渡す構造嬰のオブジェクトの生成とデータのセット
				// ----------------------------------------------------------------------------
				RJiVDEVInfoDetail_IN input
					= new RJiVDEVInfoDetail_IN(eqVdevIndex);
		
				// ----------------------------------------------------------------------------
				// LanviVanUX#2に情報を渡して情報を取得し
				// 返り値を判定する。
				// ----------------------------------------------------------------------------
				RJiVDEVInfoDetail_OUT output
						= (RJiVDEVInfoDetail_OUT)m_supAgnt.getDataInf(input, false);
				// A null reply leaves no data object to read, so it is logged and turned into an
				// SJmoException instead of being returned.
				if(null == output){
					m_strLog = "[SJmoVdevDetailUpdate]getRmi:getDataInf return is null";
					putLog(m_strLog);
					throw throwExp("SJmoVdevDetailUpdate","getRmiData");
		    	}
				// The payload, not the reply wrapper, is returned, and setModelData later checks
				// its type.
				objRet = output.getDataObject();
			}else{
				// An empty typed array is returned rather than null, so setModelData's type check
				// passes and the data manager is called with zero records instead of reaching the
				// null error branch.
				objRet = new RJiVDEVInfoDetail[0];
			}
			return objRet;
		}catch( SJmoException moExp ){
			throw moExp;
		}
    }

	/**
	 *  VdevInfoDetailの情報を更新する。<BR>
	 * 
	 */
	protected boolean setModelData(
			 SJmoModelDataMgr dataMgr
			,Object objRmi )
							throws SJmoException{
		boolean bRet = true;
		RJiVDEVInfoDetail[] vdevDetail = null;
		RJiPGIndex[] diffPg = null;
		
    	// ----------------------------------------------------------------------------
    	// 　VDEVIndexの補集合の一覧からインデックスを生成する。
    	// ----------------------------------------------------------------------------
		diffPg = getDiffPGIndex();

    	// ----------------------------------------------------------------------------
    	// 　RMIから帰ってきたObjectをRJiVDEVInfoDetail[]にキャストして
    	//   SJmoModelDataMgrのデータを更新する。
    	// ----------------------------------------------------------------------------
		if (null != objRmi){
    		if (objRmi instanceof  RJiVDEVInfoDetail[]){
    			vdevDetail = (RJiVDEVInfoDetail[])objRmi;
    	    	try{
    	    		// Both arrays are passed as Robj_interface_RJiPGIndex[]; the cast changes only
    	    		// the static type of the same arrays. The boolean from setRenewPgInfoData
    	    		// becomes this method's result.
    	    		bRet = dataMgr.setRenewPgInfoData(
    	    				  (Robj_interface_RJiPGIndex[])vdevDetail
							, (Robj_interface_RJiPGIndex[])diffPg 
							, m_bAll);
    	    	}catch( SJmoException moExp ){
    	    		throw moExp;
    	    	}
    		}else{
    			// throwコードを記述
    			m_strLog = "[SJmoVdevDetailUpdate]setModelData:objRmi not cast RJiVDEVInfoDetail[]";
    			putLog(m_strLog);
    			throw throwExp("SJmoVdevDetailUpdate","setModelData");
    		}
    	}else{
			// throwコードを記述
    		m_strLog = "[SJmoVdevDetailUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoVdevDetailUpdate","setModelData");
    	}
    	
		return bRet;
	}
}
