/*
 * Defines the warning table shown when a pool is created, with one row per LDEV. It holds the LDEV
 * ID, capacity, array group and interleaved PG columns. After them comes a parent column that
 * groups the capacity being added and the recommended capacity for each PG. Subclasses reuse the
 * column keys and the right-align list.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * <Strong>プール警告 テーブルデータモデル</Strong>
 * <br>
 */
public class SJctrWarnCreatePoolTableDataModel extends SJctrWarnBaseTableDataModel {

    /**
     * Column keys are public so that the expand-pool subclass and the table renderer can refer to
     * the same columns. Right alignment and the parent/child addressing both depend on these exact
     * strings.
     */
    public static final String KEY_LDEVID = "COM_COL_LDEVID";
    public static final String KEY_POOLVOL_CAP = "COM_COL_POOLVOL_CAP";
    public static final String KEY_ARYGRP = "COM_COL_ARYGRP";
    public static final String KEY_INTERLEAVED_PG = "COM_COL_INTERLEAVED_PG";
    public static final String KEY_POOL_PG_CAP = "COM_COL_POOL_PG_CAP";
    public static final String KEY_YOU_ADDING = "COM_COL_YOU_ADDING";
    public static final String KEY_CAP_RECOMMEND = "COM_COL_CAP_RECOMMEND";


    /**
     * テーブルのカラムを定義する
     */
    protected void initTable() {
        addColumn(new SJctrLdevIdColumnFromLdevDetail(KEY_LDEVID));
        addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_POOLVOL_CAP));
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARYGRP));
        addColumn(new SJctrInterleavedPGColumnFromLdevDetail(KEY_INTERLEAVED_PG));

        // The parent column only groups the two capacity children under one header. It is added to
        // the table before its children are attached.
        SJctrParentColumn pgCapacity = new SJctrParentColumn(KEY_POOL_PG_CAP);
        pgCapacity.setPartsId("POOL_PG_CAP");
        addColumn( pgCapacity );

        pgCapacity.addColumn(new SJctrAddingPoolVolCapacityColumnFromLdevDetail(KEY_YOU_ADDING));
        pgCapacity.addColumn(new SJctrWarnLdevRecommendedCapFromLdevDetail(KEY_CAP_RECOMMEND));
    }

    @Override
    protected SJctrGuidance getTableTitleGuid() {
        return new SJctrGuidance("COMMON", "POOL_VOL");
    }
    
    @Override
    public List<String> getAlignRightColumnList() {
        List<String> retList = new ArrayList<String>();
        retList.add(KEY_POOLVOL_CAP);
        // Child columns are addressed as parent key, a tab, then child key, so alignment applies
        // only under this parent.
        retList.add(KEY_POOL_PG_CAP + "\t" + KEY_YOU_ADDING);
        retList.add(KEY_POOL_PG_CAP + "\t" + KEY_CAP_RECOMMEND);
        return retList;
    }
}
