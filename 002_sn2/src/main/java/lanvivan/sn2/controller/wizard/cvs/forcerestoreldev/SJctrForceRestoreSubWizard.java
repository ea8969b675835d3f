/*
 * Runs the force-restore sub wizard and assembles its confirmation step. constructConfirmData
 * records whether the user is on the local host, runs the confirm data controller's pre-start
 * check, and builds an SJctrForceRestoreAC. The AC is given the LDEV list found in the first
 * SJctrForceRestoreConfirmData of the wizard window's proxy cache, then registered as confirm
 * data. getModelDirect lists the model data kinds the wizard fetches, each without a range or
 * filter. getPassId returns a separate pass ID on the local host, so its answer depends on
 * constructConfirmData having run first.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <p><b>80文字WBS</b>  :強制回復ウィザードのサブウィザード</p>
 *
 * <p>分類           :コントローラ</p>
 *
 * <p>説明           :なし</p>
 *
 */
public class SJctrForceRestoreSubWizard extends SJctrSubWizard {

	// macro変数
	public static final String TITLE = "FORCERESTORETITLE";
	public static final String CVS_ID = "CVS";

	/**
	 * Written in constructConfirmData and read in getPassId; until constructConfirmData runs it is
	 * false and getPassId returns the superclass value.
	 */
	private boolean bLocalHost = false;

	//確認クラスのクラス情報取得
	private static final Class<?> CONFIRM_DC = SJctrForceRestoreConfirmDC.class;

	/**
	 * <p><b>80文字WBS</b>  :確認情報構築処理</P>
	 *
	 * <p>分類           :パブリックメソッド</p>
	 *
	 * <p>説明           :設定値から確認情報を構築する。</P>
	 *
	 * @param wizard SJctrWizardWindowDC
	 *
	 * */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();

		bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();

		//確認情報格納先を取得する
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());

		//確認情報を取得する
		SJctrForceRestoreConfirmDC confirm = (SJctrForceRestoreConfirmDC)uc.getDataController(related);

		// 開始前チェック
		boolean preChk = true;
		// If the pre-start check throws, the confirm controller's related display data is removed
		// before the exception is rethrown, so no stale confirm entry stays registered. A false
		// result simply skips building the AC.
		try {
			preChk = confirm.checkPreStartData();
		} catch (SJcException e) {
			//例外時は確認情報の関連表示データを削除する。
			uc.removeRelatedDispData(confirm.getuId());
			throw e;
		}
		//開始前チェックが成功した場合
		if(preChk) {

			//ACを作成する
			SJctrForceRestoreAC ac = new SJctrForceRestoreAC();

			// Passes this sub wizard and the forcibly sub wizard class to the AC; the forcible
			// flag it sets is read back by getBForcibly below.
			ac.setBForcibly(this, SJctrForciblyForceRestoreSubWizard.class);

			//ウィザードウィンドウの情報を取得する
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// The settings come from the wizard window's data controller, not from the wizard
			// argument, because the confirm data list is cached on that controller's proxy.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

			//ウィザード設定情報を取得する
			List confirmDataList = dc.getProxy().getCache(SJctrForceRestoreConfirmData.class);

			//  空の場合は何もしない
			if (confirmDataList == null || confirmDataList.size() == 0) {
				// With no cached settings the method returns before addConfirmData, so the new AC
				// is dropped and no confirm data is added.
				return;
			}

			//ウィザード設定情報を取得する
			SJctrForceRestoreConfirmData confirmData = (SJctrForceRestoreConfirmData)confirmDataList.get(0);

			// Only the first cached entry is used. A null LDEV list leaves the AC's apply list
			// unset, but the AC is still added as confirm data.
			if(confirmData.getLdevDetailList() != null) {
				List<SJmoLdevDetail> LDEVList = confirmData.getLdevDetailList();
				ac.setApplyList(LDEVList);
			}

			//確認情報にAC情報を格納する
			wizard.addConfirmData(ac, related);

			// 強制実行の場合のメッセージチェック
			SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);
			// The forcible-message check runs only after the AC is registered, and only when the
			// AC reports forcible mode.
			if (ac.getBForcibly()) {
				((SJctrForceRestoreConfirmDC)dataCtrl).chkForciblyMsg();
			}
		}
	}

	@Override
	public Class<?>[] getClassList() {

		// Returns an empty array, so this sub wizard declares no classes through getClassList.
		Class<?>[] clsList = new Class[0];

		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance(CVS_ID, TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Nine fetch kinds are added, each wrapped by createModelDirect with the same null range
		// and empty filter list.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		set.add(createModelDirect(new SJmoGetHDPRelation()));
		set.add(createModelDirect(new SJmoGetPoolDetail()));
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));

		return set;
	}

	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {

		// A null range and an empty filter list give a direct fetch that sets no range and no
		// search terms for the kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);

		return retDirect;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * <p><b>80文字WBS</b>  :passID取得処理</p>
	 *
	 * <p>分類           :パブリックメソッド</p>
	 *
	 * <p>説明           :passIdを取得する。</p>
	 *
	 */
	@Override
	public String getPassId() {
		String rtn = super.getPassId();
		// On the local host the superclass pass ID is replaced by the
		// COMMON/PASS_IDS_RECOVER_FORCIBLY guidance value; otherwise the superclass value is
		// returned.
		if(bLocalHost){
			rtn = getComUtility().getGuidance("COMMON","PASS_IDS_RECOVER_FORCIBLY");
		}
		return rtn;
	}

}
