/*
 * Defines the confirmation table. Its columns are LDEV ID, name, array group, pool name, emulation
 * type, capacity, volume type, attribute and format type, in that order, with paging off. Both
 * setModelData and getBasicDataList read the SJctrFormatLDEVConfirmData cached in the controller's
 * proxy. The selected LDEVs become the rows, and the full detail list and the usage list are
 * registered as basic data. If the cache is missing or empty, the model logs it and leaves the
 * table empty.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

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
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFormatTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrLdevNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 * 確認画面で使用するテーブルモデル.<br />
 * このテーブルの列設定およびデータの設定を行います<br />
 */
public class SJctrFormatLDEVConfirmTableModel extends SJctrTableDataModel {

    /** LDEV-カラム: LDEV-ID カラム */
    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
    /** LDEV-カラム: LDEVNAME カラム */
    public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
    /** LDEV-カラム: ARRAYGROUP カラム */
    public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
    /** LDEV-カラム: EMULATIONTYPE カラム */
    public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
    /** LDEV-カラム: LDEVCAPACITY カラム */
    public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
    /** LDEV-カラム: VOLUMETYPE カラム */
    public static final String KEY_COL_VOLTYPE = "COM_COL_VOLTYPE";
    /** LDEV-カラム: FORMATTYPE */
    public static final String KEY_COL_FMTTYPE = "COM_COL_FMTTYPE";
    /** LDEV-カラム: POOLNAME カラム */
    public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";
    /** LDEV-カラム: LDEVATTRIBUTE カラム */
    public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";

    /**
     * インスタンスを構築します。<br />
     *
     */
    public SJctrFormatLDEVConfirmTableModel() {
        // With paging off, every selected LDEV shows on one page.
        super.setPaging(false);

    }
    /**
     * <code>{@link #exeGetData()}</code>内でGetDirectオブジェクトを生成する時に呼ばれます。<br />
     * GetDirectに渡すSearchFilterです。<br />
     * 省略可能です。<br />
     * 
     * @param kindClass GetKind定義クラス
     * @return kindClassに適用する、検索ワードリスト
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){

        // An empty, non-null list, so no search terms narrow any query.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }
    /**
     * <code>{@link #exeGetData()}<code>内でGetDirectオブジェクトを生成する時に呼ばれます。
     * GetDirectに渡すSearchRangeです。
     * 省略可能です。
     * 
     * @param kindClass GetKind定義クラス
     * @return kindClassに適用する、SearchRangeを返します。nullを返すと、SearchRangeが設定できません。
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Null means no SearchRange is set for any kind.
        SJmoGetRange_IF ret = null;
        return ret;
    }

    /**
     * テーブルモデルの初期化を行います。
     *
     */
    @Override
    protected void initTable() {
        // LDEV-ID カラム の追加
        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));
        // LDEVNAME カラム の追加
        addColumn(new SJctrLdevNameFromLDEVDetailColumn(KEY_COL_LDEVNAME));
        // ARRAYGROUP カラム の追加
        addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));
        // PoolName カラム の追加
        addColumn(new SJctrPoolNameFromLDEVDetailColumn(KEY_COL_POOLNAME));
        // EMULATIONTYPE カラム の追加
        addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
        // LDEVCAPACITY カラム の追加
        addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));
        // VOLUMETYPE カラム の追加
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));
        // ATTRIBUTE カラム の追加
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));
        // Format TYPE カラム の追加
        addColumn(new SJctrFormatTypeColumnFromLdevDetail(KEY_COL_FMTTYPE));

    }

    /**
     * データの設定を行います。
     *
     * @param models 設定モデルです。
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        
        // The models passed in are ignored. super receives an empty map, and the data below comes
        // from the cache instead.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // Only the first cached element is used. A null or empty list means no confirmation data
        // was stored, so the method logs and returns, leaving basic data unset.
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrFormatLDEVConfirmData.class);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        SJctrFormatLDEVConfirmData confirmData = (SJctrFormatLDEVConfirmData) confirmDataList.get(0);
		if (confirmData.getAllLdevDetailList() != null) {
			// Registered as basic data for the SJmoGetLdevDetail kind; a null list is skipped.
			setBasicData(SJmoGetLdevDetail.class, confirmData.getAllLdevDetailList());
		}
        if (confirmData.getLdevLuseList() != null) {
            // Usage information is registered under its own kind class; a null list leaves that
            // kind without data.
            setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseList());
        }
    }

    /**
     * 基本データとなるリストを取得します。
     *
     * @return 基本データとなるリスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored, so every kind gets the selected LDEV list.
        List<?> confirmDataList = null;
        confirmDataList = getDataController().getProxy().getCache(SJctrFormatLDEVConfirmData.class);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 0x7530);
            // Returns a fresh empty list rather than null, so the table simply shows no rows.
            return new ArrayList();
        }
        SJctrFormatLDEVConfirmData confirmData = (SJctrFormatLDEVConfirmData) confirmDataList.get(0);
        // Null if the confirmation data was cached without a selected list.
        return confirmData.getLdevDetailList();
    }

}
