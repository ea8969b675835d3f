/*
 * Sub-wizard for editing host groups or host modes. It names SJctrEditHGDC as the only data class
 * controller to display and builds its task title from the "COMMON" category and the EDIT_HG key.
 * It skips initial parameter checks and asks for no roles. When the wizard builds its
 * confirmation, constructConfirmData reads the edit index and the apply parameters from the
 * SJctrEditHGDC proxy cache. It has the controller build the confirm data, wraps both in an
 * SJctrEditHGAC and registers it under SJctrEditHGConfirmDC. This only works after apply
 * parameters have been cached; otherwise the method adds nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * ＜概要＞<br>
 *  ホストグループの編集又はホストモードの編集を表すサブウィザードです。<br>
 *
 */
public class SJctrEditHGSubWizard extends SJctrSubWizard {
	
	/** 表題キー */
	public static final String TITLE = "EDIT_HG";
	
	/** 編集結果のデータクラスコントローラ */
	private static final Class<?> CONFIRM_DC = SJctrEditHGConfirmDC.class ;

	/**
	 * 表示対象のデータクラスコントローラを取得します。<br>
	 * 
	 */
	@Override
	public Class<?>[] getClassList() {
		// A new array is created on each call, so callers may modify it without affecting later
		// calls.
		Class<?>[] clsList = new Class<?>[]{SJctrEditHGDC.class};
		return clsList;
	}

	/**
	 * タスク名称を返します。<br>
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * {@inheritDoc}<br>
	 * ・初期化チェックをしません<br>
	 * 
	 */
	@Override
	public SJctrError checkInitParam(Object obj) {
		// Returns an error built from the codes 0, 0, 0 whatever obj is, without inspecting it.
		SJctrError error = new SJctrError(0, 0, 0);
		return error;
	}
	
	/**
	 * ・空のオブジェクトを返します<br>
	 * 
	 */
	@Override
	public short[] getRequireRoll() {
		// A zero-length array, so no role is listed as required.
		return new short[0];
	}

	/**
	 * 確認画面へ、選択リストと適用時のオブジェクトを設定します。<br>
	 * ・編集に必要な情報をキャッシュから取得します<br>
	 * ・適用時のパラメータを取得します。<br>
	 * ・編集リストから、ホストグループとホストモードの クラスディクショナリーを編集します<br>
	 * 　ホストグループとホストモードの クラスディクショナリーを確認画面のデータクラスコントローラへ設定します<br>
	 * 
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		//データクラスコントローラを取得します。
		SJctrUserController uc = wizard.getOwner() ;
		// The related display data for SJctrEditHGDC is looked up first, because the user
		// controller finds the data controller through it.
		SJctrRelatedDispDataObject relatedEditHgDc = uc.getRelatedDispData(SJctrEditHGDC.class);
		// The cast assumes the controller registered for this related data is an SJctrEditHGDC;
		// anything else throws ClassCastException.
		SJctrEditHGDC dc = (SJctrEditHGDC)uc.getDataController(relatedEditHgDc);
		
		//編集リストを取得します。
		@SuppressWarnings("unchecked")
		List<SJctrPortHostGroupTableKey> index = (List<SJctrPortHostGroupTableKey>) dc.getProxy().getCache("KEY_CLASS_PORTHGINDEX");
		
		//適用時のパラメータを取得します。
		@SuppressWarnings("unchecked")
		List<SJctrEditHGApplyParam> confirmDataList = (List<SJctrEditHGApplyParam>) dc.getProxy().getCache(SJctrEditHGDC.KEY_CLASS_APPLY_PARAM);
		
		//適用時のパラメータが無い場合何もしません。
		if(confirmDataList == null || confirmDataList.size() == 0){
			// With no cached apply parameter (null or empty list), no confirm data is added to the
			// wizard at all. Only the first element is used otherwise.
			return ;
		}
		
		//適用時のパラメータを取得します。
		SJctrEditHGApplyParam param = confirmDataList.get(0);

		//ホストグループとホストモードの クラスディクショナリーを編集します
		dc.createConfirmData(index, param);
		
		//確認画面のオブジェクトを編集します
		SJctrEditHGAC ac = new SJctrEditHGAC();
		// The action object gets the same index and parameter that createConfirmData just used.
		// The index comes straight from the cache and is not null-checked here.
		ac.setWizardSetList(index, param);
		
		//データクラスコントローラを設定します。
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// The confirm entry is tied to SJctrEditHGConfirmDC's related display data, so that
		// controller renders it.
		wizard.addConfirmData(ac, related) ;
		
	}

}
