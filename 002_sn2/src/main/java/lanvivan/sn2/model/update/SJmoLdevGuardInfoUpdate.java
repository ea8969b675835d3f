/*
 * Fetches guard retention information and LDEV guard information for LDKC 0 in two remote requests
 * that share one CU bitmap, then hands both arrays to the model data manager. Each constructor
 * fills a 256-bit member bitmap of eight 32-bit words, with CU 0 at the top bit of word 0.
 * setBsEqCU must supply the EQ CU set before getRmiData runs, because getCUBitmap reads it without
 * a null check. The requests carry the intersection of the two CU sets, while setModelData passes
 * the member bitmap itself to the manager.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_IN;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_OUT;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention_IN;
import lanvivan.serverux.dataimpl.ODGDgetGuardRetention_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * LDEVガード情報の取得を行うクラス。
 * SJmoDataUpdateを継承する。
 * 
 */
public class SJmoLdevGuardInfoUpdate extends SJmoDataUpdate {
	/**
	 * LDKC sent in both requests; it stays 0 in every shown path.
	 */
	private byte m_LDKC_In = 0;
	/**
	 * One bit per CU: CU n lives in word n/32 under the mask 0x80000000 >>> (n % 32).
	 */
	private int[] m_iCU_Bitmap = new int[8];
	private BitSet m_bsEqCU = null;

	public SJmoLdevGuardInfoUpdate(){
		//LDKC=00
		int iLpCnt = 0;
		//CU=FF(=255)以外を立てる
		for (iLpCnt = 0; iLpCnt < m_iCU_Bitmap.length; iLpCnt++){
			if (iLpCnt == m_iCU_Bitmap.length -1){
				// The last word covers CU 224 to 255; clearing its lowest bit drops only CU 255
				// and keeps CU 224 to 254.
				m_iCU_Bitmap[iLpCnt] = 0xfffffffe;
			} else {
				m_iCU_Bitmap[iLpCnt] = 0xffffffff;
			}
		}
	}

