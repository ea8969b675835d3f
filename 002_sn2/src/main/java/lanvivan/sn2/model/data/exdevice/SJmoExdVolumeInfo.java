/*
 * Wraps one external-volume record (EXDExternalVolume) as a sortable model object keyed by its FB4
 * and PG values. The constructor rejects null and at once builds the string key through toString.
 * That key is FB4 and then PG, each formatted by SJmoUtility.itoh at width 8, and it is cached.
 * compareTo orders instances by FB4, then PG, against either another instance or an SJmoPgIndex,
 * so sorted lists of these objects can be searched with a probe of either kind. clone rebuilds the
 * wrapped record, its device, status and logical paths as new objects before storing them in the
 * copy.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;
import lanvivan.serverux.dataimpl.EXDVolumeStatus;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部接続デバイスLDEVの一覧(詳細版)のモデルオブジェクトの詳細クラスです。
 * <ul>FB4、PG、基本情報構造体(EXDExternalVolume)を保持します。
 */
public class SJmoExdVolumeInfo extends SJmoModelData_Base {

    /** Serial Version ID */
    static final long serialVersionUID = 5981292929178761200L;

    /** 外部接続デバイスLDEV一覧(詳細版)の基本情報 */
    private EXDExternalVolume rmiExdVolumeInfo = null;

    /** キー情報(形式：”[上8桁]FB4[下8桁]PG”) */
    private String strPgIndexKey = "";

