/*
 * Apply controller for report creation. getSetList builds one API input holding a single
 * REPORTReportInfo. Its output directory is the default report path, then the submit time as
 * yyyyMMddHHmmss, then "_" and the task name. setApplyResult casts the API output and records an
 * error when the output carries no data object. getApplyList wraps the wizard's report list in a
 * new controller. The controller reports a fixed lead time and reports that it does not support
 * ActionResult.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTcreateReportInfo_IN;
import lanvivan.serverux.dataimpl.REPORTcreateReportInfo_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;

/**
 * レポート作成機能の適用まわりを吸収してくれるクラスです。<BR><BR>
 *
 */
public class SJctrCreateReportAC
    extends SJctrApplyController {

    /**
     * ウィザードで入力された任意のインフォメーションを保持するメンバです.<BR>
     *
     */
    public List<SJctrCreateReportInfo> createReportList;

    /**
     * API実行結果のエラーメッセージを保持するためのメンバです.<BR>
     *
     */
    protected List<SJctrError> resultData = null;

    /**
     * 推定リード時間<BR><BR>
     * 形式：秒<BR><BR>
     */
    final static int LEAD_TIME = 600;

    /** コンストラクタ */
    public SJctrCreateReportAC(){
    }

    /**
     * API実行結果の設定を行う<BR><BR>
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        // The base class handles the raw result first. Only after that is the error list reset and
        // the data object checked.
        super.setApplyResult(resultObject);

        // The list is recreated on every result, so getResultData reflects only the latest call.
        // Errors found here go through setError, not into this list.
        resultData = new ArrayList<SJctrError>();

        // レポートの生成結果はないので、systemが失敗した時のみメッセージを表示するようにする
        REPORTcreateReportInfo_OUT out = (REPORTcreateReportInfo_OUT)resultObject;
        // The cast throws ClassCastException for any other output type. A null resultObject passes
        // the cast but then throws NullPointerException on getDataObject.
        REPORTReportInfo pgs = out.getDataObject();
        if (pgs == null) {
            // The error is built from three fixed numbers and registered through setError.
            SJctrError topErr = new SJctrError(205, 22, 105269);
            setError(topErr);
        }

    }

    /**
     * API実行結果を取得する<BR><BR>
     */
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /**
     * 「ActionResultに対応している」場合はtrue、そうでない場合はfalseにしてください。<BR><BR>
     */
    @Override
    public boolean hasApplyResult() {
        return false;
    }

    /**
     * 推定リード時間を返却します。<BR><BR>
     * 形式は「秒」です。<BR><BR>
     */
    @Override
    public int getLeadTime() {

        // 600 seconds is ten minutes.
        return LEAD_TIME;
    }

    /**
     * レポート作成APIに渡す入力データのリストを作成します。<BR><BR>
     */
    @Override
    public ArrayList<?> getSetList() {

        // The task name is used twice: as the report name and as the suffix of the output
        // directory.
        String reportName = getTaskName();
        // The pattern gives 14 digits (year, month, day, 24-hour hour, minute, second) in the
        // default time zone. For example, a submit at 09:05:03 yields a string ending in 090503.
        String startTime = chgLongToString(getSubmitTime(), "yyyyMMddHHmmss");
        String userName = getUserName();
        // 出力先は「既定パス + 投入時刻 + "_" + レポート名」
        String reportOutDir = SJctrReportDef.DEFAULT_REPORT_PATH + startTime + "_"+reportName;

        // 返却データ格納
        REPORTcreateReportInfo_IN applyData = new REPORTcreateReportInfo_IN();
        // The array has one slot, and the loop below fills index 0 only.
        REPORTReportInfo[] createReport = new REPORTReportInfo[1];

        // データ生成
            for (int ii = 0; ii < 1; ii++) {
            createReport[ii] = new REPORTReportInfo();
            // The configuration directory is always the default path, and the report number is
            // fixed at 0.
            createReport[ii].setSzConfigDir(SJctrReportDef.DEFAULT_CONFIG_PATH);
            createReport[ii].setOutputDir(reportOutDir);
            createReport[ii].setSzReportName(reportName);
            createReport[ii].setSzStartTime(startTime);
            createReport[ii].setSzUserName(userName);
            createReport[ii].setIReportNum(0);

        }

        applyData.setObjPGData(createReport);

        // 返却リストの作成
        ArrayList<Object> retList = new ArrayList<Object>();
        // The returned list always holds exactly one input object.
        retList.add(applyData);

        return retList;

    }

    /**
     * Wizardで取得された任意のインフォメーションを保持させるアクセッサです.<BR>
     *
     * @param createReportList Wizardで取得された任意のインフォメーション
     */
    public void setWizardSetData(List<SJctrCreateReportInfo> createReportList) {
        this.createReportList = createReportList;
    }

    /**
     * ウィザードで作成されたレポート情報からApply Controllerのリストを作成するメソッドです。<BR>
     *
     * @param createList ウィザードで生成されたレポート
     *
     * @return Apply Controllerのリスト
     */
    public ArrayList<SJctrCreateReportAC> getApplyList(List<SJctrCreateReportInfo> createList) {

        // 返却リストの作成
        ArrayList<SJctrCreateReportAC> rtn = new ArrayList<SJctrCreateReportAC>();

        // データ生成
                SJctrCreateReportAC ac = new SJctrCreateReportAC();
        // A new controller is filled instead of this one, so the caller's controller is left
        // unchanged. The result holds exactly one controller, whatever the size of createList.
        ac.setWizardSetData(createList);
        rtn.add(ac);

        return rtn;

    }

    /**
     * Long型をStringに変えるメソッド
     * @param lSource
     * @param form
     * @return String
     */
    private String chgLongToString(long lSource, String form){
        // Calendar.getInstance and SimpleDateFormat both use the default time zone, so the same
        // millisecond value can give different strings on servers with different settings.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(lSource));
        // A new formatter is created on each call, so no formatter state is shared between calls.
        String sRet = new SimpleDateFormat(form).format(cal.getTime());
        return sRet;
    }

}
