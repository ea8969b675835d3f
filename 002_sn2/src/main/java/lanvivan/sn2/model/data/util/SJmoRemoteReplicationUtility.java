/*
 * Static helpers that turn replication records read from the storage device into model objects:
 * journal group mirrors with their data-volume LU paths, journal groups indexed by ID, extended
 * consistency groups and their journal groups. makeJnlGrpMirror and makeJnlGrp skip entries that
 * are null or whose ID is out of range instead of failing. Two further methods compare and rewrite
 * lists of pair volumes whose entries may be either plain LDEV indexes or remote LU paths.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.List;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURget1Mirror;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationLuPath;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <PRE>
 * リモートコピー(TC/UR/HA)に関する共通処理。
 * </PRE>
 */
public class SJmoRemoteReplicationUtility {

	/** ミラーIDの最大値 */
	static final int NUM_MAX_MIRROR_ID = 3;

	/** 拡張コンシステンシグループIDの最大値 */
	static final int NUM_MAX_EXCTG_ID = 3;

	/** ペアボリューム位置: UR(オープン)のビット */
	static final int VOLPOS_UR_OPEN = 0x18000;

	/** ペアボリューム位置: UR(メインフレーム)のビット */
	static final int VOLPOS_UR_MF = 0x6000;

	/**
	 * The private constructor keeps the class from being instantiated; all members are static.
	 */
	private SJmoRemoteReplicationUtility() {
	}

	/**
	 * Both bounds are inclusive, so the valid IDs are 0 through NUM_MAX_RC_JNLG_ID. makeJnlGrp
	 * relies on this check to index its array directly.
	 */
	public static boolean isValidJnlGrpId(int iJnlGrpId) {
		return (0 <= iJnlGrpId && SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID >= iJnlGrpId);
	}

	/**
	 * With NUM_MAX_MIRROR_ID at 3, the valid mirror IDs are 0, 1, 2 and 3. makeJnlGrpMirror
	 * applies the same bounds inline.
	 */
	public static boolean isValidMirrorId(int iMirrorId) {
		return (0 <= iMirrorId && NUM_MAX_MIRROR_ID >= iMirrorId);
	}

	/**
	 * Extended consistency group IDs use the same inclusive range, 0 to 3.
	 */
	public static boolean isValidExCtgId(int iExCtgId) {
		return (0 <= iExCtgId && NUM_MAX_EXCTG_ID >= iExCtgId);
	}

	/** ペアボリューム位置が UR(オープン)のペアを示すか */
	public static boolean isURPair(int iVolPosInf) {
		// True when any bit of the mask is set in the position value. Bits outside the mask do not
		// count, so a value of 0 gives false.
		return 0 != (iVolPosInf & VOLPOS_UR_OPEN);
	}

	/** ペアボリューム位置が UR(メインフレーム)のペアを示すか */
	public static boolean isURMFPair(int iVolPosInf) {
		return 0 != (iVolPosInf & VOLPOS_UR_MF);
	}

	/**
	 * LDEVインデックス配列の一部を取り出す。
	 * @param src 元の配列
	 * @param iStart 開始位置
	 * @param iSize 個数
	 */
	public static RJiLDEVIndex[] getLdevArrangement(RJiLDEVIndex[] src, int iStart, int iSize) {
		// The size is clamped to what is left after iStart. For 10 entries, iStart 8 and iSize 5
		// it is min(5, 2) = 2, and a negative result becomes 0. iStart itself must lie between 0
		// and src.length, since arraycopy rejects other starts even for zero entries.
		RJiLDEVIndex[] ret = new RJiLDEVIndex[Math.max(0, Math.min(iSize, src.length - iStart))];
		System.arraycopy(src, iStart, ret, 0, ret.length);
		return ret;
	}

