/*
 * Fetches resource names for LDEVs in the changed CUs by calling the server method getResourceName
 * with a list of numeric LDEV IDs, then stores them with the changed CU index. getRmiData sets
 * m_CUIndex, which setModelData reads, so getRmiData must run first. Failures here are raised
 * through SJmoUtility.getException with numeric codes, not through putLog and throwExp.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * LDEVニックネーム情報を表すクラスです。
 */
public class SJmoLdevNicknameUpdate extends SJmoDataUpdateByLDEV{
	/**
	 * RMIからデータを取得します。
	 * 親の抽象メソッドの実装になります。
	 * @return Object RMIの戻り値。
	 * @throws SJmoException 処理に失敗したとき。
	 */
	@Override
	protected Object getRmiData()throws SJmoException{
		Object	objRet		= null;
		//LDEVのCUインデックス配列
		RJiLDEVIndex[] eqLdevIndex	= null;

		m_CUIndex = getDiffCuIndex();
		if(null != m_CUIndex ){
			eqLdevIndex = getEqLDEVIndexByCU();
	        // Null entries and entries with a negative ID are dropped here, so the list can be
	        // empty even when getEqLDEVIndexByCU returned entries.
	        int[] eqLdevIdList = makeLdevIdList(eqLdevIndex);
	        
	        if (eqLdevIdList.length > 0) {
		        SJdsMethodInf methodInf = new SJdsMethodInf("getResourceName");
		        // The method is described by its parameter types (int, int[]) and is called with 1
		        // and the ID list.
		        methodInf.setInfo(new Class[] { int.class, int[].class }, new Object[] {1, eqLdevIdList}, 0);
		        objRet = (Object)(m_supAgnt.getServerInf(methodInf, false));
	        }
	        else {
	        	// An empty ID list skips the server call and returns an empty array.
	        	objRet = (Object)(new RJiResourceName[0]);
			}
		}else{
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevNicknameInfoUpdate", " getRmiData ");
		}

		return objRet;
	}

	/**
	 * 取得したデータをモデルに格納します。
	 * 親の抽象メソッドの実装になります。
	 * @param dataMgr データを保持するSJmoModelDataMgrオブジェクト。
	 * @param objRmi RMIの戻り値。
	 * @return boolean 処理の成否。
	 * @throws SJmoException 処理に失敗したとき。
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)throws SJmoException{
		boolean bRet = true;
		
		if(null != objRmi){
			// Any other type of result ends the call with an exception.
			if(objRmi instanceof Robj_interface_RJiResourceName[]){
				bRet = dataMgr.setRenewLdevNicknameInfoData((Robj_interface_RJiResourceName[])objRmi,
						(Robj_interface_RJiCUIndex[])(Object)m_CUIndex);
			}
			else{
				throw SJmoUtility.getException(201, 23, 107001, " SJmoLdevNIcknameInfoUpdate", "setModelData");
			}
		}
		else{
			throw SJmoUtility.getException(201, 23, 107000, " SJmoLdevNicknameUpdate", "setModelData");
		}
		
		return bRet;
	}
	
	//LDEVインデックス配列から有効なLDEV IDの配列を作成する。
	private int[] makeLdevIdList(RJiLDEVIndex[] ldIndexList) {
		// Example: for entries [valid index, null, index whose computed ID is negative], two
		// detail logs are written and a one-element array is returned; with no valid entry the
		// zero-length array is returned.
		int[] iLdevIdList = new int[0];
		ArrayList<Integer> alLdevIdBuf = new ArrayList<Integer>();
		
		for (int iLdCnt=0; iLdCnt < ldIndexList.length; iLdCnt++) {
			if (null != ldIndexList[iLdCnt]) {
				int iLdev = SJmoLdevUtility.getLdevIndex(ldIndexList[iLdCnt].getSLDKC(), ldIndexList[iLdCnt].getSCU(), ldIndexList[iLdCnt].getSLDEV());
				if (iLdev >= 0) {
					alLdevIdBuf.add(iLdev);
				}
				else {
					SJmoUtility.putLogDetail("SJmoLdevNicknameUpdate", "makeLdevIdList", "The LDEV ID is illigal. ListNumber = " + iLdCnt);
				}
			}
			else {
				SJmoUtility.putLogDetail("SJmoLdevNicknameUpdate", "makeLdevIdList", "paramList Element was null. ListNum = " + iLdCnt);
			}
		}
		
		if (alLdevIdBuf.size() > 0) {
			iLdevIdList = new int[alLdevIdBuf.size()];
			for (int iAlCnt=0; iAlCnt < alLdevIdBuf.size(); iAlCnt++) {
				iLdevIdList[iAlCnt] = alLdevIdBuf.get(iAlCnt);
			}
		}
		return iLdevIdList;
	}
}
