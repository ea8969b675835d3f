/*
 * Keys tiering policy data by a policy ID from 0 to 31, caching the key text built from the ID
 * with width 2 and ordering policies numerically.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <PRE>
 * 階層再配置ポリシー用インデックスオブジェクト(ポリシーID)
 * </PRE>
 */
public class SJmoPoolTieringPolicyIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = 4433927316017046602L;

	/** ポリシーIDの最大値 */
	static final int NUM_MAX_POLICY_ID = 31;

	protected short policyId = -1;
	protected String strPolicyIndexKey = "";

	/**
	 * Returns the short ID autoboxed as a Short.
	 */
	public Short getPolicyId() {
		return policyId;
	}

	public void setPolicyId(int policyId) {
		// Narrows to short; 32 survives the cast but fails isValidIndex, giving an empty key.
		this.policyId = (short) policyId;
		strPolicyIndexKey = "";
	}

	public int getIndex() {
		return policyId;
	}

	public String getIndexKey() {
		// An empty cache means either the key is not built yet or the ID is invalid, so an invalid
		// ID rebuilds the key on every call.
		if (0 == strPolicyIndexKey.length()) {
			strPolicyIndexKey = makeIndexKey();
		}
		return strPolicyIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		return (0 <= policyId && NUM_MAX_POLICY_ID >= policyId);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 2);
		}
		return strKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoPoolTieringPolicyIndex) {
			// Policies compare by ID, so 3 against 7 gives -4.
			return this.getIndex() - ((SJmoPoolTieringPolicyIndex) keyObj).getIndex();
		}
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
