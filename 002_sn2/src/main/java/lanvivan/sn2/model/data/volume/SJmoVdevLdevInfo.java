package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiVDEVLDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

// $if ETM
/**
 * VDEV_INFO-VDEV_LDEV関連データを扱うデータオブジェクトクラス
 */
// $aif ETM
public class SJmoVdevLdevInfo extends SJmoLdevIndex implements SJmoData_IF {

    // $if ETM
    /**
     * オブジェクト直列化管理用UID
     */
    static final long serialVersionUID = -8617750606999153610L;
    // $aif ETM
    // $if ETM
    /**
     * VDEV内 開始論理LBAアドレス
     */
    // $aif ETM
    private long lStartLba = -1;

    // $if ETM
    /**
     * 論理デバイスのステータス
     */
    // $aif ETM
    private byte byLdevStatus = -1;

    // $if ETM
    /**
     * エミュレーションタイプ
     */
    // $aif ETM
    private int iEmulationType = -1;

    // $if ETM
    /**
     * 接続可能最大LBASIZE
     */
    // $aif ETM
    private long lMaxLbaSize = -1;

    // $if ETM
    /**
     * ユーザLBASIZE
     */
    // $aif ETM
    private long lUserLbaSize = -1;

    // $if ETM
    /**
     * VDEVスロット内LBASIZE
     */
    // $aif ETM
    private long lLdevLbaSize = -1;

    // $if ETM
    /**
     * ユーザLBASIZE+VDEV_SLOT+ハッシュ領域LBASIZE
     */
    // $aif ETM
    private long lTotalLbaSize = -1;

    /**
     * @return lLdevLbaSize を戻します。
     */
    public long getLLdevLbaSize() {
        return lLdevLbaSize;
    }

    /**
     * @param ldevLbaSize lLdevLbaSize を設定。
     */
    public void setLLdevLbaSize(long ldevLbaSize) {
        lLdevLbaSize = ldevLbaSize;
    }

    /**
     * @return lMaxLbaSize を戻します。
     */
    public long getLMaxLbaSize() {
        return lMaxLbaSize;
    }

    /**
     * @param maxLbaSize lMaxLbaSize を設定。
     */
    public void setLMaxLbaSize(long maxLbaSize) {
        lMaxLbaSize = maxLbaSize;
    }

    /**
     * @return lStartLba を戻します。
     */
    public long getLStartLba() {
        return lStartLba;
    }

    /**
     * @param startLba lStartLba を設定。
     */
    public void setLStartLba(long startLba) {
        lStartLba = startLba;
    }

    /**
     * @return lTotalLbaSize を戻します。
     */
    public long getLTotalLbaSize() {
        return lTotalLbaSize;
    }

    /**
     * @param totalLbaSize lTotalLbaSize を設定。
     */
    public void setLTotalLbaSize(long totalLbaSize) {
        lTotalLbaSize = totalLbaSize;
    }

    /**
     * @return lUserLbaSize を戻します。
     */
    public long getLUserLbaSize() {
        return lUserLbaSize;
    }

    /**
     * @param userLbaSize lUserLbaSize を設定。
     */
    public void setLUserLbaSize(long userLbaSize) {
        lUserLbaSize = userLbaSize;
    }

    /**
     * @return iEmulationType を戻します。
     */
    public int getIEmulationType() {
        return iEmulationType;
    }

    /**
     * @param emulationType iEmulationType を設定。
     */
    public void setIEmulationType(int emulationType) {
        iEmulationType = emulationType;
    }

    /**
     * @return byLdevStatus を戻します。
     */
    public byte getByLdevStatus() {
        return byLdevStatus;
    }

    /**
     * @param ldevStatus byLdevStatus を設定。
     */
    public void setByLdevStatus(byte ldevStatus) {
        byLdevStatus = ldevStatus;
    }

    /**
     * デフォルトコンストラクタ
     */
    public SJmoVdevLdevInfo() {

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
    public SJmoVdevLdevInfo(RJiVDEVLDEVInfoDetail rmiData) throws SJmoException {

        // The base class sets up the LDEV index fields before setAllData fills them in.
        super();

        // インターフェースデータオブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // A null argument is rejected here and again in setAllData, with the same error code
            // in both places.
            setAllData(rmiData);
        } else {
            // インターフェースデータオブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevLdevInfo", "SJmoVdevLdevInfo");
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
    public void setAllData(RJiVDEVLDEVInfoDetail rmiData) throws SJmoException {

        // インターフェースデータ行オブジェクトが設定されている場合は保存
        if (null != rmiData) {
            // その他レコードに設定された情報を保存
            setLStartLba(rmiData.getLStartLBA());

            // インデックス(SLDKC/SCU/SLDEV)の設定
            setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(),
                         rmiData.getSLDEV());

            // インデックスキーの生成
            getIndexKey();

            // その他レコード
            setByLdevStatus(rmiData.getByLDEVStatus());
            // Status, emulation type and the LBA sizes are copied as they arrive, with no check on
            // their range or consistency.
            setIEmulationType(rmiData.getIEmulationType());
            // No relation among the max, user, LDEV and total sizes is enforced here, even though
            // the total is described as the sum of the others.
            setLMaxLbaSize(rmiData.getLMAXLBASize());
            setLUserLbaSize(rmiData.getLUserLBASize());
            setLLdevLbaSize(rmiData.getLLDEVLBASize());
            // If the source object is null, none of these fields are written and each keeps its -1
            // default.
            setLTotalLbaSize(rmiData.getLTotalLBASize());
        } else {
            // インターフェースデータ行オブジェクトが設定されていない場合はエラー通知
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoVdevLdevInfo", "setAllData");
        }
    }
}
