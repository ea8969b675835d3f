/*
 * Combines a whole configuration diff into eight standalone flags plus references to eleven
 * per-kind diff objects, each null until set. isVersionDiff answers first from the flags and then
 * asks each non-null part for its own isVerDiff. A null part therefore counts as no change. Parts
 * are stored by reference, so bits or flags a caller changes on a part after setting it are seen
 * by later isVersionDiff calls.
 */
package lanvivan.sn2.modelver.data;

/**
 * <PRE>
 * 構成バージョン差分の全体。種別ごとの差分(SJmoDiffVer*)と単独のフラグを保持する。
 * </PRE>
 */
public class SJmoDiffVersion {

	private boolean bDiffVerCache = false;

	public boolean getBDiffVerCache() {
		return bDiffVerCache;
	}

	public void setBDiffVerCache(boolean bDiffVerCache) {
		this.bDiffVerCache = bDiffVerCache;
	}

	private boolean bDiffVerFcoe = false;

	public boolean getBDiffVerFcoe() {
		return bDiffVerFcoe;
	}

	public void setBDiffVerFcoe(boolean bDiffVerFcoe) {
		this.bDiffVerFcoe = bDiffVerFcoe;
	}

	private boolean bDiffVerHuvm = false;

	public boolean getBDiffVerHuvm() {
		return bDiffVerHuvm;
	}

	public void setBDiffVerHuvm(boolean bDiffVerHuvm) {
		this.bDiffVerHuvm = bDiffVerHuvm;
	}

	private boolean bDiffVerPpc = false;

	public boolean getBDiffVerPpc() {
		return bDiffVerPpc;
	}

	public void setBDiffVerPpc(boolean bDiffVerPpc) {
		this.bDiffVerPpc = bDiffVerPpc;
	}

	private boolean bDiffVerQuorum = false;

	public boolean getBDiffVerQuorum() {
		return bDiffVerQuorum;
	}

	public void setBDiffVerQuorum(boolean bDiffVerQuorum) {
		this.bDiffVerQuorum = bDiffVerQuorum;
	}

	private boolean bDiffVerRsg = false;

	public boolean getBDiffVerRsg() {
		return bDiffVerRsg;
	}

	public void setBDiffVerRsg(boolean bDiffVerRsg) {
		this.bDiffVerRsg = bDiffVerRsg;
	}

	private boolean bDiffVerSnapshotSet = false;

	public boolean getBDiffVerSnapshotSet() {
		return bDiffVerSnapshotSet;
	}

	public void setBDiffVerSnapshotSet(boolean bDiffVerSnapshotSet) {
		this.bDiffVerSnapshotSet = bDiffVerSnapshotSet;
	}

	private boolean bDiffVerVirIDs = false;

	public boolean getBDiffVerVirIDs() {
		return bDiffVerVirIDs;
	}

	public void setBDiffVerVirIDs(boolean bDiffVerVirIDs) {
		this.bDiffVerVirIDs = bDiffVerVirIDs;
	}

	/**
	 * Every part reference starts null. Setting a part that has nothing marked still leaves
	 * isVersionDiff false for that kind.
	 */
	private SJmoDiffVerAou diffVerAou = null;

	public SJmoDiffVerAou getDiffVerAou() {
		return diffVerAou;
	}

	/**
	 * Stores the given object itself, not a copy, so both the caller and this object see later
	 * edits to the part.
	 */
	public void setDiffVerAou(SJmoDiffVerAou diffVerAou) {
		this.diffVerAou = diffVerAou;
	}

	private SJmoDiffVerBasic diffVerBasic = null;

	public SJmoDiffVerBasic getDiffVerBasic() {
		return diffVerBasic;
	}

	public void setDiffVerBasic(SJmoDiffVerBasic diffVerBasic) {
		this.diffVerBasic = diffVerBasic;
	}

	private SJmoDiffVerHur diffVerHur = null;

	public SJmoDiffVerHur getDiffVerHur() {
		return diffVerHur;
	}

	public void setDiffVerHur(SJmoDiffVerHur diffVerHur) {
		this.diffVerHur = diffVerHur;
	}

	private SJmoDiffVerNickname diffVerNickname = null;

