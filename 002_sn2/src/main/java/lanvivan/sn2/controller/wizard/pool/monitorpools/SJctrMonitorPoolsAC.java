/*
 * Sends the start-monitoring command for a set of pools and turns the reply into per-pool errors.
 * setApplyList must be called first, because getSetList and getLeadTime both read that list.
 * setApplyResult stores the reply in MonPoolList, and getResultDataEx then reads the reply's pool
 * array. There, any nonzero error code yields an SJctrPoolError keyed by pool id and sets the
 * shared top-level code iPoolTopErr.
 */
package lanvivan.sn2.controller.wizard.pool.monitorpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetStartPbTSMMonitor_OUT;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.serverux.dataimpl.POOLsetStartPbTSMMonitor_IN;
import lanvivan.serverux.dataimpl.PoolData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * プール監視の設定コマンドを送信する、アクションコントローラです。<br>
 * 
 * 
 */
public class SJctrMonitorPoolsAC extends SJctrApplyController {
	
	/**
	 * Pools chosen for monitoring; stays null until setApplyList is called.
	 */
	private ArrayList<SJmoPoolDetail> PoolDetailList = null;
	/**
	 * Reply saved by setApplyResult; if several elements match, the last one wins.
	 */
	private Robj_interface_POOLsetStartPbTSMMonitor_OUT MonPoolList = null;
	/**
	 * 0 means no pool reported an error; otherwise it holds the code set for the first failing
	 * pool.
	 */
	private int iPoolTopErr = 0;
	/**
	 * Kind value written into every PoolData sent.
	 */
	private byte SET_POOL_KIND = 2;
		
	public SJctrMonitorPoolsAC(){
		this.PoolDetailList = null;
	}
	
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList){
		this.PoolDetailList = poolDtlList;		
	}
	
	@Override
	public ArrayList<?> getSetList() {

		ArrayList<POOLsetStartPbTSMMonitor_IN> applyList = new ArrayList<POOLsetStartPbTSMMonitor_IN>();
		// A missing or empty list throws an SJcException built from 31, 22, 107007 instead of
		// sending a command with no pools.
		if(	null==this.PoolDetailList
		|| (0==this.PoolDetailList.size())	){
			SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "PoolDetail is null or size 0");
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}
		
		// One PoolData per selected pool, in list order, all packed into a single command object.
		Robj_interface_PoolData[] poolSetStartPbTSMMonitor = new Robj_interface_PoolData[this.PoolDetailList.size()];
		for(int mPCnt=0; mPCnt<this.PoolDetailList.size();mPCnt++){
			SJmoPoolDetail poolDtl = PoolDetailList.get(mPCnt);
			PoolData setPoolData = new PoolData();
			setPoolData.setSPoolId((short)poolDtl.getPoolId());
			setPoolData.setByPoolKind(this.SET_POOL_KIND);
			setPoolData.setLErrorCode(0);
			poolSetStartPbTSMMonitor[mPCnt] = setPoolData;
		}
		
		POOLsetStartPbTSMMonitor_IN poolStartMonitor = new POOLsetStartPbTSMMonitor_IN();
		poolStartMonitor.setObjPoolData(poolSetStartPbTSMMonitor);
		
		applyList.add(poolStartMonitor);
		
		return applyList;
	}
	
	@Override
	protected void setApplyResult(Object resultObject) {	
		List<Object> resList = null;
		// After the dialog the method goes on; a null result is not a List, so it is wrapped as a
		// single null element and reported again in the loop.
		if( null==resultObject ){			
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);		
		}
		// A lone reply object is wrapped in a one-element list so both shapes go through the same
		// loop.
		if ( resultObject instanceof List<?>){			
			resList = (List<Object>)resultObject;			
			}else{			
			resList = new ArrayList<Object>(); 			
			resList.add(resultObject);		
			}
		for(int cnt=0;cnt<resList.size();cnt++){
			if( (null!=resList.get(cnt)) && ( resList.get(cnt) instanceof Robj_interface_POOLsetStartPbTSMMonitor_OUT ) ){
				this.MonPoolList = (Robj_interface_POOLsetStartPbTSMMonitor_OUT)(Robj_interface_POOLsetStartPbTSMMonitor_OUT)resList.get(cnt);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);	
			}
		}
	}

	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> monitorPoolsErr = new ArrayList<List<SJctrError>>();
		if( (null==this.MonPoolList) 
		|| (null==this.MonPoolList.getObjPoolData()) 
		|| (this.MonPoolList.getObjPoolData().length == 0) ){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);	
		}
		List<SJctrError> poolErrList = this.getPoolError(this.MonPoolList.getObjPoolData());
		
		monitorPoolsErr.add(poolErrList);
		// With no failing pool the error list goes to the base result handling; otherwise only a
		// top-level error 31, 22 with the stored code is set.
		if (this.iPoolTopErr == 0) {
			super.setApplyResult(poolErrList);
		}else{
			SJctrError topErr = new SJctrError(31, 22, this.iPoolTopErr);
			setError(topErr);
		}
		return monitorPoolsErr;
	}
	
	@Override
	public int getLeadTime() {
		// 基本時間にプール数に比例した時間を加算
		int iLeadTime =  (int)(30.0+(this.PoolDetailList.size()*0.2));
		return iLeadTime;
	}
	
	private List<SJctrError> getPoolError(Robj_interface_PoolData[] poolErr){
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		for(int iCnt=0;iCnt<poolErr.length;iCnt++){
			if(null!=poolErr[iCnt]){
				if(poolErr[iCnt].getLErrorCode()!=0){
					// Only the first failing pool sets the top code, so later failures leave it
					// unchanged.
					if(this.iPoolTopErr==0){
						this.iPoolTopErr = 106061;
					}
					// The pool's own nonzero code is wrapped with 30 and 5 and keyed by pool id
					// against the common table.
					SJctrPoolError poolIndexErr = new SJctrPoolError(30, 5, (int)poolErr[iCnt].getLErrorCode());
					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					poolIndexErr.setkeyData(poolIdx);
					poolIndexErr.setStrAssignTableKey("COM_TABLE");
					poolErrList.add(poolIndexErr);
				}
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return poolErrList;
	}
	
	/**
	 * 常に適用結果ありとします。
	 */
	@Override
    public boolean hasApplyResult() {
        return true;
    }

}
