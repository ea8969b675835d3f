/*
 * Declares a sub-wizard whose only page is SJctrEditWWNDC. When the confirm step is built, it
 * takes the cached confirm data, gives it to a new SJctrEditWWNAC, and registers that controller
 * with the confirm page's display data.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * 【サブウィザードクラス】モニタオプション機能の「WWN情報編集」サブウィザード
 *
 */
public class SJctrEditWWNSubWizard extends SJctrSubWizard{

    /** サブウィザードタイトル */
    public static final String[] TITLE_EDIT_WWN = SJctrOptionMonitorGuidance.MON_EDIT_WWN;
	
    /** 構成データ確認ページのクラスを格納する */
   	private static final Class<?> CONFIRM_DC =
   		SJctrEditWWNConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

    	// ユーザコントローラ、作成した構成データ確認ページに設定したApplyControllerを追加する。
    	SJctrUserController uc = wizard.getOwner();

		// 1. ユーザコントローラよりDispData取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // 2. 汎用ApplyController
        SJctrEditWWNAC ac = new SJctrEditWWNAC();
        
    	//ウィザードのラッパークラスからデータリストを取得
    	SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
    	// The confirm list is read through the wizard window controller resolved from the user
    	// controller, not through the wizard argument passed in.
    	SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
    	List<?> confirmDataList = dc.getProxy().getCache(SJctrEditWWNConfirmData.class);
    	
    	//リストが存在しなければ処理中止
    	if(confirmDataList == null || confirmDataList.size() == 0)
    	{
    		// With no confirm data, the method returns before addConfirmData, so no apply
    		// controller is registered.
    		return;
    	}
    	
    	//先頭のレコードを取得
    	SJctrEditWWNConfirmData confirmData = (SJctrEditWWNConfirmData)confirmDataList.get(0);
    	//変更内容をアプライコントローラへ
    	ac.setApplyData(confirmData);
    	
        // 3.1,2の組み合わせをウィザードテンプレートへ登録
        wizard.addConfirmData(ac, related);


    }

	/**
	 * @return このサブウィザードに必要なページの配列を返却する。
	 */
	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[]{
			SJctrEditWWNDC.class};
	}

    /**
     * ガイダンス情報を返却する。
     * @return ガイダンス情報
     */
    @Override
    public SJctrGuidance getTaskNameGuidance(){
        // The first two title entries are used as the two parts of the task-name guidance.
        return new SJctrGuidance(TITLE_EDIT_WWN[0], TITLE_EDIT_WWN[1]);
    }
}
