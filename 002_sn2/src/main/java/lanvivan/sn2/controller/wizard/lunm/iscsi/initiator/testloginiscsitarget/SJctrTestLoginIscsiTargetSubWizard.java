/*
 * Builds the test-login confirm page without any input page. constructConfirmData reads the paths
 * cached by the list listener, fetches port detail, and re-reads the selected paths from the
 * current per-port path list, then sorts them. The result goes into a delete-path confirm data
 * object, which is cached and attached to the confirm page through a test-login activation
 * controller. getModelDirect lists the two model kinds this process reads.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrDeleteIscsiPathsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI ターゲットへのテストログインのサブウィザード(確認画面のみ)。
 * <p>
 * 選択した iSCSI パス(KEY_SELECTED_ISCSI_PATHS)を現在の構成のパスに置き換え、確認データと
 * アクティベーションコントローラを作ります(iSCSI パス削除と同じ流れ。テストログインは UVM で
 * 使用中のパスにもできるので、その検査はしない)。
 */
public class SJctrTestLoginIscsiTargetSubWizard extends SJctrSubWizard {

	/** ウィンドウタイトル(メニューと同じ) */
	public static final String TITLE = "TEST_LOGIN_ISCSI_TARGET";
	/** 確認画面の種別 */
	private static final Class<?> CONFIRM_DC = SJctrTestLoginIscsiTargetConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		// 入力画面はなく、確認画面へ進む
		return new Class<?>[] {};
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			List<SJmoIscsiTargetPathInfo> selected = (List<SJmoIscsiTargetPathInfo>) dc.getProxy()
					.getCache(SJctrItemSelectListenerTestLoginIscsiTarget.KEY_SELECTED_ISCSI_PATHS);
			// A missing selection and an empty selection are treated alike.
			if (null == selected || selected.isEmpty()) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is empty.");
				throw SJctrIscsiUtility.makeException(107001);
			}
			// 確認画面の再表示に使うポート詳細
			SJctrIscsiUtility.getSJmoPortDetailList(dc);
			// 選択したパスを現在の構成から取り直す
			List<SJmoIscsiTargetPathInfo> iscsiPathList = SJctrIscsiUtility.checkAndGetIscsiTargetPathInfo(
					SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(dc), selected);
			// The list is sorted in place with the path comparator, so the confirm list and the
			// request follow that order rather than the click order.
			Collections.sort(iscsiPathList, new SJctrIscsiTargetPathInfoComparator());

			SJctrDeleteIscsiPathsConfirmData confirmData = new SJctrDeleteIscsiPathsConfirmData();
			// setNeedData receives the wizard window controller here, not the sub wizard.
			confirmData.setNeedData(dc);
			confirmData.setIscsiPathList(iscsiPathList);
			List<SJctrDeleteIscsiPathsConfirmData> confirmDataList = new ArrayList<SJctrDeleteIscsiPathsConfirmData>(1);
			confirmDataList.add(confirmData);
			// The data is cached as a one-element list under the delete-path confirm data class,
			// which is the type the confirm page's base controller works with.
			dc.getProxy().putCache(SJctrDeleteIscsiPathsConfirmData.class, confirmDataList);

			SJctrTestLoginIscsiTargetAC applyCntl = new SJctrTestLoginIscsiTargetAC();
			// The same confirm data object feeds the activation controller, so the request covers
			// exactly the listed paths.
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		} catch (SJcException exp) {
			// iSCSI パス削除と同じく、検査の失敗は 107002 に包んで返す
			throw SJctrIscsiUtility.convIscsiLogicErrorException(exp, 107002);
		}
	}

	/**
	 * 確認データの作成に使うモデル(ポート詳細、ポートごとの iSCSI パス)の取得条件。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The method starts from a new set rather than a base set, so only these two kinds are
		// requested.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortIscsiTargetPathInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
