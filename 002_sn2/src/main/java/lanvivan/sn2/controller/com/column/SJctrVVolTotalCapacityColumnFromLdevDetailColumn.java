/*
 * Shows and sorts the total capacity of a DP volume, keyed by its LDEV detail. getNeedModelData
 * finds the volume's pool relation by binary search, and the display text comes from the pool
 * utility. The numeric helpers read the relation's total LBA count and turn it into pages or
 * cylinders according to the volume's emulation type. The sort and filter hooks declare numeric
 * sorting and filter type 4.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVVolTotalCapacityColumnFromLdevDetailColumn extends SJctrCapacityColumn {

    public SJctrVVolTotalCapacityColumnFromLdevDetailColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Replaces the label set by the parent's guidance setup with the TOTAL text.
        this.setLabel(util.getGuidance("TOTAL"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> alList
                                            = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);

        return alList;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoHDPRelation hdpRelData = null;
        String strCapaUnit = "";
        SJctrComUtility comUtil = null;
        String strRtn = "?";

        // Only the first element is used, and it must be a pool relation; an empty list leaves
        // "?".
        if (dataList.size() != 0) {
            hdpRelData
                = (SJmoHDPRelation) dataList.get(0);
            strCapaUnit = this.getUnitSelect();
            comUtil = this.getTable().getComUtility();
            strRtn = this.getTable().getComUtility().getPoolUtility().
                    toVVollTotalCapacityDisplay(hdpRelData, strCapaUnit, comUtil);
        }
        return strRtn;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List dataList = new ArrayList<>();
        List dpvolList = new ArrayList<>();
        SJmoHDPRelation hdpRelData = null;
        int iIndex = 0;

        dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
        // The HDP relation list must be sorted in the ordering its elements use against the given
        // index, and a miss yields an empty list rather than null.
        iIndex = Collections.binarySearch(dpvolList, index);
        if ( iIndex >= 0) {
            hdpRelData = (SJmoHDPRelation) dpvolList.get(iIndex);
            dataList.add(hdpRelData);
        }

        return dataList;
    }

    /**
     * DPVOLの全容量数値を求めるメソッドです。
     * @param dat １つのLDEVを特定する情報が格納されているMap
     * @return ソートする際に利用する数値
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        List dpVolList = null;
        SJmoHDPRelation dpVolDetail = null;
        long lDPVolBlock = 0;
        Map basicMap = null;

        SJmoLdevDetail ldevDetail
                = (SJmoLdevDetail) this.getPrimaryKeyObject(dat);

        basicMap = this.getTable().getBasicDataMap();
        // The primary key object serves as the binary-search key, so this relies on the table's
        // basic data map holding the relation list under the HDP relation key class.
        dpVolList = this.getNeedModelData(ldevDetail, basicMap);
        dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
        // The raw LBA block count is returned unconverted, so sorting compares blocks, and
        // getCylinderNumber feeds this same value to toCylValue.
        lDPVolBlock = dpVolDetail.getLTotalCapaLBA();

        return lDPVolBlock;
    }

    /**
     * フィルタリングのタイプを返す。
     * @return フィルタリングのタイプ
     */
    @Override
    public int getFilterType() {
        return 4;
    }

    /**
     * テーブルをソートする際の数値を返す。
     * 数値でソートする場合、1を返す。stringでソートする場合は0を返す。
     *
     * @return ソートタイプ
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * DPVOLの全容量をページ数で返すメソッド。
     */
    @Override
    protected long getPageNumber(Map<String, Object> dat) {
        long retValue = 0;
        SJctrComUtility comUtil = this.getTable().getComUtility();
        SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
        // LDEV情報を取得
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) this.getPrimaryKeyObject(dat);
        Map<Class<?>, List<?>> basicMap = this.getTable().getBasicDataMap();
        // DPVOLリストを取得
        List<?> dpVolList = this.getNeedModelData(ldevDetail, basicMap);
        // Without a matching relation the page count stays 0.
        if (!dpVolList.isEmpty()) {
            // model取得
            SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
            // DPVOLブロック数取得
            long dpVolBlock = dpVolDetail.getLTotalCapaLBA();
            // エミュレーションタイプ取得
            int emulationType = dpVolDetail.getIEmulationType();
            // エミュレーション変換
            emulationType = poolUtil.changeEmulationType(emulationType);
            // ページ変換
            retValue = poolUtil.getPages(emulationType, dpVolBlock, comUtil);
        }
        return retValue;
    }

    @Override
    protected long getCylinderNumber(Map<String, Object> dat) {

        SJctrComUtility comUtil = this.getTable().getComUtility();
        long cylinder = 0;

        // LDEV情報を取得
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) this.getPrimaryKeyObject(dat);
        Map<Class<?>, List<?>> basicMap = this.getTable().getBasicDataMap();
        List<?> dpVolList = this.getNeedModelData(ldevDetail, basicMap);
        SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);

        int emuType = dpVolDetail.getIEmulationType();

        // The volume's own emulation type is converted the same way as in getPageNumber before
        // toCylValue turns the block count from getNumber into cylinders.
        int ldevEmuType
                = comUtil.getPoolUtility().changeEmulationType(emuType);
        long block = this.getNumber(dat);
        SJctrCapacityUtility capaUtil
                = comUtil.getCapacityUtility();
        cylinder = capaUtil.toCylValue(block, ldevEmuType);

        return cylinder;
    }

}
