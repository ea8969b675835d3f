/*
 * Displays a pool's DKC saving capacity in the unit chosen in the table's unit menu, and remembers
 * each pool's raw block value for the numeric getters. toDispString takes the pool detail and
 * used-capacity record supplied by getNeedModelData, computes the saving through SJctrPoolUtility,
 * stores it in poolCapacityMap under the pool ID, then formats it. getNumber, getPageNumber and
 * getCylinderNumber read that cache back, so a pool's display string must be built before its
 * numbers are requested; otherwise they yield -2.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

/**
 * ＤＫＣ重複排除効果テーブルカラム
 *
 */
public class SJctrDKCSavingCapColumnFromPoolDetail extends SJctrCapacityColumn {
    // 今現在のプールIDとプールID基準で算出したDKC重複排除効果(LBA単位)のキャッシュ
    protected Map<Integer, Long> poolCapacityMap = Collections.emptyMap();

    // キャパシティユニットフォーマット（容量 単位）
    protected final String CAP_UNIT_FORMAT = "%s %s";

    // DRDVOLの有無の判定実施フラグ、初期値はtrue。
    protected boolean chkDRDVolNum = true;

    /**
     * コンストラクタ
     *
     * @param colName カラム内部名称
     */
    public SJctrDKCSavingCapColumnFromPoolDetail(final String colName) {
        super(colName);
        setPartsId("REDUCED");
    }

    /*
     * (非 javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        retList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
        retList.add(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);

        return retList;
    }

    /*
     * (非 javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrCapacityColumn#getNeedModelData(java.lang.Object,java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(final Object rowKey, final Map<Class<?>, List<?>> allModelData) {
        // The base list is extended in place, so the super call must return a modifiable list;
        // toDispString reads the pool detail at index 0 and this used-capacity record at index 1.
        List<Object> retList = (List<Object>) super.getNeedModelData(rowKey, allModelData);

        List<SJmoPoolUsedCapacity> poolUseCapInfoList =
                (List<SJmoPoolUsedCapacity>) allModelData.get(SJctrPoolUtility.KEY_CLASS_POOL_USED_CAPACITY);

        SJmoPoolUsedCapacity poolUseCapInfo = SJctrPoolUtility.getPoolUsedCapacityInfo((SJmoPoolIndex) rowKey,
                poolUseCapInfoList);

        // With no used-capacity record for the pool, the list stays shorter and toDispString shows
        // a question mark.
        if (poolUseCapInfo != null) {
            retList.add(poolUseCapInfo);
        }
        return retList;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(final List<?> dataList) {
        // Identity check: emptyMap() returns the EMPTY_MAP singleton, so this holds only until the
        // first replacement, which is sized to the table's row count.
        if (poolCapacityMap == Collections.EMPTY_MAP) {
            int rowCount = getTable().getRowCount();
            poolCapacityMap = new HashMap<Integer, Long>(rowCount);
        }

        if (dataList != null && 2 <= dataList.size()) {
            SJmoPoolDetail poolDtl = (SJmoPoolDetail) dataList.get(0);

            // chkDRDVolNum is true unless a subclass changes it; while true, pools with a DRD
            // volume count of zero or less show a hyphen.
            if(chkDRDVolNum){
                if(0 >= poolDtl.getLDRDVolCount()){
                    return SJctrPoolUtility.HAIFUN_STR;
                }
            }

            // 現在設定されている容量単位を取得する
            SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
            // The unit defaults to GB; a non-empty menu value must be the exact name of a UNIT
            // constant, or valueOf throws IllegalArgumentException.
            String strClmUnit = getTable().getUnitMenu();
            if((null != strClmUnit) && (0 < strClmUnit.length())) {
                unit = SJctrCapacityUtility.UNIT.valueOf(strClmUnit);
            }

            // CYLの場合は、エミュレーションタイプが0のプールは表示しない
            if(unit.equals(SJctrCapacityUtility.UNIT.CYL) && poolDtl.getEmulationType() == 0){
                return SJctrPoolUtility.HAIFUN_STR;
            }

            //　Capacityの取得
            long capacity = getCapacity(dataList);

            // 取得した容量をキャッシュへ保存
            poolCapacityMap.put(poolDtl.getPoolId(), capacity);

            // By this point the value is already cached; the hyphen cases above return before
            // caching, and getNumber covers them by matching the display string instead.
            SJctrComUtility comUtl = getTable().getComUtility();
            SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
            SJctrCapacityUtility capUtil = comUtl.getCapacityUtility();

            int emuType = poolUtl.changeEmulationType(poolDtl.getEmulationType());

            String strCap = "";

            // PAGE is computed here from blocks and this pool's page size, bypassing the capacity
            // utility; other units go through capUtil with the converted emulation type.
            if(unit.equals(SJctrCapacityUtility.UNIT.PAGE)){
                strCap = SJctrComUtility.toDecString(blocktoPage(capacity,poolDtl));
            }else{

                strCap = capUtil.toString(capacity, unit, emuType);
            }

            // For a value string 12 and a unit string GB, the format gives "12 GB".
            String ret = String.format(CAP_UNIT_FORMAT, strCap, capUtil.getUnitString(unit));
            return ret;
        }

        return "?";
    }

    /**
     * Capacityの数値を取得する。
     *
     * @param dataList Kindに基づいて取得した情報
     * @return DKC重複排除容量
     */
    protected long getCapacity(final List<?> dataList) {
        SJmoPoolDetail poolDtl = (SJmoPoolDetail) dataList.get(0);
        SJmoPoolUsedCapacity poolUseCap = (SJmoPoolUsedCapacity) dataList.get(1);

        long savingCap =  SJctrPoolUtility.getDkcSavingCap(poolUseCap, poolDtl);

        return savingCap;
    }

