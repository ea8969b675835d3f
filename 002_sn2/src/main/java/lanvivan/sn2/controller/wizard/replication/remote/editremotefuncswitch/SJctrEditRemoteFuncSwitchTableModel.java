/*
 * Table model for the Function Switch list of the Function SW (Edit) wizard, with a function
 * switch column and a status column, keyed on the function switch column and holding
 * SJctrEditRemoteFuncSwitchInfo rows. Rows are not fetched through a range or a filter. Callers
 * push a list in through setBasicDataList, and getBasicDataList hands back that same list whatever
 * class is asked for.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrFuncSwitchColumnFromRemoteReplicaOptInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromRemoteReplicaOptInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Function SW(Edit)でFunction Switch一覧で使用するTableModelクラスです。
 */
public class SJctrEditRemoteFuncSwitchTableModel extends SJctrTableDataModel {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty filter list is returned on every call, so no search terms narrow the rows.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // カラム設定
        this.addColumn(new SJctrFuncSwitchColumnFromRemoteReplicaOptInfo("COM_COL_FUNCTION_SWITCH"));
        // The order of the addColumn calls sets the display order: function switch first, then
        // status.
        this.addColumn(new SJctrStatusColumnFromRemoteReplicaOptInfo("COM_COL_STATUS"));
        // プライマリーキー設定
        this.setPrimaryColumn("COM_COL_FUNCTION_SWITCH");
        // Rows are identified by the function switch column and must be
        // SJctrEditRemoteFuncSwitchInfo objects.
        this.setPrimaryClass(SJctrEditRemoteFuncSwitchInfo.class);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModelBase#getBasicDataList(java.lang.Class)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The cls argument is ignored; the stored list reference is returned as it is, so this
        // returns null if null was set.
        return basicDataList;
    }

    /**
     * テーブルに表示する対象データリストをセットする
     * @param basicDataList ソースリスト
     */
    public void setBasicDataList (List<? extends SJctrEditRemoteFuncSwitchInfo> basicDataList) {
        // Only the reference is kept, so later changes the caller makes to the list show up in the
        // table data; until the first call the field holds an empty list, so no rows are returned.
        this.basicDataList = basicDataList;
    }

    /** テーブルに表示する対象データリスト */
    protected List<? extends SJctrEditRemoteFuncSwitchInfo> basicDataList = new ArrayList<SJctrEditRemoteFuncSwitchInfo>();
}
