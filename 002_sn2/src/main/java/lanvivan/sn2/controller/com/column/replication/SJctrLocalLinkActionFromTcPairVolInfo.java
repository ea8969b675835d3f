/*
 * Builds the payload for a click on the local LDEV link in a TrueCopy pair row. It asks for the
 * LDEV properties dialog and passes the pair's local volume as the selected LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalLinkActionFromTcPairVolInfo extends SJctrColumnLinkAction {

    /**
     * 制御開始。
     * 
     * 「ローカルLDEVNo」列のリンクアクションのメイン。<br>
     * リンクアクションの通知メッセージ引数{@code Object}リストにこれから示すデータは設定される。<br>
     * <ul>
     * <li>NOTIFY_STATE.MAKE_DIALOG_EXを示す。</li>
     * <li>{@code SJctrLdevPropertiesDC}クラス型を示す。</li>
     * <li>ローカルＬＤＥＶのインデックスをセットしたマップデータを示す。</li>
     * </ul>
     * これらのデータを通じて、
     * ＬＤＥＶの論理ボリューム詳細ダイアログを表示する。
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        // Notifyレスポンダーデータ
        ArrayList<Object> linkActionData = new ArrayList<Object>();

        // The row's primary-key object is expected to be an SJmoTrueCopyPairVolInfo; another type
        // fails the cast.
        SJmoTrueCopyPairVolInfo tcPairVolInfo =
            (SJmoTrueCopyPairVolInfo)getColumn().getPrimaryKeyObject(rowData);

        // If the row has no pair, an empty list is returned and no dialog is requested.
        if(tcPairVolInfo != null) {
            // ダイアログ表示するフラグ
            linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);

            // LDEVの論理ボリューム詳細ダイアログ表示クラス
            linkActionData.add(SJctrLdevPropertiesDC.class);

            // ダイアログ表示する段階で渡すパラメータ（Map）データを設定する。
            SJmoLdevIndex localLdevIndex =
                SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(tcPairVolInfo);
            Map<String, List<?>> param = new HashMap<String, List<?>>();
            List<SJmoLdevIndex> localLdevIndexList = new ArrayList<SJmoLdevIndex>();
            localLdevIndexList.add(localLdevIndex);
            // The local volume comes from getLocalVolumeForTcPair and is wrapped in a one-element
            // list under KEY_SEL_LDEV_INDEX, because the parameter is a list.
            param.put("KEY_SEL_LDEV_INDEX", localLdevIndexList);
            linkActionData.add(param);
        }

        // Element order is fixed: the notify state, then the dialog class, then the parameter map.
        return linkActionData;
    }
}
