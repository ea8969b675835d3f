/*
 * Records changes as two flags and a per-CU LDEV bit set. isVerDiff is true when either flag or
 * any bit is set.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerOdgd)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerOdgd {

	private boolean bOdgdVer = false;

	public boolean getBOdgdVer() {
		return bOdgdVer;
	}

	public void setBOdgdVer(boolean bOdgdVer) {
		this.bOdgdVer = bOdgdVer;
	}

	private boolean bVerAllLDEV = false;

	public boolean getBVerAllLDEV() {
		return bVerAllLDEV;
	}

	public void setBVerAllLDEV(boolean bVerAllLDEV) {
		this.bVerAllLDEV = bVerAllLDEV;
	}

	private BitSet bsVerLDEVPerCU = new BitSet();

	/**
	 * Returns the live set, so bits the caller sets count at once in isVerDiff.
	 */
	public BitSet getBsVerLDEVPerCU() {
		return bsVerLDEVPerCU;
	}

	public void setBsVerLDEVPerCU(BitSet bsVerLDEVPerCU) {
		this.bsVerLDEVPerCU = bsVerLDEVPerCU;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setAllVerDiffEnable() {
		// Sets both flags and leaves the bit set alone. The result of isVerDiff is true regardless
		// of its bits.
		this.bOdgdVer = true;
		this.bVerAllLDEV = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bOdgdVer || bVerAllLDEV || !bsVerLDEVPerCU.isEmpty();
	}
}
