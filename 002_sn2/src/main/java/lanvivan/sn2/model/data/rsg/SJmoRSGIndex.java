/*
 * Holds a resource group ID as an index object, valid from 0 to NUM_MAX_RSG_ID inclusive.
 * makeIndexKey builds the string key from that ID, and getIndexKey caches the result in
 * strRsgIndexKey until setRsgId clears it. getIndexKey, toString and the fallback branch of
 * compareTo all read that cached key. Two SJmoRSGIndex objects are compared by their numeric IDs
 * instead.
 */
package lanvivan.sn2.model.data.rsg;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <PRE>
 * リソースグループ用インデックスオブジェクト(リソースグループID)
 * </PRE>
 */
public class SJmoRSGIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = -7063411890812361457L;

	/** リソースグループIDの最大値 */
	static final int NUM_MAX_RSG_ID = 1023;

	/**
	 * -1 means no ID has been set yet, and isValidIndex rejects it.
	 */
	protected int rsgId = -1;
	protected String strRsgIndexKey = "";

	public int getRsgId() {
		return rsgId;
	}

	public void setRsgId(int rsgId) {
		this.rsgId = rsgId;
		// Clears the cached key so that the next getIndexKey rebuilds it from the new ID.
		strRsgIndexKey = "";
	}

	public int getIndex() {
		return rsgId;
	}

	public String getIndexKey() {
		// An empty key counts as "not cached", so an out-of-range ID such as 1024 is given ""
		// again on every call.
		if (0 == strRsgIndexKey.length()) {
			strRsgIndexKey = makeIndexKey();
		}
		return strRsgIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		return (0 <= rsgId && NUM_MAX_RSG_ID >= rsgId);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 4);
		}
		return strKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoRSGIndex) {
			// For IDs in range the difference is small, for example 5 minus 3 gives 2, so this ID
			// sorts after the other one.
			return this.getIndex() - ((SJmoRSGIndex) keyObj).getIndex();
		}
		// A null keyObj fails the instanceof test, and calling toString on it then throws
		// NullPointerException.
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
