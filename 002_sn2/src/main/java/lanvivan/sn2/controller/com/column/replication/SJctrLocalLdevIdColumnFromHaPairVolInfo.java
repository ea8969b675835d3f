/*
 * LDEV ID column for HA pair rows; the parent shows the LDEV index that getTargetLdevIndex
 * returns, here the local volume the HA utility picks from the pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Local LDev IDの列を表す。
 **/
public class SJctrLocalLdevIdColumnFromHaPairVolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrLocalLdevIdColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    // 参照するボリュームのLdevを取得する（サブクラスでオーバライドして各ボリューム種別に対応）
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        SJmoLdevIndex targetIndex = 
            SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
        return targetIndex;
    }

}
