/*
 * Controls the Create Config Report wizard. It declares no required classes, roles or model
 * directs, performs no initial parameter check, and uses a fixed task-name guidance.
 * constructConfirmData is the main path. It fetches the confirm data controller, throws an
 * SJcException when 20 or more reports already exist, runs checkPre1 to cache the confirm data,
 * then registers each apply controller from getApplyList with the wizard. CREATE_REPORT_CONFIRM_DC
 * serves both as the confirm class and as the cache key used by the confirm controller and table
 * model.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.report.SJctrReportDC;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Create config Reportウィザードの制御を担うクラスです。<BR><BR>
 *
 */
public class SJctrCreateReportSubWizard
    extends SJctrSubWizard {

    // 画面上で使用する内部情報

    /**
     * Confirm画面に渡すオブジェクトを特定するためのキー
     */
    public static final String KEY_CREATE_REPORT_INDEX = "KEY_CREATE_REPORT_INDEX";

    /**
    * Confirm画面が依存するDataController
    */
    public static final Class<?> CREATE_REPORT_CONFIRM_DC = SJctrCreateReportConfirmDC.class;
    /**
     * The report limit checked in constructConfirmData. Creation is refused once the existing
     * count reaches this value.
     */
    public static final int MAX_REPORTS = 20;
    // エラーメッセージ関係定義
    public static final int REPORT_FUNC = 205;
    public static final int REPORT_MODULE = 22;
    /**
     * Combined with REPORT_FUNC and REPORT_MODULE to build the error thrown when the report limit
     * is reached.
     */
    public static final int ERROR_MAXOVER = 105282;

    @Override
    public Class<?>[] getClassList() {

        // 必要なクラスはないので、空の配列を返却します。
        Class<?>[] clsList = new Class<?>[0];

        // Returns an empty array, not null.
        return clsList;
    }

    /**
     * Returns null for every param.
     */
    @Override
    public SJctrError checkInitParam(Object param) {

        // エラー情報
        SJctrError err = null;

        // 特に妥当性が不明なものが無いので、ここでは何もしません。



        return err;
    }

    /**
     * Wizardを開く際に、前提条件として依存する機能ロールがあるか否か？
     *
     * @return 依存するセキュリティロール名
     */
    @Override
    public short[] getRequireRoll() {

        // 依存するロールはないので、nullを返却する。
        return null;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance(){
        // The guidance is built from two fixed strings, used as given.
        SJctrGuidance guidance = new SJctrGuidance("COMMON",
                                                   "CREATE_CONFIG_REPORT");

        return guidance;

    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){
        // DC準備
        SJctrUserController uc = wizard.getOwner();
        // The related display data is looked up by the confirm class. It is used both to fetch the
        // data controller and to register each apply controller below.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CREATE_REPORT_CONFIRM_DC);
        // The cast requires the controller registered for this class to be an
        // SJctrCreateReportConfirmDC, or a ClassCastException is thrown.
        SJctrCreateReportConfirmDC confirm =
            (SJctrCreateReportConfirmDC)uc.getDataController(related);

        //生成数の制限チェック
        SJctrReportDC rdc = new SJctrReportDC();
        // A new SJctrReportDC is created on each call. A null list is treated as zero existing
        // reports.
        List<SJctrReportInfoData> rptList = rdc.getReportList();

        // Because the test is >=, 19 existing reports pass while 20 or more are rejected.
        if(rptList != null && rptList.size() >= MAX_REPORTS){
            SJctrError err
            = new SJctrError(REPORT_FUNC, REPORT_MODULE, ERROR_MAXOVER);
            SJcException exp = err.createException();
            // Throwing here comes before checkPre1 and before any registration, so a rejected
            // request leaves no cached confirm data and no apply controllers behind.
            throw exp;
        }

        // DCに対するチェック
        confirm.checkPre1();

        // Apply Controllerに対する設定
        SJctrCreateReportAC ac = new SJctrCreateReportAC();

        //テーブルからデータを取得する
        SJctrCreateReportConfirmTableModel createList =  new SJctrCreateReportConfirmTableModel();
        // The same fixed two-entry list that checkPre1 caches for the confirm table.
        List<SJctrCreateReportInfo> ReportList = createList.getCreateReportData();
        ac.setWizardSetData(ReportList);
        // getApplyList returns one new controller carrying ReportList. The ac created above only
        // serves to make that call.
        ArrayList<SJctrCreateReportAC> acList = ac.getApplyList(ReportList);

        // With the current getApplyList, this loop runs exactly once.
        for(int i = 0; i < acList.size(); i++) {
            SJctrCreateReportAC wkAc = acList.get(i);
            // Applyするコントローラをウィザードに登録します。
            wizard.addConfirmData(wkAc, related);
        }

    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // direct一覧
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // 返却
        return set;
    }

    /**
     * ConfirmdataControllerクラス
     * @return ConfirmdataControllerクラス
     */
    @Override
    public Class<?> getConfirmClass() {
        // The same class object serves as the confirm class and as the cache key.
        return CREATE_REPORT_CONFIRM_DC;
    }

}
