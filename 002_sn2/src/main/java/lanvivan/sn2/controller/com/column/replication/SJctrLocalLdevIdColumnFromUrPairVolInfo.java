/*
 * Supplies a column for Universal Replicator pair rows by handing the parent column the
 * SJmoLdevIndex it works from. That index is the local volume of each pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalLdevIdColumnFromUrPairVolInfo  extends SJctrLdevIdColumnFromLdevIndex
{
    public SJctrLocalLdevIdColumnFromUrPairVolInfo(String key) {
        super(key);
    }
    /**
     * ローカルLDEVインスタンスを取得する。
     * 
     * @return ローカルLDEVインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row object must be an SJmoUniversalReplicatorPairVolInfo; any other type makes the
        // cast throw ClassCastException.
        SJmoLdevIndex targetIndex =
                    SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
        
        return targetIndex;
    }

}
