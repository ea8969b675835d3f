/*
 * Supplies the snapshot used capacity column for the pool list and the numeric values of its rows.
 * getNeedModelData appends the pool's used capacity entry to the parent's data. toDispString
 * formats that entry and, as a side effect, records the snapshot block count per pool ID in
 * snapshotUsedCapBlkMap. getNumber and getPageNumber read only that map, so they fall back to -2
 * for a pool until toDispString has succeeded for its row.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

public class SJctrSnapshotUsedCapacityColumnFromPoolDetail
        extends SJctrCapacityColumn {


    /**
     * プールIDごとのスナップショット使用容量（ブロック数）
     */
    protected Map<Integer, Long> snapshotUsedCapBlkMap = Collections.emptyMap();

    /**
     * @param key 列のキー
     */
    public SJctrSnapshotUsedCapacityColumnFromPoolDetail(String key) {
        super(key);
    }
    
    /**
     * セットアップ時に必要なガイダンスのセットアップを行う。
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("SNAPSHOT_USED_CAPACITY"));
    }

    /**
     * スナップショット使用容量表示列をテーブル上に表示するのに必要な SJmoPoolDetail, SJmoPoolUsedCapacity クラス
     * の種別を取得する。
     * @return List<Class<?>>
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<>();
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        alList.add(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);
        return alList;
    }
    
    
    /**
     * スナップショット使用容量表示列をテーブル上に表示するのに必要なSJmoPoolDetail及び
     * SJmoPoolUsedCapacityを格納したListを取得する。
     * @param index 行Index。SJmoPoolIndexとして利用する。
     * @param basicData モデルデータのMap
     * @return 表示するListを持つList.List<SJmoPoolDetail> , List<SJmoPoolUsedCapacity>の順
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object index,
        Map<Class<?>, List<?>> basicData) {
        // The parent's list becomes the result and the usage entry is appended to it. toDispString
        // therefore expects the pool detail at index 0 and the usage entry at index 1.
        List<Object> retList = (List<Object>)super.getNeedModelData(index, basicData);
        List<SJmoPoolUsedCapacity> poolUseCapInfoList =
                (List<SJmoPoolUsedCapacity>)basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);
        
        // index is cast to SJmoPoolIndex, so a row key of any other type throws
        // ClassCastException. When no usage entry is found, nothing is appended.
        SJmoPoolUsedCapacity poolUseCapInfo = SJctrPoolUtility.getPoolUsedCapacityInfo(
                (SJmoPoolIndex)index, poolUseCapInfoList);
        if (poolUseCapInfo != null) {
            retList.add(poolUseCapInfo);
        }

        return retList;
    }

    /**
     * スナップショット使用容量表示列をテーブル上に表示する文字列を取得する。 引数dataListにいずれか一つでも次のクラスに該当しないものが含まれている
     * 場合には、エラーログ出力をし、「?」を返す。
     * 
     * @param dataList
     *            SJmoPoolDetail, SJmoPoolUsedCapacityを 格納したlist
     * @return スナップショット使用容量の文字列の表示
     */
    @Override
    public String toDispString(List<?> dataList) {
        // A list with only the pool detail, when no usage entry was found, is logged and shown as "?".
        String strRtn = "";
        if (null == dataList || 0 == dataList.size()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                    "dataList is null or size 0");
            strRtn = "?";
        } else {
            Object objPoolDetail = dataList.get(0);
            Object objPoolUsedCapacity = dataList.size() > 1 ? dataList.get(1) : null;
            if (objPoolDetail instanceof SJmoPoolDetail
                    && objPoolUsedCapacity instanceof SJmoPoolUsedCapacity) {
                SJmoPoolDetail poolDtl = (SJmoPoolDetail) objPoolDetail;
                SJmoPoolUsedCapacity poolUsedCap =
                        (SJmoPoolUsedCapacity) objPoolUsedCapacity;
                String strClmUnit = getUnitSelect();
                SJctrComUtility comUtl = getTable().getComUtility();
                SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
                strRtn =
                        poolUtl.toSnapshotUsedCapacityDisplay(poolDtl,
                                poolUsedCap, strClmUnit, comUtl, false);
                // Identity check against the shared empty map, which cannot take entries. The
                // first successful call replaces it with a HashMap sized to the table's row count.
                if (snapshotUsedCapBlkMap == Collections.EMPTY_MAP) {
                    int rowCount = getTable().getRowCount();
                    snapshotUsedCapBlkMap =
                            new HashMap<>(rowCount);
                }
                // Records the block count so that getNumber and getPageNumber can read it. A later
                // call for the same pool ID overwrites the entry.
                snapshotUsedCapBlkMap.put(poolDtl.getPoolId(), poolUsedCap
                        .getLSnapshotUsedCapacity());
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "toDispString",
                        "dataList is class error");
                strRtn = "?";
            }
        }
        return strRtn;
    }




    /**
     * プール一覧View 用 row を構成する IModel オブジェクトのデータの数値部分を long 値にして返します。
     * 
     * @param dat
     *            この IContentProvider を実装したオブジェクトからgetElementで得られた
     *            org.eclipse.jface.viewers.Viewerのモデルとなるオブジェクト
     * @return 数値
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        Long value = snapshotUsedCapBlkMap.get(poolDtl.getPoolId());
        // -2 is returned when the map has no entry for this pool.
        long rtnCapacity = -2L;
        int iEmulation = poolDtl.getEmulationType();
        String strClmUnit = getUnitSelect();
        SJctrCapacityUtility.UNIT clmUnit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
        // Emulation type 0 shown in CYL units yields HAIFUN_NUM before the map value is
        // considered, whether or not a value was recorded.
        if (iEmulation == 0 && clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {  //ハイファン
            rtnCapacity = SJctrPoolUtility.HAIFUN_NUM;
        } else if (value != null) {
            rtnCapacity = value.longValue();
        }
        return rtnCapacity;
    }

    /**
     * プール一覧View 用 row を構成する IModel オブジェクトのデータのページ数部分を long 値にして返します。
     * 
     * @param dat
     *            この IContentProvider を実装したオブジェクトからgetElementで得られた
     *            org.eclipse.jface.viewers.Viewerのモデルとなるオブジェクト
     * @return 数値
     */
    @Override
    protected long getPageNumber(Map<String, Object> dat) {
        SJmoPoolDetail poolDetail = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        Long snapshotUsedCapBlk = snapshotUsedCapBlkMap.get(poolDetail.getPoolId());

        long rtnPageCapacity = -2L;
        // Without a recorded block count, the page value stays -2 and is not converted.
        if (snapshotUsedCapBlk != null) {
            rtnPageCapacity = blocktoPage(snapshotUsedCapBlk, poolDetail);
        }

        return rtnPageCapacity;
    }

    /**
     * プール一覧View 用 row を構成する IModel オブジェクトのデータのシリンダー数部分を long 値にして返します。
     * 
     * @param dat
     *            この IContentProvider を実装したオブジェクトからgetElementで得られた
     *            org.eclipse.jface.viewers.Viewerのモデルとなるオブジェクト
     * @return 数値
     */
    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {
        SJmoPoolDetail poolDetail = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        int emuType = poolDetail.getEmulationType();
        SJctrComUtility comUtl = getTable().getComUtility();
        SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
        // The emulation type is converted by the pool utility first. getNumber's result, including
        // its -2 and HAIFUN_NUM values, is then passed to toCylValue unchanged.
        emuType = poolUtl.changeEmulationType(emuType);
        long block = getNumber(dat);
        SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
        long cylinder = capaUtil.toCylValue(block, emuType);
        return cylinder;
    }

    /**
     * Converts blocks to pages by rounding up, with twice getPageSize() blocks per page. For
     * example, a page size of 21 gives a divisor of 42, and 100 blocks give (100 + 41) / 42 = 3
     * pages. A divisor of zero or less gives 0.
     */
    private long blocktoPage(long block, SJmoPoolDetail poolDtl) {
        long pageNum = 0;
        long pageSize = poolDtl.getPageSize() * 2L;
        if (0 < pageSize) {
            pageNum = (block + pageSize - 1) / pageSize;
        }
        return pageNum;
    }
}
