/*
 * Records changes as five flags and a per-CU pair bit set. isVerDiff is true if any of the five
 * flags is set or the set is non-empty.
 */
package lanvivan.sn2.modelver.data;

import java.util.BitSet;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerSi)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerSi {

	private boolean bLocalReplicationCTGVer = false;

	public boolean getBLocalReplicationCTGVer() {
		return bLocalReplicationCTGVer;
	}

	public void setBLocalReplicationCTGVer(boolean bLocalReplicationCTGVer) {
		this.bLocalReplicationCTGVer = bLocalReplicationCTGVer;
	}

	private boolean bSIVer = false;

	public boolean getBSIVer() {
		return bSIVer;
	}

	public void setBSIVer(boolean bSIVer) {
		this.bSIVer = bSIVer;
	}

	private boolean bSIVerAllPair = false;

	public boolean getBSIVerAllPair() {
		return bSIVerAllPair;
	}

	public void setBSIVerAllPair(boolean bSIVerAllPair) {
		this.bSIVerAllPair = bSIVerAllPair;
	}

	private boolean bSIVerMFOption = false;

	public boolean getBSIVerMFOption() {
		return bSIVerMFOption;
	}

	public void setBSIVerMFOption(boolean bSIVerMFOption) {
		this.bSIVerMFOption = bSIVerMFOption;
	}

	private boolean bSIVerOpenOption = false;

	public boolean getBSIVerOpenOption() {
		return bSIVerOpenOption;
	}

	public void setBSIVerOpenOption(boolean bSIVerOpenOption) {
		this.bSIVerOpenOption = bSIVerOpenOption;
	}

	private BitSet bsSIVerPairPerCU = new BitSet();

	/**
	 * Returns the live set, so bits the caller sets are seen by isVerDiff without calling the
	 * setter. Storing null through the setter makes isVerDiff throw NullPointerException when all
	 * five flags are false.
	 */
	public BitSet getBsSIVerPairPerCU() {
		return bsSIVerPairPerCU;
	}

	public void setBsSIVerPairPerCU(BitSet bsSIVerPairPerCU) {
		this.bsSIVerPairPerCU = bsSIVerPairPerCU;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setVerAllEnable() {
		// Sets all five flags, including bLocalReplicationCTGVer, and leaves bsSIVerPairPerCU as
		// it is.
		this.bLocalReplicationCTGVer = true;
		this.bSIVer = true;
		this.bSIVerAllPair = true;
		this.bSIVerMFOption = true;
		this.bSIVerOpenOption = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		// Short-circuits in field order, so the bit set is checked last and only when every flag
		// is false.
		return bLocalReplicationCTGVer || bSIVer || bSIVerAllPair || bSIVerMFOption || bSIVerOpenOption || !bsSIVerPairPerCU.isEmpty();
	}
}
