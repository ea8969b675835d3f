/*
 * Supplies the T10 PI column for Thin Image pairs by giving the inherited secondary-volume logic
 * the pair's secondary LDEV index as the lookup key.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnForSVol;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin ImageペアのセカンダリVolの "T10PI" 列ヘッダー。<br>
 */
public class SJctrSVolT10PiColumnFromTiPairInfo extends SJctrT10PiColumnForSVol {

    /**
     * コンストラクタ。
     *
     * @param key プロパティファイルキー
     */
    public SJctrSVolT10PiColumnFromTiPairInfo(String key) {
        super(key);
    }

    /**
     * ModelKey(LDEV Index)を取得する。
     *
     * @param obj 列関連のObject
     */
    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        // The cast fails with ClassCastException for any other row type. The key returned is the
        // secondary index, not the primary.
        SJmoLocalReplicationTiPairVolInfo rowVolData = (SJmoLocalReplicationTiPairVolInfo) obj;

        /* LDEV Indexを含むObjectを返す */
        return rowVolData.getsVolIndex();
    }
}
