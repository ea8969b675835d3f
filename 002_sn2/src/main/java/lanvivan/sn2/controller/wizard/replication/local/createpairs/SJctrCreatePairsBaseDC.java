package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * Common part of the three input pages of the local replication "Create Pairs" wizard
 * ({@link lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC},
 * {@link lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrSelectPrimaryVolsDC},
 * {@link lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC}):
 * the model data every page reads, typed access to it, and the candidate search shared by the pages.
 */
public abstract class SJctrCreatePairsBaseDC extends SJctrWizardDataController {

	/** Key of the footer model. */
	protected static final String KEY_FOOTER = "COM_FOOTER";

	/** Kinds of model data the pages read. */
	private static final SJmoGetKind_IF[] NEED_KINDS = {
		new SJmoGetLdevDetail(), new SJmoGetLdevLuseInfo(), new SJmoGetLdevNicknameInfo(),
		new SJmoGetLocalReplicationPairVolInfoMgr(), new SJmoGetPoolNameInfo(), new SJmoGetClprInfo(),
		new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(), new SJmoGetPortIscsiTargetInfo(),
		new SJmoGetPortLunInfo(), new SJmoGetRSGgetAllRsgs(), new SJmoGetHDPRelation(),
		new SJmoGetSnapshotSetInfoMgr(),
	};

