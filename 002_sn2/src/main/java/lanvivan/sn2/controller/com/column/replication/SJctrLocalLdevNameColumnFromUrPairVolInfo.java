/*
 * Supplies the local LDEV name column for Universal Replicator pair rows. The parent column works
 * from an SJmoLdevIndex, and this subclass only decides which index that is: the pair's local
 * volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「ローカルLDEVNo」列を定義
 */
public class SJctrLocalLdevNameColumnFromUrPairVolInfo extends
                                            SJctrLdevNameColumnFromLdevIndex {

    /**
     * コンストラクタ
     */
    public SJctrLocalLdevNameColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * ローカルLDEVのインスタンスを取得する。
     * 
     * @return ローカルLDEVのインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
    	// The row must be an SJmoUniversalReplicatorPairVolInfo, or the cast throws
    	// ClassCastException. The utility picks the local side of the pair.
    	SJmoLdevIndex targetIndex =
    			SJctrRemoteReplicationUtility.
    			getLocalVolume((SJmoUniversalReplicatorPairVolInfo)rowInfo);
        
        return targetIndex;
    }

}
