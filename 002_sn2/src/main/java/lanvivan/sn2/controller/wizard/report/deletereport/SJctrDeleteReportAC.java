/*
 * Sends a report deletion to the server and turns the reply into errors. setWizardSetData must
 * store the selected reports before getSetList runs, because getSetList reads reportInfoList
 * directly and turns each report's full directory into one request entry. setApplyResult then
 * reads the server's per-report codes: it builds one SJctrError per report in resultData and picks
 * a single overall error, which it passes to the base class. getApplyList wraps a fresh instance
 * holding the given list, so the wizard can register it.
 */
package lanvivan.sn2.controller.wizard.report.deletereport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTdeleteReportInfo_IN;
import lanvivan.serverux.dataimpl.REPORTdeleteReportInfo_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;

/**
 * <br>[機  能] レポート削除実行時のアプライコントローラ
 * <br>[解  説] 
 * <br>[備  考] 
 *
 */
public class SJctrDeleteReportAC extends SJctrApplyController {

    /** selected report info */
    public List<SJctrReportInfoData> reportInfoList; 

    /** 結果メッセージ */
    protected List<SJctrError> resultData = null;
    
    /** [Const] Function ID */
    static final int FUNC_HORC = 88;
    
    /** [Const] Module ID */
    static final int MODULE_HIC = 5;
    
    /** [Const] 不正データ時のエラーコード */
    static final int RESULT_INVALID_DATA = 107001;

    /** [Const] 所用時間 */
    static final int LEAD_TIME            = 30;
    
    /**
     * <br>[機 能] サーバーの結果を設定する。
     * <br>[解 説] 
     * <br>[備 考] 
     *
     * @param resultObject サーバーから返された結果オブジェクト
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        // The base class gets the raw result first; the overall error is handed to it last, at the
        // end of this method.
        super.setApplyResult(resultObject);
        
        // Default overall result; it stays this way only when every returned report has code 0.
        SJctrError result = new SJctrError(205, 22, 0);

        // A null result and a result of the wrong type both end in RESULT_INVALID_DATA, and
        // resultData is not rebuilt in either case.
        if (resultObject == null) {
            //結果オブジェクトがnullの場合
            result.setError(RESULT_INVALID_DATA);            
        } else if (resultObject instanceof REPORTdeleteReportInfo_OUT) {
            // Collects the distinct non-zero codes; repeats of one code count once.
            HashSet<Integer> mix = new HashSet<Integer>();
            REPORTdeleteReportInfo_OUT out = (REPORTdeleteReportInfo_OUT) resultObject;
            REPORTReportInfo[] resultList = out.getDataObject();
            // One entry per returned report, in the order the server returned them.
            this.resultData = new ArrayList<SJctrError>(resultList.length);
            for (int i = 0; i < resultList.length; i++) {
                int erc = resultList[i].getIResult();
                SJctrError entry = new SJctrError(205, 22, 0);
                if (erc != 0) {
                    mix.add(erc);
                    // Each failing report replaces the overall result, so with one distinct code
                    // the last failure wins; codes 0, 7, 7 give mix {7} and an overall result of
                    // (88, 5, 7).
                    result = new SJctrError(FUNC_HORC, MODULE_HIC, erc);
                    entry = result;
                }
                resultData.add(entry);
                
            }
            // 複数種類のエラーが混在する場合
            int size = mix.size();
            // Codes 3 and 4 give a mix size of 2, so the overall result becomes (205, 22, 105268),
            // while each per-report entry keeps its own code.
            if (size > 1) {
                result = new SJctrError(205,
                        22, 105268);
            }
            
        } else {
            //REPORTdeleteReportInfo_OUT以外の場合
            result.setError(RESULT_INVALID_DATA);
        }

        super.setError(result);
    }
    
    @Override
    protected List<SJctrError> getResultData() {
        // This is the list from the last setApplyResult that parsed a reply; it is null if no
        // reply has been parsed yet.
        return resultData;
    }

    @Override
    public boolean hasApplyResult() {
        // Always false.
        boolean rtn = false;
  
        return rtn;
    }

    /**
     * <br>[機  能] 所要時間を取得する
     * <br>[解  説] 
     * <br>[備  考] 
     *
     * @return 所要時間
     */
    @Override
    public int getLeadTime() {
        // A fixed value of 30; the unit is not defined here.
        return LEAD_TIME;
    }

    /**
     * <br>[機  能] Facadeに送信するパラメータを取得する
     * <br>[解  説] 
     * <br>[備  考] 
     *
     * @return 送信データ
     */
    @Override
    public ArrayList<?> getSetList() {
        
        REPORTdeleteReportInfo_IN applyData = new REPORTdeleteReportInfo_IN();
        
        // reportInfoList must be set before this runs; an empty list yields an empty request
        // array.
        int iSize = reportInfoList.size();
        
        REPORTReportInfo[] deleteReport = new REPORTReportInfo[iSize];

        for (int ii = 0; ii < iSize; ii++) {
            SJctrReportInfoData rptData  = reportInfoList.get(ii);
            // Only the full directory is sent; no other field of the report info is copied into
            // the request.
            String delDir = rptData.getMReportFullDir();
            
            deleteReport[ii] = new REPORTReportInfo();
            deleteReport[ii].setOutputDir(delDir);
        }
        
        applyData.setDataObject(deleteReport);

        // The returned list always holds exactly one element, the request object.
        ArrayList<Object> retList = new ArrayList<Object>();
        retList.add(applyData);

        return retList;
    }

    public void setWizardSetData(List<SJctrReportInfoData> reportInfoList) {
        // Keeps the caller's list object itself, so later changes to that list show up in the next
        // getSetList.
        this.reportInfoList= reportInfoList;

    }

    public ArrayList getApplyList(List<SJctrReportInfoData> reportInfoList) {

        ArrayList rtn = new ArrayList();
        
        // Ignores this instance's own state; the new controller holds only the list passed in, so
        // the result has one element.
        SJctrDeleteReportAC ac = new SJctrDeleteReportAC();
        ac.setWizardSetData(reportInfoList);
        
        rtn.add(ac);

        return rtn;
    }
}
