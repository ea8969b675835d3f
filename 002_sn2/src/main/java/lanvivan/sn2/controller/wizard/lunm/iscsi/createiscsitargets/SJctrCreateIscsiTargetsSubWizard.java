/*
 * Describes the create-iSCSI-targets step of a larger wizard: its child window class, title
 * guidance key, the single action it runs and its confirm data controller class.
 * constructConfirmData builds the confirm entry without opening the child window. It reads the
 * SJctrCreateIscsiTargetsConfirmData already cached through the wizard window's data controller
 * and hands it to a new SJctrCreateIscsiTargetsAC. That data must be in the cache before the call,
 * or no confirm entry is added.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrCreateIscsiTargetsSubWizard extends SJctrSubWizard {
	/** TITLE_KEY */
	public static final String TITLE = "CREATE_ISCSI_TARGETS";

	/** CONFIRM_DC */
    private static final Class<?> CONFIRM_DC = SJctrCreateIscsiTargetsConfirmDC.class;

	/**
	 * 下位ウィンドウのクラス配列を返す
	 * @return 下位ウィンドウのクラス配列
	 */
	@Override
	public Class<?>[] getClassList() {
		 // Only one child window class is listed for this step.
		 Class<?>[] clsList ={
			 SJctrCreateIscsiTargetsDC.class
		 };
		 return clsList;
	}

	/**
	 * ウィンドウのタイトルとして表示するFWリソースのキーを返す
	 * @return ウィンドウのタイトルとして表示するFWリソースのキー
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
	    SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	/**
	 * タスクとして実行するアクションを返す
	 * @return タスクとして実行するアクション
	 */
	@Override
	public SJctrActionDefine[] getActionList() {
		// The task runs a single action, ACT_MAPLUN.
		SJctrActionDefine[] actionList = {
				SJctrActionDefine.ACT_MAPLUN
		};
		return actionList;
	}
	
	/**
	 * 下位の子Windowを起動せずに確認情報を構築する。
	 * Wizardの途中で必要な情報がすべて取得できている場合にこのメソッドをオーバーライドする。
	 * 
	 * キャッシュにConfirDataを登録しておくこと
	 * 
	 * @param wizard このサブウィザードを含むwizard
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		
		// Related display data for the confirm DC is looked up first; it is paired with the action
		// controller when the confirm entry is registered at the end.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		
		SJctrCreateIscsiTargetsAC ac = new SJctrCreateIscsiTargetsAC();
		
        // ConfirmData情報を取得
        SJctrRelatedDispDataObject relDispDataObj		= uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The cache is read through the data controller the owner holds for SJctrWizardWindowDC,
        // found via that class's related display data.
        SJctrWizardWindowDC dc					= (SJctrWizardWindowDC)uc.getDataController(relDispDataObj);
        List<?> confirmDataList					= dc.getProxy().getCache(SJctrCreateIscsiTargetsConfirmData.class);
        
        // With a null or empty cache the method returns early, leaving the wizard without a
        // confirm entry for this step.
        if((confirmDataList == null) || (confirmDataList.size() == 0) ) return;

        // Only the first cached entry is used; any further entries are ignored.
        SJctrCreateIscsiTargetsConfirmData confirmData = (SJctrCreateIscsiTargetsConfirmData)confirmDataList.get(0);

        ac.setApplyData(confirmData);
		
        wizard.addConfirmData(ac, related);

	}

	@Override
	public Class<?> getConfirmClass() {
		// Returns the same class used above to look up the confirm related display data.
		return CONFIRM_DC;
	}
}
