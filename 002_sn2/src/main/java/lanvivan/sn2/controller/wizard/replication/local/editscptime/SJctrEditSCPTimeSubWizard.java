/*
 * Defines the sub-wizard for editing SCP time. getClassList names SJctrEditSCPTimeDC as its only
 * page, and getTaskNameGuidance builds the task name from the COMMON group and TITLE.
 * constructConfirmData takes the confirm data that page cached and hands it to a new
 * SJctrEditSCPTimeAC, which is registered with the confirm screen's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 *<b>Overview</b><br>
 *SCP時間設定ウィザード<br>
 */
public class SJctrEditSCPTimeSubWizard extends SJctrSubWizard {
    /** 種類 **/
    public static final String TITLE = "EDIT_SCP_TIME";
    /** 確認画面コントローラ。 **/
    private static final Class<?> CONFIRM_DC = SJctrEditSCPTimeConfirmDC.class;


    /**
     * 設定確認情報の設定。<br>
     *
     * @param wizard ウィザード
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // 確認画面のDC
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // 確認画面のAC登録
        SJctrEditSCPTimeAC ac = new SJctrEditSCPTimeAC();
        // ウィザードのDC
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The confirm data is read from the wizard window controller's cache, under the same class
        // key that SJctrEditSCPTimeDC.checkEndData uses.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        // CU/SCP時間設定確認情報リストをキャッシュから取得
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditSCPTimeConfirmData.class);
        // 確認データがnullであれば設定しない
        if (null == confirmDataList || 0 == confirmDataList.size()) {
            // With no cached list, or an empty one, nothing is added to the wizard's confirm data
            // and the new SJctrEditSCPTimeAC is dropped.
            return;
        }
        // 先頭の確認データを使用する
        SJctrEditSCPTimeConfirmData confirmData = (SJctrEditSCPTimeConfirmData) confirmDataList.get(0);
        // Only the first entry is used; checkEndData stores exactly one.
        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);
    }

    /**
     * ウィザードに必要なコントローラーのリストを取得する
     * 
     * @return ウィザードに必要なコントローラーの配列
     */
    @Override
    public Class<?>[] getClassList() {
        final Class<?>[] clsList = {
                SJctrEditSCPTimeDC.class
        };
        return clsList;
    }

    /**
     * ウィザードの種類の文字種類を取得する
     * 
     * @return ウィザードの種類
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", SJctrEditSCPTimeSubWizard.TITLE);
    }
}
