/*
 * Groups journals by storage system. The model ID and serial are fixed keys, while the remote
 * command device and journal count can change as journals are added. isSameStorageSystem finds the
 * entry for a system before a new one is made, and compareTo sorts entries by model and then by
 * serial.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

/**
 * EXCTGに登録されたジャーナルを、ストレージシステム(モデルIDとシリアル番号)ごとにまとめた情報です。<br>
 * ストレージシステムのリモートコマンドデバイスと、そのストレージシステムのジャーナル数を持ちます。
 */
public class SJctrEXCTGJournalsStorageSystemUnitInfo implements Serializable, Comparable<SJctrEXCTGJournalsStorageSystemUnitInfo> {

	private static final long serialVersionUID = 1L;

	/** モデルID */
	private final int model;

	/** シリアル番号 */
	private final String sn;

	/** リモートコマンドデバイス */
	private int rcmdDev;

	/** ジャーナル数 */
	private int numOfJNLs;

	/**
	 * コンストラクタ
	 * @param model モデルID
	 * @param sn シリアル番号
	 * @param rcmdDev リモートコマンドデバイス
	 * @param numOfJNLs ジャーナル数
	 */
	public SJctrEXCTGJournalsStorageSystemUnitInfo(int model, String sn, int rcmdDev, int numOfJNLs) {
		this.model = model;
		// A null serial is stored as an empty string, so equals and compareTo on sn never receive
		// null.
		this.sn = (sn == null) ? "" : sn;
		this.rcmdDev = rcmdDev;
		this.numOfJNLs = numOfJNLs;
	}

	public int getModel() {
		return this.model;
	}

	public String getSn() {
		return this.sn;
	}

	public int getRcmdDev() {
		return this.rcmdDev;
	}

	public void setRcmdDev(int rcmdDev) {
		this.rcmdDev = rcmdDev;
	}

	public int getNumOfJNLs() {
		return this.numOfJNLs;
	}

	/**
	 * ジャーナル数を1つ増やします。
	 */
	public void addJournal() {
		this.numOfJNLs++;
	}

	/**
	 * このストレージシステムと同じモデルID、シリアル番号かを返します。
	 * @param modelId モデルID
	 * @param serial シリアル番号
	 * @return 同じ場合true
	 */
	public boolean isSameStorageSystem(int modelId, String serial) {
		return this.model == modelId && this.sn.equals(serial == null ? "" : serial);
	}

	/**
	 * モデルID、シリアル番号の順に並べます。
	 */
	public int compareTo(SJctrEXCTGJournalsStorageSystemUnitInfo o) {
		if (this.model != o.model) {
			// The sign comes from an explicit comparison rather than subtraction, so it is correct
			// for any pair of ints; model 3 against model 5 gives -1.
			return (this.model < o.model) ? -1 : 1;
		}
		// Serials compare as strings, so "100" sorts before "99".
		return this.sn.compareTo(o.sn);
	}
}
