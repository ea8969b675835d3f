/*
 * Pairs a CHA/DKA entry with a CM-PK entry and identifies the pair by the two parts' keys joined
 * in that order. The joined key is built on the first getKey call and then kept. toString and
 * compareTo both use it, so ordering follows that text.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * CHA・CM・PK構成情報モデルJavaBeans クラス
 */
public class SJmoCHACMPKCompositionInfo extends SJmoModelData_Base implements SJmoData_IF {

    static final long serialVersionUID = -5157908228995999421L;

    private SJmoCHADKACompositionInfo  chadka = new SJmoCHADKACompositionInfo();
    private SJmoCMPKCompositionInfo    cmpk = new SJmoCMPKCompositionInfo();

    /**
     * Stays empty until a non-empty key has been built. An empty result, which comes when both
     * parts fail their key checks, is rebuilt on every call.
     */
    private String strMonCompKey = "";

    /**
     * CHA・DKA構成インスタンスを取得します。
     * @return CHA・DKA構成インスタンス
     */
    public SJmoCHADKACompositionInfo getChadka() {
        return chadka;
    }

    /**
     * CHA・DKA構成インスタンスを設定します。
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
     * CHA・CM・PKキーを取得します。
     * @return CHA・CM・PKキー
     */
    public String getKey() {
        // キーは初回取得時に生成して保持する
        if( 0 == strMonCompKey.length() ) {
            // Example: if the CHA/DKA part gives "0101" and the CM-PK part gives "0102", the key
            // is "01010102". Parts changed after this point do not alter the kept key.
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
        // Compares against KeyObj.toString(), so KeyObj must not be null.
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
