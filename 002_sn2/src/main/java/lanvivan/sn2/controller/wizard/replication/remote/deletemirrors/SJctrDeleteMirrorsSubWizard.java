/*
 * Configures the delete-mirror wizard for its framework base class: one input page, the confirm
 * page's data controller class and the task name guidance. constructConfirmData takes the first
 * cached confirm data object from the wizard window's data controller proxy, wraps it in a new
 * apply controller, and registers that with the wizard against the confirm page's related display
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 
 * ミラー削除WizardのSubWizard
 *
 */
public class SJctrDeleteMirrorsSubWizard extends SJctrSubWizard
{
	/**タイトル*/
	public static final String TITLE="DELETE_MIRROR";
	
	/**確認画面のDataContoller*/
	private static final Class<?> CONFIRM_DC=SJctrDeleteMirrorsConfirmDC.class;

	/**
	 * Confirm画面用DataControllerへデータを追加する。<br>
	 * 
	 * @param wizard SJctrWizardWindowDC
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard)
	{
		//親のUCを取得
		SJctrUserController uc=wizard.getOwner();
		//確認画面のDCを取得
		SJctrRelatedDispDataObject related=uc.getRelatedDispData(CONFIRM_DC);

		//追加するApplyController
		SJctrDeleteMirrorsAC applyCntl=new SJctrDeleteMirrorsAC();

		//入力画面のDC取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp=uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The data controller is resolved through the owner user controller's related display data
		// for the wizard window class, not taken from the wizard argument directly.
		SJctrWizardWindowDC dc=(SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		//入力画面のConfirmDataを取得
		List<?> confirmDataList=dc.getProxy().getCache(SJctrDeleteMirrorsConfirmData.class);

		//もしnullであれば処理無し
		if(null==confirmDataList){
			// A null or empty cache ends the method before addConfirmData, so the wizard gets no
			// apply controller in that case.
			return;
		}
		if(0==confirmDataList.size()){
			return;
		}

		//ConfirmDataを取得
		SJctrDeleteMirrorsConfirmData confirmData=(SJctrDeleteMirrorsConfirmData)confirmDataList.get(0);
		//ApplyControllerに登録
		applyCntl.setApplyData(confirmData);

		//Applyを実行する為にWizardのDCに登録
		wizard.addConfirmData(applyCntl,related);
	}

	/**
	 * 入力画面のClass配列を提供する。<br>
	 * 
	 * 配列に指定したページのDCがWizardに表示される。<br>
	 * 
	 * @return 入力画面のClass配列
	 */
	@Override
	public Class<?>[] getClassList()
	{
		//DeleteMirror入力画面設定
		Class<?>[] clsList={SJctrDeleteMirrorsDC.class};
		// With a single class in the array, the wizard shows exactly one input page.
		return clsList;
	}

	/**
	 * Wizard名称を返す
	 *
	 * @return Wizard名称
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance()
	{
		return new SJctrGuidance("COMMON","DELETE_MIRROR");
	}

	/**
	 * 確認画面のDCのClassを返す。<br>
	 * 
	 * @return DCのClass
	 */
	@Override
	public Class<?> getConfirmClass()
	{
		// The same constant is used for the related display lookup in constructConfirmData, so the
		// confirm page and the registered apply data stay matched.
		return CONFIRM_DC;
	}
}
