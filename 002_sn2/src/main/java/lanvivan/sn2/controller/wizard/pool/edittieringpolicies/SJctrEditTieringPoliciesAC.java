package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.common.Robj_interface_POOLsetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_IN;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Pool Menu Edit Tiering Policies Apply Board Controller
 */
public class SJctrEditTieringPoliciesAC extends SJctrApplyController {
	
	/* (非 Javadoc)
	 * <p>Field serialVersionUID.</p>
	 */
	private static final long serialVersionUID = -6452809680688545202L;
	
	// 結果表示用
	private List<SJctrError> resultData = null;
	
	/* 情報格納用変数 */
	private List<SJmoPoolTieringPolicy> tieringPolicyList = null;
	/**
	 * Policy IDs whose tiering policy name is sent on apply. Policies missing from this set keep
	 * that field unset in the request.
	 */
	private Set<Short> tieringPolicyCheckPolicyIdSet = null;
	/**
	 * Policy IDs whose tier 1 and tier 3 min and max thresholds are sent on apply. This is
	 * independent of the name set, so a policy may be in both, one or neither.
	 */
	private Set<Short> allocationThresholdCheckPolicyIdSet = null;
	/**	 * private定数	 * SET POLICY INFOMATION処理時間を算出する時の	 * ポリシー数から秒数への変換係数	 */	private static final double POLICY_SETTIME = 0.0015;
	
	/**
	 * set tiering policy infomation list
	 * @param tieringPolicyList apply data
	 * @param tieringPolicyCheckPolicyIdSet When tiering policy is changed 
	 * @param allocationThresholdCheckPolicyIdSet When the allocation level is changed 
	 */
	public void setApplyList(List<SJmoPoolTieringPolicy> tieringPolicyList, 
			Set<Short> tieringPolicyCheckPolicyIdSet, Set<Short> allocationThresholdCheckPolicyIdSet) {
		
		// The lists and sets are held by reference, not copied. getSetList, setApplyResult and
		// getLeadTime all dereference them, so this must be called first with non-null values.
		this.tieringPolicyList = tieringPolicyList;
		this.tieringPolicyCheckPolicyIdSet = tieringPolicyCheckPolicyIdSet;
		this.allocationThresholdCheckPolicyIdSet = allocationThresholdCheckPolicyIdSet;
		
	}
	
	@Override
	public ArrayList<?> getSetList() {
		
		ArrayList<POOLsetTieringPolicy_IN> applyList = 
			new ArrayList<POOLsetTieringPolicy_IN>();
		
		// All policies go into one request object, so the returned list always has exactly one
		// element, even when the policy list is empty.
		POOLsetTieringPolicy_IN setTierPolicy_IN = new POOLsetTieringPolicy_IN();
		POOLsetTieringPolicy[] setTierPolicyArray = 
			new POOLsetTieringPolicy[tieringPolicyList.size()];
		
		for (int index = 0; index < tieringPolicyList.size(); index++) {
			SJmoPoolTieringPolicy tieringPolicy = 
				tieringPolicyList.get(index);
			POOLsetTieringPolicy setTierPolicy = new POOLsetTieringPolicy();
			// The policy ID is always sent so each result can be matched back by ID. Only the
			// fields chosen in the check sets are filled in.
			setTierPolicy.setSPolicyId(tieringPolicy.getPolicyId());
			// Select whether or not to change the tiering policy
			if (tieringPolicyCheckPolicyIdSet.contains(tieringPolicy.getPolicyId())) {
				setTierPolicy.setStrPolicyName(tieringPolicy.getStrPolicyName());
			}
			// Select whether or not to change the allocation threshold
			if (allocationThresholdCheckPolicyIdSet.contains(tieringPolicy.getPolicyId())) {
				setTierPolicy.setST1Max(tieringPolicy.getST1Max());
				setTierPolicy.setST1Min(tieringPolicy.getST1Min());
				setTierPolicy.setST3Max(tieringPolicy.getST3Max());
				setTierPolicy.setST3Min(tieringPolicy.getST3Min());
			}
			setTierPolicyArray[index] = setTierPolicy;
		}
		setTierPolicy_IN.setDataObject(
				(Robj_interface_POOLsetTieringPolicy[])setTierPolicyArray);
		
		applyList.add(setTierPolicy_IN);
		return applyList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		
		// Create an error class
		if (resultObject instanceof POOLsetTieringPolicy_OUT) {
			
			POOLsetTieringPolicy_OUT out = 
				(POOLsetTieringPolicy_OUT)resultObject;
			
			POOLsetTieringPolicy[] setTierPolicyArray =
				(POOLsetTieringPolicy[])out.getDataObject();
			
			
			// Error type aggregation
			HashSet<Integer> mix = 
				new HashSet<Integer>(setTierPolicyArray.length);
			// When creating a dialog
			HashMap<Short, SJctrError> errorMap = 
				new HashMap<Short, SJctrError>(tieringPolicyList.size());
			
			
			for (int index = 0; index < setTierPolicyArray.length; index++) {
				POOLsetTieringPolicy setTierPolicy = setTierPolicyArray[index];
				// Every entry gets a dialog error, including normal results. Only non-normal codes
				// go into mix, which decides the overall result below.
				int retError = (int)setTierPolicy.getLErrorCode();
				
				// Set Applied error type
				if (retError != SJctrPoolUtility.RESULT_NORMAL) {
					mix.add(retError);
				}
				// Create a dialog message
				SJctrError error = 
					new SJctrError(30, 
							5, retError);
				
				short policyId = setTierPolicy.getSPolicyId();
				// If a policy ID appears twice in the result array, the later entry overwrites the
				// earlier one.
				errorMap.put(policyId, error);
			}

			// Confirm screen display error dialog
			resultData = 
				new ArrayList<SJctrError>(tieringPolicyList.size());
			// Results are reordered to follow the request list. Policies with no returned entry
			// are skipped, so resultData can be shorter than tieringPolicyList.
			for (SJmoPoolTieringPolicy tieringPolicy : tieringPolicyList) {
				short policyId = tieringPolicy.getPolicyId();
				SJctrError error = errorMap.get(policyId);
				if (error == null) {
					continue;
				}
				resultData.add(error);
			}
			
			// When an error occurs in the function mix
			int errfunc = 0;
			int errmodule = 0;
			int errcode = SJctrPoolUtility.RESULT_NORMAL;
			// An empty mix means every entry was normal. One distinct code is reported as-is. Two
			// or more distinct codes are collapsed into a single summary error.
			if (mix.size() == 0) {
				// When you do not have an error
				errfunc = 30;
				errmodule = 5;
				errcode = SJctrPoolUtility.RESULT_NORMAL;
			}
			else if (mix.size() == 1) {
				// Errors that are applied together is 1 (all are the same error)
				errfunc = 30;
				errmodule = 5;
				Object[] errArray = mix.toArray();
				errcode = (Integer)errArray[0];
			}
			else {
				// Applied you ask if the error is more than one class
				errfunc = 201;
				errmodule = 22;
				errcode = 106061;
			}
			SJctrError result = 
				new SJctrError(errfunc, errmodule, errcode);
			// Set the error code of the result, which is used for log output result output
			setError(result);
			
		}
	}

	@Override
	public boolean hasApplyResult() {
		return true;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// Worked example: 1000 policies give 1000 * 0.0015 = 1.5, rounded up to 2, so 47 seconds.
		// An empty list gives exactly 45. Any non-zero count adds at least one second.
		double setTime = tieringPolicyList.size() * POLICY_SETTIME;
		setTime = Math.ceil(setTime);
		return 45 + (int)setTime;
	}

}
