/*
 * Records changes as three flags and a per-CU LDEV bit set. isVerDiff is true when any flag is set
 * or at least one CU bit is set.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerNickname)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerNickname {

	private boolean bVerAllLdev = false;

	public boolean getBVerAllLdev() {
		return bVerAllLdev;
	}

	public void setBVerAllLdev(boolean bVerAllLdev) {
		this.bVerAllLdev = bVerAllLdev;
	}

	private boolean bVerAllPool = false;

	public boolean getBVerAllPool() {
		return bVerAllPool;
	}

	public void setBVerAllPool(boolean bVerAllPool) {
		this.bVerAllPool = bVerAllPool;
	}

	private boolean bVerNickName = false;

	public boolean getBVerNickName() {
		return bVerNickName;
	}

	public void setBVerNickName(boolean bVerNickName) {
		this.bVerNickName = bVerNickName;
	}

	private BitSet bsVerLDEVPerCU = new BitSet();

	/**
	 * Returns the live set, so callers mark a CU by setting its bit on the returned object. A
	 * setter passing null makes isVerDiff throw NullPointerException when all flags are false.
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
		// Sets all three flags, but bsVerLDEVPerCU keeps its bits.
		this.bVerAllLdev = true;
		this.bVerAllPool = true;
		this.bVerNickName = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bVerAllLdev || bVerAllPool || bVerNickName || !bsVerLDEVPerCU.isEmpty();
	}
}
