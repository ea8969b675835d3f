/*
 * Prepares the data for the report-deletion confirmation screen. checkPre1 reads the selected
 * report list from the wizard cache under KEY_SELECT_REPORT_DATA. If that list is missing or
 * empty, it logs the problem and throws SJcException. Otherwise it keeps the list in
 * selReportList, and through checkPre2 it caches a one-element list of
 * SJctrDeleteReportConfirmData, keyed by that class. getConfirmData and the table model registered
 * under KEY_TABLE read that class-keyed entry back, so checkPre1 must run before either of them is
 * used. output_errorList shows an error dialog and throws an exception built from the first error
 * column.
 */
package lanvivan.sn2.controller.wizard.report.deletereport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * <br>[機  能] レポート削除の確認画面データコントローラ
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class SJctrDeleteReportConfirmDC extends SJctrConfirmDataController
{
    /**
     * Set by checkPre1 from the wizard's cached selection; null until then.
     */
    public List<SJctrReportInfoData> selReportList = null;
    
    /** [Const] レポート削除 confirm data */
    private static final Class<?> DELETE_REPORT_CONFIRMDATA
                    = SJctrDeleteReportConfirmData.class;

    /** [Const] ウィザード部品定義ID */
    public static final int DELETE_REPORT_DISP_ID      = 17870930;

    
    /** [Const] テーブルキー */
    public static final String KEY_TABLE = "COM_TABLE";
    
    /** [Const] Function ID */
    public static final int FUNC_ID_REPORT = 205;
    
    /** [Const] Module ID */
    public static final int MODURE_ID_REPORT = 22;

    /** [Const] エラーコード */
    public static final int ERROR_SUCCESSION_INFORMATION  = 105133;

    /** [CONST] データなし */
    public static final int NO_DATA          = 0;

    /** [Const] 整合性が取れていない */
    public static final int ERROR_CONTRADICTION = 105171;

    /** [CONST] ウィザード起動時に必要な情報キー(選択レポートリスト) */
    public static final String KEY_SELECT_REPORT_DATA =
                       "KEY_SELECT_REPORT_DATA";

    /**
     * <br>[機  能] デフォルトコンストラクタ
     * <br>[解  説]
     * <br>[備  考]
     */
    public SJctrDeleteReportConfirmDC() throws SJcException
    {
        super(DELETE_REPORT_DISP_ID);
        // Registers the table model under KEY_TABLE so the confirmation table can find its rows.
        initDataModel();
    }

    /**
     * <br>[機  能] 初期化
     * <br>[解  説]
     * <br>[備  考]
     */
    private void initDataModel()
    {
        // テーブルモデルの初期化
        addDataObjectModel(KEY_TABLE, new SJctrDeleteReportConfirmTableModel());
    }

    /**
     * <br>[機  能] このDataControllerが使用するデータで事前チェックを行う
     * <br>[解  説] 常にtrueを返す
     * <br>[備  考]
     */
    @Override
    public boolean checkStartData()
    {
        // Always true; the real start check is done by checkPre1.
        boolean bRet = true;

        return bRet;
    }

    /**
     * <br>[機  能] このDataControllerが使用するデータを設定する前のチェック
     * <br>[解  説] 常にtrueを返す
     * <br>[備  考]
     */
    @Override
    public boolean checkConstructData()
    {
        boolean bRet = true;

        return bRet;
    }

    /**
     * Validates the cached selection and, if it passes, builds the confirmation data; returns the
     * result of checkPre2.
     */
    public boolean checkPre1() {
        boolean bRet = true;

        SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) getWizardWindow();

        // Uses the same key string as the sub-wizard's KEY_SELECT_REPORT_DATA, so the selection
        // must already be in the wizard cache under that key.
        List <?> targetList = (List <?>) wizard.getCache(KEY_SELECT_REPORT_DATA);

        // A missing entry is logged and raised as SJcException, so the method never returns false
        // for this case.
        if (targetList == null) {
            bRet = false;
            getLogUty().putlog("checkPre1", "targetList not found", null,
                               40000);
            throw new SJcException("201", "22", "107021");
        }
        // An empty selection is handled like a missing one, with the same log level and exception
        // codes.
        if (targetList.size() == 0) {
            bRet = false;
            getLogUty().putlog("checkPre1",
                               "targetList Size 0", null,
                               40000);
            throw new SJcException("201", "22", "107021");
        }

        if (bRet) {
            // Unchecked cast; a list element of another type fails only when that element is read
            // as SJctrReportInfoData.
            selReportList = (List<SJctrReportInfoData>) targetList;
        }

        //確認データ作成
        if (bRet) {
            bRet = checkPre2();
        }

        return bRet;
    }
    /**
     * Runs createOrigin, then checkReport, then createConfirmData, each only if the step before
     * succeeded; both checks return true, so confirmation data is always built here.
     */
    private boolean checkPre2() {
        boolean bRet = true;

        bRet = createOrigin();
        if (bRet) {
            bRet = checkReport();
        }
        if (bRet) {
            createConfirmData();
        }
        return bRet;
    }

    /**
     * <br>[機  能] 元データを作成する
     * <br>[解  説] 常に成功を返す
     * <br>[備  考]
     * @return true :処理成功　　false:処理失敗
     */
    private boolean createOrigin() {
        boolean bRet = true;

        return bRet;
    }

    /**
     * <br>[機  能] 確認データの作成
     * <br>[解  説]
     * <br>[備  考]
     */
    private void createConfirmData() {
        SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) getWizardWindow();

        //削除対象レポート
        SJctrDeleteReportConfirmData confirmData = null;
        confirmData = new SJctrDeleteReportConfirmData();
        // The confirmation data refers to the same selection list; it does not copy it.
        confirmData.setReportInfoDataList(selReportList);
        List<SJctrDeleteReportConfirmData> confirmDataList = null;
        confirmDataList = new ArrayList<SJctrDeleteReportConfirmData>();
        confirmDataList.add(confirmData);
        // Keyed by the Class object; the table model and the sub-wizard look the list up with this
        // same class key.
        wizard.putCache(DELETE_REPORT_CONFIRMDATA, confirmDataList);
    }

    /**
     * <br>[機  能] データの整合性をチェックする。
     * <br>[解  説] 常に成功を返す
     * <br>[備  考]
     * @return 実行成否 true:実行成功
     *                  false:実行失敗
     */
    private boolean checkReport() {
        boolean bRet     = true;
        return bRet;
    }

    /**
     * <br>[機  能] 確認画面に出す情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return key:確認データクラス名 value:確認画面表示データリスト
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The map key is the confirmation data class's full name; the value is null if nothing has
        // been cached yet.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        List<?> confirmDataList
            = (List<?>) getCache(DELETE_REPORT_CONFIRMDATA);
        map.put(DELETE_REPORT_CONFIRMDATA.getName(), confirmDataList);
        return map;
    }

    /**
     * <br>[機  能] エラーテーブルを表示する
     * <br>[解  説]
     * <br>[備  考]
     * @param errColumnList エラ-リスト
     */
    private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList)
    {
        SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) getWizardWindow();

        // Opens a dialog driven by SJctrErrorDataController, with no initial parameter.
        SJctrRelatedDispDataObject errDisp = wizard.createDialog(
                                                 SJctrErrorDataController.class,
                                                 null);
        
        // エラー画面用のDataControllerにパラメータを設定
        SJctrUserController uc = getWizardWindow().getOwner();
        SJctrErrorDataController errDC
            = (SJctrErrorDataController) uc.getDataController(errDisp);
        // The error controller gets the parent controller's KEY_TABLE model together with the
        // error columns.
        errDC.setParameter(
                getWizardWindow().getParentDC().getDataObjectModel(KEY_TABLE),
                errColumnList);

        // SJcException発行
        SJctrErrorColumnData errColumnData = errColumnList.get(0);
        // Only the first column's error becomes the exception; an empty list fails at get(0).
        SJctrError error = errColumnData.getError();
        SJctrError errorExp = new SJctrError(error.getFunc(),
                                                  error.getModule(),
                                                  error.getError());
        SJcException exp = errorExp.createException();
        // Attaches the dialog to the exception so whoever catches it receives the error display
        // too.
        exp.setErrDisp(errDisp);
        throw exp;
    }
}
