/*
 * Configures the create-LDEV sub-wizard: it lists the data controller class the wizard uses, the
 * action it belongs to, the task title and the required roles. constructConfirmData uses the
 * wizard's owning user controller to look up the related display data for the confirmation data
 * controller. It then registers that data on the wizard together with an apply controller.
 * checkInitParam accepts any parameter.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * LDEV作成ウィザードの主な設定を行う
 *
 */
public class SJctrCreateLdevSubWizard extends SJctrSubWizard {

	/** ウィンドウidを定義 */
	public static final String WINDOW_KEY = "CVS";	//共通のウィンドウキーになるので利用には注意すること
	/** タイトルのリソースキーを定義 */
	public static final String TITLE_CREATELDEVS = "TITLE_CREATELDEVS";

	/** 確認画面用のDataControllerのClassを定義 */
	private static final Class<?> CONFIRM_DC = SJctrConfirmCreateLDEVsDC.class;

	/**
	 * 設定初期化
	 */
	public SJctrCreateLdevSubWizard() {
		super();
	}

	/**
	 * 初期パラメータのチェック（エラーなし）
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		// Nothing is checked, so every initial parameter, including null, passes.
		SJctrError error = null;

		return error;
	}

	/**
	 * 確認画面データの設定
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		//CreateLDEVsの確認画面に関する設定を行う
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		SJctrConfirmDataController confirm = (SJctrConfirmDataController)uc.getDataController(related);

		//apply処理の設定を行う
		SJctrApplyController ac = new SJctrApplyController() {

			@SuppressWarnings("rawtypes")
			@Override
			public ArrayList<?> getSetList() {
				return new ArrayList();
			}

			@Override
			public int getLeadTime() {
				return 0;
			}

		};

		getDataControllerList();



		//ウィザード画面に設定する
		wizard.addConfirmData(ac, related);
	}

	/**
	 * ウィザードで使用するDataControllerのClass一覧を返す
	 */
	@Override
	public Class<?>[] getClassList() {
		// SJctrCreateLdevDC is the only data controller class listed for this wizard.
		Class<?>[] clsList = {
				SJctrCreateLdevDC.class,
		};
		return clsList;
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		// Ties this wizard to the single action ACT_MAPLUN.
		SJctrActionDefine[] actionList = {
				SJctrActionDefine.ACT_MAPLUN
		};
		return actionList;
	}

	@Override
	public short[] getRequireRoll() {
		// The array is empty, so no role is listed.
		return new short[]{};
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance(WINDOW_KEY, TITLE_CREATELDEVS);
	}
}
