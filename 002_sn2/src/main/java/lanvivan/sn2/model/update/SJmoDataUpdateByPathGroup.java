/*
 * Tracks which path groups changed as a bitset and filters the model's external path group list
 * against it before remote data is fetched. setPathGroupIdBit marks a range of ids, and
 * getPathGroupIdListByBitSet turns the set bits into an id array. update first calls
 * getEqPathGroup to fill m_EqPathGroupId, then calls getRmiData and hands its result to
 * setModelData. The bitset is the shared state: the ids marked in it decide what both list
 * builders return.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**************************************************************************
 * 機能概要      ：PathGroupの差分機能を持つSJmoDataUpdateの派生クラスです
 * 機能説明      ：差分PathGroup情報を保持し、一致したPathGroupを条件に
 *                モデルデータを更新します．
 * 注意事項      ：None
 * 備考          ：None
 **************************************************************************/
public abstract class SJmoDataUpdateByPathGroup extends SJmoDataUpdate {

	/** PathGroupIdのList**/
	protected int[] m_PathGroupIdList;
	
	/** 差分PathGroup情報 **/
	protected BitSet m_bsPathGroup = new BitSet(SJmoDataMacro_IF.MAX_PATHGROUP);

	/** 一致したPathGroup **/
	protected int[] m_EqPathGroupId;
	
	/***********************************************************************
	 * メソッド名     ：setPathGroupIdBit
	 * 機能概要       ：イベントから取得した差分PathGroup情報をbitSetへセットします。
	 * 注意事項       ：なし
	 * 備考           ：None
	 * @param         ：差分PathGroup情報（開始位置）, 差分PathGroup情報（個数） 
	 * @throws 
	 * @see 
	 **********************************************************************/
	public void setPathGroupIdBit(int iPathGroupIdStart, int iPathGroupNum){
		// Marking is delegated to the inherited setBitRange, with MAX_PATHGROUP passed as the
		// upper limit.
		setBitRange(m_bsPathGroup, iPathGroupIdStart, iPathGroupNum, SJmoDataMacro_IF.MAX_PATHGROUP);
	}
	
	
	/***********************************************************************
	 * メソッド名     ：getEqPathGroup
	 * 機能概要       ：BitSetに存在しているPathGroupのリストを生成します。
	 * 　              PathGroup情報のPathGroupIDが差分BitSetに
	 *                 存在したら、そのIDをeqListに加えます
	 * 注意事項       ：なし
	 * 備考           ：None
	 * @throws 
	 * @see 
	 **********************************************************************/
	protected void getEqPathGroup(SJmoModelDataMgr dataMgr) throws SJmoException {
		
		ArrayList alPathGroup = null;
		SJmoExdPathGroupInfo pathGrpInfo = null;
		SJmoExdPathGroupInfoMgr pathGroupInf = null;
		
		// The manager object is used without a null check, so dataMgr must hold a
		// SJmoExdPathGroupInfoMgr under this connector class name.
		pathGroupInf = (SJmoExdPathGroupInfoMgr)dataMgr.getDataObj(SJmoGetExdPathGroupInfoMgr.class.getName());
		alPathGroup = pathGroupInf.getAlExdPathGroupInfo();
		if(null != alPathGroup){
			
			ArrayList alChkRet = new ArrayList();
			
			for(int iLpCnt = 0; iLpCnt < alPathGroup.size(); iLpCnt++){
				
				// Each entry's ID is looked up in m_bsPathGroup. Entries whose bit is clear, and
				// null entries, are only logged, so the result can be shorter than the list.
				pathGrpInfo = (SJmoExdPathGroupInfo)alPathGroup.get(iLpCnt);
				if(null != pathGrpInfo){
					
					/** bitSetにbitが立っているか判定 **/
					if(m_bsPathGroup.get(pathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID())){
						
						/** eqListにPathGroupIDを追加 **/
						alChkRet.add(pathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID());
					}else{
						SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "getEqPathGroup", "Array element is outSide range. element number ＝[" + iLpCnt + "]");
					}
				}else{
					SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "getEqPathGroup", "Array element is invalid element number ＝[" + iLpCnt + "]");
				}
			}
			
			/** アレイ型に変換 **/
			int iLpCnt = 0;
			// m_EqPathGroupId is replaced on each call and keeps the list's order; for example,
			// IDs 2, 5, 9 with bits 5 and 9 set give {5, 9}.
			m_EqPathGroupId = new int[alChkRet.size()];
			for(iLpCnt = 0; iLpCnt < alChkRet.size(); iLpCnt++){
				m_EqPathGroupId[iLpCnt] = (Integer)alChkRet.get(iLpCnt);
			}
		}else{
			SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "getEqPathGroup", "Invalid data alPathGroup");
			// A missing path group list is logged and raised as an SJmoException, leaving
			// m_EqPathGroupId as it was.
			throw throwExp("SJmoDataUpdateByPathGroup", "getEqPathGroup");
		}
	}

	/***********************************************************************
	 * メソッド名     ：getPathGroupIdListByBitSet
	 * 機能概要       ：m_bsPathGroupの有効数値を取得し配列に設定します
	 * 注意事項       ：なし
	 * 備考           ：None
	 * @throws 
	 * @see 
	 **********************************************************************/
	protected void getPathGroupIdListByBitSet() {
		
		int iPathGroupCnt = 0;
		
		if(null != m_bsPathGroup){
			
			// The array is sized by cardinality, and the loop over size(), the bitset's bit
			// capacity, fills it in ascending order; for example, bits 3 and 7 set give {3, 7}.
			m_PathGroupIdList = new int[m_bsPathGroup.cardinality()];
			
			for(int iLpCnt = 0; iLpCnt < m_bsPathGroup.size(); iLpCnt++){
				
				if(m_bsPathGroup.get(iLpCnt)){
					m_PathGroupIdList[iPathGroupCnt] = iLpCnt;
					iPathGroupCnt++;
				}
			}
		}else{
			// With a null bitset only a log line is written, and m_PathGroupIdList keeps its
			// previous value.
			SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "getPathGroupIdListByBitSet", "invalid data m_bsPathGroup");
		}
	}
	
	/***************************************************************************
	 * 機能概要       ：モデルデータを更新します
	 * 注意事項       ：親クラスのupdate()をオーバーライド。
	 *                 一致したPathGroupのリストを生成してからデータを取得します。
	 * 備考           ：None
	 * @param  ：SJmoModelDataMgr dataMgr":モデルデータ管理マネージャ
	 * @see
	 **************************************************************************/
	@Override
	public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
		
		boolean bRet = true;
		
		// getEqPathGroup runs before getRmiData and setModelData so that m_EqPathGroupId is
		// current when they run; its exceptions propagate out of update.
		Object objRmi = null;
		
		if(null != dataMgr){
			
			/**一致したPathGroupのリストを生成**/
			getEqPathGroup(dataMgr);
			
			/** リモートデータ取得 **/
			objRmi = getRmiData();
			if(null != objRmi){
		
				bRet = setModelData(dataMgr, objRmi);
			}else{
				// A null remote result gives false without calling setModelData.
				SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "update", "invalid data objRmi");
				bRet = false;
			}
		}else{
			// A null manager gives false without any remote call.
			SJmoUtility.putLogDetail("SJmoDataUpdateByPathGroup", "update", "invalid data dataMgr");
			bRet = false;
		}
		return bRet;
	}
}