	/**
	 * The footer model is added here, before any subclass adds its models, so that
	 * setFinishChangeCheck finds it on every page.
	 */
	protected SJctrCreatePairsBaseDC(int dispId) {
		super(dispId);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrCreatePairsSubWizard.TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Requests are added to the parent's set. Each NEED_KINDS kind is requested with an empty
		// search-term list, and the same kind instances are reused on every call.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		for (SJmoGetKind_IF kind : NEED_KINDS) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/** Enables or disables the change check of the Finish button. */
	protected void setFinishChangeCheck(boolean changeCheckFlg) {
		// If the footer or its Finish button is missing, nothing happens.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
		if (null != footer) {
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (null != finishButton) {
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}

	/** Cache entry as a typed list (elements of other types are skipped); never null. */
	protected <T> List<T> cacheList(Object key, Class<T> type) {
		// A Class key reads the class-keyed cache. Any other key is turned into a string with
		// String.valueOf, so a null key reads the entry named "null" and the Integer 5 reads the
		// entry "5".
		List<?> raw = (key instanceof Class) ? getCache((Class<?>) key) : getCache(String.valueOf(key));
		List<T> ret = new ArrayList<T>();
		if (raw != null) {
			for (Object o : raw) {
				if (type.isInstance(o)) {
					ret.add(type.cast(o));
				}
			}
		}
		return ret;
	}

	/** First element of a cache entry, or null. */
	protected <T> T cacheFirst(Object key, Class<T> type) {
		List<T> list = cacheList(key, type);
		return list.isEmpty() ? null : list.get(0);
	}

	/** LDEV details, sorted by LDEV. */
	protected List<SJmoLdevDetail> getLdevDetails() {
		List<SJmoLdevDetail> list = SJctrReplicationUtility.getSJmoLdevDetail(this);
		// The utility's list is copied before sorting, so its order is left as it was. Natural
		// order is used; findPVolCandidates walks LDEVs in this order.
		List<SJmoLdevDetail> ret = (list == null) ? new ArrayList<SJmoLdevDetail>() : new ArrayList<SJmoLdevDetail>(list);
		Collections.sort(ret);
		return ret;
	}

	protected SJmoLocalReplicationPairVolInfoMgr getPairMgr() {
		return SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);
	}

	/** All local replication pairs (never null, no null elements). */
	protected List<SJmoLocalReplicationPairVolInfo> getAllPairs() {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		SJmoLocalReplicationPairVolInfoMgr mgr = getPairMgr();
		// A missing manager or list gives an empty result, not null.
		if (mgr != null && mgr.getLocalReplicationPairVolInfoList() != null) {
			for (SJmoLocalReplicationPairVolInfo p : mgr.getLocalReplicationPairVolInfoList()) {
				if (p != null) {
					ret.add(p);
				}
			}
		}
		return ret;
	}

	/** Resource groups of the user, or null when unknown. */
	protected SJctrResourceGroupUtility getRsgUtil() {
		SJmoRSGgetAllRsgs rsgs = cacheFirst(SJmoGetRSGgetAllRsgs.class, SJmoRSGgetAllRsgs.class);
		// Null when no resource-group data is cached. isUsableVolume then skips the resource-group
		// check, so every LDEV counts as in scope.
		return (rsgs == null) ? null : new SJctrResourceGroupUtility(getOwner(), rsgs);
	}

	/** LU paths of each LDEV, keyed by {@link SJctrReplicationUtility#getLdevIndexKey(SJmoLdevIndex)}. */
	protected Map<Integer, List<SJmoPortLunDetail>> getLdevLUPathMap() {
		Map<Integer, List<SJmoPortLunDetail>> map = SJctrReplicationUtility.createLDEVLUPathMap(
				SJctrReplicationUtility.getSJmoPortLunInfo(this), SJctrReplicationUtility.getSJmoLdevDetail(this));
		// An empty map replaces null, so callers can look keys up without a null check.
		return (map == null) ? new HashMap<Integer, List<SJmoPortLunDetail>>() : map;
	}

	/** Which local copy types are licensed: index 0 SI-MF, 1 SI, 2 Snapshot (QS), 3 Thin Image (DSS). */
	protected boolean[] getLicensedCopyTypes() {
		// The array index is the copy type number used by isUsableEmuType, isUsableVolume and the
		// wizard pages. Reordering these entries would change the meaning of every cpType value.
		SJctrLicenseContainer lic = getOwner().getAuthorizeContainer().getLisenceContainer();
		return new boolean[] {
			lic.checkPP(SJctrLicenseContainer.PPID_HMRCF),
			lic.checkPP(SJctrLicenseContainer.PPID_HOMRCF),
			lic.checkPP(SJctrLicenseContainer.PPID_QS),
			lic.checkPP(SJctrLicenseContainer.PPID_DSS),
		};
	}

	/** Whether an LDEV's emulation type can be used with a copy type. */
	public static boolean isUsableEmuType(int cpType, SJmoLdevDetail ldev) {
		// A copy type outside 0 to 3 is never usable.
		switch (cpType) {
		case 0:
			return SJctrCreatePairUtility.isSIMFUsableEmuType(ldev);
		case 1:
			return SJctrCreatePairUtility.isSIUsableEmuType(ldev);
		case 2:
			return SJctrCreatePairUtility.isSSUsableEmuType(ldev);
		case 3:
			return SJctrCreatePairUtility.isDSUsableEmuType(ldev);
		default:
			return false;
		}
	}

	/**
	 * Whether an LDEV may take part in a new pair of a copy type: usable emulation type, inside the
	 * user's resource groups, and (open copy types) with an LU path.
	 */
	protected static boolean isUsableVolume(int cpType, SJmoLdevDetail ldev, SJctrResourceGroupUtility rsgUtil) {
		if (!isUsableEmuType(cpType, ldev)) {
			return false;
		}
		// A null rsgUtil means resource groups are unknown, and the LDEV is not rejected on that
		// ground.
		if (rsgUtil != null && !SJctrCreatePairUtility.checkLdevRSG(ldev, rsgUtil)) {
			return false;
		}
		// Copy type 0 needs no LU path. Types 1 to 3 need one.
		return cpType == 0 || SJctrCreatePairUtility.checkLUPath(ldev);
	}

	/** Pairs whose P-VOL is the given LDEV. */
	protected static List<SJmoLocalReplicationPairVolInfo> pairsOfPVol(List<SJmoLocalReplicationPairVolInfo> all,
			SJmoLdevIndex pvol) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for (SJmoLocalReplicationPairVolInfo p : all) {
			SJmoLdevIndex idx = p.getPVolIndex();
			// An entry whose own index equals its P-VOL index stands for the P-VOL itself (see
			// toPairVolInfo), so it is not counted as a pair. pvol must not be null.
			if (idx != null && idx.getIndex() == pvol.getIndex() && p.getIndex() != pvol.getIndex()) {
				ret.add(p);
			}
		}
		return ret;
	}

	/** Indexes (sorted) of every LDEV that is already the S-VOL of a local pair. */
	protected static List<SJmoLdevIndex> secondaryVolumes(List<SJmoLocalReplicationPairVolInfo> all) {
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		for (SJmoLocalReplicationPairVolInfo p : all) {
			SJmoLdevIndex pvol = p.getPVolIndex();
			// Entries whose own index equals their P-VOL index are P-VOL entries and are skipped.
			// For the others, the entry's own LDKC/CU/LDEV is the S-VOL.
			if (pvol != null && pvol.getIndex() != p.getIndex()) {
				SJmoLdevIndex s = new SJmoLdevIndex();
				s.setLdevIndex(p.getSLdkc(), p.getSCu(), p.getSLdev());
				ret.add(s);
			}
		}
		// Sorted because findPVolCandidates looks LDEVs up here with Collections.binarySearch,
		// which needs ascending order.
		Collections.sort(ret);
		return ret;
	}

	/**
	 * The P-VOL candidates of a copy type: every usable LDEV that is not an S-VOL nor a QS virtual
	 * volume, with its existing pairs and the S-VOL candidates of the same size and emulation type
	 * (ShadowImage: no QS virtual volume; Snapshot and Thin Image: QS virtual volumes, their pairs
	 * having no cascade).
	 */
	protected List<SJctrCreatePairPVOLInfo> findPVolCandidates(int cpType) {
		List<SJmoLdevDetail> ldevs = getLdevDetails();
		SJctrResourceGroupUtility rsgUtil = getRsgUtil();
		List<SJmoLocalReplicationPairVolInfo> allPairs = getAllPairs();
		List<SJmoLdevIndex> svols = secondaryVolumes(allPairs);

		List<SJmoLdevDetail> usable = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> freeSVols = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevDetail ldev : ldevs) {
			if (!isUsableVolume(cpType, ldev, rsgUtil)) {
				continue;
			}
			// An LDEV that already is an S-VOL can be neither a P-VOL nor a free S-VOL. The search
			// compares the SJmoLdevDetail with SJmoLdevIndex elements using their natural order.
			if (Collections.binarySearch(svols, ldev) >= 0) {
				continue;
			}
			// a QS virtual volume is no P-VOL (as Create TI Pairs takes P-VOLs) and no ShadowImage S-VOL (as
			// Add Reserve Volumes takes them); a snapshot S-VOL (Snapshot, Thin Image) is one as the Thin Image
			// wizards take one of a pair without cascade
			if (!ldev.getbQsVvol()) {
				usable.add(ldev);
			}
			// A free S-VOL candidate must be the P-VOL of no pair. For copy types 0 and 1 it must
			// also not be a QS virtual volume. For 2 and 3 it must pass
			// chkTiAvailableSvolNotCascade. So one LDEV can be in both usable and freeSVols.
			if (pairsOfPVol(allPairs, ldev).isEmpty()
					&& (cpType < 2 ? !ldev.getbQsVvol() : SJctrCreateTIPairUtility.chkTiAvailableSvolNotCascade(ldev))) {
				freeSVols.add(ldev);
			}
		}
		SJctrSVOLManager svolMgr = new SJctrSVOLManager(ldevs, cacheList(SJmoGetLdevLuseInfo.class, SJmoLdevLuseInfo.class));
		svolMgr.initialize(new ArrayList<SJmoLdevDetail>(freeSVols));

		List<SJctrCreatePairPVOLInfo> ret = new ArrayList<SJctrCreatePairPVOLInfo>();
		for (SJmoLdevDetail pvol : usable) {
			List<SJmoLocalReplicationPairVolInfo> pairs = pairsOfPVol(allPairs, pvol);
			List<SJmoLdevIndex> pairIdx = new ArrayList<SJmoLdevIndex>(pairs);
			List<Long> luseCap = new ArrayList<Long>();
			List<SJmoLdevDetail> svolList = new ArrayList<SJmoLdevDetail>(svolMgr.getsVolList(pvol, null, pairIdx, luseCap));
			Collections.sort(svolList);
			List<List<SJmoLdevDetail>> svolLists = new ArrayList<List<SJmoLdevDetail>>(1);
			svolLists.add(svolList);
			SJctrCreatePairPVOLInfo info = new SJctrCreatePairPVOLInfo(pvol, null, svolLists, pairs, luseCap, false, 0);
			// Example: with a maximum of 3 pairs per P-VOL and 2 existing pairs, free is 1. If 5
			// S-VOL candidates exist, the maximum S-VOL count is min(1, 5) = 1. A P-VOL at or
			// above the maximum gets 0 rather than a negative value.
			int free = SJctrCreatePairUtility.getMaxPairNum(cpType, false) - pairs.size();
			info.setMinSVolNum(1);
			info.setMaxSVolNum(Math.max(0, Math.min(free, info.getSVOLNum())));
			ret.add(info);
		}
		return ret;
	}

	/** A pair-volume entry that stands for one LDEV (as both P-VOL and own index). */
	public static SJmoLocalReplicationPairVolInfo toPairVolInfo(SJmoLdevIndex ldev) {
		// The entry's own index and its P-VOL index are the same LDEV, which pairsOfPVol and
		// secondaryVolumes treat as a P-VOL entry, not as a pair. The P-VOL index is a separate
		// SJmoLdevIndex object.
		SJmoLocalReplicationPairVolInfo info = new SJmoLocalReplicationPairVolInfo((byte) 2);
		info.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		SJmoLdevIndex pvol = new SJmoLdevIndex();
		pvol.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		info.setPVolIndex(pvol);
		return info;
	}
}
