/*
 * Holds the physical PG list and the PG and virtual PG difference lists for a data update, and
 * turns them into RJiPGIndex arrays for remote calls. Callers fill the three lists through the
 * setters and may switch to full update with setAllFlg. getEqPGIndex and getDiffPGIndex then read
 * those lists together with the m_bAll flag. getPGKey builds a string key from an FB4 number and a
 * PG number, and setParamDevice marks device kinds on a request object from the FB4 value alone.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**************************************************************************
 * 機能概要     ：差分でPGIndexを取得するSJmoDataUpdateのサブクラス
 * 機能説明     ：SJmoDataUpdateByPGは、差分で取得したPGIndexを保持し
 *                告示を使用してリモートメソッドよりデータを取得するSJmoDataUpdate
 *                のサブクラスです。
 * 注意事項     ：なし
 * 備考         ：なし
 **************************************************************************/
public abstract class SJmoDataUpdateByPG extends SJmoDataUpdate{

	/**
	 * PG array passed in through setParamPGIndex; the reference is kept as given.
	 */
	RJiPGIndex[] m_ParamPGIndex;
	
	/**一括更新を行うかのフラグ**/
	boolean m_bAll = false;
	
	/**物理PGIndexを格納するリスト**/
	protected ArrayList alEqPG = new ArrayList();
	
	/**PG差分です**/
	protected ArrayList alDiffPG = new ArrayList();
	
	/***************************************************************************
	 * 関数名         ：getEqPGIndex
	 * 機能概要       ：物理PGListを返す。
	 * 注意事項       ：なし
	 * 備考           ：None.
	 * @return     　　：RJiPGIndex[]
	 * @see
	 **************************************************************************/
	protected RJiPGIndex[] getEqPGIndex(){

		RJiPGIndex[] pgRet = null;
		
		ArrayList alPg = new ArrayList();
		
		int iLpCnt = 0;
		
		/** 一括更新の場合 **/
		if(true == m_bAll){
			// In full update every physical PG is returned, and the list object itself is reused
			// rather than copied; only its elements are read afterwards.
			alPg = alEqPG;
		}else{
			
			/** 差分更新の場合 **/
			for(iLpCnt = 0; iLpCnt < alEqPG.size(); iLpCnt++){
				
				/** 物理PGがPG差分または仮想PG差分に存在する場合 **/
				if((0 <= Collections.binarySearch(alDiffPG, alEqPG.get(iLpCnt)))
						|| 0 <= Collections.binarySearch(alDiffVirtualPG,  alEqPG.get(iLpCnt))){
					
					// Collections.binarySearch only finds an element reliably when alDiffPG and
					// alDiffVirtualPG are sorted by the elements' natural order, so the setters
					// must be given sorted lists of comparable RJiPGIndex objects. A PG found in
					// either list is kept, in alEqPG order.
					alPg.add(alEqPG.get(iLpCnt));
				}
			}
		}
		
		// The result keeps list order, and an empty alEqPG gives a zero-length array, not null.
		pgRet = new RJiPGIndex[alPg.size()];
		
		for(iLpCnt = 0; iLpCnt < alPg.size(); iLpCnt++){
			pgRet[iLpCnt] = (RJiPGIndex)alPg.get(iLpCnt);
		}
		return pgRet;
	}
	
	/** 仮想PG差分です**/
	protected ArrayList alDiffVirtualPG = new ArrayList();
	
