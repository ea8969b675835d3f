/*
 * Records changes as three flags and has no bit sets or lists. isVerDiff is true exactly when at
 * least one of the three flags is set.
 */
package lanvivan.sn2.modelver.data;

/**
 * <PRE>
 * 構成バージョン差分(SJmoDiffVerUvm)。
 * 変化した項目のフラグと、変化した資源のビット(BitSet)・リストを保持する。
 * </PRE>
 */
public class SJmoDiffVerUvm {

	private boolean bExdAllVolumeVer = false;

	public boolean getBExdAllVolumeVer() {
		return bExdAllVolumeVer;
	}

	public void setBExdAllVolumeVer(boolean bExdAllVolumeVer) {
		this.bExdAllVolumeVer = bExdAllVolumeVer;
	}

	private boolean bExdProfileVer = false;

	public boolean getBExdProfileVer() {
		return bExdProfileVer;
	}

	public void setBExdProfileVer(boolean bExdProfileVer) {
		this.bExdProfileVer = bExdProfileVer;
	}

	private boolean bExdVer = false;

	public boolean getBExdVer() {
		return bExdVer;
	}

	public void setBExdVer(boolean bExdVer) {
		this.bExdVer = bExdVer;
	}

	/**
	 * 全項目を差分ありにする(保持バージョンが無効な場合など)。
	 */
	public void setAllVerDiffEnable() {
		// Sets every field the class has, so afterwards isVerDiff returns true, and it stays true
		// until a setter clears each flag.
		this.bExdAllVolumeVer = true;
		this.bExdProfileVer = true;
		this.bExdVer = true;
	}

	/**
	 * 差分ありの項目があるかを返す。
	 */
	public boolean isVerDiff() {
		return bExdAllVolumeVer || bExdProfileVer || bExdVer;
	}
}
