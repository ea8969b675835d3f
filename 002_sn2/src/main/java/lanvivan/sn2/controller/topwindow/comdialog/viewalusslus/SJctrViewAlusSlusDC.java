/*
 * Controls the dialog that shows ALU and SLU linkage for LDEVs. The constructor registers the tab,
 * the ALU and SLU tables, the footer and a child model that hands out a pending warning once.
 * getModelDirect requests LDEV nickname, LDEV detail and RSG data without range or filter.
 * checkConstructData then reads these lists back from the cache together with the LDEV selection.
 * It builds the sorted LDEV list stored under KEY_LDEV_LIST, either from the selected LDEVs or,
 * with no selection, from every ALU or SLU LDEV. A selected LDEV missing from the detail data
 * aborts construction through output_errorList, which always throws.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model.SJctrViewAlusSlusTabModel;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model.SJctrViewAlusTableModel;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model.SJctrViewSlusTableModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ALU-SLU連携情報参照ダイアログコントローラ。<br>
 * <br>
 *
 */
public class SJctrViewAlusSlusDC extends SJctrDialogDataController
                                                        implements SJctrHDPDef {

    /**ダイアログ展開画面ID*/
    public static final int DISP_ID = 34664549;

    /** タブモデルキー */
    private static final String KEY_TAB = "COM_TAB";
    /** ALU選択テーブルデータモデル */
    private static final String KEY_TABLE_ALUS = "COM_TABLE_ALUS";
    /** SLU選択テーブルデータモデル */
    private static final String KEY_TABLE_SLUS = "COM_TABLE_SLUS";
    /**
     * LDEV情報リストキャッシュ用キー
     */
    public static final String KEY_LDEV_LIST = "KEY_LDEV_LIST";
    /**
     * WarningMsgエラーコード
     */
    private static final int ERROR_LDEV_ALUSLUNG = 205158;
    /**
     * Warningメッセージ項目
     */
    private SJctrRelatedDispDataObject _WarningMsg = null;

    /***
     * コンストラクタ。<br>
     * <br>
     * <ul><li>初期化コードはこのクラス固有のDataControllerコンストラクタとして
     * このクラスのコンストラクタ内で実行する。</li></ul><br>
     *
     *
     */
    public SJctrViewAlusSlusDC() throws SJcException {
        // The superclass takes the screen ID first, and the data models are registered only after
        // that.
        super(DISP_ID);
        initDataModel();

        //子画面用モデルの使用宣言
        addDataObjectModel("COM_CHILD",
                new SJctrSimpleDataModel() {
            // Returns the pending warning at most once: the field is cleared after it is added, so
            // a later call returns an empty list until showWarningMsg sets a new message.
            @Override
            public Object getDataObject(SJctrDataObject input) {
                //DC→MSG→画面情報受渡し用オブジェクトリスト
                ArrayList<SJctrRelatedDispDataObject> retList
                        = new ArrayList<SJctrRelatedDispDataObject>();
                //メッセージ
                if (_WarningMsg != null) {
                    //リストに格納
                    retList.add(_WarningMsg);
                    //情報初期化
                    _WarningMsg = null;
                }
                return retList;

            }
        });
    }

    /**
     * 各画面モデルを生成して保持させる。<br>
     */
    private void initDataModel() {
        // The tab model is registered under KEY_TAB, and checkConstructData fetches it by that key
        // to call initData.
        addDataObjectModel(KEY_TAB, new SJctrViewAlusSlusTabModel());
        addDataObjectModel(KEY_TABLE_ALUS,
                new SJctrViewAlusTableModel());

        addDataObjectModel(KEY_TABLE_SLUS,
                new SJctrViewSlusTableModel());

        //フッター
        addDataObjectModel("COM_FOOTER",
        new SJctrFooterDataModel(
                SJctrFooterDataModel.BGO_CLOSE));

    }

    /**
     * {@inheritDoc}
     * <p>
     * 本ダイアログの表示に必要なデータを取得するためのパラメータ設定をする。
     * <br>
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // The parent's set is extended, so any data it already requests is still fetched.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // These three kinds match the cache entries checkConstructData reads: nicknames, LDEV
        // details and RSG information.
        set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
        set.add(createModelDirect(new SJmoGetLdevDetail()));
        set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));

        return set;
    }

    /**
     * データ取得データ検索条件キーを格納する。
     *
     * @param kind データ取得する取得種別オブジェクト
     * @return データ取得条件
     */
    private SJctrGetDirectWrapper createModelDirect(
                                               SJmoGetKind_IF kind) {
        //範囲指定なし
        SJmoGetRange_IF range = null;

        //フィルタを生成する
        ArrayList<SJmoSearchTerm_IF> filterList
                    = new ArrayList<SJmoSearchTerm_IF>();

        // A null range and an empty filter list request every record of the given kind.
        SJmoGetDirect direct = new SJmoGetDirect(
                kind, range, filterList);
        SJctrGetDirectWrapper wrapper =
                new SJctrGetDirectWrapper(direct);
        return wrapper;
    }

    /**
     * {@inheritDoc}
     * <br>
     */
    @Override
    public boolean checkStartData() {
        // No precondition is checked before the dialog starts.
        return true;
    }

    /**
     * {@inheritDoc}
     * <p>条件「テーブルのキャッシュ又は選択キャッシュをチェック」で実行。
     * <br>
     */
    @Override
    public boolean checkConstructData() {
        //選択行のキャッシュを取得
        final String KEY_SELECT = "KEY_SELECT_LDEV_INDEX";
        // Filled by SJctrItemSelectListenerViewAlusSlus with SJmoLdevIndex objects; it is null or
        // empty when the dialog opens without a selection.
        List selectData = (List) getCache(KEY_SELECT);

        //選択されているキャッシュより 選択中のLDEVの情報を取得
        List ldevDetailList = (List) getCache(KEY_CLASS_GETLDEVDETAIL);

        List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>();
        // A non-empty selection limits the dialog to the selected LDEVs; otherwise every LDEV that
        // is an ALU or an SLU is listed.
        if ((selectData != null) && (selectData.size() > 0)) {
            List<SJmoLdevIndex> wkldevList = selectData;
            ArrayList<SJctrErrorColumnData> errColumnList =
                new ArrayList<SJctrErrorColumnData>();
            //Warningメッセージ用フラグ
            boolean bWarnigMsg = false;
            // Example: with three selected indexes of which one is missing from the detail list,
            // the loop finishes, an error entry is recorded, and output_errorList then throws.
            for (SJmoLdevIndex originldevIndex : wkldevList) {
                int ldevIndex
                            = Collections.binarySearch(
                                     ldevDetailList, originldevIndex);
                if (ldevIndex >= 0) {
                    SJmoLdevDetail ldev
                                    = (SJmoLdevDetail) ldevDetailList.get(
                                                            ldevIndex);
                    //LDEV詳細情報をコントローラー用オブジェクトにセット
                    SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
                    // Wrapping the detail in SJctrLDEVDetail gives access to the ALU and SLU flags
                    // and to the LDEV name set later.
                    wkLDEV.setDetailData(ldev);
                    //対象外の場合
                    if (!wkLDEV.getBAlu() && !wkLDEV.getBSlu()) {
                        // An LDEV that is neither ALU nor SLU is left out, and only a single
                        // warning is raised for all such LDEVs.
                        bWarnigMsg = true;
                    } else {
                        ldevList.add(wkLDEV);
                    }
                } else {
                    //LDEVが存在しないエラー
                    SJctrError error =
                            new SJctrError(
                                  30, 22, 105134);
                    //エラー情報をコントローラー用オブジェクトにセット
                    SJctrErrorColumnData errColumn =
                            new SJctrErrorColumnData(
                                    originldevIndex, error);
                    // Each missing LDEV is recorded with its own index, so the error dialog can
                    // name each one.
                    errColumnList.add(errColumn);
                }
            }
            //エラーのみの場合は情報を出力
            if (errColumnList.size() > 0) {
                // output_errorList always throws, so a missing LDEV stops construction here,
                // before the warning is set and before the list is cached.
                output_errorList(errColumnList);
            }
            //Warningメッセージ出力処理
            if (bWarnigMsg) {
                // The warning is only stored here; the COM_CHILD model delivers it.
                showWarningMsg(ERROR_LDEV_ALUSLUNG);
            }
            // The same ALU-SLU lookup is run on the filtered list in both branches.
            errColumnList =
                SJctrLdevUtility.getAluSluData(this, (ArrayList) ldevList);
        } else {
            //選択しているキャッシュがない場合
            //LDEV情報キャッシュより一覧表示する
            ArrayList wkldevList = new ArrayList();
            //LDEV情報キャッシュより ALU SLUを判定する
            for (int i = 0; i < ldevDetailList.size(); i++) {
                // Without a selection, every detail record is wrapped and kept only when it is an
                // ALU or an SLU.
                SJmoLdevDetail ldev
                        = (SJmoLdevDetail) ldevDetailList.get(i);
                //LDEV詳細情報をコントローラー用オブジェクトにセット
                SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
                wkLDEV.setDetailData(ldev);
                //ALU SLUの場合、ALU SLUのセットを行う。。
                if ((wkLDEV.getBAlu()) || (wkLDEV.getBSlu())) {
                    wkldevList.add(wkLDEV);
                }
            }
            SJctrLdevUtility.getAluSluData(this, wkldevList);
            //LDEV情報設定
            for (int i = 0; i <  wkldevList.size(); i++) {
                SJctrLDEVDetail ldev = (SJctrLDEVDetail) wkldevList.get(i);
                // The wrapped entries are copied into ldevList, so both branches feed the same
                // name, sort and RSG steps.
                ldevList.add(ldev);
            }
        }

        //LDEV名称情報を取得する
        List LDEVNameList
            = (List)getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVNICKNAMEINFO);
        //LDEV情報リストと,LDEV名称情報からLDEVリストを作成する
        if ((LDEVNameList != null) && (LDEVNameList.size() != -1)) {
            // Names are matched by binary search of the nickname list against each LDEV, which
            // needs the nickname list sorted in the same LDEV order; an LDEV with no entry keeps
            // its unset name.
            for (int i = 0; i < ldevList.size(); i++) {
                SJctrLDEVDetail LDEVInf
                        = (SJctrLDEVDetail) ldevList.get(i);
                int index
                    = Collections.binarySearch(LDEVNameList, LDEVInf);
                if (index >= 0) {
                    SJmoLdevNicknameInfo ldevNickInfo
                        = (SJmoLdevNicknameInfo) LDEVNameList.get(index);
                    LDEVInf.setStrLdevName(
                            ldevNickInfo.getStrNickname());
                }
            }
        }

        //ソートする
        Collections.sort(ldevList);

        //RSG情報がある場合は、利用可能なLDEV情報のみを抽出する
        List<SJmoRSGgetAllRsgs> allRsgsList =
            (List<SJmoRSGgetAllRsgs>)
                getCache(SJmoGetRSGgetAllRsgs.class);
        // Only the first RSG record is used, and filtering happens only when RSG data exists; an
        // empty list leaves ldevList as it is.
        if (allRsgsList.size() > 0) {
            ldevList =
                ((List) SJctrArrayGroupUtility
                        .extractAvailableLdevList(
                                ldevList, allRsgsList.get(0), getOwner()));
        }

        //画面に設定する情報をキャッシュにセットする
        putCache(KEY_LDEV_LIST, ldevList);
        //タブモデル
        SJctrViewAlusSlusTabModel tab
                        = (SJctrViewAlusSlusTabModel)
                                    getDataObjectModel(KEY_TAB);
        //選択データのモデルのデータを初期化する
        ((SJctrViewAlusSlusTabModel) tab).initData();
        // Returns true whenever it finishes; a missing LDEV ends the method through the exception
        // thrown by output_errorList instead.
        return true;
    }

    /**
     * エラーテーブルの構築
     * <br>
     * エラーダイアログを生成し、例外をスローする。<br>
     *
     * @param errColumnList エラー情報リスト
     */
    private void output_errorList(
        ArrayList<SJctrErrorColumnData> errColumnList) {
        //ダイアログ(エラーダイアログ)を生成し、情報設定を入れる
        SJctrRelatedDispDataObject errDisp = createDialog(
                SJctrErrorDataController.class, null);
        //コントローラを取得
        SJctrUserController uc = getOwner();
        //コントローラを取得
        SJctrErrorDataController errDC = (SJctrErrorDataController)
                                                                   uc.getDataController(errDisp);
        //テーブルモデルを検索
        try {
            // The error dialog receives the COM_TABLE model of the first related controller
            // together with the error entries.
            errDC.setParameter(
                    ((SJctrDataController) getRelatedDataController().get(0))
                                                      .getDataObjectModel("COM_TABLE"),
                    errColumnList);
        } catch (Exception ex) {
            // A failure while filling the error dialog is only logged, so the exception below is
            // still thrown.
            SJctrLogUty.info("SJctrViewAlusSlusDC",
                "output_errorList", "EXCEPTION");
        }
        //自身のエラーコードを生成し、例外を生成
        SJctrErrorColumnData errColumnData = errColumnList.get(0);
        // errColumnList must not be empty: the thrown error copies the function, module and error
        // code of the first entry.
        SJctrError error = errColumnData.getError();
        SJctrError errorExp =
                new SJctrError(error.getFunc(),
                        error.getModule(), error.getError());
        SJcException exp = errorExp.createException();
        // The error dialog is attached to the exception, so it travels with it to whoever handles
        // the exception.
        exp.setErrDisp(errDisp);
        throw exp;
    }

    /**
     * Warningメッセージ
     *
     * @param iError エラーコード
     */
    protected void showWarningMsg(int iError) {
        //Warningメッセージ出力情報
        String strFunc = Integer.toString(0x1E);
        // The hexadecimal constants become decimal strings for the SJcMessage function and mode
        // fields, and iError becomes the error field.
        String strModo = Integer.toString(0x16);
        String strErr = Integer.toString(iError);

        //メッセージ表示データ
        _WarningMsg =
            createMsgDialog(
                    new SJcMessage(strFunc, strModo, strErr));
    }
}
