/*
 * Drives a wizard page that lists CU option entries with their SCP time, and lets the user change
 * the SCP time of the selected rows through a dialog. The constructor registers a table model, a
 * link button and a footer, then wires two message listeners. Clicking the link fires
 * SELECT_CHANGE_SCP_TIME, whose listener opens the SJctrChangeSCPTimeDC dialog with the selected
 * rows. The dialog's EXIT message writes the returned time into those same rows.
 * checkConstructData fills the table from a clone of the cached manager, and checkEndData stores
 * all table rows in the cache as confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.chgscptime.SJctrChangeSCPTimeDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr;

/**
 *<b>Overview</b><br>
 *SCP時間設定画面制御データ<br>
 */
public class SJctrEditSCPTimeDC extends SJctrWizardDataController {
    /**
     * ウィザード画面ID
     */
    private static final int DISP_ID = 17830753;

    /**
     * ウィザードタイトル
     */
    private static final String DISP_TITLE = "EDIT_SCP_TIME";

    /**
     * CU/SCP時間テーブル
     */
    private static final String KEY_TABLE_EDIT_SCP_TIME = "COM_TABLE_SCP_TIME";

    /**
     * SCP時間変更リンク
     */
    private static final String KEY_CHANGE_SCP_TIME = "COM_CHANGE_SCP_TIME";

    /**
     * SCP時間設定画面　メッセージ<br>
     *
     */
    public enum EDIT_SCP_TIME implements SJctrNotifyState {
        /**
         * SCP時間変更リンク選択通知
         */
        SELECT_CHANGE_SCP_TIME
    }

