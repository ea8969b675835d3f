/*
 * Converts external-storage model data (external volumes, path groups, physical paths and target
 * ports) into display strings, and looks up the objects that relate to one another. Display
 * helpers map status codes, path modes and flags to guidance text through the inherited
 * guidanceHandle, using "-" for not applicable and "?" for unknown. Search helpers link a physical
 * path to its initiator port, its iSCSI target path and its priority in a path group, and link an
 * LDEV to its path group and external storage through the virtual PG list. The resource-group
 * helpers filter volumes, path groups and subsystems down to those the user may operate: a volume
 * counts when its external PG passes the check, and a path group counts when any of its ports or
 * volumes does.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalStatus;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部ストレージ(外部ボリューム、パスグループ、物理パス)の表示と検索を行うユーティリティクラスです。
 */
public class SJctrExtUtility extends SJctrStringUtility {

	/** 該当なし */
	public static final String STR_HYPHEN = "-";
	/** 不明 */
	public static final String STR_UNKNOWN = "?";

	/** パスグループ ID の最大値 */
	public static final int PATHGROUPID_MAX = 63231;
	/** 1 外部ストレージでマッピングできるボリューム数の最大 */
	public static final int SUBSYSTEM_MAPVOL_MAX = 4096;
	/** 外部ストレージの検出に使えるポート属性(外部) */
	public static final Set<Byte> DISCOVERY_PORT_ATTR_SET =
			Collections.unmodifiableSet(new HashSet<Byte>(Arrays.asList((byte) 6)));

	/** パスモード */
	public static final byte PATH_MODE_MULTI = 0;
	public static final byte PATH_MODE_SINGLE = 1;
	public static final byte PATH_MODE_APLB = 2;
	public static final byte PATH_MODE_ALUA = 3;

	/** iSCSI の仮想ポート ID が付くターゲットアドレスの区切り(例 "iqn...,t,5" の最後の値) */
	private static final String VIRTUAL_PORT_SEPARATOR = ",";

	public SJctrExtUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- 状態表示

	/**
	 * 外部ボリューム/パスの状態の表示。
	 */
	public String getStatusDisplay(int status) {
		// Each known EXDExternalStatus code maps to its own guidance key; NONE shows "-" without a
		// lookup, and any other code shows the UNKNOWN guidance.
		switch (status) {
		case EXDExternalStatus.NORMAL:
			return guidanceHandle.getGuidance("NORMAL");
		case EXDExternalStatus.DISCONNECTED:
			return guidanceHandle.getGuidance("DISCONNECT");
		case EXDExternalStatus.CHECKING:
			return guidanceHandle.getGuidance("CHECKING");
		case EXDExternalStatus.DESTAGING:
			return guidanceHandle.getGuidance("DESTAGING");
		case EXDExternalStatus.PURGING:
			return guidanceHandle.getGuidance("PURGING");
		case EXDExternalStatus.PURGE_FAILED:
			return guidanceHandle.getGuidance("PURGE_FAILED");
		case EXDExternalStatus.WARNING:
			return guidanceHandle.getGuidance("WARNING");
		case EXDExternalStatus.BLOCKED:
			return guidanceHandle.getGuidance("BLOCKED");
		case EXDExternalStatus.DESTAGE_FAILED:
			return guidanceHandle.getGuidance("DESTAGE_FAILED");
		case EXDExternalStatus.NONE:
			return STR_HYPHEN;
		default:
			return guidanceHandle.getGuidance("UNKNOWN");
		}
	}

	/**
	 * 状態の表示。デステージ中で進捗がある場合は "(nn%)" を付けます。
	 */
	public String getStatusDisplay(Integer status, Byte progress) {
		// A null status shows "?"; the progress suffix is added only for DESTAGING with a
		// non-negative progress, e.g. DESTAGING with progress 35 gives the destaging text followed
		// by " (35%)".
		if (status == null) {
			return STR_UNKNOWN;
		}
		String ret = getStatusDisplay(status.intValue());
		if (status.intValue() == EXDExternalStatus.DESTAGING && progress != null && progress.byteValue() >= 0) {
			ret = ret + " (" + progress.byteValue() + "%)";
		}
		return ret;
	}

