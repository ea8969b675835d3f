/*
 * Describes the reservation sub-wizard to the wizard framework. getClassList gives its single
 * page, SJctrReserveConsistencyGroupsDC, and getTaskNameGuidance gives its title from the COMMON
 * guidance group. constructConfirmData expects that page to have cached its confirm data. It
 * reaches the wizard window controller through the owning user controller, reads the first cached
 * SJctrReserveConsistencyGroupsConfirmData, copies its groups into a new apply controller and
 * registers that controller with the confirm screen's related-display data.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 整合性グループの予約サブウィザードです。
 *
 */
public class SJctrReserveConsistencyGroupsSubWizard extends SJctrSubWizard {
	/** @~english 整合性グループ予約 */
	public static final String TITLE = "RESERVE_CTG";

	private static final Class<?> CONFIRM_DC = SJctrReserveConsistencyGroupsConfirmDC.class;

	public SJctrReserveConsistencyGroupsSubWizard(){
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		//-------------------------------------------------
		// 取り込みデータの作成
		//-------------------------------------------------
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		SJctrReserveConsistencyGroupsAC ac = new SJctrReserveConsistencyGroupsAC();

		//実処理データ
		SJctrRelatedDispDataObject wizardWindowRelateDisp
			= uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache is read through the wizard window controller's proxy, located by its
		// related-display data, not through the wizard argument.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		List<?> confirmDataList
			= dc.getProxy().getCache(SJctrReserveConsistencyGroupsConfirmData.class);
		// When the cache is null or empty, the apply controller is built but never registered, so
		// no apply data reaches the confirm screen.
		if( null != confirmDataList && 0 != confirmDataList.size() ){
			SJctrReserveConsistencyGroupsConfirmData confirmData
				= (SJctrReserveConsistencyGroupsConfirmData)confirmDataList.get(0);
			ac.setApplyData(confirmData);

			//-------------------------------------------------
			//コントローラ追加
			//-------------------------------------------------
			wizard.addConfirmData(ac, related);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[]{
			SJctrReserveConsistencyGroupsDC.class
		};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON",TITLE);
		return guidance;
	}
}
