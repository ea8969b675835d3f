/*
 * Local LUN column for HA pair rows that hands its parent the SJmoLdevIndex of each pair's local
 * volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrLunIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalLunIdColumnFromHaPairVolInfo extends SJctrLunIdColumnFromLdevIndex
{
    public SJctrLocalLunIdColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * ローカルLDEVインスタンスを取得する。
     * 
     * @return ローカルLDEVインスタンス
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The row must be an SJmoHAPairVolInfo; SJctrHaUtility picks the local side of the pair.
        SJmoLdevIndex targetIndex =
            SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);

        return targetIndex;
    }
}