	/**
	 * パスの詳細状態の表示。上位 2 ビットが 01: 正常、10: 障害、11: 警告。
	 */
	public String getDetailStatusDisplay(Integer status) {
		// The value -1 is treated as unknown before any bit is tested.
		if (status == null || status.intValue() == -1) {
			return STR_UNKNOWN;
		}
		// Only bits 0x80 and 0x40 are tested: 0x40 is normal, 0x80 is blocked and 0xC0 is warning;
		// e.g. 0x85 masks to 0x80 and shows blocked.
		switch (status.intValue() & 0xC0) {
		case 0x40:
			return guidanceHandle.getGuidance("NORMAL");
		case 0x80:
			return guidanceHandle.getGuidance("BLOCKED");
		case 0xC0:
			return guidanceHandle.getGuidance("WARNING");
		default:
			// When both of those bits are clear, the exact value 1 still shows warning, and any
			// other such value, e.g. 0x05, shows unknown.
			return status.intValue() == 0x1 ? guidanceHandle.getGuidance("WARNING")
					: guidanceHandle.getGuidance("UNKNOWN");
		}
	}

	public String toPathModeDisplay(byte pathMode) {
		switch (pathMode) {
		case PATH_MODE_MULTI:
			return guidanceHandle.getGuidance("MULTI");
		case PATH_MODE_SINGLE:
			return guidanceHandle.getGuidance("SINGLE");
		case PATH_MODE_APLB:
			return guidanceHandle.getGuidance("APLB");
		case PATH_MODE_ALUA:
			return guidanceHandle.getGuidance("ALUA");
		default:
			return STR_UNKNOWN;
		}
	}

	public String toPathModeDisplay(SJmoExdVolumeInfo volume) {
		// Delegates to the byte form with the volume's path mode; a null volume shows "?".
		return volume == null ? STR_UNKNOWN : toPathModeDisplay(volume.getRmiExdVolumeInfo().getPathMode());
	}

	/**
	 * ALUA の非対称アクセス状態。パスモードが ALUA の場合だけ表示します(0: Active/Optimized、1: Active/Non-Optimized)。
	 */
	public String getAsymmetricAccessStatDisplay(byte pathMode, byte state) {
		// Any mode other than ALUA shows "-" whatever the state; under ALUA, a state other than 0
		// or 1 shows "?".
		if (pathMode != PATH_MODE_ALUA) {
			return STR_HYPHEN;
		}
		switch (state) {
		case 0:
			return guidanceHandle.getGuidance("ACTIVE_OPTIMIZED");
		case 1:
			return guidanceHandle.getGuidance("ACTIVE_NON_OPTIMIZED");
		default:
			return STR_UNKNOWN;
		}
	}

	public String getALUAPermitDisplay(boolean permit, boolean setting) {
		return guidanceHandle.getGuidance(permit ? "ENABLED" : "DISABLED");
	}

	public String getALUASettableDisplay(boolean settable) {
		return guidanceHandle.getGuidance(settable ? "YES" : "NO");
	}

	/**
	 * ロードバランスモード(0: 標準ラウンドロビン、1: 拡張ラウンドロビン、2: 無効)。
	 */
	public String getLBMDisplay(short mode) {
		switch (mode) {
		case 0:
			return guidanceHandle.getGuidance("NORMAL_ROUND_ROBIN");
		case 1:
			return guidanceHandle.getGuidance("EXTENDED_ROUND_ROBIN");
		case 2:
			return guidanceHandle.getGuidance("DISABLED");
		default:
			return STR_UNKNOWN;
		}
	}

	/**
	 * ロードバランスモード。設定ビューでも一覧でも同じ表示です。
	 */
	public String getLBMDisplay(short mode, boolean setting) {
		return getLBMDisplay(mode);
	}

	/**
	 * 優先度の表示値(装置は 0 起点、表示は 1 起点)。
	 */
	public int getPriorityDisplay(int priority) {
		// E.g. device priority 0 is shown as 1; no range check is made.
		return priority + 1;
	}

	public String getForcibleDeletionDisplay(int option) {
		return guidanceHandle.getGuidance(option != 0 ? "YES" : "NO");
	}

