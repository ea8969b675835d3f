/*
 * Stores an LDKC/CU/LDEV triple and packs it into one int. A string key is built from that int
 * only when every part is in range. Each setter clears the cached key so that getIndexKey rebuilds
 * it, and toString and compareTo both work from these values.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * LDEV用共通インデックスオブジェクト(LDKC/CU/LDEV)
 * </PRE>
 */
public class SJmoLdevIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	static final long serialVersionUID = 5310779512474622147L;

	protected short sLdkc = -1;
	protected short sCu = -1;
	protected short sLdev = -1;
	/**
	 * Empty means the key is not built yet. An out-of-range triple also yields "", so its key is
	 * rebuilt on every call.
	 */
	protected String strLdevIndexKey = "";

	public short getSLdkc() {
		return sLdkc;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
		strLdevIndexKey = "";
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
		strLdevIndexKey = "";
	}

	public short getSLdev() {
		return sLdev;
	}

	public void setSLdev(short sLdev) {
		this.sLdev = sLdev;
		strLdevIndexKey = "";
	}

	/**
	 * LDKC/CU/LDEVをまとめて設定します。
	 */
	public void setLdevIndex(short sLdkc, short sCu, short sLdev) {
		setSLdkc(sLdkc);
		setSCu(sCu);
		setSLdev(sLdev);
	}

	/**
	 * 計算用インデックス (LDKC << 16 | CU << 8 | LDEV)
	 */
	public int getIndex() {
		// The shorts widen to int before shifting: LDKC 1, CU 2, LDEV 3 gives 0x010203, which is
		// 66051.
		return (sLdkc << 16) | (sCu << 8) | sLdev;
	}

	public String getIndexKey() {
		if (0 == strLdevIndexKey.length()) {
			strLdevIndexKey = makeIndexKey();
		}
		return strLdevIndexKey;
	}

	public boolean isNumKey() {
		return true;
	}

	public boolean isValidIndex() {
		// LDKC may equal NUM_MAX_DKC, but CU and LDEV must stay below their limits; the default -1
		// fails every test.
		return (0 <= sLdkc && SJmoDataMacro_IF.NUM_MAX_DKC >= sLdkc
				&& 0 <= sCu && SJmoDataMacro_IF.CUMAX_LDKC > sCu
				&& 0 <= sLdev && SJmoDataMacro_IF.MAX_LDEV_CU > sLdev);
	}

	public String makeIndexKey() {
		String strKey = "";
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getIndex(), 6);
		}
		return strKey;
	}

	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoLdevIndex) {
			return this.getIndex() - ((SJmoLdevIndex) keyObj).getIndex();
		}
		return this.getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return this.getIndexKey();
	}
}
