package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Pool Menu Edit Tiering Policies Confirm Board Data
 */
public class SJctrEditTieringPoliciesConfirmData implements Serializable {
	
	/* (Non Javadoc)
	 * <p>Field serialVersionUID.</p>
	 */
	private static final long serialVersionUID = -3529580190222938383L;
	
	// Setting information list
	private List<SJmoPoolTieringPolicy> tierPolicyInfoList = null;
	// VVOL Number List
	private List<Map<Short, Integer>> vvolNumMapList = null;
	// Selected flag for setting change
	private Set<Short> tieringPolicyCheckPolicyIdSet = null;
	/**
	 * Like the tiering set, this holds policy IDs rather than per-row flags, so it is looked up by
	 * ID and not by list position.
	 */
	private Set<Short> allocationThresholdCheckPolicyIdSet = null;
	
	
	/**
	 * @return the tierPolicyInfo
	 */
	public List<SJmoPoolTieringPolicy> getTierPolicyInfo() {
		// The stored list is returned directly, so callers share and can modify it. The confirm
		// controller pairs this list with the error list by index.
		return tierPolicyInfoList;
	}
	/**
	 * @param tierPolicyInfoList the tierPolicyInfo to set
	 */
	public void setTierPolicyInfo(List<SJmoPoolTieringPolicy> tierPolicyInfoList) {
		this.tierPolicyInfoList = tierPolicyInfoList;
	}
	/**
	 * @return the vVolNumData
	 */
	public List<Map<Short, Integer>> getVVolNumData() {
		return vvolNumMapList;
	}
	/**
	 * @param vvolNumMapList the vVolNumData to set
	 */
	public void setVVolNumData(List<Map<Short, Integer>> vvolNumMapList) {
		// Each map is keyed by a short ID, matching the policy ID type. The map is held by
		// reference.
		this.vvolNumMapList = vvolNumMapList;
	}
	/**
	 * @return the tieringPolicyCheckPolicyIdSet
	 */
	public Set<Short> getTieringPolicyCheckPolicyIdSet() {
		return tieringPolicyCheckPolicyIdSet;
	}
	/**
	 * @param tieringPolicyCheckPolicyIdSet the tieringPolicyCheckPolicyIdSet to set
	 */
	public void setTieringPolicyCheckPolicyIdSet(
			Set<Short> tieringPolicyCheckPolicyIdSet) {
		this.tieringPolicyCheckPolicyIdSet = tieringPolicyCheckPolicyIdSet;
	}
	/**
	 * @return the allocationThresholdCheckPolicyIdSet
	 */
	public Set<Short> getAllocationThresholdCheckPolicyIdSet() {
		return allocationThresholdCheckPolicyIdSet;
	}
	/**
	 * @param allocationThresholdCheckPolicyIdSet the allocationThresholdCheckPolicyIdSet to set
	 */
	public void setAllocationThresholdCheckPolicyIdSet(
			Set<Short> allocationThresholdCheckPolicyIdSet) {
		this.allocationThresholdCheckPolicyIdSet = allocationThresholdCheckPolicyIdSet;
	}
	
	
}