	public String toPathGroupIDDisplay(int pathGroupId) {
		// Negative IDs such as -1 show "-"; zero and above show the plain number.
		return pathGroupId < 0 ? STR_HYPHEN : Integer.toString(pathGroupId);
	}

	// ---------------------------------------------------------------- 外部ボリューム

	public String getAttribute(SJmoExdVolumeInfo volume) {
		if (volume == null) {
			return STR_UNKNOWN;
		}
		EXDExternalVolume rmi = volume.getRmiExdVolumeInfo();
		// The remote command device flag is tested first, so it wins when both flags are set; a
		// volume with neither flag shows "-".
		if (rmi.getRemoteCommand()) {
			return guidanceHandle.getGuidance("REMOTE_COMMAND_DEVICE");
		}
		if (rmi.getVvol()) {
			return guidanceHandle.getGuidance("VVOL");
		}
		return STR_HYPHEN;
	}

	public String getCacheModeDisplay(SJmoExdVolumeInfo volume, boolean setting) {
		if (volume == null) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(volume.getRmiExdVolumeInfo().getCacheMode() ? "ENABLED" : "DISABLED");
	}

	public String getInflowControlDisplay(SJmoExdVolumeInfo volume, boolean setting) {
		if (volume == null) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(volume.getRmiExdVolumeInfo().getInflowControl() ? "ENABLED" : "DISABLED");
	}

	public String getDriveInfoDisplay(SJmoExdVolumeInfo volume) {
		// A volume without external device info shows "-"; otherwise the drive type string is
		// returned as given.
		if (volume == null || volume.getRmiExdVolumeInfo().getExternalDeviceInfo() == null) {
			return STR_HYPHEN;
		}
		return volume.getRmiExdVolumeInfo().getExternalDeviceInfo().getDriveType();
	}

	public String toBaseEmulationDisplay(SJmoExdVolumeInfo volume) {
		if (volume == null) {
			return STR_UNKNOWN;
		}
		// A type that the data-change lookup cannot name comes back as null and is shown as "?".
		String name = dataChange.getEmulationTypeName(volume.getRmiExdVolumeInfo().getIBaseEmulationType());
		return name == null ? STR_UNKNOWN : name;
	}

	/**
	 * 外部ストレージの表示名 "ベンダ 製品 シリアル"。
	 */
	public String toSubSystemName(SJmoExdSubsystemInfo subsystem, SJmoExdProfileInfo profile) {
		if (subsystem == null) {
			return STR_UNKNOWN;
		}
		StringBuilder buf = new StringBuilder();
		// Without a profile only the serial ID is shown; trim removes the spaces left when the
		// vendor and product texts are empty, e.g. vendor "", product "" and serial "123" give
		// "123".
		if (profile != null) {
			buf.append(profile.getRmiExdProfileInfo().getVender()).append(' ')
					.append(profile.getRmiExdProfileInfo().getProduct()).append(' ');
		}
		buf.append(subsystem.getRmiExdSubsystemInfo().getSerialId());
		return buf.toString().trim();
	}

	public int getExternalPathNum(SJmoExdPathGroupInfo pathGroup) {
		// A null group or a null path list counts as 0 paths.
		if (pathGroup == null || pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList() == null) {
			return 0;
		}
		int num = 0;
		// a slot of -1 holds no path
		for (int id : pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList()) {
			num += id == -1 ? 0 : 1;
		}
		return num;
	}

	// ---------------------------------------------------------------- 検索

	/**
	 * 物理パスのイニシエータポートの詳細を探します。
	 */
	public static SJmoPortDetail getPortDtlFromPhysicalPathInfo(SJmoExdPhysicalPathInfo path, List<SJmoPortDetail> portList) {
		if (path == null || portList == null) {
			return null;
		}
		// The path's initiator port ID is compared with each port's sPort, and the first match is
		// returned, or null when none matches.
		short portId = path.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		for (SJmoPortDetail port : portList) {
			if (port.getSPort() == portId) {
				return port;
			}
		}
		return null;
	}

	public static SJmoPortIscsiTargetPathInfo getPortIscsiTargetPathInfo(SJmoExdPhysicalPathInfo path,
			List<SJmoPortIscsiTargetPathInfo> list) {
		if (path == null || list == null) {
			return null;
		}
		short portId = path.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		for (SJmoPortIscsiTargetPathInfo info : list) {
			if (info.getSPort() == portId) {
				return info;
			}
		}
		return null;
	}

