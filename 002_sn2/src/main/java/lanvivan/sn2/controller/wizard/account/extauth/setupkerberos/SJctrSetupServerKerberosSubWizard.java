/*
 * Kerberos server sub-wizard. constructConfirmData takes the confirm data that the settings screen
 * cached and wraps it, with an audit log, in a new SJctrKerberosServerAC. It then registers that
 * apply controller with the wizard, together with the confirm screen's related display data.
 * getClassList names the settings data controller as its only screen. getTaskNameGuidance builds
 * the task title from that controller's TITLE.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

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
 * 外部認証サーバ(KERBEROS)設定サブウィザードを扱うクラスです。<br>
 * 外部認証サーバ選択画面の次タスク({@code SJctrActionDefine.ACT_SETUP_SERVER_KERBEROS})として
 * クラス名で生成されます。
 * @see SJctrSubWizard
 */
public class SJctrSetupServerKerberosSubWizard extends SJctrSubWizard {

	/** 確認画面のデータコントローラクラス */
	private static final Class<?> CONFIRM_DC = SJctrKerberosServerConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// The related display data is looked up for the confirm DC. The cache, by contrast, is
		// read below through the wizard window's data controller.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrKerberosServerAC ac = new SJctrKerberosServerAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 設定画面(checkEndData)がキャッシュに格納した確認データを取得する
		List<?> confirmDataList = dc.getProxy().getCache(SJctrKerberosServerConfirmData.KERBEROS_SERVER_CONFIRM_DATA);
		// A null cache, an empty list and a first element of another type all throw the same
		// exception. In each case nothing is registered with the wizard.
		if ((confirmDataList == null) || confirmDataList.isEmpty()
				|| !(confirmDataList.get(0) instanceof SJctrKerberosServerConfirmData)) {
			SJctrError err = new SJctrError(2, 22, 107005);
			SJcException exception = err.createException();
			throw exception;
		}
		// Only the first cached entry is passed on, in a new one-element list.
		List<SJctrKerberosServerConfirmData> setParameterList = new ArrayList<SJctrKerberosServerConfirmData>(1);
		setParameterList.add((SJctrKerberosServerConfirmData) confirmDataList.get(0));

		// 監査ログ(操作者情報は確認データ作成時点のセッションから取得する)
		SJctrSetupServerKerberosAuditLog adtLog = new SJctrSetupServerKerberosAuditLog();
		adtLog.setAdditionData((SJbaseUserSession) uc.getUserSession());
		ac.setAdtLog(adtLog);

		// パラメータを登録
		ac.setApplyList(setParameterList);

		// The wizard receives the apply controller, now holding the audit log and the one confirm
		// data entry, paired with the confirm screen's related display data.
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[]{SJctrKerberosServerDC.class};
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", SJctrKerberosServerDC.TITLE);
	}
}
