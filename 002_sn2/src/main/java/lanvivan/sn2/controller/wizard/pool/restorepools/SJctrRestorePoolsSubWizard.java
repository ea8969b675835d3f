/*
 * Restores pools with no input page of its own, so the wizard goes straight to the confirm page.
 * getModelDirect asks for the pool details. constructConfirmData then looks up each selected pool
 * index in a sorted copy of those details. It stores clones under KEY_POOL_RECOVER for the confirm
 * page and hands the same list to the apply controller. The selection and the pool details must
 * already be cached, and missing data or an unmatched selection throws instead of being skipped.
 */
package lanvivan.sn2.controller.wizard.pool.restorepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Sub-wizard for restoring (recovering) blocked pools. It has no input page: the pools selected
 * in the pool list ("KEY_CLASS_POOL_INDEX") are looked up in the pool details, kept under
 * "KEY_POOL_RECOVER" for the confirm page, and given to {@link SJctrRestorePoolsAC}.
 */
public class SJctrRestorePoolsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrRestorePoolsConfirmDC.class;

	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	public static final String KEY_POOL_RECOVER = "KEY_POOL_RECOVER";

	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@Override
	public Class<?>[] getClassList() {
		// 入力画面なし：確認画面へ直接進む
		return new Class<?>[0];
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESTORE_PL");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * 選択されたプールを探すプール一覧情報を取得する。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// A single fetch of the pool details, with no search terms.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<Object>())));
		return set;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> selList = wizard.getCache(KEY_CLASS_POOL_INDEX);
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if (selList == null || selList.isEmpty() || poolDtlList == null || poolDtlList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "selPoolList or poolDetail is null or size 0");
			SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2).createException();
			throw ctrExp;
		}
		List<SJmoPoolDetail> sortedDtl = new ArrayList<SJmoPoolDetail>(poolDtlList);
		// binarySearch needs a list sorted by the same natural order it compares with, so a sorted
		// copy is searched and the cached list keeps its own order.
		Collections.sort(sortedDtl);
		ArrayList<SJmoPoolDetail> recoverList = new ArrayList<SJmoPoolDetail>(selList.size());
		for (Object sel : selList) {
			// The raw list lets each selected index be compared against pool details. For sorted
			// details A, B, C and a selection equal to B, idx is 1. A selection that sorts between
			// B and C gives -(2)-1 = -3 and throws.
			int idx = Collections.binarySearch((List) sortedDtl, sel);
			if (idx < 0) {
				// 選択したプールが見つからない（削除された等）
				SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "PoolDetail is not found");
				SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_CONF).createException();
				throw ctrExp;
			}
			try {
				// A clone is stored rather than the cached detail, and the result keeps the
				// selection order, not the sorted order.
				recoverList.add((SJmoPoolDetail) sortedDtl.get(idx).clone());
			} catch (CloneNotSupportedException e) {
				SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ).createException();
				throw ctrExp;
			}
		}
		// The confirm page's getConfirmData reads the restore list from this key.
		wizard.putCache(KEY_POOL_RECOVER, recoverList);

		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRestorePoolsAC ac = new SJctrRestorePoolsAC();
		// The apply controller gets the same list instance that was cached for the confirm page.
		ac.setApplyList(recoverList);
		wizard.addConfirmData(ac, related);
	}
}
