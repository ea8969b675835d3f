/*
 * Reads DV information for the VDEVs listed by getEqVDEVIndex from the remote agent and stores it
 * in the model. getRmiData sends a CVSgetDVInfo_IN request through m_supAgnt and returns the
 * reply's data object, or an empty CVSgetDVInfo[] when there are no indexes. setModelData accepts
 * only a CVSgetDVInfo[]. It passes the array, the PG indexes from getDiffPGIndex and m_bAll to
 * setRenewPgInfoData. A null or wrongly typed object is logged via m_strLog and rejected with an
 * SJmoException.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetDVInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetDVInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoVdevDvInfoUpdate extends SJmoDataUpdateByVDEV{

	/** 構築子
	 * 
	 */
	public SJmoVdevDvInfoUpdate() {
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
			// When this list is empty the request is skipped and an empty result is returned
			// instead.
			eqVdevIndex = getEqVDEVIndex();
	    	// 比較結果のVdevIndexの一覧から情報を取得する。
			if ( 0 < eqVdevIndex.length){

				// ----------------------------------------------------------------------------
				// 　LanviVanUX#2に渡す構造嬰のオブジェクトの生成とデータのセット
				// ----------------------------------------------------------------------------
				CVSgetDVInfo_IN input
					= new CVSgetDVInfo_IN(eqVdevIndex);
		
				// ----------------------------------------------------------------------------
				// LanviVanUX#2に情報を渡して情報を取得し
				// 返り値を判定する。
				// ----------------------------------------------------------------------------
				CVSgetDVInfo_OUT output
						= (CVSgetDVInfo_OUT)m_supAgnt.getDataInf(input, false);
				// A missing reply is logged and thrown as an SJmoException so that no null is
				// handed on to setModelData.
				if(null == output){
					m_strLog = "[SJmoVdevDvInfoUpdate]getRmi:getDataInf return is null";
					putLog(m_strLog);
					throw throwExp("SJmoVdevDvInfoUpdate","getRmiData");
		    	}
				objRet = output.getDataObject();
			}else{
				// An empty CVSgetDVInfo[] keeps the result type consistent. With it, setModelData
				// still calls the data manager, with zero entries, rather than throwing.
				objRet = new CVSgetDVInfo[0];
			}
			return objRet;
		}catch( SJmoException moExp ){
			throw moExp;
		}
    }

	/**
	 *  DVInfoの情報を更新する。<BR>
	 * 
	 */
	protected boolean setModelData(
			 SJmoModelDataMgr dataMgr
			,Object objRmi )
							throws SJmoException{
		boolean bRet = true;
		CVSgetDVInfo[] getDv = null;
		RJiPGIndex[] diffPg = null;
		
    	// ----------------------------------------------------------------------------
    	// 　VDEVIndexの補集合の一覧からインデックスを生成する。
    	// ----------------------------------------------------------------------------
		diffPg = getDiffPGIndex();

    	// ----------------------------------------------------------------------------
    	// 　RMIから帰ってきたObjectをCVSgetDVInfo[]にキャストして
    	//   SJmoModelDataMgrのデータを更新する。
    	// ----------------------------------------------------------------------------
		if (null != objRmi){
    		if (objRmi instanceof CVSgetDVInfo[]){
    			getDv = (CVSgetDVInfo[])objRmi;
    	    	try{
    	    		// The DV entries and the PG index list are both passed as
    	    		// Robj_interface_RJiPGIndex[] without copying. The result of
    	    		// setRenewPgInfoData is returned as is.
    	    		bRet = dataMgr.setRenewPgInfoData(
    	    				  (Robj_interface_RJiPGIndex[])getDv
							, (Robj_interface_RJiPGIndex[])diffPg
							, m_bAll);
    	    	}catch( SJmoException moExp ){
    	    		throw moExp;
    	    	}
    		}else{
    			// throwコードを記述
    			m_strLog = "[SJmoVdevDvInfoUpdate]setModelData:objRmi not cast CVSgetDVInfo[]";
    			putLog(m_strLog);
    			throw throwExp("SJmoVdevDvInfoUpdate","setModelData");
    		}
    	}else{
			// throwコードを記述
    		m_strLog = "[SJmoVdevDvInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoVdevDvInfoUpdate","setModelData");
    	}
    	
		return bRet;
	}
}