	/**
	 * ジャーナルグループのミラー(装置のミラー情報、ミラーIDごと)からミラー情報を作る。
	 */
	public static ArrayList<SJmoUniversalReplicatorJnlGrpMirror> makeJnlGrpMirror(ArrayList<RJiHURget1Mirror> rmiMirrors) {
		ArrayList<SJmoUniversalReplicatorJnlGrpMirror> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
		// A null list is read as empty. Null entries and mirror IDs outside 0 to 3 are skipped,
		// and the result keeps the input order.
		for (RJiHURget1Mirror rmi : null == rmiMirrors ? new ArrayList<RJiHURget1Mirror>() : rmiMirrors) {
			if (null == rmi || rmi.getMirrorID() < 0 || rmi.getMirrorID() > NUM_MAX_MIRROR_ID) {
				continue;
			}
			SJmoUniversalReplicatorJnlGrpMirror mirror = new SJmoUniversalReplicatorJnlGrpMirror();
			mirror.setIMirrorId(rmi.getMirrorID());
			mirror.setMirrorId(rmi.getMirrorID());
			mirror.setStatus(rmi.getStatus());
			mirror.setAttribute(rmi.getAttribute());
			// A missing pair serial number is stored as an empty string rather than null.
			mirror.setPairSN(null == rmi.getPairSN() ? "" : rmi.getPairSN());
			mirror.setModelId(rmi.getModelID());
			mirror.setPairJnlGrpId(rmi.getPairJnlGrp());
			// makeLuPath gives null when the device reports no volume for that side.
			mirror.setPDataVol(makeLuPath(rmi.getPVolInfo()));
			mirror.setSDataVol(makeLuPath(rmi.getSVolInfo()));
			// the mirror's LDKC: its P-VOL's (the local one of a master mirror), as a pair's
			mirror.setLdkc(null == rmi.getPVolInfo() ? mirror.getLdkc() : rmi.getPVolInfo().getSLDKC());
			mirror.setPathIdList(rmi.getPathIDList());
			mirror.setTransferRate(rmi.getTransferRate());
			mirror.setPathBlockWatchTime(rmi.getPathBlockWatchTime());
			mirror.setForward(rmi.getForward());
			mirror.setLineSpeed(rmi.getLineSpeed());
			mirror.setFailure(rmi.getFailure());
			mirror.setRcmdDev(rmi.getRcmdDev());
			ret.add(mirror);
		}
		return ret;
	}

	/** 装置の LU パス(データボリューム)からリモートレプリケーションの LU パスを作る(ないときは null)。 */
	private static SJmoRemoteReplicationLuPath makeLuPath(RJiLUPathIndex rmi) {
		// No device LU path gives no model LU path, and makeJnlGrpMirror stores that null as the
		// mirror's volume.
		if (null == rmi) {
			return null;
		}
		SJmoRemoteReplicationLuPath lu = new SJmoRemoteReplicationLuPath();
		lu.setSLdkc(rmi.getSLDKC());
		lu.setSCu(rmi.getSCU());
		lu.setSLdev(rmi.getSLDEV());
		lu.getLuPath().setSPort(rmi.getSPort());
		lu.getLuPath().setSHostGroup(rmi.getSHostGroup());
		lu.getLuPath().setILUN(rmi.getSLUN());
		return lu;
	}

	/**
	 * 装置のジャーナルグループ一覧からジャーナルグループ情報を作る(ジャーナルグループIDを添字とする配列、ないIDはnull)。
	 */
	public static Object[] makeJnlGrp(ArrayList<RJiHURget1JNLG> jnlGrpList) {
		// There is one slot per possible ID, 0 through NUM_MAX_RC_JNLG_ID, so a group is found by
		// its ID. IDs not reported stay null, and if the list repeats an ID the later entry
		// replaces the earlier one.
		SJmoUniversalReplicatorJnlGrp[] items = new SJmoUniversalReplicatorJnlGrp[SJmoDataMacro_IF.NUM_MAX_RC_JNLG_ID + 1];
		if (null != jnlGrpList) {
			for (RJiHURget1JNLG rmi : jnlGrpList) {
				if (null != rmi && isValidJnlGrpId(rmi.getJnlGrpNumber())) {
					items[rmi.getJnlGrpNumber()] = new SJmoUniversalReplicatorJnlGrp(rmi);
				}
			}
		}
		return items;
	}

