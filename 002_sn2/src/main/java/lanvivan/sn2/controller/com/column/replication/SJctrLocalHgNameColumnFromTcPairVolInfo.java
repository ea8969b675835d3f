/*
 * Host group name column for TrueCopy pair rows; the parent resolves the host group from the LDEV
 * index returned by getTargetLdevIndex, which here is the pair's local volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local HG Nameの列を表す。
 **/
public class SJctrLocalHgNameColumnFromTcPairVolInfo extends SJctrHgNameColumnFromLdevIndex {

    public SJctrLocalHgNameColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Uses the TrueCopy-specific local volume lookup, not the getLocalVolume used for
        // Universal Replicator rows; the row must be an SJmoTrueCopyPairVolInfo.
        SJmoLdevIndex targetIndex = 
            SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);
        return targetIndex;
    }

}
