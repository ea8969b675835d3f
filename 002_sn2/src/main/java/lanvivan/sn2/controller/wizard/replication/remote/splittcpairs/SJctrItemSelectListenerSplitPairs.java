/*
 * Reacts to a selection event by checking the pairs chosen in the top screen table and then firing
 * a wizard creation message. selectChanged picks a builder by the data controller's display ID:
 * 13313 goes to makeParamFromTcPairs, 13314 goes to makeParamFromUrPairs, and any other ID is
 * logged and thrown as an error. Each builder reads the "COM_TABLE" model and throws on a missing
 * table, an empty selection, mixed copy types or a pair status that the split check refuses. It
 * then sorts the selection and returns a two-element list: the sub-wizard class, followed by a map
 * that holds the sorted pairs under "KEY_SELECTED_REMOTE_VOL".
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.spliturpairs.SJctrSplitURPairsSubWizard;

/**
 * TC/URペア分割 ウィザード選択リスナークラス
 */
public class SJctrItemSelectListenerSplitPairs implements SJctrItemSelectListener {

    /**
     * リスナーメソッド.
     * <p>
     * 選択チェックボックスがチェックされた場合、表示中の画面(TCペア/URペア)に応じてペアの分割ウィザードコントローラーを生成するためのパラメータを作成し、
     * ウィザードコントローラーを生成するイベントを発火する。</br>
     * <ul>
     * <li>分割ペアの情報をトップ画面テーブルから取得し、ソートした後に、マップにput</li>
     * <li>マップのキー：KEY_SELECTED_REMOTE_VOL</li>
     * <li>マップの値：選択されたペアのリスト</li>
     * </ul>
     * </p>
     *
     * @param event イベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselection events do nothing; only a checked box builds parameters and fires the event.
        if (event.isSelect()) {

            // 要求されたデータコントローラーの取得
            SJctrDataController dc = event.getSource().getDataController();
            ArrayList<Object> param = new ArrayList<Object>();
            int dispId = dc.getDisplayId();
            if (dispId == 13313) {
                param = makeParamFromTcPairs(dc);
            } else if (dispId == 13314) {
                param = makeParamFromUrPairs(dc);
            } else {
                SJctrUserController uc = dc.getOwner();
                uc.getLogUty().putlog("selectChanged", "Invalid Display ID.");
                // Unknown display IDs share error code 107001 with the missing-table and
                // empty-selection cases, so only the log line tells these failures apart.
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // イベント発火
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
                    param);
        }
    }

    /**
     * TCペアリストにより、パラメータを作成する.
     * <p>
     * メインウィンドウデータコントローラー管理下のトップ画面テーブルデータモデルから分割対象のペア情報を取得しておく。</br>
     * SJctrSplitTCPairsSubWizardクラス、及びペア情報のマップを指定のリストに設定して返す。
     * </p>
     *
     * @param dc データコントローラー
     * @return 指定のリスト
     */
    private ArrayList<Object> makeParamFromTcPairs(SJctrDataController dc) {
        // The owning user controller is fetched first because each failure path below logs through
        // it before throwing.
        SJctrUserController uc = dc.getOwner();

        // トップ画面データの取得
        SJctrRemoteReplicationTcPairsTopTableModel pairsTopTable = (SJctrRemoteReplicationTcPairsTopTableModel) dc
                .getDataObjectModel("COM_TABLE");
        // Casting null succeeds, so a missing "COM_TABLE" model reaches this check; a model of
        // some other type would already have failed at the cast with a ClassCastException.
        if (pairsTopTable == null) {
            uc.getLogUty().putlog("makeParamFromTcPairs",
                    "SJctrRemoteReplicationTcPairsTopTableModel is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // 選択したペアの取得
        List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
        // A null or empty selection is rejected before the utility checks, so those checks always
        // receive at least one pair.
        if (null == selectedPairsList || 0 == selectedPairsList.size()) {
            uc.getLogUty().putlog("makeParamFromTcPairs", "Selected pairs table data is invalid.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        int copytype = SJctrRemoteReplicationUtility
                .checkCopyTypeForTcPairVol((List) selectedPairsList);

        // A result of -1 from the utility marks a selection whose copy types differ, as the log
        // text states, and it maps to error 206009.
        if (-1 == copytype) {
            uc.getLogUty().putlog("makeParamFromTcPairs", "Selected pairs copytype are mixed.");
            SJctrError err = new SJctrError(210, 22, 206009);
            SJcException exp = err.createException();
            throw exp;
        }

        boolean st = SJctrRemoteReplicationUtility
                .checkSplitTCPairStatus((List) selectedPairsList);
        // The status check judges the whole list at once and yields one boolean, so a false result
        // rejects the entire selection with error 206014 rather than dropping single pairs.
        if (!st) {
            uc.getLogUty().putlog("makeParamFromTcPairs", "PairStatus is invalid.");
            SJctrError err = new SJctrError(210, 22, 206014);
            SJcException exp = err.createException();
            throw exp;
        }


        // パラメータを指定のリストに設定
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        // TCペアのソート
        Collections.sort((List) selectedPairsList, new SJctrTrueCopyPairInfoComparator());
        paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
        // Element order is fixed: index 0 is the sub-wizard class and index 1 is the parameter
        // map, and both travel with MAKE_WIZARD.
        param.add(SJctrSplitTCPairsSubWizard.class);
        param.add(paramMap);
        return param;
    }

    /**
     * URペアリストにより、パラメータを作成する.
     * <p>
     * メインウィンドウデータコントローラー管理下のトップ画面テーブルデータモデルから分割対象のペア情報を取得しておく。</br>
     * SJctrSplitURPairsSubWizardクラス、及びペア情報のマップを指定のリストに設定して返す。
     * </p>
     *
     * @param dc データコントローラー
     * @return 指定のリスト
     */
    private ArrayList<Object> makeParamFromUrPairs(SJctrDataController dc) {
        // Mirrors makeParamFromTcPairs step for step, differing only in the UR table model, the UR
        // copy type and status checks, the UR comparator and SJctrSplitURPairsSubWizard.
        SJctrUserController uc = dc.getOwner();

        // トップ画面データの取得
        SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable = (SJctrRemoteReplicationUrPairsTopTableModel) dc
                .getDataObjectModel("COM_TABLE");
        if (pairsTopTable == null) {
            uc.getLogUty().putlog("makeParamFromUrPairs",
                    "SJctrRemoteReplicationUrPairsTopTableModel is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // 選択したペアの取得
        List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
        if (null == selectedPairsList || 0 == selectedPairsList.size()) {
            uc.getLogUty().putlog("makeParamFromUrPairs", "Selected pairs table data is invalid.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Uses the same -1 convention as the TC path and maps it to the same error code, 206009.
        int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol((List) selectedPairsList);

        if (-1 == copytype) {
            uc.getLogUty().putlog("makeParamFromUrPairs", "Selected pairs copytype are mixed.");
            SJctrError err = new SJctrError(210, 22, 206009);
            SJcException exp = err.createException();
            throw exp;
        }

        boolean st = SJctrRemoteReplicationUtility
                .checkSplitURPairStatus((List) selectedPairsList);
        if (!st) {
            uc.getLogUty().putlog("makeParamFromUrPairs", "PairStatus is invalid.");
            SJctrError err = new SJctrError(210, 22, 206014);
            SJcException exp = err.createException();
            throw exp;
        }

        // パラメータを指定のリストに設定
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        // URペアのソート
        Collections.sort((List) selectedPairsList,new SJctrUniversalReplicatorPairInfoComparator());
        paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
        param.add(SJctrSplitURPairsSubWizard.class);
        param.add(paramMap);

        return param;
    }


}
