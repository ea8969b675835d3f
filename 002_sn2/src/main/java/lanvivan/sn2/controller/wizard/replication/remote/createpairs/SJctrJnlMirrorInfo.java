package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

/**
 * <p>ジャーナルのミラー情報を保持するクラス.</p>
 * 
 *
 */
public class SJctrJnlMirrorInfo {

	/** マスタージャーナルID. */
	private int masterJournalId = -1;
	/** ミラーID. */
	private int mirrorId = -1;
	/** リストアジャーナルID. */
	private int restoreJournalId = -1;
	/** CTG ID. */
	private int ctgId = -1;
	/** パスグループID. */
	private int pathGrpId = -1;
	/** ペア数. */
	private int numOfPair = 0;
	
	/**
	 * The "?" placeholder remains only if no value is given; the constructor always overwrites it
	 * with its argument, which may be null.
	 */
	private String sn = "?";
	/** ミラーを含むペア情報の中での位置. */
	private int localPairPosition = -1;
	
	/**
	 * コンストラクタ.
	 * 
	 * @param mjnl マスタージャーナルID
	 * @param mirror ミラーID
	 * @param rjnl リストアジャーナルID
	 * @param pathGrp パスグループID
	 * @param ctg CTGID
	 * @param sn SN
	 * @param localPairPos 該当ミラーのペア情報の中での位置
	 */
	public SJctrJnlMirrorInfo(int mjnl, int mirror, int rjnl, int pathGrp,
			int ctg, String sn, int localPairPos) {
		// Arguments arrive as path group then CTG, but the fields are stored CTG first; callers
		// must pass them in parameter order.
		this.masterJournalId = mjnl;
		this.mirrorId = mirror;
		this.restoreJournalId = rjnl;
		this.ctgId = ctg;
		this.pathGrpId = pathGrp;
		this.sn = sn;
		this.localPairPosition = localPairPos;
	}

	/**
	 * マスタージャーナルIDを取得.
	 * 
	 * @return masterJournalId マスタージャーナルID
	 */
	public int getMasterJournalId() {
		return masterJournalId;
	}

	/**
	 * マスタージャーナルIDを設定する.
	 * 
	 * @param masterJournalId マスタージャーナルID
	 */
	public void setMasterJournalId(int masterJournalId) {
		this.masterJournalId = masterJournalId;
	}

	/**
	 * ミラーIDを取得する.
	 * 
	 * @return mirrorId ミラーID
	 */
	public int getMirrorId() {
		return mirrorId;
	}

	/**
	 * ミラーIDを設定する.
	 * 
	 * @param mirrorId ミラーID
	 */
	public void setMirrorId(int mirrorId) {
		this.mirrorId = mirrorId;
	}

	/**
	 * リストアジャーナルIDを取得.
	 * 
	 * @return restoreJournalId リストアジャーナルID
	 */
	public int getRestoreJournalId() {
		return restoreJournalId;
	}

	/**
	 * リストアジャーナルIDを設定.
	 * 
	 * @param restotreJournalId リストアジャーナルID
	 */
	public void setRestoreJournalId(int restotreJournalId) {
		this.restoreJournalId = restotreJournalId;
	}

	/**
	 * CTG IDを取得.
	 * @return ctgId CTG Id
	 */
	public int getCtgId() {
		return ctgId;
	}

	/**
	 * CTG IDを設定.
	 * @param ctgId CTG Id
	 */
	public void setCtgId(int ctgId) {
		this.ctgId = ctgId;
	}

	/**
	 * ペア数を取得.
	 * @return numOfPair ペア数
	 */
	public int getNumOfPair() {
		return numOfPair;
	}

	/**
	 * ペア数を設定.
	 * @param numOfPair ペア数
	 */
	public void setNumOfPair(int numOfPair) {
		this.numOfPair = numOfPair;
	}
	
	/**
	 * ペア数を加算する.
	 * @param difference 差分
	 */
	public void addPairNum(int difference) {
		// The difference may be negative; nothing keeps the count from going below zero.
		this.numOfPair += difference;
	}
	
	/**
	 * パスグループIDを取得.
	 * @return pathGrpId パスグループID
	 */
	public int getPathGrpId() {
		return pathGrpId;
	}
	
	/**
	 * パスグループIDを設定.
	 * @param pathGrpId パスグループID
	 */
	public void setPathGrpId(int pathGrpId) {
		this.pathGrpId = pathGrpId;
	}

	/**
	 * SNを取得。
	 * 
	 * @return SN
	 */
	public String getSn() {
		return sn;
	}

	/**
	 * ペア情報の中での位置を取得。
	 * @return position
	 */
	public int getLocalPairPosition() {
		// The position is fixed at construction and has no setter.
		return localPairPosition;
	}
	
}
