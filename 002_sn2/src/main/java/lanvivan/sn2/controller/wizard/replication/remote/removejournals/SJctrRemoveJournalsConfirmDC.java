/*
 * Controls the confirm screen of the remote journal volume removal wizard. It reads a cached list
 * of SJctrRemoveJournalsConfirmData and uses only its first entry. checkStartData rejects a
 * missing or empty list, and makeDataObjectModel, checkConstructData and getConfirmWithStatus call
 * get(0) relying on it. makeDataObjectModel copies the auto-select map into the proxy cache before
 * the base class builds models. checkConstructData fills the confirm table. After execution,
 * getConfirmWithStatus replaces the table under "COM_TABLE" with an error table that matches each
 * reported error to its row.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.table.SJctrRemoveJournalsConfirmTableDataModel;

/**
 * リモートジャーナルボリューム削除ウィザードの確認画面を制御するクラスです。
 *
 */
public class SJctrRemoveJournalsConfirmDC extends SJctrConfirmDataController {
    /** 画面ID */
    private static final int DISP_ID = 17831295;

    /** テーブルキー */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * コンストラクタです。
     */
    public SJctrRemoveJournalsConfirmDC() {
        // The base controller is given this screen's display id before any model is added.
        super(DISP_ID);
        // The confirm table is registered under KEY_TABLE at construction, so later lookups by
        // that key find it.
        initDataModel();
    }

    /**
     * データモデルを初期化します。
     */
    private void initDataModel() {
        SJctrRemoveJournalsConfirmTableDataModel removeJnlConfirmTable =
                                new SJctrRemoveJournalsConfirmTableDataModel();
        addDataObjectModel(KEY_TABLE, removeJnlConfirmTable);
    }

    /** {@inheritDoc} */
    @Override
    public boolean checkStartData() {
        // ret is never changed; every failure throws instead of returning false.
        boolean ret = true;

        // get confirm data
        List<?> confirmDataList = getCache(SJctrRemoveJournalsConfirmData.class);
        // A null list, an empty list and a null first entry all raise the same error.
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107005);
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107005);
        }
        // Only the first confirm data is used.
        SJctrRemoveJournalsConfirmData confirmData =
            (SJctrRemoveJournalsConfirmData) confirmDataList.get(0);
        // Only the first element is checked; further elements are ignored.
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107005);
        }

        return ret;
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("rawtypes")
    protected void makeDataObjectModel(final Collection<String> keyList) {
        // get confirm data
        List<?> confirmDataList = getCache(SJctrRemoveJournalsConfirmData.class);
        // No null or size check here; this relies on checkStartData having passed.
        SJctrRemoveJournalsConfirmData confirmData =
            (SJctrRemoveJournalsConfirmData) confirmDataList.get(0);

        // Set information for auto select at confirmation dialog.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

        // The base build runs after putAll, so the auto-select entries are already in the cache
        // while it builds the models.
        super.makeDataObjectModel(keyList);
    }

    /** {@inheritDoc} */
    @Override
    public boolean checkConstructData() {
        // Reads the first confirm data through the proxy cache with no null check.
        SJctrRemoveJournalsConfirmData confirmData =
            (SJctrRemoveJournalsConfirmData) getProxy()
        .getCache(SJctrRemoveJournalsConfirmData.class)
        .get(0);

        SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // If KEY_TABLE holds another model, such as the error table set by getConfirmWithStatus,
        // no data is set.
        if (tableDataModel instanceof SJctrRemoveJournalsConfirmTableDataModel) {
            SJctrRemoveJournalsConfirmTableDataModel confirmTable =
                (SJctrRemoveJournalsConfirmTableDataModel) tableDataModel; 
            confirmTable.setBasicDataList(confirmData.getJnlgInfo());
        }
        // Always returns true.
        return true;
    }

    /**
     * 確認ダイアログへのデータのMapを取得します。
     * @return 確認データのMap
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The dialog map has a single entry keyed by the confirm data class name, holding the
        // whole cached list.
        Map<String, List<?>> retMap = new HashMap<String, List<?>> ();
        List<?> confirmDataList = getCache(SJctrRemoveJournalsConfirmData.class);
        retMap.put(SJctrRemoveJournalsConfirmData.class.getName(), confirmDataList);
        return retMap;
    }

    /**
     * 結果ダイアログへの値をセットします。
     * @param result 通知ダイアログの結果情報
     */
    @Override
    @SuppressWarnings("unchecked")
    public void getConfirmWithStatus(List<Object> result) {
        // 元データの参照
        List<?> confirmDataList = getCache(SJctrRemoveJournalsConfirmData.class);
        // The same first entry is used, so the error indexes below refer to its journal info list.
        SJctrRemoveJournalsConfirmData confirmData =
            (SJctrRemoveJournalsConfirmData) confirmDataList.get(0);

        // テーブルデータモデルを特定する
        SJctrRemoveJournalsConfirmTableDataModel confirmTable =
            (SJctrRemoveJournalsConfirmTableDataModel) 
            getDataObjectModel(KEY_TABLE);
        // The table is rebuilt from the same list that the error indexes point into, so the rows
        // line up with the errors.
        confirmTable.setBasicDataList(confirmData.getJnlgInfo());
        confirmTable.makeDataModel();

        // 結果の取得
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
        // result's first element is a list of error lists; only its first inner list is read.
        List<SJctrRcOperationError> errorList = tempList.get(0);

        // エラーデータのリスト作成
        List<SJctrErrorColumnData> errColumnList = 
                new ArrayList<SJctrErrorColumnData> (errorList.size());

        // エラーごとにエラーデータを作成する。
        List<?> rowDataList = confirmData.getJnlgInfo();
        for (SJctrRcOperationError error : errorList) {

            // The error index selects the row in the journal info list that the error belongs to.
            int index = error.getIndex();
            // Out-of-range errors are dropped. Example: with three rows, index 3 or -1 is skipped,
            // while 0 to 2 are kept.
            if (0 <= index && rowDataList.size() > index) {
                // 元データのテーブルから元データを抽出
                SJctrUniversalReplicatorEXCTGJnlGrpInfo journalInfo = 
                        (SJctrUniversalReplicatorEXCTGJnlGrpInfo) rowDataList.get(index);

                // エラーデータのリスト作成
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(journalInfo, error);
                // Each kept error is paired with its source row for the error table.
                errColumnList.add(errColumn);
            }
        }

        // エラーデータモデルを作成
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // Replacing the model under KEY_TABLE swaps the confirm table for the error table; the
        // local confirmTable reference is still used by initialize.
        addDataObjectModel(KEY_TABLE, errTable);

        // エラーデータの再作成
        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
