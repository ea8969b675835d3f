/*
 * Turns global-active device pair, consistency-group and Quorum-disk models into the checks,
 * groupings, display strings and device parameters that the replication screens use. Static
 * helpers read pair models fetched through the data controller and filter them by local LDEV and
 * resource group. They also group pairs into consistency-group records by group ID. Instance
 * methods render those records and pairs as text through the guidance handle from the base class.
 * Many numeric getters return negative sentinels for "not applicable", and the matching string
 * getters turn these into the hyphen string. The cache helpers put the models a wizard step needs
 * into a map or fetch them ahead of use.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RJiHAsetLU;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetHaPair;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateHaInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * global-active device(GAD、画面と装置では HA)のペア、コンシステンシーグループ、Quorum ディスクを扱う
 * ユーティリティです。リモートレプリケーションの共通の処理(例外、入力モデル、モデル取得、LU パス、時刻の変換など)は
 * {@link SJctrRemoteReplicationUtility} から引き継ぎます。
 */
public class SJctrHaUtility extends SJctrRemoteReplicationUtility {

	/** I/O モード: ミラー/ローカル/ブロック */
	public static final int IO_MODE_MIRROR = 0;
	public static final int IO_MODE_LOCAL = 1;
	public static final int IO_MODE_BLOCK = 2;

	/** コンシステンシーグループの使用状況 */
	public static final int CTG_USAGE_FREE = 0;
	public static final int CTG_USAGE_USED = 1;

	/** コンシステンシーグループの状態: ペアの状態が混在 */
	public static final int CTG_STATUS_MIXED = -1;

	/** checkSuspendHaPairStatus の結果のビット */
	public static final int SUSPEND_INVALID = 0x1;
	public static final int SUSPEND_PVOL = 0x2;
	public static final int SUSPEND_SVOL = 0x4;

	/** ボリュームのアクセス(ペア削除時): 対象外/アクセス可/アクセス不可(非表示) */
	public static final int VOLUME_ACCESS_NONE = -1;
	public static final int VOLUME_ACCESS_ENABLE = 0;
	public static final int VOLUME_ACCESS_DISABLE = 1;

	/** ペア削除のモード: 通常/強制 */
	public static final int DELETE_MODE_NORMAL = 0;
	public static final int DELETE_MODE_FORCE = 1;

	/** Quorum ディスクのオプションのビット: Quorum ディスクなし(クォーラムレス) */
	public static final int QUORUM_OPTION_LESS = 0x2;

	/** 読み取り応答保証時間(リモートパス閉塞監視)の有効ビット */
	public static final int READ_RES_GUARANTEED_ENABLE = 0x1;

	/** 仮想 LDEV の属性: GAD 予約 */
	public static final int HUVM_ATTR_GAD_RESERVE = 0x8000;

	public SJctrHaUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * Looks up display text by a single key through the base class's guidance handle, e.g. "USED",
	 * "MIXED" or "PRIMARY".
	 */
	private String g(String key) {
		return guidanceHandle.getGuidance(key);
	}

	private static String hex(int value, int len) {
		// Negative values are the "not set" sentinels and render as the hyphen string. Any other
		// value is formatted by the common utility as hex with the given width, e.g. width 3 for
		// group IDs and 2 for Quorum IDs.
		return value < 0 ? STR_HYPHEN : SJctrComUtility.toHexString(value, len, true);
	}

	// ==================================================================== ペアの位置と状態

	public static boolean isPvol(SJmoHAPairVolInfo pair) {
		// A null pair is never a P-VOL.
		return pair != null && pair.isVolPos(VOLPOS_HA_PVOL);
	}

	public static boolean isSvol(SJmoHAPairVolInfo pair) {
		// A volume that reports both positions counts only as a P-VOL, so isPvol and isSvol never
		// both hold for one pair; getPairPos, getLocalVolume and the suspend check depend on that.
		return pair != null && pair.isVolPos(VOLPOS_HA_SVOL) && !pair.isVolPos(VOLPOS_HA_PVOL);
	}

	public static boolean isPvol(SJctrViewPairSyncRateHaInfo pair) {
		return isPvol((SJmoHAPairVolInfo) pair);
	}

	public static boolean isSvol(SJctrViewPairSyncRateHaInfo pair) {
		return isSvol((SJmoHAPairVolInfo) pair);
	}

	public static int getPairPos(SJmoHAPairVolInfo pair) {
		// A pair in neither position, or a null pair, gives PAIR_POS_UNKNOWN.
		return isPvol(pair) ? PAIR_POS_PRIMARY : (isSvol(pair) ? PAIR_POS_SECONDARY : PAIR_POS_UNKNOWN);
	}

