/*
 * Builds the one request that turns deduplication off for the deduplicated pools in a deletion
 * list, and turns the reply into per-pool error rows. setApplyList stores a sorted copy of the
 * pools, and getSetList wraps the request built by getFptDelData. After the apply, setApplyResult
 * resets resultData and, for a SanResponse, setErrData reads the overall and lower-node error info
 * and fills resultData through getFptError. getLeadTime, chkDeduplication and request building all
 * walk the same stored list, so setApplyList must be called before any of them.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrDeletePoolsFptVolAC extends SJctrApplyController {

	/**
	 * Null until setApplyList; afterwards it holds every pool chosen for deletion, deduplicated or
	 * not.
	 */
	private ArrayList<SJmoPoolDetail> PoolDtlList;

    /**
     * Per-pool errors shown after the apply; hasApplyResult treats null and empty alike as no
     * result.
     */
    protected List<SJctrError> resultData = null;

    /**
     * Message code given to a listed pool that has no error of its own when the reply reports
     * lower-node errors.
     */
    private static int ERR_DELETEPOOL_ONLY = 205216;

	public SJctrDeletePoolsFptVolAC(){
		this.PoolDtlList = null;
	}

    public void setApplyList(ArrayList<SJmoPoolDetail> PoolDtlList){
    	// The copy lets the sort below run without reordering the caller's list; the order is
    	// SJmoPoolDetail's natural ordering.
    	this.PoolDtlList = new ArrayList<SJmoPoolDetail>(PoolDtlList);
    	Collections.sort(this.PoolDtlList);
    }

    @Override
    public ArrayList<?> getSetList() {
    	ArrayList applyList = new ArrayList();

    	// The list always holds exactly one request, however many pools are listed.
    	applyList.add(getFptDelData());
        return applyList;
    }

    private SanRequest getFptDelData(){
        SanRequest rtn = newRequest("VVOLupdatePoolDeduplication");
        SanObject wkPool;
        try {
            rtn.putBoolean("Deduplication", false);
            SanList poolList = rtn.newList("Pools");
            for(SJmoPoolDetail pool : PoolDtlList){
            	// Pools without deduplication are left out, so the request names only pools that
            	// need it turned off.
            	if(pool.isPoolDedup()){
	                wkPool = poolList.addObj();
	                wkPool.putInt("Id", pool.getPoolId());
            	}
            }
        } catch (SanDataException e) {
            // On a data error the error is recorded and the request built so far is still
            // returned.
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }

        return rtn;
    }

    @Override
    protected void setApplyResult(Object resultObject) {

        SJctrLogUty.info(title, "setApplyResult", "START");

        super.setApplyResult(resultObject);

        // Reset before parsing, so a result that is not a SanResponse leaves an empty list and
        // hasApplyResult reports false.
        this.resultData = new ArrayList<SJctrError>();

        if (resultObject instanceof SanResponse) {

            setErrData((SanResponse)resultObject);
        }
        SJctrLogUty.info(title, "setApplyResult", resultObject.toString());
    }

    private void setErrData(SanResponse kvResponse) {
        SJctrLogUty.info(title, "setErrData", "START");
        try {

        	SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
            // Three outcomes: with no lower-node error and no overall error, nothing is recorded;
            // with only an overall error, that error is set and no pool rows are made; with
            // lower-node errors, the overall error is set and the pool rows are built from the
            // reply's Pools list.
            if (errorInfo.hasLowerNodeError() == false) {
            	if(errorInfo.isOverAll() == false){
                   return;
            	}else{
            		setError(errorInfo.createError());
            		return;
            	}
            }
            SJctrError error = errorInfo.createError();
            setError(error);
        	SanList kvResultPools = kvResponse.getList("Pools");
        	resultData = getFptError(kvResultPools);
        } catch (SanDataException ex) {
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }

        SJctrLogUty.info(title, "setErrData", "END");
 	}

	@Override
	protected List<SJctrError> getResultData() {
		return this.resultData;
	}

	@Override
	public int getLeadTime() {

		int iDedupliSize = 0;
		for(SJmoPoolDetail pool : PoolDtlList){
			if(pool.isPoolDedup()){
				iDedupliSize++;
			}
		}
		// 40 per started block of 256 deduplicated pools
		int iLeadTime = ((iDedupliSize / 256) + 1) * 40;
		// Worked values: 0 or 255 deduplicated pools give 40, 256 gives 80, and 600 gives (2 + 1)
		// * 40 = 120.
		return iLeadTime;
	}

	@Override
	public boolean hasApplyResult() {

		boolean rtn = true;
		if(resultData == null || resultData.size() == 0){
			rtn= false;
		}
		return rtn;
	}

	private List<SJctrError> getFptError(SanList kvResultPools){

		List<SJctrError> rtn = new ArrayList<SJctrError>();
		SJctrPoolError poolErr;

		SanObject wkPool;
		try {
			SJctrKeyValueErrorInfo poolInfo;
			// First pass: each pool in the reply whose ErrorInfo code is nonzero becomes a row
			// keyed by a SJmoPoolIndex holding that pool's Id.
			for(int iCnt = 0; iCnt < kvResultPools.size(); iCnt ++){
				wkPool = kvResultPools.getObj(iCnt);

				poolInfo = new SJctrKeyValueErrorInfo(((SanObject)wkPool.getObj("ErrorInfo")));
				if((poolInfo.getErrorCode() != 0) ){
					SJctrError wkPoolErr = poolInfo.createError();
					poolErr = new SJctrPoolError(wkPoolErr.getFunc(), wkPoolErr.getModule(), wkPoolErr.getMsg());

					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(wkPool.getInt("Id"));
	
					poolErr.setkeyData(poolIdx);
					poolErr.setStrAssignTableKey("COM_TABLE");

					rtn.add(poolErr);
				}
			}


			// Second pass: each listed pool without a row of its own gets an ERR_DELETEPOOL_ONLY
			// row. For example, with pools 1, 2 and 3 and a reply error only for 2, pool 2 keeps
			// its own error while 1 and 3 get code 205216.
			for(SJmoPoolDetail pool : PoolDtlList){
				boolean bErr = false;
				for(int i = 0 ; i < rtn.size(); i++){
					SJctrPoolError tPoolErr = (SJctrPoolError) rtn.get(i);
					SJmoPoolIndex poolIndex = (SJmoPoolIndex) tPoolErr.getkeyData();
					if(pool.getPoolId() == poolIndex.getPoolId()){
						bErr = true;
						break;
					}
				}
				if(!bErr){
		            poolErr = new SJctrPoolError(31, 22,
		            		ERR_DELETEPOOL_ONLY);

					poolErr.setkeyData(pool);
					poolErr.setStrAssignTableKey("COM_TABLE");
					rtn.add(poolErr);
				}
			}
		} catch (SanDataException ex) {
            // On a data error the rows gathered so far are still returned.
            SJctrError error = new SJctrError(33, 5, 1049);
            setError(error);
        }


		return rtn;
	}

	/**
	 * True as soon as one listed pool is deduplicated; the sub-wizard uses this to decide whether
	 * to add this step.
	 */
	public boolean chkDeduplication(){
		boolean rtn = false;
		for(SJmoPoolDetail pool : PoolDtlList){
			if(pool.isPoolDedup()){
				rtn= true;
				break;
			}
		}
		return rtn;
	}

}
