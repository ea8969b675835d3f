/*
 * Builds and checks the split-pairs wizard page for local replication pairs. On start it requires
 * a non-empty selection cached as "KEY_SELECTED_SVOL". checkConstructData then matches those pairs
 * against the fetched pair data, checks copy type, license, splittability and status, fills the
 * pair table, and fills the Split Type and Copy Pace combos according to the copy type. Choosing
 * an item in either combo marks the Finish button as changed. checkEndData turns the chosen keys
 * into numeric codes, writes the copy pace into every table row and caches one confirm-data object
 * for the confirm step; the split and status checks are protected hooks that subclasses override.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSplitPairsDC extends SJctrWizardDataController {

    /**
     * Handed to the superclass constructor; the Ti subclass passes the same number as a literal to
     * its status check.
     */
    protected static final int DISP_ID = 17830673;
    /**
     * Guidance key that getDispName resolves into the page title; it is the same string as the
     * sub-wizard's TITLE.
     */
    private static final String DISP_TITLE = "SPLIT_PAIR";

    // SJctrDataModel keys
    private static final String KEY_TABLE = "COM_TABLE";
    /**
     * Keys of the two combo models: initDataModel registers them, checkConstructData fills them
     * and checkEndData reads their selections, so all three places must use the same keys.
     */
    private static final String KEY_SPLITTYPE_COMBO = "COM_SPLITTYPE";
    private static final String KEY_COPYPACE_COMBO = "COM_COPYPACE";

    /**
     * @brief Local replication Split仕様
     */

    public SJctrSplitPairsDC() {
        // DispIDを渡して初期化
        super(DISP_ID);

        // データモデルをセット
        initDataModel();
    }

    /**
     * @brief フレーム画面タイトルを解析ファイルから取得
     * @return 取得した画面タイトル
     */
    @Override
    public String getDispName() {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /**
     * @brief Local replication Split仕様初期化
     */
    private void initDataModel() {
        // ペア情報表セット
        addDataObjectModel(KEY_TABLE, new SJctrSplitPairsTableModel());

        // Split Type選択領域
        SJctrComboBoxDataModel comboObjSp = new SJctrComboBoxDataModel();
        // リスナを追加
        comboObjSp.addItemSelectListener(new SJctrItemSelectListener() {

            // Both combos get the same listener, so any selection change marks the Finish button
            // as changed; checkEndData sets the flag back to false once the confirm data is built.
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Finishボタンを押下可能に変更
                setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_SPLITTYPE_COMBO, comboObjSp);

        // Copy Pace選択領域
        SJctrComboBoxDataModel comboObjCp = new SJctrComboBoxDataModel();
        // リスナを追加
        comboObjCp.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Finishボタンを押下可能に変更
                setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_COPYPACE_COMBO, comboObjCp);

        // フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * @brief 初期表示データ取得リクエストをセット
     * @return 取得リクエスト
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // スーパークラスメソッドを呼び出し
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // SJmoLocalReplicationPairVolInfoMgr:全ペアボリューム情報
        SJmoGetKind_IF kind1 = new SJmoGetLocalReplicationPairVolInfoMgr();
        // All eight requests below are built the same way: only the kind differs, and each has a
        // null range and an empty filter list.
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // SJmoPoolNameInfo:プール情報
        SJmoGetKind_IF kind2 = new SJmoGetPoolNameInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // SJmoLdevDetail:ボリューム詳細情報
        SJmoGetKind_IF kind3 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        // SJmoLdevNicknameInfo:ボリュームニックネーム情報
        SJmoGetKind_IF kind4 = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        // SJmoClprInfo:CLPR情報
        SJmoGetKind_IF kind5 = new SJmoGetClprInfo();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));

        // SJmoLdevLuseInfo:LUSEボリューム情報
        SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
        set.add(new SJctrGetDirectWrapper(direct6));

        // SJmoPoolDetail:プール詳細情報
        SJmoGetKind_IF kind7 = new SJmoGetPoolDetail();
        SJmoGetRange_IF range7 = null;
        ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
        set.add(new SJctrGetDirectWrapper(direct7));

        // SJmoSnapshotSetInfoMgr:スナップショット設定情報
        SJmoGetKind_IF kind8 = new SJmoGetSnapshotSetInfoMgr();
        SJmoGetRange_IF range8 = null;
        ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
        set.add(new SJctrGetDirectWrapper(direct8));

        // Returns the superclass's set with the eight requests added, so requests defined by the
        // base class are kept.
        return set;
    }

    /**
     * @brief Finishボタンの活性を設定します。
     * @param changeCheckFlg 変更フラグ
     */
    private void setFinishChangeCheck(boolean changeCheckFlg) {
        // Uses the same literal key that initDataModel registers the footer under; if the footer
        // or its Finish button is missing, the flag is simply not set.
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        if (null != footer) {
            SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (null != finishButton) {
                // 設定
                finishButton.setChangeCheck(changeCheckFlg);
            }
        }
    }

    /**
     * Reads the pairs the parent screen cached under "KEY_SELECTED_SVOL", throws an SJcException
     * with error 107001 when the list is null or empty, and otherwise always returns true.
     */
    @Override
    public boolean checkStartData() {
        // 開始時の拡張チェック（継承されたペア情報を取得）
        boolean ret = true;
        List<?> viewDataList = (List<?>) getProxy().getCache("KEY_SELECTED_SVOL");

        // viewDataListがnullの場合はエラー
        if (null == viewDataList) {
            logUty.putlog("checkStartData", "Inherited list data is null.");
            // The null case and the empty case raise the same error, so only the log message tells
            // them apart.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // ペア情報リスト内のデータ数が0の場合はエラー
        if (0 == viewDataList.size()) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * @brief 入力チェックの共通処理を行います。
     * @return 判定（成功：true、失敗：false
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {
        // SJcException must be unchecked, because several methods called here throw it without
        // declaring it. Any such exception from this block, including one from the combo builders,
        // is caught and rethrown as the converted exception with code 107002. The steps run in a
        // fixed order: the copy type is needed by the license, split and status checks, and the
        // list is sorted before it fills the table.
        try {
            // 全ペアボリューム情報を取得
            SJmoLocalReplicationPairVolInfoMgr allPairInfo = SJctrReplicationUtility
                    .getSJmoLocalReplicationPairVolInfoMgr(this);

            // 親画面で選択されたペアボリューム情報リストを取得
            List<SJmoLocalReplicationPairVolInfo> viewData = (List<SJmoLocalReplicationPairVolInfo>) getProxy()
                    .getCache("KEY_SELECTED_SVOL");

            // 詳細データのキャッシュをチェック
            SJctrReplicationUtility.chkCacheLReplicaDetailData(this);

            // 選択したペアが存在することをチェック
            List<SJmoLocalReplicationPairVolInfo> pairExist = checkPairExisting(viewData, allPairInfo);

            // 選択したペアボリューム情報のコピータイプの取得
            int copytype = checkCopyTypeForLocalPairVol(pairExist);

            // SIMF/ICON混在Pairチェック
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // Keeps -1 unless the copy type is 0. createSplitTypeComboBox treats only the value 4
            // specially, so -1 or any other result gives the Quick/Steady choice.
            int checkSimfPair = -1;
            if (copytype == 0) {
                // SIの場合
                checkSimfPair = SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairExist, ldevDetailList);
            }

            // Productのライセンスチェック
            SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(getOwner(), copytype);

            // 選択したペアが分離可能であることをチェック（サブクラスで実装）
            checkPairAbleSplit(pairExist, allPairInfo, copytype);

            // 選択したペアのステータスチェック
            checkPairStatus(pairExist, allPairInfo, copytype);

            // ペア情報をソート
            Collections.sort(pairExist, new SJctrLocalPairInfoComparator());

            // Available Pairに表示データの取得とセット
            setAvailableTableData(pairExist);

            // Split Type ComboBox表示項目データセット
            SJctrComboBoxDataModel comboObjSp = (SJctrComboBoxDataModel) getDataObjectModel(KEY_SPLITTYPE_COMBO);
            // Reached only after every check has passed, so a failed check leaves both combos
            // untouched. Example: copy type 1 gives Quick and Steady with Quick preselected.
            createSplitTypeComboBox(comboObjSp, copytype, checkSimfPair);

            // Copy Pace ComboBox表示項目データセット
            SJctrComboBoxDataModel comboObjCp = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYPACE_COMBO);
            // The clone flag is taken from the first pair after sorting, so the comparator decides
            // which pair it comes from; the flag only matters for copy type 3.
            createCopyPaceComboBox(comboObjCp, copytype, pairExist.get(0).isBClone());
        }
        // エラーが発生した場合
        catch (SJcException e) {
            // Pair Informationにエラー発生を通知
            throw SJctrReplicationUtility.convLocalReplicationLogicErrorException(e, 107002);
        }
        // Returns true whenever no exception escapes; failure is reported only by throwing.
        return true;
    }

    // 選択したペアが分離可能であることのチェック（サブクラスで実装）
    protected void checkPairAbleSplit(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo, int copytype) {
    }

    // 選択したペアが存在することのチェック（サブクラスで再定義可能）
    protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo) throws SJcException {
        // The default existence check lets the utility produce, from viewData and allPairInfo, the
        // list used by every later step; the Ti subclass overrides it to return viewData
        // unchanged.
        return SJctrReplicationUtility.checkAndGetExistPairVolInfo(viewData, allPairInfo);
    }

    /**
     * @brief FinishボタンのActionListener内で実行される入力チェック及び確認データ作成を行います。
     * @return 判定（成功：true、失敗：false
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkEndData() {
        // Runs when Finish is pressed. It reads both combo selections and all table rows and takes
        // the copy type from the first row only, which relies on checkConstructData having
        // rejected pairs with mixed copy types.
        try {
            // 確認データクラスを作成
            SJctrSplitPairsConfirmData confirmData = new SJctrSplitPairsConfirmData();

            // Split Typeの選択値を取得
            SJctrComboBoxDataModel selectedSplitTypeCombo = (SJctrComboBoxDataModel) getDataObjectModel(
                    KEY_SPLITTYPE_COMBO);
            // The selection is compared in comvSplitType and comvCopyPace against the same keys
            // that were passed to addItem, so the builders and the converters must use matching
            // strings.
            String strSplitType = selectedSplitTypeCombo.getSelection();

            // Copy Paceの選択値を取得
            SJctrComboBoxDataModel selectedCopyPaceCombo = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYPACE_COMBO);
            String strCopyPace = selectedCopyPaceCombo.getSelection();

            // Available Pairから選択したペア情報を取得
            SJctrSplitPairsTableModel selectedPairsTable = (SJctrSplitPairsTableModel) getDataObjectModel(KEY_TABLE);
            List<?> selectedList = selectedPairsTable.getAllRowData();
            // コピータイプ毎の仕様を反映
            int copytype = SJctrReplicationUtility
                    .checkCopyTypeForLocalPairVol((SJmoLocalReplicationPairVolInfo) selectedList.get(0));
            // Copy types 0 to 3 are the only values the combo builders accept, so the value stored
            // here is one of those four.
            confirmData.setCopytype((short) copytype);

            // Copy Paceを選択されたペアに設定
            short copypace = comvCopyPace(strCopyPace, copytype);
            // Every row gets the same pace, and this same list is passed to the confirm data
            // below. Example: copy type 0 with "FASTER_CP" sets 2 on every row, while copy type 2
            // always sets -1.
            for (SJmoLocalReplicationPairVolInfo rowInfo : (List<SJmoLocalReplicationPairVolInfo>) selectedList) {
                rowInfo.setSCopyPace(copypace);
            }

            confirmData.setCopypace(copypace);
            confirmData.setSplittype(comvSplitType(strSplitType));
            confirmData.setPairsInfo((List<SJmoLocalReplicationPairVolInfo>) selectedList);
            confirmData.setNeedData(this);

            // 確認ダイアログに表示するデータをキャッシュ
            List<SJctrSplitPairsConfirmData> confirmDataList = new ArrayList<SJctrSplitPairsConfirmData>();
            confirmDataList.add(confirmData);
            // Cached as a one-element list under the SJctrSplitPairsConfirmData class key;
            // SJctrSplitPairsSubWizard.constructConfirmData reads that key and uses element 0.
            putCache(SJctrSplitPairsConfirmData.class, confirmDataList);

            // Finishボタンの変更フラグを解除
            setFinishChangeCheck(false);
        }
        // エラーが発生した場合
        catch (SJcException e) {
            // Pair Informationにエラー発生を通知
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107003);
        }
        return true;
    }

    /**
     * @brief Split Type comboBoxに表示するデータを設定します。
     * @param comboObj
     *            comboBoxの表示データを持つ、テーブルモデルクラス
     * @param copytype
     *            コピータイプ
     * @param checkSimfPair
     *            SIMF/ICON混在チェック結果
     */
    private void createSplitTypeComboBox(SJctrComboBoxDataModel comboObj, int copytype, int checkSimfPair) {

        // A missing combo model and an unsupported copy type both raise error 107002, which
        // checkConstructData then converts.
        if (null == comboObj) {
            logUty.putlog("createSplitTypeComboBox", "ComboBox object is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // Copy type 0 or 1 offers Quick and Steady with Quick preselected, unless the mix check
        // returned 4, in which case MIGRATION is the only item. Types 2 and 3 offer Steady alone,
        // and any other type throws.
        if ((0 == copytype) || (1 == copytype)) {
            if (4 == checkSimfPair) {
                comboObj.addItem("MIGRATION", getComUtility().getGuidance("MIGRATION"));
                comboObj.setSelection("MIGRATION");
            } else {
                // 上記以外
                comboObj.addItem("QUICK_SPLIT", getComUtility().getGuidance("QUICK_SPLIT"));
                comboObj.addItem("STEADY_SPLIT", getComUtility().getGuidance("STEADY_SPLIT"));
                comboObj.setSelection("QUICK_SPLIT");
            }
            comboObj.setEnable(true);
        } else if ((2 == copytype) || (3 == copytype)) {
            comboObj.addItem("STEADY_SPLIT", getComUtility().getGuidance("STEADY_SPLIT"));
            comboObj.setSelection("STEADY_SPLIT");
            comboObj.setEnable(true);
        } else {
            logUty.putlog("createSplitTypeComboBox", "Copy Type is invalid.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

    }

    /**
     * @brief Copy Pace comboBoxに表示するデータを設定します。
     * @param comboObj
     *            comboBoxの表示データを持つ、テーブルモデルクラス
     * @param copytype
     *            Pairs毎のコピータイプ
     * @param cloneFlg
     *            Cloneペアかどうか
     */
    private void createCopyPaceComboBox(SJctrComboBoxDataModel comboObj, int copytype, boolean cloneFlg) {

        if (null == comboObj) {
            logUty.putlog("createCopyPaceComboBox", "ComboBox object is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        // Copy type 0 or 1 gets three paces with Medium preselected and the combo enabled. Type 2
        // gets the single BAR entry with the combo disabled. Type 3 follows the clone flag: clone
        // pairs behave like 0 or 1, the others like 2.
        if ((0 == copytype) || (1 == copytype)) {
            comboObj.addItem("FASTER_CP", getComUtility().getGuidance("FASTER_CP"));
            comboObj.addItem("MEDIUM_CP", getComUtility().getGuidance("MEDIUM_CP"));
            comboObj.addItem("LOWER_CP", getComUtility().getGuidance("LOWER_CP"));
            comboObj.setSelection("MEDIUM_CP");
            comboObj.setEnable(true);
        } else if (2 == copytype) {
            comboObj.addItem("BAR", getComUtility().getGuidance("BAR"));
            comboObj.setSelection("BAR");
            comboObj.setEnable(false);
        } else if (3 == copytype) {
            if (cloneFlg) {
                comboObj.addItem("FASTER_CP", getComUtility().getGuidance("FASTER_CP"));
                comboObj.addItem("MEDIUM_CP", getComUtility().getGuidance("MEDIUM_CP"));
                comboObj.addItem("LOWER_CP", getComUtility().getGuidance("LOWER_CP"));
                comboObj.setSelection("MEDIUM_CP");
                comboObj.setEnable(true);
            } else {
                comboObj.addItem("BAR", getComUtility().getGuidance("BAR"));
                comboObj.setSelection("BAR");
                comboObj.setEnable(false);
            }
        } else {
            logUty.putlog("createCopyPaceComboBox", "Copy Type is invalid.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

    }

    /**
     * @brief 各コンボボックス選択値からintへ変換を行います。
     * @param strsplit
     */
    private short comvSplitType(String strsplit) {
        // Returns 240 for "QUICK_SPLIT" and 0 for "STEADY_SPLIT"; it returns -1 for "MIGRATION"
        // and also for null or any unlisted key.
        short rtnsplit = -1;

        if (null != strsplit) {
            if (strsplit.equals("QUICK_SPLIT")) {
                rtnsplit = 240;
            } else if (strsplit.equals("STEADY_SPLIT")) {
                rtnsplit = 0;
            } else if (strsplit.equals("MIGRATION")) {
                rtnsplit = -1;
            }
        }
        return rtnsplit;
    }

    /**
     * @brief 各コンボボックス選択値からintへ変換を行います。
     * @param strcopypace
     */
    private short comvCopyPace(String strcopypace, int copytype) {
        // The codes depend on the copy type. For 0 or 1, Medium is 0, Lower 1 and Faster 2. For 3,
        // Lower is 1, Medium 2, Faster 3, and any other key such as "BAR" gives 0. Copy type 2 or
        // a null selection keeps -1.
        short rtncopy = -1;

        if (null != strcopypace) {
            if ((0 == copytype) || (1 == copytype)) {
                if (strcopypace.equals("MEDIUM_CP")) {
                    rtncopy = 0;
                } else if (strcopypace.equals("LOWER_CP")) {
                    rtncopy = 1;
                } else if (strcopypace.equals("FASTER_CP")) {
                    rtncopy = 2;
                }
            } else if (copytype == 3) {
                if (strcopypace.equals("LOWER_CP")) {
                    rtncopy = 1;
                } else if (strcopypace.equals("MEDIUM_CP")) {
                    rtncopy = 2;
                } else if (strcopypace.equals("FASTER_CP")) {
                    rtncopy = 3;
                } else {
                    rtncopy = 0;
                }
            }
        }
        return rtncopy;
    }

    /**
     * @brief 表示データを設定します。
     * @param pairInfo 表示データ
     */
    private void setAvailableTableData(List<SJmoLocalReplicationPairVolInfo> pairInfo) {
        // ModelからTableModelを取得
        SJctrSplitPairsTableModel splitTable = (SJctrSplitPairsTableModel) getDataObjectModel(KEY_TABLE);
        // 表示データセット
        splitTable.setBasicDataList(pairInfo);
    }

    /**
     * @brief 選択ペアのコピータイプチェック
     * @param pairExist
     * @return コピータイプ
     */
    private int checkCopyTypeForLocalPairVol(List<SJmoLocalReplicationPairVolInfo> pairExist) {

        // パラメータチェック
        if (null == pairExist) {
            // Only null is rejected here; the utility then reduces the list to a single copy type
            // and returns -1 when the pairs differ.
            logUty.putlog("checkCopyTypeForLocalPairVol", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);

        // Pair情報のCopy Typeチェック
        if (-1 == copytype) {
            // Mixed copy types get their own error, 106114, rather than the 107002 used for
            // missing data.
            logUty.putlog("checkCopyTypeForLocalPairVol", "Selected pair is mix.");
            SJctrError err = new SJctrError(209, 22, 106114);
            SJcException exp = err.createException();
            throw exp;
        }
        return copytype;
    }

    // 選択したペアのステータスチェック（サブクラスで再定義可能）
    protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype) {

        // パラメータチェック
        if ((null == pairExist) || (null == allPairVolInfo)) {
            // Rejects null input with 107002, then has the utility check the pairs' copy status
            // against SPLIT_PAIR_STATUS_PASS for the given copy type.
            logUty.putlog("checkPairStatus", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }
        // コピーステータスをチェック
        SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo,
                SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS, copytype);
    }
}
