/*
 * Pairs a BEIF-PK entry with a MAIN-PK entry and identifies the pair by one composite key: the two
 * parts' keys joined in that order. getKey builds the key lazily, and the same text is what
 * toString returns and what compareTo compares.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * BEIF・MAIN・PK構成情報モデルJavaBeans クラス<br>
 *
 *
 */
public class SJmoBEIFPKMAINPKCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {
	private static final long serialVersionUID = 8457947756580478246L;

	private SJmoBEIFPKCompositionInfo bepk = new SJmoBEIFPKCompositionInfo();

	private SJmoMAINPKCompositionInfo  mainpk = new SJmoMAINPKCompositionInfo();
	
	/**
	 * Caches the composite key. It stays empty until getKey has produced a non-empty result.
	 */
	private String strMonCompKey = "";
	
	/**
	 * BEIF・PKインスタンスを取得します。
	 * 
	 * @return BEIF・PKインスタンス
	 */
	public SJmoBEIFPKCompositionInfo getBepk() {
		return bepk;
	}

	/**
	 * BEIF・PK構成情報モデルを設定します。
	 * 
	 * @param bepk BEIF・PK構成インスタンス
	 */
	public void setBepk(SJmoBEIFPKCompositionInfo bepk) {
		this.bepk = bepk;
	}

	/**
	 * MAIN・PKインスタンスを取得します。
	 * 
	 * @return MAIN・PKインスタンス
	 */
	public SJmoMAINPKCompositionInfo getMainpk() {
		return mainpk;
	}

	/**
	 * MAIN・PK構成情報モデルを設定します。
	 * 
	 * @param mainpk MAIN・PK構成インスタンス
	 */
	public void setMainpk(SJmoMAINPKCompositionInfo mainpk) {
		this.mainpk = mainpk;
	}

	/**
	 * BEIF・MAIN・PKキーを取得します。
	 * @return BEIF・MAIN・PKキー
	 */
	public String getKey() {
		if(0 == strMonCompKey.length()) {
			// The key is built once and kept, so replacing or changing either part afterwards does
			// not change it. If both parts give empty keys, the result stays empty and is rebuilt
			// on every call.
			strMonCompKey = bepk.getKey() + mainpk.getKey();
		}
		return strMonCompKey;
	}
	
	/**
	 * オブジェクトを比較します。
	 * 
	 * @param KeyObj 比較対象オブジェクト
	 * @return 比較結果（0：同一、負：自身のほうが小さい、正：比較対象のほうが小さい）
	 */
	public int compareTo(Object KeyObj) {
	    // The other object's toString() is compared as a string, so any object whose text is a key
	    // can be compared, and the order is that of String.compareTo.
	    return getKey().compareTo(KeyObj.toString());
	}
	
	/**
	 * オブジェクトの文字列表現を表します。
	 */
	public String toString() {
	    return getKey();
	}
}
