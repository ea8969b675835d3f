/*
 * Collects every LDEV detail entry whose volume type equals VOLKIND_AOU, sends their indexes in
 * one tier-used-page request and returns the response's data object. setModelData accepts only a
 * POOLgetAOUVolTierUsedPage array and passes it straight to the data manager.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolTierUsedPage;
import lanvivan.serverux.dataimpl.POOLgetAOUVolTierUsedPage_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolTierUsedPage_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoHDPTierUsedUpdate extends SJmoDataUpdate {
	
	/** AOUのVolumetypeの定義 **/
	private static final byte VOLKIND_AOU = 3;

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		
		ArrayList alLdevIn = new ArrayList();
		
		RJiLDEVIndex ldev;
		RJiLDEVIndex[]	ldevin = new RJiLDEVIndex[0];
		
		try{
			
		SJmoDataIndex_IF[] objHdpVol = (SJmoDataIndex_IF[])
							m_DataMgr.getDataObj(SJmoGetLdevDetail.class.getName());

		// Scans the whole table up to MAX_EQIP_LDEV_LDKC, not just changed CUs; null slots are
		// skipped.
		for(int iCnt = 0; iCnt < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC ; iCnt++) {
			if(null != objHdpVol[iCnt])
			{
				SJmoLdevDetail hdp = (SJmoLdevDetail)objHdpVol[iCnt];
				if(VOLKIND_AOU == hdp.getByVolumeType()) {
			
					ldev =  new RJiLDEVIndex();
					ldev.setLDEVIndex(hdp.getSLdkc(),hdp.getSCu(),hdp.getSLdev());
					alLdevIn.add(ldev);
				}
			}
		}
		int iCnt;

		// Copies the matches into a typed array. With no matches a zero-length array is still
		// sent, because there is no early return.
		ldevin = new RJiLDEVIndex[alLdevIn.size()];
		for (iCnt = 0; iCnt < alLdevIn.size(); iCnt++) {
			ldevin[iCnt] = (RJiLDEVIndex)alLdevIn.get(iCnt); 
		}
		
		POOLgetAOUVolTierUsedPage_IN input = new POOLgetAOUVolTierUsedPage_IN();
		input.setLdevInfo((Robj_interface_RJiLDEVIndex[])ldevin);
		POOLgetAOUVolTierUsedPage_OUT output = (POOLgetAOUVolTierUsedPage_OUT)m_supAgnt.getDataInf(input, false);
		if(null == output){
			m_strLog= "[SJmoHDPTierUsedUpdate]getRmi:getDataInf return is null";
			putLog(m_strLog);
			throw throwExp("SJmoHDPTierUsedUpdate","getRmiData");
		}
		Object objRet = output.getDataObject();
		return objRet;
		}catch(Exception e){
			m_strLog= "[SJmoHDPTierUsedUpdate]internal error";
            putLog(m_strLog);
            throw throwExp("SJmoHDPTierUsedUpdate","getRmiData");
		}
	}

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData()
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet=true;
		POOLgetAOUVolTierUsedPage[] hdpUsed = null;
		
		if(null == objRmi) {
			/** エラーチェック **/
			m_strLog= "objRmi is null";
			SJmoUtility.putLogDetail("SJmoHDPTierUsedUpdate", "setModelData", m_strLog);
			throw throwExp("SJmoHDPTierUsedUpdate", "setModelData");
		}

		// The array is handed on as is; any other type is logged and rejected.
		if(objRmi instanceof POOLgetAOUVolTierUsedPage[]) {
			/** キャスト **/
			hdpUsed = (POOLgetAOUVolTierUsedPage[])objRmi;
			dataMgr.setRenewHDPVolTierUsedPage(hdpUsed);
			return bRet;
		} else {
			/** 例外発行 **/
			m_strLog= "objRmi not cast POOLgetAOUVolTierUsedPage";
			SJmoUtility.putLogDetail("SJmoHDPTierUsedUpdate", "setModelData", m_strLog);
			throw throwExp("SJmoHDPTierUsedUpdate", "setModelData");
		}
	}
	
}
