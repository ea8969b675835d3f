/*
 * Holds the LUNs found on one port as a list of SJmoPortLunDetail entries, keyed by the port
 * inherited from SJmoPortIndex. Building from an RJiLUPathIndex copies only the port number and
 * index key, so the LUN list is filled afterwards through setAlPortLun. getAlHostGroupLun filters
 * that list by host group ID. The clone methods copy the instance together with its list, and one
 * variant also stamps a data mode on the copy.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoPortLunInfo extends SJmoPortIndex implements SJmoData_IF {
    static final long serialVersionUID = -9128067774030875327L;

    /**
     * ポートが持つLUNを保持するリスト
     */
    private ArrayList alPortLun = new ArrayList();

    /**
     * ポートが持つLUNを保持するリストを設定します。
     * @param alPortLun ポートが持つLUNを保持するリスト
     * @throws SJmoException : nullが設定された場合
     * @throws SJmoException : SJmoPortLunDetail以外のクラスが設定された場合
     */
    public void setAlPortLun(ArrayList alPortLun) throws SJmoException {
        // A null list is rejected with error 107000; an empty list is accepted as it is.
        if (null != alPortLun) {
            if (0 != alPortLun.size()) {
                // Only element 0 is type-checked: a non-empty list must begin with an
                // SJmoPortLunDetail or error 107001 is thrown. Later elements are not inspected
                // here and are cast only when getAlHostGroupLun reads them.
                Object oTmp = alPortLun.get(0);
                if ( ! (oTmp instanceof SJmoPortLunDetail)) {
                    throw SJmoUtility.getException(
                            201,
                            23,
                            107001,
                            "SJmoPortLunInfo",
                            "setAlPortLun"
                    );
                }
                // The caller's list itself is stored, not a copy, so later changes to it show
                // through getAlPortLun.
                this.alPortLun = alPortLun;
            } else {
                this.alPortLun = alPortLun;
            }
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoPortLunInfo",
                    "setAlPortLun"
            );
        }
    }

    /**
     * ポートが持つLUNを保持するリストを取得します。
     * @return ポートが持つLUNを保持するリスト
     */
    public ArrayList getAlPortLun() {
        // Returns the stored list itself, so adding to the result changes this instance.
        return this.alPortLun;
    }

    /**
     *************************************
     *  SJmoPortLunInfoのコンストラクタ
     *************************************
     */
    public SJmoPortLunInfo() {
    }

    /**
     *************************************
     *  SJmoPortLunInfoのコンストラクタ
     *************************************
     * @param rmiData RJiLUPathIndexクラスから変換したSJmoPortLunInfoクラス
     * @throws SJmoException : RJiLUPathIndexがnullの場合
     */
    public SJmoPortLunInfo(RJiLUPathIndex rmiData) throws SJmoException {
        // The null check is made here so that the constructor reports its own name with error
        // 107000.
        if (null != rmiData) {
            this.setAllData(rmiData);
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoPortLunInfo",
                    "SJmoPortLunInfo"
            );
        }
    }

    /**
     * 全データの一括セットを行う。<br>
     * RJiLUPathIndexのポート番号を本クラスへセットし、インデックスキーを生成する。<br>
     * @param rmiData RJiLUPathIndexクラスから変換したSJmoPortLunInfoクラス
     * @throws SJmoException : RJiLUPathIndexがnullの場合
     */
    //------------------------------------------------
    //	method setAllData
    //------------------------------------------------
    @SuppressWarnings("unchecked")
    public void setAllData(RJiLUPathIndex rmiData) throws SJmoException {
        if (null != rmiData) {
            // Only the port is read from rmiData. alPortLun keeps its current contents, which are
            // empty for a newly built instance.
            this.setSPort(rmiData.getSPort());
            // Called after setSPort so that any key it builds reflects the new port; its return
            // value is discarded.
            this.getIndexKey();
        } else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    "SJmoPortLunInfo",
                    "setAllData"
            );
        }
    }


    /**
     * ホストグループIDに対するLUNリストを取得します。
     * @param iHtgId : ホストグループID
     * @return : ホストグループ単位のLUNリスト
     */
    public ArrayList getAlHostGroupLun(int iHtgId) {
        // A new list is built on each call, so callers may change it without touching alPortLun.
        // It holds the same detail objects and is empty when nothing matches.
        ArrayList alHtgLun = new ArrayList();
        Object tmpObj = null;
        SJmoPortLunDetail lunTmp = null;

        for (int iAlCnt = 0; iAlCnt < alPortLun.size(); iAlCnt++) {
            lunTmp = null;
            tmpObj = null;
            tmpObj = alPortLun.get(iAlCnt);
            // Every element is cast, so an element that is not an SJmoPortLunDetail raises
            // ClassCastException here. Example: with entries for host groups 0, 1 and 0 and iHtgId
            // 0, the first and third entries are returned in list order.
            lunTmp = (SJmoPortLunDetail)tmpObj;
            if (iHtgId == lunTmp.getSHostGroup()) {
                alHtgLun.add(lunTmp);
            }
        }
        return alHtgLun;
    }

    /**
     *************************************
     * このインスタンスをクローンして返します。
     *************************************
     * @return このインスタンスのクローン
     */
    public Object clone() throws CloneNotSupportedException {
        SJmoPortLunInfo retObj = (SJmoPortLunInfo) super.clone();
        //List内のSJmoModelData_Base派生クラスをディープコピーしsetAlPortLun()にセットします。
        retObj.setAlPortLun((ArrayList) SJmoDataUtility.alDeepCopy(retObj.getAlPortLun()));

        return retObj;
    }


    /**
     *************************************
     * このインスタンスをクローンし、内部データを指定のモードにセットした状態で返します。
     *************************************
     * @param byDataMode このインスタンスのエリアマネージャのデータモード
     * @return 内部データを指定のモードにセットした状態にした、このインスタンスのクローン
     * @exception CloneNotSupportedException クローン禁止のクラスを指定
     */
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // this.clone() performs the list copy above before the data mode is set, and the mode is
        // set on the copy only, not on this instance.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
        retObj.setIDataMode(byDataMode);

        return retObj;
    }
}
