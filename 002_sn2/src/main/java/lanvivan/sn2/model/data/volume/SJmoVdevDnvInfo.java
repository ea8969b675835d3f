package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.CVSDVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

// $if ETM
/**
 * VDEV-DNV_INFO関連データを扱うデータオブジェクトクラス
 */
// $aif ETM
public class SJmoVdevDnvInfo extends SJmoModelData_Base implements SJmoData_IF {

    // $if ETM
    /**
     * オブジェクト直列化管理用UID
     */
    static final long serialVersionUID = 1550891997893759415L;

    // $aif ETM
    // $if ETM
    /**
     * ソフトウェアの認識する装置種別
     */
    // $aif ETM
    private int iEmulationType = -1;

    // $if ETM
    /**
     * データ&CTR論理ブロックサイズ
     */
    // $aif ETM
    private long lDvLbaSize = -1;

    // $if ETM
    /**
     * CTR論理ブロックサイズ
     */
    // $aif ETM
    private long lDvControlLbaSize = -1;

    /**
     * @return iEmulationType を戻します。
     */
    public int getIEmulationType() {
        // Holds -1 until setAllData or the setter runs, so -1 means the value was never filled in.
        return iEmulationType;
    }

    /**
     * @param emulationType iEmulationType を設定。
     */
    public void setIEmulationType(int emulationType) {
        iEmulationType = emulationType;
    }

    /**
     * @return lDvLbaSize を戻します。
     */
    public long getLDvLbaSize() {
        return lDvLbaSize;
    }

    /**
     * @param dvLbaSize lDvLbaSize を設定。
     */
    public void setLDvLbaSize(long dvLbaSize) {
        lDvLbaSize = dvLbaSize;
    }

    /**
     * @return lDvControlLbaSize を戻します。
     */
    public long getLDvControlLbaSize() {
        return lDvControlLbaSize;
    }

    /**
     * @param dvControlLbaSize lDvControlLbaSize を設定。
     */
    public void setLDvControlLbaSize(long dvControlLbaSize) {
        lDvControlLbaSize = dvControlLbaSize;
    }

    /**
     * デフォルトコンストラクタ
     */
    public SJmoVdevDnvInfo() {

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
    public SJmoVdevDnvInfo(CVSDVInfoDetail rmiData) throws SJmoException {

        super();

        // インターフェースデータオブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // A null argument is rejected both here and in setAllData, so a failed construction
            // never leaves a half-built object in use.
            setAllData(rmiData);
        } else {
            // インターフェースデータオブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDnvInfo", "SJmoVdevDnvInfo");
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
    public void setAllData(CVSDVInfoDetail rmiData) throws SJmoException {

        // インターフェースデータ行オブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // レコードに設定された情報を保存
            setIEmulationType(rmiData.iEmulationType);
            // The sizes are read directly from public fields of the interface object and copied
            // without any check.
            setLDvLbaSize(rmiData.lDVLBASize);
            // If the source object is null this method throws before any field changes, so the
            // object keeps its -1 defaults.
            setLDvControlLbaSize(rmiData.lDVControlLBASize);

        } else {
            // インターフェースデータ行オブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevDnvInfo", "setAllData");
        }
    }
}
