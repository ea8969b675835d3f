/*
 * Base table model for the histories tables. It defines the SI column layout and holds the rows
 * passed in through setBasicDataList, plus the page number used in exports. Subclasses reuse it by
 * overriding initTable and getTableName. getBasicDataList ignores its class argument and returns
 * the stored list, so every row request is served from that one list. The filter hook returns an
 * empty list and the range hook returns null. makeExportStringSummary joins the HISTORIES window
 * name, a null tab name and getTableName, and adds the current page unless running in HM mode.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionSiColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * The Class SJctrViewHistoriesSiTableModel.
 */
public class SJctrViewHistoriesSiTableModel extends SJctrTableDataModel {

    /** テーブルに表示したい情報のリスト */
    protected List<? extends SJctrViewHistoriesSiInfo> basicDataList = new ArrayList<SJctrViewHistoriesSiInfo>();

    /** 現在のページ数 */
    protected int currentPageNum = 0;

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    /**
     * Inits the table.
     */
    @Override
    protected void initTable() {
        /* カラム設定 */
        // 時刻
        addColumn(new SJctrDateColumnFromHistoriesInfo("COM_COL_DATE"));
        // PVOL
        SJctrColumn parentPvolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        // ＞LDEVID
        parentPvolColumn
                .addColumn(new SJctrPrimaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_PVOL"));
        // ＞ProvisioningType
        parentPvolColumn.addColumn(new SJctrPVolProvTypeColumnFromHistoriesInfo(
                "COM_COL_PROV_TYPE_PVOL"));
        addColumn(parentPvolColumn);
        // SVOL
        SJctrColumn parentSvolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
        // ＞LDEVID
        parentSvolColumn
                .addColumn(new SJctrSecondaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_SVOL"));
        // ＞ProvisioningType
        parentSvolColumn.addColumn(new SJctrSVolProvTypeColumnFromHistoriesInfo(
                "COM_COL_PROV_TYPE_SVOL"));
        // Subclasses copy this column sequence in their own initTable rather than calling super,
        // so a change to the shared columns must be repeated in each of them.
        addColumn(parentSvolColumn);
        // Description Code
        addColumn(new SJctrDescriptionCodeColumnFromHistoriesInfo("COM_COL_DESCRIPTION_CODE"));
        // Description
        addColumn(new SJctrDescriptionSiColumnFromHistoriesInfo("COM_COL_DESCRIPTION"));
        /* プライマリカラム設定 */
        setPrimaryColumn("COM_COL_DATE");
        /* プライマリクラス設定 */
        setPrimaryClass(SJctrViewHistoriesSiInfo.class);
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    /**
     * Creates the model filter.
     * @param kindClass the kind class
     * @return the list
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty list on each call means no search terms apply; the rows come from
        // setBasicDataList instead.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    /**
     * Creates the model range.
     * @param kindClass the kind class
     * @return the sj mo get range_ if
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range object is supplied for any kind class.
        return null;
    }

    /**
     * テーブル表示用情報リストをセットします。
     * @param basicDataList
     */
    public void setBasicDataList(List<? extends SJctrViewHistoriesSiInfo> basicDataList) {
        // Keeps the caller's list reference, not a copy, so later changes to that list show up in
        // the table.
        this.basicDataList = basicDataList;
    }

    /**
     * getBasicDataListを呼び出すためにオーバーライド。
     * @param cls
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The class argument is ignored. Every request gets the list from setBasicDataList, which
        // is an empty list until that method is called.
        return this.basicDataList;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeExportStringSummary()
     */
    @Override
    protected String makeExportStringSummary() {
        // ウィンドウ名
        String windowName = getComUtility().getGuidance("HISTORIES");
        // タブ名
        String tabName = null;
        // テーブル名
        String tableName = getTableName();
        // 現在のページ(HMの場合 設定しない)
        if (SJctrDataController.isHM() == false)
            tableName += " (" + getComUtility().getGuidance("PAGE_PERIOD") + this.currentPageNum + ")";
        // エクスポート文字列サマリー生成
        return super.makeExportStringSummary2Dialog(windowName, tabName, tableName);
    }

    /**
     * テーブル名を返します。
     * @return テーブル名
     */
    protected String getTableName() {
        // Overridden by each subclass; the result feeds makeExportStringSummary. For example, page
        // 3 outside HM gives this text plus " (", the PAGE_PERIOD text and "3)".
        String tableName = getComUtility().getGuidance("SI_HISTORIES");
        return tableName;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    /**
     * Only used in the export title and not checked against any range, so the initial value 0
     * appears as page 0.
     */
    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }
}
