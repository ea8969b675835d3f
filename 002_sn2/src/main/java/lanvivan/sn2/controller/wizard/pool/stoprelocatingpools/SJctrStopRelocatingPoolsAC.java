/*
 * Builds one stop-tier-relocation request from the pools given to setApplyList, then reads the
 * reply and turns each pool's nonzero error code into an error entry. getSetList packs every pool
 * into one array inside a single request object. setApplyResult keeps the reply in MonPoolList.
 * getResultDataEx passes that reply's pool data through getPoolError, which also records a
 * top-level error code in iPoolTopErr. So setApplyList must run before getSetList, and
 * setApplyResult before getResultDataEx.
 */
package lanvivan.sn2.controller.wizard.pool.stoprelocatingpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetStopTierRelocate_IN;
import lanvivan.common.Robj_interface_POOLsetStopTierRelocate_OUT;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.serverux.dataimpl.POOLsetStopTierRelocate_IN;
import lanvivan.serverux.dataimpl.PoolData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrStopRelocatingPoolsAC extends SJctrApplyController{

	/**
	 * The PoolDetailList.
	 */
	private ArrayList<SJmoPoolDetail> PoolDetailList = null;
	/**
	 * The MonPoolList.
	 */
	private Robj_interface_POOLsetStopTierRelocate_OUT	MonPoolList = null;
	/**
	 * The PoolTopErr.
	 */
	private int iPoolTopErr = 0;
	/**
	 * The PoolKind.
	 */
	private byte SET_POOL_KIND = 0x02;

	/**
	 * The constructor.
	 */
	public SJctrStopRelocatingPoolsAC() {
		PoolDetailList = null;
	}
	
	/**
	 * Sets the pools to be applied.
	 */
	public void setApplyList(final ArrayList<SJmoPoolDetail> poolDtlList){
		// Keeps the caller's list reference rather than a copy, so later changes to that list are
		// seen by getSetList.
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
		ArrayList<Robj_interface_POOLsetStopTierRelocate_IN> applyList = new ArrayList<Robj_interface_POOLsetStopTierRelocate_IN>();

		// A missing or empty selection raises an exception with code 107007 instead of sending an
		// empty request.
		if(null == PoolDetailList || 0 == PoolDetailList.size()){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getSetList", "PoolDetail is null or size 0");
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}

		// One slot per pool, in list order; for example three pools give an array of length 3
		// inside the single request.
		Robj_interface_PoolData[] poolSetEndPbTSMMonitor = new Robj_interface_PoolData[PoolDetailList.size()];

		for(int mPCnt = 0; mPCnt < PoolDetailList.size(); mPCnt++){
			SJmoPoolDetail poolDtl =PoolDetailList.get(mPCnt);
			PoolData setPoolData = new PoolData();
			// The cast keeps only the low 16 bits of the id, so for example 70000 would be sent as
			// 4464.
			setPoolData.setSPoolId((short)poolDtl.getPoolId());
			setPoolData.setByPoolKind(SET_POOL_KIND);
			setPoolData.setLErrorCode(0);
			poolSetEndPbTSMMonitor[mPCnt] = setPoolData;
			}
		POOLsetStopTierRelocate_IN poolEndMonitor = new POOLsetStopTierRelocate_IN();
		poolEndMonitor.setObjPoolData(poolSetEndPbTSMMonitor);

		// The apply list holds exactly this one request, whatever the number of pools.
		applyList.add(poolEndMonitor);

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

		if(null == resultObject){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// A single reply object is wrapped in a one-element list, so both shapes go through the
		// same loop.
		if(resultObject instanceof List){
			resList = (List<Object>)resultObject;
		}else{
			resList = new ArrayList<Object>();
			resList.add(resultObject);
		}
		for(int cnt = 0; cnt < resList.size(); cnt++){
			// Null or non-reply elements show error dialog 107007 and are skipped; each matching
			// element overwrites MonPoolList, so the last one wins.
			if( null != resList.get(cnt) && resList.get(cnt) instanceof Robj_interface_POOLsetStopTierRelocate_OUT){
				MonPoolList = (Robj_interface_POOLsetStopTierRelocate_OUT) resList.get(cnt);
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return;
	}

	/**
	 * @return Returns the List of the Apply results.
	 */
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> stopRelocatingPoolsErr = new ArrayList<List<SJctrError>>();

		if(null == MonPoolList || null == MonPoolList.getObjPoolData() || MonPoolList.getObjPoolData().length == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// getPoolError updates iPoolTopErr as a side effect, so it has to run before the check
		// below.
		List<SJctrError> poolErrList = getPoolError(MonPoolList.getObjPoolData());
		stopRelocatingPoolsErr.add(poolErrList);

		// If iPoolTopErr is still 0, no entry had a nonzero code and the list passed to the
		// superclass is empty; otherwise error 106061 under category 31, 22 is set through
		// setError.
		if(0 == iPoolTopErr){
			super.setApplyResult(poolErrList);
		}else{
			SJctrError topErr =new SJctrError(31, 22, iPoolTopErr);
			setError(topErr);
		}

		return stopRelocatingPoolsErr;
	}

	/**
	 *
	 * <p>
	 * get Poll Error.<br>
	 *
	 * @param poolErr Robj_interface_PoolData[] : specifies Robj_interface_PoolData[].
	 * @return List<SJctrError>.
	 */
	private List<SJctrError> getPoolError(final Robj_interface_PoolData[] poolErr) {
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		// For each nonzero code, an error with category 30, 5 is built carrying that code and an
		// SJmoPoolIndex key for the pool id. It is tagged with KEY_TABLE so that the confirm
		// screen's filter keeps it.
		for(int iCnt = 0; iCnt < poolErr.length; iCnt++){
			if(null != poolErr[iCnt]){
				if(poolErr[iCnt].getLErrorCode() != 0){
					if(0 == iPoolTopErr){
						iPoolTopErr = 106061;
					}
					SJctrPoolError poolIndexErr = new SJctrPoolError(30,5,(int)poolErr[iCnt].getLErrorCode());

					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					poolIndexErr.setkeyData(poolIdx);
					poolIndexErr.setStrAssignTableKey(SJctrStopRelocatingPoolsConfirmDC.KEY_TABLE);
					poolErrList.add(poolIndexErr);
				}
			}else{
				// A null array element shows dialog 107007 and adds no error entry.
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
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
		// 86400 seconds, that is 24 hours, before applying the setting times out.
		return 86400;
	}

	/**
	 * Whether to Apply Result exists.
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
	 */
	@Override
	public boolean hasApplyResult(){
		return true;
	}

}
