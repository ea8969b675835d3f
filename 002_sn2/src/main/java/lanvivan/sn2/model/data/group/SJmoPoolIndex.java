/*
 * Keys pool data by pool ID, caching the key text built from that ID and ordering pool objects
 * numerically by it.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * プール用共通インデックスオブジェクト(プールID)
 * </PRE>
 */
public class SJmoPoolIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = -4125190387765042205L;

	protected int poolId = -1;
	protected String strPoolIndexKey = "";

	public int getPoolId() {
		return poolId;
	}

	public void setPoolId(int poolId) {
		this.poolId = poolId;
		// Emptying the cache makes the next getIndexKey rebuild the key from the new ID.
		strPoolIndexKey = "";
	}

	public void setPoolId(short poolId) {
		setPoolId((int) poolId);
	}

	public int getIndex() {
		return poolId;
	}

	public String getIndexKey() {
		// An invalid ID gives an empty key, so for such IDs the key is rebuilt on every call.
		if (0 == strPoolIndexKey.length()) {
			strPoolIndexKey = makeIndexKey();
		}
		return strPoolIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		// The initial ID of -1 is out of range and yields no key.
		return (0 <= poolId && SJmoDataMacro_IF.MAX_POOL_LDKC > poolId);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 4);
		}
		return strKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoPoolIndex) {
			// Two pool objects compare by ID, so IDs 5 and 2 give 3; any other object is compared
			// by key text against its toString.
			return this.getIndex() - ((SJmoPoolIndex) keyObj).getIndex();
		}
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
