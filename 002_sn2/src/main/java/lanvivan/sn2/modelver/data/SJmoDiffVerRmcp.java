/*
 * Records changes as three flags and a per-CU pair bit set. isVerDiff is true when any flag is set
 * or the set has a bit.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerRmcp)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerRmcp {

	private boolean bRMCPVer = false;

	public boolean getBRMCPVer() {
		return bRMCPVer;
	}

	public void setBRMCPVer(boolean bRMCPVer) {
		this.bRMCPVer = bRMCPVer;
	}

	private boolean bRMCPVerMRCU = false;

	public boolean getBRMCPVerMRCU() {
		return bRMCPVerMRCU;
	}

	public void setBRMCPVerMRCU(boolean bRMCPVerMRCU) {
		this.bRMCPVerMRCU = bRMCPVerMRCU;
	}

	private boolean bRMCPVerOption = false;

	public boolean getBRMCPVerOption() {
		return bRMCPVerOption;
	}

	public void setBRMCPVerOption(boolean bRMCPVerOption) {
		this.bRMCPVerOption = bRMCPVerOption;
	}

	private BitSet bsRMCPVerPairPerCU = new BitSet();

	/**
	 * Returns the live set, so a caller marks a changed CU by setting its bit here. For example,
	 * bit 0 alone makes isVerDiff true.
	 */
	public BitSet getBsRMCPVerPairPerCU() {
		return bsRMCPVerPairPerCU;
	}

	public void setBsRMCPVerPairPerCU(BitSet bsRMCPVerPairPerCU) {
		this.bsRMCPVerPairPerCU = bsRMCPVerPairPerCU;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setVerAllEnable() {
		// Raises all three flags, while bsRMCPVerPairPerCU keeps whatever bits it had.
		this.bRMCPVer = true;
		this.bRMCPVerMRCU = true;
		this.bRMCPVerOption = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bRMCPVer || bRMCPVerMRCU || bRMCPVerOption || !bsRMCPVerPairPerCU.isEmpty();
	}
}
