/*
 * Drives a wizard screen that edits the options of one or more selected remote replication
 * mirrors. The constructor registers five option models, a footer model and one listener, and
 * getModelDirect adds three data fetch requests to the base set. checkStartData requires a
 * non-empty selection in the proxy cache. checkConstructData then resolves and checks the selected
 * mirrors, fills each option model from the values the mirrors share, and caches both the mirror
 * list and a cloned snapshot of it. checkEndData depends on those two cache entries: it writes the
 * checked options into the cached mirrors, takes unchecked ones from the snapshot, and caches the
 * result for confirmation.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model.SJctrCopyPaceDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model.SJctrDeltaResyncFailureDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model.SJctrPathWatchTimeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model.SJctrPathWatchTimeTransferDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.model.SJctrTransferSpeedDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 *<PRE>
 *Mirror Option Change 画面へ遷移する際に必要となるデータを取得する処理を含んだクラスです。
 *</PRE>
 */
public class SJctrEditMirrorOptionsDC extends SJctrWizardDataController {

    //画面ID
    private static final int DISP_ID = 17831025;
    //ウインドウタイトル
    private static final String DISP_TITLE = "EDIT_MIRROR_OPTION";
    //変更対象ミラー情報のキャッシュキー
    private static final String KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION = "COM_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION";
    //変更対象ミラー情報（変更前）のキャッシュキー
    private static final String KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL = "COM_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL";
    private static final int ATTRIBUTE_ALL_SAME_VALUE = 1;

    /**
     *初期設定用データモデルのキー定義
     */
    private enum InitialSetupDataModelKey {
        /**
         * Each key names one Set<Integer> built in initialSetupDataModel. The set gathers the
         * distinct values of one option across every selected mirror, so its size tells whether
         * the mirrors agree.
         */
        PATH_WATCH_TIME_TYPE, //パスブロック監視時間種別
        PATH_WATCH_TIME_VALUE, //パスブロック監視時間値
        PATH_WATCH_TIME_TRANSFER, //パスブロック監視時間による転送処理
        COPY_PACE, //Pair作成時のデータコピーペース
        TRANSFER_SPEED, //転送速度
        DELTA_RESYNC_FAILURE, //Delta Resyncによる障害
    }

    /**
     *ミラー設定変更画面で利用可能なメッセージ定義
     */
    public enum EDIT_MIRROR_OPTIONS_MSG implements SJctrNotifyState {
        //「SELECT_PATH_WATCH_TIME」：パスブロック監視時間で「監視時間」選択
        SELECT_PATH_WATCH_TIME;
    }

    /**
     *コンストラクタ
     */
    public SJctrEditMirrorOptionsDC() {
        // The screen id is handed to the base controller before anything else is set up on this
        // instance.
        super(DISP_ID);
        // The models are registered here, at construction. This lets the private getters at the
        // end of the class find them by the same string keys during checkConstructData and
        // checkEndData.
        this.initDataModel();
        // The listener looks up "COM_PATH_WATCH_TIME_INF" on the model passed to it, which is the
        // same key that initDataModel registers.
        this.initListener();
    }

    /**
     *表示するタイトルを返します。
     * @return タイトル
     */
    @Override
    public String getDispName() {
        //ガイダンスメッセージ取得
        String dispName = this.getComUtility().getGuidance(DISP_TITLE);
        // The title is the guidance text found under DISP_TITLE, not the DISP_TITLE string itself.
        return dispName;
    }

    /**
     * Adds three fetch requests to whatever the base controller already asks for: the journal
     * group manager, all RSGs, and the pair volume information.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Starting from the base set keeps the base controller's own requests in the returned set.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        //**********************************************
        // ジャーナルグループ一覧取得
        //**********************************************
        SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // Each request is built from a kind, a null range and an empty filter list, and the two
        // requests below follow the same shape.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        //**********************************************
        // RSG List取得
        //**********************************************
        SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        // The RSG list request is built the same way as the journal group request.
        set.add(new SJctrGetDirectWrapper(direct1));

        //**********************************************
        // ペアボリューム情報取得
        //**********************************************
        SJmoGetKind_IF kind2 = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        // The pair volume information request also has no range and no filter terms.
        set.add(new SJctrGetDirectWrapper(direct2));
        // The returned set is the same object obtained from super.getModelDirect, now holding the
        // three added wrappers.
        return set;
    }

    /**
     *  画面で使用するデータモデルを定義し、Contollerに登録します。
     */
    private void initDataModel() {

        //パスブロック監視時間データモデル登録
        this.addDataObjectModel("COM_PATH_WATCH_TIME_INF", new SJctrPathWatchTimeDataModel());

        //パスブロック監視時間による転送処理データモデル登録
        this.addDataObjectModel("COM_PATH_WATCH_TIME_TRANSFER_INF",
                new SJctrPathWatchTimeTransferDataModel());

        //Pair作成時のデータコピーペースデータモデル登録
        this.addDataObjectModel("COM_COPY_PACE_INF", new SJctrCopyPaceDataModel());

        //転送速度データモデル登録
        this.addDataObjectModel("COM_TRANSFER_SPEED_INF", new SJctrTransferSpeedDataModel());

        //Delta Resyncによる障害データモデル登録
        this.addDataObjectModel("COM_DELTA_RESYNC_FAILURE_INF",
                new SJctrDeltaResyncFailureDataModel());

        //フッタ用のデータモデル登録
        this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

    }

