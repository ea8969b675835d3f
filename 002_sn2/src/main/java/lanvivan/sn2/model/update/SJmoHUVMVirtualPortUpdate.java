/*
 * Fetches the virtual port list with a parameterless request and stores it in the model.
 * getRmiData returns the whole HUVMgetVirtualPorts_OUT rather than its data object, and
 * setModelData accepts only that type before handing it to the data manager.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.HUVMgetVirtualPorts_IN;
import lanvivan.serverux.dataimpl.HUVMgetVirtualPorts_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoHUVMVirtualPortUpdate extends SJmoDataUpdate{

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		HUVMgetVirtualPorts_IN input = new HUVMgetVirtualPorts_IN();
		HUVMgetVirtualPorts_OUT output = null;
		try {
			/** DataInfで情報を取得 **/
			output = (HUVMgetVirtualPorts_OUT)m_supAgnt.getDataInf(input, false);
			// A null response is logged and becomes an exception, so this method never returns
			// null to its caller.
			if(null == output){
				m_strLog = "[SJmoHUVMVirtualPortUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoHUVMVirtualPortUpdate","getRmiData");
			}
		} catch (SJmoException moExp) {
			throw moExp;
		}
		// Returning the wrapper, not getDataObject(), is what makes the instanceof test in
		// setModelData pass.
		objRet = (Object)output;
		return objRet;
	}

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData()
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet=true;
		HUVMgetVirtualPorts_OUT rmiPortData = null;
		
		if(null == objRmi) {
			/** エラーチェック **/
			m_strLog= "[SJmoHUVMVirtualPortUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoHUVMVirtualPortUpdate","setModelData");
		}
		// A mismatched type is logged and rejected, and the data manager is not called.
		if(objRmi instanceof HUVMgetVirtualPorts_OUT){
			/** キャスト **/
			rmiPortData = (HUVMgetVirtualPorts_OUT)objRmi;
		} else {
			/** 例外発行 **/
			m_strLog= "[SJmoHUVMVirtualPortUpdate]setModelData:objRmi not cast HUVMgetVirtualPorts_OUT";
			putLog(m_strLog);
			throw throwExp("SJmoHUVMVirtualPortUpdate","setModelData");
		}
		
		try {
			/** DataMgr経由での「モデル」へのデータの格納 **/
			dataMgr.setRenewHUVMVirtualPort(rmiPortData);
		} catch (SJmoException moExp) {
			throw moExp;
		}
		return bRet;
	}
	
}
