/*
 * Records changes as two flags and a per-CU LDEV bit set. isVerDiff is true when either flag or
 * any bit is set.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerUuid)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerUuid {

	private boolean bUuidVer = false;

	public boolean getBUuidVer() {
		return bUuidVer;
	}

	public void setBUuidVer(boolean bUuidVer) {
		this.bUuidVer = bUuidVer;
	}

	private boolean bVerAllLdev = false;

	public boolean getBVerAllLdev() {
		return bVerAllLdev;
	}

	public void setBVerAllLdev(boolean bVerAllLdev) {
		this.bVerAllLdev = bVerAllLdev;
	}

	private BitSet bsVerLDEVPerCU = new BitSet();

	/**
	 * Returns the live set, so a caller sets CU bits directly on it.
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
		// Sets both flags but does not clear or fill the bit set.
		this.bUuidVer = true;
		this.bVerAllLdev = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bUuidVer || bVerAllLdev || !bsVerLDEVPerCU.isEmpty();
	}
}
