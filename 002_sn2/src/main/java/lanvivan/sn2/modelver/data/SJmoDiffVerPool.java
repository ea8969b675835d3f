/*
 * Records pool changes as two flags and two pool bit sets. Only bsVerPool feeds isVerDiff, so bits
 * in bsEqPool alone leave it false.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerPool)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerPool {

	private boolean bPoolVer = false;

	public boolean getBPoolVer() {
		return bPoolVer;
	}

	public void setBPoolVer(boolean bPoolVer) {
		this.bPoolVer = bPoolVer;
	}

	private boolean bVerAllPool = false;

	public boolean getBVerAllPool() {
		return bVerAllPool;
	}

	public void setBVerAllPool(boolean bVerAllPool) {
		this.bVerAllPool = bVerAllPool;
	}

	private BitSet bsEqPool = new BitSet();

	/**
	 * Returns the live bsEqPool, which callers read and fill but isVerDiff never consults.
	 */
	public BitSet getBsEqPool() {
		return bsEqPool;
	}

	public void setBsEqPool(BitSet bsEqPool) {
		this.bsEqPool = bsEqPool;
	}

	private BitSet bsVerPool = new BitSet();

	public BitSet getBsVerPool() {
		return bsVerPool;
	}

	public void setBsVerPool(BitSet bsVerPool) {
		this.bsVerPool = bsVerPool;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setAllVerDiffEnable() {
		// Sets both flags, and neither bit set is touched.
		this.bPoolVer = true;
		this.bVerAllPool = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bPoolVer || bVerAllPool || !bsVerPool.isEmpty();
	}
}
