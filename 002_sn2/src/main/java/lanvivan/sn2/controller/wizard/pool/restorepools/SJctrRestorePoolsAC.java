/*
 * Drives the apply step of restoring pools. setApplyList stores the chosen pool details,
 * getSetList turns them into one recovery request carrying each pool's ID, and getLeadTime
 * estimates the run time from pool, volume and capacity totals. After execution, setApplyResult
 * keeps the returned recovery result, and getResultDataEx turns each non-zero per-pool error code
 * into a pool-keyed error, setting top-level error 106061 when any exist. setApplyList must be
 * called before getSetList or getLeadTime, and setApplyResult before getResultDataEx.
 */
package lanvivan.sn2.controller.wizard.pool.restorepools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_QSRecoveryPoolData;
import lanvivan.common.Robj_interface_SetQSRecoveryPool;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrRestorePoolsAC extends SJctrApplyController {
	
	//指定プール情報
	private ArrayList<?> restorPoolDtlList = null;
	/**
	 * Pools to restore, supplied by setApplyList. getLeadTime iterates it with no null check, so
	 * it must be set first.
	 */
	private ArrayList<SJmoPoolDetail> restorPoolVolInfList = null;
	/**
	 * The last recovery result accepted by setApplyResult, read by getResultDataEx.
	 */
	private Robj_interface_SetQSRecoveryPool resRst = null;
	/**
	 * Zero means no pool-level error. getPoolError sets it to 106061 on the first failing pool,
	 * and nothing shown resets it.
	 */
	private int iPoolTopErr = 0;
	
	public SJctrRestorePoolsAC(){
		restorPoolDtlList = null;
	}
	

	@Override
	public ArrayList<?> getSetList() {
		
		ArrayList<SetQSRecoveryPool> applyList = null;
		
		// With no pools set, applyList stays null and null is returned.
		if(null == restorPoolVolInfList || 0 == restorPoolVolInfList.size()){
			//制御データが存在しない場合
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			ctrErr.createException();
			
		}else{
			applyList = creqatrestorpool(restorPoolVolInfList);
			
		}
		
		return applyList;
	}
	/**
	 * All pools go into a single SetQSRecoveryPool, so the returned list always has exactly one
	 * element, and each pool ID is narrowed to short. Example: pools with IDs 3 and 7 yield one
	 * request holding two entries, 3 and 7.
	 */
	public ArrayList<SetQSRecoveryPool> creqatrestorpool(ArrayList<SJmoPoolDetail> PoolVolInfList) {
		
		ArrayList<SetQSRecoveryPool> applyList = new ArrayList<SetQSRecoveryPool>();
		SetQSRecoveryPool Setrestorpools = new SetQSRecoveryPool();
		
		QSRecoveryPoolData[] datas = new QSRecoveryPoolData[PoolVolInfList.size()];
		
		for (int iRecvpoolinsex = 0; iRecvpoolinsex < PoolVolInfList.size(); iRecvpoolinsex++) {
			
			QSRecoveryPoolData RecoverpoolId = new QSRecoveryPoolData();
			
			SJmoPoolDetail getpool = PoolVolInfList.get(iRecvpoolinsex);
			
			RecoverpoolId.setSPoolId((short)getpool.getPoolId());
			
			datas[iRecvpoolinsex] = RecoverpoolId;
		}
		Setrestorpools.setObjPoolData(datas);
		applyList.add(Setrestorpools);
		
		return applyList;
	}

	@Override
	public int getLeadTime() {
		// The estimate is 45, plus 2 per pool, plus 0.2 per pool volume, plus 0.2/20 per unit of
		// summed capacity, truncated to int. Each pool's capacity is page size times page count,
		// divided by 1024*1024 in integer arithmetic before it becomes a double. Example: 2 pools,
		// 10 volumes and a capacity total of 2000 give 45 + 4 + 2 + 20 = 71.
		int iLeadTime = 0;
		int iAllPoolVolNum = 0;
		double dAllPoolCapa = 0;
		for(int iCnt = 0 ; iCnt < restorPoolVolInfList.size() ; iCnt++){
			SJmoPoolDetail poolDtl = restorPoolVolInfList.get(iCnt);
			//プールボリューム数
			int iPoolVolNum = poolDtl.getPoolVolNum();
			iAllPoolVolNum = iAllPoolVolNum + iPoolVolNum;
			
			//ページ容量
			long lPoolCapa = poolDtl.getPageSize() * poolDtl.getPoolPages();
			//容量を換算する
			double dPoolCapa = lPoolCapa / (1024 * 1024);
			//合計容量を計算して
			dAllPoolCapa = dAllPoolCapa + dPoolCapa;
		}
		//計算式
		iLeadTime = (int)(45 + (restorPoolVolInfList.size() * 2) + (iAllPoolVolNum * 0.2) + ((dAllPoolCapa * 0.2) / 20));
		return iLeadTime;
	}
	
	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList ){
		this.restorPoolVolInfList = poolDtlList;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}

	/**
	 * Returns a list holding one inner list of pool errors. On success that list is also passed to
	 * super.setApplyResult; otherwise only the top-level error 31/22/iPoolTopErr is set.
	 * iPoolTopErr is read after getPoolError runs, so it reflects this result.
	 */
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		//返値リストを生成する
		List delErrList = new ArrayList();
		//実行結果長、存在の確認
		if((null == resRst) || (null == resRst.getObjPoolData()) || (resRst.getObjPoolData().length == 0)){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		//Poolレベル情報を取得する
		List<SJctrError> poolErrList = this.getPoolError(resRst.getObjPoolData());
		delErrList.add(poolErrList);
		if(iPoolTopErr == 0){
			//エラーが存在しないため、トップレベルエラーを設定する必要はない
			super.setApplyResult(delErrList);
		}else{
			//エラーが存在するため、設定すべきエラーを作成する
			SJctrError topErr = new SJctrError(31, 22, iPoolTopErr);
			//トップレベルエラーを設定する
			this.setError(topErr);
		}
		
		return delErrList;
	}
	
	@Override
	protected void setApplyResult(Object resultObject) {
		//入力データリストを新しく設定して
		List rstList = null;
		if(null == resultObject){
			//入力データが存在しない場合
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		//入力データの形式を確認
		if(resultObject instanceof List){
			rstList = (List)resultObject;
		}else{
			//入力データがリストでない場合、リストを作成します
			rstList = new ArrayList();
			rstList.add(resultObject);
		}
		// Each matching element overwrites resRst, so with several matches the last one wins. A
		// null element or one of any other type instead shows error dialog 107007.
		for(int iCnt = 0 ; iCnt < rstList.size() ; iCnt++){
			//入力データ要素の内容を確認
			if((null != rstList.get(iCnt)) && (rstList.get(iCnt) instanceof Robj_interface_SetQSRecoveryPool)){
				//入力データ要素形式の比較に合わせて　
				resRst = (Robj_interface_SetQSRecoveryPool)rstList.get(iCnt);
			}else{
				//入力データ要素の内容間違え
				SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}
	
	/**
	 * 実行結果の中から、プールレベルのエラー情報を取り出して
	 */
	private List<SJctrError> getPoolError(Robj_interface_QSRecoveryPoolData[] poolErr){
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		
		for(int iCnt = 0 ; iCnt < poolErr.length ; iCnt++){
			if(null != poolErr[iCnt]){
				// An error code of 0 marks a pool as successful and adds nothing. Any other code
				// becomes an SJctrPoolError with 30/5 and that code, keyed by a pool index
				// carrying the pool's ID and tied to the "COM_TABLE" table key.
				if(poolErr[iCnt].getLErrorCode() != 0L){
					if(iPoolTopErr == 0){
						//トップレベルエラーが設定されていない
						iPoolTopErr = 106061;
					}
					SJctrPoolError poolIndexErr = new SJctrPoolError(30, 5,
							(int)poolErr[iCnt].getLErrorCode());
					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					//設定処理
					poolIndexErr.setkeyData(poolIdx);	//エラーメッセージ表示する時、グループキーリスを設定
					poolIndexErr.setStrAssignTableKey("COM_TABLE");
					//エラーリストに追加
					poolErrList.add((SJctrError)poolIndexErr);	
				}
				
			}else{
				
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		
		return poolErrList;
	}
}
