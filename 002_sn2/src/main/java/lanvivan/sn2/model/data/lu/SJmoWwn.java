/*
 * Represents one WWN as a raw byte array plus a nickname, filled from an RJiWWN. setAllData copies
 * only the source's non-null values. compareTo orders WWNs by their bytes read as unsigned values.
 * The clone methods give the copy its own byte array, and the mode variant also sets a data mode
 * on the copy.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * WWN情報クラス<br>
 *
 */
public class SJmoWwn extends SJmoModelData_Base implements SJmoData_IF {
    static final long serialVersionUID = 304474490088980046L;

    /**
     * WWN のバイト配列
     */
    private byte[] byWWN = new byte[8];

    /**
     * WWN ニックネーム
     */
    private String strWWNNickName = "";

    /**
     * WWNのバイト配列を設定します。
     * @param byWWN WWNのバイト配列
     */
    public void setByWWN(byte[] byWWN) {
        // The given array is stored as it is, not copied, so the caller and this object share it.
        this.byWWN = byWWN;
    }

    /**
     * WWNニックネームを設定します。
     * @param strWWNNickName WWNニックネーム
     */
    public void setStrWWNNickName(String strWWNNickName) {
        this.strWWNNickName = strWWNNickName;
    }

    /**
     * WWNのバイト配列を取得します。
     * @return WWNのバイト配列
     */
    public byte[] getByWWN() {
        return this.byWWN;
    }

    /**
     * WWNニックネームを取得します。
     * @return WWNニックネーム
     */
    public String getStrWWNNickName() {
        return this.strWWNNickName;
    }

    /**
     *************************************
     *  SJmoWwnのコンストラクタ
     *************************************
     */
    public SJmoWwn() {
    }

    /**
     *************************************
     *  SJmoWwnのコンストラクタ
     *************************************
     * @param rmiData RJiWWNクラスから変換したSJmoWwnクラス
     * @throws SJmoException : RJiWWNがnullの場合
     */
    public SJmoWwn(RJiWWN rmiData) throws SJmoException {
            // The null check is made here so that the error names the constructor; setAllData
            // checks again.
            if (null != rmiData ) {
            this.setAllData(rmiData);
        } else {
            throw SJmoUtility.getException(
                                   201,
                                   23,
                                   107000,
                                   "SJmoWwn",
                                   "SJmoWwn"
                               );
        }
    }

    /**
     * 全データの一括セットを行う。<br>
     * RJiWWNの内容を本クラス内のインスタンス変数に一括セットする。<br>
     * @param rmiData RJiWWNクラスから変換したSJmoWwnクラス
     * @throws SJmoException : RJiWWNがnullの場合
     */
    public void setAllData(RJiWWN rmiData) throws SJmoException {
        if (null != rmiData) {
            // Null source values are skipped, so the defaults, or values set earlier, stay in
            // place rather than becoming null.
            if (null != rmiData.getByWWN()) {
                this.setByWWN(rmiData.getByWWN());
            }

            if (null != rmiData.getStrWWNNickName()) {
                this.setStrWWNNickName(rmiData.getStrWWNNickName());
            }
        } else {
            throw SJmoUtility.getException(
                                   201,
                                   23,
                                   107000,
                                   "SJmoWwn",
                                   "setAllData"
                               );
        }
    }


    /**
     *************************************
     * キーフィールド(WWN)が数値キーまたは文字列キーかを返します。(比較に使用)
     *************************************
     * @return キーが数値の場合true、キーが文字列の場合にfalseを返します。
     */
    public boolean isNumKey() {
        // Always false, so the WWN key is flagged as non-numeric for comparison.
        return false;
    }

    /**
     *************************************
     * このインスタンスが保持するWWNバイト配列のキーでの比較を行います。
     *************************************
     * @param KeyObj 比較するSJmoWwn
     * @return 比較結果。0（同値）、負（このWWNの方が小さい）、正（このWWNの方が大きい）
     */
    public int compareTo(Object KeyObj) {
        int iCompRet = 0;
        // The mask turns each signed byte into 0..255, so bytes above 0x7F sort after smaller
        // ones. Example: comparing 0x80 with 0x7F gives 128 - 127 = 1, whereas a signed comparison
        // would put 0x80 first.
        int iMask = 0x000000ff;
        // KeyObj must be an SJmoWwn, or the cast throws ClassCastException.
        SJmoWwn compWwn = (SJmoWwn)KeyObj;
        byte[] compByWwn = compWwn.getByWWN();
        // Bytes are compared from index 0 and the first difference decides the result. The loop
        // runs over this array's length, so the other array must be at least as long or an
        // ArrayIndexOutOfBoundsException follows. If all compared bytes match, 0 is returned.
        for (int iWwnCnt=0; iWwnCnt < byWWN.length; iWwnCnt++) {
            int iWWN = byWWN[iWwnCnt] & iMask;
            int iCompWWN = compByWwn[iWwnCnt] & iMask;
            // Both operands are in 0..255, so the difference lies within plus or minus 255 and
            // cannot overflow; its sign gives the order.
            iCompRet = iWWN - iCompWWN;
            if (iCompRet != 0) {
                break;
            }
        }
        return iCompRet;
    }

    /**
     *************************************
     * このインスタンスをクローンして返します。
     *<br>
     * 注意：ByteArrayをディープコピーする実装になっているが、Arrayの要素がSJmoModelData_Baseの
     * 派生クラスの場合は、seArrayList(ArrayList)の要素も同様にディープコピーする必要があります。<br>
     * （使用するSJmo派生オブジェクトにあわせて、実装して下さい）<br>
     * <br>
     * 例：SJmoModelData_Base派生クラスのListをクローンする場合<br>
     *<pre>
     *    super.clone()の後に以下のメソッドを残してください。
     *    　retObj.setAlArrayGroupLun((ArrayList)SJmoDataUtility.alDeepCopy(retObj.getAlArrayGroupLun()));
     *</pre>
     *<br>
     *************************************
     * @return このインスタンスのクローン
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        SJmoWwn retObj = (SJmoWwn) super.clone();
        // The clone's array is replaced with the one from byteArrayDeepCopy. Without this step, a
        // super.clone() that copies fields by reference would leave the clone holding this
        // instance's array.
        retObj.setByWWN(SJmoDataUtility.byteArrayDeepCopy(retObj.getByWWN()));
        return retObj;
    }

    /**
     *************************************
     * このインスタンスをクローンし、内部データを指定のモードにセットした状態で返します。
     * 注意：ByteArrayをディープコピーする実装になっているが、Arrayの要素がSJmoModelData_Baseの
     * 派生クラスの場合は、seArrayList(ArrayList)の要素も同様にディープコピーする必要があります。
     * （使用するSJmo派生オブジェクトにあわせて、実装して下さい）
     *
     * 例：SJmoModelData_Base派生クラスのListをクローンする場合
     *     super.clone()の後に以下のメソッドを残してください。
     *     　retObj.setAlArrayGroupLun((ArrayList)SJmoDataUtility.alDeepCopy(retObj.getAlArrayGroupLun()));
     *
     *************************************
     * @param byDataMode このインスタンスのエリアマネージャのデータモード
     * @return 内部データを指定のモードにセットした状態にした、このインスタンスのクローン
     * @exception CloneNotSupportedException クローン禁止のクラスを指定
     */
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Calls this.clone() so that the byte array copy is included; the data mode is set on the
        // copy only.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }


}
