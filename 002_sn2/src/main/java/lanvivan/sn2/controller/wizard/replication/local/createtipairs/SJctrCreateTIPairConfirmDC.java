/*
 * Backs the confirmation page of the Thin Image pair-creation wizard. It registers two table
 * models, one for the pairs to create and one for the secondary volumes to unmap, and hands the
 * cached confirmation data to the caller. After the apply step, getConfirmWithStatus reads that
 * same cached data together with the per-row results. It keeps only the rows with a non-zero
 * result code and wraps each table in an error table model stored under that table's key. The two
 * error lists are matched to rows purely by position, so their order must follow the cached lists.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Thin Image ペア設定の確認データコントローラクラス
 */
public class SJctrCreateTIPairConfirmDC extends SJctrConfirmDataController {
    /**
     * Display ID that the no-argument constructor passes to the parent constructor.
     */
    private static final int DISP_ID = 16831503; // 画面ID
    protected static final String KEY_PAIRS_TBL = "COM_PAIRS_TBL";      // 選択ペアテーブルモデルのキー
    protected static final String KEY_REMSVOL_TBL = "COM_REMSVOL_TBL";  // 不要SVOLテーブルモデルのキー

    /**
     * コンストラクタ
     *
     * @param dispId ディスプレイID
     * @throws SJcException 予期しないエラーが発生した場合
     */
    public SJctrCreateTIPairConfirmDC (int dispId) throws SJcException {
        super(dispId);

        // Runs after super so that both table models are registered before getConfirmWithStatus
        // looks them up by key.
        initDataModel();
    }

    /**
     * デフォルトコンストラクタ
     * <p>
     * このコンストラクタでは、予め各ウィザード固有のディスプレイID({@link #getDisplayId()}で取得可能
     * を指定して、{@link SJctrConfirmDataController#SJctrConfirmDataController(int)}を呼び出す。
     *
     * @throws SJcException 予期しないエラーが発生した場合
     */
    public SJctrCreateTIPairConfirmDC () throws SJcException {
        this(DISP_ID);
    }

    /**
     * DataModelを初期化する。
     */
    protected void initDataModel() {
        SJctrSelectedPairsConfirmTableModel selectedPairTable = new SJctrSelectedPairsConfirmTableModel();
        addDataObjectModel(KEY_PAIRS_TBL, selectedPairTable);

        SJctrRemoveSVolConfirmTableModel removeSVolTable = new SJctrRemoveSVolConfirmTableModel();
        addDataObjectModel(KEY_REMSVOL_TBL, removeSVolTable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        // Only this one cache entry is exposed; getConfirmWithStatus reads element 0 of the same
        // entry as the SJctrCreateTIPairConfirmData instance.
        retMap.put("CREATE_TIPAIRS_CONFIRMDATA", getCache("CREATE_TIPAIRS_CONFIRMDATA"));

        return retMap;
    }

    /**
     * 適用結果を取得、モデルに格納する。
     *
     * @param destErrorList 適用結果
     * @throws SJcException 予期しないエラーが発生した場合
     */
    @Override
    @SuppressWarnings("unchecked")
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
        // キャッシュデータ取得
        SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData)getCache("CREATE_TIPAIRS_CONFIRMDATA").get(0);
        // エラーリスト取得
        List<List<SJctrError>> errorList = (List<List<SJctrError>>)destErrorList.get(0);

        // Element 0 of destErrorList must be a list of two error lists: index 0 for the pairs to
        // create and index 1 for the unmapped secondary volumes, as the two helper methods read
        // them.
        SJctrSelectedPairsConfirmTableModel selectedPairTable = null;
        List<SJctrErrorColumnData> errColumnList = null;

