/*
 * Builds RJiVDEVIndex values from the physical PG list held by SJmoDataUpdateByPG, one per
 * selected PG. In full update every PG in alEqPG is used. Otherwise only PGs found in the PG or
 * virtual PG difference lists are used, with the same requirement as getEqPGIndex that those lists
 * be sorted for binarySearch.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;

/**************************************************************************
 * 機能概要	：SJmoDataUpdateByVDEVは、物理デバイスまでの情報のみ取得する
 * 　　　　　　　ためのクラス
 * 機能説明	：なし
 * 注意事項	：なし
 * 備考		：物理デバイスまでの情報のみ取得する実装を持つ
 **************************************************************************/
public abstract class SJmoDataUpdateByVDEV extends SJmoDataUpdateByPG {
	
	/***************************************************************************
	 * 関数名       ：getEqVDEVIndex
	 * 機能概要     ：振分したPGIndexより差分のVDEVを返します。
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @return      ：RJiVDEVIndex[]
	 * @see
	 **************************************************************************/
	protected RJiVDEVIndex[] getEqVDEVIndex(){
		
		RJiVDEVIndex[] vdevRet = null;
		
		ArrayList alvdev = new ArrayList();
		
		int iLpCnt = 0;
		
		/** 一括更新の場合 **/
		if(true == m_bAll){
			
			/** alEqPGをループ **/
			for(iLpCnt = 0; iLpCnt < alEqPG.size(); iLpCnt++){
				
				RJiVDEVIndex vdev = new RJiVDEVIndex();
				vdev.setIFB4(((RJiPGIndex)alEqPG.get(iLpCnt)).getIFB4());
				vdev.setIPG(((RJiPGIndex)alEqPG.get(iLpCnt)).getIPG());
				// Each index copies the PG's FB4 and PG numbers and fixes the VDEV number at 1, so
				// each selected PG yields exactly one entry.
				vdev.setIVDEV(1);
				alvdev.add(vdev);
			}
		}else{
			
			/** 差分更新の場合 **/
			for(iLpCnt = 0; iLpCnt < alEqPG.size(); iLpCnt++){
				
				/** 物理PGがPG差分または仮想PG差分に存在する場合 **/
				if((0 <= Collections.binarySearch(alDiffPG, alEqPG.get(iLpCnt)))
				|| 0 <= Collections.binarySearch(alDiffVirtualPG, alEqPG.get(iLpCnt))){
					
					RJiVDEVIndex vdev = new RJiVDEVIndex();
					vdev.setIFB4(((RJiPGIndex)alEqPG.get(iLpCnt)).getIFB4());
					vdev.setIPG(((RJiPGIndex)alEqPG.get(iLpCnt)).getIPG());
					vdev.setIVDEV(1);
					alvdev.add(vdev);
				}
			}
		}
		
		
		/** 変換処理 **/
		vdevRet = new RJiVDEVIndex[alvdev.size()];
		
		// The result follows alEqPG order and is a zero-length array when no PG is selected.
		for(iLpCnt = 0; iLpCnt < alvdev.size(); iLpCnt++){
			
			vdevRet[iLpCnt] = (RJiVDEVIndex)alvdev.get(iLpCnt);
		}
		return vdevRet;
	}
}
