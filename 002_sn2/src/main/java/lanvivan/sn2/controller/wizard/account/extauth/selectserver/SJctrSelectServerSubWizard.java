/*
 * Defines the server-selection sub-wizard, whose only screen is SJctrSelectServerDC. When the
 * wizard builds its confirmation, constructConfirmData takes the data that screen cached. It wraps
 * that data in an SJctrUnusedServerAC, together with an audit log carrying the user's session
 * details, and registers the controller against the unused-server confirmation screen.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 外部認証サーバ選択サブウィザードを扱うクラスです。
 * @see SJctrSubWizard
 */
public class SJctrSelectServerSubWizard extends SJctrSubWizard {
	/**
	 * 外部認証サーバ選択画面のタイトル(guidance.propertiesのCOMMONグループ内のキー)。
	 */
	public static final String TITLE = "SETUP_SERVER";

	/** 確認画面のデータコントローラクラス */
	private static final Class<?> CONFIRM_DC = SJctrUnusedServerConfirmDC.class;

	/** キャッシュキー値 */
	public static String SETUP_EXTAUTH_SERVER_DATA = "SETUP_EXTAUTH_SERVER_DATA";

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// The confirmation screen's related display data is the target the action controller is
		// attached to.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrUnusedServerAC ac = new SJctrUnusedServerAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cached confirmation data is read through this window controller's proxy.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// パラメータの取得
		List confirmDataList = (List) dc.getProxy().getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA);
		// Only element 0 is used, so SJctrSelectServerDC.checkEndData must already have cached the
		// list; with no entry there is nothing to index.
		SJctrUnusedServerConfirmData confirmData = (SJctrUnusedServerConfirmData) confirmDataList.get(0);
		ArrayList<SJctrUnusedServerConfirmData> setParameterList = new ArrayList<SJctrUnusedServerConfirmData>(1);

		setParameterList.add(confirmData);

		// 追加する情報を登録
		SJctrSetupServerUnuesdAuditLog adtLog = new SJctrSetupServerUnuesdAuditLog();
		// Session details are captured now, while the confirmation is built, and are reused when
		// the controller later writes the audit log.
		adtLog.setAdditionData((SJbaseUserSession) uc.getUserSession());
		ac.setAdtLog(adtLog);

		// パラメータを登録
		ac.setApplyList(setParameterList);

		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[]{SJctrSelectServerDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		// Always the LDAP setup action; the actual next task is chosen per selection by
		// SJctrSelectServerDC.nextEvent.
		SJctrActionDefine[] actionList = {SJctrActionDefine.ACT_SETUP_SERVER_LDAP};
		return actionList;
	}


	@Override
	public SJctrError checkInitParam(Object param) {
		// No initial parameter is checked; null is returned for any input.
		return null;
	}

	@Override
	public short[] getRequireRoll() {
		return null;
	}

}
