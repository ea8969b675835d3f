/*
 * Holds two HA change flags and a per-CU pair bit set. isVerDiff is true when either flag or any
 * bit is set.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerHA)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerHA {

	private boolean bHAVer = false;

	public boolean getBHAVer() {
		return bHAVer;
	}

	public void setBHAVer(boolean bHAVer) {
		this.bHAVer = bHAVer;
	}

	private boolean bHAVerOption = false;

	public boolean getBHAVerOption() {
		return bHAVerOption;
	}

	public void setBHAVerOption(boolean bHAVerOption) {
		this.bHAVerOption = bHAVerOption;
	}

	private BitSet bsHAVerPairPerCU = new BitSet();

	/**
	 * Returns the live set, so bits set by the caller count at once in isVerDiff.
	 */
	public BitSet getBsHAVerPairPerCU() {
		return bsHAVerPairPerCU;
	}

	public void setBsHAVerPairPerCU(BitSet bsHAVerPairPerCU) {
		this.bsHAVerPairPerCU = bsHAVerPairPerCU;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setVerAllEnable() {
		// Named setVerAllEnable, as in the Rmcp and Si diffs, rather than setAllVerDiffEnable. It
		// sets both flags and leaves bsHAVerPairPerCU unchanged.
		this.bHAVer = true;
		this.bHAVerOption = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bHAVer || bHAVerOption || !bsHAVerPairPerCU.isEmpty();
	}
}
