/*
 * Wraps one local-replication consistency group record as a list row and adds a pair count that
 * the screen sets later, which is -1 until then. The ID, status and text all come from the wrapped
 * record. compareTo orders rows by CTG ID, so a list sorted by ID can also be searched with a
 * SJmoConsistencyGroupIndex key.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;

/**
 * ローカルレプリケーションのConsistencyGroup一覧の1行分の情報保持クラス。<br>
 * CTG情報と、画面で数えたペア数を持ちます。
 */
public class SJctrCTGInfo implements Serializable, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	/** CTG情報 */
	private SJmoLocalReplicationConsistencyGroupInfo ctgInfo;

	/** ペア数 (-1:不明) */
	private int iNumberOfPairs = -1;

	/**
	 * コンストラクタ
	 * @param ctgInfo CTG情報
	 */
	public SJctrCTGInfo(SJmoLocalReplicationConsistencyGroupInfo ctgInfo) {
		this.ctgInfo = ctgInfo;
	}

	/**
	 * CTG情報を返します。
	 * @return CTG情報
	 */
	public SJmoLocalReplicationConsistencyGroupInfo getCtgInfo() {
		return this.ctgInfo;
	}

	/**
	 * CTG IDを返します。
	 * @return CTG ID
	 */
	public int getICtgId() {
		// The wrapped info must not be null, because this method and every other delegating method
		// dereference it.
		return this.ctgInfo.getICtgId();
	}

	/**
	 * ペア数を返します。
	 * @return ペア数。不明な場合は-1
	 */
	public int getINumberOfPairs() {
		return this.iNumberOfPairs;
	}

	/**
	 * ペア数を設定します。
	 * @param numberOfPairs ペア数
	 */
	public void setINumberOfPairs(int numberOfPairs) {
		this.iNumberOfPairs = numberOfPairs;
	}

	/**
	 * CTG状態の指定ビットが全て立っているかを返します。
	 * @param sCtgStatBit 状態ビット
	 * @return 全て立っている場合true
	 */
	public boolean isCtgStatus(short sCtgStatBit) {
		return this.ctgInfo.isCtgStatus(sCtgStatBit);
	}

	/**
	 * CTG IDの順で比較します。CTGのインデックスとも比較できます。
	 */
	public int compareTo(Object o) {
		if (o instanceof SJctrCTGInfo) {
			// The result is the difference of the IDs, so IDs 3 and 7 give -4 and the row with ID
			// 3 sorts first.
			return getICtgId() - ((SJctrCTGInfo) o).getICtgId();
		}
		if (o instanceof SJmoConsistencyGroupIndex) {
			return getICtgId() - ((SJmoConsistencyGroupIndex) o).getICtgId();
		}
		// Any other type is compared by its toString text against the wrapped record's text.
		return toString().compareTo(o.toString());
	}

	/**
	 * CTGのインデックスキーを返します。
	 */
	@Override
	public String toString() {
		return this.ctgInfo.toString();
	}
}
