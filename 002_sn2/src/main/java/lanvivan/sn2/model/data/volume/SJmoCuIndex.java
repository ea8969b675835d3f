/*
 * Keys model data by LDKC and CU. The numeric index is (LDKC << 8) | CU, and the string key built
 * from it is cached in strCuIndexKey. Keys are built only when both parts are in range; otherwise
 * the key is "" and is rebuilt on every request.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * CU用共通インデックスオブジェクト(LDKC/CU)
 * </PRE>
 */
public class SJmoCuIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = -2214380153466411807L;

	protected short sLdkc = -1;
	protected short sCu = -1;
	protected String strCuIndexKey = "";

	public short getSLdkc() {
		return sLdkc;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
		// Clearing the cached key here, as setSCu also does, makes the next getIndexKey rebuild it
		// from the new value.
		strCuIndexKey = "";
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
		strCuIndexKey = "";
	}

	/**
	 * LDKCとCUを設定します。
	 */
	public void setCuIndex(short sLdkc, short sCu) {
		setSLdkc(sLdkc);
		setSCu(sCu);
	}

	/**
	 * 計算用インデックス (LDKC << 8 | CU)
	 */
	public int getIndex() {
		// Example: LDKC 1 and CU 42 give 256 | 42 = 298.
		return (sLdkc << 8) | sCu;
	}

	public String getIndexKey() {
		if (0 == strCuIndexKey.length()) {
			strCuIndexKey = makeIndexKey();
		}
		return strCuIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		return (0 <= sLdkc && SJmoDataMacro_IF.NUM_MAX_DKC >= sLdkc
				&& 0 <= sCu && SJmoDataMacro_IF.CUMAX_LDKC > sCu);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 4);
		}
		return strKey;
	}

	/**
	 * Two CU indexes compare by the difference of their numeric indexes. Anything else compares
	 * the cached key with the argument's toString, and a null argument throws
	 * NullPointerException.
	 */
	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoCuIndex) {
			return this.getIndex() - ((SJmoCuIndex) keyObj).getIndex();
		}
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