	/**
	 * 外部ターゲットポートの iSCSI ターゲットパス番号(ターゲットポート ID の下位 16 ビット)。
	 */
	public static int getIscsiTargetPathIndex(SJmoExdTargetPortInfo target) {
		if (target == null) {
			return -1;
		}
		// Only the low 16 bits of the target port ID are kept, e.g. ID 0x00030005 gives index 5; a
		// null target gives -1.
		return target.getRmiExdTargetPortInfo().getId() & 0xFFFF;
	}

	public static int getIscsiTargetPathIndex(SJmoExdPhysicalPathInfo path, SJmoExdTargetPortInfoMgr targetMgr) {
		if (path == null || targetMgr == null) {
			return -1;
		}
		// The target port is looked up by the path's target port ID; if that lookup gives null,
		// the single-argument form returns -1.
		return getIscsiTargetPathIndex(targetMgr.getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId()));
	}

	public static SJmoIscsiTargetPathInfo getiSCSITargetPathInfo(SJmoPortIscsiTargetPathInfo portInfo, int index) {
		if (portInfo == null || portInfo.getAlPortIscsiTargetPath() == null) {
			return null;
		}
		for (SJmoIscsiTargetPathInfo info : portInfo.getAlPortIscsiTargetPath()) {
			if (info.getITargetPathIndex() == index) {
				return info;
			}
		}
		return null;
	}

	public static SJmoIscsiTargetPathInfo getiSCSITargetPathInfo(SJmoExdPhysicalPathInfo path,
			List<SJmoPortIscsiTargetPathInfo> list, SJmoExdTargetPortInfoMgr targetMgr) {
		// Chains the two lookups: the port's iSCSI target path list is searched for the index
		// taken from the path's target port. A missing path, list or manager gives null port info
		// or index -1, and null port info returns null.
		return getiSCSITargetPathInfo(getPortIscsiTargetPathInfo(path, list), getIscsiTargetPathIndex(path, targetMgr));
	}

	/**
	 * ターゲットポートのアドレス表示から iSCSI の仮想ポート ID を取り出します(最後の "," の後の数値)。
	 * 無い場合は -1 です。
	 */
	public static int getIscsiVirtualPortId(String address) {
		if (address == null) {
			return -1;
		}
		// Takes the text after the last comma and trims it; e.g. "iqn.x,t,5" gives 5, an address
		// without a comma gives -1, and a non-numeric tail as in "iqn.x,t,a" gives -1.
		int pos = address.lastIndexOf(VIRTUAL_PORT_SEPARATOR);
		if (pos < 0) {
			return -1;
		}
		try {
			return Integer.parseInt(address.substring(pos + 1).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * 指定した物理パスを含むパスグループを抽出します。
	 */
	public List<SJmoExdPathGroupInfo> getPathGroupListPhysicalPath(List<SJmoExdPathGroupInfo> pathGroups, int physicalPathId) {
		List<SJmoExdPathGroupInfo> ret = new ArrayList<SJmoExdPathGroupInfo>();
		if (pathGroups == null) {
			return ret;
		}
		for (SJmoExdPathGroupInfo pg : pathGroups) {
			int[] paths = pg.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			if (paths == null) {
				continue;
			}
			// The break adds each matching group once, even if the ID appears twice in its list;
			// groups keep their input order.
			for (int id : paths) {
				if (id == physicalPathId) {
					ret.add(pg);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * パスグループ群を構成する物理パスを重複なしで集めます。
	 */
	public List<SJmoExdPhysicalPathInfo> getAllPhysicalPathInfo(List<SJmoExdPathGroupInfo> pathGroups,
			SJmoExdPhysicalPathInfoMgr pathMgr) {
		List<SJmoExdPhysicalPathInfo> ret = new ArrayList<SJmoExdPhysicalPathInfo>();
		Set<Integer> seen = new HashSet<Integer>();
		if (pathGroups == null || pathMgr == null) {
			return ret;
		}
		for (SJmoExdPathGroupInfo pg : pathGroups) {
			int[] paths = pg.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			if (paths == null) {
				continue;
			}
			for (int id : paths) {
				SJmoExdPhysicalPathInfo path = pathMgr.getExdPhysicalPathInfo(id);
				// seen.add is called only for IDs the manager resolves and returns false for an ID
				// already added, so a path shared by several groups appears once, at its first
				// position.
				if (path != null && seen.add(id)) {
					ret.add(path);
				}
			}
		}
		return ret;
	}

	/**
	 * 外部 PG(仮想 PG)の LDEV を LDEV 一覧から抽出します。
	 */
	public List<SJmoLdevDetail> getLdevDetailinPG(SJmoPgIndex pg, List<SJmoLdevDetail> ldevList) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (pg == null || ldevList == null) {
			return ret;
		}
		for (SJmoLdevDetail ldev : ldevList) {
			// An LDEV belongs to the PG when both its FB4 and its PG number match.
			if (ldev.getIFB4() == pg.getFB4() && ldev.getIPG() == pg.getPG()) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	public List<SJmoLdevDetail> getLdevDetailinPG(SJmoExDPgInfo pg, List<SJmoLdevDetail> ldevList) {
		// The SJmoExDPgInfo is cast to SJmoPgIndex and handled by the same FB4/PG match.
		return getLdevDetailinPG((SJmoPgIndex) pg, ldevList);
	}

	private static boolean isUsablePort(short portId, SJctrResourceGroupUtility rsgUtil) {
		// Wraps the port ID in an index object so the resource-group utility can find its group
		// ID, then asks whether the user may use that group.
		SJmoPortIndex port = new SJmoPortIndex();
		port.setSPort(portId);
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(port));
	}

	private static boolean isUsablePg(int fb4, int pgNo, SJctrResourceGroupUtility rsgUtil) {
		SJmoPgIndex pg = new SJmoPgIndex();
		pg.setFB4(fb4);
		pg.setPG(pgNo);
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(pg));
	}

	/**
	 * ユーザが操作できる外部ボリューム(外部 PG がユーザのリソースグループにあるもの)を抽出します。
	 */
	public List<SJmoExdVolumeInfo> getUsableExdVolInfo(SJctrResourceGroupUtility rsgUtil, List<SJmoExdVolumeInfo> volumes) {
		List<SJmoExdVolumeInfo> ret = new ArrayList<SJmoExdVolumeInfo>();
		if (volumes == null) {
			return ret;
		}
		for (SJmoExdVolumeInfo vol : volumes) {
			EXDExternalVolume rmi = vol.getRmiExdVolumeInfo();
			// A null resource-group utility means no filtering, so every volume is kept; otherwise
			// a volume is kept when its FB4/PG pair passes the resource-group check.
			if (rsgUtil == null || isUsablePg(rmi.getIFB4(), rmi.getIPG(), rsgUtil)) {
				ret.add(vol);
			}
		}
		return ret;
	}

	/**
	 * パスグループ群の外部ボリュームのうち、ユーザが操作できるものを抽出します。
	 */
	public List<SJmoExdVolumeInfo> getUsableExdVolInfoonPathGrp(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdPathGroupInfo> pathGroups, SJmoExdVolumeInfoMgr volMgr) {
		List<SJmoExdVolumeInfo> ret = new ArrayList<SJmoExdVolumeInfo>();
		if (pathGroups == null || volMgr == null) {
			return ret;
		}
		for (SJmoExdPathGroupInfo pg : pathGroups) {
			// Volumes are fetched by path group ID, and groups with no volume entry are skipped;
			// nothing here removes duplicates across groups.
			SJmoExdVolumeInfoOnPathGroup onPg = volMgr.getExdVolumeInfoOnPathGroup(pg.getRmiExdPathGroupInfo().getPathGroupID());
			if (onPg == null || onPg.getAlExdVolumeInfo() == null) {
				continue;
			}
			@SuppressWarnings("unchecked")
			List<SJmoExdVolumeInfo> vols = onPg.getAlExdVolumeInfo();
			ret.addAll(getUsableExdVolInfo(rsgUtil, vols));
		}
		return ret;
	}

	/**
	 * ユーザが操作できるパスグループ(物理パスのポートか外部ボリュームのどれかを操作できるもの)を抽出します。
	 */
	public List<SJmoExdPathGroupInfo> getUsableExdPathGrpInfo(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdPathGroupInfo> pathGroups, SJmoExdPhysicalPathInfoMgr pathMgr, SJmoExdVolumeInfoMgr volMgr) {
		List<SJmoExdPathGroupInfo> ret = new ArrayList<SJmoExdPathGroupInfo>();
		if (pathGroups == null) {
			return ret;
		}
		for (SJmoExdPathGroupInfo pg : pathGroups) {
			// Without a resource-group utility every path group is kept.
			if (rsgUtil == null) {
				ret.add(pg);
				continue;
			}
			boolean usable = false;
			int[] paths = pg.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			if (paths != null && pathMgr != null) {
				for (int id : paths) {
					SJmoExdPhysicalPathInfo path = pathMgr.getExdPhysicalPathInfo(id);
					// A group counts as usable as soon as one of its physical paths has an
					// initiator port in a usable resource group; its volumes are checked only when
					// no port qualifies.
					if (path != null && isUsablePort(path.getRmiExdPhysicalPathInfo().referInitiatorPortId(), rsgUtil)) {
						usable = true;
						break;
					}
				}
			}
			if (!usable && volMgr != null) {
				// Reuses the volume filter on a one-group list, so any usable volume makes the
				// group usable.
				usable = !getUsableExdVolInfoonPathGrp(rsgUtil, Collections.singletonList(pg), volMgr).isEmpty();
			}
			if (usable) {
				ret.add(pg);
			}
		}
		return ret;
	}

	/**
	 * ユーザが操作できるパスグループを持つ外部ストレージを抽出します。
	 */
	public List<SJmoExdSubsystemInfo> getUsableSubsystemInfo(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdSubsystemInfo> subsystems, SJmoExdPathGroupInfoMgr pathGroupMgr,
			SJmoExdPhysicalPathInfoMgr pathMgr, SJmoExdVolumeInfoMgr volMgr) {
		List<SJmoExdSubsystemInfo> ret = new ArrayList<SJmoExdSubsystemInfo>();
		if (subsystems == null) {
			return ret;
		}
		for (SJmoExdSubsystemInfo sub : subsystems) {
			// Without a path group manager every subsystem is kept. Otherwise a subsystem is kept
			// only when at least one of its path groups passes getUsableExdPathGrpInfo, which with
			// a null rsgUtil keeps any subsystem that has path groups.
			if (pathGroupMgr == null) {
				ret.add(sub);
				continue;
			}
			@SuppressWarnings("unchecked")
			List<SJmoExdPathGroupInfo> pgs = pathGroupMgr.getAlPathGroupInfoOfSubsystemId(sub.getRmiExdSubsystemInfo().getId());
			if (!getUsableExdPathGrpInfo(rsgUtil, pgs, pathMgr, volMgr).isEmpty()) {
				ret.add(sub);
			}
		}
		return ret;
	}

	/**
	 * ユーザが操作できない物理パスのイニシエータポートを抽出します。
	 */
	public static List<SJmoPortIndex> getImpossibleExdPortList(SJmoExdPhysicalPathInfoMgr pathMgr,
			SJctrResourceGroupUtility rsgUtil) {
		List<SJmoPortIndex> ports = new ArrayList<SJmoPortIndex>();
		Set<Short> seen = new HashSet<Short>();
		if (pathMgr == null || pathMgr.getAlExdPhysicalPathInfo() == null) {
			return ports;
		}
		for (Object obj : pathMgr.getAlExdPhysicalPathInfo()) {
			short portId = ((SJmoExdPhysicalPathInfo) obj).getRmiExdPhysicalPathInfo().referInitiatorPortId();
			// Each initiator port ID is added once, in first-seen order, before filtering; a null
			// resource-group utility returns an empty list, so no port is treated as impossible.
			if (seen.add(portId)) {
				SJmoPortIndex port = new SJmoPortIndex();
				port.setSPort(portId);
				ports.add(port);
			}
		}
		return rsgUtil == null ? new ArrayList<SJmoPortIndex>() : rsgUtil.extractImpossiblePort(ports);
	}

	/**
	 * ユーザが操作できない外部 PG を抽出します。
	 */
	public static List<SJmoPgIndex> getImpossibleExdPgList(SJmoExdVolumeInfoMgr volMgr, SJctrResourceGroupUtility rsgUtil) {
		List<SJmoPgIndex> pgs = new ArrayList<SJmoPgIndex>();
		if (volMgr == null || volMgr.getAlExdVolumeInfoOnPathGroup() == null) {
			return pgs;
		}
		for (Object obj : volMgr.getAlExdVolumeInfoOnPathGroup()) {
			List<?> vols = ((SJmoExdVolumeInfoOnPathGroup) obj).getAlExdVolumeInfo();
			if (vols == null) {
				continue;
			}
			for (Object v : vols) {
				EXDExternalVolume rmi = ((SJmoExdVolumeInfo) v).getRmiExdVolumeInfo();
				// Unlike the port list, PG entries are not deduplicated, so a PG holding several
				// volumes goes to the resource-group filter once per volume.
				SJmoPgIndex pg = new SJmoPgIndex();
				pg.setFB4(rmi.getIFB4());
				pg.setPG(rmi.getIPG());
				pgs.add(pg);
			}
		}
		// As with ports, a null utility gives an empty list.
		return rsgUtil == null ? new ArrayList<SJmoPgIndex>() : rsgUtil.extractImpossiblePg(pgs);
	}

	/**
	 * 外部ボリュームの LDEV が属するパスグループを求めます。LDEV の外部 PG を仮想 PG 情報から探し、
	 * そのパスグループ ID で引きます。見つからない場合は null です。
	 */
	public static SJmoExdPathGroupInfo getExdPathGrpInfoFromLdevDetail(SJmoLdevDetail ldev, SJmoExDVirtualPgInfo vpgInfo,
			SJmoExdPathGroupInfoMgr pathGroupMgr) {
		if (ldev == null || vpgInfo == null || pathGroupMgr == null || vpgInfo.getAlVpgForExd() == null) {
			return null;
		}
		for (Object obj : vpgInfo.getAlVpgForExd()) {
			SJmoExDPgInfo vpg = (SJmoExDPgInfo) obj;
			// The first virtual PG with the LDEV's FB4 and PG number decides the result; its path
			// group ID is then resolved through the path group manager.
			if (vpg.getFB4() == ldev.getIFB4() && vpg.getPG() == ldev.getIPG()) {
				return pathGroupMgr.getExdPathGroupInfo(vpg.getIPathGroupId());
			}
		}
		return null;
	}

	/**
	 * 外部ボリュームの LDEV が属する外部ストレージを求めます。
	 */
	public static SJmoExdSubsystemInfo getExdSubsysInfoFromLdevDetail(SJmoLdevDetail ldev, SJmoExDVirtualPgInfo vpgInfo,
			SJmoExdPathGroupInfoMgr pathGroupMgr, SJmoExdSubsystemInfoMgr subsystemMgr) {
		SJmoExdPathGroupInfo pg = getExdPathGrpInfoFromLdevDetail(ldev, vpgInfo, pathGroupMgr);
		if (pg == null || subsystemMgr == null) {
			return null;
		}
		EXDPathGroup rmi = pg.getRmiExdPathGroupInfo();
		// Resolves the group's subsystem ID through the manager; the result is null when the path
		// group cannot be found or no subsystem manager is given.
		return subsystemMgr.getExdSubsystemInfo(rmi.referSubsystemID());
	}

	/**
	 * パスグループの中での物理パスの優先度(パスの並び順、1 起点)。パスグループにない場合は -1 です。
	 */
	public int getPriority(lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo group,
			lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo path) {
		if (group == null || path == null || group.getRmiExdPathGroupInfo() == null
				|| path.getRmiExdPhysicalPathInfo() == null) {
			return -1;
		}
		int[] ids = group.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// The path's own ID is searched for in the group's ordered path list; e.g. list [7, 3, 9]
		// and path 3 give priority 2, and a path that is not listed gives -1.
		int id = path.getRmiExdPhysicalPathInfo().getId();
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] == id) {
					return i + 1;
				}
			}
		}
		return -1;
	}
}
