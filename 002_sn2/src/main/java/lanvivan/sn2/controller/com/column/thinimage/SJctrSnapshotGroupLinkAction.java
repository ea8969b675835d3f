/*
 * Builds the action for clicking a snapshot group link. It opens the operate-pairs dialog with the
 * clicked row's snapshot set preselected.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * スナップショットグループのリンクアクションです。
 */
public class SJctrSnapshotGroupLinkAction extends SJctrColumnLinkAction {
    /**
     * コンストラクタです。
     */
    public SJctrSnapshotGroupLinkAction() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> linkActionData = new ArrayList<Object>();
        SJmoSnapshotSetInfo snapshotSetInfo
                = (SJmoSnapshotSetInfo)getColumn().getPrimaryKeyObject(rowData);
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        List<SJmoSnapshotSetInfo> snapshotSetList
                = new ArrayList<SJmoSnapshotSetInfo>();
        snapshotSetList.add(snapshotSetInfo);
        // The dialog parameter maps KEY_SELECTED_SNAPSHOT to a one-element list holding that
        // snapshot set.
        param.put("KEY_SELECTED_SNAPSHOT", snapshotSetList);
        // Entries are added in a fixed order: the notify state MAKE_DIALOG_EX, then the dialog
        // controller class, then the parameter map.
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrOperatePairsDC.class);
        linkActionData.add(param);
        return linkActionData;
    }
}
