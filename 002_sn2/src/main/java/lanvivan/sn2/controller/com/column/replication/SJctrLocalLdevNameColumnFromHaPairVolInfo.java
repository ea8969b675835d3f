/*
 * Provides the local LDEV name column for HA pair rows. It gives its parent, a column driven by an
 * SJmoLdevIndex, the local volume of each pair as resolved by SJctrHaUtility, and leaves the rest
 * to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ＨＡペア情報パネルの「ローカルＬＤＥＶボリューム」列を定義
 */
public class SJctrLocalLdevNameColumnFromHaPairVolInfo extends SJctrLdevNameColumnFromLdevIndex {

    /**
     * コンストラクタ
     */
    public SJctrLocalLdevNameColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * ローカルＬＤＥＶのインスタンスを取得する。
     * 
     * @return ローカルＬＤＥＶのインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Each row object is expected to be an SJmoHAPairVolInfo; the cast throws
        // ClassCastException otherwise.
        SJmoLdevIndex targetIndex =
                SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);

        return targetIndex;
    }

}
