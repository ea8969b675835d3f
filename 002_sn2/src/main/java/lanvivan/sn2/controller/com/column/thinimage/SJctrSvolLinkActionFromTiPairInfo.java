/*
 * Link action for the S-VOL of a TI pair row; it reuses the LDEV-index link behaviour and only
 * supplies which index to use.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SVOLのリンクです。
 */
public class SJctrSvolLinkActionFromTiPairInfo extends SJctrLdevLinkActionFromLdevIndex{
    /**
     * コンストラクタです。
     */
    public SJctrSvolLinkActionFromTiPairInfo() {
    }

    /**
     * TIペア情報からS-VOLのLDEVインデックスを取得します。
     */
    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // keyData must be a TI pair-info object; its S-VOL index is returned as is, including
        // null.
        SJmoLocalReplicationTiPairVolInfo pairInfo
            = (SJmoLocalReplicationTiPairVolInfo)keyData;
        return pairInfo.getsVolIndex();
    }
}
