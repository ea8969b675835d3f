/*
 * Turns a DV info record from the interface layer into a model object keyed by FB4, PG and VDEV,
 * holding one SJmoVdevDnvInfo for each non-null detail element. setAllData sets the three index
 * values, builds the index key kept by SJmoVdevIndex, and then fills the list. clone hands the
 * list to SJmoDataUtility.alDeepCopy and stores the result in the copy.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.CVSDVInfoDetail;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

// $if ETM
/**
 * VDEV-DV_INFO関連データを扱うデータオブジェクトクラス
 */
// $aif ETM
public class SJmoVdevDvInfo extends SJmoVdevIndex implements SJmoData_IF {

    // $if ETM
    /**
     * オブジェクト直列化管理用UID
     */
    static final long serialVersionUID = -2407490546097863254L;

    // $aif ETM
    // $if ETM
    /**
     * VDEV-DNV情報
     */
    // $aif ETM
    private ArrayList alVdevDnv = new ArrayList();

    /**
     * @return alVdevDnv を戻します。
     */
    public ArrayList getAlVdevDnv() {
        // Returns the list object held by this instance, so changes the caller makes to it show up
        // here.
        return alVdevDnv;
    }

    /**
     * @param alVdevDnv alVdevDnv を設定。
     */
    public void setAlVdevDnv(ArrayList alVdevDnv) {
        // Replaces the list reference; a later setAllData call appends to whatever list is set
        // here.
        this.alVdevDnv = alVdevDnv;
    }

    /**
     * デフォルトコンストラクタ
     */
    public SJmoVdevDvInfo() {

        // Leaves the inherited index values at -1 and the list empty until setAllData is called.
        super();
    }

    // $if ETM
    /**
     * コンストラクタ<BR>
     * インタフェースより取得したデータオブジェクトを本クラスに設定
     *
     * @param rmiData 設定するインタフェースのデータオブジェクト
     * @throws SJmoException 引数がNullの場合
     */
    // $aif ETM
    public SJmoVdevDvInfo(CVSgetDVInfo rmiData) throws SJmoException {

        super();

        // インターフェースデータオブジェクトが設定されている場合は保存
        if (null != rmiData) {
            setAllData(rmiData);
        } else {
            // インターフェースデータオブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDvInfo", "SJmoVdevDvInfo");
        }
    }


    // $if ETM
    /**
     * 設定パラメータをすべて設定する<BR>
     * 外部からオブジェクトの初期化をする場合に<BR>
     * この関数を使用する
     *
     * @param rmiData 設定するインタフェースのデータオブジェクト
     * @throws SJmoException 引数がNullの場合
     */
    // $aif ETM
    public void setAllData(CVSgetDVInfo rmiData) throws SJmoException {

        // インターフェースデータ行オブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // インデックスを設定
            super.setFB4(rmiData.getIFB4());
            super.setPG(rmiData.getIPG());
            // The index values must be set before getIndexKey, because the key is built from them.
            // If the index fails isValidIndex, the key stays empty and is built again on a later
            // call.
            super.setIVdev(rmiData.getIVDEV());

            // インデックスキーを作成
            super.getIndexKey();

            // VDEV-DNV情報を設定
            CVSDVInfoDetail [] vdevDvnObj = rmiData.objDVInfoDetail;

            // VDEV-DNV情報オブジェクトが取れている場合は情報を作成
            if (null != vdevDvnObj) {
                // Entries are added to the list this object already holds, so a second call keeps
                // the first call's entries. For example, three elements with the middle one null
                // give two list entries and one log line naming element 1.
                for (int iVdevDnv = 0;
                    iVdevDnv < vdevDvnObj.length; iVdevDnv++) {
                    if (null != vdevDvnObj[iVdevDnv]) {
                        // VDEV-DNV情報オブジェクトの取り出し
                        SJmoVdevDnvInfo vdevDvnInfo =
                            new SJmoVdevDnvInfo(vdevDvnObj[iVdevDnv]);
                        // VDEV-DNV情報のリストに追加
                        alVdevDnv.add(vdevDvnInfo);

                    } else {
                        // 配列要素が不正の場合
                        SJmoUtility.putLog(
                                "The array element is illegal. Array element number "
                                + "= [" + iVdevDnv + "] : SJmoVdevDvInfo");
                    }
                }
            } else {
                // Only a null array throws here; an empty array leaves the list unchanged.
                throw SJmoUtility.getException(201, 23, 107000,
                                     "SJmoVdevDvInfo", "setAllData");
            }
        } else {
            // インターフェースデータ行オブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDvInfo", "setAllData");
        }
    }

    // $if ETM
    /**
     * 自身の複製を生成する
     *
     * @throws CloneNotSupportedException
     *
     * @return 生成したデータオブジェクト
     */
    // $aif ETM
    public Object clone() throws CloneNotSupportedException {

        Object retObj = super.clone();

        // VDEV-DNVリストの深いコピーを作成
        ((SJmoVdevDvInfo) retObj).setAlVdevDnv
            (SJmoDataUtility.alDeepCopy(((SJmoVdevDvInfo) retObj).
                                        getAlVdevDnv()));

        return retObj;
    }

    // $if ETM
    /**
     * 自身の複製を生成する(引数でデータ管理区分を設定)
     *
     * @param byDataMode 設定したいデータ管理区分
     * @throws CloneNotSupportedException
     *
     * @return 生成したデータオブジェクト
     */
    // $aif ETM
    public Object clone(byte byDataMode) throws CloneNotSupportedException {

        // Calls this.clone() rather than super.clone(), so the list copy step runs before the data
        // mode is set on the copy.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();

        // データ管理区分を設定
        retObj.setIDataMode(byDataMode);

        return retObj;
    }

}
