package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

// $if ETM
/**
 * VDEVのインデックス(FB4/PG/VDEV)を管理するデータクラス
 */
// $aif ETM
public class SJmoVdevIndex extends SJmoPgIndex
                              implements SJmoData_IF {

    // $if ETM
    /**
     * オブジェクト直列化管理用UID
     */
    static final long serialVersionUID = -8731337283805502952L;

    // $aif ETM
    // $if ETM
    /**
     * VDEV#
     */
    // $aif ETM
    private int iVdev = -1;

    // $if ETM
    /**
     * VDEVインデックスキー
     */
    // $aif ETM
    private String strVdevIndexKey = "";

    /**
     * @return iVdev を戻します。
     */
    public int getIVdev() {
        // -1 means unset, and it also fails the 1 to 16 check in isValidIndex.
        return iVdev;
    }

    /**
     * @param vdev iVdev を設定。
     */
    public void setIVdev(int vdev) {
        iVdev = vdev;
    }

    /**
     * コンストラクタ
     */
    public SJmoVdevIndex() {
        super();
    }

    /**
     * インデックスキーを取得する(未作成の場合は作成する)
     *
     * @return インデックスキー
     */
    public String getIndexKey() {

        // インデックスキーの作成
        if (0 == strVdevIndexKey.length()) {
            // An empty string marks the key as not yet built; an invalid index also returns an
            // empty string, so it is retried on every call.
            strVdevIndexKey = makeIndexKey();
        }

        return strVdevIndexKey;
    }

    /**
     * パラメータが適切か否かを判断するメソッド
     *
     * @return true=パラメータは適切である<BR>
     *         false=パラメータは適切でない
     */
    public boolean isValidIndex() {
        
        // The parent's checks must pass first; the VDEV# range is tested only after they do.
        boolean bRet = true;

        if (super.isValidIndex()) {
            // VDEV#チェック
            if ((1 > iVdev) || (16 < iVdev)) {
                // Only VDEV# values from 1 to 16 are accepted, so 0 and the -1 default both fail.
                bRet = false;
            }
        } else {
            bRet = false;
        }

        return bRet;
    }

    // $if ETM
    /**
     * インデックスキーの作成
     *
     * @return 生成したシリアルキー
     */
    // $aif ETM
    public String makeIndexKey() {

        StringBuffer strBuf = new StringBuffer();
        String strWork = new String("");

        // インデックスキーパラメータが適正な場合のみ
        if (isValidIndex()) {
            // FB4の4桁の十六進分が必要
            strWork = SJmoUtility.
                       itoh(iFB4, 4);
            // FB4 fills the first 4 hex digits, so the key is 10 characters: 4 for FB4, 4 for PG,
            // 2 for VDEV#.
            strBuf.append(strWork);

            // PG#の4桁の十六進
            strWork = SJmoUtility.itoh(iPG, 4);
            strBuf.append(strWork);

            // VDEV#の2桁の十六進
            strWork = SJmoUtility.itoh(iVdev, 2);
            // Example: FB4 1, PG 2 and VDEV 3 give "0001000203", assuming itoh zero-pads to the
            // given width.
            strBuf.append(strWork);
        }

        // Returns an empty string when the index is invalid, and getIndexKey takes that to mean
        // "not built".
        return strBuf.toString();
    }

    /**
     * インデックスキーで比較する
     *
     * @param keyObj 比較対象
     * @return 比較結果
     */
    public int compareTo(Object keyObj) {

        // インデックスキーでの文字列比較
        return getIndexKey().compareTo(keyObj.toString());
    }

    // $if ETM
    /**
     * 自身の情報を簡潔に表す文字列を返す
     *
     * @return 自身の情報の文字列
     */
    // $aif ETM
    public String toString() {
        // compareTo compares the other object's toString result, so two VDEV objects are ordered
        // by their index keys.
        return getIndexKey();
    }

}
