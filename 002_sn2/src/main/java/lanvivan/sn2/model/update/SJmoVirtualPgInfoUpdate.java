/*
 * Retrieves virtual PG information from the remote agent and hands it to the data manager. Unlike
 * the VDEV-based updates, the request carries no index list, and the whole reply object is kept.
 * setModelData expects exactly that object, an EXDgetVirtualPgInfo_OUT, and passes it to
 * setRenewExDVirtualPgInfo. A null or wrongly typed object is logged via m_strLog and rejected
 * with an SJmoException.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_IN;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoVirtualPgInfoUpdate extends SJmoDataUpdate{

	/** 構築子
	 * 
	 */
	public SJmoVirtualPgInfoUpdate() {
		super();
	}

	/**
	 *  仮想PG情報を取得する。<BR>
	 * 
	 */
	protected Object getRmiData() throws SJmoException {
		Object objRet= null;
    	
		// The request is built with no arguments, so each call asks for the full virtual PG
		// information.
		EXDgetVirtualPgInfo_IN input
		 = new EXDgetVirtualPgInfo_IN();
		
		EXDgetVirtualPgInfo_OUT output;
		try{
			output
			= (EXDgetVirtualPgInfo_OUT)m_supAgnt.getDataInf(input, false);
		
			// A null reply is logged and thrown so that objRet is only ever set to a non-null
			// reply.
			if(null == output){
			m_strLog = "[SJmoVirtualPgInfoUpdate]getRmi:getDataInf return is null";
			putLog(m_strLog);
			throw throwExp("SJmoVirtualPgInfoUpdate","getRmiData");
		    }
		}catch( SJmoException moExp ){
			throw moExp;
		}
		// The reply itself is returned rather than a data object extracted from it, which is the
		// type setModelData checks for.
		objRet = output;
	
		return objRet;
    }

	/**
	 *  仮想PG情報を更新する。<BR>
	 * 
	 */
	protected boolean setModelData(
			 SJmoModelDataMgr dataMgr
			,Object objRmi )
							throws SJmoException{
		boolean bRet = true;
		EXDgetVirtualPgInfo_OUT exdPgInfo = null;

    	// ----------------------------------------------------------------------------
    	// 　RMIから帰ってきたObjectをEXDgetVirtualPgInfo_OUTi にキャストして
    	//   SJmoModelDataMgrのデータを更新する。
    	// ----------------------------------------------------------------------------
		if (null != objRmi){
    		if (objRmi instanceof EXDgetVirtualPgInfo_OUT){
    			exdPgInfo = (EXDgetVirtualPgInfo_OUT)objRmi;
    	    	try{
    	    		dataMgr.setRenewExDVirtualPgInfo(exdPgInfo);
    	    	}catch( SJmoException moExp ){
    	    		throw moExp;
    	    	}
    		}else{
    			// throwコードを記述
    			m_strLog = "[SJmoVirtualPgInfoUpdate]setModelData:objRmi not cast EXDgetVirtualPgInfo_OUT";
    			putLog(m_strLog);
    			throw throwExp("SJmoVirtualPgInfoUpdate","setModelData");
    		}
    	}else{
			// throwコードを記述
    		m_strLog = "[SJmoVirtualPgInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoVirtualPgInfoUpdate","setModelData");
    	}
    	
		// bRet is never changed after initialisation, so the method returns true whenever
		// setRenewExDVirtualPgInfo completes without throwing.
		return bRet;
	}
}
