/*
 * Looks up an LDEV detail for a row through a key that subclasses build in getKeyData, then reuses
 * the parent's toDispString to show its T10PI value. A missing or invalid key, or no match in the
 * list, yields an empty list, which the parent shows as "?".
 */
package lanvivan.sn2.controller.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * @brief LdevIndexからデータを取得するT10PI Columnの抽象クラス
 */
public abstract class SJctrT10PiColumnFromLdevIndex 
    extends SJctrT10PIColumnFromLDEVDetail{
    public SJctrT10PiColumnFromLdevIndex(String key) {
        super(key);
    }


    /**
     * ＬＤＥＶ一覧を用いて、LDEVIndexに合致するLDEVDetailを取得する
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData){
        ArrayList<SJmoLdevDetail> retList = new ArrayList<>();
        SJmoLdevIndex targetLdevIndex = getKeyData(index);
        
        // The do-while(false) block lets each failed check break straight to returning the empty
        // list.
        do{
            if(targetLdevIndex == null){
                break;
            }
            if(SJctrCreatePairUtility.isInvalidIndex(targetLdevIndex)){
                break;
            }

            List<SJmoLdevDetail> ldevDetailList = 
                (List<SJmoLdevDetail>)modelData.get(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);

            // The binary search assumes the LDEV detail list is sorted in the order its entries
            // use when compared with an LDEV index.
            int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
            if(0 <= target){
                SJmoLdevDetail ldevDetail = ldevDetailList.get(target);
                retList.add(ldevDetail);
            }
        }while(false);

        return retList;
    }


    protected abstract SJmoLdevIndex getKeyData(Object obj);
}
