/*
 * Gives every model data object a data mode byte and three short counters for additions, changes
 * and deletions, along with shared clone, string and ordering behaviour. Subclasses inherit
 * compareTo, which orders by toString, so a subclass that overrides toString, as the index classes
 * do, changes how its objects sort.
 */
package lanvivan.sn2.model.data;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <PRE>
 * モデルデータの基底クラス
 * 全てのモデルデータはこのクラスを継承する。
 * データモード(実データ/追加/変更/削除)と、追加・変更・削除の件数を保持する。
 * </PRE>
 */
public abstract class SJmoModelData_Base implements SJmoData_IF {

	static final long serialVersionUID = 6713265005412316470L;

	/** データモード(0:実データ。modelrcの差分データでは追加・変更・削除を示す) */
	protected byte iDataMode = 0;

	/** 追加件数 */
	private short sAddNum = 0;

	/** 変更件数 */
	private short sModNum = 0;

	/** 削除件数 */
	private short sDelNum = 0;

	/**
	 * データモードを取得します。
	 * @return データモード
	 */
	public byte getIDataMode() {
		return iDataMode;
	}

	/**
	 * データモードを設定します。
	 * @param iDataMode データモード
	 */
	public void setIDataMode(byte iDataMode) {
		this.iDataMode = iDataMode;
	}

	/**
	 * データモードを設定します(int指定)。
	 * @param iDataMode データモード
	 */
	public void setIDataMode(int iDataMode) {
		// Only the low eight bits are kept, so 200 is stored as -56 and 256 as 0.
		this.iDataMode = (byte) iDataMode;
	}

	public short getSAddNum() {
		return sAddNum;
	}

	public void setSAddNum(short sAddNum) {
		this.sAddNum = sAddNum;
	}

	public short getSModNum() {
		return sModNum;
	}

	public void setSModNum(short sModNum) {
		this.sModNum = sModNum;
	}

	public short getSDelNum() {
		return sDelNum;
	}

	public void setSDelNum(short sDelNum) {
		this.sDelNum = sDelNum;
	}

	/**
	 * クローンを作成します(浅いコピー)。
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies field values, so a list held by a subclass, such as a pool's tier
		// list, is shared between the original and the copy.
		return super.clone();
	}

	/**
	 * データモードを設定したクローンを作成します。
	 * @param byDataMode クローンに設定するデータモード
	 * @return クローン
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		// Only the copy's mode changes; the receiver keeps its own mode.
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

	/**
	 * 文字列表現(既定はクラス名)。インデックスを持つデータはインデックスキーを返す。
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * 順序比較。既定では文字列表現で比較する。
	 */
	public int compareTo(Object obj) {
		// String.valueOf turns a null argument into the text "null" rather than throwing.
		return this.toString().compareTo(String.valueOf(obj));
	}
}
