/*
 * Defines the confirm-screen table of LDEVs to delete, with eight columns and no paging. The table
 * never takes query results. setModelData hands the parent an empty map and then registers the
 * full LDEV detail and LUSE lists from the cached SJctrDeleteLogicalDevicesConfirmData as basic
 * data. getBasicDataList returns that object's target list as the rows. Both methods look up the
 * confirm data in the proxy cache on every call.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 * LDEV削除ウィザード 確認画面の削除対象 LDEV 一覧
 */
public class SJctrDeleteLogicalDevicesTableModel extends SJctrTableDataModel {

    /**
     * 列IDとキー情報の定義
     */
    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
    public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
    public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
    public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
    public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
    public static final String KEY_COL_VOLTYPE = "COM_COL_VOLTYPE";
    public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";
    public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";

    public SJctrDeleteLogicalDevicesTableModel() {

        // ページめくり機能はつけない
        super.setPaging(false);
    }

    /*
     * (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns an empty filter, since this model's rows come from the cache rather than from a
        // filtered query.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    /*
     * (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a null range, in line with the unpaged table that shows every target at once.
        return null;
    }

    protected void initTable() {
        // Columns are added in this order: LDEV ID, name, array group, pool name, emulation type,
        // capacity, volume type and attribute. Each column is bound to its KEY_COL constant.
        this.addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));

        this.addColumn(new SJctrLdevNameFromLDEVDetailColumn(KEY_COL_LDEVNAME));

        this.addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));

        this.addColumn(new SJctrPoolNameFromLDEVDetailColumn(KEY_COL_POOLNAME));

        this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));

        this.addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));

        this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));

        this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));

    }

    @SuppressWarnings("unchecked")
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The incoming models map is ignored, and the parent gets an empty one, so no query
        // results are loaded into this table.
        super.setModelData(map);

        List<?> confirmDataList = this.getDataController().getProxy()
                .getCache(SJctrDeleteLogicalDevicesConfirmData.class);
        // If the confirm data is missing, the event is logged and no basic data is registered,
        // leaving the columns without lookup lists.
        if ((confirmDataList == null) || confirmDataList.size() == 0) {
            this.getLogUty().putlog(
                    "setModelData", //$NON-NLS-1$
                    "confirmData not found"
                    );
            return;
        }
        SJctrDeleteLogicalDevicesConfirmData confirmData = (SJctrDeleteLogicalDevicesConfirmData) confirmDataList.get(0);
        // Each list is registered only when it is present; a null list is skipped rather than
        // stored.
        if (confirmData.getAllLdevDetailList() != null) {
            setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());
        }
        if (confirmData.getLdevLuseList() != null) {
            setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseList());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> confirmDataList = null;
        confirmDataList = this.getDataController().getProxy()
                .getCache(SJctrDeleteLogicalDevicesConfirmData.class);
        // Missing confirm data is logged and gives an empty row list, so the table shows no rows
        // instead of failing.
        if ((confirmDataList == null) || confirmDataList.size() == 0) {
            this.getLogUty().putlog("getBasicDataList", "confirmDataList not found", null,
                    30000);//$NON-NLS-1$
            return new ArrayList();
        }
        SJctrDeleteLogicalDevicesConfirmData confirmData = (SJctrDeleteLogicalDevicesConfirmData) confirmDataList.get(0);
        // The rows are the SJctrLDEVDetail targets, not the raw detail list registered in
        // setModelData.
        return confirmData.getLdevDetailList();
    }

}
