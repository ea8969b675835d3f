/*
 * Host group name column for HA pair rows; the parent resolves the host group from the LDEV index
 * that getTargetLdevIndex returns, and here that is the local volume the HA utility picks from the
 * pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalHgNameColumnFromHaPairVolInfo extends SJctrHgNameColumnFromLdevIndex {

    public SJctrLocalHgNameColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        SJmoLdevIndex targetIndex = 
            SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
        return targetIndex;
    }

}
