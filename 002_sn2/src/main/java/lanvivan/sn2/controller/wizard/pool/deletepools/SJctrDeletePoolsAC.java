/*
 * Deletes the pools set by setApplyList, using a single "VVOLdeletePools" request that lists each
 * pool's Id under "Pools". setApplyList must run before getSetList and getLeadTime, because
 * PoolDtlList starts as null. setApplyResult turns the response into SJctrPoolError rows, one for
 * each failed pool, keyed by pool index and tagged for the confirm page's KEY_TABLE. getResultData
 * and hasApplyResult then expose these rows.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Apply step that deletes the selected pools: one key-value request that lists every pool by its
 * Id under "Pools", as the deduplication step before it (SJctrDeletePoolsFptVolAC) does. The
 * per-pool results become error rows of the confirm table.
 */
public class SJctrDeletePoolsAC extends SJctrApplyController {

	/** 削除するプール */
	private ArrayList<SJmoPoolDetail> PoolDtlList = null;

	/** プール毎の結果 */
	private List<SJctrError> resultData = null;

	public void setApplyList(ArrayList<SJmoPoolDetail> PoolDtlList) {
		// The caller's list is copied before sorting, so its order stays as it was; the request
		// lists pools in SJmoPoolDetail's natural order.
		this.PoolDtlList = new ArrayList<SJmoPoolDetail>(PoolDtlList);
		Collections.sort(this.PoolDtlList);
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>();
		SanRequest req = newRequest("VVOLdeletePools");
		try {
			SanList poolList = req.newList("Pools");
			for (SJmoPoolDetail pool : PoolDtlList) {
				poolList.addObj().putInt("Id", pool.getPoolId());
			}
		} catch (SanDataException e) {
			// On a data error only the error is recorded; the request is still added and returned.
			setError(new SJctrError(33, 5, 1049));
		}
		applyList.add(req);
		return applyList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// The list is reset on every call, and stays empty when the result is not a SanResponse,
		// so hasApplyResult is then false.
		resultData = new ArrayList<SJctrError>();
		if (!(resultObject instanceof SanResponse)) {
			return;
		}
		SanResponse response = (SanResponse) resultObject;
		try {
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
			// Without lower-node errors no rows are made; at most an overall error is recorded.
			if (!errorInfo.hasLowerNodeError()) {
				if (errorInfo.isOverAll()) {
					setError(errorInfo.createError());
				}
				return;
			}
			// The overall error is recorded first, then one row is added for each failed pool.
			setError(errorInfo.createError());
			SanList pools = response.getList("Pools");
			for (int iCnt = 0; iCnt < pools.size(); iCnt++) {
				SanObject pool = pools.getObj(iCnt);
				SJctrKeyValueErrorInfo poolInfo = new SJctrKeyValueErrorInfo(pool.getObj("ErrorInfo"));
				// Pools whose ErrorInfo code is 0 succeeded and get no row.
				if (poolInfo.getErrorCode() != 0) {
					SJctrError err = poolInfo.createError();
					SJctrPoolError poolErr = new SJctrPoolError(err.getFunc(), err.getModule(), err.getMsg());
					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(pool.getInt("Id"));
					poolErr.setkeyData(poolIdx);
					// SJctrDeletePoolsConfirmDC collects only errors tagged with its KEY_TABLE, so
					// this tag decides where the row appears.
					poolErr.setStrAssignTableKey(SJctrDeletePoolsConfirmDC.KEY_TABLE);
					resultData.add(poolErr);
				}
			}
		} catch (SanDataException ex) {
			setError(new SJctrError(33, 5, 1049));
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		// True only when at least one pool produced an error row.
		return null != resultData && 0 < resultData.size();
	}

	@Override
	public int getLeadTime() {
		// Example: deleting 3 pools gives 3 × DELETE_POOL_COEFFICIENT1.
		return PoolDtlList.size() * SJctrPoolUtility.DELETE_POOL_COEFFICIENT1;
	}
}
