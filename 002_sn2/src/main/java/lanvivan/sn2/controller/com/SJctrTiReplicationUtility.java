/*
 * Helper class for TI pair, root-volume and snapshot-group screens. It turns model pair data into
 * display strings, groups pairs under their root volume, checks selected pairs before an
 * operation, and converts between the pair types. It also reads tree pairs and SLU ids from the
 * device through key-value SanRequests and builds device request details. tiPairs filters the pair
 * manager's list to TI pairs that have a P-VOL and is the common source for tree walks. rootOf and
 * pvolOf read several pair types and fall back to the P-VOL when no root is set. Pair states are
 * compared only on the low byte of the status, and the instance methods only fetch localized
 * labels.
 */
package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Image(TI)のペア、プライマリボリューム、スナップショットグループの画面で使うユーティリティです。
 * <p>
 * TI のペアの状態は 0x200 に Shadow Image と同じ状態の値を足した値です(COPY 0x210、PAIR 0x220、
 * PSUS 0x230、RCPY 0x248、PSUE 0x250)。
 */
public class SJctrTiReplicationUtility extends SJctrStringUtility {

	/** 機能番号(ローカルレプリケーション)/モジュール番号 */
	public static final int FUNC_LR = 209;
	/**
	 * Every error built by makeException carries this function and module number together with one
	 * of the message numbers below.
	 */
	public static final int MODULE_LR = 22;

	/** TI のボリューム位置(S-VOL)のビット */
	public static final int VOLPOS_TI = 8388608;

	/** TI のペアの状態(下位 8 ビット) */
	public static final int STS_PAIR = 0x20;
	/**
	 * These are compared with lowStatus, the low byte of a pair status. A full value of 0x230
	 * therefore reads as 0x30 and matches PSUS.
	 */
	public static final int STS_PSUS = 0x30;
	public static final int STS_COPY = 0x10;
	public static final int STS_RCPY = 0x48;
	public static final int STS_PSUE = 0x50;

	/** エラーメッセージ */
	public static final int ERR_INTERNAL = 107001;
	/**
	 * Message numbers passed to makeException. Each selection check below throws one of them.
	 */
	public static final int ERR_INVALID_STATUS = 206013;
	public static final int ERR_NOT_LEAF = 206313;
	public static final int ERR_NO_RESOURCE = 206507;
	public static final int ERR_NO_SVOL = 206318;

	/** ツリーのペアを読むキーバリューの機能 */
	public static final String KV_READ_TI_PAIRS = "SANreadTIPairs";

	/** 表示 */
	public static final String STR_HYPHEN = "-";
	/**
	 * A hyphen is shown for an absent value, and the question mark for a null pair or an
	 * unrecognized state.
	 */
	public static final String STR_UNKNOWN = "?";

	/**
	 * Pattern for snapshot times. A new SimpleDateFormat is made on each call, so no formatter is
	 * shared between threads.
	 */
	private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/**
	 * TI のプライマリボリュームごとのペア数(PSUE のペア数とスナップショットデータ数)。
	 */
	public static class SJctrPvolPairCounts {
		/**
		 * Both counts are fixed when the object is built, and the class has no setters.
		 */
		private final long psuePairCount;
		private final long snapshotDataCount;

		public SJctrPvolPairCounts(long psuePairCount, long snapshotDataCount) {
			this.psuePairCount = psuePairCount;
			this.snapshotDataCount = snapshotDataCount;
		}

		/** PSUE のペア数(-1 は不明) */
		public long getPsuePairCount() {
			return psuePairCount;
		}

		/** スナップショットデータ数(-1 は不明) */
		public long getSnapshotDataCount() {
			return snapshotDataCount;
		}
	}

	/**
	 * Passes the model, guidance and message handles to the base class. g reads guidanceHandle
	 * from there.
	 */
	public SJctrTiReplicationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * Looks up the localized text for a guidance key. It is used for the status, cascade and clone
	 * labels.
	 */
	private String g(String key) {
		return guidanceHandle.getGuidance(key);
	}

	public static SJcException makeException(int msg) {
		// Builds, but does not throw, an exception with this class's function and module numbers.
		// Callers throw the returned value.
		return new SJctrError(FUNC_LR, MODULE_LR, msg).createException();
	}

	// ==================================================================== 状態

	static int lowStatus(long status) {
		// Keeps only the low 8 bits, so 0x248 gives 0x48, which is STS_RCPY.
		return (int) (status & 0xff);
	}

	static boolean isTiPair(SJmoLocalReplicationPairVolInfo pair) {
		// A null pair is never a TI pair. Otherwise the TI volume-position bit decides.
		return pair != null && pair.isVolPos(VOLPOS_TI);
	}

	/** S-VOL を割り当てていない(フローティングの)TI ペア */
	public static boolean isFloatingDevice(SJmoLocalReplicationPairVolInfo pair) {
		// A pair counts as floating when its index is invalid or equals 0xffffff. A null pair
		// counts as not floating here.
		return pair != null && (!pair.isValidIndex() || pair.getIndex() == 0xffffff);
	}

	public static boolean isFloatingDevice(SJmoLocalReplicationTiPairVolInfo pair) {
		// For TI rows, a null row, a missing S-VOL index and an invalid one all count as floating.
		// This is the opposite result from the other overload for null.
		return pair == null || pair.getsVolIndex() == null || !pair.getsVolIndex().isValidIndex();
	}

