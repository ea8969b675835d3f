/*
 * Supplies the action name column of the task status view, showing each row's action type from a
 * selected task action record. The heading is fetched lazily through the owning table's data
 * controller, so it can only load after the column is attached to a table.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.status.SJctrSelTaskActionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 状態画面でのアクション名カラム.
 *
 */
public class SJctrColumnTaskStatusActionName extends SJctrColumn {

    /** ガイダンス.*/
    public String sAction_Name = "";


    /**
     * コンストラクタ.
     *
     * @param key キー名
     */
    public SJctrColumnTaskStatusActionName(String key) {
        // The heading text is loaded by getLabel or toDispString, not in an initGuidance override.
        super(key);

    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public String getLabel() {
        // Loaded here when no row has been rendered yet.
        if (sAction_Name.isEmpty() && this.getTable() != null) {
            SJctrComUtility util = this.getTable().getDataController().getOwner().getComUtility();
            sAction_Name = util.getGuidance("COMMON", "ACTION_NAME");
        }
        return sAction_Name;
    }

    /**
     * 実データからカラムの内容を文字列にして返す.
     * @param dataList リスト
     * @return 文字列
     */
    @Override
    public String toDispString(List<?> dataList) {

        // Refreshes the heading on every rendered row, so any getLabel call after a render finds
        // it already loaded.
        SJctrComUtility util = this.getTable().getDataController().getOwner().getComUtility();
        sAction_Name = util.getGuidance("COMMON", "ACTION_NAME");
        // The first list element must be a selected task action record. The cell text is its
        // action type, not the heading just loaded.
        SJctrSelTaskActionInfo actionInfo = (SJctrSelTaskActionInfo) dataList.get(0);
        return actionInfo.getActionType();
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        //必要な情報はすでに取得済み
        return new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
        return super.createObjectComparator();
    }

}