	/** サスペンド状態(PSUS/PSUE/SSUS/SSWS) */
	public static boolean isSuspend(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return false;
		}
		int status = pair.getIPairStatus();
		// PAIR and COPY are not suspend states, so a pair that is still copying counts as not
		// suspended.
		return status == STS_PSUS || status == STS_PSUE || status == STS_SSUS || status == STS_SSWS;
	}

	public static boolean isContainSuspend(List<? extends SJmoHAPairVolInfo> pairs) {
		if (pairs != null) {
			for (SJmoHAPairVolInfo pair : pairs) {
				if (isSuspend(pair)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isContainNonSuspend(List<? extends SJmoHAPairVolInfo> pairs) {
		if (pairs != null) {
			for (SJmoHAPairVolInfo pair : pairs) {
				// Null entries are skipped here, and isSuspend already returns false for null, so
				// a list that holds only nulls gives false from both this method and
				// isContainSuspend.
				if (pair != null && !isSuspend(pair)) {
					return true;
				}
			}
		}
		return false;
	}

	/** すべてのペアがコピー中(COPY)です。 */
	public static boolean isOnlyCopy(List<? extends SJmoHAPairVolInfo> pairs) {
		// A null or empty list returns false, so selecting nothing never counts as all-COPY; a
		// single null entry also fails the whole list.
		if (pairs == null || pairs.isEmpty()) {
			return false;
		}
		for (SJmoHAPairVolInfo pair : pairs) {
			if (pair == null || pair.getIPairStatus() != STS_COPY) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ペアの再同期ができる状態: P-VOL は PSUS/PSUE、S-VOL は SSWS(スワップ再同期)です。
	 */
	public static boolean checkResyncHaPairStatus(List<? extends SJmoHAPairVolInfo> pairs) {
		if (pairs == null || pairs.isEmpty()) {
			return false;
		}
		for (SJmoHAPairVolInfo pair : pairs) {
			if (pair == null) {
				return false;
			}
			int status = pair.getIPairStatus();
			// P-VOL rows need PSUS or PSUE. Any other row passes only as an S-VOL in SSWS, or with
			// the SSWS flag set to 1. A pair in neither position fails, and so does a P-VOL in
			// SSWS, which makes the whole list return false.
			boolean ok = isPvol(pair) ? (status == STS_PSUS || status == STS_PSUE)
					: (isSvol(pair) && (status == STS_SSWS || pair.getISSWS() == 1));
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	public static boolean checkResyncHaPairStatus(ArrayList<SJmoHAPairVolInfo> pairs) {
		return checkResyncHaPairStatus((List<SJmoHAPairVolInfo>) pairs);
	}

	/**
	 * ペアのサスペンドができるか。結果はビットの組み合わせで、サスペンドできないペアがあれば SUSPEND_INVALID、
	 * P-VOL でサスペンドできるペアがあれば SUSPEND_PVOL、S-VOL なら SUSPEND_SVOL です(0 は対象なし)。
	 * サスペンドできるのは状態が PAIR か COPY のペアです。
	 */
	public static int checkSuspendHaPairStatus(List<? extends SJmoHAPairVolInfo> pairs) {
		// Each pair ORs one bit into the result, e.g. a PAIR P-VOL, a COPY S-VOL and a PSUS pair
		// give 0x2|0x4|0x1 = 0x7. Null pairs add nothing, so null, empty or all-null input returns
		// 0.
		int ret = 0;
		if (pairs == null) {
			return ret;
		}
		for (SJmoHAPairVolInfo pair : pairs) {
			if (pair == null) {
				continue;
			}
			int status = pair.getIPairStatus();
			if (status != STS_PAIR && status != STS_COPY) {
				ret |= SUSPEND_INVALID;
			} else if (isPvol(pair)) {
				ret |= SUSPEND_PVOL;
			} else if (isSvol(pair)) {
				ret |= SUSPEND_SVOL;
			} else {
				ret |= SUSPEND_INVALID;
			}
		}
		return ret;
	}

	public static int checkSuspendHaPairStatus(ArrayList<SJmoHAPairVolInfo> pairs) {
		return checkSuspendHaPairStatus((List<SJmoHAPairVolInfo>) pairs);
	}

	/** 選んだペアの先頭が S-VOL か。 */
	public static boolean checkSelectedPairsSvol(List<? extends SJmoHAPairVolInfo> pairs) {
		// Only the first pair decides; the later pairs are not checked.
		return pairs != null && !pairs.isEmpty() && isSvol(pairs.get(0));
	}

	public static boolean isCheckViewSyncRateHaPairStatus(SJctrViewPairSyncRateHaInfo info) {
		if (info == null) {
			return false;
		}
		int status = info.getIPairStatus();
		// The sync rate is shown only for these six statuses; getHaSyncrateString uses this check
		// to show a hyphen for any other status.
		return status == STS_COPY || status == STS_PAIR || status == STS_PSUS || status == STS_PSUE
				|| status == STS_SSUS || status == STS_SSWS;
	}

	public static int getPairStatusIconId(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return ICON_NONE;
		}
		// PSUE maps to the error icon, while the other suspend states map to the warning icon.
		switch (pair.getIPairStatus()) {
		case STS_PAIR:
			return ICON_NORMAL;
		case STS_COPY:
			return ICON_COPY;
		case STS_PSUE:
			return ICON_ERROR;
		case STS_PSUS:
		case STS_SSUS:
		case STS_SSWS:
			return ICON_WARNING;
		default:
			return ICON_NONE;
		}
	}

	// ==================================================================== ペアの取得

	public static SJmoHAPairVolInfoMgr getSJmoHAPairVolInfoMgr(SJctrDataController dc) {
		// Returns the first model loaded through the pair-volume connector, cast to the manager
		// type.
		return (SJmoHAPairVolInfoMgr) getFirstModel(dc, SJmoGetHAPairVolInfoMgr.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoQuorumDiskInfo> getSJmoQuorumDiskInfo(SJctrDataController dc) {
		// Wraps the base helper's list in a new ArrayList, so callers can add to or remove from
		// the result.
		return new ArrayList<SJmoQuorumDiskInfo>((List<SJmoQuorumDiskInfo>) getModelList(dc, SJmoGetQuorumDiskInfo.class));
	}

	/**
	 * 選んだペアのうち、今もあるもの(モデルの最新のペア情報)。
	 */
	public static List<SJmoHAPairVolInfo> checkAndGetExistHaPairInfo(List<? extends SJmoLdevIndex> selected,
			SJmoHAPairVolInfoMgr mgr) {
		List<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (selected == null || mgr == null) {
			return ret;
		}
		// Returns the latest model objects for the selected rows, in selection order, with at most
		// one per selection. A selection matches on LDEV index. If the selection is itself a pair
		// model, the remote LDEV and the mirror number must also match, so a pair that now has
		// another partner is dropped.
		List<? extends SJmoReplicationPairVolInfo> all = getRemoteCopyPairVolInfoList(mgr.getHAPairVolInfoList());
		for (SJmoLdevIndex sel : selected) {
			if (sel == null) {
				continue;
			}
			for (SJmoReplicationPairVolInfo each : all) {
				if (each instanceof SJmoHAPairVolInfo && each.getIndex() == sel.getIndex()
						&& (!(sel instanceof SJmoHAPairVolInfo) || sameRemote((SJmoHAPairVolInfo) sel,
								(SJmoHAPairVolInfo) each))) {
					ret.add((SJmoHAPairVolInfo) each);
					// The break keeps only the first matching model for each selection; a row that
					// appears twice in the selection is still added twice.
					break;
				}
			}
		}
		return ret;
	}

	private static boolean sameRemote(SJmoHAPairVolInfo a, SJmoHAPairVolInfo b) {
		return a.getIPairLDEV() == b.getIPairLDEV() && a.getIMuNo() == b.getIMuNo();
	}

	public static List<SJmoHAPairVolInfo> getExistHaPairInfo(List<? extends SJmoLdevIndex> selected,
			SJmoHAPairVolInfoMgr mgr) {
		return checkAndGetExistHaPairInfo(selected, mgr);
	}

	/**
	 * ペア(ローカルの LDEV が LDEV 詳細にあるもの)。リソースグループは確認しません。
	 */
	public static ArrayList<SJmoHAPairVolInfo> getHaPairVolInfoListNoResourceCheck(SJmoHAPairVolInfoMgr mgr,
			List<? extends SJmoLdevDetail> ldevDetails) {
		return getHaPairVolInfoList(mgr, null, ldevDetails);
	}

	/**
	 * ペア(ローカルの LDEV が LDEV 詳細にあり、ユーザが使えるリソースグループのもの)。
	 */
	public static ArrayList<SJmoHAPairVolInfo> getHaPairVolInfoList(SJmoHAPairVolInfoMgr mgr,
			SJctrResourceGroupUtility rsgUtil, List<? extends SJmoLdevDetail> ldevDetails) {
		ArrayList<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (mgr == null) {
			return ret;
		}
		// A null ldevDetails list means no LDEV filter. An empty list removes every pair, because
		// no index is ever found in the map.
		Map<Integer, SJmoLdevDetail> byIndex = null;
		if (ldevDetails != null) {
			byIndex = new HashMap<Integer, SJmoLdevDetail>();
			for (SJmoLdevDetail ldev : ldevDetails) {
				if (ldev != null) {
					byIndex.put(ldev.getIndex(), ldev);
				}
			}
		}
		for (SJmoReplicationPairVolInfo each : getRemoteCopyPairVolInfoList(mgr.getHAPairVolInfoList())) {
			if (!(each instanceof SJmoHAPairVolInfo)) {
				continue;
			}
			SJmoHAPairVolInfo pair = (SJmoHAPairVolInfo) each;
			// Both the LDEV filter and the resource-group check use the local side of the pair,
			// which getLocalVolume picks by position; pairs without a local side are dropped.
			SJmoReplicationPairVolInfo local = getLocalVolume(pair);
			if (local == null || (byIndex != null && !byIndex.containsKey(local.getIndex()))) {
				continue;
			}
			// A null rsgUtil skips the resource-group check; getHaPairVolInfoListNoResourceCheck
			// depends on this.
			if (rsgUtil != null && !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(local))) {
				continue;
			}
			ret.add(pair);
		}
		return ret;
	}

	public static boolean isUsedHAPairVol(List<? extends SJmoLdevIndex> ldevs, SJmoHAPairVolInfoMgr mgr) {
		if (ldevs == null || mgr == null) {
			return false;
		}
		for (SJmoLdevIndex ldev : ldevs) {
			// Returns true as soon as any LDEV has a pair in the manager, whatever the pair's
			// status.
			if (ldev != null && mgr.getHAPairVolInfo(ldev) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ペアのローカルのボリューム。
	 */
	public static SJmoReplicationPairVolInfo getLocalVolume(SJmoHAPairVolInfo pair) {
		// The primary side is taken for any pair that is not an S-VOL, including one in neither
		// position; the flag passed to toLocalVolume is !isSvol.
		return toLocalVolume(pair, !isSvol(pair));
	}

	/**
	 * ペア一覧のうち先頭のペアが S-VOL ならそのまま、P-VOL ならリソースグループを確認します。
	 */
	public static boolean checkRsgHaPairs(List<? extends SJmoHAPairVolInfo> pairs, SJctrResourceGroupUtility rsgUtil) {
		// A null list or a null utility skips the check and returns true. The local volume of each
		// pair is checked, and the first one that fails returns false. A pair whose local volume
		// is null is passed over.
		if (pairs == null || rsgUtil == null) {
			return true;
		}
		for (SJmoHAPairVolInfo pair : pairs) {
			SJmoReplicationPairVolInfo local = getLocalVolume(pair);
			if (local != null && !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(local))) {
				return false;
			}
		}
		return true;
	}

	// ==================================================================== コンシステンシーグループ

	/**
	 * ペアをコンシステンシーグループごとにまとめます(グループに属さないペアは除きます)。
	 */
	public static List<SJctrHaCtgInfo> getHaCtgInfoList(List<? extends SJmoHAPairVolInfo> pairs,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		// The TreeMap keeps groups in ascending group ID order, so the result is sorted by ID.
		// Within a group, pairs keep their input order, so the first member that makeCtgInfo reads
		// is the first one listed, not the one with the lowest LDEV.
		Map<Integer, List<SJmoHAPairVolInfo>> groups = new TreeMap<Integer, List<SJmoHAPairVolInfo>>();
		if (pairs != null) {
			for (SJmoHAPairVolInfo pair : pairs) {
				if (pair == null || !pair.hasGroup()) {
					continue;
				}
				List<SJmoHAPairVolInfo> list = groups.get(pair.getIGroup());
				if (list == null) {
					list = new ArrayList<SJmoHAPairVolInfo>();
					groups.put(pair.getIGroup(), list);
				}
				list.add(pair);
			}
		}
		List<SJctrHaCtgInfo> ret = new ArrayList<SJctrHaCtgInfo>();
		for (Map.Entry<Integer, List<SJmoHAPairVolInfo>> entry : groups.entrySet()) {
			ret.add(makeCtgInfo(entry.getKey(), entry.getValue(), vLdevs, vDkcs));
		}
		return ret;
	}

	public static List<SJctrHaCtgInfo> getHaCtgInfoList(SJmoHAPairVolInfoMgr mgr, List<? extends SJmoLdevDetail> ldevs,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		// Groups are built from pairs filtered only by LDEV detail; no resource-group filter is
		// applied.
		return getHaCtgInfoList(getHaPairVolInfoListNoResourceCheck(mgr, ldevs), vLdevs, vDkcs);
	}

	/**
	 * 指定したコンシステンシーグループの情報。ペアがなければ使用状況「未使用」の情報です。
	 */
	public static SJctrHaCtgInfo getHaCtgInfo(int ctgId, List<? extends SJmoHAPairVolInfo> pairs,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		// A record is returned in every case: a group ID with no matching pairs gets the FREE
		// placeholder from makeCtgInfo.
		List<SJmoHAPairVolInfo> members = new ArrayList<SJmoHAPairVolInfo>();
		if (pairs != null) {
			for (SJmoHAPairVolInfo pair : pairs) {
				if (pair != null && pair.hasGroup() && pair.getIGroup() == ctgId) {
					members.add(pair);
				}
			}
		}
		return makeCtgInfo(ctgId, members, vLdevs, vDkcs);
	}

	private static SJctrHaCtgInfo makeCtgInfo(int ctgId, List<SJmoHAPairVolInfo> members,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		SJctrHaCtgInfo info = new SJctrHaCtgInfo();
		info.setCtgId(ctgId);
		info.setGadPairVolList(members);
		info.setNumOfPairs(members.size());
		// A group with no pairs gets FREE usage, the MIXED status and -1 in its numeric fields,
		// which the string getters show as hyphens. No virtual storage machine is set for it.
		if (members.isEmpty()) {
			info.setUsage(CTG_USAGE_FREE);
			info.setStatus(CTG_STATUS_MIXED);
			info.setQuorumDiskId(-1);
			info.setMirrorId(-1);
			info.setLocalPairPosition(PAIR_POS_UNKNOWN);
			info.setCopyPace(-1);
			return info;
		}
		SJmoHAPairVolInfo top = members.get(0);
		info.setUsage(CTG_USAGE_USED);
		// For each pair, the group status is used when it is 0 or more; otherwise the pair's own
		// status is used. If any member differs from the first, the group becomes
		// CTG_STATUS_MIXED, e.g. members PAIR, PAIR and PSUS give MIXED.
		int status = top.getIGroupStatus() >= 0 ? top.getIGroupStatus() : top.getIPairStatus();
		for (SJmoHAPairVolInfo pair : members) {
			int each = pair.getIGroupStatus() >= 0 ? pair.getIGroupStatus() : pair.getIPairStatus();
			if (each != status) {
				status = CTG_STATUS_MIXED;
				break;
			}
		}
		info.setStatus(status);
		// Quorum, mirror, position, pace and virtual machine are taken from the first member only;
		// the other members are not compared.
		info.setQuorumDiskDisable(top.isQuorumDisabled());
		info.setQuorumDiskId(top.getIQuorumID());
		info.setMirrorId(top.getIMuNo());
		info.setLocalPairPosition(getPairPos(top));
		info.setCopyPace(top.getICopyPace());
		info.setVirtualDkc(getTargetVirtualDkcInfo(top, vLdevs, vDkcs));
		return info;
	}

	/**
	 * 画面で選んだコンシステンシーグループを、今のペアから作り直します。
	 */
	public static List<SJctrHaCtgInfo> getTargetHaCtgInfo(List<?> selected, List<? extends SJmoHAPairVolInfo> pairs,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		List<SJctrHaCtgInfo> ret = new ArrayList<SJctrHaCtgInfo>();
		if (selected == null) {
			return ret;
		}
		for (Object each : selected) {
			if (each instanceof SJctrHaCtgInfo) {
				// Each selected row is rebuilt from its ID against the current pairs, so the
				// counts and status are current. Selected objects of other types are dropped.
				ret.add(getHaCtgInfo(((SJctrHaCtgInfo) each).getCtgId(), pairs, vLdevs, vDkcs));
			}
		}
		return ret;
	}

	public static boolean checkExistHaPairInHaCtgs(List<? extends SJctrHaCtgInfo> ctgs) {
		if (ctgs == null || ctgs.isEmpty()) {
			return false;
		}
		for (SJctrHaCtgInfo ctg : ctgs) {
			// A null group, or a group with no pairs, makes the whole list fail, and so does an
			// empty list.
			if (ctg == null || ctg.getNumOfPairs() <= 0) {
				return false;
			}
		}
		return true;
	}

	/** 再同期できるグループの状態: サスペンド(PSUS/PSUE/SSUS/SSWS) */
	public static boolean checkEnableResyncHaCtgStatus(List<? extends SJctrHaCtgInfo> ctgs) {
		if (ctgs == null || ctgs.isEmpty()) {
			return false;
		}
		for (SJctrHaCtgInfo ctg : ctgs) {
			// A null group is given the MIXED status, which fails the check. A MIXED group fails
			// even when every member is suspended, e.g. PSUS and SSWS members give MIXED and are
			// rejected.
			int status = ctg == null ? CTG_STATUS_MIXED : ctg.getStatus();
			if (status != STS_PSUS && status != STS_PSUE && status != STS_SSUS && status != STS_SSWS) {
				return false;
			}
		}
		return true;
	}

	/** サスペンドできるグループの状態: PAIR */
	public static boolean checkEnableSuspendHaCtgStatus(List<? extends SJctrHaCtgInfo> ctgs) {
		if (ctgs == null || ctgs.isEmpty()) {
			return false;
		}
		for (SJctrHaCtgInfo ctg : ctgs) {
			// Only PAIR passes, so a group with COPY members cannot be suspended here, while
			// single COPY pairs pass checkSuspendHaPairStatus.
			if (ctg == null || ctg.getStatus() != STS_PAIR) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 各グループの先頭のペア(LDEV 番号が最も小さいペア)。
	 */
	public static ArrayList<SJmoHAPairVolInfo> getTargetCtgTopHAPairVolInfoList(List<? extends SJctrHaCtgInfo> ctgs,
			List<? extends SJmoHAPairVolInfo> pairs) {
		ArrayList<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (ctgs == null) {
			return ret;
		}
		for (SJctrHaCtgInfo ctg : ctgs) {
			// Members come back sorted by LDEV index, so entry 0 is the pair with the lowest
			// number. Groups with no current pairs add nothing, so the result can be shorter than
			// ctgs.
			List<SJmoHAPairVolInfo> members = getTargetCtgHAPairVolInfoList(ctg, pairs);
			if (!members.isEmpty()) {
				ret.add(members.get(0));
			}
		}
		return ret;
	}

	/**
	 * グループに属するペア(LDEV 番号順)。
	 */
	public static ArrayList<SJmoHAPairVolInfo> getTargetCtgHAPairVolInfoList(SJctrHaCtgInfo ctg,
			List<? extends SJmoHAPairVolInfo> pairs) {
		ArrayList<SJmoHAPairVolInfo> ret = new ArrayList<SJmoHAPairVolInfo>();
		if (ctg == null || pairs == null) {
			return ret;
		}
		for (SJmoHAPairVolInfo pair : pairs) {
			if (pair != null && pair.hasGroup() && pair.getIGroup() == ctg.getCtgId()) {
				ret.add(pair);
			}
		}
		// Compares indexes with < and == instead of subtraction, so large or negative indexes
		// cannot overflow the result. The sort is stable, so pairs with equal indexes keep their
		// input order.
		Collections.sort(ret, new java.util.Comparator<SJmoHAPairVolInfo>() {
			public int compare(SJmoHAPairVolInfo a, SJmoHAPairVolInfo b) {
				return a.getIndex() < b.getIndex() ? -1 : (a.getIndex() == b.getIndex() ? 0 : 1);
			}
		});
		return ret;
	}

	/**
	 * ペアのローカルの LDEV が属する仮想ストレージマシン。見つからなければ null です。
	 */
	public static SJmoHUVMVirtualDkc getTargetVirtualDkcInfo(SJmoHAPairVolInfo pair,
			List<? extends SJmoHUVMVirtualLdev> vLdevs, List<? extends SJmoHUVMVirtualDkc> vDkcs) {
		SJmoReplicationPairVolInfo local = getLocalVolume(pair);
		if (local == null || vLdevs == null || vDkcs == null) {
			return null;
		}
		for (SJmoHUVMVirtualLdev vLdev : vLdevs) {
			// Matches the virtual LDEV to the local LDEV index, then the machine by virtual box
			// ID. The first virtual LDEV whose box has a machine wins; a virtual LDEV with no box
			// index is skipped.
			if (vLdev == null || vLdev.getIndex() != local.getIndex() || vLdev.getVBoxIndex() == null) {
				continue;
			}
			int vbox = vLdev.getVBoxIndex().getIVboxId();
			for (SJmoHUVMVirtualDkc vDkc : vDkcs) {
				if (vDkc != null && vDkc.getIVboxId() == vbox) {
					return vDkc;
				}
			}
		}
		return null;
	}

	public static int getCtgStatusIconId(SJctrHaCtgInfo ctg) {
		// Null or free groups get no icon, and a MIXED group shows the warning icon.
		if (ctg == null || ctg.getUsage() != CTG_USAGE_USED) {
			return ICON_NONE;
		}
		switch (ctg.getStatus()) {
		case STS_PAIR:
			return ICON_NORMAL;
		case STS_COPY:
			return ICON_COPY;
		case STS_PSUE:
			return ICON_ERROR;
		case STS_PSUS:
		case STS_SSUS:
		case STS_SSWS:
		case CTG_STATUS_MIXED:
			return ICON_WARNING;
		default:
			return ICON_NONE;
		}
	}

	public static long getHaCtgIdNumber(SJctrHaCtgInfo ctg) {
		// -1 marks a null group.
		return ctg == null ? -1 : ctg.getCtgId();
	}

	public static long getHaCtgMirrorIdNumber(SJctrHaCtgInfo ctg) {
		return ctg == null || ctg.getUsage() != CTG_USAGE_USED ? -1 : ctg.getMirrorId();
	}

	public long getHaCtgNumberOfPairsNumber(SJctrHaCtgInfo ctg) {
		return ctg == null ? -1 : ctg.getNumOfPairs();
	}

	public static int getHaCtgQuorumDiskIdNumber(SJctrHaCtgInfo ctg) {
		// Returns -1 for a null group, a free group or a group with the Quorum disabled, so
		// findQuorum finds nothing for these groups.
		return ctg == null || ctg.getUsage() != CTG_USAGE_USED || ctg.isQuorumDiskDisable() ? -1 : ctg.getQuorumDiskId();
	}

	public String getHaCtgIdString(SJctrHaCtgInfo ctg) {
		// The group ID is shown as hex with width 3; a negative ID shows as the hyphen.
		return ctg == null ? STR_UNKNOWN : hex(ctg.getCtgId(), 3);
	}

	public String getHaCtgUsageString(SJctrHaCtgInfo ctg) {
		return ctg == null ? STR_UNKNOWN : g(ctg.getUsage() == CTG_USAGE_USED ? "USED" : "FREE");
	}

	public String getHaCtgStatusString(SJctrHaCtgInfo ctg) {
		if (ctg == null || ctg.getUsage() != CTG_USAGE_USED) {
			return STR_HYPHEN;
		}
		// MIXED has its own guidance key; other statuses use the base class's pair-status text.
		return ctg.getStatus() == CTG_STATUS_MIXED ? g("MIXED") : getPairStatusString(ctg.getStatus());
	}

	public String getHaCtgMirrorIdString(SJctrHaCtgInfo ctg) {
		long id = getHaCtgMirrorIdNumber(ctg);
		return id < 0 ? STR_HYPHEN : Long.toString(id);
	}

	public String getHaCtgNumberOfPairsString(SJctrHaCtgInfo ctg) {
		return ctg == null ? STR_UNKNOWN : Integer.toString(ctg.getNumOfPairs());
	}

	public String getHaCtgQuorumDiskIdString(SJctrHaCtgInfo ctg) {
		long id = getHaCtgQuorumDiskIdNumber(ctg);
		// The value is an int ID widened to long, so the cast back for hex loses nothing.
		return id < 0 ? STR_HYPHEN : hex((int) id, 2);
	}

	/**
	 * Quorum ディスク ID と、その LDEV("ID (LDEV ID)")。
	 */
	public String getHaCtgQuorumLDEVString(SJctrHaCtgInfo ctg, List<? extends SJmoQuorumDiskInfo> quorums,
			SJctrLdevUtility ldevUtil) {
		String id = getHaCtgQuorumDiskIdString(ctg);
		SJmoQuorumDiskInfo quorum = getQuorumInfoFromHaCtgInfo(ctg, quorums);
		// Returns the bare ID (or the hyphen) when no Quorum record matches, when the record is
		// quorum-less or has no LDEV, or when no LDEV utility is given. Otherwise the LDEV display
		// is appended in parentheses after a space.
		if (quorum == null || STR_HYPHEN.equals(id)) {
			return id;
		}
		if (isQuorumLess(quorum.getIQuorumOption()) || quorum.getQuorumLdevIndex() == null || ldevUtil == null) {
			return id;
		}
		return id + " (" + ldevUtil.toLdevDisplay(quorum.getQuorumLdevIndex()) + ")";
	}

	public String getHaCtgVirtualStorageMachineString(SJctrHaCtgInfo ctg, SJctrRsgUtility rsgUtil) {
		return ctg == null ? STR_UNKNOWN : getVirtualModelSerialString(ctg.getVirtualDkc(), rsgUtil);
	}

	public String getCtgIoModeString(SJctrHaCtgInfo ctg) {
		if (ctg == null || ctg.getGadPairVolList() == null || ctg.getGadPairVolList().isEmpty()) {
			return STR_HYPHEN;
		}
		// Every member must share the first member's I/O mode; e.g. MIRROR and LOCAL members give
		// the MIXED text.
		int mode = ctg.getGadPairVolList().get(0).getIIOMode();
		for (SJmoHAPairVolInfo pair : ctg.getGadPairVolList()) {
			if (pair.getIIOMode() != mode) {
				return g("MIXED");
			}
		}
		return getIoModeString(mode);
	}

	public String getCtgPairPositionString(SJctrHaCtgInfo ctg) {
		if (ctg == null || ctg.getUsage() != CTG_USAGE_USED) {
			return STR_HYPHEN;
		}
		switch (ctg.getLocalPairPosition()) {
		case PAIR_POS_PRIMARY:
			return g("PRIMARY");
		case PAIR_POS_SECONDARY:
			return g("SECONDARY");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getCopyPaceString(SJctrHaCtgInfo ctg) {
		return ctg == null || ctg.getCopyPace() < 0 ? STR_HYPHEN : Integer.toString(ctg.getCopyPace());
	}

	// ==================================================================== Quorum ディスク

	public static boolean isQuorumLess(int quorumOption) {
		// Tests bit 0x2 of the option, e.g. option 3 has the bit set and counts as quorum-less,
		// while option 1 does not.
		return (quorumOption & QUORUM_OPTION_LESS) != 0;
	}

	public static List<SJmoQuorumDiskInfo> checkAndGetExistQuorumInfo(List<?> selected,
			List<? extends SJmoQuorumDiskInfo> all) {
		List<SJmoQuorumDiskInfo> ret = new ArrayList<SJmoQuorumDiskInfo>();
		if (selected == null || all == null) {
			return ret;
		}
		for (Object each : selected) {
			if (!(each instanceof SJmoQuorumDiskInfo)) {
				continue;
			}
			// A selection matches on disk ID. Only registered entries (getIRegist not 0) are
			// returned, in selection order, with the first match for each.
			int id = ((SJmoQuorumDiskInfo) each).getIQuorumDiskID();
			for (SJmoQuorumDiskInfo quorum : all) {
				if (quorum != null && quorum.getIQuorumDiskID() == id && quorum.getIRegist() != 0) {
					ret.add(quorum);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * 登録済みの Quorum ディスクで、LDEV(クォーラムレスでなければ)をユーザが使えるもの。
	 */
	public static List<SJmoQuorumDiskInfo> getQuorumDisksInfoRegisteredList(List<? extends SJmoQuorumDiskInfo> all,
			SJctrResourceGroupUtility rsgUtil) {
		List<SJmoQuorumDiskInfo> ret = new ArrayList<SJmoQuorumDiskInfo>();
		if (all == null) {
			return ret;
		}
		for (SJmoQuorumDiskInfo quorum : all) {
			if (quorum == null || quorum.getIRegist() == 0) {
				continue;
			}
			// The resource-group check applies only when a utility is given and the disk is not
			// quorum-less and has an LDEV; quorum-less disks are kept without the check.
			if (rsgUtil != null && !isQuorumLess(quorum.getIQuorumOption()) && quorum.getQuorumLdevIndex() != null
					&& !rsgUtil.chkResourceGroup(rsgUtil.getRsgId(quorum.getQuorumLdevIndex()))) {
				continue;
			}
			ret.add(quorum);
		}
		return ret;
	}

	private static SJmoQuorumDiskInfo findQuorum(int id, List<? extends SJmoQuorumDiskInfo> quorums) {
		// A negative ID is the "none" sentinel from the number getters and finds nothing.
		if (quorums == null || id < 0) {
			return null;
		}
		for (SJmoQuorumDiskInfo quorum : quorums) {
			if (quorum != null && quorum.getIQuorumDiskID() == id) {
				return quorum;
			}
		}
		return null;
	}

	public static SJmoQuorumDiskInfo getQuorumInfoFromHaCtgInfo(SJctrHaCtgInfo ctg,
			List<? extends SJmoQuorumDiskInfo> quorums) {
		return ctg == null ? null : findQuorum(getHaCtgQuorumDiskIdNumber(ctg), quorums);
	}

	public static SJmoQuorumDiskInfo getQuorumInfoFromHaPairInfo(SJmoHAPairVolInfo pair,
			List<? extends SJmoQuorumDiskInfo> quorums) {
		// A pair with the Quorum disabled has no Quorum record.
		return pair == null || pair.isQuorumDisabled() ? null : findQuorum(pair.getIQuorumID(), quorums);
	}

	/**
	 * ペアのプライマリ側の Quorum ディスクの LDEV がユーザのリソースグループの LDEV(LDEV 詳細の一覧)にない場合は
	 * エラーにします。
	 */
	public static void isAuthorizedQuorumDisk(SJmoHAPairVolInfo pair, List<? extends SJmoQuorumDiskInfo> quorums,
			List<? extends SJmoLdevIndex> usableLdevs) {
		SJmoQuorumDiskInfo quorum = getQuorumInfoFromHaPairInfo(pair, quorums);
		// Returns without error when there is nothing to check: no matching record, a quorum-less
		// disk, or no LDEV. Otherwise the Quorum LDEV index must be in usableLdevs; a null list
		// counts as not found and throws the base class's remote replication exception.
		if (quorum == null || isQuorumLess(quorum.getIQuorumOption()) || quorum.getQuorumLdevIndex() == null) {
			return;
		}
		int index = quorum.getQuorumLdevIndex().getIndex();
		if (usableLdevs != null) {
			for (SJmoLdevIndex ldev : usableLdevs) {
				if (ldev != null && ldev.getIndex() == index) {
					return;
				}
			}
		}
		throw createRemoteReplicationException(ERR_NO_TARGET);
	}

	public static long getBlkRMPathMonSecNumber(SJmoQuorumDiskInfo quorum) {
		if (quorum == null) {
			// Sentinels: -3 for no record, -2 for quorum-less, and -1 when the enable bit 0x1 is
			// clear. The time itself is returned only after these checks. All three sentinels show
			// as the hyphen in getBlkRmPathMonSecString.
			return -3;
		}
		if (isQuorumLess(quorum.getIQuorumOption())) {
			return -2;
		}
		if ((quorum.getIReadResGuaranteedTimeBit() & READ_RES_GUARANTEED_ENABLE) == 0) {
			return -1;
		}
		return quorum.getIReadResGuaranteedTime();
	}

	public String getBlkRmPathMonSecString(SJmoQuorumDiskInfo quorum) {
		long sec = getBlkRMPathMonSecNumber(quorum);
		return sec < 0 ? STR_HYPHEN : Long.toString(sec);
	}

	public String getQuorumDiskIdString(SJmoQuorumDiskInfo quorum) {
		return quorum == null ? STR_UNKNOWN : hex(quorum.getIQuorumDiskID(), 2);
	}

	public String getQuorumDiskIdString(SJmoHAPairVolInfo pair) {
		// A pair with the Quorum disabled shows the hyphen, and a null pair shows the unknown
		// text.
		return pair == null ? STR_UNKNOWN : (pair.isQuorumDisabled() ? STR_HYPHEN : hex(pair.getIQuorumID(), 2));
	}

	public String getQuorumDiskIdString(SJctrRemoteHistoriesHaInfo info) {
		return info == null ? STR_UNKNOWN : (info.isQuorumEnable() ? hex(info.getQuorumID(), 2) : STR_HYPHEN);
	}

	public String getModelSerialString(SJmoQuorumDiskInfo quorum) {
		// A quorum-less disk has no storage model to show, so it gets the hyphen.
		if (quorum == null || isQuorumLess(quorum.getIQuorumOption())) {
			return STR_HYPHEN;
		}
		return getModelSNoString(quorum.getICtrlID(), quorum.getStrSN());
	}

	/**
	 * ペアの Quorum ディスク閉塞時のアクセスモード。Quorum ディスクがなければ "-" です。
	 */
	public String getAccessModeBlkQDString(SJmoHAPairVolInfo pair, SJmoQuorumDiskInfo quorum) {
		if (pair == null || quorum == null || isQuorumLess(quorum.getIQuorumOption())) {
			return STR_HYPHEN;
		}
		// Blockade mode 0 shows the read/write text; any other value shows read-only.
		return g(pair.getIBlockadeMode() == 0 ? "READ_WRITE" : "READ_ONLY");
	}

	// ==================================================================== 表示(ペア)

	public String getHaStatusString(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return STR_UNKNOWN;
		}
		String ret = getPairStatusString(pair.getIPairStatus());
		// Only COPY shows progress, e.g. a rate of 40 appends " (40%)". A negative rate means no
		// rate is appended.
		if (pair.getIPairStatus() == STS_COPY && pair.getICorrespondRate() >= 0) {
			ret = ret + " (" + pair.getICorrespondRate() + "%)";
		}
		return ret;
	}

	public String getCtgStatusString(SJmoHAPairVolInfo pair) {
		if (pair == null || !pair.hasGroup()) {
			return STR_HYPHEN;
		}
		// Shows the group's status, not the pair's status; pairs outside a group show the hyphen.
		return getPairStatusString(pair.getIGroupStatus());
	}

	public String getHaSyncrateString(SJctrViewPairSyncRateHaInfo info) {
		if (info == null || !isCheckViewSyncRateHaPairStatus(info) || info.getICorrespondRate() < 0) {
			return STR_HYPHEN;
		}
		return info.getICorrespondRate() + "%";
	}

	public String getCopyTypeString(SJmoHAPairVolInfo pair) {
		return g("GAD");
	}

	public String getCopyTypeHaString(SJmoReplicationPairVolInfo pair) {
		return pair instanceof SJmoHAPairVolInfo ? g("GAD") : STR_HYPHEN;
	}

	public String getInitialCopyTypeStringFromHaPair(SJctrCreateHaPairVolInfo pair) {
		if (pair == null) {
			return STR_UNKNOWN;
		}
		// Initial copy type 0 shows the entire-volume text and 1 the none text; any other value
		// shows the unknown text.
		switch (pair.getInitCopyType()) {
		case 0:
			return g("ENTIRE_VOLUME");
		case 1:
			return g("NONE");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getLocalPairPositionString(SJmoHAPairVolInfo pair) {
		return isPvol(pair) ? g("PRIMARY") : (isSvol(pair) ? g("SECONDARY") : STR_UNKNOWN);
	}

	public String getLocalPairPositionString(SJctrRemoteHistoriesHaInfo info) {
		if (info == null) {
			return STR_UNKNOWN;
		}
		// Unlike the pair overload, an unknown position here shows the hyphen, not the unknown
		// text.
		switch (info.getPairPosition()) {
		case PAIR_POS_PRIMARY:
			return g("PRIMARY");
		case PAIR_POS_SECONDARY:
			return g("SECONDARY");
		default:
			return STR_HYPHEN;
		}
	}

	private String getIoModeString(int mode) {
		// Maps the three IO_MODE_ constants to their guidance keys; any other value shows the
		// unknown text.
		switch (mode) {
		case IO_MODE_MIRROR:
			return g("MIRROR_RL");
		case IO_MODE_LOCAL:
			return g("LOCAL");
		case IO_MODE_BLOCK:
			return g("BLOCK");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getLocalIoModeString(SJmoHAPairVolInfo pair) {
		return pair == null ? STR_UNKNOWN : getIoModeString(pair.getIIOMode());
	}

	public String getFailureFactorString(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return STR_UNKNOWN;
		}
		int factor = pair.getIObstacle();
		// A positive factor forms the key from "FAILURE_FACTOR_" and the number, e.g. 3 looks up
		// "FAILURE_FACTOR_3". Zero or less shows the hyphen.
		return factor <= 0 ? STR_HYPHEN : g("FAILURE_FACTOR_" + factor);
	}

	public String getCopyPaceString(SJmoHAPairVolInfo pair) {
		return pair == null || pair.getICopyPace() < 0 ? STR_HYPHEN : Integer.toString(pair.getICopyPace());
	}

	public static long getCtgIdNumber(SJmoHAPairVolInfo pair) {
		// -1 marks a pair outside any group; the string getter shows it as the hyphen.
		return pair == null || !pair.hasGroup() ? -1 : pair.getIGroup();
	}

	public static long getCtgIdNumber(SJctrRemoteHistoriesHaInfo info) {
		return info == null || !info.isCtgEnable() ? -1 : info.getCtgID();
	}

	public String getCtgIdString(SJmoHAPairVolInfo pair) {
		long id = getCtgIdNumber(pair);
		return id < 0 ? STR_HYPHEN : hex((int) id, 3);
	}

	public String getCtgIdString(SJctrRemoteHistoriesHaInfo info) {
		long id = getCtgIdNumber(info);
		return id < 0 ? STR_HYPHEN : hex((int) id, 3);
	}

	public String getMirrorIdString(SJmoHAPairVolInfo pair) {
		return pair == null ? STR_UNKNOWN : getMirrorIdString(pair.getIMuNo());
	}

	public String getMirrorIdString(SJctrRemoteHistoriesHaInfo info) {
		return info == null ? STR_UNKNOWN : getMirrorIdString(info.getMirrorID());
	}

	public String getPathGrpIdString(SJmoHAPairVolInfo pair) {
		return pair == null ? STR_UNKNOWN : hex(pair.getIPathGroup(), 2);
	}

	public String getPortNameString(SJmoHAPairVolInfo pair) {
		return pair == null || pair.getPairLU() == null ? STR_HYPHEN : toPortName(pair.getPairLU().getSPort());
	}

	public String getHgIdString(SJmoHAPairVolInfo pair) {
		return pair == null || pair.getPairLU() == null ? STR_HYPHEN : hex(pair.getPairLU().getSHostGroup(), 2);
	}

	public String getLunIdString(SJmoHAPairVolInfo pair, boolean dec) {
		if (pair == null || pair.getPairLU() == null) {
			return STR_HYPHEN;
		}
		int lun = pair.getPairLU().getILUN();
		// dec selects plain decimal, e.g. LUN 26 as "26"; otherwise the LUN is formatted as hex
		// with width 4.
		return dec ? Integer.toString(lun) : hex(lun, 4);
	}

	public String getRemoteModelSerialString(SJmoHAPairVolInfo pair) {
		return pair == null ? STR_UNKNOWN : getModelSNoString(pair.getIPairModel(), pair.getStrPairSN());
	}

	/** 履歴には相手の装置の情報がないため "-" です。 */
	public String getRemoteModelSerialString(SJctrRemoteHistoriesHaInfo info) {
		return STR_HYPHEN;
	}

	public String getVirtualModelSerialString(SJctrRemoteHistoriesHaInfo info) {
		return STR_HYPHEN;
	}

	/**
	 * 仮想ストレージマシンのモデルとシリアル番号("製品名 / シリアル番号")。なければ "-" です。
	 */
	public String getVirtualModelSerialString(SJmoHUVMVirtualDkc vDkc, SJctrRsgUtility rsgUtil) {
		if (vDkc == null) {
			return STR_HYPHEN;
		}
		// A null product name or serial falls back to the unknown text; non-null values are
		// trimmed before they are joined with " / ".
		String name = vDkc.getStrVProductName() == null ? STR_UNKNOWN : vDkc.getStrVProductName().trim();
		String serial = vDkc.getStrVSerialNo() == null ? STR_UNKNOWN : vDkc.getStrVSerialNo().trim();
		return name + " / " + serial;
	}

	public String getLocalProvTypeStrFromHist(SJctrRemoteHistoriesHaInfo info) {
		return info == null ? STR_UNKNOWN : getProvTypeString(info.getLocalProvisioningType());
	}

	public String getRemoteProvTypeStrFromHist(SJctrRemoteHistoriesHaInfo info) {
		return info == null ? STR_UNKNOWN : getProvTypeString(info.getRemoteProvisioningType());
	}

	private String getProvTypeString(int type) {
		// Provisioning types 0, 1 and 2 map to the basic, DP and external texts; other values show
		// the hyphen.
		switch (type) {
		case 0:
			return g("BASIC");
		case 1:
			return g("DP");
		case 2:
			return g("EXTERNAL");
		default:
			return STR_HYPHEN;
		}
	}

	public static boolean isValidCopyTime(SJctrRemoteHistoriesHaInfo info) {
		// A copy time counts only for pair history entries. A negative time, or an entry for a
		// group or Quorum operation, shows the hyphen in getCopyTimeString.
		return info != null && info.getCopyTimeL() >= 0 && !isQuorumCode(info) && !isCTGCode(info);
	}

	public String getCopyTimeString(SJctrRemoteHistoriesHaInfo info) {
		return isValidCopyTime(info) ? info.getCopyTime() : STR_HYPHEN;
	}

	/** コンシステンシーグループの操作の履歴(ペアの LDEV を持たない) */
	public static boolean isCTGCode(SJctrRemoteHistoriesHaInfo info) {
		return info != null && info.isCtgEnable() && !hasLdev(info.getLocalLdevIndex());
	}

	/** Quorum ディスクの操作の履歴(ペアの LDEV を持たない) */
	public static boolean isQuorumCode(SJctrRemoteHistoriesHaInfo info) {
		// An entry that has both flags and no LDEV counts as a group code, not a Quorum code,
		// because the group flag must be off here.
		return info != null && info.isQuorumEnable() && !info.isCtgEnable() && !hasLdev(info.getLocalLdevIndex());
	}

	/** クォーラムレスの Quorum ディスクの履歴(Quorum ID はあるが LDEV がない) */
	public static boolean isQuorumLessFromHist(SJctrRemoteHistoriesHaInfo info) {
		return info != null && info.isQuorumEnable() && info.getQuorumID() >= 0 && !hasLdev(info.getLocalLdevIndex());
	}

	private static boolean hasLdev(SJmoLdevIndex ldev) {
		// An LDEV counts as present only when CU and LDEV are non-negative and the low 24 bits of
		// the index are not all set; a null index means no LDEV.
		return ldev != null && ldev.getSCu() >= 0 && ldev.getSLdev() >= 0 && (ldev.getIndex() & 0xffffff) != 0xffffff;
	}

	public String getDeleteModeString(SJmoHAPairVolInfo pair, int deleteMode) {
		return getDeleteModeString(deleteMode);
	}

	/**
	 * ペア削除時のボリュームのアクセス。通常の削除でサスペンド中のペアだけが対象で、それ以外は -1 です。
	 */
	public static int getVolumeAccessFromHaPairVolInfo(SJmoHAPairVolInfo pair, int deleteMode, int volumeAccess) {
		// Volume access applies only to a normal delete of a suspended pair. A force delete, or a
		// pair in PAIR or COPY, returns VOLUME_ACCESS_NONE, which shows as the hyphen.
		if (pair == null || deleteMode != DELETE_MODE_NORMAL || !isSuspend(pair)) {
			return VOLUME_ACCESS_NONE;
		}
		return volumeAccess;
	}

	public String getVolumeAccessString(int volumeAccess) {
		switch (volumeAccess) {
		case VOLUME_ACCESS_ENABLE:
			return g("ENABLE");
		case VOLUME_ACCESS_DISABLE:
			return g("DISABLE");
		default:
			return STR_HYPHEN;
		}
	}

	/**
	 * LDEV ID とニックネーム("00:00:01 (名前)")。
	 */
	public static String getLdevIdWithLdevName(SJmoReplicationPairVolInfo ldev,
			List<? extends SJmoLdevNicknameInfo> names, SJctrLdevUtility ldevUtil) {
		if (ldev == null || ldevUtil == null) {
			return STR_HYPHEN;
		}
		String id = ldevUtil.toLdevDisplay(ldev);
		if (names != null) {
			for (SJmoLdevNicknameInfo name : names) {
				// The first nickname entry with the same index and non-empty text is used; if none
				// matches, the bare LDEV ID is returned.
				if (name != null && name.getIndex() == ldev.getIndex() && name.getStrNickname() != null
						&& name.getStrNickname().length() > 0) {
					return id + " (" + name.getStrNickname() + ")";
				}
			}
		}
		return id;
	}

	// ==================================================================== 装置に渡す値

	/**
	 * LDEV のある SSID の範囲から SSID を探します。なければ -1 です。
	 */
	public static int getLocalExistenceSsid(SJmoLdevIndex ldev, List<? extends SJmoSsidDetail> ssids) {
		if (ldev == null || ssids == null) {
			return -1;
		}
		for (SJmoSsidDetail ssid : ssids) {
			// LDKC and CU must match exactly. Then only the low 8 bits of the LDEV are compared
			// with the range, e.g. LDEV 0x15 falls in a range from 0x00 to 0x3F. The first SSID
			// that matches is returned.
			if (ssid != null && ssid.getLDKC() == ldev.getSLdkc() && ssid.getCU() == ldev.getSCu()
					&& (ldev.getSLdev() & 0xff) >= (ssid.getStartLDEV() & 0xff)
					&& (ldev.getSLdev() & 0xff) <= (ssid.getEndLDEV() & 0xff)) {
				return ssid.getSSID();
			}
		}
		return -1;
	}

	public static int getLocalExistenceSsid(SJmoLdevDetail ldev, List<? extends SJmoSsidDetail> ssids) {
		return getLocalExistenceSsid((SJmoLdevIndex) ldev, ssids);
	}

	public static int getLocalExistenceSsid(SJmoReplicationPairVolInfo ldev, List<? extends SJmoSsidDetail> ssids) {
		return getLocalExistenceSsid((SJmoLdevIndex) ldev, ssids);
	}

	/**
	 * ローカルの LU(LDEV と最初の LU パス)。
	 */
	public static RJiHAsetLU getLocalRJiHAsetLU(SJmoLdevIndex ldev, Map<Integer, List<SJmoPortLunDetail>> luPathMap) {
		// An object is returned in every case: a null LDEV leaves it unfilled, and an LDEV with no
		// LU path leaves port, host group and LUN unset.
		RJiHAsetLU ret = new RJiHAsetLU();
		if (ldev == null) {
			return ret;
		}
		ret.setLDKC(ldev.getSLdkc());
		ret.setCU(ldev.getSCu());
		ret.setLDEV(ldev.getSLdev());
		SJmoPortLunDetail path = getDisplayLunDetailInfo(ldev, luPathMap);
		if (path != null) {
			ret.setPort(path.getSPort());
			ret.setHostGroup(path.getSHostGroup());
			ret.setLUN((int) path.getSLUN());
		}
		return ret;
	}

	public static RJiHAsetLU getLocalRJiHAsetLU(SJmoLdevDetail ldev, Map<Integer, List<SJmoPortLunDetail>> luPathMap) {
		return getLocalRJiHAsetLU((SJmoLdevIndex) ldev, luPathMap);
	}

	public static RJiHAsetLU getLocalRJiHAsetLU(SJmoReplicationPairVolInfo ldev,
			Map<Integer, List<SJmoPortLunDetail>> luPathMap) {
		return getLocalRJiHAsetLU((SJmoLdevIndex) ldev, luPathMap);
	}

	/**
	 * リモートの LU(ペアの相手の LDEV とペアの LU)。
	 */
	public static RJiHAsetLU getRemoteRJiHAsetLU(SJmoHAPairVolInfo pair) {
		RJiHAsetLU ret = new RJiHAsetLU();
		if (pair == null) {
			return ret;
		}
		// The remote LDKC, CU and LDEV are decoded from the packed int held by the pair.
		SJmoLdevIndex remote = convertToLdevIndexFromInt(pair.getIPairLDEV());
		ret.setLDKC(remote.getSLdkc());
		ret.setCU(remote.getSCu());
		ret.setLDEV(remote.getSLdev());
		SJmoLuIndex lu = pair.getPairLU();
		if (lu != null) {
			ret.setPort(lu.getSPort());
			ret.setHostGroup(lu.getSHostGroup());
			ret.setLUN(lu.getILUN());
		}
		return ret;
	}

	public static Map<Integer, List<SJmoPortLunDetail>> getLDEVLUPathMap(SJctrDataController dc) {
		return SJctrReplicationUtility.createLDEVLUPathMap(SJctrReplicationUtility.getSJmoPortLunInfo(dc),
				SJctrReplicationUtility.getSJmoLdevDetail(dc));
	}

	public static int getPairPortAttribute(SJmoHAPairVolInfo pair) {
		if (pair == null) {
			return PAIR_PORT_ATTR_INVALID;
		}
		// A P-VOL pair gets the TO attribute, an S-VOL pair gets FROM, and a pair in neither
		// position gets INVALID.
		return isPvol(pair) ? PAIR_PORT_ATTR_TO : (isSvol(pair) ? PAIR_PORT_ATTR_FROM : PAIR_PORT_ATTR_INVALID);
	}

	public static SJmoRemoteReplicationRCUInfo getPairRcuInfoNoThrow(SJmoHAPairVolInfo pair,
			SJmoRemoteReplicationMRCUInfoMgr mgr) {
		if (pair == null) {
			return null;
		}
		SJmoReplicationPairVolInfo local = getLocalVolume(pair);
		// Looks up the remote connection by the partner's serial and model and the local CU, using
		// -1 as the CU when the pair has no local volume; the result is null rather than an
		// exception.
		return findRcu(mgr, pair.getStrPairSN(), pair.getIPairModel(), local == null ? -1 : local.getSCu());
	}

	/**
	 * サスペンド中のペアの接続のポートをユーザが操作できない場合はエラーにします。
	 */
	public static void checkPairPortRsg(SJmoHAPairVolInfo pair, SJmoRemoteReplicationMRCUInfoMgr mgr,
			SJctrResourceGroupUtility rsgUtil) {
		SJmoRemoteReplicationRCUInfo rcu = getPairRcuInfoNoThrow(pair, mgr);
		// With no connection found or no utility, nothing is checked. The error is thrown only
		// when the connection's ports fail the resource-group check; the pair's status is not read
		// here.
		if (rcu != null && rsgUtil != null && !hasRcuPortRs(rcu, rsgUtil)) {
			throw createRemoteReplicationException(ERR_NO_TARGET);
		}
	}

	/**
	 * 装置から直接ペアの概要を取得します(ペアのローカルの LDEV ごと)。
	 */
	public static RJiHAget1PairSummary[] getHAPairSummaryInfo(SJctrDataController dc,
			List<? extends SJmoHAPairVolInfo> pairs) {
		// Builds one LDEV index for each pair's local volume, leaving out pairs without one. An
		// empty list returns an empty array without calling the device.
		List<Robj_interface_RJiLDEVIndex> ldevs = new ArrayList<Robj_interface_RJiLDEVIndex>();
		if (pairs != null) {
			for (SJmoHAPairVolInfo pair : pairs) {
				SJmoReplicationPairVolInfo local = getLocalVolume(pair);
				if (local != null) {
					RJiLDEVIndex ldev = new RJiLDEVIndex();
					ldev.setSLDKC(local.getSLdkc());
					ldev.setSCU(local.getSCu());
					ldev.setSLDEV(local.getSLdev());
					ldevs.add(ldev);
				}
			}
		}
		if (ldevs.isEmpty()) {
			return new RJiHAget1PairSummary[0];
		}
		List<RJiHAget1PairSummary> ret = new ArrayList<RJiHAget1PairSummary>();
		// Reads current data without the cache. Each returned model may wrap the RMI object, which
		// is unwrapped first. An array, a single summary or a list of summaries are all flattened
		// into one result, and other values are ignored.
		for (Object model : getSpecifiedModelInfoNotUsedCache(dc, new SJctrGetHaPair(COPY_TYPE_GAD,
				ldevs.toArray(new Robj_interface_RJiLDEVIndex[ldevs.size()])))) {
			Object value = model instanceof lanvivan.sn2.model.data.SJmoThroughRmiData
					? ((lanvivan.sn2.model.data.SJmoThroughRmiData) model).getObjRmi() : model;
			if (value instanceof RJiHAget1PairSummary[]) {
				Collections.addAll(ret, (RJiHAget1PairSummary[]) value);
			} else if (value instanceof RJiHAget1PairSummary) {
				ret.add((RJiHAget1PairSummary) value);
			} else if (value instanceof List<?>) {
				for (Object each : (List<?>) value) {
					if (each instanceof RJiHAget1PairSummary) {
						ret.add((RJiHAget1PairSummary) each);
					}
				}
			}
		}
		return ret.toArray(new RJiHAget1PairSummary[ret.size()]);
	}

	/**
	 * RMI のペア概要のうち、モデルのペアに対応するもの(ローカルの LDEV、相手の LDEV、ミラー ID が同じ)。
	 */
	public static RJiHAget1PairSummary getRmiPairRelatedModelPair(List<RJiHAget1PairSummary> rmiPairs,
			SJmoHAPairVolInfo pair) {
		if (rmiPairs == null || pair == null) {
			return null;
		}
		SJmoReplicationPairVolInfo local = getLocalVolume(pair);
		for (RJiHAget1PairSummary rmi : rmiPairs) {
			if (rmi == null || rmi.getMirror() != pair.getIMuNo()) {
				continue;
			}
			// The mirror number, the local LDEV (low 24 bits of the summary's LDEV compared with
			// the local index) and the partner LDEV must all match; the first match is returned.
			boolean sameLocal = local != null && (rmi.getLDEV() & 0xffffff) == local.getIndex();
			boolean samePair = rmi.getPairLDEV() == pair.getIPairLDEV();
			if (sameLocal && samePair) {
				return rmi;
			}
		}
		return null;
	}

	// ==================================================================== 仮想ストレージマシン

	/** GAD の予約属性の仮想 LDEV */
	public static boolean isHuvmReserve(SJmoHUVMVirtualLdev vLdev) {
		// Tests the reserve bit 0x8000 of the virtual attribute; a null virtual LDEV is not
		// reserved.
		return vLdev != null && (vLdev.getSVAttrHuvm() & HUVM_ATTR_GAD_RESERVE) != 0;
	}

	/**
	 * OEM(HP)向けの画像を使うか。システムプロパティ sn2.vendor が HP の場合です。
	 */
	public static boolean isHP() {
		// A missing property defaults to empty and compares false. The match ignores case, so "hp"
		// also counts.
		return "HP".equalsIgnoreCase(System.getProperty("sn2.vendor", ""));
	}

	// ==================================================================== キャッシュと表

	public static void chkCacheHaPairsDetailData(SJctrDataController dc) {
		// Called only for the effect of fetching the pair manager model; the return value is
		// discarded, as it is in chkCacheHaCtgsDetailData.
		getFirstModel(dc, SJmoGetHAPairVolInfoMgr.class);
	}

	public static void chkCacheHaCtgsDetailData(SJctrDataController dc) {
		getFirstModel(dc, SJmoGetHAPairVolInfoMgr.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheHaPairDetailData(Map map, SJctrDataController dc) {
		// Puts the models the pair detail steps read into the map; the virtual variant below adds
		// the virtual LDEV and virtual machine models to the same map.
		putModels(map, dc, SJmoGetHAPairVolInfoMgr.class, SJmoGetLdevDetail.class, SJmoGetSubsystemInfo.class,
				SJmoGetRemoteReplicationMRCUInfoMgr.class, SJmoGetQuorumDiskInfo.class, SJmoGetSsidDetail.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheHaPairVirtualDetailData(Map map, SJctrDataController dc) {
		setCacheHaPairDetailData(map, dc);
		putModels(map, dc, SJmoGetHUVMVirtualLdev.class, SJmoGetHUVMVirtualDkc.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheForceDeleteHaPairDetailData(Map map, SJctrDataController dc) {
		// The force-delete set holds only LDEV, subsystem and SSID models, with no pair manager or
		// Quorum models.
		putModels(map, dc, SJmoGetLdevDetail.class, SJmoGetSubsystemInfo.class, SJmoGetSsidDetail.class);
	}

	@SuppressWarnings("unchecked")
	public static void setCacheQuorumDisksDetailData(Map map, SJctrDataController dc) {
		putModels(map, dc, SJmoGetQuorumDiskInfo.class, SJmoGetLdevDetail.class,
				SJmoGetRemoteReplicationMRCUInfoMgr.class, SJmoGetSubsystemInfo.class);
	}

	/**
	 * GAD の表の容量単位(オープンのボリュームだけ)。
	 */
	public static void setCapacityUnit(SJctrTableDataModel table) {
		if (table == null) {
			return;
		}
		// The table shows capacity for open volumes only; the DP and mainframe flags are cleared.
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(false);
		table.setOpenVolumeFlg(true);
		table.setMainframeVolumeFlg(false);
	}

	/**
	 * 確認画面で、以前の世代のタスクが使うデータがキャッシュになければ空のデータを入れます。
	 */
	public static void setOldTaskNothingData(SJctrDataController dc) {
		SJctrRsgUtility.setOldTaskNothingData(dc);
	}

	public static void chkCacheForceDeleteHaPairsDetailData(SJctrDataController dc) {
		// Fetches only the LDEV detail model; the return value is discarded.
		getFirstModel(dc, SJmoGetLdevDetail.class);
	}
}
