/*
 * Runs a dialog in which the user moves LDEV detail rows between a left table of available volumes
 * and a right table of chosen journal volumes. The constructor registers the two tables, the Add
 * and Remove buttons and an OK/Cancel footer. It then hooks each button's click to a message
 * event, whose listener calls addAction or removeAction. Before display, checkStartData rejects
 * cached lists that are missing or both empty, and checkConstructData loads the two cached lists
 * into the tables. After display, checkEndData stores the right table's rows back in the cache, so
 * callers must fill both cache keys before the dialog opens.
 */
package lanvivan.sn2.controller.wizard.replication.remote.selectjournalvols;

import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *  リモートレプリケーション選択対象 ジャーナルボリューム選択 のデータコントローラ。
 */
public class SJctrSelectJournalVolumesDC extends SJctrDialogDataController {

    /**
     * コンストラクタ(インスタンス生成)。
     */
    public SJctrSelectJournalVolumesDC() {
        // DISP_ID is declared below the constructor, but as a compile-time constant it already
        // holds its value when it is passed to the parent.
        super(DISP_ID);
        // Both setup steps run once per instance; the message handlers look up the tables by key
        // only when an event arrives.
        initDataModel();
        initListener();
    }

    //[static]
    /**
     * コントロールID
     */
    private static final int DISP_ID = 0x0200A064;

    //■データモデルキー
    /**
     * 左テーブルキー
     */
    private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
    /**
     * 右テーブルキー
     */
    private static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    /**
     * Addボタンキー
     */
    private static final String KEY_ADD = "COM_ADD";
    /**
     * Removeボタンキー
     */
    private static final String KEY_REMOVE = "COM_REMOVE";

    //■キャッシュキー
    /**
     * 選択可能LDEVリストキー
     */
    public static final String KEY_AVAILABLE_LDEVS = "AVAILABLE_LDEVS";
    /**
     * 選択済みジャーナルボリュームリストキー
     */
    public static final String KEY_KEEPING_JNL_VOLS = "KEEPING_JNL_VOLS";

    /**
     * メッセージ列挙型
     */
    public enum SELECT_JNL_VOLS_MSG implements SJctrNotifyState {
        /**
         * Each constant is fired by one button listener in initDataModel and routed by
         * initListener to its handler: SELECT_ADD goes to addAction and SELECT_REMOVE to
         * removeAction.
         */
        SELECT_ADD,
        SELECT_REMOVE,
    }

    /**
     * データモデル初期化。
     */
    private void initDataModel() {

        //--------------------------
        //左テーブル
        //--------------------------
        SJctrSelectJournalVolumesTableModel availableTable = new SJctrSelectJournalVolumesTableModel();
        // The left table keeps the table model's default paging setting, while the right table
        // below turns paging off.
        addDataObjectModel(KEY_TABLE_AVAILABLE, availableTable);

        //--------------------------
        //右テーブル
        //--------------------------
        SJctrSelectJournalVolumesTableModel selectedTable = new SJctrSelectJournalVolumesTableModel();
        selectedTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECTED, selectedTable);

