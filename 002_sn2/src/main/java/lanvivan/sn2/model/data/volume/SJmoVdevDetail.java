package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiVDEVLDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

// $if ETM
/**
 * VDEV_DETAIL関連データを扱うデータオブジェクトクラス
 */
// $aif ETM
public class SJmoVdevDetail extends SJmoVdevIndex implements SJmoData_IF {

    // $if ETM
    /**
     * オブジェクト直列化管理用UID
     */
    static final long serialVersionUID = 4734060464820638755L;

    // $aif ETM
    // $if ETM
    /**
     * VDEV内LBAの最大論理Blockアドレス
     */
    // $aif ETM
    private long lVdevMaxLba = -1;

    // $if ETM
    /**
     * VDEV内LBAのLBASize(論理Blockのサイズ)
     */
    // $aif ETM
    private long lVdevLbaSize = -1;

    // $if ETM
    /**
     * VDEV内LBAの最大物理Blockアドレス
     */
    // $aif ETM
    private long lVdevPhyMaxLba = -1;

    // $if ETM
    /**
     * VDEV内LBAの物理Blockのサイズ
     */
    // $aif ETM
    private long lVdevPhyLbaSize = -1;

    // $if ETM
    /**
     * VDEV-LDEV情報
     */
    // $aif ETM
    private ArrayList alVdevLdev = new ArrayList();

    /**
     * @return alVdevLdev を戻します。
     */
    public ArrayList getAlVdevLdev() {
        // Returns the live list rather than a copy, so callers that add to it change this object's
        // VDEV-LDEV entries.
        return alVdevLdev;
    }

    /**
     * @param alVdevLdev alVdevLdev を設定。
     */
    public void setAlVdevLdev(ArrayList alVdevLdev) {
        // Replaces the list reference as given; clone() relies on this to install its deep copy,
        // and a null argument would make a later setAllData fail on add.
        this.alVdevLdev = alVdevLdev;
    }

    /**
     * @return lVdevLbaSize を戻します。
     */
    public long getLVdevLbaSize() {
        return lVdevLbaSize;
    }

    /**
     * @param vdevLbaSize lVdevLbaSize を設定。
     */
    public void setLVdevLbaSize(long vdevLbaSize) {
        lVdevLbaSize = vdevLbaSize;
    }

    /**
     * @return lVdevMaxLba を戻します。
     */
    public long getLVdevMaxLba() {
        return lVdevMaxLba;
    }

    /**
     * @param vdevMaxLba lVdevMaxLba を設定。
     */
    public void setLVdevMaxLba(long vdevMaxLba) {
        lVdevMaxLba = vdevMaxLba;
    }

    /**
     * @return lVdevPhyLbaSize を戻します。
     */
    public long getLVdevPhyLbaSize() {
        return lVdevPhyLbaSize;
    }

    /**
     * @param vdevPhyLbaSize lVdevPhyLbaSize を設定。
     */
    public void setLVdevPhyLbaSize(long vdevPhyLbaSize) {
        lVdevPhyLbaSize = vdevPhyLbaSize;
    }

    /**
     * @return lVdevPhyMaxLba を戻します。
     */
    public long getLVdevPhyMaxLba() {
        return lVdevPhyMaxLba;
    }

    /**
     * @param vdevPhyMaxLba lVdevPhyMaxLba を設定。
     */
    public void setLVdevPhyMaxLba(long vdevPhyMaxLba) {
        lVdevPhyMaxLba = vdevPhyMaxLba;
    }

    /**
     * デフォルトコンストラクタ
     */
    public SJmoVdevDetail() {
    }

    /**
     * コンストラクタ
     */
    public SJmoVdevDetail(byte byKind) {
        // The base constructor runs first, so the index fields start at their defaults before the
        // data mode is stored.
        super();

        // データ管理区分を保存
        iDataMode = byKind;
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
    public SJmoVdevDetail(RJiVDEVInfoDetail rmiData) throws SJmoException {

        super();

        // インターフェースデータオブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // Null input is rejected here as well as in setAllData, so a null argument always ends
            // in the same exception.
            setAllData(rmiData);
        } else {
            // インターフェースデータオブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDetail", "SJmoVdevDetail");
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
    public void setAllData(RJiVDEVInfoDetail rmiData) throws SJmoException {

        // インターフェースデータ行オブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // インデックスを設定
            super.setFB4(rmiData.getIFB4());
            // FB4, PG and VDEV# must all be set before getIndexKey below, because the key is built
            // once and then cached.
            super.setPG(rmiData.getIPG());
            // If these values fail isValidIndex, getIndexKey yields an empty string and stays
            // uncached, so a later call builds it again.
            super.setIVdev(rmiData.getIVDEV());

            // インデックスキーを作成
            super.getIndexKey();

            // その他レコードに設定された情報を保存
            setLVdevLbaSize(rmiData.getLVDEVLBASize());
            // The four size fields are copied as received, with no range check; -1 remains only in
            // objects that never reach this method.
            setLVdevMaxLba(rmiData.getLVDEVMAXLBA());
            setLVdevPhyMaxLba(rmiData.getLVDEVPhyMAXLBA());
            setLVdevPhyLbaSize(rmiData.getLVDEVPhyLBASize());

            // VDEV-LDEV情報を設定
            Robj_interface_RJiVDEVLDEVInfoDetail[] vdevLdInf =
                rmiData.getObjVDEVLDEVInfo();

            // VDEV-LDEV情報のオブジェクトが取れている場合はLDEV情報を作成
            if (null != vdevLdInf) {
                // Entries are appended to the existing list, so calling setAllData twice on one
                // object keeps the first call's entries and adds duplicates.
                for (int iVdevLd = 0; iVdevLd < vdevLdInf.length; iVdevLd++) {
                    // A null element is logged and skipped, so the list can be shorter than the
                    // source array and positions may not line up with it.
                    if (null != vdevLdInf[iVdevLd]) {
                        // VDEV-LDEV情報オブジェクトの取り出し
                        SJmoVdevLdevInfo vdevLdTmp =
                            new SJmoVdevLdevInfo((RJiVDEVLDEVInfoDetail) (Object)
                                                 vdevLdInf[iVdevLd]);
                        // VDEV-LDEV情報のリストに追加
                        alVdevLdev.add(vdevLdTmp);

                    } else {
                        // 配列要素が不正の場合
                        SJmoUtility.putLog(
                                "The array element is illegal. Array element number "
                                + "= [" + iVdevLd + "] : SJmoVdevDetail");
                    }
                }
            } else {
                // A missing VDEV-LDEV array is an error, but the index and size fields above have
                // already been written before this exception.
                throw SJmoUtility.getException(201, 23, 107000,
                                     "SJmoVdevDetail", "setAllData");
            }
        } else {
            // インターフェースデータ行オブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDetail", "setAllData");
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

        // super.clone copies field by field, so without the next step both objects would share one
        // alVdevLdev list.
        Object retObj = super.clone();

        // VDEV_LDEVリストの深いコピーを作成
        ((SJmoVdevDetail) retObj).setAlVdevLdev
            (SJmoDataUtility.alDeepCopy(((SJmoVdevDetail) retObj).
                                        getAlVdevLdev()));

        // The elements are copied through alDeepCopy, so changing an entry in the clone does not
        // touch the entries of this object.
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

        // Calls the no-argument clone, so the copy carries the deep-copied VDEV-LDEV list before
        // its data mode is changed.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();

        // データ管理区分を設定
        retObj.setIDataMode(byDataMode);

        return retObj;
    }

}
