/*
 * Shrinks one pool by removing the chosen pool volumes, with no input page. getModelDirect asks
 * for every kind in MODEL_KINDS. constructConfirmData takes the first selected pool and finds its
 * detail, the LDEVs of the selected pool volumes, its pool volume detail and its virtual volume
 * relations. It saves the full LDEV and pool volume lists under the two ORG keys and overwrites
 * three caches with the filtered lists the confirm page copies. The apply controller gets the
 * pool, the selected pool volumes and the relations.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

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
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sub-wizard for shrinking a pool (removing pool volumes). No input page: the pool
 * ("KEY_CLASS_POOL_INDEX") and the pool volumes ("KEY_CLASS_POOLVOL_INDEX") chosen in the pool
 * volume list go to the confirm page and to {@link SJctrShrinkPoolAC}. The LDEV and pool volume
 * lists before the shrink are kept under the two ORG keys for the "after shrinking" columns.
 */
public class SJctrShrinkPoolSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrShrinkPoolConfirmDC.class;

	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	public static final String KEY_CLASS_POOLVOL_INDEX = "KEY_CLASS_POOLVOL_INDEX";

	/** 縮小前のLDEV詳細一覧のキー */
	public static final Class<?> KEY_CLASS_ORG_LDEV_DETAIL_LIST = OrgLdevDetailList.class;
	/** 縮小前のプールボリューム詳細一覧のキー */
	public static final Class<?> KEY_CLASS_ORG_POOLVOLDETAIL_LIST = OrgPoolVolDetailList.class;

	/** キー用クラス */
	private static final class OrgLdevDetailList {
	}

	/** キー用クラス */
	private static final class OrgPoolVolDetailList {
	}

	/** 取得するモデル */
	private static final Class<?>[] MODEL_KINDS = {
		SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_PG_DETAIL,
		SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL,
	};

	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public short[] getRequireRoll() {
		return new short[1];
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "SHRINK_PL");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> retSet = new HashSet<SJctrGetDirectWrapper>();
		for (Class<?> kind : MODEL_KINDS) {
			try {
				// Each kind needs an accessible no-argument constructor, or ERR_INSTANCE_CREATE is
				// thrown; a class that does not implement SJmoGetKind_IF fails the cast instead.
				SJmoGetKind_IF getKind = (SJmoGetKind_IF) kind.newInstance();
				retSet.add(new SJctrGetDirectWrapper(
						new SJmoGetDirect(getKind, null, new ArrayList<SJmoSearchTerm_IF>())));
			} catch (InstantiationException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getModelDirect", "catch InstantiationException", e);
				throw new SJctrError(31, 22, SJctrPoolUtility.ERR_INSTANCE_CREATE).createException();
			} catch (IllegalAccessException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getModelDirect", "catch IllegalAccessException", e);
				throw new SJctrError(31, 22, SJctrPoolUtility.ERR_INSTANCE_CREATE).createException();
			}
		}
		return retSet;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> selPool = wizard.getCache(KEY_CLASS_POOL_INDEX);
		List<?> selPoolVol = wizard.getCache(KEY_CLASS_POOLVOL_INDEX);
		List<SJmoPoolDetail> poolDtlAll = (List<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		// The pool selection, the pool volume selection and the pool details must all be present
		// and non-empty; the LDEV, pool volume and relation lists may be missing and then count as
		// empty.
		if (selPool == null || selPool.isEmpty() || selPoolVol == null || selPoolVol.isEmpty()
				|| poolDtlAll == null || poolDtlAll.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "selPoolList or selPoolVolList is null or size 0");
			throw new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2).createException();
		}
		// 対象プール
		List<SJmoPoolDetail> sortedPool = new ArrayList<SJmoPoolDetail>(poolDtlAll);
		Collections.sort(sortedPool);
		// Only the first selected pool is used; it is compared against the sorted details, so a
		// pool that is not there gives a negative index and throws.
		int iIdx = Collections.binarySearch((List) sortedPool, selPool.get(0));
		if (iIdx < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "PoolDetail is not found");
			throw new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_CONF).createException();
		}
		// The cached detail itself is used, not a clone.
		SJmoPoolDetail shkPool = sortedPool.get(iIdx);
		ArrayList<SJmoPoolDetail> shkPoolList = new ArrayList<SJmoPoolDetail>(1);
		shkPoolList.add(shkPool);

		// 縮小前の一覧を保存
		List<SJmoLdevDetail> ldevAll = (List<SJmoLdevDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		List<SJmoPoolVolDetail> poolVolAll = (List<SJmoPoolVolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		// The full lists are saved before the caches are overwritten further down; a missing list
		// is stored as an empty one.
		wizard.putCache(KEY_CLASS_ORG_LDEV_DETAIL_LIST, ldevAll == null
				? new ArrayList<SJmoLdevDetail>() : new ArrayList<SJmoLdevDetail>(ldevAll));
		wizard.putCache(KEY_CLASS_ORG_POOLVOLDETAIL_LIST, poolVolAll == null
				? new ArrayList<SJmoPoolVolDetail>() : new ArrayList<SJmoPoolVolDetail>(poolVolAll));

		// 選択したプールボリュームのLDEV
		ArrayList<SJmoPoolVolInfo> shkPoolVolList = new ArrayList<SJmoPoolVolInfo>();
		List<SJmoLdevDetail> shkLdevList = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> sortedLdev = ldevAll == null ? new ArrayList<SJmoLdevDetail>() : new ArrayList<SJmoLdevDetail>(ldevAll);
		Collections.sort(sortedLdev);
		// Every selection element must be a SJmoPoolVolInfo. A pool volume whose LDEV is not found
		// is still listed for removal but adds no LDEV row: three selected volumes with one
		// unmatched give three entries to remove and two LDEVs.
		for (Object o : selPoolVol) {
			SJmoPoolVolInfo volInf = (SJmoPoolVolInfo) o;
			shkPoolVolList.add(volInf);
			int iLdev = Collections.binarySearch((List) sortedLdev, volInf);
			if (iLdev >= 0) {
				shkLdevList.add(sortedLdev.get(iLdev));
			}
		}
		// 対象プールのプールボリューム詳細
		List<SJmoPoolVolDetail> shkPoolVolDtl = new ArrayList<SJmoPoolVolDetail>();
		if (poolVolAll != null) {
			List<SJmoPoolVolDetail> sortedPoolVol = new ArrayList<SJmoPoolVolDetail>(poolVolAll);
			Collections.sort(sortedPoolVol);
			// The pool detail is searched for among the sorted pool volume details, and at most
			// one entry is kept: the one binarySearch lands on.
			int iPv = Collections.binarySearch((List) sortedPoolVol, shkPool);
			if (iPv >= 0) {
				shkPoolVolDtl.add(sortedPoolVol.get(iPv));
			}
		}
		// 対象プールの仮想ボリューム
		ArrayList<Object> vvolList = new ArrayList<Object>();
		List<SJmoHDPRelationByPool> relList = (List<SJmoHDPRelationByPool>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
		if (relList != null) {
			for (SJmoHDPRelationByPool rel : relList) {
				// Relations are kept, in cache order, only when their pool id equals the target
				// pool's.
				if (rel.getPoolId() == shkPool.getPoolId()) {
					vvolList.add(rel);
				}
			}
		}
		// From here these three caches hold only the target pool's data; the full LDEV and pool
		// volume lists remain only under the ORG keys.
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, shkPoolList);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, shkLdevList);
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, shkPoolVolDtl);

		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrShrinkPoolAC ac = new SJctrShrinkPoolAC();
		// The pool list passed here is the same instance just cached, along with the selected pool
		// volume infos and the relations of the target pool.
		ac.setApplyList(shkPoolList, shkPoolVolList, vvolList);
		wizard.addConfirmData(ac, related);
	}
}
