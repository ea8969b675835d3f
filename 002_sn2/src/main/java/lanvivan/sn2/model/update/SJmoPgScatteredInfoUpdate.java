/*
 * Loads scattered PG data from the data supplier agent and stores it in the model data manager.
 * getRmiData sends an empty DKCgetScatteredPGInfo_IN request through getDataInf and returns the
 * output's data object. setModelData accepts that object only as a DKCgetScatteredPGInfo[] and
 * passes it to setRenewPgScatteredInfoData. A missing output, a null value or a wrong type is
 * logged and thrown as the exception built by throwExp.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * ＰＧＳＣＡＴＴＥＲＥＤ更新を行うクラスです。
 */
public class SJmoPgScatteredInfoUpdate extends SJmoDataUpdate{

	/**
	 * ＰＧＳＣＡＴＴＥＲＥＤ情報を取得します。
	 * @return RMI から取得したデータリスト
	 */
	protected Object getRmiData() throws SJmoException{
		Object objRet = null;

		DKCgetScatteredPGInfo_IN input = new DKCgetScatteredPGInfo_IN();
		DKCgetScatteredPGInfo_OUT output =
			(DKCgetScatteredPGInfo_OUT)(Object)m_supAgnt.getDataInf(input,false);

		if(null != output){
			objRet = output.getDataObject();
		}else{
			m_strLog = "[SJmoPgScatteredInfoUpdate]getRmi:getDataInf return is null";
			putLog(m_strLog);
			throw throwExp("SJmoPgScatteredInfoUpdate", "getRmiData");
		}

		return objRet;
	}

	/**
	 * ＰＧＳＣＡＴＴＥＲＥＤ更新メソッド
	 *
	 * @param dataMgr 設定対象ＭＯデータマネージャ
	 * @param objRmi RMIから取得したデータ
	 * @return ローカル変数
	 * @exception SJmoException
	 */
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException{
		boolean bRet = true;

		DKCgetScatteredPGInfo[] getPgScad = null;

		if(null != objRmi){
			// Only a DKCgetScatteredPGInfo[] is stored. A null data object is caught by the outer
			// check, and any other type by the else branch.
			if(objRmi instanceof DKCgetScatteredPGInfo[]){
				getPgScad = (DKCgetScatteredPGInfo[])objRmi;
				try {
					dataMgr.setRenewPgScatteredInfoData(getPgScad);
				} catch (SJmoException moExp) {
					throw moExp;
				}
			}else{
				m_strLog = "[SJmoPgScatteredInfoUpdate]setModelData:objRmi not cast DKCgetScatteredPGInfo";
				putLog(m_strLog);
				throw throwExp("SJmoPgScatteredInfoUpdate", "setModelData");
			}
		}else{
			m_strLog = "[SJmoPgScatteredInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoPgScatteredInfoUpdate", "setModelData");
		}

		return bRet;
	}

}
