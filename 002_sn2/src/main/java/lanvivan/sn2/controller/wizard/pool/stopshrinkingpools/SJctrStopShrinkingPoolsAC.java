package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_AOUShrinkPoolData;
import lanvivan.common.Robj_interface_SetAOUShrinkPool;
import lanvivan.serverux.dataimpl.AOUShrinkPoolData;
import lanvivan.serverux.dataimpl.SetAOUShrinkPool;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Apply controller that sends one shrink-pool request with the stop command for the selected pool,
 * then turns the per-pool error codes in the reply into error rows. Same request as
 * SJctrShrinkPoolAC (SET_KIND_SHRINK), with its stop command.
 */
public class SJctrStopShrinkingPoolsAC extends SJctrApplyController{

	/**
	 * The PoolDetailList.
	 */
	private ArrayList<SJmoPoolDetail> PoolDetailList = null;
	/**
	 * The MonPoolList.
	 */
	private Robj_interface_SetAOUShrinkPool	MonPoolList = null;
	/**
	 * The PoolTopErr.
	 */
	private int iPoolTopErr = 0;
	/**
	 * The command that stops a running shrink (SJctrShrinkPoolAC.SET_KIND_SHRINK starts one).
	 */
	public static final long SET_KIND_STOP_SHRINK = 2;

	/**
	 * The constructor.
	 */
	public SJctrStopShrinkingPoolsAC() {
		// The list stays null until setApplyList is called; getSetList throws while it is null or
		// empty.
		PoolDetailList = null;
	}
	
	/**
	 * Sets the pools to be applied.
	 */
	public void setApplyList(final ArrayList<SJmoPoolDetail> poolDtlList){
		// The caller's list is kept by reference, so later changes to it show in getSetList.
		this.PoolDetailList =  poolDtlList ;
		return;
	}

	/**
	 * @return Returns the object  of List.<br>
	 * @see lanvivan.sn2.controller.com.SJctrAbstractApplyController#getSetList()
	 *
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SetAOUShrinkPool> applyList = new ArrayList<SetAOUShrinkPool>();

		// A request is never built for zero pools.
		if(null == PoolDetailList || 0 == PoolDetailList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getSetList", "PoolDetail is null or size 0");
			SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}

		// One entry per selected pool, in list order.
		Robj_interface_AOUShrinkPoolData[] poolData = new Robj_interface_AOUShrinkPoolData[PoolDetailList.size()];
		for(int mPCnt = 0; mPCnt < PoolDetailList.size(); mPCnt++){
			AOUShrinkPoolData setPoolData = new AOUShrinkPoolData();
			// The pool ID is cast to short; an ID outside -32768..32767 would wrap.
			setPoolData.setSPoolId((short)PoolDetailList.get(mPCnt).getPoolId());
			// Sent as 0; getPoolError treats any non-zero code in the reply as a failure.
			setPoolData.setLErrorCode(0);
			poolData[mPCnt] = setPoolData;
		}
		SetAOUShrinkPool stopShrink = new SetAOUShrinkPool();
		stopShrink.setLComannd(SET_KIND_STOP_SHRINK);
		stopShrink.setObjPoolData(poolData);

		// All pools go into a single request, so the returned list always has exactly one element.
		applyList.add(stopShrink);

		return applyList;
	}

	/* (non Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#setApplyResult(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setApplyResult(final Object resultObject) {
		//Save results apply
		List<Object> resList = null;

		// A null result only shows the dialog; execution continues and a null is then wrapped as a
		// one-element list and reported again below.
		if(null == resultObject){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
		}
		// A non-list result is wrapped so that one loop handles both shapes.
		if(resultObject instanceof List){
			resList = (List<Object>)resultObject;
		}else{
			resList = new ArrayList<Object>();
			resList.add(resultObject);
		}
		for(int cnt = 0; cnt < resList.size(); cnt++){
			if( null != resList.get(cnt) && resList.get(cnt) instanceof Robj_interface_SetAOUShrinkPool){
				// Each matching element overwrites the previous one, so only the last reply
				// element is kept.
				MonPoolList = (Robj_interface_SetAOUShrinkPool) resList.get(cnt);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
			}
		}
		return;
	}

	/**
	 * @return Returns the List of the Apply results.
	 */
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> stopShrinkingPoolsErr = new ArrayList<List<SJctrError>>();

		// The dialog does not stop execution, so a null reply here still reaches getObjPoolData
		// below.
		if(null == MonPoolList || null == MonPoolList.getObjPoolData() || MonPoolList.getObjPoolData().length == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
		}
		List<SJctrError> poolErrList = getPoolError(MonPoolList.getObjPoolData());
		stopShrinkingPoolsErr.add(poolErrList);

		// The zero check works only because getPoolError has already run and set iPoolTopErr on
		// the first failing pool.
		if(0 == iPoolTopErr){
			super.setApplyResult(poolErrList);
		}else{
			// When any pool failed, only this top error is set, and the base setApplyResult is not
			// called with the rows.
			SJctrError topErr =new SJctrError(31, 22, iPoolTopErr);
			setError(topErr);
		}

		return stopShrinkingPoolsErr;
	}

	/**
	 *
	 * <p>
	 * get Poll Error.<br>
	 *
	 * @param poolErr Robj_interface_AOUShrinkPoolData[] : the pools of the reply.
	 * @return List<SJctrError>.
	 */
	private List<SJctrError> getPoolError(final Robj_interface_AOUShrinkPoolData[] poolErr) {
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		// A null element shows the dialog and is skipped; the remaining pools are still checked.
		for(int iCnt = 0; iCnt < poolErr.length; iCnt++){
			if(null != poolErr[iCnt]){
				if(poolErr[iCnt].getLErrorCode() != 0){
					// iPoolTopErr starts at 0 for each instance and is not reset anywhere in this
					// class.
					if(0 == iPoolTopErr){
						// Set once, on the first pool with a non-zero code; later failures add
						// rows but leave the top error unchanged.
						iPoolTopErr = 106061;
					}
					// One row for each failing pool, carrying the code from the reply.
					SJctrPoolError poolIndexErr = new SJctrPoolError(30,5,poolErr[iCnt].getLErrorCode());

					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					// The row key uses the pool ID from the reply, not from the sent list.
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					poolIndexErr.setkeyData(poolIdx);
					// The table key must match the one the confirm screen filters on, or the row
					// is dropped from the error table.
					poolIndexErr.setStrAssignTableKey(SJctrStopShrinkingPoolsConfirmDC.KEY_TABLE);
					poolErrList.add(poolIndexErr);
				}
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
			}
		}
		return poolErrList;
	}

	/**
	 * @return Returns the timeout occurrence time(unit second) of applying setting.<br>
	 * @see lanvivan.sn2.controller.com.SJctrAbstractApplyController#getLeadTime()
	 */
	@Override
	public int getLeadTime() {
		// 86400 seconds is 24 hours.
		return 86400;
	}

	/**
	 * Whether to Apply Result exists.
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
	 */
	@Override
	public boolean hasApplyResult(){
		// Always true, so the caller always waits for and processes a result for this apply.
		return true;
	}

}