    /**
     * SCP時間設定画面制御データ　コンストラクタ<br>
     * 画面IDを登録する。<br>
     *
     */
    public SJctrEditSCPTimeDC() {
        // The models are registered before the listeners, and the listeners look the table up
        // again by KEY_TABLE_EDIT_SCP_TIME each time they run.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * ウィザードタイトル取得<br>
     *
     * @return ウィザードタイトル
     */
    @Override
    public String getDispName() {
        // SCP時間設定画面の画面タイトルを取得
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /**
     * SCP時間設定画面　データモデル生成
     *
     */
    private void initDataModel() {
        // CU/SCP時間リスト
        addDataObjectModel(KEY_TABLE_EDIT_SCP_TIME, new SJctrEditSCPTimeTableModel());
        // SCP時間変更リンク
        SJctrButtonDataModel changeSCPTimeButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_CHANGE_SCP_TIME, changeSCPTimeButton);
        // This listener only raises SELECT_CHANGE_SCP_TIME, and it does so on every selection
        // change without checking event.isSelect(). The dialog itself is built by the message
        // listener added in initListener.
        changeSCPTimeButton.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(EDIT_SCP_TIME.SELECT_CHANGE_SCP_TIME);
            }
        });
        // フッタ
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * SCP時間設定画面　メッセージイベントリスナー登録
     *
     */
    private void initListener() {
        // SCP時間変更リンク
        addMessageEventListener(EDIT_SCP_TIME.SELECT_CHANGE_SCP_TIME, new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeChangeSCPTime(event, dstModel);
            }
        });

        // SCP時間変更ダイアログの閉じるボタン
        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {

            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // The EXIT notify object is cast to the carry map that the dialog returns.
                // exitDialogAction reads the new time from its KEY_NEW_SCP_TIME entry.
                @SuppressWarnings("unchecked")
                Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();
                exitDialogAction(param);
                // The finish-change check flag on the source's data controller is set to true even
                // when the carry map held no new time. checkEndData sets the flag on this
                // controller back to false.
                SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
    }

    /**
     * SCP時間変更ダイアログ生成
     *
     */
    private void makeChangeSCPTime(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // CU/SCP時間テーブルコンポーネント一覧
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_EDIT_SCP_TIME);
        // 選択された行データを渡す
        List<Object> selectedCu = table.getSelectedRowData();
        // Only the rows currently selected in the table go to the dialog, under KEY_SELECTED_CU.
        // With none selected, the call logs and returns, so no dialog is created.
        if (selectedCu.size() == 0) {
            getLogUty().putlog("makeChangeSCPTime", "not selected");
            return;
        }
        param.put("KEY_SELECTED_CU", selectedCu);
        // 画面遷移
        SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrChangeSCPTimeDC.class, param);
        // The dialog built by createDialog sends its EXIT message back to the listener registered
        // in initListener.
        addUpdateDisp(dialogRelated);
    }

    /*
     * (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // モデル検索条件取得
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // RemoteReplicationCUオプション情報Mgr一覧
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationCuOptionInfoMgr();
        // A null range and an empty filter list ask for the manager kind without narrowing.
        // getSJmoRemoteReplicationCuOptionInfoMgr reads its manager from the cache under this same
        // kind class.
        SJmoGetRange_IF range = null;
        // 空のフィルタ条件一覧
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // 取得条件をリストに追加
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // The base class's set is extended, not replaced, so its requests stay in it.
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
    }

    /**
     * SCP時間変更ダイアログの[閉じる]ボタンのアクション<br>
     * 選択したCUのSCP時間を変更する。<br>
     *
     * @param carryMap
     */
    private void exitDialogAction(Map<String, List<?>> carryMap) {
        // 新SCP時間
        List<?> newScpTimeList = null;
        newScpTimeList = carryMap.get("KEY_NEW_SCP_TIME");
        // 取り込んだオブジェクトをキャスト
        if (newScpTimeList != null && newScpTimeList.size() > 0) {
            Object inhelitedObj = newScpTimeList.get(0);
            if (inhelitedObj != null) {
                // Casting the Object to int unboxes an Integer, and any other type throws
                // ClassCastException. For example, a carried Integer 15 sets 15 on every selected
                // row.
                int newScpTime = (int) inhelitedObj;
                // CU/SCPテーブルコンポーネント一覧
                SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_EDIT_SCP_TIME);
                // 選択されたCU一覧
                List<Object> selectedCu = table.getSelectedRowData();
                // 選択したCUのSCP時間を変更
                for (Object cuInfo : selectedCu) {
                    SJmoRemoteReplicationCuOptionInfo cuOptionInfo = (SJmoRemoteReplicationCuOptionInfo) cuInfo;
                    // Every selected row gets the same time. The table is then refreshed, the same
                    // rows are selected again so they stay checked, and the footer is updated.
                    cuOptionInfo.setISusScpTime(newScpTime);
                }

                // テーブルを更新
                table.doRefresh();
                // 変更したデータにチェックを入れる
                table.addRowSelectionList(selectedCu);
                // フッタを更新
                updateFooter();
            }
        }
    }

    /**
     * データ取得チェック<br>
     *
     * @return true(常に返す)
     */
    @Override
    public boolean checkConstructData() {

        // Any SJcException from fetching, cloning or listing the managers is rethrown, converted
        // with status 107002. So the method returns true only when the table's basic data has been
        // set.
        try {
            // CU/SCP時間設定用CUオプション情報管理情報取得
            SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = getSJmoRemoteReplicationCuOptionInfoMgr();
            // 編集可能なCUオプション情報リスト取得
            List<SJmoRemoteReplicationCuOptionInfo> cuOptInfo = getEditableCuList(cuOptInfoMgr);
            // CU/SCP時間リスト
            SJctrEditSCPTimeTableModel scpTimeTbl = (SJctrEditSCPTimeTableModel) getDataObjectModel(KEY_TABLE_EDIT_SCP_TIME);
            // CUオプション情報一覧
            scpTimeTbl.setBasicDataList(cuOptInfo);
            return true;
        } catch (SJcException e) {
            // システム情報取得時にエラーが発生しました。（ステータス：107002）
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107002);
        }
    }

    /**
     * CUオプション一覧を取得<br>
     *
     * @param cuOptInfoMgr CUオプション情報管理情報
     * @return CUオプション一覧
     */
    private List<SJmoRemoteReplicationCuOptionInfo> getEditableCuList(SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr) {
        SJmoRemoteReplicationCuOptionInfo[] cupotlist;
        // 戻り値
        List<SJmoRemoteReplicationCuOptionInfo> retList = null;

        // Every entry is kept, none is filtered out. A null or zero-length array throws an
        // SJcException built from SJctrError, and otherwise the list is sorted by the element
        // type's natural order.
        cupotlist = cuOptInfoMgr.getRemoteReplicationCUOptionInfoList();
        if (null == cupotlist) {
            getLogUty().putlog("getEditableCuList", "Information of CU option list is null.");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }
        // Arrays.asList wraps the array without copying it. Collections.sort below therefore
        // reorders the array that getRemoteReplicationCUOptionInfoList returned.
        retList = Arrays.asList(cupotlist);
        if (retList.size() == 0) {
            getLogUty().putlog("getEditableCuList", "Information of CU option length is zero");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }

        // ソートする
        Collections.sort(retList);
        return retList;
    }

    /**
     * All table rows, selected or not, go into one SJctrEditSCPTimeConfirmData. It is cached as a
     * one-element list under SJctrEditSCPTimeConfirmData.class, the key
     * SJctrEditSCPTimeSubWizard.constructConfirmData reads. The method always returns true.
     */
    @Override
    public boolean checkEndData() {
        // CU/SCP時間設定確認情報
        SJctrEditSCPTimeConfirmData confirmData = new SJctrEditSCPTimeConfirmData();
        // CU/SCPテーブルコンポーネント
        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_EDIT_SCP_TIME);
        // CUオプション情報一覧(画面情報を全て取得)
        List<?> cuOptInfo = table.getAllRowData();
        // The unchecked cast relies on every row being a SJmoRemoteReplicationCuOptionInfo, the
        // type checkConstructData puts into the table.
        confirmData.setCuOptInfo((List<SJmoRemoteReplicationCuOptionInfo>) cuOptInfo);
        // キャッシュに保存
        List<SJctrEditSCPTimeConfirmData> confirmDataList = new ArrayList<SJctrEditSCPTimeConfirmData>();
        confirmDataList.add(confirmData);
        putCache(SJctrEditSCPTimeConfirmData.class, confirmDataList);

        SJctrReplicationUtility.setFinishChangeCheck(this, false);
        return true;
    }

    /**
     * CU/SCP時間設定用CUオプション情報管理情報を取得<br>
     *
     * @return CUオプション情報管理情報<br>
     * @throws SJcException 例外
     */
    private SJmoRemoteReplicationCuOptionInfoMgr getSJmoRemoteReplicationCuOptionInfoMgr() {
        // CUオプション情報管理情報のリスト
        List<SJmoRemoteReplicationCuOptionInfoMgr> cuOptInfoMgrList = (List<SJmoRemoteReplicationCuOptionInfoMgr>) getCache(SJmoGetRemoteReplicationCuOptionInfoMgr.class);
        // The first manager is taken from the cached list for the
        // SJmoGetRemoteReplicationCuOptionInfoMgr kind. A null list, an empty list or a null first
        // element each log and throw the same SJcException, which checkConstructData converts.
        if (null == cuOptInfoMgrList) {
            getLogUty().putlog("SJmoRemoteReplicationCuOptionInfoMgr", "Information of CU option is null.");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }

        if (0 >= cuOptInfoMgrList.size()) {
            getLogUty().putlog("SJmoRemoteReplicationCuOptionInfoMgr", "Information of CU option length is zero.");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }

        // リモートレプリケーション情報管理情報
        SJmoRemoteReplicationCuOptionInfoMgr cuOptInfoMgr = cuOptInfoMgrList.get(0);
        if (null == cuOptInfoMgr) {
            getLogUty().putlog("SJmoRemoteReplicationCuOptionInfoMgr", "Information of CU option is null.");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }

        // コンテキストの値を破壊しないためにクローンしたものを使う
        try {
            // A CloneNotSupportedException is turned into the same SJcException as the
            // missing-data cases, so callers see a single failure type.
            cuOptInfoMgr = (SJmoRemoteReplicationCuOptionInfoMgr) cuOptInfoMgr.clone();
        } catch (CloneNotSupportedException e) {
            getLogUty().putlog("SJmoRemoteReplicationCuOptionInfoMgr", "Information of CU option cannot clone.");
            // エラーステートセット処理
            // 107002 システム情報の取得に失敗しました。
            SJctrError err = new SJctrError(209, 22, 107002);
            // 例外
            SJcException exp = err.createException();
            throw exp;
        }
        return cuOptInfoMgr;
    }
}
