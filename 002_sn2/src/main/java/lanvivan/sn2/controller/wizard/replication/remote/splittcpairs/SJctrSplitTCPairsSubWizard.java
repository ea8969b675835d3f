/*
 * Builds the confirmation entry for the TrueCopy pair-split sub-wizard. constructConfirmData takes
 * the first cached SJctrSplitTCPairsConfirmData from the wizard-window data controller that the
 * owning user controller resolves, and hands it to a new SJctrSplitTCPairsAC. It then adds that AC
 * to the given wizard under the related display data of the confirm controller. The other
 * overrides report the data controller class list, the task-name guidance and the confirm
 * controller class that these steps look up.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * TrueCopyペア分割：サブウィザードクラス。
 * 
 */
public class SJctrSplitTCPairsSubWizard extends SJctrSubWizard {

    /** ウィザード/サブウィザードタイトル。 */
    public static final String TITLE                = "SPLIT_PAIR";

    /** ウィザード確認画面データコントローラクラス。*/
    private static final Class<?>   CONFIRM_DC       = SJctrSplitTCPairsConfirmDC.class;

    /**
     * 確認データを構築する。
     * <p>
     *   上位のウィザードのキャッシュから確認データを取得し、ACに設定してウィザードに追加する。<br>
     *   確認データが無い場合は何もしない。<br>
     * </p>
     * 
     * @param wizard 確認データを追加するウィザード。
     * 
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){

        // トラペア情報取得
        SJctrUserController uc = (SJctrUserController)wizard.getOwner();
        // The related display data is looked up by the confirm controller class, so the AC is
        // registered against the confirm screen and not the wizard window.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrSplitTCPairsAC ac = new SJctrSplitTCPairsAC();
        // 自分が所属するウィザード用のDC
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The cache is read from the wizard-window controller that the user controller resolves,
        // not from the wizard argument itself.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrSplitTCPairsConfirmData.class);
        // A null or empty cache returns without calling addConfirmData, so the wizard gets no
        // confirmation entry from this sub-wizard.
        if( (null == confirmDataList) || (0 == confirmDataList.size()) ){
            return;
        }
        // Only element 0 is used; any further cached entries are ignored.
        SJctrSplitTCPairsConfirmData confirmData = (SJctrSplitTCPairsConfirmData)confirmDataList.get(0);
        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);

    }

    /**
     * 使用するDataControllerクラス配列を返す。
     * 
     * 
     * @return dialogcontrollerクラスのクラス配列。
     * 
     */
    @Override
    public Class<?>[] getClassList(){

        // A new one-element array is built on each call, so callers never share it.
        Class<?>[] clsList = new Class[]{SJctrSplitTCPairsDC.class};
        return clsList;

    }
    
    /**
     * 下位ウィザードのタイトルを取得する。
     * 
     * @return 下位ウィザードのタイトル。
     */
    @Override
    public SJctrGuidance getTaskNameGuidance(){
        
        // The guidance is the "COMMON" category paired with the TITLE key.
        return new SJctrGuidance("COMMON",TITLE);
        
    }

    /**
     * サブウィザードの確認画面コントローラをクラスを取得する。
     * 
     * @return 確認画面コントローラクラス。
     */
    @Override
    public Class<?> getConfirmClass(){
        // This is the same class that constructConfirmData uses to find the related display data,
        // so both refer to one confirm screen.
        return CONFIRM_DC;
    }

}
