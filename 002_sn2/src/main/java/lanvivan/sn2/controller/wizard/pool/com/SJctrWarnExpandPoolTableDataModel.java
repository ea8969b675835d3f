/*
 * Builds the warning table for pool expansion. It has the same columns as the create-pool model,
 * plus a pool-capacity-saving column placed before the grouped PG capacity column. The right-align
 * keys are taken from the parent model and extended with the new column.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * <Strong>プール警告 テーブルデータモデル</Strong>
 * <br>
 */
public class SJctrWarnExpandPoolTableDataModel extends SJctrWarnCreatePoolTableDataModel {

    public static final String KEY_POOLCAP_SAVING = "COM_COL_POOL_CAP_SAVING";


    /**
     * テーブルのカラムを定義する
     */
    @Override
    protected void initTable() {
    	addColumn(new SJctrLdevIdColumnFromLdevDetail(KEY_LDEVID));
    	// 容量
        addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_POOLVOL_CAP));
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARYGRP));
        addColumn(new SJctrInterleavedPGColumnFromLdevDetail(KEY_INTERLEAVED_PG));
        // This column is the only one the expand variant adds. The override repeats every other
        // column so that the new one sits before the parent column.
        addColumn(new SJctrWarnPGPoolCapSavingColumnFromPGDetail(KEY_POOLCAP_SAVING));

        SJctrParentColumn pgCapacity = new SJctrParentColumn(KEY_POOL_PG_CAP);
        pgCapacity.setPartsId("POOL_PG_CAP");
        addColumn( pgCapacity );

        pgCapacity.addColumn(new SJctrAddingPoolVolCapacityColumnFromLdevDetail(KEY_YOU_ADDING));
        pgCapacity.addColumn(new SJctrWarnLdevRecommendedCapFromLdevDetail(KEY_CAP_RECOMMEND));
    }
    
    @Override
    public List<String> getAlignRightColumnList() {
        // The parent returns a new ArrayList, so adding to it here is allowed and does not affect
        // other instances.
        List<String> retList = super.getAlignRightColumnList();
        retList.add(KEY_POOLCAP_SAVING);
        return retList;
    }
}