	/**
	 * 装置の拡張コンシステンシグループ一覧から拡張コンシステンシグループ情報を作る。
	 */
	public static Object[] makeExCTGrp(HURgetECTGrps rmiECTGrps) {
		ArrayList<SJmoUniversalReplicatorEXCTG> items = new ArrayList<SJmoUniversalReplicatorEXCTG>();
		// A null argument or a null ectgInfo list gives an empty array. Entries of any type other
		// than HURget1ECTGrp are skipped.
		if (null != rmiECTGrps && null != rmiECTGrps.ectgInfo) {
			for (Object rmi : rmiECTGrps.ectgInfo) {
				if (rmi instanceof HURget1ECTGrp) {
					items.add(new SJmoUniversalReplicatorEXCTG((HURget1ECTGrp) rmi));
				}
			}
		}
		// The groups are ordered by the natural ordering of SJmoUniversalReplicatorEXCTG before
		// the array is made, so the input order does not carry over.
		java.util.Collections.sort(items);
		return items.toArray(new SJmoUniversalReplicatorEXCTG[items.size()]);
	}

	/**
	 * 拡張コンシステンシグループに属するジャーナルグループ情報を作る。
	 */
	public static ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> makeExCTGJnlGrp(List<?> jnlgInfo) {
		ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> ret = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();
		if (null != jnlgInfo) {
			for (Object rmi : jnlgInfo) {
				// Entries of other types are skipped. The rest keep the input order, since no
				// sorting happens here.
				if (rmi instanceof HURget1JNLGinECTG) {
					ret.add(new SJmoUniversalReplicatorEXCTGJnlGrp((HURget1JNLGinECTG) rmi));
				}
			}
		}
		return ret;
	}

	/**
	 * ペアのボリューム一覧に、LUパスが一致するボリュームがあるか。
	 * 一覧の要素がLUパスを持たない場合はLDEVインデックスだけで比べる。
	 * @param alVol ペアのボリューム一覧
	 * @param luPath 探すLUパス
	 * @param strDeviceNumber 装置番号(一覧の要素が持たないため比較には使わない)
	 * @param iDevice 装置種別(同上)
	 */
	public static boolean isPairVolInfo(ArrayList<? extends SJmoLdevIndex> alVol, SJmoRemoteReplicationLuPath luPath,
			String strDeviceNumber, int iDevice) {
		// A null list or a null path never matches.
		if (null == alVol || null == luPath) {
			return false;
		}
		for (SJmoLdevIndex vol : alVol) {
			if (null == vol || vol.getIndex() != luPath.getIndex()) {
				continue;
			}
			// A plain LDEV index entry matches on the index alone, while an LU path entry must
			// also have the same LU index. So the same LDEV reached through another LU path does
			// not match.
			if (!(vol instanceof SJmoRemoteReplicationLuPath)
					|| ((SJmoRemoteReplicationLuPath) vol).getLuIndex() == luPath.getLuIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ローカルコピーのペア情報の一覧から、リモートコピーのLUパス情報を LDEV インデックスに置き換える
	 * (ローカルコピーのペアはLUパスを持たない)。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void replaceRemoteCopyPairVolinfo(SJmoReplicationPairVolInfo pairVolInfo,
			ArrayList<? extends SJmoLdevIndex> alVol) {
		if (null == alVol) {
			return;
		}
		// The raw view lets the wildcard-typed list take SJmoLdevIndex elements. The caller's list
		// is changed in place and keeps its size.
		ArrayList list = alVol;
		for (int i = 0; i < list.size(); i++) {
			Object vol = list.get(i);
			// Only LU path entries are replaced. The new plain index keeps the LDKC, CU, LDEV and
			// data mode and drops the LU path; other entries stay as they are.
			if (vol instanceof SJmoRemoteReplicationLuPath) {
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				SJmoLdevIndex src = (SJmoLdevIndex) vol;
				ldev.setLdevIndex(src.getSLdkc(), src.getSCu(), src.getSLdev());
				ldev.setIDataMode(src.getIDataMode());
				list.set(i, ldev);
			}
		}
	}
}
