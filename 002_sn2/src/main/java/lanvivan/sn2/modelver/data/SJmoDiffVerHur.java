/*
 * Holds four change flags and a per-CU pair bit set for this diff kind. isVerDiff is true when any
 * flag is set or the bit set is non-empty.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerHur)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerHur {

	private boolean bHurVer = false;

	public boolean getBHurVer() {
		return bHurVer;
	}

	public void setBHurVer(boolean bHurVer) {
		this.bHurVer = bHurVer;
	}

	private boolean bVerAllPair = false;

	public boolean getBVerAllPair() {
		return bVerAllPair;
	}

	public void setBVerAllPair(boolean bVerAllPair) {
		this.bVerAllPair = bVerAllPair;
	}

	private boolean bVerEXCTG = false;

	public boolean getBVerEXCTG() {
		return bVerEXCTG;
	}

	public void setBVerEXCTG(boolean bVerEXCTG) {
		this.bVerEXCTG = bVerEXCTG;
	}

	private boolean bVerSysOpt = false;

	public boolean getBVerSysOpt() {
		return bVerSysOpt;
	}

	public void setBVerSysOpt(boolean bVerSysOpt) {
		this.bVerSysOpt = bVerSysOpt;
	}

	private BitSet bsVerPairCU = new BitSet();

	/**
	 * Returns the live set, so callers record changed CUs by setting bits on it directly. For
	 * example, setting bit 5 with every flag false makes isVerDiff true.
	 */
	public BitSet getBsVerPairCU() {
		return bsVerPairCU;
	}

	public void setBsVerPairCU(BitSet bsVerPairCU) {
		this.bsVerPairCU = bsVerPairCU;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setAllVerDiffEnable() {
		// Sets all four flags and leaves bsVerPairCU as it is.
		this.bHurVer = true;
		this.bVerAllPair = true;
		this.bVerEXCTG = true;
		this.bVerSysOpt = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		// Short-circuits on the first true flag and reads the bit set only when all four flags are
		// false.
		return bHurVer || bVerAllPair || bVerEXCTG || bVerSysOpt || !bsVerPairCU.isEmpty();
	}
}
