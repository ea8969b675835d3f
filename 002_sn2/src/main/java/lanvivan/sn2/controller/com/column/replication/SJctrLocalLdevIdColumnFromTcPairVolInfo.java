/*
 * LDEV ID column for TrueCopy pair rows; the parent shows the LDEV index that getTargetLdevIndex
 * returns, which here is the pair's local volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local LDev IDの列を表す。
 **/
public class SJctrLocalLdevIdColumnFromTcPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrLocalLdevIdColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // Uses the TrueCopy-specific local volume lookup, the same one the TrueCopy host group
        // name column uses, so both columns refer to the same volume.
        SJmoLdevIndex targetIndex = 
            SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(
                (SJmoTrueCopyPairVolInfo)rowInfo);
        return targetIndex;
    }

}
