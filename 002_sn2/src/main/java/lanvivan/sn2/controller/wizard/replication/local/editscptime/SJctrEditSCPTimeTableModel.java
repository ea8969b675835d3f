/*
 * Table model for the SCP time page, with a CU column and an SCP time column, where the CU column
 * is the primary column. Its rows come only from basicDataList, which
 * SJctrEditSCPTimeDC.checkConstructData sets. Because the model filter is an empty list and the
 * range is null, the model adds no narrowing of its own.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSCPTimeColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr;

/**
 * <b>Overview</b><br>
 * CU/SCP時間設定画面テーブルモデル<br>
 * 
 */
public class SJctrEditSCPTimeTableModel extends SJctrTableDataModel {

    /**
     * 基本データ
     */
    private List<? extends SJmoRemoteReplicationCuOptionInfo> basicDataList = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();

    /**
     * モデルフィルタ生成。<br>
     * 
     * @param kindClass 種類
     * @return 空のフィルタ
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty list is built on each call, whatever the kind class.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * モデルレンジ生成。<br>
     * 
     * @param kindClass 種類
     * @return レンジ
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * テーブルに表示する基本データを返す。<br>
     * 
     * @param cls 種類
     * @return 基本データ
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The same stored list is returned for every cls. Before setBasicDataList is called it is
        // an empty list, so the table has no rows.
        return basicDataList;
    }

    /**
     * 基本データ設定
     * @param basicDataList 基本データ
     */
    public void setBasicDataList(List<? extends SJmoRemoteReplicationCuOptionInfo> basicDataList) {
        // The list is kept by reference, not copied, so later changes to the caller's list show in
        // the table.
        this.basicDataList = basicDataList;
    }

    /**
     * テーブル初期化。<br>
     * 
     */
    @Override
    protected void initTable() {
        // CU一覧部カラム名登録
        addColumn(new SJctrCuColumnFromRemoteReplicationCuOptionInfo("COM_COL_CU_SCP_TIME"));
        // SCP時間部カラム名登録
        addColumn(new SJctrSCPTimeColumnFromRemoteReplicationCuOptionInfo("COM_COL_SCP_TIME"));
        // 主要カラムを設定
        setPrimaryColumn("COM_COL_CU_SCP_TIME");
        // 主要クラスを設定
        setPrimaryClass(SJmoRemoteReplicationCuOptionInfoMgr.class);
    }
}
