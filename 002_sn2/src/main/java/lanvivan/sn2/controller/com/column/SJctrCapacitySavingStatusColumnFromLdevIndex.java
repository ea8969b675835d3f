/*
 * Builds the capacity saving status text for a table row whose key can be turned into an LDEV
 * index. Subclasses implement getKeyData to map their row index to an SJmoLdevIndex.
 * getNeedModelData then finds the matching LDEV detail by binary search in the LDEV detail model
 * list and hands it, with the DP volume status list, to the pool utility. The result is a list
 * holding that one status string, or an empty list when the key is null, invalid or not found.
 */
package lanvivan.sn2.controller.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * LdevIndexからCAPACITY SAVINGの状態文字列を取得する<br>
 *
 */
public abstract class SJctrCapacitySavingStatusColumnFromLdevIndex extends SJctrDPVolSavingStatusColumnFromLdevDetail
 {
    /**
     * コンストラクタ
     * @param key このカラムの辞書キー
     */
    public SJctrCapacitySavingStatusColumnFromLdevIndex(String key)
    {
        super(key);
    }

    /**
     * この列で表示するデータが必要とするモデルデータの取得を行う
     *
     * @param index
     *            この行のインデックス
     * @param modelData
     *            モデルデータ
     * @return 必要とするモデルデータ
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        // -- 戻り値領域の生成
        ArrayList<Object> retList = new ArrayList<Object>();

        // -- インデックスの取得
        SJmoLdevIndex targetLdevIndex = getKeyData(index);
        // A subclass that returns null for the key gets an empty list, so no lookup or utility
        // call happens.
        if(targetLdevIndex == null)
        {
            // -- nullの場合は空のArrayListを返却
            return retList;
        }

        // -- 不正のインデックスは変換対象外とする
        if(SJctrCreatePairUtility.isInvalidIndex( targetLdevIndex ))
        {
            return retList;
        }

        // -- LDEVの情報を取得
        List<SJmoLdevDetail> ldevDetailList =
            (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
        // binarySearch returns the position of the match, or a negative value when there is none,
        // and needs the detail list sorted in the order that its comparison against an LDEV index
        // uses.
        int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
        if(0 <= target)
        {
            // -- 存在する場合は、変換対象として設定
            SJmoLdevDetail       ldevDtl  = ldevDetailList.get(target);
            List<SJmoThinProvisioningVolumesStatus> dpStatusInfoList = (List<SJmoThinProvisioningVolumesStatus>)modelData.get(SJctrPoolUtility.KEY_CLASS_DPVOL_STATUS);

            SJctrPoolUtility poolUtil = getTable().getComUtility().getPoolUtility();
            String strSavingStatus = poolUtil.getSavingStatus(ldevDtl, dpStatusInfoList);

            retList.add(strSavingStatus);
        }
        return retList;
    }

    /**
     * Ldev Index情報の取得を行う
     *
     * @param index
     *            この行のインデックス
     *
     * @return Ldev Index情報
     */
    protected abstract SJmoLdevIndex getKeyData(Object index);

}
