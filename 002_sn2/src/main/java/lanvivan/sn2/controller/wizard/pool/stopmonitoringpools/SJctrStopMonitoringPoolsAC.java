/*
 * Turns the selected pool details into one request that ends monitoring for every chosen pool,
 * then reads the reply and turns each nonzero per-pool error code into an error for the confirm
 * screen. setApplyList must be called first, because getSetList and getLeadTime read the stored
 * list. setApplyResult keeps the matching reply object in MonPoolList, which getResultDataEx then
 * reads. getPoolError sets iPoolTopErr at the first failed pool, and getResultDataEx uses that
 * value to choose between handing the error list to the base class and setting one top-level
 * error.
 */
package lanvivan.sn2.controller.wizard.pool.stopmonitoringpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetEndPbTSMMonitor_OUT;
import lanvivan.common.Robj_interface_PoolData;
import lanvivan.serverux.dataimpl.POOLsetEndPbTSMMonitor_IN;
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
 * Controller for Apply Stop Monitoring Pools.
 */
public class SJctrStopMonitoringPoolsAC extends SJctrApplyController {
	/**
	 * Pools chosen for the stop request; set through setApplyList and read by getSetList and
	 * getLeadTime.
	 */
	private ArrayList<SJmoPoolDetail> PoolDetailList = null;
	/** MonitoringPools */
	private Robj_interface_POOLsetEndPbTSMMonitor_OUT MonPoolList = null;
	/** Record the result of pool error. */
	private int iPoolTopErr = 0;

	/** Private Constants. */
	private byte SET_POOL_KIND = (byte)2;

	public SJctrStopMonitoringPoolsAC() {
		PoolDetailList = null;
	}

	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList) {
		this.PoolDetailList = poolDtlList;
	}

	@Override
	public ArrayList<?> getSetList(){
	    // All pools go into a single input object, so the returned list holds exactly one element.
	    ArrayList<POOLsetEndPbTSMMonitor_IN> applyList = new ArrayList<POOLsetEndPbTSMMonitor_IN>();

	    // An unset or empty selection is logged and rejected with a thrown exception, so no
	    // request without pools is built.
	    if(null == PoolDetailList || 0 == PoolDetailList.size())	{
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getSetList", "PoolDetail is null or size 0");
            SJctrError ctrErr = new SJctrError(31, 22,
                    107007);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
	    }

	    Robj_interface_PoolData[] poolSetEndPbTSMMonitor = new Robj_interface_PoolData[PoolDetailList.size()];
	    for(int mPCnt = 0; mPCnt < PoolDetailList.size(); mPCnt++) {
            SJmoPoolDetail poolDtl = PoolDetailList.get(mPCnt);

	        PoolData setPoolData = new PoolData();
	        // The pool id is cast to short to fit the request's pool id field.
	        setPoolData.setSPoolId((short)poolDtl.getPoolId());
	        // Each entry carries pool kind 2 and error code 0; the reply returns the same pool
	        // data structure, where a nonzero error code marks a failed pool.
	        setPoolData.setByPoolKind(SET_POOL_KIND);
            setPoolData.setLErrorCode(0L);
	        poolSetEndPbTSMMonitor[mPCnt] = setPoolData;
	    }

	    POOLsetEndPbTSMMonitor_IN poolEndMonitor = new POOLsetEndPbTSMMonitor_IN();
	    poolEndMonitor.setObjPoolData(poolSetEndPbTSMMonitor);
	    applyList.add(poolEndMonitor);
	    return applyList;
	}

    @Override
    protected void setApplyResult(Object resultObject) {
        List<Object> resList = null;

        // A null result is logged and shown as error 107007, and execution then continues into the
        // wrapping below.
        if(null == resultObject)
        {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The ApplyResult is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        // Accepts either a single result object or a list of them; a single one is wrapped so that
        // one loop handles both cases.
        if(resultObject instanceof List) {
            resList = (List<Object>)resultObject;
        } else {
            resList = new ArrayList<Object>();
            resList.add(resultObject);
        }

        for(int cnt = 0; cnt < resList.size(); cnt++)
        {
            // If several matching results arrive, each overwrites the previous one, so only the
            // last stays in MonPoolList.
            if( (null != resList.get(cnt)) && (resList.get(cnt) instanceof Robj_interface_POOLsetEndPbTSMMonitor_OUT))
            {
                MonPoolList = (Robj_interface_POOLsetEndPbTSMMonitor_OUT)resList.get(cnt);
            }
            else
            {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
    }

	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> stopMonitoringPoolsErr = new ArrayList<List<SJctrError>>();

		// A missing reply or an empty pool array is logged and shown as error 107007.
		if(null == MonPoolList || null == MonPoolList.getObjPoolData() || MonPoolList.getObjPoolData().length == 0)
		{
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The parameter is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		List<SJctrError> poolErrList = getPoolError(MonPoolList.getObjPoolData());
		stopMonitoringPoolsErr.add(poolErrList);

        // With no failed pool, the per-pool list goes to the base class as the apply result; once
        // any pool failed, a single error built from the recorded top code is set instead.
        if(iPoolTopErr == 0)
        {
            super.setApplyResult(poolErrList);
        }
        else
        {
            SJctrError topErr = new SJctrError(31, 22,
                    iPoolTopErr);
            this.setError(topErr);
        }

		return stopMonitoringPoolsErr;
	}

	@Override
	public int getLeadTime() {
		// 30 plus 0.2 per pool, truncated by the int cast: 10 pools give 32.0, so 32, while 3
		// pools give 30.6, so 30.
		int iLeadTime = (int)((30.0) + (PoolDetailList.size() * (0.2)));
		return iLeadTime;
	}

	/**
	 * <p>
	 * Pool error information is obtained per pool.
	 * </p>
	 *
	 * @param poolErr
	 * @return poolErrList
	 */
	private List<SJctrError> getPoolError(Robj_interface_PoolData[] poolErr)
	{
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		// Only entries with a nonzero returned error code add an error, so a fully successful stop
		// yields an empty list.
		for(int iCnt = 0; iCnt < poolErr.length; iCnt++)
		{
			// Check the correctness of data in acquisition. 
			if(null != poolErr[iCnt])
			{
		        // Exception information is set when an error occurs.
		        if(poolErr[iCnt].getLErrorCode() != 0L)
		        {
		            // Record the top error when the first failed pool is found.
		            if(iPoolTopErr == 0)
		            {
		                iPoolTopErr = 106061;
		            }
		            // The error carries the returned code cast to int, the pool id as key data,
		            // and the table key COM_TABLE, which the confirm controller compares with its
		            // KEY_TABLE before showing the error.
		            SJctrPoolError poolIndexErr = new SJctrPoolError(
		                    30, 5,
		                    (int)poolErr[iCnt].getLErrorCode());

		            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
		            poolIdx.setPoolId(poolErr[iCnt].getSPoolId());

		            poolIndexErr.setkeyData(poolIdx);
		            poolIndexErr.setStrAssignTableKey("COM_TABLE");
		            poolErrList.add(poolIndexErr);
		        }
			}
			else
            {
                // A null array entry is reported as error 107007, and the remaining entries are
                // still checked.
                SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
		}
		return poolErrList;
	}

    /**
     * Whether there is a return value. Return because there is a result.
     *
     * @return boolean
     */
    @Override
    public boolean hasApplyResult() {
        return true;
    }
}
