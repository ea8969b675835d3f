/*
 * Sub-wizard whose only screen is SJctrCreateRsgsDC. constructConfirmData reaches the wizard
 * window controller through the user controller and reads the SJctrCreateRsgsConfirmData cached in
 * its proxy. It passes the first entry to a new SJctrCreateRsgsAC and registers that apply
 * controller with the wizard against the confirm screen's related display. If the cache is null or
 * empty, nothing is added to the wizard.
 */
package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Single-screen sub-wizard for creating resource groups; it passes the confirm data cached by the
 * create screen to an apply controller.
 */
public class SJctrCreateRsgsSubWizard extends SJctrSubWizard{

    /** ローカライズ名称参照用ガイダンスキー */
    public static final String TITLE = "CREATE_RES_GRPS";
    
    /**
     * 確認情報画面
     */
    private static final Class<?> CONFIRM_DC = SJctrCreateRsgsConfirmDC.class;
    
    /**
     * 確認データ作成
     * @param wizard ウィザード
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // ユーザーコントローラーを取得
        SJctrUserController uc = wizard.getOwner();
        
        // 確認画面の関連ダイアログデータを取得
        SJctrRelatedDispDataObject related =
                uc.getRelatedDispData(CONFIRM_DC);
        // 適用コントローラーを作成
        SJctrCreateRsgsAC ac = new SJctrCreateRsgsAC();
        
        // キャッシュから確認情報の拾出し
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
        .getRelatedDispData(SJctrWizardWindowDC.class);
        // Resolves the wizard window's data controller from its related display to reach the proxy
        // cache that holds the confirm data.
        SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrCreateRsgsConfirmData.class);
        // With no confirm data, the method returns without calling addConfirmData, and the apply
        // controller created above is dropped.
        if( null == confirmDataList || confirmDataList.size() == 0 ) {
            return;
        }
        // Only the first cached entry is handed to the apply controller.
        SJctrCreateRsgsConfirmData confirmData = (SJctrCreateRsgsConfirmData) confirmDataList.get(0);
        
        // 適用コントローラーに情報引き渡し
        ac.setApplyData(confirmData);
        // すべて格納完了
        wizard.addConfirmData(ac, related);
    }
    

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    @Override
    public Class<?>[] getClassList() {
        // 実際に表示する画面を返却
        Class<?>[] clsList = new Class[]{
            SJctrCreateRsgsDC.class
        };
        
        // The list holds a single screen, so this sub-wizard consists of SJctrCreateRsgsDC alone.
        return clsList;
    }
        
    /**
     * タスク名称のガイダンスを取得
     * @return SJctrGuidance
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The task name is looked up in the COMMON guidance group under CREATE_RES_GRPS.
        return new SJctrGuidance("COMMON", TITLE);
    }
}
