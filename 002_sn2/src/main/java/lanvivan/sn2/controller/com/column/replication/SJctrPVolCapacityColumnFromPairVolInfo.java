/*
 * Defines the P-VOL capacity column for local replication pair and volume tables. It reuses the
 * S-VOL capacity column and redirects each lookup from the row to the row's P-VOL index.
 * getNeedModelData passes that index to the parent. getNumber finds the P-VOL's LDEV detail in the
 * table's basic data and returns its LBA size, preferring the LUSE total from the inherited
 * luseDataMap. getCylinderNumber converts that block count to cylinders using the LDEV's emulation
 * type. A row without a P-VOL index, or whose P-VOL is not found, gives an empty list or -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーション ペア情報テーブル/ローカルレプリケーション ボリューム情報テーブルの
 * 「P-VOL容量」列のコントローラ クラスです。
 */
public class SJctrPVolCapacityColumnFromPairVolInfo extends
        SJctrSVolCapacityColumnFromPairVolInfo {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolCapacityColumnFromPairVolInfo(final String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     *
     * モデルインデックスをP-VOLのインデックスに変換してから取得する。
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> modelData) {
        // The index must be an SJmoLocalReplicationPairVolInfo, and the parent sees only its P-VOL
        // index.
        SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo) index).getPVolIndex();
        if (pvolIndex != null) {
            return super.getNeedModelData(pvolIndex, modelData);
        } else {
            // A row without a P-VOL index gets a fresh empty list and never reaches the parent.
            return new ArrayList<Object>();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {

        long capacity = -1;
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
        if(pairVolInfo != null){
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if(pvolInfo != null){
                // binarySearch requires the LDEV detail list under SJmoGetLdevDetail to be sorted
                // in the order its elements compare against an SJmoLdevIndex. If the list is
                // unsorted, an entry that is present can be missed.
                List ldevDetailList = getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
                int target = Collections.binarySearch(ldevDetailList, pvolInfo);

                // A negative search result means the P-VOL is not in the list, so capacity stays
                // -1.
                if (0 <= target) {
                    SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(target);
                    capacity = ldevDetail.getLLDEVLBASize();

                    // もしLUSE情報が取得できていたら優先
                    SJctrLdevDetailLUSEInfo luseData = luseDataMap.get(ldevDetail);
                    if (luseData != null) {
                        capacity = luseData.getLTotalLBASize();
                    }
                }
            }
        }

        return capacity;
    }

    @Override
    protected long getCylinderNumber(final Map<String,Object> dat){
        long cylinder = -1;
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
        if(pairVolInfo != null){
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if(pvolInfo != null){
                List ldevDetailList = getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);
                // Same search as in getNumber. It is needed here to reach the emulation type of
                // the P-VOL.
                int target = Collections.binarySearch(ldevDetailList, pvolInfo);
                if (0 <= target) {
                    SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailList.get(target);
                    int emuType = ldevDetail.getIEmulationType();
                    // getNumber repeats the search and the LUSE lookup, so the block count passed
                    // on already includes any LUSE total.
                    long block = getNumber(dat);
                    SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
                    // toCylValue converts the block count into cylinders for the emulation type
                    // read from the same LDEV detail.
                    cylinder = capaUtil.toCylValue(block,emuType);
                }
            }
        }
        return cylinder;
    }

}
