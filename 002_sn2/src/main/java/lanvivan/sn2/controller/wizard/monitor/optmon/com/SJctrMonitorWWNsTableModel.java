/*
 * Table model for monitored port WWN rows that the screen fills itself through setBasicDataList,
 * with no filter terms and a null range. It returns the same stored list whatever kind is asked
 * for, and initTable builds its three columns.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrHBAWWNColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrPortIDColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * モニター対象ポートWWNのテーブル情報(ポートID、HBA WWN、WWNニックネーム).<br>
 * 行は {@link SJctrMonitorPortWWNInfo} です。画面から行を追加して使うため、装置からは取得しません。
 */
public class SJctrMonitorWWNsTableModel extends SJctrTableDataModel {

    /** ポートID */
    protected static final String KEY_COL_PORT_ID = "COM_COL_PORT_ID";
    /** HBA WWN */
    protected static final String KEY_COL_HBA_WWN = "COM_COL_HBA_WWN";
    /** WWNニックネーム */
    protected static final String KEY_COL_WWN_NAME = "COM_COL_WWN_NAME";

    /** ポートWWNの基本情報リスト */
    protected List<? extends SJctrMonitorPortWWNInfo> basicDataList = new ArrayList<SJctrMonitorPortWWNInfo>();

    /**
     * フィルタは使用しないため空のリストを返す
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
        // A new empty list is made on each call, so nothing added to one result carries over to
        // the next.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    /**
     * 範囲は使用しないためnullを返す
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
        return null;
    }

    /**
     * ポートWWNの基本情報リストを返します(kind は使用しません)。
     */
    @Override
    public List<?> getBasicDataList(Class<?> kind) {
        // Returns the stored list itself, not a copy.
        return this.basicDataList;
    }

    /**
     * ポートWWNの基本情報リストを設定します。
     *
     * @param basicDataList ポートWWNの基本情報リスト
     */
    public void setBasicDataList(List<? extends SJctrMonitorPortWWNInfo> basicDataList) {
        // The list is kept by reference, so later changes to it by the caller are seen by
        // getBasicDataList.
        this.basicDataList = basicDataList;
    }

    /**
     * 画面表示用テーブルの初期化
     */
    @Override
    protected void initTable() {
        this.addColumn(new SJctrPortIDColumnFromMonitorPortWWN(KEY_COL_PORT_ID));
        this.addColumn(new SJctrHBAWWNColumnFromMonitorPortWWN(KEY_COL_HBA_WWN));
        this.addColumn(new SJctrWWNNameColumnFromMonitorPortWWN(KEY_COL_WWN_NAME));
        // HBA WWN is the primary column, and rows are expected to be SJctrMonitorPortWWNInfo.
        this.setPrimaryColumn(KEY_COL_HBA_WWN);
        this.setPrimaryClass(SJctrMonitorPortWWNInfo.class);
    }
}