	public String getCopyStatusString(SJmoLocalReplicationTiPairVolInfo pair, SJmoPoolDetail pool) {
		if (pair == null) {
			return STR_UNKNOWN;
		}
		// Only the low byte of the pair status chooses the label. Any value outside the five known
		// states shows the question mark.
		switch (lowStatus(pair.getPairStatus())) {
		case STS_PAIR:
			return g("PAIR");
		case STS_PSUS:
			return g("PSUS");
		case STS_COPY:
			return g("COPY");
		case STS_RCPY:
			return g("RCPY");
		case STS_PSUE:
			return g("PSUE");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getCascadeString(SJmoLocalReplicationTiPairVolInfo pair) {
		// The cascade flag selects the ENABLE or DISABLE guidance text.
		return pair == null ? STR_UNKNOWN : g(pair.isBCascade() ? "ENABLE" : "DISABLE");
	}

	public String getPairCloneTypeString(SJmoLocalReplicationTiPairVolInfo pair) {
		// The clone flag selects the CLONE or SNAPSHOT guidance text.
		return pair == null ? STR_UNKNOWN : g(pair.isBClone() ? "CLONE" : "SNAPSHOT");
	}

	public static String getSnapshotDateString(SJmoLocalReplicationTiPairVolInfo pair) {
		Date date = pair == null ? null : pair.getSnapshotDate();
		// A null pair or a missing snapshot date shows a hyphen.
		return date == null ? STR_HYPHEN : new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	// ==================================================================== プール

	public static SJmoPoolDetail getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationTiPairVolInfo pair,
			List<? extends SJmoPoolDetail> pools) {
		// Returns the first pool whose id equals the pair's S-VOL pool id. Null inputs, null pools
		// and no match give null.
		if (pair == null || pools == null) {
			return null;
		}
		for (SJmoPoolDetail pool : pools) {
			if (pool != null && pool.getPoolId() == pair.getsVolPoolId()) {
				return pool;
			}
		}
		return null;
	}

	private static String poolNameId(SJmoPoolNameInfo name, int poolId) {
		// A negative pool id shows a hyphen. A missing name shows just the id, such as "(5)", and
		// the name "P" with id 5 gives "P(5)".
		if (poolId < 0) {
			return STR_HYPHEN;
		}
		String text = name == null || name.getStrName() == null ? "" : name.getStrName();
		return text + "(" + poolId + ")";
	}

	public static String getPoolNameIdStringFromLocalRepTiPairVolInfo(SJmoLocalReplicationTiPairVolInfo pair,
			SJmoPoolNameInfo name) {
		return pair == null ? STR_UNKNOWN : poolNameId(name, pair.getsVolPoolId());
	}

	public static String getPoolNameIdStringFromTiPVolInfo(SJmoTiPvolInfo pvol, SJmoPoolNameInfo name) {
		return pvol == null ? STR_UNKNOWN : poolNameId(name, pvol.getPoolid());
	}

	// ==================================================================== ルートとツリー

	/** P-VOL と MU を一つのキーにします(LDEV 番号 * 65536 + MU)。 */
	public static long getPvolMuIndexKey(SJmoTiPvolMu pvolMu) {
		// A null P-VOL/MU entry gives the key -1.
		return pvolMu == null ? -1 : getPvolMuIndexKey(pvolMu.getIndex(), pvolMu.getMu());
	}

	private static long getPvolMuIndexKey(int pvolIndex, int mu) {
		// Shifts the LDEV index up 16 bits and masks the MU to 16 bits. Index 3 with MU 2 gives
		// 196608 + 2 = 196610, and the mask keeps a negative MU from spilling into the index bits.
		return ((long) pvolIndex << 16) | (mu & 0xffff);
	}

	public static SJmoTiPvolMu createTiPVolMuInfo(short ldkc, short cu, short ldev, short mu) {
		// Delegates to the create-pair utility, so entries built here match those built by the
		// create-pair wizard.
		return SJctrCreateTIPairUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
	}

	/** LDEV と同じ番号のルートボリューム(TI の P-VOL)。なければ null です。 */
	public static SJmoTiPvolInfo getRootLdevOnce(SJmoLdevIndex ldev, SJmoTiPvolInfo[] infos) {
		// Linear search by LDEV index in which the first match wins. A null LDEV or array gives
		// null.
		if (ldev == null || infos == null) {
			return null;
		}
		for (SJmoTiPvolInfo info : infos) {
			if (info != null && info.getIndex() == ldev.getIndex()) {
				return info;
			}
		}
		return null;
	}

	public static List<SJmoTiPvolInfo> checkAndGetExistRootLdevInfo(List<? extends SJmoLdevIndex> ldevs,
			SJmoTiPvolInfo[] infos) {
		// Keeps the order of the given LDEVs and adds each root once. LDEVs that are not a known
		// root are dropped, and a null list gives an empty result.
		List<SJmoTiPvolInfo> ret = new ArrayList<SJmoTiPvolInfo>();
		if (ldevs == null) {
			return ret;
		}
		for (SJmoLdevIndex ldev : ldevs) {
			SJmoTiPvolInfo info = getRootLdevOnce(ldev, infos);
			if (info != null && !ret.contains(info)) {
				ret.add(info);
			}
		}
		return ret;
	}

	private static SJmoLdevIndex rootOf(Object pair) {
		// Each pair type returns its root LDEV when set, and otherwise its P-VOL. TI rows and pair
		// infos are themselves LDEV indexes (as the assignments in
		// createRemoveSecondaryVolumeApplyDataDetail show), so these typed tests must come before
		// the final generic one. A bare LDEV index is its own root, and any other object gives
		// null.
		if (pair instanceof SJmoLocalReplicationPairVolInfo) {
			SJmoLdevIndex root = ((SJmoLocalReplicationPairVolInfo) pair).getRootLdev();
			return root != null ? root : ((SJmoLocalReplicationPairVolInfo) pair).getPVolIndex();
		}
		if (pair instanceof SJmoLocalReplicationTiPairVolInfo) {
			SJmoLdevIndex root = ((SJmoLocalReplicationTiPairVolInfo) pair).getRootLdev();
			return root != null ? root : (SJmoLdevIndex) pair;
		}
		if (pair instanceof SJctrCreateTIPairInfo) {
			SJmoLdevIndex root = ((SJctrCreateTIPairInfo) pair).getRootLdev();
			return root != null ? root : ((SJctrCreateTIPairInfo) pair).getPVolIndex();
		}
		return pair instanceof SJmoLdevIndex ? (SJmoLdevIndex) pair : null;
	}

	/**
	 * 選んだペアのルート LDEV(重複なし、選んだ順)。
	 */
	public static List<SJmoLdevIndex> getRootLdevDeduplicationList(List<?> pairs, SJmoTiPvolInfo[] infos) {
		// Removes duplicate roots by LDEV index while keeping the order they were first seen. A
		// root found in infos is returned as that richer root-volume entry, so pairs under roots
		// 5, 5 and 7 give [root 5, root 7].
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		Set<Integer> seen = new HashSet<Integer>();
		if (pairs == null) {
			return ret;
		}
		for (Object pair : pairs) {
			SJmoLdevIndex root = rootOf(pair);
			if (root != null && seen.add(root.getIndex())) {
				SJmoTiPvolInfo info = getRootLdevOnce(root, infos);
				ret.add(info != null ? info : root);
			}
		}
		return ret;
	}

	/**
	 * 選んだペアのうち、複数の階層のツリー(P-VOL がルートでないペアのあるもの)のルートボリューム(ルートの一覧にあるもの、重複なし)。
	 */
	public static List<SJmoTiPvolInfo> getRootVolListMultipleHierarchyForLReplicaInfo(List<?> pairs,
			List<? extends SJmoTiPvolInfo> roots, SJmoLocalReplicationPairVolInfoMgr mgr) {
		List<SJmoTiPvolInfo> ret = new ArrayList<SJmoTiPvolInfo>();
		if (pairs == null || roots == null) {
			return ret;
		}
		SJmoTiPvolInfo[] array = roots.toArray(new SJmoTiPvolInfo[roots.size()]);
		for (Object pair : pairs) {
			// a tree of more than one hierarchy: a pair whose P-VOL is not the root (an S-VOL of the tree)
			SJmoLdevIndex root = rootOf(pair);
			SJmoLdevIndex pvol = pvolOf(pair);
			// A pair counts only when its P-VOL differs from its root, meaning it sits below the
			// first level of the tree. Its root must also be in the given roots. A bare LDEV index
			// has the same root and P-VOL, so it never counts.
			SJmoTiPvolInfo info = root == null || pvol == null || root.getIndex() == pvol.getIndex() ? null
					: getRootLdevOnce(root, array);
			if (info != null && !ret.contains(info)) {
				ret.add(info);
			}
		}
		return ret;
	}

	/** ペアの P-VOL(rootOf が読むペアの種類のもの)。 */
	private static SJmoLdevIndex pvolOf(Object pair) {
		// TI rows fall through to the last test and count as their own P-VOL.
		if (pair instanceof SJmoLocalReplicationPairVolInfo) {
			return ((SJmoLocalReplicationPairVolInfo) pair).getPVolIndex();
		}
		if (pair instanceof SJctrCreateTIPairInfo) {
			return ((SJctrCreateTIPairInfo) pair).getPVolIndex();
		}
		return pair instanceof SJmoLdevIndex ? (SJmoLdevIndex) pair : null;
	}

	public static List<SJmoTiPvolInfo> getRootVolListMultipleHierarchyForTiPairInfo(List<?> pairs,
			List<? extends SJmoTiPvolInfo> roots, SJmoLocalReplicationPairVolInfoMgr mgr) {
		// Runs the same check for TI table rows, which rootOf and pvolOf also read.
		return getRootVolListMultipleHierarchyForLReplicaInfo(pairs, roots, mgr);
	}

	/** モデルの TI ペア(S-VOL 側の情報) */
	static List<SJmoLocalReplicationPairVolInfo> tiPairs(SJmoLocalReplicationPairVolInfoMgr mgr) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// A null manager or list gives an empty result. Pairs without a P-VOL are dropped, so
		// callers below can call getPVolIndex without a null check.
		if (mgr == null || mgr.getLocalReplicationPairVolInfoList() == null) {
			return ret;
		}
		for (SJmoLocalReplicationPairVolInfo pair : mgr.getLocalReplicationPairVolInfoList()) {
			if (isTiPair(pair) && pair.getPVolIndex() != null) {
				ret.add(pair);
			}
		}
		return ret;
	}

	/**
	 * ルート LDEV ごとの TI ペア。
	 */
	public static Map<Integer, List<SJmoLocalReplicationPairVolInfo>> getMapRootVol_TiPairList(
			SJmoLocalReplicationPairVolInfoMgr mgr, SJmoTiPvolInfo[] roots) {
		// Every given root gets an entry, even with no pairs, and keys are sorted by LDEV index.
		// Pairs whose root is not among the given roots are dropped.
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> ret = new TreeMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();
		if (roots != null) {
			for (SJmoTiPvolInfo root : roots) {
				if (root != null) {
					ret.put(root.getIndex(), new ArrayList<SJmoLocalReplicationPairVolInfo>());
				}
			}
		}
		for (SJmoLocalReplicationPairVolInfo pair : tiPairs(mgr)) {
			SJmoLdevIndex root = rootOf(pair);
			List<SJmoLocalReplicationPairVolInfo> list = root == null ? null : ret.get(root.getIndex());
			if (list != null) {
				list.add(pair);
			}
		}
		return ret;
	}

	/**
	 * ルートのツリーのペアの LDEV(P-VOL と S-VOL)がすべてユーザのリソースの LDEV にあるか。
	 */
	public static boolean checkTiPairInfoTreePairsResource(SJmoTiPvolInfo root,
			Map<Integer, List<SJmoLocalReplicationPairVolInfo>> rootPairMap, List<? extends SJmoLdevIndex> resourceLdevs) {
		if (root == null) {
			return false;
		}
		// Builds the set of LDEV indexes the user may use. The root itself must be in it before
		// any pair is checked.
		Set<Integer> usable = new HashSet<Integer>();
		if (resourceLdevs != null) {
			for (SJmoLdevIndex ldev : resourceLdevs) {
				if (ldev != null) {
					usable.add(ldev.getIndex());
				}
			}
		}
		if (!usable.contains(root.getIndex())) {
			return false;
		}
		List<SJmoLocalReplicationPairVolInfo> pairs = rootPairMap == null ? null : rootPairMap.get(root.getIndex());
		if (pairs != null) {
			for (SJmoLocalReplicationPairVolInfo pair : pairs) {
				// Each pair's S-VOL must be usable unless it is floating, and its P-VOL must be
				// usable as well. A root with no entry in the map passes once the root check does.
				if (!isFloatingDevice(pair) && !usable.contains(pair.getIndex())) {
					return false;
				}
				if (pair.getPVolIndex() != null && !usable.contains(pair.getPVolIndex().getIndex())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * カスケードの深さ(ルートの直下を 1 とし、P-VOL をたどってルートまでの段数)。
	 */
	public static int getNumCascadeTiDepth(SJmoLocalReplicationPairVolInfo pair, SJmoLocalReplicationPairVolInfoMgr mgr) {
		// Indexes TI pairs by S-VOL so each step can find the pair whose S-VOL is the current
		// P-VOL. A later pair with the same S-VOL index replaces an earlier one.
		Map<Integer, SJmoLocalReplicationPairVolInfo> bySvol = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>();
		for (SJmoLocalReplicationPairVolInfo each : tiPairs(mgr)) {
			bySvol.put(each.getIndex(), each);
		}
		int depth = 0;
		SJmoLocalReplicationPairVolInfo current = pair;
		Set<Integer> seen = new HashSet<Integer>();
		// Climbs until no pair has the current P-VOL as its S-VOL, and the seen set stops a cycle.
		// For the chain root R, then A, then B, the pair with S-VOL B finds A's pair, then R
		// matches no S-VOL, giving 2. A pair directly under the root gives 1, and a null pair
		// gives 0.
		while (current != null && current.getPVolIndex() != null && seen.add(current.getIndex())) {
			depth++;
			current = bySvol.get(current.getPVolIndex().getIndex());
		}
		return depth;
	}

	/** LDEV を P-VOL とするクローンのペア数 */
	public static int getNumOfTiClonePair(SJmoLocalReplicationPairVolInfoMgr mgr, SJmoLdevIndex ldev) {
		int count = 0;
		if (ldev == null) {
			return count;
		}
		for (SJmoLocalReplicationPairVolInfo pair : tiPairs(mgr)) {
			// Counts clone TI pairs whose P-VOL index equals the LDEV. A null LDEV gives 0.
			if (pair.isBClone() && pair.getPVolIndex().getIndex() == ldev.getIndex()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * ルートのツリーで使っている LDEV(ルート、各ペアの P-VOL と S-VOL、番号順)。
	 */
	public static List<SJmoLdevIndex> getTreeLdevListUsedCascadePair(SJmoLocalReplicationPairVolInfoMgr mgr,
			SJmoTiPvolInfo root) {
		// A TreeMap keyed by LDEV index removes duplicates and sorts the result. The root is added
		// first, so it appears even when it has no pairs. Floating S-VOLs are left out.
		Map<Integer, SJmoLdevIndex> ret = new TreeMap<Integer, SJmoLdevIndex>();
		if (root == null) {
			return new ArrayList<SJmoLdevIndex>();
		}
		ret.put(root.getIndex(), root);
		for (SJmoLocalReplicationPairVolInfo pair : tiPairs(mgr)) {
			SJmoLdevIndex pairRoot = rootOf(pair);
			if (pairRoot == null || pairRoot.getIndex() != root.getIndex()) {
				continue;
			}
			ret.put(pair.getPVolIndex().getIndex(), pair.getPVolIndex());
			if (!isFloatingDevice(pair)) {
				ret.put(pair.getIndex(), pair);
			}
		}
		return new ArrayList<SJmoLdevIndex>(ret.values());
	}

	/**
	 * LDEV を TI で使っているときのカスケードの情報源(ルートボリュームの情報、またはペア)。使っていなければ
	 * null です。選択済みの一覧(作成中のペア)にもあれば、それを返します。
	 */
	public static Object getObjCascadehaveModel(SJmoLdevIndex ldev, SJmoLocalReplicationPairVolInfoMgr mgr,
			SJmoTiPvolStatus status, List<?> selected) {
		if (ldev == null) {
			return null;
		}
		// Checks three sources in order: a root volume with this index, then any TI pair whose
		// S-VOL or P-VOL is the LDEV, then the caller's selection, which is matched only on
		// SJmoLdevIndex entries. The first hit is returned, so model data wins over the selection.
		SJmoTiPvolInfo root = status == null ? null : getRootLdevOnce(ldev, status.getTiPvolInfo());
		if (root != null) {
			return root;
		}
		for (SJmoLocalReplicationPairVolInfo pair : tiPairs(mgr)) {
			if (pair.getIndex() == ldev.getIndex() || pair.getPVolIndex().getIndex() == ldev.getIndex()) {
				return pair;
			}
		}
		if (selected != null) {
			for (Object each : selected) {
				if (each instanceof SJmoLdevIndex && ((SJmoLdevIndex) each).getIndex() == ldev.getIndex()) {
					return each;
				}
			}
		}
		return null;
	}

	// ==================================================================== 装置からツリーを読む

	/**
	 * ルートボリュームのツリーのペアを読むキーバリューの要求(RootLdevs の各要素の Id に LDKC、CU、LDEV)。
	 */
	public static SanRequest getTreePairsSanRequestFromTiPvolInfo(List<? extends SJmoLdevIndex> roots,
			SJctrDataController dc) throws SanDataException {
		// Each non-null root becomes one RootLdevs element with Id [LDKC, CU, LDEV]. A null or
		// empty list still produces a request with an empty list.
		SanRequest request = new SanRequest(KV_READ_TI_PAIRS);
		SanList list = request.newList("RootLdevs");
		if (roots != null) {
			for (SJmoLdevIndex root : roots) {
				if (root != null) {
					SanObject obj = list.addObj();
					obj.putIntArray("Id", new int[] { root.getSLdkc(), root.getSCu(), root.getSLdev() });
				}
			}
		}
		return request;
	}

	/**
	 * キーバリューの要求を装置に送り、応答を返します(エラーの応答は例外)。
	 */
	public static SanResponse getTreePairSanResponseFromTiPvolInfo(SanRequest request, SJctrDataController dc) {
		// Wraps the request so it travels through the model's pass-through read path.
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetThroughRmiData(request), null, null);
		// without a screen (the pair lists built from P-VOLs and MUs) the model agent reads it
		List<?> result = dc != null ? dc.getModelData(new SJctrGetDirectWrapper(direct, false))
				: (List<?>) SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(Collections.singletonList(direct)).get(0);
		// Takes the first element that is a SanResponse or a pass-through holder wrapping one.
		// Later elements are ignored.
		SanResponse response = null;
		if (result != null) {
			for (Object each : result) {
				if (each instanceof SanResponse) {
					response = (SanResponse) each;
					break;
				}
				if (each instanceof lanvivan.sn2.model.data.SJmoThroughRmiData
						&& ((lanvivan.sn2.model.data.SJmoThroughRmiData) each).getObjRmi() instanceof SanResponse) {
					response = (SanResponse) ((lanvivan.sn2.model.data.SJmoThroughRmiData) each).getObjRmi();
					break;
				}
			}
		}
		// No response at all is an internal error. A response carrying an error becomes an
		// exception built from its key-value error.
		if (response == null) {
			throw makeException(ERR_INTERNAL);
		}
		if (SJctrIscsiUtility.hasErrorSanResponse(response)) {
			throw SJctrIscsiUtility.createExceptionKeyValueError(response);
		}
		return response;
	}

	/**
	 * ルートボリュームのツリーの TI ペアを装置から読みます(S-VOL 側のペア情報、ルートと MU 付き)。
	 */
	public static List<SJmoLocalReplicationPairVolInfo> getTiTreePairInfoListFromModelThrough(
			List<? extends SJmoTiPvolInfo> roots, SJctrDataController dc, SJmoTiSnapshotPairList ssPairs) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// A null or empty root list returns at once, without a device call.
		if (roots == null || roots.isEmpty()) {
			return ret;
		}
		try {
			SanResponse response = getTreePairSanResponseFromTiPvolInfo(getTreePairsSanRequestFromTiPvolInfo(roots, dc), dc);
			SanList rootList = response.getList("RootLdevs");
			if (rootList == null) {
				return ret;
			}
			SJmoTiPvolInfo[] array = roots.toArray(new SJmoTiPvolInfo[roots.size()]);
			for (SanObject rootObj : rootList) {
				// Roots returned without a TiPairs member contribute no pairs.
				if (rootObj.getMember("TiPairs") == null) {
					continue;
				}
				// Turns the returned Id back into an LDEV index to find the matching given root.
				// If none matches, the pairs get a null root.
				int[] id = rootObj.getIntArray("Id");
				SJmoLdevIndex rootIndex = new SJmoLdevIndex();
				rootIndex.setLdevIndex((short) id[0], (short) id[1], (short) id[2]);
				SJmoTiPvolInfo root = getRootLdevOnce(rootIndex, array);
				for (SanObject pairObj : rootObj.getList("TiPairs")) {
					// a pair without S-VOL reads as S-VOL FF:FF:FF (a floating device)
					if (pairObj.getMember("SecondaryVolume") == null) {
						// Adds a SecondaryVolume to the response object in place, with 0xff for
						// each id part and write history 0. The pair constructor then always has
						// an S-VOL to read.
						SanObject svol = pairObj.newObj("SecondaryVolume");
						svol.newObj("Ldev").putIntArray("Id", new int[] { 0xff, 0xff, 0xff });
						svol.putInt("WriteHistory", 0);
					}
					SJmoLocalReplicationPairVolInfo pair = new SJmoLocalReplicationPairVolInfo(pairObj, root, false, true);
					// the S-VOL side of a TI pair, as the pairs list gives its pairs the pair position
					pair.setIPairVolPos(VOLPOS_TI);
					ret.add(pair);
				}
			}
		} catch (SanDataException e) {
			// Malformed response data is logged and reported as an internal error.
			SJctrLogUty.error("SJctrTiReplicationUtility", "getTiTreePairInfoListFromModelThrough", e.getMessage());
			throw makeException(ERR_INTERNAL);
		}
		return ret;
	}

	// ==================================================================== 一覧の変換

	/**
	 * P-VOL と MU のペア(S-VOL 側の情報、装置の読んだルートのツリーのペア)。P-VOL と MU の順です。装置にないペアは
	 * 返しません。
	 */
	private static List<SJmoLocalReplicationPairVolInfo> fromPvolMu(List<SJmoTiPvolMu> pvolMus, SJmoTiPvolInfo[] infos) {
		// An empty list returns at once, without a device read.
		if (pvolMus.isEmpty()) {
			return new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}
		List<SJmoTiPvolInfo> roots = new ArrayList<SJmoTiPvolInfo>();
		for (SJmoTiPvolMu pvolMu : pvolMus) {
			// Collects the distinct roots of the given P-VOLs. When any P-VOL is not itself a
			// root, it stops and reads the trees of every known root instead.
			SJmoTiPvolInfo root = getRootLdevOnce(pvolMu, infos);
			if (root == null) {
				// a P-VOL of a cascade: its root is one of them all
				roots = infos == null ? roots : Arrays.asList(infos);
				break;
			}
			if (!roots.contains(root)) {
				roots.add(root);
			}
		}
		// No data controller is passed, so the read goes through the model manager's data agent.
		List<SJmoLocalReplicationPairVolInfo> tree = getTiTreePairInfoListFromModelThrough(roots, null, null);
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// Output follows the order of the P-VOL/MU list. The same P-VOL and MU given twice yields
		// its pair twice, and entries with no device pair add nothing.
		for (SJmoTiPvolMu pvolMu : pvolMus) {
			for (SJmoLocalReplicationPairVolInfo pair : tree) {
				if (pair.getPVolIndex().getIndex() == pvolMu.getIndex() && pair.getSMuNum() == pvolMu.getMu()) {
					ret.add(pair);
				}
			}
		}
		return ret;
	}

	/**
	 * 選んだスナップショットグループのペア(P-VOL と MU)をペア情報にします。
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromSnapshot(
			List<?> groups, SJmoTiSnapshotPairList ssPairs, SJmoTiPvolInfo[] infos) {
		if (groups == null) {
			return new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}
		// Only SJmoTiSnapshotPair entries supply snapshot ids. Other objects in the list are
		// ignored.
		Set<Long> ids = new HashSet<Long>();
		for (Object group : groups) {
			if (group instanceof SJmoTiSnapshotPair) {
				ids.add(((SJmoTiSnapshotPair) group).getSnapshotID());
			}
		}
		return fromPvolMu(pvolMusOf(ids, ssPairs), infos);
	}

	/**
	 * スナップショットグループ(ID)の P-VOL と MU(スナップショットの一覧から)。
	 */
	private static List<SJmoTiPvolMu> pvolMusOf(Collection<Long> ids, SJmoTiSnapshotPairList ssPairs) {
		List<SJmoTiPvolMu> ret = new ArrayList<SJmoTiPvolMu>();
		if (ssPairs == null || ssPairs.getSnapshotPair() == null) {
			return ret;
		}
		// Collects, in list order, the P-VOL/MU entries of every snapshot pair whose id is in ids.
		// Null pairs, null entries and missing lists are skipped.
		for (SJmoTiSnapshotPair pair : ssPairs.getSnapshotPair()) {
			if (pair == null || !ids.contains(pair.getSnapshotID()) || pair.getPvolMu() == null) {
				continue;
			}
			for (SJmoTiPvolMu pvolMu : pair.getPvolMu()) {
				if (pvolMu != null) {
					ret.add(pvolMu);
				}
			}
		}
		return ret;
	}

	/**
	 * P-VOL と MU の一覧をペア情報にします(装置の読んだペア)。
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPvolMu(
			List<? extends SJmoTiPvolMu> pvolMus, SJmoTiSnapshotPairList ssPairs, SJmoTiPvolInfo[] infos) {
		if (pvolMus == null) {
			return new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}
		// The copy turns the wildcard list into the exact element type that fromPvolMu takes.
		return fromPvolMu(new ArrayList<SJmoTiPvolMu>(pvolMus), infos);
	}

	/**
	 * TI のペア(表の行)をペア情報にします。
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromTiPairVolInfo(
			List<?> tiPairs, SJmoTiSnapshotPairList ssPairs, SJmoTiPvolInfo[] infos) {
		List<SJmoLocalReplicationPairVolInfo> ret = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		if (tiPairs == null) {
			return ret;
		}
		for (Object each : tiPairs) {
			if (!(each instanceof SJmoLocalReplicationTiPairVolInfo)) {
				continue;
			}
			SJmoLocalReplicationTiPairVolInfo ti = (SJmoLocalReplicationTiPairVolInfo) each;
			// Builds the pair from the row's fields without reading the device. The row's own
			// index becomes the P-VOL, and the root defaults to that P-VOL.
			SJmoLocalReplicationPairVolInfo pair = new SJmoLocalReplicationPairVolInfo((byte) 0);
			SJmoLdevIndex pvol = new SJmoLdevIndex();
			pvol.setLdevIndex(ti.getSLdkc(), ti.getSCu(), ti.getSLdev());
			pair.setPVolIndex(pvol);
			pair.setSMuNum(ti.getMu());
			pair.setSPairStatus((short) ti.getPairStatus());
			pair.setISnapshotSetId(ti.getiSnapshotSetId());
			pair.setRootLdev(ti.getRootLdev() != null ? ti.getRootLdev() : pvol);
			SJmoLdevIndex svol = ti.getsVolIndex();
			if (svol != null) {
				pair.setLdevIndex(svol.getSLdkc(), svol.getSCu(), svol.getSLdev());
			} else {
				// A row without an S-VOL gets 0xff for each part, the same value the device read
				// fills in for a missing S-VOL.
				pair.setLdevIndex((short) 0xff, (short) 0xff, (short) 0xff);
			}
			ret.add(pair);
		}
		return ret;
	}

	/**
	 * 画面の表の TI ペア(選んだルートボリュームかスナップショットグループのペアのうち、ユーザが使える P-VOL のもの)。
	 * 選んだ行は画面のキャッシュの KEY_SELECTED_TI_PVOL、KEY_SELECTED_SNAPSHOT にあります。
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLocalReplicationTiPairVolInfo> getTiPairVolInfoList(SJctrDataController dc,
			SJmoTiPvolStatus status, SJmoTiSnapshotPairList ssPairs, SJmoLocalReplicationPairVolInfoMgr mgr,
			SJctrResourceGroupUtility rsgUtil) {
		List<SJmoLocalReplicationTiPairVolInfo> ret = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();
		// the selected root volumes (those of the status), and the P-VOLs and MUs of the selected snapshot groups
		Set<Integer> roots = new HashSet<Integer>();
		// Selected root volumes come from the screen cache and are kept only when they are known
		// roots in the status.
		for (SJmoTiPvolInfo root : checkAndGetExistRootLdevInfo(
				(List<? extends SJmoLdevIndex>) dc.getProxy().getCache("KEY_SELECTED_TI_PVOL"),
				status == null ? null : status.getTiPvolInfo())) {
			roots.add(root.getIndex());
		}
		Set<Long> groups = new HashSet<Long>();
		List<?> selectedGroups = dc.getProxy().getCache("KEY_SELECTED_SNAPSHOT");
		// A snapshot group may be cached as group info or as a snapshot pair, and both supply an
		// id. A null cache entry counts as no selection.
		for (Object group : selectedGroups == null ? new ArrayList<Object>() : selectedGroups) {
			if (group instanceof SJmoSnapshotSetInfo) {
				groups.add((long) ((SJmoSnapshotSetInfo) group).getISnapshotSetId());
			} else if (group instanceof SJmoTiSnapshotPair) {
				groups.add(((SJmoTiSnapshotPair) group).getSnapshotID());
			}
		}
		// Each P-VOL/MU of the selected groups becomes one combined key, so each pair is matched
		// with a single set lookup.
		Set<Long> pvolMus = new HashSet<Long>();
		for (SJmoTiPvolMu pvolMu : pvolMusOf(groups, ssPairs)) {
			pvolMus.add(getPvolMuIndexKey(pvolMu));
		}
		for (SJmoLocalReplicationPairVolInfo pair : tiPairs(mgr)) {
			SJmoLdevIndex pvol = pair.getPVolIndex();
			SJmoLdevIndex root = rootOf(pair);
			// A pair is kept when its root was selected, or when its P-VOL and MU belong to a
			// selected group. The user must also hold the resource group of its P-VOL.
			if (!roots.contains(root.getIndex())
					&& !pvolMus.contains(getPvolMuIndexKey(pvol.getIndex(), pair.getSMuNum()))) {
				continue;
			}
			if (rsgUtil != null && !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(pvol))) {
				continue;
			}
			// The row's index is left unset here, and a floating pair gets no S-VOL index, which
			// the row overload of isFloatingDevice reads as floating.
			SJmoLocalReplicationTiPairVolInfo ti = new SJmoLocalReplicationTiPairVolInfo();
			ti.setPvolIndex(pvol);
			if (!isFloatingDevice(pair)) {
				SJmoLdevIndex svol = new SJmoLdevIndex();
				svol.setLdevIndex(pair.getSLdkc(), pair.getSCu(), pair.getSLdev());
				ti.setsVolIndex(svol);
			}
			ti.setPairStatus(pair.getSPairStatus());
			ti.setCtgId(pair.getSCtgId());
			ti.setMu(pair.getSMuNum());
			ti.setSnapshotDate(pair.getSnapShotDate());
			ti.setsVolPoolId(pair.getISVolPoolId());
			ti.setiSnapshotSetId(pair.getISnapshotSetId());
			ti.setBCascade(pair.isBCascade());
			ti.setBClone(pair.isBClone());
			ti.setRootLdev(root);
			ret.add(ti);
		}
		return ret;
	}

	/**
	 * 表示する TI の P-VOL(ユーザが使え、LDEV 詳細にあるもの)と、そのペア数。
	 */
	public static Map<SJmoTiPvolInfo, SJctrPvolPairCounts> filterTiPVolTableDataList(SJmoTiPvolInfo[] infos,
			SJctrResourceGroupUtility rsgUtil, List<? extends SJmoLdevDetail> ldevs, SJmoLocalReplicationPairVolInfoMgr mgr) {
		// LinkedHashMap keeps the order of infos. With ldevs null the LDEV filter is skipped, but
		// with ldevs empty every root is dropped.
		Map<SJmoTiPvolInfo, SJctrPvolPairCounts> ret = new LinkedHashMap<SJmoTiPvolInfo, SJctrPvolPairCounts>();
		if (infos == null) {
			return ret;
		}
		Set<Integer> existing = null;
		if (ldevs != null) {
			existing = new HashSet<Integer>();
			for (SJmoLdevDetail ldev : ldevs) {
				if (ldev != null) {
					existing.add(ldev.getIndex());
				}
			}
		}
		for (SJmoTiPvolInfo info : infos) {
			if (info == null || (existing != null && !existing.contains(info.getIndex()))) {
				continue;
			}
			if (rsgUtil != null && !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(info))) {
				continue;
			}
			// The counts are the root volume's own PSUE number and pair number.
			ret.put(info, new SJctrPvolPairCounts(info.getPsuenum(), info.getPairnum()));
		}
		return ret;
	}

	/**
	 * 容量(ブロック)ごとの LDEV(容量の小さい順、LDEV は番号順)。
	 */
	public static Map<Long, List<SJmoLdevIndex>> CreateLdevCapMap(List<?> ldevs) {
		// Keys sort by LDEV size in ascending order. Each list is sorted by the natural ordering
		// of its entries after all are added, and objects that are not LDEV details are skipped.
		Map<Long, List<SJmoLdevIndex>> ret = new TreeMap<Long, List<SJmoLdevIndex>>();
		if (ldevs == null) {
			return ret;
		}
		for (Object each : ldevs) {
			if (!(each instanceof SJmoLdevDetail)) {
				continue;
			}
			SJmoLdevDetail ldev = (SJmoLdevDetail) each;
			List<SJmoLdevIndex> list = ret.get(ldev.getLLDEVSize());
			if (list == null) {
				list = new ArrayList<SJmoLdevIndex>();
				ret.put(ldev.getLLDEVSize(), list);
			}
			list.add(ldev);
		}
		for (List<SJmoLdevIndex> list : ret.values()) {
			Collections.sort(list);
		}
		return ret;
	}

	// ==================================================================== カスケード属性とスナップショットグループ

	private static Boolean cascadeOf(Object each) {
		// Reads the cascade flag from each known type. Any other object gives null, which isMixed
		// skips.
		if (each instanceof SJctrCreateTIPairInfo) {
			return ((SJctrCreateTIPairInfo) each).isBCascade();
		}
		if (each instanceof SJmoLocalReplicationTiPairVolInfo) {
			return ((SJmoLocalReplicationTiPairVolInfo) each).isBCascade();
		}
		if (each instanceof SJmoLocalReplicationPairVolInfo) {
			return ((SJmoLocalReplicationPairVolInfo) each).isBCascade();
		}
		if (each instanceof SJmoTiPvolInfo) {
			return ((SJmoTiPvolInfo) each).getBCascade();
		}
		return null;
	}

	private static boolean isMixed(Collection<?> list) {
		// Compares each non-null flag with the first one found and returns true at the first
		// difference. [true, unknown, false] is mixed, while [true, true] and an empty or null
		// list are not.
		Boolean first = null;
		if (list == null) {
			return false;
		}
		for (Object each : list) {
			Boolean value = cascadeOf(each);
			if (value == null) {
				continue;
			}
			if (first == null) {
				first = value;
			} else if (!first.equals(value)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isMixedCascadeAttrForCreateTiPairInfo(List<?> pairs) {
		return isMixed(pairs);
	}

	public static boolean isMixedCascadeAttrForRootVolInfo(List<?> roots) {
		return isMixed(roots);
	}

	public static boolean isMixedCascadeAttrForTiPairInfo(List<?> pairs) {
		return isMixed(pairs);
	}

	public static Set<Integer> getSetSnapshotGroupId(List<? extends SJctrCreateTIPairInfo> pairs) {
		// Keeps insertion order, with each group id listed once. Pairs without group info are
		// skipped.
		Set<Integer> ret = new LinkedHashSet<Integer>();
		if (pairs != null) {
			for (SJctrCreateTIPairInfo pair : pairs) {
				if (pair != null && pair.getSnapshotGroupInfo() != null) {
					ret.add(pair.getSnapshotGroupInfo().getISnapshotSetId());
				}
			}
		}
		return ret;
	}

	/**
	 * カスケード属性が混在するスナップショットグループ。
	 */
	public static List<SJmoSnapshotSetInfo> getSnpashotGroupListMixedCascadeAttr(List<? extends SJctrCreateTIPairInfo> pairs) {
		// Groups pairs by snapshot group id in ascending order, and the first group object seen
		// for an id represents it. A group is reported when its pairs carry both cascade values.
		Map<Integer, List<SJctrCreateTIPairInfo>> byGroup = new TreeMap<Integer, List<SJctrCreateTIPairInfo>>();
		Map<Integer, SJmoSnapshotSetInfo> groups = new HashMap<Integer, SJmoSnapshotSetInfo>();
		if (pairs != null) {
			for (SJctrCreateTIPairInfo pair : pairs) {
				SJmoSnapshotSetInfo group = pair == null ? null : pair.getSnapshotGroupInfo();
				if (group == null) {
					continue;
				}
				List<SJctrCreateTIPairInfo> list = byGroup.get(group.getISnapshotSetId());
				if (list == null) {
					list = new ArrayList<SJctrCreateTIPairInfo>();
					byGroup.put(group.getISnapshotSetId(), list);
					groups.put(group.getISnapshotSetId(), group);
				}
				list.add(pair);
			}
		}
		List<SJmoSnapshotSetInfo> ret = new ArrayList<SJmoSnapshotSetInfo>();
		for (Map.Entry<Integer, List<SJctrCreateTIPairInfo>> entry : byGroup.entrySet()) {
			if (isMixed(entry.getValue())) {
				ret.add(groups.get(entry.getKey()));
			}
		}
		return ret;
	}

	// ==================================================================== 操作の確認

	private static boolean hasChild(SJmoLocalReplicationPairVolInfo pair, SJmoLocalReplicationPairVolInfoMgr mgr) {
		// A floating pair has no S-VOL and so no child. Otherwise any TI pair whose P-VOL is this
		// pair's S-VOL counts as a child.
		if (pair == null || isFloatingDevice(pair)) {
			return false;
		}
		for (SJmoLocalReplicationPairVolInfo each : tiPairs(mgr)) {
			if (each.getPVolIndex().getIndex() == pair.getIndex()) {
				return true;
			}
		}
		return false;
	}

	/** ペアがすべてツリーの末端(S-VOL が別のペアの P-VOL でない)か。 */
	public static boolean checkLeafTiPairList(List<?> pairs, SJmoLocalReplicationPairVolInfoMgr mgr) {
		if (pairs == null) {
			return true;
		}
		for (Object each : pairs) {
			// Only pair-info entries are tested. Other objects and a null list pass.
			if (each instanceof SJmoLocalReplicationPairVolInfo && hasChild((SJmoLocalReplicationPairVolInfo) each, mgr)) {
				return false;
			}
		}
		return true;
	}

	public static boolean checkContainsCloneTiPair(List<?> pairs) {
		if (pairs != null) {
			for (Object each : pairs) {
				// Both pair infos and TI rows are checked for the clone flag.
				if ((each instanceof SJmoLocalReplicationPairVolInfo && ((SJmoLocalReplicationPairVolInfo) each).isBClone())
						|| (each instanceof SJmoLocalReplicationTiPairVolInfo
								&& ((SJmoLocalReplicationTiPairVolInfo) each).isBClone())) {
					return true;
				}
			}
		}
		return false;
	}

	/** コピー中のクローンのペアがあるか。 */
	public static boolean checkClonePairStatusCopy(List<? extends SJmoLocalReplicationPairVolInfo> pairs) {
		if (pairs != null) {
			for (SJmoLocalReplicationPairVolInfo pair : pairs) {
				// True for a clone pair whose low status byte is COPY.
				if (pair != null && pair.isBClone() && lowStatus(pair.getSPairStatus()) == STS_COPY) {
					return true;
				}
			}
		}
		return false;
	}

	private static void requireStatus(List<? extends SJmoLocalReplicationPairVolInfo> pairs, int... statuses) {
		if (pairs == null) {
			return;
		}
		for (SJmoLocalReplicationPairVolInfo pair : pairs) {
			if (pair == null) {
				continue;
			}
			// Every non-null pair's low status byte must equal one of the allowed values. The
			// first pair that does not throws the invalid-status error, and a null list passes.
			int status = lowStatus(pair.getSPairStatus());
			boolean ok = false;
			for (int each : statuses) {
				ok |= status == each;
			}
			if (!ok) {
				throw makeException(ERR_INVALID_STATUS);
			}
		}
	}

	/** スナップショットの取得(分割)は PAIR のペアだけです。 */
	public static void checkSelectedPairForSplit(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr, List<?> tree) {
		// Only PAIR passes. A full status of 0x230 reads as 0x30 (PSUS) and throws.
		requireStatus(pairs, STS_PAIR);
	}

	public static void checkSelectedPairForSplitFromOperate(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr, List<?> tree) {
		checkSelectedPairForSplit(pairs, mgr, tree);
	}

	/** 再同期(リストア)は PSUS か PSUE のペアだけです。 */
	public static void checkSelectedPairForResyncFromOperate(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr, List<?> tree, SJctrLdevUtility ldevUtil) {
		// PSUS or PSUE pass. PAIR, COPY and RCPY throw.
		requireStatus(pairs, STS_PSUS, STS_PSUE);
	}

	/** 削除はツリーの末端のペアだけです。 */
	public static void checkSelectedPairForDelete(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr) {
		// Any selected pair that has a child pair throws the not-leaf error.
		if (!checkLeafTiPairList(pairs, mgr)) {
			throw makeException(ERR_NOT_LEAF);
		}
	}

	public static void checkSelectedPairForDeleteFromOperate(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr) {
		checkSelectedPairForDelete(pairs, mgr);
	}

	/** S-VOL の割り当て解除は S-VOL のあるペアだけです。 */
	public static void checkSelectedPairForRemove2ndVolFromOperate(List<? extends SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr) {
		if (pairs == null) {
			return;
		}
		for (SJmoLocalReplicationPairVolInfo pair : pairs) {
			// Any floating pair throws the no-S-VOL error. Null entries and a null list pass.
			if (pair != null && isFloatingDevice(pair)) {
				throw makeException(ERR_NO_SVOL);
			}
		}
	}

	/** 選んだペアの P-VOL と S-VOL をユーザが操作できない場合はエラーです。 */
	public static void checkRSGInfoFromSelectedTiPairPairVolInfoList(SJctrDataController dc, SJctrUserController uc,
			List<?> pairs) {
		if (pairs == null || dc == null) {
			return;
		}
		// The resource-group helper is obtained for this data controller through the remote
		// replication utility.
		SJctrResourceGroupUtility rsgUtil = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(dc);
		for (Object each : pairs) {
			if (!(each instanceof SJmoLocalReplicationTiPairVolInfo)) {
				continue;
			}
			SJmoLocalReplicationTiPairVolInfo pair = (SJmoLocalReplicationTiPairVolInfo) each;
			// Only TI rows are checked. The row's own index, its P-VOL, must be in an allowed
			// resource group, and so must its S-VOL when that is valid.
			if (!rsgUtil.chkResourceGroup(rsgUtil.getRsgId(pair))
					|| (pair.getsVolIndex() != null && pair.getsVolIndex().isValidIndex()
							&& !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(pair.getsVolIndex())))) {
				throw makeException(ERR_NO_RESOURCE);
			}
		}
	}

	// ==================================================================== 装置に渡す値

	private static RJiLDEVIndex rmi(SJmoLdevIndex ldev) {
		// Copies the three address parts into the device's LDEV index type.
		RJiLDEVIndex ret = new RJiLDEVIndex();
		ret.setSLDKC(ldev.getSLdkc());
		ret.setSCU(ldev.getSCu());
		ret.setSLDEV(ldev.getSLdev());
		return ret;
	}

	/**
	 * S-VOL の割り当て解除の要求(ペアごと)。
	 */
	public static MRCFsetQSPairDetail[] createRemoveSecondaryVolumeApplyDataDetail(List<?> pairs, short cmdKind,
			short cmdOpt, short pairKind) {
		List<MRCFsetQSPairDetail> ret = new ArrayList<MRCFsetQSPairDetail>();
		if (pairs != null) {
			for (Object each : pairs) {
				SJmoLdevIndex pvol;
				SJmoLdevIndex svol;
				short mu;
				boolean cascade;
				boolean clone;
				// TI rows and pair infos hold the P-VOL and S-VOL the opposite way round, so each
				// type is mapped explicitly. Other objects are skipped.
				if (each instanceof SJmoLocalReplicationTiPairVolInfo) {
					// a pair of the TI pairs list: its own index is the P-VOL
					SJmoLocalReplicationTiPairVolInfo ti = (SJmoLocalReplicationTiPairVolInfo) each;
					pvol = ti;
					svol = ti.getsVolIndex();
					mu = ti.getMu();
					cascade = ti.isBCascade();
					clone = ti.isBClone();
				} else if (each instanceof SJmoLocalReplicationPairVolInfo) {
					SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) each;
					pvol = pair.getPVolIndex();
					svol = pair;
					mu = pair.getSMuNum();
					cascade = pair.isBCascade();
					clone = pair.isBClone();
				} else {
					continue;
				}
				// Each detail carries the shared command kind, option and pair kind, plus this
				// pair's addresses, MU, cascade flag and clone flag.
				MRCFsetQSPairDetail detail = new MRCFsetQSPairDetail();
				detail.setSCmdKind(cmdKind);
				detail.setSCmdOpt(cmdOpt);
				detail.setSPairKind(pairKind);
				if (pvol != null) {
					detail.setPVolIndex(rmi(pvol));
				}
				detail.setSVolIndex(rmi(svol));
				detail.setSMuNum(mu);
				detail.setBCascade(cascade);
				detail.setBClone(clone);
				ret.add(detail);
			}
		}
		// The array keeps the order of the input list.
		return ret.toArray(new MRCFsetQSPairDetail[ret.size()]);
	}

	// ==================================================================== SLU ID

	/** ALU/SLU ID の表示(16 進、大文字) */
	public static String createAluSluIdString(byte[] id) {
		// A null or empty id shows a hyphen. Each byte becomes two upper-case hex digits, so
		// {0x0A, 0xFF} gives "0AFF".
		if (id == null || id.length == 0) {
			return STR_HYPHEN;
		}
		StringBuilder sb = new StringBuilder();
		for (byte each : id) {
			sb.append(String.format("%02X", each & 0xff));
		}
		return sb.toString();
	}

	/**
	 * DP の LDEV の SLU ID(キーは LDEV の文字列)。装置の Conglomerate LU ID(各 LDEV の "Slu" の Id)を読みます
	 * (ALU ID を読む SJctrCVSUtility.getAluIdMap と同じ形)。
	 */
	public static HashMap<String, byte[]> getDpSluIdMap(List<?> ldevs, SJctrDataController dc) {
		HashMap<String, byte[]> map = new HashMap<String, byte[]>();
		// With no LDEVs or no data controller, no device read is made and an empty map is
		// returned.
		if (ldevs == null || ldevs.isEmpty() || dc == null) {
			return map;
		}
		try {
			SanRequest request = dc.getOwner().getModelAgent().newRequest("VVOLreadConglomerateLuId");
			SanList list = request.newList("Ldevs");
			for (Object each : ldevs) {
				// Each element is cast to SJmoLdevIndex, so the list may hold only LDEV indexes.
				SJmoLdevIndex ldev = (SJmoLdevIndex) each;
				list.addObj().putIntArray("Id", new int[] { ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev() });
			}
			SanResponse response = SJctrCVSUtility.getSJmoThroughRmiData(new SJmoGetThroughRmiData(request), dc);
			// Error responses become exceptions before the Ldevs list is read.
			SJctrCVSUtility.checkErrorSanResponse(response);
			for (SanObject each : response.getList("Ldevs")) {
				int[] id = each.getIntArray("Id");
				SanObject slu = each.getObj("Slu");
				// LDEVs without a Slu object get no entry, so their lookups later show a hyphen.
				if (slu != null) {
					SJmoLdevIndex key = new SJmoLdevIndex();
					// Each id part is masked to 0..255. The key is the index's toString, which the
					// lookups below match through ldev.toString().
					key.setLdevIndex((short) (id[0] & 0xff), (short) (id[1] & 0xff), (short) (id[2] & 0xff));
					map.put(key.toString(), slu.getByteArray("Id"));
				}
			}
		} catch (SanDataException ex) {
			SJctrLogUty.error(SJctrTiReplicationUtility.class.getSimpleName(), "getDpSluIdMap", ex.getMessage());
			// Bad response data is logged and reported as message 107001 through the CVS utility's
			// builder.
			throw SJctrCVSUtility.makeException(107001);
		}
		return map;
	}

	/**
	 * スナップショットの SLU ID(キーは LDEV の文字列)。モデルに SLU ID の情報がないため、今は空です。
	 */
	public static HashMap<String, byte[]> getSsSluIdMap(List<byte[]> dpSluIds, SJctrDataController dc) {
		// Returns a new empty map on each call, so snapshot SLU lookups fall back to a hyphen.
		return new HashMap<String, byte[]>();
	}

	public static String getTargetDpSluIdString(SJmoLdevDetail ldev, Map<String, byte[]> sluIdMap) {
		if (ldev == null || sluIdMap == null) {
			return STR_HYPHEN;
		}
		// The LDEV's string form is the key. A missing entry shows a hyphen.
		return createAluSluIdString(sluIdMap.get(ldev.toString()));
	}

	public static String getTargetSnapshotSluIdString(SJmoLdevDetail pLdev, SJmoLdevDetail sLdev,
			Map<String, byte[]> sluIdMap, SJmoLocalReplicationTiPairVolInfo pair) {
		if (sluIdMap == null || pair == null) {
			return STR_HYPHEN;
		}
		// Looks up the S-VOL's key first, then the P-VOL's key followed by ":" and the MU. When
		// neither is found, a hyphen is shown.
		byte[] id = sLdev != null ? sluIdMap.get(sLdev.toString()) : null;
		if (id == null && pLdev != null) {
			id = sluIdMap.get(pLdev.toString() + ":" + pair.getMu());
		}
		return createAluSluIdString(id);
	}

	// ==================================================================== 検索と表

	public static SJmoLocalReplicationPairVolInfo searchLocalReplicationPairVolInfo(
			List<?> pairs, SJmoLdevIndex pvol, short mu) {
		// Returns the first pair whose P-VOL index and MU both match. Other objects are skipped.
		if (pairs == null || pvol == null) {
			return null;
		}
		for (Object each : pairs) {
			if (each instanceof SJmoLocalReplicationPairVolInfo) {
				SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) each;
				if (pair.getPVolIndex() != null && pair.getPVolIndex().getIndex() == pvol.getIndex()
						&& pair.getSMuNum() == mu) {
					return pair;
				}
			}
		}
		return null;
	}

	public static SJctrViewPairSyncRateInfo searchPairSyncRate(List<?> rates, SJmoLdevIndex pvol, short mu) {
		// Returns the first sync-rate entry whose P-VOL index and MU both match. Other objects are
		// skipped.
		if (rates == null || pvol == null) {
			return null;
		}
		for (Object each : rates) {
			if (each instanceof SJctrViewPairSyncRateInfo) {
				SJctrViewPairSyncRateInfo rate = (SJctrViewPairSyncRateInfo) each;
				if (rate.getPvolIndex() != null && rate.getPvolIndex().getIndex() == pvol.getIndex()
						&& rate.getMuNum() == mu) {
					return rate;
				}
			}
		}
		return null;
	}

	/**
	 * ローカルペアの表の容量単位(オープンのボリューム、DP も可)。
	 */
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel table, List<?> pairs) {
		if (table == null) {
			return;
		}
		// Sets the table to show capacity for open and DP volumes but not for mainframe volumes.
		table.setCapacityFlg(true);
		table.setOpenVolumeFlg(true);
		table.setDpVolumeFlg(true);
		table.setMainframeVolumeFlg(false);
	}

	/** ローカルレプリケーションのペア情報の管理 */
	static SJmoLocalReplicationPairVolInfoMgr getPairMgr(SJctrDataController dc) {
		// Takes the first model of the local pair-manager type from the data controller.
		return (SJmoLocalReplicationPairVolInfoMgr) SJctrRemoteReplicationUtility.getFirstModel(dc,
				SJmoGetLocalReplicationPairVolInfoMgr.class);
	}

	/**
	 * 選んだ TI ペア(コピー種別 3)の状態を確認します(ローカルレプリケーションの共通の確認)。dispId は確認する画面の ID です。
	 */
	public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairs,
			SJmoLocalReplicationPairVolInfoMgr mgr, List<SJmoLocalReplicationPairVolInfo> selected, int[][] checkStatus,
			int dispId) {
		// a pair without S-VOL has no P-VOL entry in the model's pairs (they are read by S-VOL): the device checks it
		List<SJmoLocalReplicationPairVolInfo> withSvol = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// A null list iterates the empty withSvol itself, and null is then passed on as before.
		for (SJmoLocalReplicationPairVolInfo pair : pairs == null ? withSvol : pairs) {
			if (!isFloatingDevice(pair)) {
				withSvol.add(pair);
			}
		}
		// Floating pairs are removed before the shared check, which is called with copy type 3.
		SJctrReplicationUtility.checkLocalPairVolStatus(pairs == null ? null : withSvol, mgr, checkStatus, 3);
	}

	/**
	 * コンシステンシーグループ(スナップショットグループの ID)のペアをペア情報にします。
	 */
	public static List<SJmoLocalReplicationPairVolInfo> generatetLocalReplicationPairVolInfoListFromCtgId(int ctgId,
			SJmoTiSnapshotPairList ssPairs, SJmoTiPvolInfo[] infos) {
		// The consistency group id is looked up as a snapshot id. Every resulting pair is then
		// given it as its group id, narrowed to short.
		List<SJmoLocalReplicationPairVolInfo> pairs = fromPvolMu(
				pvolMusOf(Collections.singleton(Long.valueOf(ctgId)), ssPairs), infos);
		for (SJmoLocalReplicationPairVolInfo info : pairs) {
			info.setSCtgId((short) ctgId);
		}
		return pairs;
	}
}
