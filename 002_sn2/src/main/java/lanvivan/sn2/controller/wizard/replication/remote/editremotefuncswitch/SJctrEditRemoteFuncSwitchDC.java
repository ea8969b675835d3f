/*
 * Handles the input step of the remote replication function switch edit wizard. getModelDirect
 * requests the CU option info manager, and checkConstructData turns its system function switch
 * bitset into one table row per bit. The Enable and Disable buttons fire messages whose listeners
 * set every selected row's status, refresh and reselect the table, update the footer, then call
 * setFinishChangeCheck with true. checkEndData wraps all rows into a confirm data object, caches
 * it for the confirm step and calls setFinishChangeCheck with false.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationCuOptionInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationCuOptionInfoMgr;

/**
 * リモートレプリケーションの機能スイッチを編集するデータコントローラークラスです。<br>
 *
 */
public class SJctrEditRemoteFuncSwitchDC extends SJctrWizardDataController {

    /**
     * 画面ID
     */
    private static final int                                    DISP_ID = 17831729;

    /** タイトル */
    private static final String                                DISP_TITLE = "EDIT_REMOTE_REPLICA_FCSW";

    /** KEY 表 */
    private static final String                                 KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    /** KEY 有効ボタン */
    private static final String                                 KEY_ENABLE = "COM_ENABLE";
    /** KEY 無効ボタン */
    private static final String                                 KEY_DISABLE = "COM_DISABLE";

    /**
     * 受信するメッセージ種類を示す定数の列挙型です。
     */
    public enum EDIT_REMOTE_FUNC_SWITCH_MSG implements SJctrNotifyState {
        /**
         * 有効ボタンイベントです。
         */
        SELECT_ENABLE,

        /**
         * 無効ボタンイベントです。
         */
        SELECT_DISABLE
    }

