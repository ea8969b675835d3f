package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * 基本構成情報モデルJavaBeans クラス<br>
 *
 *
 */
public abstract class SJmoBaseCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {
	/**
	 * The default -1 fails isValidKey until a real cluster is set.
	 */
	protected int cluster = -1;
	
	protected int number = -1;
	
	protected String name = "";

	protected String strMonCompKey = "";

	public SJmoBaseCompositionInfo() {
	}

	/**
	 * クラスタ番号を取得します。
	 * 
	 * @return cluster クラスタ番号
	 */
	public int getCluster() {
		return cluster;
	}

	/**
	 * クラスタ番号を設定します。
	 * 
	 * @param cluster クラスタ番号
	 */
	public void setCluster(int cluster) {
		this.cluster = cluster;
	}

	/**
	 * 種別の番号を取得します。
	 * 
	 * @return number 種別の番号
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * 種別の番号を設定します。
	 * 
	 * @param number 種別の番号
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * 名称を取得します。
	 * 
	 * @return name 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 名称を設定します。
	 * 
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 構成ステータス監視のキーを取得します。
	 * 
	 * @return 構成ステータス監視画面のキー
	 */
	public String getKey() {
		if(0 == strMonCompKey.length()) {
			// Cached after the first build; setCluster or setNumber later does not change the key.
			// An invalid key stays empty and is rebuilt on each call.
			strMonCompKey = makeKey();
		}
		return strMonCompKey;
	}

	/**
	 * 構成ステータス監視のキーを生成します。
	 * 
	 * @return 構成ステータス監視のキー
	 */
	public String makeKey() {
		String strKey = "";
		if(isValidKey()) {
			// Builds the key as hex with getDigit width. For cluster 1 and number 2 the index is
			// 0x0102, giving "0102" at 4 digits.
			strKey = SJmoUtility.itoh(getKeyIndex(), getDigit());
		}
		return strKey;
	}

	public abstract int getDigit();
	
	/**
	 * キーとしての数値が合法かを返します。
	 * <br>
	 * ([1以上SJmoDataMacro_IF.NUM_MAX_CLASTER以下] かつ
	 * getMinNumber以上getMaxNumber以下) のときtrue
	 * を返します。
	 * <br>
	 * @return 上記条件を満たすときtrue、それ以外の場合false
	 */
	public boolean isValidKey() {
		boolean bRet = true;
		if(cluster < 1 || SJmoDataMacro_IF.NUM_MAX_CLASTER < cluster){
			bRet = false;
		}
		if(number < getMinNumber() || getMaxNumber() < number){
			bRet = false;
		}

		return bRet;
	}

	public abstract int getMinNumber();

	public abstract int getMaxNumber();
	
	/**
	 * キーを生成します。
	 * 
	 * @return クラスタ番号1バイト・種別1バイトの16進数キー
	 */
	public int getKeyIndex() {
		int iKey = -1;
		// Assumes number fits in 8 bits, or it spills into the cluster byte.
		iKey = (this.cluster << 8) | this.number;
		return iKey;
	}

	/**
	 * キーフィールドが数値キーまたは文字列キーかを返します。(比較に使用)
	 * 
	 * @return キーが数値の場合true、キーが文字列の場合にfalseを返します。
	 */
	public boolean isNumKey() {
	    return true;
	}

	/**
	 * オブジェクトを比較します。
	 * 
	 * @param KeyObj 比較対象オブジェクト
	 * @return 比較結果（0：同一、負：自身のほうが小さい、正：比較対象のほうが小さい）
	 */
	public int compareTo(Object KeyObj) {
	    // Keys are compared as strings; equal-width hex keys sort in numeric order.
	    return getKey().compareTo(KeyObj.toString());
	}
	
	/**
	 * オブジェクトの文字列表現を表します。
	 */
	public String toString()
	{
	    return getKey();
	}
}
