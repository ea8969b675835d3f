/*
 * Supplies the local LDEV name column for TrueCopy pair rows. It gives its parent the
 * SJmoLdevIndex of each pair's local volume and leaves formatting to the parent.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「ローカルLDEVNo」列を定義
 */
public class SJctrLocalLdevNameColumnFromTcPairVolInfo extends SJctrLdevNameColumnFromLdevIndex {


    /**
     * コンストラクタ
     */
    public SJctrLocalLdevNameColumnFromTcPairVolInfo(String key) {
        super(key);
    }

    /**
     * ローカルLDEVのインスタンスを取得する。
     * 
     * @return ローカルLDEVのインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
    	// TC pairs use getLocalVolumeForTcPair rather than the getLocalVolume used for UR pairs.
    	// The row must be an SJmoTrueCopyPairVolInfo, or the cast fails.
    	SJmoLdevIndex targetIndex =
                SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo)rowInfo);

        return targetIndex;
    }

}
