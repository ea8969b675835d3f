/*
 * Link action for a P-VOL cell that opens the pair operation dialog with the clicked P-VOL already
 * selected. doLinkAction builds a three-element list that the caller reads in order: notify state,
 * dialog controller class, then parameter map. getLdevIndex lets the parent treat the P-VOL info
 * directly as its LDEV index.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller（クラス）：SnapShotペアの一覧画面のP-VOLIDカラム用のリンクアクションを表します。
 * 操作ウィザードのペアの一覧を表示します。
 * <br><br>
 * SJctrPvolLinkActionFromTiPvolInfoは、ControllerのカラムのモデルでSJctrLdevLinkActionFromLdevIndexの継承を行います。<br>
 */
public class SJctrPvolLinkActionFromTiPvolInfo extends SJctrLdevLinkActionFromLdevIndex {

    /**
     * 初期化を行います。
     */
    public SJctrPvolLinkActionFromTiPvolInfo() {
        super();
    }

    /**
     * リンクアクションの実行時の動作を定義します。
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        List<Object> linkActionData = new ArrayList<>();

        // The row's primary key must be a P-VOL info; any other type fails this cast.
        SJmoTiPvolInfo keyData = (SJmoTiPvolInfo) getColumn().getPrimaryKeyObject(rowData);

        Map<String, List<?>> param = new HashMap<>();
        List<SJmoTiPvolInfo> pVolList = new ArrayList<>();
        pVolList.add(keyData);
        // The dialog gets a one-element list under this key, so only the clicked P-VOL is
        // selected.
        param.put("KEY_SELECTED_TI_PVOL", pVolList);

        // The order of these three adds is the contract: state first, then dialog class, then
        // parameters.
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrOperatePairsDC.class);
        linkActionData.add(param);

        return linkActionData;
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // No conversion is done; the P-VOL info is itself an LDEV index, so the same object comes
        // back.
        SJmoTiPvolInfo tiPvolInfo = (SJmoTiPvolInfo) keyData;
        return tiPvolInfo;
    }
}
