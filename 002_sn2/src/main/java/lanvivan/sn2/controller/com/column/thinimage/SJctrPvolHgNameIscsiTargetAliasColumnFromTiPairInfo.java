/*
 * Reuses the HG name / iSCSI target alias column for the P-VOL of a pair row, overriding only
 * which LDEV index the parent looks up.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：SnapShotペア一覧テーブルのHG名/iSCSIターゲット別表示用カラムをあらわします。
 * <p>
 */
public class SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo extends SJctrHgNameIscsiTargetAliasColumnFromLdevIndex {

    /**
     * ラベル名指定付きでクラスを初期化します。
     * @param label ラベル名
     */
    public SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo(String label) {
        super(label);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object keyData) {
        // keyData is the row's primary key object and must be a pair volume info; its P-VOL index
        // goes to the parent unchanged.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
