/*
 * Sub-wizard descriptor for adding journal volumes. It gives the task guidance key, lists the
 * entry data controller, and names the confirmation data controller. constructConfirmData reads
 * cached confirmation data from the wizard window's proxy and wraps the first entry in an
 * SJctrAssignJournalVolsAC. It then registers that object with the wizard, keyed by the related
 * display data of the confirmation controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ＜概要＞<br>
 * ジャーナルボリューム追加のサブウィザードクラスです。
 */
public class SJctrAssignJournalVolsSubWizard extends SJctrSubWizard {

	// タイトル名
	public static final String TITLE = "ASSIGN_JNL_VOLUMES";	// ジャーナルボリューム追加

	// DataController定義
	private static final Class<?> CONFIRM_DC = SJctrAssignJournalVolsConfirmDC.class;

	/**
	 * ＜概要＞<br>
	 * 一時領域に格納された情報からコンファーム画面に表示するデータを構築する<br>
	 *
	 * @param wizard  ウィザードウィンドウコントローラ
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// コンファーム情報を格納してくれるオブジェクトの関連を取得
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		// コンファーム画面の情報を組み立てる
		SJctrAssignJournalVolsAC ac = new SJctrAssignJournalVolsAC();

		// 情報を渡す
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// Looks up the wizard window data controller registered with the user controller. Its
		// proxy holds the cached send data read below.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 送信データ一時退避先から設定値を取得する。
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAssignJournalVolsConfirmData.class);
		// With no cached data, the method returns before addConfirmData, so the confirmation
		// screen gets no entry for this task.
		if (null == confirmDataList || 0 == confirmDataList.size()) return;

		// Only the first cached element is used, and any further elements are ignored.
		SJctrAssignJournalVolsConfirmData confirmData = (SJctrAssignJournalVolsConfirmData)confirmDataList.get(0);
		ac.setApplyData(confirmData);

		// 後処理
		wizard.addConfirmData(ac, related);
	}

	/**
	 * ＜概要＞<br>
	 * 保持しているエントリクラス一式を配列形式で取得する。<br>
	 * これらのクラスは委譲メソッド呼び出し先の紐付けに使用される。
	 *
	 * @return 保持しているエントリクラス一式
	 */
	@Override
	public Class<?>[] getClassList() {
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		Class<?>[] clsList = {SJctrAssignJournalVolsDC.class};
		return clsList;
	}

	/**
	 * ＜概要＞<br>
	 * ガイダンスクラスを取得する。<br>
	 * このガイダンスクラスは実際のガイダンスメッセージがバンドルさらたプロパティベースのクラスとなる。
	 * @return ガイダンスクラスを取得する。
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_JNL_VOLUMES");
	}


	@Override
	public Class<?> getConfirmClass() {
		// Returns the same class that constructConfirmData uses to look up the related display
		// data.
		return CONFIRM_DC;
	}

}