        //--------------------------
        //Add button
        //--------------------------
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, addButton);
        addButton.addItemSelectListener(new SJctrItemSelectListener() {
            /** {@inheritDoc} */
            public void selectChanged(SJctrItemSelectEvent<?> event) {

                // The click does no work itself and only fires a message, so the move logic runs
                // in the listener registered by initListener.
                fireMessageEvent(SELECT_JNL_VOLS_MSG.SELECT_ADD);
            }
        });

        //--------------------------
        //Remove button
        //--------------------------
        SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, removeButton);
        removeButton.addItemSelectListener(new SJctrItemSelectListener() {
            /** {@inheritDoc} */
            public void selectChanged(SJctrItemSelectEvent<?> event) {

                // Same indirection as the Add button, leading to removeAction.
                fireMessageEvent(SELECT_JNL_VOLS_MSG.SELECT_REMOVE);
            }
        });

        //--------------------------
        //Footer button
        //--------------------------
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /* ================================================================================ */
    //[message event]
    /**
     * メッセージイベント初期化
     */
    private void initListener() {

        //Addボタンクリック時
        addMessageEventListener(SELECT_JNL_VOLS_MSG.SELECT_ADD,
            new SJctrRcMessageEventListener() {
                /** {@inheritDoc} */
                public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    // The event and destination model are handed on, though addAction reads
                    // neither and fetches both tables by key itself.
                    addAction(event, dstModel);
                }
            });
        //Removeボタンクリック時
        addMessageEventListener(SELECT_JNL_VOLS_MSG.SELECT_REMOVE,
            new SJctrRcMessageEventListener() {
                /** {@inheritDoc} */
                public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    removeAction(event, dstModel);
                }
            });
    }

    /* ================================================================================ */
    /**
     * データ検証(開始)(表示前)。
     */
    @Override
    public boolean checkStartData() {

        // ret is never changed, so the method either returns true or throws.
        boolean ret = true;

        //キーブロックデータを取得
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> availableTableList = (List<SJmoLdevDetail>) getCache(KEY_AVAILABLE_LDEVS);
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> selectedTableList = (List<SJmoLdevDetail>) getCache(KEY_KEEPING_JNL_VOLS);

        // 値存在チェック
        if (null == availableTableList || null == selectedTableList) {
            // A missing cache entry for either key is reported with the same error code as the
            // empty case below.
            logUty.putlog("checkStartData", "Inherited list data is null.");
            throw createRemoteReplicationException(107001);
        } else if ((0 == availableTableList.size()) && (0 == selectedTableList.size())) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            throw createRemoteReplicationException(107001);
        }
        return ret;
    }

    /**
     * データ検証(構築)(表示前)。
     */
    @Override
    public boolean checkConstructData() {

        //--------------------------
        //左 テーブル初期設定
        //--------------------------
        //キーブロックデータを取得
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> availableTableList = (List<SJmoLdevDetail>) getCache(KEY_AVAILABLE_LDEVS);
        //テーブルモデル取得
        SJctrSelectJournalVolumesTableModel availableTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        //テーブルリスト設定
        availableTable.setBasicDataList(availableTableList);

        //--------------------------
        //右 テーブル初期設定
        //--------------------------
        //キーブロックデータを取得
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> selectedTableList = (List<SJmoLdevDetail>) getCache(KEY_KEEPING_JNL_VOLS);
        //テーブルモデル取得
        SJctrSelectJournalVolumesTableModel selectedTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
        //テーブルリスト設定
        selectedTable.setBasicDataList(selectedTableList);

        // Both cached lists go straight into the tables, which relies on checkStartData having
        // already rejected null lists; the method always reports success.
        return true;
    }

    /**
     * データ検証(完了)(表示後)。
     */
    @Override
    public boolean checkEndData() {

        //--------------------------
        //右 テーブルリスト取得
        //--------------------------
        SJctrSelectJournalVolumesTableModel selectedTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
        //テーブルリスト取得
        List<?> selectedList = selectedTable.getAllRowData();

        //キャッシュに結果を保存
        putCache(KEY_KEEPING_JNL_VOLS, selectedList);

        // Only the right table's full row list is saved, overwriting KEY_KEEPING_JNL_VOLS so the
        // caller reads back the final choice; rows left in the available table are not written
        // back to KEY_AVAILABLE_LDEVS.
        return true;
    }

    /* ================================================================================ */
    //■Add
    /**
     * Addボタン押下時イベント
     *
     * @param event Messaeg state event.
     * @param dstModel Data object model for table
     */
    private void addAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        //--------------------------
        //左 選択行情報保存
        //--------------------------
        SJctrSelectJournalVolumesTableModel availableTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        // Only the highlighted rows of the left table are candidates to move.
        List<Object> availavleRows = availableTable.getSelectedRowData();

        // With nothing selected, the click is logged and ignored, leaving both tables unchanged.
        if (availavleRows.size() == 0) {
            //選択なし
            logUty.putlog("addAction", "not selected");
            return;
        }

        //--------------------------
        //右 選択行情報保存
        //--------------------------
        SJctrSelectJournalVolumesTableModel selectedTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
        // Every row already in the right table counts here, not just the highlighted ones, because
        // the limit and the CLPR and RSG checks apply to the combined set.
        List<Object> selectedRows = selectedTable.getAllRowData();

        //ジャーナル数の最大値を超えるならエラー
        if ((selectedRows.size() + availavleRows.size()) > 2) {
            logUty.putlog("addAction", "Journal exceeds the maximum value.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206077);
        }

        //--------------------------
        //RSG check
        //--------------------------
        // リモートレプリケーションRSG情報
        List<SJmoRSGgetAllRsgs> allRsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
        // Only the first entry of the fetched RSG list is given to the resource group helper,
        // whose getRsgId then yields an RSG ID for each LDEV.
        SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(getOwner(), allRsgs.get(0));
        // 左、右テーブル、チェック
        HashSet<String> clprSet = new HashSet<String>();
        // Both sets gather values from the picked rows and from the rows already kept, so the
        // checks compare the combined result rather than each table alone.
        HashSet<String> rsgIdSet = new HashSet<String>();
        // clpr,rsgIdを取得
        for (Object availavleRow : availavleRows) {
            clprSet.add(Short.toString(((SJmoLdevDetail) availavleRow).getSCLPR()));
            rsgIdSet.add(Integer.toString(rsgUty.getRsgId((SJmoLdevDetail) availavleRow)));
        }
        for (Object selectedRow : selectedRows) {
            clprSet.add(Short.toString(((SJmoLdevDetail) selectedRow).getSCLPR()));
            rsgIdSet.add(Integer.toString(rsgUty.getRsgId((SJmoLdevDetail) selectedRow)));
        }
        // The picked list is non-empty here, so the set holds at least one value, and a size other
        // than 1 means mixed CLPRs; for example, CLPR 0 and CLPR 1 give size 2 and error 206001.
        if (clprSet.size() != 1) {
            // 異なるCLPRを含む
            logUty.putlog("addAction", "Contains two or more CLPR.");
            throw createRemoteReplicationException(206001);
        }
        // The RSG check runs only after the CLPR check passes, so rows that differ in both are
        // reported as a CLPR error.
        if (rsgIdSet.size() != 1) {
            // 異なるRSGを含む
            logUty.putlog("addAction", "Contains two or more RSG ID.");
            throw createRemoteReplicationException(206002);
        }
        //--------------------------
        // テーブルセット
        //--------------------------
        //選択情報を左テーブルから削除
        List<Object> addRows = availableTable.removeSelectedRowData();
        //選択情報を右テーブルに追加
        selectedTable.addRowDataTop(addRows);
        //追加後選択状態を保持
        List<Object> selectingList = selectedTable.getFilterData(addRows);
        //選択状態の設定
        selectedTable.setRowSelectionList(selectingList);
        // Nothing is moved until every check has passed. The moved rows are then put at the top of
        // the right table and kept highlighted, and the view goes back to page 1.
        selectedTable.setCurrentPage(Integer.toString(1));
        //垂直スクロール位置リセット
        selectedTable.setVScrollReset(true);
        selectedTable.setSortColumn(null, Boolean.TRUE);
        // The footer is refreshed and every model is marked dirty only after both tables have
        // changed.
        updateFooter();
        setDirtyAll();
    }

    //■Remove
    /**
     * Removeボタン押下時イベント
     *
     * @param event Messaeg state event.
     * @param dstModel Data object model for table
     */
    private void removeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        //--------------------------
        //右 選択行情報保存
        //--------------------------
        SJctrSelectJournalVolumesTableModel selectedTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
        // Removing runs none of the limit, CLPR or RSG checks, since it only shrinks the right
        // table.
        List<Object> selectedRows = selectedTable.getSelectedRowData();

        // As in addAction, an empty selection is logged and ignored.
        if (selectedRows.size() == 0) {
            //選択なし
            logUty.putlog("removeAction", "not selected");
            return;
        }

        //--------------------------
        //左 テーブルモデル
        //--------------------------
        SJctrSelectJournalVolumesTableModel availableTable = (SJctrSelectJournalVolumesTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);

        //--------------------------
        //テーブルモデルセット
        //--------------------------
        //選択情報を右テーブルから削除
        List<Object> removeData = selectedTable.removeSelectedRowData();
        //選択情報を左テーブルに追加
        availableTable.addRowDataTop(removeData);
        //追加後選択状態を保持
        List<Object> selectingList = availableTable.getFilterData(removeData);
        //選択状態の設定
        availableTable.setRowSelectionList(selectingList);
        // Mirrors addAction: the returned rows go to the top of the left table and stay
        // highlighted, and the left table goes back to page 1.
        availableTable.setCurrentPage(Integer.toString(1));
        //垂直スクロール位置リセット
        availableTable.setVScrollReset(true);
        availableTable.setSortColumn(null, Boolean.TRUE);
        updateFooter();
        // As with Add, the footer refresh and dirty marking follow the table change.
        setDirtyAll();
    }

    /**
     * リモートレプリケーション例外生成。
     * 
     * @param err API error code
     * @return 生成した例外
     */
    private SJcException createRemoteReplicationException(int err) {
        // ControllerID
        SJctrError error = new SJctrError(210, 22, err);
        // Every error from this helper carries the same fixed pair 210 and 22, with only the last
        // code varying, as in 107001, 206001 and 206002 above.
        return error.createException();
    }
}
