/*
 * Pairs a DKA entry, held in a CHA/DKA object, with a CM-PK entry, and identifies the pair by
 * their keys joined in that order. The same joined key serves as toString and as the basis of
 * compareTo.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * DKA・CM・PK構成情報モデルJavaBeans クラス<br>
 *
 *
 */

public class SJmoDKACMPKCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {
	static final long serialVersionUID = 6592495330743750010L;

	/**
	 * The CHA/DKA part is created with its flag unset (-1), and its limits treat that like a DKA.
	 */
	private SJmoCHADKACompositionInfo  chadka = new SJmoCHADKACompositionInfo();
	private SJmoCMPKCompositionInfo    cmpk = new SJmoCMPKCompositionInfo();

	private String strMonCompKey = "";

	/**
	 * DKA・CMインスタンスを取得します。
	 * @return DKA・CMインスタンス
	 */
	public SJmoCHADKACompositionInfo getChadka() {
		return chadka;
	}

	/**
	 * DKA・CM構成インスタンスを設定します。
	 * @param chadka CHA・DKA構成インスタンス
	 */
	public void setChadka (SJmoCHADKACompositionInfo chadka) {
		this.chadka = chadka;
	}


	/**
	 * CM・PKインスタンスを取得します。
	 * @return CM・PKインスタンス
	 */
	public SJmoCMPKCompositionInfo getCmpk() {
		return cmpk;
	}

	/**
	 * CM・PK構成インスタンスを設定します。
	 * @param cmpk CM・PK構成インスタンス
	 */
	public void setCmpk(SJmoCMPKCompositionInfo cmpk) {
		this.cmpk = cmpk;
	}

	/**
	 * DKA・CM・PKキーを取得します。
	 * @return DKA・CM・PKキー
	 */
	public String getKey() {
		// キーは初回取得時に生成して保持する
		if( 0 == strMonCompKey.length() ) {
			// The key is built once and kept. If both parts give empty keys, the result is empty
			// and rebuilt on the next call, and later changes to either part do not reach a key
			// that is already kept.
			strMonCompKey = chadka.getKey() + cmpk.getKey();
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
