/*
 * Supplies the Resync UR Pairs wizard's settings to the SubWizard framework: a single DC class,
 * the task-name guidance and the confirm DC class. constructConfirmData finds the wizard window DC
 * through the owning user controller and reads the cached SJctrResyncURPairsConfirmData from its
 * proxy. It wraps the first entry in an SJctrResyncURPairsAC and registers it with the wizard,
 * together with the related-display data of the confirm DC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ウィザード:SubWizardのサブクラスです。
 * "Resync UR Pairs"機能に対しての
 * タスク名および、ウィザード機能ごとのDCクラスの呼出リストをオーバーライドします。
 * また、confirmDataの設定内容を定義する。
 * 
 */
public class SJctrResyncURPairsSubWizard extends SJctrSubWizard {
    /** ウィザードタイトル */
    public static final String TITLE = "RESYNC_PAIRS";
    /**
     * Shared by getConfirmClass and constructConfirmData, so the confirm screen the framework
     * opens matches the related-display data used for its confirm data.
     */
    private static final Class<?> CONFIRM_DC = SJctrResyncURPairsConfirmDC.class;

    /**
     * 確認画面データを構築します。<br>
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related  = uc.getRelatedDispData(CONFIRM_DC);
        SJctrResyncURPairsAC ac = new SJctrResyncURPairsAC();
        // 設定入力画面のApplyDataの格納されたデータオブジェクトリスト
        SJctrRelatedDispDataObject wizardWindowRelateDisp  = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The DC that holds the applied input is looked up through its related-display data rather
        // than taken from the wizard argument.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrResyncURPairsConfirmData.class);
        // When nothing has been applied, no confirm data is added and the wizard keeps its current
        // confirm list.
        if(null==confirmDataList || 0==confirmDataList.size()){
            // ApplyDataなしのため、何もしない
            return;
        }
        // Only the first cached confirm data object is used; any further entries are ignored.
        SJctrResyncURPairsConfirmData confirmData = (SJctrResyncURPairsConfirmData)confirmDataList.get(0);
        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);
    }

    /**
     * ウィザード機能に呼び出す Data Controller クラスの配列<br>
     * 
     * @return ウィザード機能に呼び出す Data Controller クラスの配列
     */
    @Override
    public Class<?>[] getClassList() {
        // The wizard has one input screen, so the array holds one DC class.
        Class<?>[] clsList = {
                SJctrResyncURPairsDC.class
        };
        return clsList;
    }

    /**
     * ウィザードのタスク名を表す文字列リソースキーを返します。<br>
     * 
     * @return ウィザードのタスク名を表す文字列リソースキー
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON","RESYNC_PAIRS");
    }

    /**
     * 実行確認画面クラスをかえします。
     *
     * @return 実行確認画面クラス
     */
    @Override
    public Class<?> getConfirmClass(){
        return CONFIRM_DC;
    }

}
