/*
 * Shows and sorts the used capacity of a DP volume, keyed by its LDEV detail. The matching pool
 * relation is found by binary search in getNeedModelData, and the display text comes from the pool
 * utility. The numeric helpers derive used capacity from the relation's used page count and page
 * size. getCylinderNumber builds on getNumber, so both depend on the same lookup.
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

public class SJctrVVolUsedCapacityColumnFromLdevDetailColumn extends SJctrCapacityColumn {

    public SJctrVVolUsedCapacityColumnFromLdevDetailColumn(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Replaces the parent's label with the USED_CAPA text.
        this.setLabel(util.getGuidance("USED_CAPA"));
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

        // Only the first element, which must be a pool relation, is formatted in the column's
        // selected unit; an empty list leaves "?".
        if (dataList.size() != 0) {
            hdpRelData
                = (SJmoHDPRelation) dataList.get(0);
            strCapaUnit = this.getUnitSelect();
            comUtil = this.getTable().getComUtility();
            strRtn = this.getTable().getComUtility().getPoolUtility().
                    toVVollUsedCapacityDisplay(hdpRelData, strCapaUnit, comUtil);
        }
        return strRtn;
    }

    /**
     * 指定LDEVに対応するHDPリレーション情報を取得します。
     * @param index キー
     * @param modelData 最新の情報
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List dataList = new ArrayList<>();
        List dpvolList = new ArrayList<>();
        SJmoHDPRelation hdpRelData = null;
        int iIndex = 0;

        dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
        // The relation list must be sorted in the ordering its elements use against the index, and
        // no match gives an empty list.
        iIndex = Collections.binarySearch(dpvolList, index);
        if ( iIndex >= 0) {
            hdpRelData = (SJmoHDPRelation) dpvolList.get(iIndex);
            dataList.add(hdpRelData);
        }

        return dataList;
    }

    /**
     * DPVOLの使用容量数値を求めるメソッドです。
     * @param dat １つのLDEVを特定する情報が格納されているMap
     * @return ソートする際に利用する数値
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        List dpVolList = null;
        SJmoHDPRelation dpVolDetail = null;
        // A fixed emulation argument of 625 is passed to valueOf instead of the volume's own
        // emulation type.
        int iEmulation = 625;
        long lDPVolPages = 0;
        long lDPVolPageSize = 0;
        long lDPVolCapa = 0;
        long lDPVolBlock = 0;
        SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;
        Map basicMap = null;


        SJmoLdevDetail ldevDetail
                = (SJmoLdevDetail) this.getPrimaryKeyObject(dat);		//指定LDEVのLDEV情報をMapから取得

        basicMap = this.getTable().getBasicDataMap();
        // The primary key object is the binary-search key against the basic data map, and the
        // first element of the result is then taken as the relation.
        dpVolList = this.getNeedModelData(ldevDetail, basicMap);		//modelDataから指定LDEVのDPVOL情報を取得
        dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);				//DPVOL情報を取得

        //使用ページ数・ページサイズより実際の使用容量を算出
        lDPVolPages = dpVolDetail.getLUsedpage();
        lDPVolPageSize = dpVolDetail.getLPageCapa();
        // For example, 4 used pages with a page size of 100 give 400, which valueOf receives
        // together with the KB unit and the fixed emulation argument.
        lDPVolCapa = lDPVolPages * lDPVolPageSize;
        lDPVolBlock = this.getTable().getComUtility().getCapacityUtility().
                valueOf(lDPVolCapa, dpVolCapaUnit, iEmulation);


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
     * 使用ページを取得するメソッドです。
     */
    @Override
    protected long getPageNumber(Map<String, Object> dat) {
        long retValue = 0;
        // LDEV情報を取得
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) this.getPrimaryKeyObject(dat);
        Map<Class<?>, List<?>> basicMap = this.getTable().getBasicDataMap();
        // DPVOLリストを取得
        List<?> dpVolList = this.getNeedModelData(ldevDetail, basicMap);
        // A missing relation gives 0 pages.
        if (!dpVolList.isEmpty()) {
            // model取得
            SJmoHDPRelation dpVolDetail = (SJmoHDPRelation) dpVolList.get(0);
            // DPVOL使用ページ取得
            retValue = dpVolDetail.getLUsedpage();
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

        // toCylValue uses the volume's own emulation type, converted by the pool utility, whereas
        // getNumber's conversion used the fixed argument.
        int ldevEmuType
                = comUtil.getPoolUtility().changeEmulationType(emuType);
        // The block value comes from getNumber, so cylinders follow from used pages times page
        // size.
        long block = this.getNumber(dat);
        SJctrCapacityUtility capaUtil
                = comUtil.getCapacityUtility();
        cylinder = capaUtil.toCylValue(block, ldevEmuType);

        return cylinder;
    }

}