        // 選択ペアテーブルモデルにエラー情報を設定
        {
            selectedPairTable = (SJctrSelectedPairsConfirmTableModel)getDataObjectModel(KEY_PAIRS_TBL);
            // エラー情報群の設定
            errColumnList = createSelectPairErrorColumn(confirmData, errorList);
            // テーブルモデルを生成
            selectedPairTable.setConfirmData(confirmData);
            // The row data has to be built here, because the error table is initialized from this
            // filled pair table.
            selectedPairTable.makeDataModel();

            SJctrErrorTableModel errTable = new SJctrErrorTableModel();
            addDataObjectModel(KEY_PAIRS_TBL, errTable);

            // The error wrapper gets the filled pair table and only the failed rows, ordered by
            // SJctrErrorColumnDataComparator.
            errTable.initialize(selectedPairTable, errColumnList, new SJctrErrorColumnDataComparator());
        }
        // 不要SVOLテーブルモデルにエラー情報を設定
        {
            SJctrRemoveSVolConfirmTableModel removeSVolTable = null;

            removeSVolTable = (SJctrRemoveSVolConfirmTableModel)getDataObjectModel(KEY_REMSVOL_TBL);
            // エラー情報群の設定
            errColumnList = createRemoveSVolErrorColumn(confirmData, errorList);
            // テーブルモデルを生成
            removeSVolTable.setConfirmData(confirmData);
            // Same order as for the pair table: fill the rows first, then wrap them with the SVOL
            // error columns.
            removeSVolTable.makeDataModel();

            SJctrErrorTableModel errTable = new SJctrErrorTableModel();
            addDataObjectModel(KEY_REMSVOL_TBL, errTable);

            errTable.initialize(removeSVolTable, errColumnList, new SJctrErrorColumnDataComparator());
        }
    }

    /**
     * 選択ペアテーブル用エラーカラムデータ群を生成する。
     *
     * @param confirmData 確認データ
     * @param errorList 適用結果のエラーリスト
     * @return エラーカラムデータ群
     */
    protected List<SJctrErrorColumnData> createSelectPairErrorColumn(SJctrCreateTIPairConfirmData confirmData, List<List<SJctrError>> errorList) {
        List<SJctrCreateTIPairInfo> createPairList = confirmData.getCreatePairList();
        List<SJctrError> createPairErrorList = errorList.get(0);

        // Sized by the error count, which is an upper bound on the number of rows returned.
        List<SJctrErrorColumnData> errClumnList = new ArrayList<SJctrErrorColumnData>(createPairErrorList.size());

        int index = 0;
        // エラーレベルを設定
        for (SJctrCreateTIPairInfo createPairInfo : createPairList) {
            // The error list is read in step with the pair list, so entry n must be the result for
            // pair n; a shorter error list makes this get fail with IndexOutOfBoundsException.
            SJctrError errInfo = createPairErrorList.get(index++);
            // エラー無しはスキップ
            if (errInfo.getError() == 0) {
                // Code 0 means success; for pairs A, B, C with codes 0, 5, 0, only B is returned.
                continue;
            }

            // 行フィルタリスト設定用
            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(createPairInfo, errInfo);
            errClumnList.add(errColumn);
        }

        return errClumnList;
    }

    /**
     * 不要SVOLテーブル用エラーカラムデータ群を生成する。
     *
     * @param confirmData 確認データ
     * @param errorList 適用結果のエラーリスト
     * @return エラーカラムデータ群
     */
    protected List<SJctrErrorColumnData> createRemoveSVolErrorColumn(SJctrCreateTIPairConfirmData confirmData, List<List<SJctrError>> errorList) {
        confirmData.getUnMapSVolList();
        List<SJmoLdevDetail> unMapSVolLdevList = confirmData.getUnMapSVolLdevList();
        // This is an empty set when nothing was stored, and then no volume is skipped.
        Set<Integer> replaceSVolSet = confirmData.getReplaceSVolSet();
        List<SJctrError> unMapSVolErrorList = errorList.get(1);

        List<SJctrErrorColumnData> errClumnList = new ArrayList<SJctrErrorColumnData>(unMapSVolErrorList.size());

        int index = 0;
        // エラーレベルを設定
        for (SJmoLdevDetail unMapSVol : unMapSVolLdevList) {
            // 移行対象のボリュームはスキップ
            int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(unMapSVol);
            // Volumes in the replace set are skipped before the index advances, so the error list
            // holds entries only for the remaining volumes.
            if (replaceSVolSet.contains(ldevIndexKey)) {
                continue;
            }

            // For volumes X, Y, Z with Y in the replace set and errors e0, e1, X is paired with e0
            // and Z with e1.
            SJctrError errInfo = unMapSVolErrorList.get(index++);
            // エラー無しはスキップ
            if (errInfo.getError() == 0) {
                continue;
            }

            // 行フィルタリスト設定用
            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(unMapSVol, errInfo);
            errClumnList.add(errColumn);
        }

        return errClumnList;
    }
}
