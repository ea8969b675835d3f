/*
 * Fetches the virtual DKC list with a parameterless request and stores it in the model. getRmiData
 * returns the whole HUVMgetVDKCs_OUT rather than its data object, and setModelData checks for that
 * same type before passing it to the data manager.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.HUVMgetVDKCs_IN;
import lanvivan.serverux.dataimpl.HUVMgetVDKCs_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoHUVMVirtualDkcUpdate extends SJmoDataUpdate{

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		HUVMgetVDKCs_IN input = new HUVMgetVDKCs_IN();
		HUVMgetVDKCs_OUT output = null;
		try {
			/** DataInfで情報を取得 **/
			output = (HUVMgetVDKCs_OUT)m_supAgnt.getDataInf(input, false);
			// A null response is logged and turned into an exception, so getRmiData never returns
			// null.
			if(null == output){
				m_strLog = "[SJmoHUVMVirtualDkcUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoHUVMVirtualDkcUpdates","getRmiData");
			}
		} catch (SJmoException moExp) {
			throw moExp;
		}
		// The output wrapper itself is returned, which is the type setModelData tests for.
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
		HUVMgetVDKCs_OUT rmiVdkcData = null;
		
		if(null == objRmi) {
			/** エラーチェック **/
			m_strLog= "[SJmoHUVMVirtualDkcUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoHUVMVirtualDkcUpdate","setModelData");
		}
		// Any other type is logged and rejected before the model is touched.
		if(objRmi instanceof HUVMgetVDKCs_OUT){
			/** キャスト **/
			rmiVdkcData = (HUVMgetVDKCs_OUT)objRmi;
		} else {
			/** 例外発行 **/
			m_strLog= "[SJmoHUVMVirtualDkcUpdate]setModelData:objRmi not cast HUVMgetVDKCs_OUT";
			putLog(m_strLog);
			throw throwExp("SJmoHUVMVirtualDkcUpdate","setModelData");
		}
		
		try {
			/** DataMgr経由での「モデル」へのデータの格納 **/
			dataMgr.setRenewHUVMVirtualDkc(rmiVdkcData);
		} catch (SJmoException moExp) {
			throw moExp;
		}
		return bRet;
	}
	
}
