/*
 * S-VOL encryption column that separates two empty cases. A rejected index gives an empty list,
 * which displays as "". A valid index whose lookup found nothing gives a one-element list holding
 * null, which displays as "?". Found data is formatted by the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLのEncryptionを取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolEncryptionColumnFromPairVolInfo extends SJctrSVolEncryptionColumnFromPairVolInfo {

    /**
     * コンストラクタ<br>
     * @param key プライマリーキー
     */
    public SJctrPairPropertiesSVolEncryptionColumnFromPairVolInfo(final String key) {
        super(key);
    }

    /**
     * 必要なモデルデータのリストを取り出す<br>
     */
    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        // Rejected indexes keep this empty list, so they display as "" instead of "?".
        List<?> retList = Collections.emptyList();

        // The cast here is to SJmoLdevIndex, so any LDEV index is accepted, not only pair volume
        // info.
        final SJmoLdevIndex ldev = (SJmoLdevIndex)index;
        if( !SJctrCreatePairUtility.isInvalidIndex(ldev) ){

            retList = super.getNeedModelData(index, modelData);
            // A null placeholder marks "valid volume, no data". For example, a valid index with no
            // matching data yields [null], and toDispString then shows "?".
            if( retList.isEmpty() ){
                retList.add(null);  //空カラムのダミー
            }
        }

        return retList;
    }

    /**
     * 画面表示のための文字列を作成する<br>
     */
    @Override
    public String toDispString(final List<?> dataList) {

        String ret = "";

        if( !dataList.isEmpty() ){
            // Only the first element is checked; a null there is the placeholder from
            // getNeedModelData.
            if( dataList.get(0) == null ){
                ret = "?";  //空カラム
            }else{
                ret = super.toDispString(dataList);
            }
        }

        return ret;
    }
}
