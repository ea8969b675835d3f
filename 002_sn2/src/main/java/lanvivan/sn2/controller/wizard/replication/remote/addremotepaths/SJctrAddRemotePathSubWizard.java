/*
 * Defines the add-remote-paths sub-wizard. Its list page is SJctrAddRemotePathDC, its confirmation
 * page is SJctrAddRemotePathConfirmDC, and its task title is ADD_REMOTE_PATHS from the COMMON
 * guidance group. constructConfirmData finds the wizard window's data controller and takes the
 * first cached confirmation data. It loads that data into a new SJctrAddRemotePathAC and registers
 * the action with the wizard, together with the confirmation page's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

//****************************************************************************
//概要: リモートレプリケーションパスの追加サブウィザードクラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrAddRemotePathSubWizard extends SJctrSubWizard {
    
    /** 
    * <br>[説明]
    *    タイトル
    */
    public static final String TITLE = "ADD_REMOTE_PATHS";
    
    /** 
    * <br>[説明]
    *    確認DC
    */
    private static final Class<?> CONFIRM_DC = SJctrAddRemotePathConfirmDC.class;
    
    
    /**
     * [概要]<br>
     * 構築用の確認データを各子ウィザードに追加します。<br>
     * [処理内容]<br>
     * <br>・適用するための確認データ（パラメータ）を生成します。<br>
     *    <br>　　・使用するACのインスタンス化を行います。<br>
     *    <br>　　・確認データを取得します。<br>
     *    <br>　　・ACにパラメータを設定します。<br>
     *    <br>　　・Wizardに設定するデータを追加します。<br>
     * [備考]<br>なし。
     * 
     * @param (内容)wizard:SJctrWizardWindowDC
     * @return (内容)なし
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // ユーザーController
        SJctrUserController uc = wizard.getOwner();
        // The related display data of the confirmation page goes along with the action, linking
        // the action to that page.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        
        // The action is created before the cache check; on the early return below it is simply
        // discarded.
        SJctrAddRemotePathAC ac = new SJctrAddRemotePathAC();
        
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The wizard window's data controller is looked up through the user controller, because
        // the confirmation data is cached in its proxy.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

        // 確認データを取得
        List<?> confirmDataList = dc.getProxy().getCache(SJctrAddRemotePathConfirmData.class);
        // Without cached confirmation data nothing is registered, so the wizard gets no action for
        // this task.
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            // 確認データを取得していない場合
            return ;
        }
        // Only the first cached entry is used; any further entries are ignored.
        SJctrAddRemotePathConfirmData confirmData = (SJctrAddRemotePathConfirmData) confirmDataList.get(0);
        
        // 確認データをACに設定
        ac.setApplyData(confirmData);
        
        // setApplyData has run by this point, so the registered action can build its parameter
        // list at once.
        wizard.addConfirmData(ac, related);
    }

    
    /**
    * [概要]<br>
    * 一覧表示用DCのインスタンスを格納した配列を取得します。<br>
    * [処理内容]<br>
    * <br>・一覧表示用DCのインスタンスを格納した1つのみの配列を取得します。<br>
    * [備考]<br>
    * なし。
    * @param なし。
    * @return 一覧表示用DCのClassクラス<br>
    */
    @Override
    public Class<?>[] getClassList() {
        // The sub-wizard has exactly one list page.
        Class<?>[] clsList = {SJctrAddRemotePathDC.class};

        return clsList;
    }

    
    /**
    * [概要]<br>
    * タスク名用テキスト(ガイダンス)を取得します。<br>
    * [処理内容]<br>
    * <br>・タスク名用テキスト(ガイダンス)を返します。<br>
    * [備考]<br>なし。
    * 
    * @param なし。
    * @return タスク名用テキスト(ガイダンス)のインスタンス<br>
    */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance is looked up by the COMMON group and the TITLE key.
        return new SJctrGuidance("COMMON", TITLE);
    }

    
    /**
    * [概要]<br>
    * 確認用DCのClassクラスを取得します。<br>
    * [処理内容]<br>
    * <br>・確認用DCのClassクラスを返します。<br>
    * [備考]<br>なし。
    * 
    * @param なし。
    * @return 確認用DCのClassクラス<br>
    */
    @Override
    public Class<?> getConfirmClass() {
        // Returns the same class constant that constructConfirmData uses to find the page's
        // related display data.
        return CONFIRM_DC;
    }

}