    /**
     * コンストラクタ.<br>
     * 引数にnullを指定した場合、例外をスローします。
     *
     * @param rmiData 外部接続デバイスLDEV一覧(詳細版)の基本情報
     * @throws SJmoException 引数にnullを指定した場合にスローします。
     */
    public SJmoExdVolumeInfo(EXDExternalVolume rmiData) {

        // Null is refused here because toString and compareTo dereference the wrapped record
        // without further checks.
        if (null != rmiData) {
            this.rmiExdVolumeInfo = rmiData;
        } else {
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoExdVolumeInfo", "SJmoExdVolumeInfo constructor.");
        }
        // Called for its side effect: it computes and caches the FB4/PG key from the record just
        // stored, so later calls return that cached string.
        toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.model.data.SJmoModelData_Base#toString() {@docRoot}
     */
    /**
     * @return  {@inheritDoc}.
     */
    @Override
    public String toString() {

        // An empty key means not yet built; once built it is never recomputed, so a record later
        // swapped in by setRmiExdVolumeInfo keeps the key of the first one.
        if (0 == this.strPgIndexKey.length()) {
            StringBuffer strPgBuf = new StringBuffer();

            // FB4 comes first so the key text groups by FB4 and then PG, the same order compareTo
            // uses.
            strPgBuf.append(SJmoUtility.itoh(this.rmiExdVolumeInfo.getIFB4(), 8));
            strPgBuf.append(SJmoUtility.itoh(this.rmiExdVolumeInfo.getIPG(), 8));

            this.strPgIndexKey = strPgBuf.toString();
        }

        return this.strPgIndexKey;
    }

    /**
     * getter メソッド<br>
     * メンバ変数の現在値を返す.
     *
     * @return rmiExdVolumeInfo
     */
    public EXDExternalVolume getRmiExdVolumeInfo() {
        return this.rmiExdVolumeInfo;
    }

    /**
     * setter メソッド<br>
     * 入力した値でメンバ変数を設定する.
     *
     * @param rmiExdVolumeInfo
     */
    public void setRmiExdVolumeInfo(EXDExternalVolume rmiExdVolumeInfo) {
        this.rmiExdVolumeInfo = rmiExdVolumeInfo;
    }

    /**
     * {@inheritDoc}
     *
     * {@inheritDoc}.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        SJmoExdVolumeInfo cloneObj = (SJmoExdVolumeInfo)super.clone();

        // RMIの基本情報構造体をクローンする
        //　RMIオブジェクトから挿げ替えるものは挿げ替え、それ以外のものは元ののものをセットしてオーナーを無視した範囲でクローンを実施する
        EXDExternalVolume cloneExtVol = cloneObj.getRmiExdVolumeInfo(); // 外部接続デバイスLDEV一覧(詳細版)
        EXDExternalDevice cloneExtDev = cloneExtVol.getExternalDeviceInfo(); // 外部接続デバイス一覧(詳細版)

        EXDExternalDevice extDevInfo = new EXDExternalDevice();
        // The extended device type has its own copy method; a plain device is rebuilt from its
        // seven constructor values, so the instance created just above is replaced in both
        // branches.
        if (cloneExtDev instanceof EXDExternalDeviceEx) {
            extDevInfo = (EXDExternalDeviceEx)( (EXDExternalDeviceEx)cloneExtDev ).cloneSC();
        } else {
            extDevInfo = new EXDExternalDevice(
                    cloneExtDev.getExternalVolumeID(),
                    cloneExtDev.getIdentity(),
                    cloneExtDev.getIdentity2(),
                    cloneExtDev.getDeviceNameInInquiry(),
                    cloneExtDev.getDriveType(),
                    cloneExtDev.getVolumeSize(),
                    cloneExtDev.referSubsystemID());
        }

        EXDExternalVolume rmiObj = new EXDExternalVolume();
        // The extended volume type also keeps its LB mode, I/O mode and ALUA permission flag; the
        // plain type gets only the common fields. In both branches the external port ID is passed
        // as 0, so the copy does not carry the source's value.
        if (cloneExtVol instanceof EXDExternalVolumeEx) {
            rmiObj = new EXDExternalVolumeEx(
                    extDevInfo,
                    cloneExtVol.referPathGroupID(),
                    cloneExtVol.getIFB4(),
                    cloneExtVol.getIPG(),
                    cloneExtVol.getSSLPR(),
                    cloneExtVol.getSCLPR(),
                    0, // 外部ポートIDはここには関係ないので0でおｋ
                    cloneExtVol.getPathMode(),
                    cloneExtVol.getIBaseEmulationType(),
                    ( (EXDExternalVolumeEx)cloneExtVol ).getLBmode(),
                    ( (EXDExternalVolumeEx)cloneExtVol ).getIomode());
            ( (EXDExternalVolumeEx)rmiObj ).setPermittedALUA(( (EXDExternalVolumeEx)cloneExtVol ).isPermittedALUA());
        } else {
            rmiObj = new EXDExternalVolume(
                    extDevInfo,
                    cloneExtVol.referPathGroupID(),
                    cloneExtVol.getIFB4(),
                    cloneExtVol.getIPG(),
                    cloneExtVol.getSSLPR(),
                    cloneExtVol.getSCLPR(),
                    0, // 外部ポートIDはここには関係ないので0でおｋ
                    cloneExtVol.getPathMode(),
                    cloneExtVol.getIBaseEmulationType());
        }

        // Settings that neither constructor takes are copied one by one from the source record.
        rmiObj.setSupportMode(cloneObj.getRmiExdVolumeInfo().getSupportMode()); // サポート機能

        rmiObj.setPsOff(cloneObj.getRmiExdVolumeInfo().getPsOff()); // PS OFF状態
        rmiObj.setVvol(cloneObj.getRmiExdVolumeInfo().getVvol()); // VVol
        rmiObj.setIoSuppression(cloneObj.getRmiExdVolumeInfo().getIoSuppression()); // I/Oサプレッション
        rmiObj.setCacheMode(cloneObj.getRmiExdVolumeInfo().getCacheMode()); // キャッシュモード
        rmiObj.setRemoteCommand(cloneObj.getRmiExdVolumeInfo().getRemoteCommand()); // リモートコマンド
        rmiObj.setInflowControl(cloneObj.getRmiExdVolumeInfo().getInflowControl()); // インフローコントロール

        // LDEV単位の情報はここまで

        // 状態情報を複製する
        EXDVolumeStatus exdVolStat =
            new EXDVolumeStatus(
                    cloneObj.getRmiExdVolumeInfo().getVolumeStatus().getStatus(),
                    cloneObj.getRmiExdVolumeInfo().getVolumeStatus().getDestageProgress()); // 状態
        // A new status object is built from status and destage progress, so the copy does not
        // share it with the source.
        rmiObj.setVolumeStatus(exdVolStat);
        // 論理パス情報の取り込み
        int iIdxCnt = 0;
        // Each non-null logical path is copy-constructed into the same slot of the new record's
        // list, and null slots are left as the new list has them. This writes into the array
        // returned by getLogicalPathList, so that array must be at least as long as the source's.
        // Every non-null source entry must be an EXDLogicalPath_Fiber or the cast fails.
        for (iIdxCnt = 0; iIdxCnt < cloneObj.getRmiExdVolumeInfo().getLogicalPathList().length; iIdxCnt ++ ) {
            if (null != cloneObj.getRmiExdVolumeInfo().getLogicalPathList()[iIdxCnt]) {
                EXDLogicalPath_Fiber extLogicalPath = new EXDLogicalPath_Fiber((EXDLogicalPath_Fiber)cloneObj.getRmiExdVolumeInfo().getLogicalPathList()[iIdxCnt]); // ファイバ論理パス
                ( (Object[])rmiObj.getLogicalPathList() )[iIdxCnt] = extLogicalPath;
            }
        }

        // 挿げ替えたものをセットしてリターンする
        cloneObj.setRmiExdVolumeInfo(rmiObj);
        return cloneObj;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.model.data.SJmoModelData_Base#compareTo(java.lang.Object)
     */
    /**
     * 本メソッドは比較対象の keyObj に引数指定されたオブジェクトと自オブジェクトを比較します。
     * <ul>
     * <li>keyObj の型が本クラスである場合は、FB4→PGの順に比較します。<br>
     * <li>keyObj の型が SJmoPgIndex である場合は、FB4→PGの順に比較します。<br>
     * </ul>
     * <p>
     * 上記以外を指定された場合はこのオブジェクトの処理に依存します。<br>
     * <p>
     * {@inheritDoc}.
     */
    @Override
    public int compareTo(Object keyObj) {

        int iFb4 = 0;
        int iPg = 0;
        int iCompRet = 0;

        boolean bGetNum = false;

        if (keyObj instanceof SJmoExdVolumeInfo) {
            iFb4 = ((SJmoExdVolumeInfo)keyObj).getRmiExdVolumeInfo().getIFB4();
            iPg = ((SJmoExdVolumeInfo)keyObj).getRmiExdVolumeInfo().getIPG();

            bGetNum = true;
        } else if (keyObj instanceof SJmoPgIndex) {
            iFb4 = ((SJmoPgIndex)keyObj).getFB4();
            iPg = ((SJmoPgIndex)keyObj).getPG();
            bGetNum = true;
        }

        if (bGetNum) {
            // Subtraction gives the sign directly. For example, this FB4 2, PG 5 against a key of
            // FB4 2, PG 3 gives 0 for FB4, then 5 - 3 = 2, so this sorts after the key. The sign
            // is correct only while the difference fits in an int.
            iCompRet = this.rmiExdVolumeInfo.getIFB4() - iFb4;
            if (0 == iCompRet) {
                iCompRet = this.rmiExdVolumeInfo.getIPG() - iPg;
            }
        } else {
            // Any other key type, including null, is logged and handed to the base class
            // comparison.
            SJmoUtility.putLogDetail("SJmoExdVolumeInfo", "compareTo", "The instance is illegal of keyObj.");
            iCompRet = super.compareTo(keyObj);
        }

        return iCompRet;
    }
}