	/**
	 * Sets member bits only for CUs flagged in bsDiffCU below CUMAX_LDKC. bsDiffCU must not be
	 * null, and every CU it sets must keep n/32 below 8.
	 */
	public SJmoLdevGuardInfoUpdate(BitSet bsDiffCU){
		int[] iBitMap = new int[8];

		int CU_BIT = 0x80000000;	//CU記述位置のビット
		int iBit = 0;
		int iLpCnt = 0;
		short sCU = 0;

		//LDKC=00
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++){
			if(true == bsDiffCU.get(iLpCnt)){
				sCU = (short)iLpCnt;
				// Example: CU 40 gives word 40/32 = 1 and mask 0x80000000 >>> 8 = 0x00800000.
				iBit = CU_BIT >>> (sCU % 32);
				m_iCU_Bitmap[(sCU/32)] |= iBit;
			}
		}
	}

	@Override
	protected Object getRmiData() throws SJmoException{
		Object	objRet = null;
		int[] eqCUBitmap = null;

		try{
			//EQ用のCUを求める
			eqCUBitmap = getCUBitmap();

			//ガード保持情報取得クラス設定-----------------------------------------
			ODGDgetGuardRetention_IN ldevGuardInput = new ODGDgetGuardRetention_IN();
			ldevGuardInput.setParameter(m_LDKC_In, eqCUBitmap);
			ODGDgetGuardRetention_OUT ldevGuardOutput =
					(ODGDgetGuardRetention_OUT)m_supAgnt.getDataInf(ldevGuardInput,false);

			//LDEVガード情報取得クラス設定-----------------------------------------
			DGDgetLdevGuard_IN ldevGuardMFInput = new DGDgetLdevGuard_IN();
			ldevGuardMFInput.setParameter(m_LDKC_In, eqCUBitmap);
			DGDgetLdevGuard_OUT ldevGuardMFOutput =
					(DGDgetLdevGuard_OUT)m_supAgnt.getDataInf(ldevGuardMFInput,false);

			// Both results are required; if either is null the call logs and throws, so no partial
			// list is returned.
			if((null == ldevGuardOutput)||(null == ldevGuardMFOutput)){
				//getDataInf()の戻りがnullの場合エラー終了する。
				m_strLog = "[SJmoLdevGuardInfoUpdate]getRmi:getDataInf return is null";
				putLog(m_strLog);
				throw throwExp("SJmoLdevGuardInfoUpdate",
						"getRmiData");
			}

			// The order (retention first, guard second) is not relied on by setModelData, which
			// picks each entry by its array type.
			ArrayList<Object> retList = new ArrayList<Object>();
			//ガード保持情報の配列を詰める
			retList.add(ldevGuardOutput.getGuardRetention());
			//LDEVガード情報の配列を詰める
			retList.add(ldevGuardMFOutput.getLdevGuard());

			objRet = (Object)retList;

			return objRet;
		}catch(SJdsSupplierException suExp){
			throw suExp;
		}
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi)
				throws SJmoException{
		boolean bRet = true;
		ODGDgetGuardRetention[] guard = null;
		DGD_ODGDgetLdevGuard[] guardMF = null;

		if(null != objRmi){
			if(objRmi instanceof ArrayList<?>){
				//初期値か更新情報があれば更新を行う
				ArrayList<?> rmiDataList = (ArrayList<?>)objRmi;
				for(Object listObj:rmiDataList){
					// An entry of neither type is ignored, and a type that is absent leaves its
					// variable null when passed to the manager.
					if(listObj instanceof ODGDgetGuardRetention[]){
						guard = (ODGDgetGuardRetention[])listObj;
					}else if(listObj instanceof DGD_ODGDgetLdevGuard[]){
						guardMF = (DGD_ODGDgetLdevGuard[])listObj;
					}
				}
				try{
					// The manager receives the member bitmap, not the intersection sent in the
					// requests, and its result becomes this method's result.
					bRet = dataMgr.setRenewLdevGuardInfoData((DGD_ODGDgetLdevGuard[])(Object)guard, guardMF, m_iCU_Bitmap);
				}catch(SJmoException moExp){
					//SJmoModelDataMgrはエラー処理済み。
					throw moExp;
				}
			} else{
				//Objectのキャストに失敗した場合エラー終了する。
				m_strLog = "[SJmoLdevGuardInfoUpdate]setModelData:objRmi not cast ODGDgetGuardRetention";
				putLog(m_strLog);
				throw throwExp("SJmoLdevGuardInfoUpdate",
						"setModelData");
			}
		} else{
			//objRmiがnullの場合エラー終了する。
			m_strLog = "[SJmoLdevGuardInfoUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoLdevGuardInfoUpdate",
					"setModelData");
		}

		return bRet;
	}

	//EQ用のCUをもとに、メンバ変数のbitmapと結合したCUのbitmapを返す。
	private int[] getCUBitmap() throws SJmoException{
		// Example: with the default constructor and CUs 5 and 255 set in m_bsEqCU, word 0 becomes
		// 0x04000000, and word 7 becomes 0 after the AND because CU 255 is cleared in the member
		// bitmap.
		int[] iBitMap = new int[8];
		int CU_BIT = 0x80000000;	//CU記述位置のビット
		int iBit = 0;
		int iLpCnt = 0;
		//LDEVのCUインデックス配列
		RJiCUIndex[] eqCuIndex = null;
		short sCU = 0;

		//LDKC=00
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.CUMAX_LDKC; iLpCnt++){
			if(true == m_bsEqCU.get(iLpCnt)){
				sCU = (short)iLpCnt;
				iBit = CU_BIT >>> (sCU % 32);
				iBitMap[(sCU/32)] |= iBit;
			}
		}

		//メンバ変数のBitmap情報とAND結合
		for(iLpCnt = 0; iLpCnt < iBitMap.length; iLpCnt++){
			iBitMap[iLpCnt] = iBitMap[iLpCnt] & m_iCU_Bitmap[iLpCnt];
		}

		return iBitMap;
	}

	/**
	 * Stores the reference as given; it must be called before getRmiData.
	 */
	public void setBsEqCU(BitSet eqCU){
		m_bsEqCU = eqCU;
	}
}
