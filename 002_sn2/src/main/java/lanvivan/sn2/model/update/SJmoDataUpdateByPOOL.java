/*
 * Converts pool bitsets into POOLIndex arrays for remote calls, and picks HDT-style pools out of
 * the model data. Callers set the matching and differing pool bitsets through setEqPool and
 * setDiffPool. getEqPoolIndex returns pools set in both bitsets, and getDiffPoolIndex returns
 * those set in the differing bitset; each scans ids from 0 up to SJmoDataMacro_IF.MAX_POOL_LDKC.
 * getEqHDTPool instead reads pool detail and summary objects from SJmoModelDataMgr and filters
 * pools by status, kind and tier control.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**************************************************************************
 * 機能概要     ：差分でPOOLIndexを取得するSJmoDataUpdateのサブクラス
 * 機能説明     ：SJmoDataUpdateByPOOLは、差分で取得したPoolIndexを保持し
 *                告示を使用してリモートメソッドよりデータを取得するSJmoDataUpdate
 *                のサブクラスです。
 * 注意事項     ：なし
 * 備考         ：なし
 **************************************************************************/
public abstract class SJmoDataUpdateByPOOL extends SJmoDataUpdate{

	/** 差分POOL番号 **/
	protected POOLIndex[] m_PoolIndex;
	
	/** 差分POOL情報 **/
	protected BitSet m_bsPool = new BitSet(SJmoDataMacro_IF.MAX_POOL_LDKC);
	
	/** 一致したPoolIndex **/
	protected POOLIndex[] m_EqPoolIndex;
	
	/** 一致POOL情報 **/
	protected BitSet m_bsEqPool = new BitSet(SJmoDataMacro_IF.MAX_POOL_LDKC);
	
	/** 不一致POOL情報 **/
	protected BitSet m_bsDiffPool = new BitSet(SJmoDataMacro_IF.MAX_POOL_LDKC);
	
	/***************************************************************************
	 * 関数名       ：getEqPoolIndex
	 * 機能概要     ：一致したPOOLIndexを返します
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @return      ：POOLIndex[]
	 * @see
	 **************************************************************************/
	protected POOLIndex[] getEqPoolIndex(){
		
		POOLIndex[] poolRet = null;
		
		ArrayList alPool = new ArrayList();
		
		int iLpCnt = 0;
		
		// Ids are scanned in ascending order, so the result is sorted by pool id; bits at or above
		// MAX_POOL_LDKC are not looked at.
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++){
			
			if(m_bsEqPool.get(iLpCnt)){
				
				// A pool is kept only when it is set in both bitsets; for example, eq {1,4} and
				// diff {4,5} give just pool 4.
				if(true == m_bsDiffPool.get(iLpCnt)){
					POOLIndex pool = new POOLIndex();
					// The loop index is narrowed to short, which requires MAX_POOL_LDKC to fit in
					// a short.
					pool.setSPoolId((short)iLpCnt);
					alPool.add(pool);
				}
			}
		}
		
		// When nothing matches, the result is a zero-length array, never null.
		poolRet = new POOLIndex[alPool.size()];
		