	/***************************************************************************
	 * 関数名         ：getDiffPGIndex
	 * 機能概要       ：PG差分リストから差分IndexListを返す。
	 * 注意事項       ：なし
	 * 備考           ：None.
	 * @return     　　：RJiPGIndex[]
	 * @see
	 **************************************************************************/
	protected RJiPGIndex[] getDiffPGIndex(){
		
		RJiPGIndex[] pgRet = null;
		ArrayList alPg = new ArrayList();
		int iLpCnt = 0;
		
		// In full update this method returns null instead of an array, so callers must check
		// m_bAll or null before using the result.
		if(true != m_bAll){
			/** PG差分に仮想PG差分を加える **/
			alPg = new ArrayList(alDiffPG);
			// Virtual differences are appended after the PG differences, and a PG present in both
			// lists appears twice because nothing removes duplicates.
			for (iLpCnt = 0; iLpCnt < alDiffVirtualPG.size(); iLpCnt++) {
				alPg.add(alDiffVirtualPG.get(iLpCnt));
			}  
			pgRet = new RJiPGIndex[alPg.size()];
			for (iLpCnt = 0; iLpCnt < alPg.size(); iLpCnt++) {
				pgRet[iLpCnt] = (RJiPGIndex) alPg.get(iLpCnt);
			}			
		}
		return pgRet;
	}
	
	/***************************************************************************
	 * 関数名         ：setParamPGIndex
	 * 機能概要       ：引数PG情報をメンバ変数にセットします。
	 * 注意事項       ：なし
	 * 備考           ：None.
	 * @param RJiPGIndex[] pgIndex::PG情報
	 * @see
	 **************************************************************************/
	public void setParamPGIndex(RJiPGIndex[] pgIndex){
		m_ParamPGIndex = pgIndex;
	}
	
	/**
	 * Switches both getters to full-update behaviour; it only ever sets the flag to true, and
	 * nothing in this class clears it.
	 */
	public void setAllFlg(){
		
		m_bAll = true;
	}
	
	/***************************************************************************
	 * 関数名         :getPGKey
	 * 機能概要       ：PG番号を組み合わせた文字列を返します。
	 * 注意事項       ：None.
	 * 備考           :None.
	 * @param　        int     iFB4
	 * @param　        int     iPG
	 * @return         String  strKey
	 * @see 
	 **************************************************************************/
	protected String getPGKey(int iFB4, int iPG){
		
		String strKey = "";
		
		// Each number is converted by SJmoUtility.itoa with a width argument of 5, and the key is
		// the FB4 text followed by the PG text.
		String strFB4 = SJmoUtility.itoa(iFB4, 5);
		String strPG = SJmoUtility.itoa(iPG, 5);
		
		strKey = strFB4 + strPG;
		return strKey;
	}
	
	/** iFB4の範囲に応じてデバイス種別フラグを立てる **/
	protected void setParamDevice(int iFB4, RJSetGettingParamDeviceEx paramDevice) {
		// Each range is tested on its own, and flags are only ever set to true here, so a value
		// inside more than one range sets more than one flag. For example, iFB4 = 16500 fails the
		// external check (upper bound 16484) and passes the AOU check (16485 to 16516).
		if (1 <= iFB4 && SJmoDataMacro_IF.PGKIND_INTERNAL_MAX >= iFB4){
			paramDevice.setBInternalDevice(true);
		}
		if (101 <= iFB4 && 16484 >= iFB4){
			paramDevice.setBExternalDevice(true);
		}
		if (65 <= iFB4 && 96 >= iFB4){
			paramDevice.setBQSVvolDevice(true);
		}
		if (16485 <= iFB4 && 16516 >= iFB4){
			paramDevice.setBAOUVvolDevice(true);
		}
		if (16641 <= iFB4 && 17152 >= iFB4){
			paramDevice.setBExternalMFDevice(true);
		}
	}
	
	/**
	 * @param alEqPG 設定する alEqPG
	 */
	public void setAlEqPG(ArrayList alEqPG) {
		// The setters keep the caller's list reference, so later changes the caller makes to the
		// list are seen by the getters.
		this.alEqPG = alEqPG;
	}

	/**
	 * @param alDiffPG 設定する alDiffPG
	 */
	public void setAlDiffPG(ArrayList alDiffPG) {
		this.alDiffPG = alDiffPG;
	}
	/**
	 * @param alDiffVirtualPG 設定する alDiffVirtualPG
	 */
	public void setAlDiffVirtualPG(ArrayList alDiffVirtualPG) {
		this.alDiffVirtualPG = alDiffVirtualPG;
	}
}