    /**
     * コンストラクタ
     */
    public SJctrEditRemoteFuncSwitchDC() {
        // initDataModel runs before initListener, so the table and button models exist before the
        // message listeners that use them are registered.
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDispName() {
        // 画面名を取得する
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // The CU option request is added to the base class's set rather than replacing it, so any
        // entries the base supplies are kept.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // ダイレクトモデルのインスタンス生成と設定
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationCuOptionInfoMgr();
        // The request is made with a null range and an empty filter list.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
    }

    /**
     * データモデルのインスタンスの初期化を行います。<br>
     */
    private void initDataModel() {
        // 機能スイッチ用リスト
        SJctrEditRemoteFuncSwitchTableModel funcSwitchTable = new SJctrEditRemoteFuncSwitchTableModel();
        // false = ページング機能OFF
        funcSwitchTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECTED, funcSwitchTable);

        // 有効ボタンモデル
        SJctrButtonDataModel enableBtn = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ENABLE, enableBtn);
        // The button listener only fires a message; the rows change in the listener that
        // initListener registers for SELECT_ENABLE.
        enableBtn.addItemSelectListener(new SJctrItemSelectListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(EDIT_REMOTE_FUNC_SWITCH_MSG.SELECT_ENABLE);
            }
        });

        // 無効ボタンモデル
        SJctrButtonDataModel disableBtn = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DISABLE, disableBtn);
        disableBtn.addItemSelectListener(new SJctrItemSelectListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(EDIT_REMOTE_FUNC_SWITCH_MSG.SELECT_DISABLE);
            }
        });

        // フッターモデルもここで定義しておく
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkConstructData() {
        try {
            // 機能スイッチ情報を取得
            SJmoRemoteReplicationCuOptionInfoMgr optInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationCuOptionInfoMgr(this);
            SJmoTrueCopyCUOptionSystemInfo cuOptionInfo = optInfoMgr.getTrueCopyCUOptionSystemInfo();

            List<SJctrEditRemoteFuncSwitchInfo> tableInfoList = createCuOptSysList(cuOptionInfo);

            SJctrEditRemoteFuncSwitchTableModel tableData = (SJctrEditRemoteFuncSwitchTableModel)getDataObjectModel(KEY_TABLE_SELECTED);

            tableData.setBasicDataList(tableInfoList);
            return true;
        } catch (SJcException e) {
            // 想定外例外発行
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    /**
     * テーブル情報を作成します。<br>
     * 機能スイッチごとに番号と状態を持つ行を作成します。<br>
     *
     * @param cuOptInfo リモートレプリケーションCUオプション情報
     * @return リスト
     */
    private List<SJctrEditRemoteFuncSwitchInfo> createCuOptSysList(SJmoTrueCopyCUOptionSystemInfo cuOptInfo) {
        List<SJctrEditRemoteFuncSwitchInfo> funcSwTblList = new ArrayList<>();
        BitSet funcSW = cuOptInfo.getFuncSwitch();
        // BitSet.size() is the number of bits of storage, a multiple of 64, not the highest set
        // bit plus one, so unset trailing bits also get rows. Example: with 64 bits of storage,
        // rows for indexes 0 to 63 are made, and get returns false for unset bits; the apply
        // controller packs rows 0 to 63.
        for(int index = 0; index < funcSW.size(); index ++) {
            String funcSwNum = "?";
            funcSwNum = SJctrComUtility.toPaddingZeroString(index, 2);
            boolean status = funcSW.get(index);
            // Each row keeps both the numeric index and its formatted number string along with the
            // current on or off state.
            SJctrEditRemoteFuncSwitchInfo info = new SJctrEditRemoteFuncSwitchInfo(index, funcSwNum, status);
            funcSwTblList.add(info);
        }

        return funcSwTblList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkEndData() {
        try {
            // 確認画面に遷移する際に必要となるデータを作成
            SJctrEditRemoteFuncSwitchConfirmData confirmData = new SJctrEditRemoteFuncSwitchConfirmData();

            SJctrEditRemoteFuncSwitchTableModel funcSwTable = (SJctrEditRemoteFuncSwitchTableModel)getDataObjectModel(KEY_TABLE_SELECTED);
            // Every row, not only the selected ones, goes into the confirm data, so the apply step
            // gets the state of every switch; the list is cast unchecked to the row type.
            List<?> allRowData = funcSwTable.getAllRowData();
            confirmData.setTrueCopyCUOptInfo((List<SJctrEditRemoteFuncSwitchInfo>)allRowData);

            List<SJctrEditRemoteFuncSwitchConfirmData> confirmDataList = new ArrayList<>();
            confirmDataList.add(confirmData);
            // The confirm list always holds exactly one entry and is cached under the same class
            // key that the confirm data controller reads.
            putCache(SJctrEditRemoteFuncSwitchConfirmData.class, confirmDataList);
            // Runs only after the confirm data has been cached, so an exception thrown while
            // building it skips this call.
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

            return true;
        } catch(SJcException e) {
            // 想定外例外発行
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
    }

    /**
     * リスナーを統括するメソッドです。<br>
     */
    private void initListener() {
        // 有効ボタンリスナーの登録
        addMessageEventListener(EDIT_REMOTE_FUNC_SWITCH_MSG.SELECT_ENABLE, new SJctrRcMessageEventListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Row statuses change first; then setFinishChangeCheck is called on the event
                // source's data controller.
                changeStatus(event, dstModel, true);
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // 無効ボタンリスナーの登録
        addMessageEventListener(EDIT_REMOTE_FUNC_SWITCH_MSG.SELECT_DISABLE, new SJctrRcMessageEventListener() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Same as the enable listener but sets the selected rows to false.
                changeStatus(event, dstModel, false);
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
    }

    /**
     * 選択ステータスを実際に書き換える共通メソッドです。<br>
     * 選択された機能スイッチのステータスを変更します。<br>
     *
     * @param event イベント
     * @param dstModel モデル
     * @param status ステータス
     */
    private void changeStatus(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel, boolean status) {
        // The table is fetched from this controller by key.
        SJctrEditRemoteFuncSwitchTableModel tableData = (SJctrEditRemoteFuncSwitchTableModel)getDataObjectModel(KEY_TABLE_SELECTED);

        List<Object> selectedData = tableData.getSelectedRowData();

        // Every selected row gets the same status; an empty selection changes nothing, but the
        // table is still refreshed and the footer updated.
        for(Object obj:selectedData) {
            SJctrEditRemoteFuncSwitchInfo info = (SJctrEditRemoteFuncSwitchInfo)obj;
            info.setFuncSwStatus(status);
        }
        // The saved selectedData list is used right after the refresh to select the same rows
        // again, so repeated Enable and Disable clicks act on the same rows.
        tableData.doRefresh();

        // 再選択
        tableData.addRowSelectionList(selectedData);
        // フッターを更新
        updateFooter();
    }

}
