/*
 * Describes a remote replication histories table whose rows are SJctrRemoteHistoriesUrInfo
 * objects. The rows live in basicDataList. setBasicDataList replaces that list, and
 * getBasicDataList hands it back. initTable builds the header as a date/time column, a Local group
 * with four child columns, a Remote group with two, then description and copy time. Date/time is
 * set as the primary column. SJctrRemoteHistoriesUrmfTableDataModel reuses the row list and
 * accessors and replaces only initTable.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTimeColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDateAndTimeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvTypeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;

/**
 *
 * Remote Histories Tableの情報を抽象化するクラス。
 *
 */
public class SJctrRemoteHistoriesUrTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {

    // 該当画面に対する一覧情報
    protected List<SJctrRemoteHistoriesUrInfo> basicDataList = new ArrayList<SJctrRemoteHistoriesUrInfo>();

    /** コンストラクタ */
    public SJctrRemoteHistoriesUrTableDataModel(String tableTitle) {
        super(tableTitle);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls){
        // The cls argument is ignored, so any requested class gets this same list back.
        return basicDataList;
    }

    /**
     * モデルが抱えている一覧データを設定する。<BR>
     *
     * @param basicDataList 一覧の生データ
     */
    public void setBasicDataList(List<SJctrRemoteHistoriesUrInfo> basicDataList) {
        // Only the reference is stored, not a copy, so later edits the caller makes to the passed
        // list show in the table. Passing null makes getBasicDataList return null.
        this.basicDataList = basicDataList;
    }

    /**
     * 属性色などは各モデルに任せるため、モデルの生成時に呼び出す。
     *
     * テーブルの行ヘッダに対する列を指定する場合、末尾に追加すること。
     */
    @Override
    protected void initTable()
    {
        // Top-level columns appear in the order they are added, and a group counts as one
        // top-level column: date/time, Local, Remote, description, copy time.
        addColumn(new SJctrDateAndTimeColumnFromRemoteHistoriesInfo("COM_COL_DATE_AND_TIME"));
        // The Local group collects LDEV ID, provisioning type, journal ID and mirror ID under one
        // parent header.
        SJctrColumn parentLocalColumn = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
        parentLocalColumn.addColumn(new SJctrLocalLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_LDEVID"));
        parentLocalColumn.addColumn(new SJctrLocalProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_PROV_TYPE"));
        parentLocalColumn.addColumn(new SJctrLocalJournalIdColumnFromRemoteUrHistoriesInfo("COM_COL_LOCAL_JNL_ID"));
        parentLocalColumn.addColumn(new SJctrLocalMirrorIdColumnFromRemoteUrHistoriesInfo("COM_COL_LOCAL_MIRROR_ID"));
        addColumn(parentLocalColumn);
        // The Remote group holds only LDEV ID and provisioning type. Unlike the Local side, it has
        // no journal or mirror columns.
        SJctrColumn parentRemoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        parentRemoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_LDEVID"));
        parentRemoteColumn.addColumn(new SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_PROV_TYPE"));
        addColumn(parentRemoteColumn);
        addColumn(new SJctrDescriptionColumnFromRemoteUrHistoriesInfo("COM_COL_DESCRIPTION"));
        addColumn(new SJctrCopyTimeColumnFromRemoteUrHistoriesInfo("COM_COL_COPY_TIME"));

        // The string here must match the one given to the date/time column, so both must change
        // together.
        setPrimaryColumn("COM_COL_DATE_AND_TIME");
        // This matches the element type held in basicDataList.
        setPrimaryClass(SJctrRemoteHistoriesUrInfo.class	);
    }

}
