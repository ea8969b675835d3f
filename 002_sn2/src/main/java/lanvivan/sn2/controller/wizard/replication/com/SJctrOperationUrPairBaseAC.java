/*
 * Serves as the base for controllers that apply an operation to a list of UR pair volumes, which
 * subclasses place in applyInfo along with copyType. After the apply, setApplyResult turns the
 * returned object into a list of errors held in resultData and passes the first of them to
 * setError. getLeadTime scales with the number of entries in applyInfo.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * 【概要】
 *      ペア操作コントローラー抽象クラス
 */
public abstract class SJctrOperationUrPairBaseAC extends SJctrOperationRcBaseAC {

	/** 操作対象のペア */
	protected List<SJmoUniversalReplicatorPairVolInfo> applyInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
	/** 操作対象の操作種別 */
	protected int copyType = -1;
	/** エラーパーツの機能とモジュール分離digit */
	protected static final int ERROR_PART_DIGIT = 100;


	public SJctrOperationUrPairBaseAC() {
		super();
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The superclass runs first, but resultData is then replaced by a new list, so anything it
		// put there is dropped.
		super.setApplyResult(resultObject);
		// These codes build a fallback error object, which is used when the result yields no
		// per-detail error.
		int funcErc = 210;
		int moduleErc = 22;
		int delegateErc = 0;
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		resultData = new ArrayList<>();
		// If the result is not an error summary, error 107001 is recorded instead.
		if(!(resultObject instanceof HURerrorSummary)) {
			error.setError(107001);
			resultData.add(error);
		} else {
			HURerrorSummary errinfo = (HURerrorSummary) resultObject;
			List<HURerrorDetail> detailarr = errinfo.getErrorDetail();
			if (null != detailarr) {
				for (int i=0; i<detailarr.size(); i++) {
					HURerrorDetail detail = detailarr.get(i);
					if(null != detail) {
						// Details with ErrCode 0 are skipped, but i still counts them, so each
						// index points at the detail's position in the summary.
						if(detail.ErrCode == 0) {
							continue;
						}
						// ErrPart holds two parts split by 100. For example, 2105 gives func 21
						// and module 5.
						SJctrRcOperationError optError = new SJctrRcOperationError(detail.ErrPart/ERROR_PART_DIGIT, detail.ErrPart%ERROR_PART_DIGIT, detail.ErrCode, i);
						resultData.add(optError);
					}
				}
			}
		}
		if (resultData.size()>0) {
			setError(resultData.get(0));
		} else {
			// Reached when no detail had a nonzero code, so the fallback object is passed without
			// any error code set on it.
			setError(error);
		}
	}

	@Override
	public int getLeadTime() {
		// The only input that varies is the pair count. The constants 1024 and 25 are fixed
		// arguments to the utility.
		int ret = SJctrRemoteReplicationUtility.getLeadTime(this.applyInfo.size(), 1024, 25);
		return ret;
	}

}