	public SJmoDiffVerNickname getDiffVerNickname() {
		return diffVerNickname;
	}

	public void setDiffVerNickname(SJmoDiffVerNickname diffVerNickname) {
		this.diffVerNickname = diffVerNickname;
	}

	private SJmoDiffVerOdgd diffVerOdgd = null;

	public SJmoDiffVerOdgd getDiffVerOdgd() {
		return diffVerOdgd;
	}

	public void setDiffVerOdgd(SJmoDiffVerOdgd diffVerOdgd) {
		this.diffVerOdgd = diffVerOdgd;
	}

	private SJmoDiffVerPool diffVerPool = null;

	public SJmoDiffVerPool getDiffVerPool() {
		return diffVerPool;
	}

	public void setDiffVerPool(SJmoDiffVerPool diffVerPool) {
		this.diffVerPool = diffVerPool;
	}

	private SJmoDiffVerUuid diffVerUuid = null;

	public SJmoDiffVerUuid getDiffVerUuid() {
		return diffVerUuid;
	}

	public void setDiffVerUuid(SJmoDiffVerUuid diffVerUuid) {
		this.diffVerUuid = diffVerUuid;
	}

	/**
	 * 差分があるかを返す。フラグか、各種別の差分のどれかに変化があれば true。
	 */
	public boolean isVersionDiff() {
		// Any one of the eight flags decides the answer on its own. For example, bDiffVerQuorum
		// true returns true without looking at any part.
		if (bDiffVerCache || bDiffVerFcoe || bDiffVerHuvm || bDiffVerPpc || bDiffVerQuorum
				|| bDiffVerRsg || bDiffVerSnapshotSet || bDiffVerVirIDs) {
			return true;
		}
		// Parts are asked in a fixed order, Basic first and HA last, and evaluation stops at the
		// first part reporting a change. For example, a Basic part with bVerAllPG set returns true
		// before Aou is examined.
		return (null != diffVerBasic && diffVerBasic.isVerDiff())
				|| (null != diffVerAou && diffVerAou.isVerDiff())
				|| (null != diffVerPool && diffVerPool.isVerDiff())
				|| (null != diffVerOdgd && diffVerOdgd.isVerDiff())
				|| (null != diffVerUvm && diffVerUvm.isVerDiff())
				|| (null != diffVerUuid && diffVerUuid.isVerDiff())
				|| (null != diffVerNickname && diffVerNickname.isVerDiff())
				|| (null != diffVerHur && diffVerHur.isVerDiff())
				|| (null != diffVerSi && diffVerSi.isVerDiff())
				|| (null != diffVerRmcp && diffVerRmcp.isVerDiff())
				|| (null != diffVerHA && diffVerHA.isVerDiff());
	}

	/**
	 * Declared below isVersionDiff but still read by it, because field order within a class does
	 * not matter to methods.
	 */
	private SJmoDiffVerHA diffVerHA = null;

	public SJmoDiffVerHA getDiffVerHA() {
		return diffVerHA;
	}

	public void setDiffVerHA(SJmoDiffVerHA diffVerHA) {
		this.diffVerHA = diffVerHA;
	}

	private SJmoDiffVerRmcp diffVerRmcp = null;

	public SJmoDiffVerRmcp getDiffVerRmcp() {
		return diffVerRmcp;
	}

	public void setDiffVerRmcp(SJmoDiffVerRmcp diffVerRmcp) {
		this.diffVerRmcp = diffVerRmcp;
	}

	private SJmoDiffVerSi diffVerSi = null;

	public SJmoDiffVerSi getDiffVerSi() {
		return diffVerSi;
	}

	public void setDiffVerSi(SJmoDiffVerSi diffVerSi) {
		this.diffVerSi = diffVerSi;
	}

	/**
	 * Also consulted by isVersionDiff, and only its three flags are considered.
	 */
	private SJmoDiffVerUvm diffVerUvm = null;

	public SJmoDiffVerUvm getDiffVerUvm() {
		return diffVerUvm;
	}

	public void setDiffVerUvm(SJmoDiffVerUvm diffVerUvm) {
		this.diffVerUvm = diffVerUvm;
	}
}
