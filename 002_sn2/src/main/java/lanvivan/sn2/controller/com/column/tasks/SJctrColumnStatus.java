/*
 * Supplies the task table's status column, whose cells carry a localized label and an icon code
 * chosen from the task's numeric status. createCellObject builds that cell object for a row, and
 * getString later reads its label back out of the row map, so both depend on the "label" key.
 * toDispString gives only the heading text, never a row's status. A link click yields a
 * MAKE_STATUS message paired with the status controller class and the row's task.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskDef;
import lanvivan.sn2.controller.topwindow.tasks.status.SJctrTasksStatusDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * タスク状態カラム.
 *
 */
public class SJctrColumnStatus extends SJctrColumn {

    /** ガイダンス.*/
    public String sSTask_Status = "";
    /**
     * Heading and per-status texts, all empty until initGuidance loads them from the COMMON group.
     */
    public String sStatus = "";
    public String sWaiting = "";
    public String sSuspended = "";
    public String sIn_Progress_Str = "";
    public String sIn_Progress_Par = "";
    public String sCompleted = "";
    public String sFailed = "";
    public String sAborted = "";
    public String sCompleted_Req = "";


    /**
     * コンストラクタ.
     *
     * @param key キー名
     */
    public SJctrColumnStatus(String key) {
        super(key);

        setItemInfo(3);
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
        return sStatus;
    }

    /**
     * 指定したdatに含まれるオブジェクトからカラムの内容を取得し、文字列として返す.
     *
     * @param dat 対象データ
     * @return 対象データからカラムに必要な文字列
     */
    @Override
    public String getString(Map<String, Object> dat) {
        // Expects the row map to hold, under this column's full path key, a cell object carrying a
        // label entry, as built by createCellObject.
        SJctrDataObject cell = (SJctrDataObject) dat.get(getMyFullPathKey());
        String label = (String) cell.getData("label");
        return label;
    }

    /**
     * ステータスのガイダンス文字列を返す.
     *
     * @param dataList リスト
     * @return 文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        return sStatus;
    }

    @Override
    public Object createCellObject(List<?> dataList) {

        SJctrDataObject cellObject = new SJctrDataObject();

        SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);

        // Icon code kept for any status not listed below. Such a status also gets an empty label.
        int icon = 12294;
        String label = "";
        switch (taskInfo.getStatus()) {
            case 1:
                icon = 16386;
                label = sWaiting;
                break;
            case 2:
                icon = 16387;
                label = sSuspended;
                break;
            // Codes 256 to 258 share one label built from the progress value. For progress 40 it
            // is "40", then the PERCENT text, a space, and then the text loaded for COMPLETED2.
            case 256:
            case 257:
            case 258:
                icon = 16385;
                label = taskInfo.getProgress() + sIn_Progress_Par + " " + sIn_Progress_Str;
                break;
            case 512:
                icon = 16388;
                SJctrTask task = taskInfo.getTaskInst();
                int behavior = task.getGeneralBehavior();
                // Status 512 shows the completed-request text when SJctrTask.checkBehavior accepts
                // the task's general behavior with the value 4. Otherwise it shows the plain
                // completed text.
                if (SJctrTask.checkBehavior(behavior, 4)) {
                    label = sCompleted_Req;
                } else {
                    label = sCompleted;
                }
                break;
            case 513:
            case 514:
                icon = 16397;
                label = sFailed;
                break;
            default:
                label = "";
        }


        // The label entry is what getString reads back for this row.
        cellObject.setData("label", label);
        cellObject.setData("COM_ICON", icon);

        return cellObject;
    }



    /**
     * リンクボタンを押されたときに実行させる実際のアクションを制御するメソッド.
     * @param rowData 実データ行
     * @return リンクボタンを押されたしたときの実際のアクション内容
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        //アクション実行させる.
        ArrayList<Object> param = new ArrayList<Object>();

        // The row's primary key object is the task display record, whose task instance goes into
        // the result.
        SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) getPrimaryKeyObject(rowData);

        // Builds a three-element list in this order: the MAKE_STATUS message, the status
        // controller class, and the row's task instance.
        param.add(SJctrTaskDef.TASK_CONTROL_MSG.MAKE_STATUS);
        param.add(SJctrTasksStatusDC.class);
        param.add(taskInfo.getTaskInst());

        return param;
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

    @Override
    public void initGuidance(SJctrComUtility util) {
        sSTask_Status = util.getGuidance("COMMON", "TASK_STATUS");
        sStatus = util.getGuidance("COMMON", "STATUS");
        sWaiting = util.getGuidance("COMMON", "WAITING");
        sSuspended = util.getGuidance("COMMON", "SUSPENDED");
        sIn_Progress_Str = util.getGuidance("COMMON", "COMPLETED2");
        sIn_Progress_Par = util.getGuidance("COMMON", "PERCENT");
        sCompleted = util.getGuidance("COMMON", "COMPLETED");
        sFailed = util.getGuidance("COMMON", "FAILED");
        sAborted = util.getGuidance("COMMON", "ABORTED");
        sCompleted_Req = util.getGuidance("COMMON", "COMPLETED_REQUEST");

        super.initGuidance(util);
    }

}
