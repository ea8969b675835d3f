/*
 * Controls the resource usage dialog. The constructor registers a summary model and a footer model
 * with a close button, and getModelDirect adds one request for cvdev info. checkConstructData
 * reads the returned list, throws for a null or empty result, and writes a used/max count string
 * built from the first entry into the summary model. getNumOfCacheManageDevicesString builds that
 * string, taking the brackets and the label from guidance texts.
 */
package lanvivan.sn2.controller.wizard.managerscusage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;

/**
 * View Manage Cache Device Summary テーブルの表示を行う際の制御クラス.<br>
 * <br>
 */
public class SJctrViewManageRscUsageDC extends SJctrDialogDataController {

    /**
     * 画面ID.
     */
    private static final int DISP_ID = 34664500;

    //  テーブルモデルのキー値定義
    //------------------------------------------------------------
    /**
     * 管理CVデバイス数の詳細情報を保持するテーブルモデル
     */
    private static final String KEY_SUMMARY
                = "COM_SUMMARY";

    //  モデルから取得する際のキー値定義
    //------------------------------------------------------------
   /**
     * 最大許容CV数に関するガイダンス発生を保持する.
     */
    private static final String GUIDE_MAX_ALLOWED =
            "MAX_ALLOWED";

    /**
     * 左かっこに関するガイダンス発生を保持する.
     */
    private static final String GUIDE_BRACKET_LEFT =
            "BRACKET_LEFT";
    /**
     * 右かっこに関するガイダンス発生を保持する.
     */
    private static final String GUIDE_BRACKET_RIGHT =
            "BRACKET_RIGHT";

    // コンストラクタ
    //------------------------------------------------------------

    /**
     * コンストラクタ。<br>
     * 画面IDと、保持すべきデータオブジェクトの設定を行う。
     * @throws SJcException 該当画面IDが定義されていない場合。
     */
    public SJctrViewManageRscUsageDC() throws SJcException {
        // Models are registered right after the screen ID is set, so the later
        // getDataObjectModel(KEY_SUMMARY) lookup in checkConstructData finds the instance created
        // here.
        super(DISP_ID);
        initDataModel();
    }

    // 初期設定
    //------------------------------------------------------------

