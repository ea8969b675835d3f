/*
 * Copy-priority column for UR pair rows, reusing the TC column's label, sort type, filter type and
 * empty model kind list. Unlike the parent, getNumber takes the priority for every row object that
 * is present, with no S-VOL check. The display text comes from getUrCopyPriorityString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * REC ペア一覧のコピー優先度項目コントローラー
 */
public class SJctrCopyPriorityColumnFromUrPairVolInfo extends SJctrCopyPriorityColumnFromTcPairVolInfo {

    /**
     * コンストラクタ.
     * @param key 項目のキー
     */
    public SJctrCopyPriorityColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * 一覧項目のコード値を取得する。<br>
     * ソート、コード値フィルタ用の値を返す。
     *
     * @param dat 一覧項目一の情報を持つデータ
     *
     * @return 一覧項目のコード値
     */
    @Override
    public long getNumber(Map<String, Object> dat) {
        SJmoUniversalReplicatorPairVolInfo tblData =
            (SJmoUniversalReplicatorPairVolInfo) getPrimaryKeyObject(dat);
        // -1 is kept only when no row object is found; otherwise the pair's copy priority is used
        // as it is.
        long number = -1;
        if (tblData != null) {
            number = tblData.getCopyPriority();
        }

        return number;
    }

    /**
     * データを表示する時の文字列を取得する。
     *
     * <p>テーブルに表示してる文字列と同じである必要は無い。</p>
     *
     * @return データの文字列。nullの場合は表示しない。
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo) dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getUrCopyPriorityString(pairInfo);
    }

}