		for(iLpCnt = 0; iLpCnt < alPool.size(); iLpCnt++){
			
			poolRet[iLpCnt] = (POOLIndex)alPool.get(iLpCnt);
		}
		return poolRet;
	}
	
	/***************************************************************************
	 * 関数名       ：getDiffPoolIndex
	 * 機能概要     ：不一致POOLIndexを返します
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @return      ：POOLIndex[]
	 * @see
	 **************************************************************************/
	protected POOLIndex[] getDiffPoolIndex(){
		
		POOLIndex[] poolRet = null;
		
		ArrayList alPool = new ArrayList();
		
		int iLpCnt = 0;
		
		for(iLpCnt = 0; iLpCnt < SJmoDataMacro_IF.MAX_POOL_LDKC; iLpCnt++){
			
			// Unlike getEqPoolIndex, the matching bitset is ignored here: every set bit in the
			// differing bitset becomes a POOLIndex.
			if(m_bsDiffPool.get(iLpCnt)){

				POOLIndex pool = new POOLIndex();
				pool.setSPoolId((short)iLpCnt);
				alPool.add(pool);
			}
		}
		poolRet = new POOLIndex[alPool.size()];
		
		for(iLpCnt = 0; iLpCnt < alPool.size(); iLpCnt++){
			
			poolRet[iLpCnt] = (POOLIndex)alPool.get(iLpCnt);
		}
		return poolRet;
	}
	
	/***************************************************************************
	 * 関数名         ：setEqPool
	 * 機能概要       ：渡されたBitSetを一致POOL情報にセットします。
	 * 注意事項       ：なし
	 * 備考           ：None
	 * @param          ：一致POOL情報
	 * @see
	 **************************************************************************/
	public void setEqPool(BitSet eqPool){
		
		// The caller's BitSet is stored by reference, so changes the caller makes later are seen
		// by the index getters.
		m_bsEqPool = eqPool;
	}
	
	/***************************************************************************
	 * 関数名         ：setDiffPool
	 * 機能概要       ：渡されたBitSetを不一致POOL情報にセットします。
	 * 注意事項       ：なし
	 * 備考           ：None
	 * @param          ：不一致POOL情報
	 * @see
	 **************************************************************************/
	public void setDiffPool(BitSet diffPool){
		
		// Same reference handling as setEqPool.
		m_bsDiffPool = diffPool;
	}
	
	/***************************************************************************
	 * 関数名       ：getEqHDTPool
	 * 機能概要     ：PoolList内での対象HDTプールを検索する
	 *                SJmoModelDataMgrから必要なオブジェクトを取得します
	 * 注意事項     ：なし
	 * 備考         ：なし
	 * @return      ：POOLIndex[]
	 * @see
	 **************************************************************************/
	protected POOLIndex[] getEqHDTPool(SJmoModelDataMgr dataMgr) throws SJmoException{
		
		POOLIndex[] poolRet = null;
		SJmoDataIndex_IF[] poolDetailList = null;
		SJmoPoolDetail poolDetail = null;
		SJmoPoolSummary poolSummary = null;
		
		ArrayList alPool = new ArrayList();
		
		int iLpCnt = 0;

		try{
			/** SJmoModelDataMgrから必要なオブジェクトの取得 **/
			poolDetailList = (SJmoDataIndex_IF[])dataMgr.getDataObj(SJmoGetPoolDetail.class.getName());
			poolSummary = (SJmoPoolSummary)dataMgr.getDataObj(SJmoGetPoolSummary.class.getName());

			/** チェック **/
			if(null == poolDetailList || null == poolSummary){
				
				m_strLog = "[SJmoDataUpdateByPOOL]getEqHDTPool:SJmoPoolDetail or SJmoPoolSummary is null";
				putLog(m_strLog);
				// A missing detail list or summary is logged and turned into an SJmoException, so
				// no partial result is returned.
				throw throwExp("SJmoDataUpdateByPOOL", "getEqHDTPool");
				
			}else{

				/** 変数の初期化 **/
				poolDetail = null;
				
				/** POOL一覧を回す **/
				for(iLpCnt = 0; iLpCnt < poolDetailList.length; iLpCnt++){
					
					poolDetail = null;
					
					// Null entries in the detail array are skipped.
					if(null != poolDetailList[iLpCnt]){
						
						// The cast expects every non-null entry to be an SJmoPoolDetail.
						poolDetail = (SJmoPoolDetail)poolDetailList[iLpCnt];
						
						
						/** POOL状態を取得 **/
						long lPoolStatus = poolDetail.getPoolStatus();
						
						/** 論理積演算を行う。 **/
						long lPoolStatusValue = lPoolStatus & 0xFFFF;
						
						/** POOL状態が4097、4096以外の場合 **/
						if(!(4097L == lPoolStatusValue) &&
						   !(4096L == lPoolStatusValue)){
							
							// Reached only when the status masked to its low 16 bits is neither
							// 4096 nor 4097; for example, a status of 0x11001 masks to 0x1001 =
							// 4097 and stops before this point.
							byte byPoolKind = poolDetail.getPoolKind();
							/** PoolKindが2または3の場合 **/
							if(2 == (int)byPoolKind ||
							   3 == (int)byPoolKind){
								
								/** HDT Pool判定 **/
								int iTierControlInfo = poolDetail.getITierControlInfo();
								
								// A pool passes when bit 0x80 of its tier control info is set, or
								// when the summary's chkBPoolControl accepts 1073741824
								// (0x40000000). That second test takes no pool-specific input, so
								// whenever it holds, every kind 2 or 3 pool with an accepted
								// status is kept.
								if((iTierControlInfo & 0x80) == 0x80 ||
								   poolSummary.chkBPoolControl(1073741824)){
									
									/** PoolIndexを生成 **/
									POOLIndex poolIndex = new POOLIndex();
									// The pool id is narrowed to short, the same width used by the
									// bitset-based getters.
									poolIndex.setSPoolId((short)poolDetail.getPoolId());
									alPool.add(poolIndex);
								}
							}
						}
					}
				}
			}

			/** 変換処理 **/
			poolRet = new POOLIndex[alPool.size()];
					
			for(iLpCnt = 0; iLpCnt < alPool.size(); iLpCnt++){
				
				poolRet[iLpCnt] = (POOLIndex)alPool.get(iLpCnt);
			}
			
			
			
		}catch(SJmoException moExp){
			// SJmoException is rethrown unchanged; other exception types are not caught here.
			throw moExp;
		}
		// The result follows the order of the detail array, not pool id order.
		return poolRet;
	}
}
