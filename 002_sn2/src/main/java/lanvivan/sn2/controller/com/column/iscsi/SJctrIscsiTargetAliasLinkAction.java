/*
 * Link action for the alias column. On a click, it reads the row's primary key object as iSCSI
 * target info and returns a parameter list asking the data controller to move to the host list
 * view for that target.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.port.hostgroup.host.SJctrIscsiTargetHostDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetAliasLinkAction
 *
 * @cdd.name ISCSIターゲットエイリアスリンク列。押下するとISCSIターゲットのホスト一覧に遷移する。
 */
public class SJctrIscsiTargetAliasLinkAction extends SJctrColumnLinkAction {

    /**
     * コンストラクタ。
     */
    public SJctrIscsiTargetAliasLinkAction() {
    }

    /**
     * 列押下時の処理。
     * @param rowData 行データ
     * @return 処理に必要な情報リスト
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> param = new ArrayList<Object>();
        SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo)
                getColumn().getPrimaryKeyObject(rowData);
        // Port and target number together identify the target whose hosts are listed.
        Short port = iscsiInfo.getSPort();
        Short targetId = iscsiInfo.getSIscsiTarget();
        // The list is built in a fixed order: notify state, target controller class, port, then
        // target ID.
        param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
        param.add(SJctrIscsiTargetHostDC.class);
        param.add(port);
        param.add(targetId);
        return param;
    }
}
