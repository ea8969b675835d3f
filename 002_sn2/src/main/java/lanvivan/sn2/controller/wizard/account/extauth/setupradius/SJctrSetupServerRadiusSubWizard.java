/*
 * Sub-wizard step for RADIUS server setup. constructConfirmData reads the
 * SJctrRadiusServerConfirmData that the setting screen cached, through the wizard window data
 * controller. It puts that entry as the only element of an apply list on a new SJctrRadiusServerAC
 * and attaches an audit log. It then adds the controller to the wizard's confirm data together
 * with the confirm screen's related display data. getClassList returns the one setting screen
 * class, and getTaskNameGuidance uses that screen's TITLE.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupradius;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 外部認証サーバ(RADIUS)設定サブウィザードを扱うクラスです。<br>
 * 外部認証サーバ選択画面の次タスク({@code SJctrActionDefine.ACT_SETUP_SERVER_RADIUS})として
 * クラス名で生成されます。
 * @see SJctrSubWizard
 */
public class SJctrSetupServerRadiusSubWizard extends SJctrSubWizard {

	/** 確認画面のデータコントローラクラス */
	private static final Class<?> CONFIRM_DC = SJctrRadiusServerConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// Related display data of the RADIUS confirm screen, passed to addConfirmData at the end.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRadiusServerAC ac = new SJctrRadiusServerAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache is read through the data controller that the user controller resolves for the
		// wizard window, not through the wizard argument.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 設定画面(checkEndData)がキャッシュに格納した確認データを取得する
		List<?> confirmDataList = dc.getProxy().getCache(SJctrRadiusServerConfirmData.RADIUS_SERVER_CONFIRM_DATA);
		// Null, empty and wrong-typed cache entries all end in the same error, so an empty apply
		// list is never registered. Only element 0 is used.
		if ((confirmDataList == null) || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrRadiusServerConfirmData)) {
			SJctrError err = new SJctrError(2, 22, 107005);
			SJcException exception = err.createException();
			throw exception;
		}
		List<SJctrRadiusServerConfirmData> setParameterList = new ArrayList<SJctrRadiusServerConfirmData>(1);
		setParameterList.add((SJctrRadiusServerConfirmData) confirmDataList.get(0));

		// 監査ログ(操作者情報は確認データ作成時点のセッションから取得する)
		SJctrSetupServerRadiusAuditLog adtLog = new SJctrSetupServerRadiusAuditLog();
		adtLog.setAdditionData((SJbaseUserSession) uc.getUserSession());
		ac.setAdtLog(adtLog);

		// パラメータを登録
		ac.setApplyList(setParameterList);

		// Registration comes last, after the audit log and apply list are set on the controller.
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[]{SJctrRadiusServerDC.class};
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", SJctrRadiusServerDC.TITLE);
	}
}
