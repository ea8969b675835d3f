/*
 * Supplies a task table column that shows whether a task is protected from automatic deletion,
 * using one of two localized words. initGuidance must run first, because until then the heading
 * and both cell texts are empty strings. Each row's text comes from the first element of the data
 * list, which is read as a task display record. No extra model data is needed.
 */
package lanvivan.sn2.controller.com.column.tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * タスク用自動削除保護カラム.
 *
 */
public class SJctrColumnAutoDeleteProtection extends SJctrColumn {

    /** ガイダンス.*/
    public String sAuto_Delete = "";
    /**
     * Cell texts that toDispString chooses between, loaded by initGuidance from the COMMON
     * guidance group.
     */
    public String sDisable = "";
    public String sEnable = "";

    /**
     * コンストラクタ.
     *
     * @param key キー名
     */
    public SJctrColumnAutoDeleteProtection(String key) {
        super(key);

        setItemInfo(0);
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
        return sAuto_Delete;
    }

    @Override
    public String toDispString(List<?> dataList) {

        SJctrDispTaskInfo taskInfo = (SJctrDispTaskInfo) dataList.get(0);
        String sRet = null;

        // A protected task shows the disabled text, and an unprotected task shows the enabled
        // text.
        if (taskInfo.isAutoDeleteProtection()) {
            sRet = sDisable;
        } else {
            sRet = sEnable;
        }


        return sRet;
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
        sAuto_Delete = util.getGuidance("COMMON", "AUTO_DELETE_PROTECTION");
        sEnable = util.getGuidance("COMMON", "ENABLED");
        sDisable = util.getGuidance("COMMON", "DISABLED");

        super.initGuidance(util);
    }

}
