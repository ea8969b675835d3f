/*
 * Defines a delete-LDEV wizard whose only named screen is the confirm controller.
 * constructConfirmData runs that controller's checks and takes the cached target list. It then
 * splits the work between an asynchronous apply controller for data-reduction targets and the
 * per-kind apply controllers, and registers each one with the wizard. getModelDirect lists the
 * device queries whose results fill the cache the confirm controller reads.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * LDEV削除ウィザード(確認画面のみ)。<br>
 * 削除は種類ごと(従来/HDP/QuickShadow/ALU/SLU)の SJctrDeleteLogicalDevicesAC と、
 * データ削減(DRD)対象の非同期削除 SJctrDeleteLogicalDevicesAC2 で行う。
 */
public class SJctrDeleteLogicalDevicesSubWizard extends SJctrSubWizard {

	public static final String CVS_ID = "CVS";
	private static final Class<?> CONFIRM_DC = SJctrDeleteLogicalDevicesConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		// Returns no page classes; CONFIRM_DC, returned by getConfirmClass, is the only screen
		// class this wizard names.
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@Override
	public short[] getRequireRoll() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance(CVS_ID, SJctrDeleteLogicalDevicesConfirmDC.TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrDeleteLogicalDevicesConfirmDC confirm = (SJctrDeleteLogicalDevicesConfirmDC) uc.getDataController(related);
		boolean rtn;
		try {
			rtn = confirm.checkPreStartData();
		} catch (SJcException e) {
			// On failure, the confirm controller's related display data is removed before the
			// exception is rethrown, so a failed check does not leave that controller registered.
			uc.removeRelatedDispData(confirm.getuId());
			throw e;
		}
		if (!rtn) {
			return;
		}
		// checkPreStartData has just stored the confirm data here. An empty or missing entry ends
		// the method without adding any apply controllers.
		List<?> confirmDataList = wizard.getCache(SJctrDeleteLogicalDevicesConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		List<SJctrLDEVDetail> ldevList =
				((SJctrDeleteLogicalDevicesConfirmData) confirmDataList.get(0)).getLdevDetailList();

		// データ削減(DRD)対象は非同期削除で行い、種類ごとの削除からは外す
		SJctrDeleteLogicalDevicesAC2 drdAc = new SJctrDeleteLogicalDevicesAC2();
		// The data-reduction controller selects its own targets from the full list. hasDrd is true
		// when it selected any, and that flag is passed to the per-kind controller.
		drdAc.setWizardSetData(ldevList);
		boolean hasDrd = !drdAc.getTargetLdevList().isEmpty();

		SJctrDeleteLogicalDevicesAC ctrl = new SJctrDeleteLogicalDevicesAC();
		ctrl.setWizardSetData(ldevList, SJctrDeleteLogicalDevicesAC.APPLY_TYPE_CTRL, hasDrd);
		// getApplyList can return several controllers. Each one is added as its own confirm entry,
		// in list order, ahead of the data-reduction one.
		for (Object ac : ctrl.getApplyList(ldevList)) {
			wizard.addConfirmData((SJctrDeleteLogicalDevicesAC) ac, related);
		}
		if (hasDrd) {
			wizard.addConfirmData(drdAc, related);
		}
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// Each kind is fetched unfiltered, with no search terms, so the cache holds the whole
		// device lists that the confirm controller binary searches.
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetLdevStatusInfo(), new SJmoGetHDPRelation(),
				new SJmoGetPoolDetail(), new SJmoGetLdevNicknameInfo(), new SJmoGetLdevLuseInfo(),
				new SJmoGetPoolNameInfo(), new SJmoGetRSGgetAllRsgs() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
