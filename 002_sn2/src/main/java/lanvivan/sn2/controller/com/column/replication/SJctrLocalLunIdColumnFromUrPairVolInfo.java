/*
 * Local LUN column for Universal Replicator pair rows that gives its parent the SJmoLdevIndex of
 * each pair's local volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLunIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalLunIdColumnFromUrPairVolInfo extends SJctrLunIdColumnFromLdevIndex
{
    public SJctrLocalLunIdColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * ローカルLDEVインスタンスを取得する。
     * 
     * @return ローカルLDEVインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row must be an SJmoUniversalReplicatorPairVolInfo, or the cast throws
        // ClassCastException.
        SJmoLdevIndex targetIndex =
            SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);

        return targetIndex;
    }

}
