/*
 * Holds a CLPR number as an index object, valid from 0 to NUM_MAX_CLPR inclusive. makeIndexKey
 * builds the string key from that number, and getIndexKey caches the result in strClprIndexKey
 * until setSClpr clears it. getIndexKey, toString and the fallback branch of compareTo all use
 * that cached key. Two SJmoClprIndex objects are compared by their numbers instead.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <PRE>
 * CLPR用インデックスオブジェクト(CLPR番号)
 * </PRE>
 */
public class SJmoClprIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = -1806413981340126021L;

	/** CLPR番号の最大値 */
	static final int NUM_MAX_CLPR = 31;

	/**
	 * -1 means no CLPR number has been set yet, and isValidIndex rejects it.
	 */
	protected short sClpr = -1;
	protected String strClprIndexKey = "";

	public short getSClpr() {
		return sClpr;
	}

	public void setSClpr(short sClpr) {
		this.sClpr = sClpr;
		// Clears the cached key so that it follows the new number.
		strClprIndexKey = "";
	}

	public int getIndex() {
		return sClpr;
	}

	public String getIndexKey() {
		// An out-of-range number such as 32 gives "" and is rebuilt on every call.
		if (0 == strClprIndexKey.length()) {
			strClprIndexKey = makeIndexKey();
		}
		return strClprIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		return (0 <= sClpr && NUM_MAX_CLPR >= sClpr);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 2);
		}
		return strKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoClprIndex) {
			// For example, CLPR 4 compared with CLPR 1 gives 3.
			return this.getIndex() - ((SJmoClprIndex) keyObj).getIndex();
		}
		// A null keyObj throws NullPointerException here.
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