    /**
     * ブロック数を取得する。
     *
     * @param dat 取得に必要なデータ情報
     * @return ブロック数
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {
        String strCap = getString(dat);

        // The sentinels follow the display string: a question mark maps to -2 and a hyphen maps to
        // HAIFUN_NUM; a pool missing from the cache also yields -2.
        if (strCap.equals("?")) {
            return -2L;
        } else if (strCap.equals(SJctrPoolUtility.HAIFUN_STR)) {
            return SJctrPoolUtility.HAIFUN_NUM;
        }

        long lbaCapacity = -2L;
        SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
        Long value = poolCapacityMap.get(poolDtl.getPoolId());

        if (value != null) {
            lbaCapacity = value;
        }

        return lbaCapacity;
    }

    /**
     * ページ数を取得する。
     *
     * @param dat 取得に必要なデータ情報
     * @return ページ数
     */
    @Override
    protected long getPageNumber(final Map<String, Object> dat) {
        // Both sentinels pass through unconverted; only real block counts are turned into pages.
        long getNum = getNumber(dat);
        if (getNum == -2L || getNum == SJctrPoolUtility.HAIFUN_NUM) {
            return getNum;
        } else {
            SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
            return blocktoPage(getNum,poolDtl);
        }
    }

    /**
     * シリンダ数を取得する。
     *
     * @param dat 取得に必要なデータ情報
     * @return シリンダ数
     */
    @Override
    protected long getCylinderNumber(final Map<String, Object> dat) {
        long getNum = getNumber(dat);
        if (getNum == -2L || getNum == SJctrPoolUtility.HAIFUN_NUM) {
            return getNum;
        } else {
            SJmoPoolDetail poolDtl = (SJmoPoolDetail)getPrimaryKeyObject(dat);
            int emuType = poolDtl.getEmulationType();

            SJctrComUtility comUtl = getTable().getComUtility();
            SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
            SJctrCapacityUtility capUtil = comUtl.getCapacityUtility();

            emuType = poolUtl.changeEmulationType(emuType);
            // Blocks are converted to cylinders with the emulation type as changed by
            // changeEmulationType, the same conversion toDispString applies.
            long cylinder = capUtil.toCylValue(getNum, emuType);
            return cylinder;
        }
    }

    /**
     * ブロック数をページ数に変換して返す。（１ページはページサイズ×2ブロック）
     *
     * @param block ブロック数
     * @param poolDtl プールの情報
     * @return ページ
     */
    private long blocktoPage(final long block, final SJmoPoolDetail poolDtl) {

        long pageNum = 0;
        // One page is pageSize times 2 blocks, rounded up. A page size of 4 gives 8 blocks per
        // page, so 20 blocks become (20 + 7) / 8 = 3 pages; a page size of zero or less gives 0.
        long pageSize = poolDtl.getPageSize() * 2L;

        if(0 < pageSize){
            pageNum = (block + pageSize - 1) / pageSize;
        }

        return pageNum;
    }
}
