/*
 * Plugs the TC pair resync flow into the generic sub-wizard framework. It reports the
 * settings-screen data controller classes, the confirm-screen controller class and the task-name
 * guidance. constructConfirmData finds the wizard window's data controller through the owning user
 * controller and reads the first cached SJctrResyncTCPairsConfirmData from its proxy. It hands
 * that data to a new SJctrResyncTCPairsAC and registers the action with the wizard, together with
 * the related display data of the confirm controller. The confirm data must therefore be cached
 * before constructConfirmData runs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 TrueCopy ペア再同期のウィザードを扱うクラスです。
 */
public class SJctrResyncTCPairsSubWizard extends SJctrSubWizard {

	/**
	 このクラスのタイトルです。
	 */
	public static final String TITLE = "RESYNC_PAIRS";

	/**
	 確認画面のデータコントローラのクラスです。
	 */
	private static final Class<?> CONFIRM_DC = SJctrResyncTCPairsConfirmDC.class;

	/**
	 実行する確認情報を構築します。<br>
	 <br>
	 選択されたペアからペアの再同期を行うためのデータを構築し、確認情報とします。<br>
	 <br>
	 @param wizard ウィザードコントローラ
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrResyncTCPairsAC ac = new SJctrResyncTCPairsAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
				.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
				.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(
				SJctrResyncTCPairsConfirmData.class);
		// With no cached confirm data the method returns without adding anything, so the wizard
		// gets no confirm entry for this sub-wizard and no exception is raised.
		if ((null == confirmDataList) || (0 == confirmDataList.size())) {
			return;
		}
		SJctrResyncTCPairsConfirmData confirmData = (SJctrResyncTCPairsConfirmData) confirmDataList
				.get(0);

		// アクションコントローラーをセット
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}

	/**
	 このウィザードの全画面で使用する可能性のあるデータコントローラのクラスリストを返却します。<br>
	 たとえば、設定画面、確認画面、<br>
	 実施中画面、実施結果画面が別々の表示制御情報に基づき実装されているとします。<br>
	 この場合は、全データコントローラのクラスをすべて例のようにリスト化します。<br>
	 <br>
	 <b>注意</b><br>
	 実行確認画面で共用するデータコントローラは、<br>
	 サブウィザードクラスでリスト化しないでください。<br>
	 <br>
	 @return このウィザードのデータコントローラクラスリスト
	 */
	@Override
	public Class<?>[] getClassList() {

		// Only the settings-screen controller is listed. The confirm controller is returned
		// separately by getConfirmClass, because a controller shared by the confirm screen must
		// not appear in this list.
		Class<?>[] clsList = new Class[] { SJctrResyncTCPairsDC.class };
		return clsList;
	}

	/**
	 このサブウィザードのタスク名のキーと、キーに対するカテゴリーを示すガイダンスを返却します。<br>
	 <br>
	 このメソッドは、サブウィザードクラスのインスタンスを生成する場合に呼び出されます。<br>
	 このサブウィザードウィンドウ共通のタスク名のガイダンスを指定してください。<br>
	 <br>
	 @return サブウィザードのタスク名のガイダンス
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON",
				TITLE);
	}

	/**
	 このウィザードの実行確認画面のクラスを取得します。
	 @return 実行確認画面のデータコントローラのクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