    /**
     * 画面に対する、各データオブジェクトの設定を行う。<br>
     * 各データオブジェクトと対になるキーは下記の通り<br>
     * <li>{@link #KEY_SUMMARY    KEY_SUMMARY}
     * <li>COM_FOOTER
     * <br>
     */
    private void initDataModel() {

        // Summaryデータモデルの設定（当クラスにて実装）
        SJctrViewManageRscUsageSummaryModel summary
            = new SJctrViewManageRscUsageSummaryModel();
        // Registered under KEY_SUMMARY. checkConstructData casts the model fetched by this key
        // back to SJctrViewManageRscUsageSummaryModel, so the key and the type must stay matched.
        addDataObjectModel(KEY_SUMMARY, summary);

        // Footerデータモデルの設定
        addDataObjectModel("COM_FOOTER",
                new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // 「親」クラスから「直接取得パラメータ」を取得し、
        // 下記の内容で「直接取得パラメータ」を作成する。

        // 「親」クラスの「直接取得パラメータ」セットを取得する
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        //  value='getCvdevInfo'
        SJmoGetKind_IF kind = new SJmoGetCvdevInfo();

        //  value=''
        SJmoGetRange_IF range = null;

        //  value=''
        ArrayList<SJmoSearchTerm_IF> filterList
            = new ArrayList<SJmoSearchTerm_IF>();

        // 1つのラッパーとしてセットに追加する
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // The parent's set is extended rather than replaced, so the parent's requests are kept.
        // This adds one request with a null range and an empty filter list, and checkConstructData
        // reads its result through getCache(SJmoGetCvdevInfo.class).
        set.add(new SJctrGetDirectWrapper(direct));

        // 「直接取得パラメータ」セットを返却する
        return set;
    }

    // 取得データチェック、及び取得データの保持
    //------------------------------------------------------------
    /**
     * {@inheritDoc} <br>
     * 直接取得パラメータについてのサービス処理結果取得後に呼び出される。<br>
     * <br>
     * 結果取得したCVリスト情報が有効かチェックを行う。<br>
     * 有効な場合の処理は以下のとおり。<br>
     * <li>CVデバイス数を取得して、保持データにセットする。</li>
     * <br>
     * 無効な場合は以下のエラーとする。<br>
     * <li>CVデバイスリスト情報の取得に失敗した場合、
     *      エラーコード107002の例外を発行する。
     *
     * @return チェックの結果が有効の場合true、無効の場合は例外を発行する。
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {

    // 直接取得データリスト（列チェックのみ）
        List<SJmoCvdevInfo> cvdevList =
                (List<SJmoCvdevInfo>) getCache(SJmoGetCvdevInfo.class);

        // A null result and an empty result both throw the same SJctrError(30, 22, 107002)
        // exception, and only the log message tells them apart. The method never returns false.
        if (null == cvdevList) {
            logUty.putlog("checkConstructData",
                            "Cvdev info list is null.");

            // システムエラーと判断。
            SJctrError err = new
                SJctrError(30, 22, 107002);


            // 例外を発行する
            SJcException exp = err.createException();
            throw exp;
        } else {

            // サイズ0
            if (0 == cvdevList.size()) {
                logUty.putlog("checkConstructData",
                                "Size of cvdev data list is zero.");

                // システムエラーと判断。
                SJctrError err = new
                    SJctrError(30, 22, 107002);


                // 例外を発行する
                SJcException exp = err.createException();
                throw exp;
            }
        }

    // 直接保持データに対してはデータの保持（セット）を行う
        // 直接取得データを保持しているテーブルモデルのインスタンスを取得（キャスト）

        SJctrViewManageRscUsageSummaryModel summary
                        = (SJctrViewManageRscUsageSummaryModel)
                        getDataObjectModel(KEY_SUMMARY);

    // 必要な基本データを取得と、新しい基本データの設定
        summary.setNumOfCacheManageDevices(getNumOfCacheManageDevicesString(
                                        cvdevList.get(0)));

        // Reaching here means the list had at least one element. Only the first element was
        // formatted and any further entries are ignored; a null first element shows as "?".
        return true;
    }

    // コンバータ等
    //------------------------------------------------------------
    /**
     * CVデバイス数より最大許容デバイス数に関する文字列を取得する.
     * @param cvdevInfo CVデバイス数の情報
     * @return 使用CV数、最大許容CV数に関する文字列。
     * 　　　　情報がnullの場合は"?"。
     */
    public String getNumOfCacheManageDevicesString(SJmoCvdevInfo cvdevInfo) {

        // Default for a null argument, so callers always get a non-null string.
        String numOfCvdev = "?";

        if (null != cvdevInfo) {
           // Counts are printed as plain decimal ints, and zero or negative values are not
           // checked; they appear as given.
           int maxCvdevNum = cvdevInfo.getIMaxCvdevCnt();
           int useCvdevNum = cvdevInfo.getIUsedCvdevCnt();

            // Example: used 5 and max 10 give "5 " + BRACKET_LEFT guidance + MAX_ALLOWED guidance
            // + " 10" + BRACKET_RIGHT guidance. The guidance texts come from getComUtility() and
            // are not fixed here.
            numOfCvdev = Integer.toString(useCvdevNum) + " "
                            + getComUtility().getGuidance(GUIDE_BRACKET_LEFT)
                            + getComUtility().getGuidance(GUIDE_MAX_ALLOWED)
                            + " " + Integer.toString(maxCvdevNum)
                            + getComUtility().getGuidance(GUIDE_BRACKET_RIGHT);
        }

        return numOfCvdev;
    }
}
