/*
 * Builds the confirmation step of the external-volume MP blade assignment wizard.
 * constructConfirmData reads the confirm data that the settings screen cached, copies its
 * ownership info into an SJctrAssignMpBladeAC, and registers that object with the wizard together
 * with the confirm screen's related display data. getClassList supplies the one settings screen
 * and getConfirmClass the confirm screen, so the settings screen must fill the cache before
 * confirmation runs.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 外部ボリュームのMPブレード割り当てウィザードです。<br>
 * 設定画面({@link SJctrAssignMpBladeDC})が作った確認データのオーナー情報を反映処理に渡します。
 */
public class SJctrAssignMpBladeSubWizard extends SJctrSubWizard {

	/** タイトルキー */
	public static final String TITLE = "ASSIGN_MP_BLADE";

	/** 対象のパリティグループ(SJmoPgIndex)のリストを渡すキャッシュキー */
	public static final String ASSIGN_MP_BLADE_DATA = "ASSIGN_MP_BLADE_DATA";

	/** 確認データがない場合のエラー */
	private static final int ASSIGN_MP_BLADE_NOT_FOUND_CONFIRM = 107001;

	/** 確認画面のクラス */
	private static final Class<?> CONFIRM_DC = SJctrAssignMpBladeConfirmDC.class;

	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<?> confirmDataList = wizard.getProxy().getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA);
		// A missing or empty cache entry means the settings screen produced nothing to apply. The
		// error is built from the codes given here and thrown as an SJcException, so no confirm
		// data is added.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_CONFIRM);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first cached element is used and any others are ignored; an element of another
		// type fails the cast.
		SJctrAssignMpBladeConfirmData confirmData = (SJctrAssignMpBladeConfirmData) confirmDataList.get(0);
		SJctrAssignMpBladeAC ac = new SJctrAssignMpBladeAC();
		ac.setApplyList(confirmData.getOwnershipInfo());
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
			SJctrAssignMpBladeDC.class
		};
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public short[] getRequireRoll() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
