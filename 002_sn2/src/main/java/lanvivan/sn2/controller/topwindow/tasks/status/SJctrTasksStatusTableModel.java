/*
 * Table model for task status rows with number, action name and status columns, keyed by the
 * number column. Rows come directly from the owning SJctrTasksStatusDC's action list with no
 * search terms or range, and every read of the data object refreshes first.
 */
package lanvivan.sn2.controller.topwindow.tasks.status;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskStatusActionName;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskStatusActionStatus;
import lanvivan.sn2.controller.com.column.tasks.SJctrColumnTaskStatusNumber;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * DCモデルクラス
 */
public class SJctrTasksStatusTableModel extends SJctrTableDataModel {

    /**
     * 列:番号
     */
    public static final String KEY_COL_NUM = "COM_COL_NUM";
    /**
     * 列:アクション名
     */
    public static final String KEY_COL_ACTION_NAME = "COM_COL_ACTION_NAME";
    /**
     * 列:ステータス
     */
    public static final String KEY_COL_STATUS = "COM_COL_STATUS";

    public SJctrTasksStatusTableModel() {
        /* primary columnは番号列 */
        setPrimaryColumn(KEY_COL_NUM);
    }

    @Override
    public Object getDataObject(SJctrDataObject inputObject){
        // Refreshing on each call makes the result follow the controller's action list at the
        // moment it is read.
        doRefresh();
        return super.getDataObject(inputObject);
    }

    @Override
    protected void initTable() {
        // Columns are registered in this order: number, action name, status.
        addColumn(new SJctrColumnTaskStatusNumber(KEY_COL_NUM));
        addColumn(new SJctrColumnTaskStatusActionName(KEY_COL_ACTION_NAME));
        addColumn(new SJctrColumnTaskStatusActionStatus(KEY_COL_STATUS));

    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are given for any kind class; the list is empty, not null.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range limit for any kind class.
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // cls is ignored; the cast requires this model's data controller to be an
        // SJctrTasksStatusDC, otherwise a ClassCastException is thrown.
        SJctrTasksStatusDC dc = (SJctrTasksStatusDC)getDataController();
        List <SJctrSelTaskActionInfo> actionList = dc.getActionList();
        return (List <?>)actionList;
    }
}
