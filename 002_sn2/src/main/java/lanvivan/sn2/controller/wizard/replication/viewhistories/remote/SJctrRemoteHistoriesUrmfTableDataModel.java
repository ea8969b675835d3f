/*
 * Lays out the same remote histories table as SJctrRemoteHistoriesUrTableDataModel and inherits
 * its row list of SJctrRemoteHistoriesUrInfo and both accessors. The only difference is that
 * initTable inserts one extra column, SJctrExctgIdColumnFromRemoteUrHistoriesInfo, between the
 * Remote group and the description column.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTimeColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDateAndTimeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionColumnFromRemoteUrHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromRemoteUrHistoriesInfo;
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
public class SJctrRemoteHistoriesUrmfTableDataModel extends SJctrRemoteHistoriesUrTableDataModel {

    /** コンストラクタ */
    public SJctrRemoteHistoriesUrmfTableDataModel(String tableTitle) {
        super(tableTitle);
    }

    /**
     * 属性色などは各モデルに任せるため、モデルの生成時に呼び出す。
     *
     * テーブルの行ヘッダに対する列を指定する場合、末尾に追加すること。
     */
    @Override
    protected void initTable()
    {
        // The whole layout is rebuilt here without calling super.initTable(). Any column change
        // made in the parent model must therefore be repeated here, or the two tables drift apart.
        addColumn(new SJctrDateAndTimeColumnFromRemoteHistoriesInfo("COM_COL_DATE_AND_TIME"));
        SJctrColumn parentLocalColumn = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
        parentLocalColumn.addColumn(new SJctrLocalLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_LDEVID"));
        parentLocalColumn.addColumn(new SJctrLocalProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_PROV_TYPE"));
        parentLocalColumn.addColumn(new SJctrLocalJournalIdColumnFromRemoteUrHistoriesInfo("COM_COL_LOCAL_JNL_ID"));
        parentLocalColumn.addColumn(new SJctrLocalMirrorIdColumnFromRemoteUrHistoriesInfo("COM_COL_LOCAL_MIRROR_ID"));
        addColumn(parentLocalColumn);
        SJctrColumn parentRemoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
        parentRemoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_LDEVID"));
        parentRemoteColumn.addColumn(new SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_PROV_TYPE"));
        addColumn(parentRemoteColumn);
        // With the groups counted as one column each, this becomes the fourth top-level column:
        // date/time, Local, Remote, this one, description, copy time.
        addColumn(new SJctrExctgIdColumnFromRemoteUrHistoriesInfo("COM_COL_EXCTG_ID"));
        addColumn(new SJctrDescriptionColumnFromRemoteUrHistoriesInfo("COM_COL_DESCRIPTION"));
        addColumn(new SJctrCopyTimeColumnFromRemoteUrHistoriesInfo("COM_COL_COPY_TIME"));

        // The primary column and row class are the same as in the parent, because rows still come
        // from the inherited basicDataList.
        setPrimaryColumn("COM_COL_DATE_AND_TIME");
        setPrimaryClass(SJctrRemoteHistoriesUrInfo.class	);
    }
}
