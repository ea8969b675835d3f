/*
 * Holds an EXDExternalVolumeUPSx record together with its FB4 and PG values. It inherits the index
 * behaviour of SJmoPgIndex, so instances can act as sort or binary-search entries by those two
 * values.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * UPS用拡張クラス。FB4/PGを保持する機能を拡張する。<br>
 * Arraylistのsort/binarySearchのために一時的に使用するインスタンスのクラス定義.
 */
public class SJmoExdVolumeInfoFb4Pg extends SJmoPgIndex {

    /** Serial Version ID */
    static final long serialVersionUID = -3393052020094889641L;

    /** 外部接続デバイスLDEV一覧(デバイス単位)の基本情報 */
    private EXDExternalVolumeUPSx rmiExdVolumeInfoFb4Pg = null;

    /** 基本情報構造体(EXDExternalVolumeUPSx)を受領するコンストラクタ */
    public SJmoExdVolumeInfoFb4Pg(EXDExternalVolumeUPSx setObj) throws SJmoException {

        // FB4 and PG are set before getIndexKey is called so that call sees both values; a null
        // record is rejected with an SJmoException.
        if (null != setObj) {
            this.setFB4(setObj.getFB4());
            this.setPG(setObj.getPG());
            this.getIndexKey();
            this.setRmiExdVolumeInfoFb4Pg(setObj);
        } else {
            throw SJmoUtility.getException(201, 23, 107000,
                    "SJmoExdVolumeInfoFb4Pg", "Constractor");
        }
    }

    /**
     * getter メソッド<br>
     * メンバ変数の現在値を返す.
     *
     * @return the rmiExdVolumeInfoFb4Pg
     */
    public EXDExternalVolumeUPSx getRmiExdVolumeInfoFb4Pg() {
        return rmiExdVolumeInfoFb4Pg;
    }

    /**
     * setter メソッド<br>
     * 入力した値でメンバ変数を設定する.
     *
     * @param setObj the EXDExternalVolumeUPSx to set
     */
    public void setRmiExdVolumeInfoFb4Pg(EXDExternalVolumeUPSx setObj) {
        this.rmiExdVolumeInfoFb4Pg = setObj;
    }
}
