/*
 * Wraps a single CM-PK entry and takes its key unchanged as its own, keeping it after the first
 * non-empty result. toString and compareTo both use that key, so ordering matches that of the
 * CM-PK keys as text.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * CM・PK・Cache構成情報モデルJavaBeans クラス<br>
 *
 *
 */
public class SJmoCMPKCacheCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {
	static final long serialVersionUID = 4002166459265644766L;

	private SJmoCMPKCompositionInfo    cmpk = new SJmoCMPKCompositionInfo();
	
	private String strMonCompKey = "";

	/**
	 * CM・PKインスタンスを取得します。
	 * 
	 * @return CM・PKインスタンス
	 */
	public SJmoCMPKCompositionInfo getCmpk() {
		return cmpk;
	}

	/**
	 * CM・PK構成インスタンスを設定します。
	 * 
	 * @param cmpk CM・PK構成インスタンス
	 */
	public void setCmpk(SJmoCMPKCompositionInfo cmpk) {
		this.cmpk = cmpk;
	}
	
	/**
	 * CM・PK・Cacheキーを取得します。
	 * @return CM・PK・Cacheキー
	 */
	public String getKey() {
		// キーは初回取得時に生成して保持する
		if(0 == strMonCompKey.length()) {
			// The CM-PK key is copied once. A CM-PK part set later through setCmpk changes the
			// result only if the kept key was still empty.
			strMonCompKey = cmpk.getKey();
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
