package lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies;

import java.io.Serializable;

import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * 渡すデータオブジェクトクラス<br>
 * 変更ボタン押下時 -- 元となる Tiering Policy オブジェクト {@link SJmoPoolTieringPolicy} と<br>
 * 画面で変更された情報、データ {@link SJctrChangeTieringPoliciesData} を<br>
 * ひとまとめにする
 * 
 * 
 */
public class SJctrChangeTieringPoliciesData implements Serializable {

	/**
	 * Bundles the edited policy clone with the two checkbox flags and is cached under
	 * KEY_DD84_CHG_POLICYDATA for the caller.
	 */
	private static final long serialVersionUID = 1L;

	// constractor
	public SJctrChangeTieringPoliciesData() {
	}//method:SJctrChangeTieringPoliciesData

	// ダイアログで変更された情報などをセットし渡す Tiering Policy オブジェクト
	private SJmoPoolTieringPolicy tieringPolicyInfo = null;
	// Tiering Policy Name CheckBox の選択
	private boolean bTieringPolicyCheck = false;
	// Allocation Threshold CheckBox の選択
	private boolean bAllocationThresholdCheck = false;

	/** Tiering Policy オブジェクト */
	public SJmoPoolTieringPolicy getTieringPolicyInfo() {
		// Returns the edited clone, not the policy that was originally selected.
		return tieringPolicyInfo;
	}//method:getTieringPolicyInfo
	/** Tiering Policy オブジェクト */
	public void setTieringPolicyInfo(SJmoPoolTieringPolicy tierPolicyInfo) {
		// Stores the reference as given; checkEndData passes in a clone it has already edited.
		this.tieringPolicyInfo = tierPolicyInfo;
	}//method:setTieringPolicyInfo

	/** Tiering Policy Name CheckBox の選択 */
	public boolean isTieringPolicyCheck() {
		// When false, the policy name on the clone is the unchanged original.
		return bTieringPolicyCheck;
	}//method:isTieringPolicyCheck
	/** Tiering Policy Name CheckBox の選択 */
	public void setTieringPolicyCheck(boolean bTieringPolicyCheck) {
		this.bTieringPolicyCheck = bTieringPolicyCheck;
	}//method:setTieringPolicyCheck
	
	/** Allocation Threshold CheckBox の選択 */
	public boolean isAllocationThresholdCheck() {
		// When false, the four tier rates on the clone are the unchanged originals.
		return bAllocationThresholdCheck;
	}//method:isAllocationThresholdCheck
	/** Allocation Threshold CheckBox の選択 */
	public void setAllocationThresholdCheck(boolean bAllocationThresholdCheck) {
		this.bAllocationThresholdCheck = bAllocationThresholdCheck;
	}//method:setAllocationThresholdCheck

}//class:SJctrChangeTieringPoliciesData
