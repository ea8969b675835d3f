/*
 * Index keyed by one FB4 number: getIndex returns the FB4 itself. The string key from
 * SJmoUtility.itoh is cached in strFbIndexKey on first use, while the value lies between 0 and
 * MAX_FB4.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <PRE>
 * FB4(フレーム番号)用共通インデックスオブジェクト
 * </PRE>
 */
public class SJmoFbIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = 2871630478017425337L;

	/** FB4の上限(内部・外部・仮想を含む。SJmoDataMakerの既定終了値と同じ) */
	static final int MAX_FB4 = 17152;

	protected int iFB4 = -1;
	protected String strFbIndexKey = "";

	public int getFB4() {
		return iFB4;
	}

	public void setFB4(int ifb4) {
		this.iFB4 = ifb4;
	}

	public int getIndex() {
		return iFB4;
	}

	public String getIndexKey() {
		// For an out-of-range FB4, makeIndexKey returns "", so this check recomputes it on every
		// call. A valid key, once cached, is returned as it is.
		if (0 == strFbIndexKey.length()) {
			strFbIndexKey = makeIndexKey();
		}
		return strFbIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	/**
	 * FB4が有効範囲(0～MAX_FB4)かを返します。
	 */
	public boolean isValidIndex() {
		return (0 <= iFB4 && MAX_FB4 >= iFB4);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(this.getIndex(), 4);
		}
		return strKey;
	}

	/**
	 * Comparison is always by key string against the argument's toString, even for another
	 * SJmoFbIndex, so the order follows the strings itoh produces. A null argument throws
	 * NullPointerException.
	 */
	public int compareTo(Object keyObj) {
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
