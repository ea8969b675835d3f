/*
 * Defines the table shown for capacity warnings. It holds a list of SJctrWarningPgDetail supplied
 * through setBasicDataList. Its columns are PG ID, pool capacity saving, LDEV capacity (with
 * sub-columns for the capacity being added and the recommended capacity) and LDEV count. No filter
 * or range is built, and getBasicDataList returns the same list for every kind.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrAddingLdevCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrLdevCapacityColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrNumberOfLDEVsColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrParityGroupIDColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrPoolCapacitySavingColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column.SJctrRecommendedLdevCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrBasicAddWarningTableModel extends SJctrTableDataModel {

    /** 警告メッセージテーブルのタイトル */
    public static final String KEY_COL_ARYGRP   = "COM_COL_ARYGRP";
    public static final String KEY_COL_POOL_CAP_SAVING = "COM_COL_POOL_CAP_SAVING";
    public static final String KEY_COL_LDEV_CAP = "COM_COL_LDEV_CAP";
    public static final String KEY_COL_YOU_ARE_ADDING = "COM_COL_YOU_ADDING";
    public static final String KEY_COL_RECOMMENDED = "COM_COL_CAP_RECOMMEND";
    public static final String KEY_COL_NUM_OF_LDEV = "COM_COL_LDEV_NUM";

    /**
     * サーバとのデータのデータ領域
     */
    protected List<SJctrWarningPgDetail> basicDataList = new ArrayList<SJctrWarningPgDetail>();

    public SJctrBasicAddWarningTableModel() {

        super(false);

    }

    /**
     * No filter terms are defined for any kind, so null is returned.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {

        return null;

    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {

        SJmoGetRange_IF ret = null;

        return ret;

    }

    /**
     * @param kind
     * @return List<SJctrWarningPgDetail>
     */
    @Override
    public List<?> getBasicDataList(Class<?> kind) {

        // The kind argument is ignored and the stored list is returned as is; setBasicDataList
        // replaces it by reference rather than copying.
        return basicDataList;

    }

    /**
     * basicDataList をセットする
     * 
     * @param basicDataList
     */
    public void setBasicDataList(List<SJctrWarningPgDetail> basicDataList) {

        this.basicDataList = basicDataList;

    }

    @Override
    protected void initTable() {

        SJctrLdevCapacityColumn parent_PoolCap = null;

        addColumn(new SJctrParityGroupIDColumn(KEY_COL_ARYGRP));
        addColumn(new SJctrPoolCapacitySavingColumn(KEY_COL_POOL_CAP_SAVING));
        addColumn(new SJctrLdevCapacityColumn(KEY_COL_LDEV_CAP));
        // The LDEV capacity column is fetched back by its key after being added, so the addColumn
        // call must come first for this lookup and cast to succeed. The two sub-columns are then
        // attached to that column rather than to the table.
        parent_PoolCap = (SJctrLdevCapacityColumn) super
                .getColumnInfo(KEY_COL_LDEV_CAP);
        parent_PoolCap.addColumn(new SJctrAddingLdevCapacityColumn(
                KEY_COL_YOU_ARE_ADDING));
        parent_PoolCap.addColumn(new SJctrRecommendedLdevCapacityColumn(
                KEY_COL_RECOMMENDED));
        addColumn(new SJctrNumberOfLDEVsColumn(KEY_COL_NUM_OF_LDEV));

    }

}
