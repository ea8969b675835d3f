/*
 * Host group name column for Universal Replicator pair rows; the parent resolves the host group
 * from the LDEV index that getTargetLdevIndex returns from the pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local HG Nameの列を表す。
 **/
public class SJctrLocalHgNameColumnFromUrPairVolInfo extends SJctrHgNameColumnFromLdevIndex {

    public SJctrLocalHgNameColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row must be an SJmoUniversalReplicatorPairVolInfo, otherwise the cast throws
        // ClassCastException.
        SJmoLdevIndex targetIndex = 
            SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
        return targetIndex;
    }

}
