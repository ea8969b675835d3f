/*
 * Defines the report-deletion sub-wizard. It declares no class list, no init-parameter check, no
 * required roles and no data to prefetch. constructConfirmData drives the flow: it finds the
 * confirmation controller and runs checkPre1, which caches the confirmation data. It then reads
 * that data back through the wizard window controller's proxy and builds the apply controller for
 * the chosen reports. Finally it registers that controller with the wizard against the
 * confirmation display. getConfirmClass names the confirmation controller class, and the wizard
 * uses that class to find the confirmation screen.
 */
package lanvivan.sn2.controller.wizard.report.deletereport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <br>[機  能] レポート削除サブウィザードクラス
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class SJctrDeleteReportSubWizard extends SJctrSubWizard {
    
    /** 実行時のDataController */
    public static final Class<?> DELETE_REPORT_CONFIRM_DC = SJctrDeleteReportConfirmDC.class;
    
    /** レポート削除実行時の確認データ */
    private static final Class<?> DELETE_REPORT_CONFIRMDATA
                                                = SJctrDeleteReportConfirmData.class;

    public List<SJctrReportInfoData> selectRepotList = null;

    /** [Const] レポート削除タイトル */
    public static final String TITLE_DELETEREPORT = "DELETE_REPORT";

    /** 整合性が取れていない */
    public static final int ERROR_CONTRADICTION = 105171;

    /** [CONST] ウィザード起動時に必要な情報キー(選択レポートリスト) */
    public static final String KEY_SELECT_REPORT_DATA =
                          "KEY_SELECT_REPORT_DATA";

    
    
    /**
     * <br>[機  能] クラスリストを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return クラスリストを取得する
     */
    @Override
    public Class<?>[] getClassList()
    {
        // An empty array.
        Class<?>[] clsList = new Class<?>[0];
        return clsList;
    }


    /**
     * <br>[機    能] 初期化パラメータをチェックする
     * <br>[解    説] 初期化パラメータを使用しないため常にnullを返す
     * <br>[備    考]
     * @param initParam SubWizard初期化パラメータ
     * @return 初期化パラメータのチェック結果。正常の場合はnull
     */
    @Override
    public SJctrError checkInitParam(Object initParam){
        // Null means the parameter is accepted.
        SJctrError err = null;

        return err;
    }

    /**
     * <br>[機  能] 必要とする権限の一覧
     * <br>[解  説]
     * <br>[備  考]
     * @return 権限の一覧
     */
    @Override
    public short[] getRequireRoll()
    {
        // No roles are listed; the result is null, not an empty array.
        return null;
    }

    /**
     * <br>[機  能] タスク名称ガイダンスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return タスク名称ガイダンス
     */
    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        // Task name guidance built from the "COMMON" group and the deletion title key.
        SJctrGuidance guidance = new SJctrGuidance(
                "COMMON", TITLE_DELETEREPORT);
        return guidance;
    }


    /**
     * <br>[機  能] 確認画面表示
     * <br>[解  説]
     * <br>[備  考]
     * @param wizard SubWizardの呼び出し元
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){

        SJctrUserController uc = wizard.getOwner();
        // This related display data locates the confirmation controller and is later paired with
        // each apply controller in addConfirmData.
        SJctrRelatedDispDataObject related
            = uc.getRelatedDispData(DELETE_REPORT_CONFIRM_DC);
        SJctrDeleteReportConfirmDC confirm
            = (SJctrDeleteReportConfirmDC) uc.getDataController(related);

        // checkPre1 throws SJcException when the selection is missing or empty, so that exception
        // leaves this method; the false branch is taken only if checkPre2 returns false.
        boolean PreCheck1 = confirm.checkPre1();
        if (PreCheck1) {
            // getApplyList below returns a new controller holding the same report list, and that
            // controller is the one registered.
            SJctrDeleteReportAC ac = new SJctrDeleteReportAC();

            SJctrRelatedDispDataObject wizardWindowRelateDisp
                           = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The wizard window controller is looked up through the user controller, not taken
            // from the wizard parameter.
            SJctrWizardWindowDC dc
                   = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
                   List confirmDataList = null;
            // Reads the entry that createConfirmData cached under the confirmation data class.
            confirmDataList = dc.getProxy().getCache(DELETE_REPORT_CONFIRMDATA);
            // With no confirmation data, this logs a warning and returns without registering any
            // apply controller.
            if (confirmDataList == null || confirmDataList.size() == 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(),
                                "constractConfirmData", "confirmDataList not found");
                return;
            }

            // 削除対象レポートをセット
            SJctrDeleteReportConfirmData confirmData
                = (SJctrDeleteReportConfirmData) confirmDataList.get(0);
            // The first confirmation object's list is the selection checkPre1 accepted.
            List<SJctrReportInfoData> reportList = confirmData.getReportInfoDataList();
            ac.setWizardSetData(reportList);

            // アプライコントローラを取得する
            ArrayList acList = ac.getApplyList(reportList);

            // ウィザードに登録する
            for (int i = 0; i < acList.size(); i++) {
                // getApplyList returns exactly one controller, so this loop registers one entry.
                SJctrDeleteReportAC wkAc
                    = (SJctrDeleteReportAC) acList.get(i);
                // Pairs the apply controller with the confirmation display, so the wizard can run
                // it after confirmation.
                wizard.addConfirmData(wkAc, related);

            }                                
        } else {
            // A failed pre-check is only logged; nothing is registered.
            SJctrLogUty.error(this.getClass().getSimpleName(),
                "constractConfirmData", "Precheck Failed");
        }                                    

    
    }

    /**
     * <br>[機  能] 事前にデータ取得が必要な場合、こちらで取得する
     * <br>[解  説] 事前に取得するデータはないため空のコレクションを返す
     * <br>[備  考]
     * @return 実行すべきGetDirectのコレクション
     */
    @Override
    public Set <SJctrGetDirectWrapper> getModelDirect()
    {
        // Empty, so nothing is fetched before the confirmation screen.
        Set <SJctrGetDirectWrapper> set = new HashSet <SJctrGetDirectWrapper> ();

        return set;
    }

    /**
     * <br>[機  能] GetDirectのラッパーを生成する
     * <br>[解  説]
     * <br>[備  考]
     * @param kind 取得する情報のModelKind
     * @return GetDirectのラッパー
     */
    private SJctrGetDirectWrapper createModelDirect(final SJmoGetKind_IF kind)
    {
        // フィルタの生成
        SJmoGetRange_IF range = null;
        // With an empty filter list and a null range, the GetDirect asks for the given kind with
        // no filter or range.
        ArrayList <SJmoSearchTerm_IF> filterList = new ArrayList <SJmoSearchTerm_IF> ();

        // GetDirectの生成
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
        return retDirect;
    }

    @Override
    public Class<?> getConfirmClass()
    {
        // The wizard uses this class to locate the confirmation controller.
        return DELETE_REPORT_CONFIRM_DC;
    }
}