    /**
     * Controllerにリスナを登録します。
     */
    private void initListener() {

        //パスブロック監視時間で「監視時間」 選択
        this.addMessageEventListener(EDIT_MIRROR_OPTIONS_MSG.SELECT_PATH_WATCH_TIME,
                new SJctrRcMessageEventListener() {
                    // Runs when SELECT_PATH_WATCH_TIME is sent. It enables the path watch time
                    // textbox, reshapes it for the currently selected type, and empties its text.
                    // This reverses the disabled, blank state that initial setup leaves when the
                    // selected type is -1.
                    @Override
                    public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                        //パスブロック監視時間データモデル取得
                        SJctrPathWatchTimeDataModel pathWatchTimeModel = (SJctrPathWatchTimeDataModel) dstModel
                                .getDataModel("COM_PATH_WATCH_TIME_INF");

                        //パスブロック監視時間のテキストボックス活性化
                        pathWatchTimeModel.setPathWatchTimeTextBoxEnable(true);

                        //パスブロック監視時間のテキストボックスの形を変更
                        pathWatchTimeModel.changePathWatchTimeTextBoxType(pathWatchTimeModel
                                .getSelectPathWatchTimeType());

                        //パスブロック監視時間のテキストボックスの値をクリア
                        pathWatchTimeModel.setDisplayDataPathWatchTime("");

                        //テキストボックス，ラベルを再描画
                        pathWatchTimeModel.setDirty("COM_PATH_WATCH_TIME_TEXTBOX");
                        // Both ids are marked dirty, not only the textbox, so the unit label is
                        // redrawn along with the reshaped textbox.
                        pathWatchTimeModel.setDirty("COM_PATH_WATCH_TIME_UNIT_LABEL");
                    }
                });
    }

    /**
     * Controllerの開始時の事前チェックを実施します。
     * @return 処理結果
     */
    @Override
    public boolean checkStartData() {

        //戻り値の初期化(true:正常)
        boolean ret = true;

        //選択されたミラーをキャッシュから取得
        List<SJmoUniversalReplicatorJnlGrpMirror> selectedList = (List<SJmoUniversalReplicatorJnlGrpMirror>) this
                .getProxy().getCache("KEY_SELECTED_MIRROR");

        //コントローラへの引数がnullの場合
        if (selectedList == null) {

            // A missing selection and an empty one raise the same error (210, 22, 107001), and
            // only the log text tells them apart.
            this.logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;

            //コントローラへの引数サイズが0の場合
        } else if (selectedList.size() == 0) {

            // An empty list is rejected as well, so once this check passes, the cached selection
            // under this key holds at least one entry.
            this.logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // ret is never set to false, so the method either returns true or throws.
        return ret;
    }

    /**
     *Controllerのデータモデル構築時の事前チェックを実施します。
     * @return 処理結果
     */
    @Override
    public boolean checkConstructData() {

        // The steps run in a fixed order. The cached selection is first resolved against the
        // journal group data, then the typical volume RSG conditions are checked. Mixed copy types
        // and mirrors with no changeable option are rejected next, and only then are the models
        // filled. Any SJcException raised along the way, including the ones thrown directly here,
        // leaves through the catch below.
        try {
            //キャッシユ情報取得
            List<?> selectedMirrorList = this.getProxy().getCache("KEY_SELECTED_MIRROR");

            //ジャーナルグループ情報の取得
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility
                    .getSJmoUniversalReplicatorJnlGrpMgr(this);

            //mirrorListの取得
            List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = SJctrRemoteReplicationUtility
                    .checkAndGetExistMirrorInfo((List<SJmoMirrorIndex>) selectedMirrorList, allJnlInfo);

            // 選択されたミラー接続パスのTypical Volのレプリケーショングループ情報がないかチェックします。
            SJctrRemoteReplicationUtility.checkTopJnlVolRsSelectedMirror(this, mirrorList);

            //選択されたミラー接続のTyipical Volにレプリケーショングループ情報が１つ以上あるかチェックします。
            SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this, mirrorList);
            //Copy Typeを取得
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorList, allJnlInfo);
            //選択されたミラーのCopy Typeがmixedの場合
            //  本機能非対応
            if (copytype == -1) {

                // A copy type of -1 from checkCopyTypeForMirror marks a mixed selection, which
                // this screen rejects with error 206010.
                this.logUty.putlog("checkConstructData", "Copy type is mixed.");
                SJctrError err = new SJctrError(210, 22, 206010);
                SJcException exp = err.createException();
                throw exp;
            }
            //選択されたミラーの状態を取得
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap = SJctrRemoteReplicationUtility
                    .getEnableStatusOptionMapForEditMirrorOptions(mirrorList);

            //変更可能な項目が存在しない場合
            Collection<Boolean> enableStatusValues = enableStatusMap.values();
            // The enable flags are copied into a list and searched for true. If every flag is
            // false, or the map has no entries, error 206015 is raised. Example: flags {false,
            // false, false, false, false} fail here, while a single true among them lets setup go
            // on with only that option writable.
            if (!Arrays.asList(enableStatusValues.toArray()).contains(true)) {

                this.logUty.putlog("checkConstructData", "Mirror status is invalid.");
                SJctrError err = new SJctrError(210, 22, 206015);
                SJcException exp = err.createException();
                throw exp;
            }

            //設定した変更対象ミラー情報を基に、初期表示をセットアップ
            initialSetupDataModel(mirrorList, enableStatusMap);
            // This is reached only after initialSetupDataModel has cached the working mirror list
            // and its snapshot, which checkEndData reads later.
            return true;
        } catch (SJcException e) {
            // Every SJcException from the try block is passed to convRReplicaLogicalErr with
            // 107002, and whatever that returns is thrown.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    /**
     *Controllerのデータモデル構築時の事後チェックを実施します。
     * @return 処理結果
     */
    @Override
    public boolean checkEndData() {
        //戻り値の初期化(true:正常)
        boolean ret = true;
        // Expects the two cache entries written by initialSetupDataModel. It merges them, sorts
        // the result, reads the copy type, and stores a single confirm data object in the cache.
        try {

            //変更する際に必要な情報が格納されたConfirmDataを生成
            SJctrEditMirrorOptionsConfirmData confirmData = new SJctrEditMirrorOptionsConfirmData();

            //キャッシュから、変更対象となるミラーの接続情報を取得する。
            List<SJmoUniversalReplicatorJnlGrpMirror> jnlgMirrorList = (List<SJmoUniversalReplicatorJnlGrpMirror>) this
                    .getProxy().getCache(KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION);

            //キャッシュから、変更対象となるミラーの接続情報の変更前の情報を取得する。
            List<SJmoUniversalReplicatorJnlGrpMirror> jnlgMirrorOriginalList = (List<SJmoUniversalReplicatorJnlGrpMirror>) this
                    .getProxy().getCache(KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL);

            // The merge writes into the mirror objects of jnlgMirrorList itself, so the cached
            // working mirrors end up holding the values being sent.
            List<SJmoUniversalReplicatorJnlGrpMirror> sendMirrorList = getMergeJnlGrpMirrorList(jnlgMirrorList,
                    jnlgMirrorOriginalList);
            // Sorting uses the mirrors' natural ordering and is done on the merged list only after
            // merging, because the merge pairs working and original entries by position. The
            // cached lists keep their order.
            Collections.sort(sendMirrorList);
            //Copy Typeを取得する為にジャーナルグループ情報を取得
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility
                    .getSJmoUniversalReplicatorJnlGrpMgr(this);
            //Copy Typeを取得
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(jnlgMirrorList, allJnlInfo);

            //値をセット
            confirmData.setMirrorInfo(sendMirrorList);
            // The copy type is read from the cached working list, which holds the same mirrors
            // whose options were just merged.
            confirmData.setCopyType(copytype);

            //confirmDataにその他の必要な情報を設定
            confirmData.setNeedData(this);

            //単一オブジェクトでも一応リストに格納
            List<SJctrEditMirrorOptionsConfirmData> confirmDataList = new ArrayList<SJctrEditMirrorOptionsConfirmData>(1);
            // Even a single confirm data object is wrapped in a list of one before it is cached.
            confirmDataList.add(confirmData);
            // The cache key is the SJctrEditMirrorOptionsConfirmData class object, not a string
            // key.
            this.putCache(SJctrEditMirrorOptionsConfirmData.class, confirmDataList);

            //完了時の変更チェックを無効化
            SJctrReplicationUtility.setFinishChangeCheck(this, false);

        } catch (SJcException e) {
            // Failures in this step are converted with 107003, which keeps them apart from the
            // 107002 used while the models are built.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        // Like checkStartData, this method either returns true or throws.
        return ret;
    }

    /**
     *設定した変更対象ミラー情報を基に、初期表示をセットアップします。
     *
     * @param mirrorList 設定した変更対象ミラー情報
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupDataModel(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //初期化設定用データ格納マップの生成
        Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap = new HashMap<InitialSetupDataModelKey, Set<Integer>>();

        //パスブロック監視時間種別設定値のセット生成
        Set<Integer> pathWatchTimeTypeSet = new HashSet<Integer>();
        //パスブロック監視時間値設定値のセット生成
        Set<Integer> pathWatchTimeValueSet = new HashSet<Integer>();
        //パスブロック監視時間による転送処理設定値のセット生成
        Set<Integer> pathWatchTimeTransferSet = new HashSet<Integer>();
        //Pair作成時のデータコピーペース設定値のセット生成
        Set<Integer> copyPaceSet = new HashSet<Integer>();
        //転送速度設定値のセット生成
        Set<Integer> transferSpeedSet = new HashSet<Integer>();
        //Delta Resyncによる障害設定値のセット生成
        Set<Integer> deltaResyncSet = new HashSet<Integer>();

        //選択ミラー数分のループ
        for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrorList) {

            //1ミラー接続分のパスブロック監視時間設定値の取得
            int pathBlockWatchTime = mirror.getPathBlockWatchTime();

            //パスブロック監視時間種別設定値の取得(Mask)
            pathWatchTimeTypeSet.add(pathBlockWatchTime & 0xC0);

            //パスブロック監視時間値設定値の取得(Mask)
            pathWatchTimeValueSet.add(pathBlockWatchTime & 0x3f);

            //パスブロック監視時間による転送処理設定値の取得
            pathWatchTimeTransferSet.add(mirror.getForward());

            //Pair作成時のデータコピーペース設定値の取得
            copyPaceSet.add(mirror.getTransferRate());

            //転送速度設定値の取得
            transferSpeedSet.add(mirror.getLineSpeed());

            //Delta Resyncによる障害設定値の取得
            deltaResyncSet.add(mirror.getFailure());

        }

        //各データモデルに対応するキーで、データマップに設定
        initialDataSetMap.put(InitialSetupDataModelKey.PATH_WATCH_TIME_TYPE, pathWatchTimeTypeSet);
        // A set of size 1 means all selected mirrors agree on that value. Path watch time is read
        // as two parts of one int: bits masked by 0xC0 give the type and bits masked by 0x3f give
        // the value. Example: mirrors holding 0x45 and 0x85 give types {0x40, 0x80} and values
        // {0x05}. With two types, the selected type becomes -1 and the textbox is blanked and
        // disabled, even though the values agree.
        initialDataSetMap.put(InitialSetupDataModelKey.PATH_WATCH_TIME_VALUE, pathWatchTimeValueSet);
        // Each setup method reads its own EnableStatusKey flag with booleanValue() and disables
        // its model when the flag is false. The enable map must therefore hold an entry for each
        // of the five keys those methods read.
        initialDataSetMap.put(InitialSetupDataModelKey.PATH_WATCH_TIME_TRANSFER, pathWatchTimeTransferSet);
        // Copy pace, transfer speed and delta resync follow one rule: a single shared value goes
        // into the model, and otherwise -1 marks no selection. Example: line speeds 3 and 3 give
        // {3}, so the model gets 3; line speeds 3 and 4 give {3, 4}, so the model gets -1. An
        // empty set, which an empty mirror list would give, also takes the -1 path.
        initialDataSetMap.put(InitialSetupDataModelKey.COPY_PACE, copyPaceSet);
        // The order of the setup calls between fields does not matter, because each method reads
        // only its own sets and flag and touches only its own model.
        initialDataSetMap.put(InitialSetupDataModelKey.TRANSFER_SPEED, transferSpeedSet);
        initialDataSetMap.put(InitialSetupDataModelKey.DELTA_RESYNC_FAILURE, deltaResyncSet);

        //パスブロック監視時間データモデルの設定
        initialSetupPathWatchTimeDataModel(initialDataSetMap, enableStatusMap);

        //パスブロック監視時間による転送処理データモデルの設定
        initialSetupPathWatchTimeTransferDataModel(initialDataSetMap, enableStatusMap);

        //Pair作成時のデータコピーペースデータモデルの設定
        initialSetupCopyPaceDataModel(initialDataSetMap, enableStatusMap);

        //転送速度データモデルの設定
        initialSetupTransferSpeedDataModel(initialDataSetMap, enableStatusMap);

        //Delta Resyncによる障害データモデルの設定
        initialSetupDeltaResyncFailureDataModel(initialDataSetMap, enableStatusMap);

        //ミラー情報をキャッシュに格納
        this.putCache(KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION, mirrorList);

        // The snapshot holds clones of each mirror. The objects in mirrorList, cached above as the
        // working list, are the ones getMergeJnlGrpMirrorList later overwrites, and the snapshot
        // is what it uses for unchecked options.
        List<SJmoUniversalReplicatorJnlGrpMirror> jnlgMirrorListCopy = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        //ミラー情報のコピーを作成
        for (SJmoUniversalReplicatorJnlGrpMirror jnlgMirror : mirrorList) {

            //クローン作成
            try {
                // Clones are added in the same order as mirrorList, so entry i of the snapshot
                // belongs to entry i of the working list, which is the pairing the merge depends
                // on.
                jnlgMirrorListCopy.add((SJmoUniversalReplicatorJnlGrpMirror) jnlgMirror.clone());
            } catch (CloneNotSupportedException e) {

                //ログ出力
                this.getLogUty().putlog("initialSetupDataModel",
                        "Information of SJmoUniversalReplicatorJnlGrpMirror cannot clone.");

                //ビジネス例外(107002)の生成
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException();
                // This is thrown as an SJcException, so checkConstructData's catch converts it
                // with 107002 like its other failures. The working list has already been cached by
                // this point.
                throw exp;
            }

        }

        //変更前の情報保持用としてキャッシュに格納
        this.putCache(KEY_EDIT_MIRROR_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL, jnlgMirrorListCopy);

    }

    /*
     * 設定した変更対象ミラー情報を基に、初期表示をセットアップ(パスブロック監視時間データモデル)
     *
     * @param initialDataSetMap 設定値格納マップ
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupPathWatchTimeDataModel(Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //パスブロック監視時間データモデルを取得
        SJctrPathWatchTimeDataModel pathWatchTimeDataModel = getPathWatchTimeDataModel();

        //書き込み可否の取得
        boolean settableStatus = enableStatusMap
                .get(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_PATH_WATCH_TIME).booleanValue();

        //パスブロック監視時間種別設定値のセット取得
        Set<Integer> pathWatchTimeTypeSet = initialDataSetMap
                .get(InitialSetupDataModelKey.PATH_WATCH_TIME_TYPE);

        //設定値を一つに持っている場合
        if (pathWatchTimeTypeSet.size() == 1) {

            //パスブロック監視時間種別の設定値を選択種別に設定
            pathWatchTimeDataModel.setSelectPathWatchTimeType(pathWatchTimeTypeSet.iterator().next());

            //設定値を複数持っている場合
        } else {

            //選択状態なしを選択種別に設定
            pathWatchTimeDataModel.setSelectPathWatchTimeType(-1);
        }

        //パスブロック監視時間種別が選択されている場合
        if (pathWatchTimeDataModel.getSelectPathWatchTimeType() != -1) {

            //パスブロック監視時間値設定値のセット取得
            Set<Integer> pathWatchTimeValueSet = initialDataSetMap
                    .get(InitialSetupDataModelKey.PATH_WATCH_TIME_VALUE);

            //設定値を一つに持っている場合
            if (pathWatchTimeValueSet.size() == 1) {

                //パスブロック監視時間の設定値をテキストフィールドに設定
                pathWatchTimeDataModel.setDisplayDataPathWatchTime(String.valueOf(pathWatchTimeValueSet.iterator()
                        .next()));

            } else {

                //設定値を複数持っている場合、空文字列を設定
                pathWatchTimeDataModel.setDisplayDataPathWatchTime("");
            }

            //パスブロック監視時間種別が選択されていない場合
        } else {

            //空文字列をセット
            pathWatchTimeDataModel.setDisplayDataPathWatchTime("");

            //テキストフィールド非活性化
            pathWatchTimeDataModel.setPathWatchTimeTextBoxEnable(false);

        }

        //ミラーの状態が書き込み不可の場合
        if (!settableStatus) {

            //データモデルを書き込み不可に設定
            pathWatchTimeDataModel.setEnable(false);
        }
    }

    /*
     * 設定した変更対象ミラー情報を基に、初期表示をセットアップ(パスブロック監視時間による転送処理データモデル)
     *
     * @param initialDataSetMap 設定値格納マップ
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupPathWatchTimeTransferDataModel(Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //パスブロック監視時間による転送処理データモデルを取得
        SJctrPathWatchTimeTransferDataModel pathWatchTimeTransferDataModel = getPathWatchTimeTransferDataModel();

        //書き込み可否の取得
        boolean settableStatus = enableStatusMap
                .get(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_PATH_WATCH_TIME_TRANSFER).booleanValue();

        //パスブロック監視時間による転送処理設定値のセット取得
        Set<Integer> pathWatchTimeTransferSet = initialDataSetMap
                .get(InitialSetupDataModelKey.PATH_WATCH_TIME_TRANSFER);

        //設定値を一つに持っている場合
        if (pathWatchTimeTransferSet.size() == 1) {

            //パスブロック監視時間による転送処理設定値を選択種別に設定
            pathWatchTimeTransferDataModel.setSelectPathWatchTimeTransferType(pathWatchTimeTransferSet.iterator()
                    .next());

            //設定値を複数持っている場合
        } else {

            //選択種別に初期値を設定
            pathWatchTimeTransferDataModel.setSelectPathWatchTimeTransferType(0);
        }

        //ミラーの状態が書き込み不可の場合
        if (!settableStatus) {

            //データモデルを書き込み不可に設定
            pathWatchTimeTransferDataModel.setEnable(false);
        }
    }

    /*
     * 設定した変更対象ミラー情報を基に、初期表示をセットアップ(Pair作成時のデータコピーペースデータモデル)
     *
     * @param initialDataSetMap 設定値格納マップ
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupCopyPaceDataModel(Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //Pair作成時のデータコピーペースデータモデルを取得
        SJctrCopyPaceDataModel copyCapeDataModel = getCopyPaceDataModel();

        //書き込み可否の取得
        boolean settableStatus = enableStatusMap.get(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_COPY_PACE)
                .booleanValue();

        //Pair作成時のデータコピーペース設定値のセット取得
        Set<Integer> copyPaceSet = initialDataSetMap.get(InitialSetupDataModelKey.COPY_PACE);

        //設定値を一つに持っている場合
        if (copyPaceSet.size() == 1) {

            //Pair作成時のデータコピーペース設定値をデータモデルに設定
            copyCapeDataModel.setCopyPace(copyPaceSet.iterator().next());

            //設定値を複数持っている場合
        } else {

            //選択状態なしをデータモデルに設定
            copyCapeDataModel.setCopyPace(-1);
        }

        //ミラーの状態が書き込み不可の場合
        if (!settableStatus) {

            //データモデルを書き込み不可に設定
            copyCapeDataModel.setEnable(false);
        }
    }

    /*
     * 設定した変更対象ミラー情報を基に、初期表示をセットアップ(転送速度データモデル)
     *
     * @param initialDataSetMap 設定値格納マップ
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupTransferSpeedDataModel(Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //転送速度データモデルを取得
        SJctrTransferSpeedDataModel transferSpeedDataModel = getTransferSpeedDataModel();

        //書き込み可否の取得
        boolean settableStatus = enableStatusMap
                .get(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_TRANSFER_SPEED).booleanValue();

        //転送速度設定値のセット取得
        Set<Integer> transferSpeedSet = initialDataSetMap.get(InitialSetupDataModelKey.TRANSFER_SPEED);

        //設定値を一つに持っている場合
        if (transferSpeedSet.size() == 1) {

            //転送速度設定値をデータモデルに設定
            transferSpeedDataModel.setTransferSpeed(transferSpeedSet.iterator().next());

            //設定値を複数持っている場合
        } else {

            //選択状態なしをデータモデルに設定
            transferSpeedDataModel.setTransferSpeed(-1);
        }

        //ミラーの状態が書き込み不可の場合
        if (!settableStatus) {

            //データモデルを書き込み不可に設定
            transferSpeedDataModel.setEnable(false);
        }
    }

    /*
     * 設定した変更対象ミラー情報を基に、初期表示をセットアップ(Delta Resyncによる障害データモデル)
     *
     * @param initialDataSetMap 設定値格納マップ
     * @param enableStatusMap ミラーの状態設定状況
     */
    private void initialSetupDeltaResyncFailureDataModel(Map<InitialSetupDataModelKey, Set<Integer>> initialDataSetMap,
            Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap) {

        //Delta Resyncによる障害データモデルを取得
        SJctrDeltaResyncFailureDataModel deltaResyncDataModel = getDeltaResyncFailureDataModel();

        //書き込み可否の取得
        boolean settableStatus = enableStatusMap
                .get(SJctrRemoteReplicationDataMacro.EnableStatusKey.ENABLE_DELTA_RESYNC_FAILURE).booleanValue();

        //Delta Resyncによる障害設定値のセット取得
        Set<Integer> deltaResyncSet = initialDataSetMap.get(InitialSetupDataModelKey.DELTA_RESYNC_FAILURE);

        //設定値を一つ持っている場合
        if (deltaResyncSet.size() == 1) {

            //Delta Resyncによる障害設定値をデータモデルに設定
            deltaResyncDataModel.setDeltaResyncFailure(deltaResyncSet.iterator().next());

            //設定値を複数持っている場合
        } else {

            //選択状態なしを初期値とする
            deltaResyncDataModel.setDeltaResyncFailure(-1);

        }

        //ミラーの状態が書き込み不可の場合
        if (!settableStatus) {

            //データモデルを書き込み不可に設定
            deltaResyncDataModel.setEnable(false);
        }
    }

    /**
     *画面で変更されたミラーのデータと変更はなかったミラーデータをマージし、マージ後のミラーデータを返す
     *
     * @param jnlgMirrorList 変更予定対象ミラー情報
     * @param jnlgMirrorOriginalList 変更前対象ミラー情報
     * @return マージ後のミラー情報
     */
    private List<SJmoUniversalReplicatorJnlGrpMirror> getMergeJnlGrpMirrorList(
            List<SJmoUniversalReplicatorJnlGrpMirror> jnlgMirrorList,
            List<SJmoUniversalReplicatorJnlGrpMirror> jnlgMirrorOriginalList) {
        // Every tracked field of every working mirror is written on one of the two branches below.
        // The result therefore depends only on the current checkbox states, even if the same list
        // was merged before.
        List<SJmoUniversalReplicatorJnlGrpMirror> retJnlgMirrorList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        SJctrPathWatchTimeDataModel pathWatchTimeDataModel = getPathWatchTimeDataModel();
        SJctrPathWatchTimeTransferDataModel pathWatchTimeTransferDataModel = getPathWatchTimeTransferDataModel();
        SJctrCopyPaceDataModel copyPaceDataModel = getCopyPaceDataModel();
        SJctrTransferSpeedDataModel transferSpeedDataModel = getTransferSpeedDataModel();
        SJctrDeltaResyncFailureDataModel deltaResyncFailureDataModel = getDeltaResyncFailureDataModel();
        // Walks the working list by index. The original list must be at least as long, which holds
        // when both lists come from initialSetupDataModel.
        for (int i = 0; i < jnlgMirrorList.size(); i++) {
            SJmoUniversalReplicatorJnlGrpMirror jnlgMirror = jnlgMirrorList.get(i);
            // Pairs each working mirror with the snapshot entry at the same position.
            SJmoUniversalReplicatorJnlGrpMirror jnlgMirrorOriginal = jnlgMirrorOriginalList.get(i);

            //チェックボックスにチェックされていれば画面で入力されたデータをセットする。
            if (pathWatchTimeDataModel.isSelectCheckBox()) {
                // Rebuilds the packed value by adding the selected type to the typed-in number,
                // which reverses the 0xC0/0x3f split made during setup. Example: type 0x40 (64)
                // and text "5" give 69, which is 0x45. The text must parse as a decimal integer
                // for Integer.parseInt to succeed.
                jnlgMirror.setPathBlockWatchTime(pathWatchTimeDataModel.getSelectPathWatchTimeType()
                        + Integer.parseInt(pathWatchTimeDataModel.getDisplayDataPathWatchTime()));
            } else {
                // When unchecked, the packed value from the snapshot is restored as it was when
                // the screen was set up.
                jnlgMirror.setPathBlockWatchTime(jnlgMirrorOriginal.getPathBlockWatchTime());
            }

            if (pathWatchTimeTransferDataModel.isSelectCheckBox()) {
                // The transfer type written here is the one the model holds. Initial setup puts
                // the mirrors' shared value in it, or 0 when they differ.
                jnlgMirror.setForward(pathWatchTimeTransferDataModel.getSelectPathWatchTimeTransferType());
            } else {
                // When unchecked, the snapshot's transfer setting is restored.
                jnlgMirror.setForward(jnlgMirrorOriginal.getForward());
            }

            // Copy pace, line speed and failure follow the same rule: the model's value when its
            // checkbox is checked, and otherwise the snapshot's value.
            if (copyPaceDataModel.isSelectCheckBox()) {
                jnlgMirror.setTransferRate(copyPaceDataModel.getCopyPace());
            } else {
                // When unchecked, the snapshot's copy pace is restored.
                jnlgMirror.setTransferRate(jnlgMirrorOriginal.getTransferRate());
            }

            if (transferSpeedDataModel.isSelectCheckBox()) {
                jnlgMirror.setLineSpeed(transferSpeedDataModel.getTransferSpeed());
            } else {
                // When unchecked, the snapshot's line speed is restored.
                jnlgMirror.setLineSpeed(jnlgMirrorOriginal.getLineSpeed());
            }

            if (deltaResyncFailureDataModel.isSelectCheckBox()) {
                jnlgMirror.setFailure(deltaResyncFailureDataModel.getDeltaResyncFailure());
            } else {
                // When unchecked, the snapshot's failure setting is restored.
                jnlgMirror.setFailure(jnlgMirrorOriginal.getFailure());
            }

            // The same working object is added, so the returned list and the cached working list
            // share their mirrors; only the list holding them is new.
            retJnlgMirrorList.add(jnlgMirror);
        }
        // The list is returned in the working list's order, and checkEndData sorts it afterwards.
        return retJnlgMirrorList;
    }

    /*
     * パスブロック監視時間データモデルの取得
     *
     * @return パスブロック監視時間データモデル
     */
    private SJctrPathWatchTimeDataModel getPathWatchTimeDataModel() {
        // Each getter casts the model registered under its key in initDataModel, so the string
        // here must match the key used there.
        return (SJctrPathWatchTimeDataModel) this.getDataObjectModel("COM_PATH_WATCH_TIME_INF");
    }

    /*
     * パスブロック監視時間による転送処理データモデルの取得
     *
     * @return パスブロック監視時間による転送処理データモデル
     */
    private SJctrPathWatchTimeTransferDataModel getPathWatchTimeTransferDataModel() {
        // The key matches the one registered for SJctrPathWatchTimeTransferDataModel in
        // initDataModel.
        return (SJctrPathWatchTimeTransferDataModel) this
                .getDataObjectModel("COM_PATH_WATCH_TIME_TRANSFER_INF");
    }

    /*
     * Pair作成時のデータコピーペースデータモデルの取得
     *
     * @return Pair作成時のデータコピーペースデータモデル
     */
    private SJctrCopyPaceDataModel getCopyPaceDataModel() {
        // The key matches the one registered for SJctrCopyPaceDataModel in initDataModel.
        return (SJctrCopyPaceDataModel) this.getDataObjectModel("COM_COPY_PACE_INF");
    }

    /*
     * 転送速度データモデルの取得
     *
     * @return 転送速度データモデル
     */
    private SJctrTransferSpeedDataModel getTransferSpeedDataModel() {
        // The key matches the one registered for SJctrTransferSpeedDataModel in initDataModel.
        return (SJctrTransferSpeedDataModel) this.getDataObjectModel("COM_TRANSFER_SPEED_INF");
    }

    /*
     * Delta Resyncによる障害データモデルの取得
     *
     * @return Delta Resyncによる障害データモデル
     */
    private SJctrDeltaResyncFailureDataModel getDeltaResyncFailureDataModel() {
        // The key matches the one registered for SJctrDeltaResyncFailureDataModel in
        // initDataModel.
        return (SJctrDeltaResyncFailureDataModel) this
                .getDataObjectModel("COM_DELTA_RESYNC_FAILURE_INF");
    }
}
