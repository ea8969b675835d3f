/*
 * Shared helpers for the LDEV create and edit screens. They turn emulation types, RAID levels, and
 * pool, SSID and DP attributes into display strings, size LDEVs in blocks aligned to slot or
 * cylinder boundaries, estimate format times, and turn checks on target LDEVs, PGs and drives into
 * error rows. Instance methods read the device definitions through the inherited dataChange and
 * labels through guidanceHandle; static methods use only their arguments. Sizes are 512-byte
 * blocks, with a slot of N KB taken as 2N blocks and a cylinder as 15 slots. Many display methods
 * return "?" for a missing object and "-" where a value does not apply.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeErrorData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * LDEV 作成・編集(CVS)の画面で共通に使うユーティリティクラスです。<br>
 * エミュレーションタイプの情報は装置のエミュレーション定義(SJmoDataChange)から取ります。
 */
public class SJctrComCVSUtility extends SJctrStringUtility {

	/** 表示できない値 */
	public static final String STR_UNKNOWN = "?";
	/** 該当なし */
	public static final String STR_HYPHEN = "-";

	/** エミュレーションのフラグ: オープン */
	public static final int EMU_FLG_OPEN = 3;
	/** エミュレーションのフラグ: メインフレーム */
	public static final int EMU_FLG_MF = 1;
	/** 拡張フラグ: 境界を持たない(OPEN-V) */
	public static final int EMU_FLG_EX_NO_BOUNDARY = 0;
	/** 拡張フラグ: スロット境界を持つオープン */
	public static final int EMU_FLG_EX_OPEN = 1;
	/** 拡張フラグ: シリンダ境界を持つメインフレーム */
	public static final int EMU_FLG_EX_MF = 2;

	/** 最小 LDEV サイズ(ブロック): オープン */
	public static final long MIN_SIZE_OPEN = 96000L;
	/** 最小 LDEV サイズ(ブロック): メインフレーム(1 シリンダ) */
	public static final long MIN_SIZE_MF = 1740L;
	/** 最小 LDEV サイズ(ブロック): 仮想構成の PG(1 ページ 42MB) */
	public static final long MIN_SIZE_VIRT_MODE = 86016L;

	/** 予想処理時間の算出: 1 分あたりのフォーマット容量(ブロック、2GB) */
	public static final long FORMAT_BLOCK_PER_MINUTE = 4194304L;

	/** 機能の異なる LDEV/PG/ドライブの状態チェックで使うモジュール番号とメッセージ */
	public static final int ERR_MODULE = 22;
	/**
	 * Paired with ERR_MODULE in errorColumn; ERR_NOT_EXIST is also the code given to invalid PGs
	 * and repeated drives.
	 */
	public static final int ERR_NOT_EXIST = 105134;
	public static final int ERR_BLOCKED = 105135;
	/** 空き領域ひとつに作成できる LDEV 数の上限 */
	public static final int MAX_LDEV_NUM_IN_FREE = 2048;

	/** 状態チェック用の LDEV 状態 */
	private static final int STS_NOLDEV = 0;
	/**
	 * Compared with getByStatus in chkLdevList; any other status value produces no error.
	 */
	private static final int STS_BLOCKADE = 2;

	public SJctrComCVSUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- エミュレーション

	public int getEmu(String emuName) {
		return dataChange.getEmulationId(emuName);
	}

	public String getEmulationTypeName(int emuType) {
		// A type the device does not define becomes "?", and methods such as getSlotSize then pass
		// that "?" on to the definition lookups.
		String name = dataChange.getEmulationTypeName(emuType);
		return name == null ? STR_UNKNOWN : name;
	}

	public String getEmulationTypeName(Integer emuType) {
		// A null boxed type shows "?" instead of failing on unboxing.
		return emuType == null ? STR_UNKNOWN : getEmulationTypeName(emuType.intValue());
	}

	public boolean isOpen(String emuName) {
		// Open systems are recognised only by the "OPEN" name prefix, so null counts as not open.
		return emuName != null && emuName.startsWith("OPEN");
	}

	/**
	 * Any non-empty name other than "-" that is not open counts as mainframe, so "?" for an
	 * unknown type returns true here.
	 */
	public boolean isMainframe(String emuName) {
		// "-" (該当なし) はエミュレーションタイプではない
		return emuName != null && emuName.length() > 0 && !STR_HYPHEN.equals(emuName) && !isOpen(emuName);
	}

	public int getEmuFlg(String emuName) {
		// A null name is not open and so gets the mainframe flag.
		return isOpen(emuName) ? EMU_FLG_OPEN : EMU_FLG_MF;
	}

	public int getEmuFlgEx(String emuName) {
		// Checked before isOpen because "OPEN-V" also starts with "OPEN" and would otherwise get
		// the slot-boundary flag.
		if ("OPEN-V".equals(emuName)) {
			return EMU_FLG_EX_NO_BOUNDARY;
		}
		return isOpen(emuName) ? EMU_FLG_EX_OPEN : EMU_FLG_EX_MF;
	}

	public int getEmuTypeGroup(String emuName) {
		return dataChange.getEmuGroup(emuName);
	}

	/**
	 * スロットサイズ(KB)を返します。
	 */
	public int getSlotSize(int emuType) {
		return dataChange.getEmuSlotSize(getEmulationTypeName(emuType));
	}

	/**
	 * エミュレーションの最大容量(ブロック)を返します。定義はシリンダ数なのでシリンダのブロック数を掛けます。
	 */
	public long getMaxCapacity(int emuType) {
		String name = getEmulationTypeName(emuType);
		// The device gives slot size in KB, so times 2 gives blocks and times 15 gives a cylinder,
		// e.g. 256 KB slots give 256 * 2 * 15 = 7680 blocks.
		long cylBlock = (long) dataChange.getEmuSlotSize(name) * 2L * SJctrCapacityUtility.SLOT_OF_CYL;
		// An unknown type or a non-positive slot size falls back to the default cylinder size, so
		// the product below is never zero.
		if (cylBlock <= 0) {
			cylBlock = SJctrCapacityUtility.DEFAULT_CYL_BLOCK;
		}
		// The maximum is defined in cylinders; e.g. 100 cylinders at 7680 blocks each give 768000
		// blocks.
		return dataChange.getMaxCapacity(name) * cylBlock;
	}

	public long getMinSize(String emuName) {
		// A null name gets the mainframe minimum, since isOpen(null) is false.
		return isOpen(emuName) ? MIN_SIZE_OPEN : MIN_SIZE_MF;
	}

	public long getMinSizeVirtMode(String emuName, boolean virtMode) {
		// Virtual mode can only raise the floor: open stays at 96000 (above 86016), while
		// mainframe rises from 1740 to 86016.
		return virtMode ? Math.max(MIN_SIZE_VIRT_MODE, getMinSize(emuName)) : getMinSize(emuName);
	}

	/**
	 * 容量(ブロック)から、エミュレーションの境界に合わせたユーザ容量を返します。
	 * オープンはスロット単位、メインフレームはシリンダ単位に切り捨てます。デバイスが返す空き領域はすでに
	 * ユーザ領域なので、RAID レベルと拡張 PG かどうかで値は変わりません。
	 * @param capacity 容量(ブロック)
	 * @param emuType エミュレーションタイプ
	 * @param raidLevel 領域のある PG の RAID レベル
	 * @param unit 切り捨てる単位のスロット数(1 以上)
	 * @param enhanced 拡張 PG
	 */
	public long getRemUserSize(long capacity, int emuType, int raidLevel, int unit, boolean enhanced) {
		// The result depends only on capacity, emuType and unit, and is always rounded down.
		return alignToBoundary(capacity, emuType, unit, false);
	}

	/** 容量(ブロック)をエミュレーションの境界(unit 個分)に切り捨て(roundUp の場合は切り上げ)ます。 */
	private long alignToBoundary(long capacity, int emuType, int unit, boolean roundUp) {
		String name = getEmulationTypeName(emuType);
		long slotBlock = (long) dataChange.getEmuSlotSize(name) * 2L;
		// Open types align to one slot and mainframe types to one cylinder (15 slots).
		long boundary = isOpen(name) ? slotBlock : slotBlock * SJctrCapacityUtility.SLOT_OF_CYL;
		if (boundary <= 0) {
			// Keeps the divisor positive when the slot size is unknown.
			boundary = SJctrCapacityUtility.DEFAULT_CYL_BLOCK;
		}
		// A unit below 1 is treated as 1, so the division below never divides by zero.
		boundary *= Math.max(unit, 1);
		long count = capacity / boundary;
		// Rounds up only when there is a remainder. E.g. with a 512-block boundary, 1000 gives 512
		// when rounding down and 1024 when rounding up, while 1024 stays 1024 either way.
		if (roundUp && capacity % boundary != 0) {
			count++;
		}
		return count * boundary;
	}

	/**
	 * 入力された容量(単位つき)を、作成する LDEV 1 個の容量(ブロック)の配列にします。<br>
	 * [0] LDEV の容量(LBA)、[1] 容量(ブロック)、[2] LDEV が領域から取る容量(境界に切り上げた LBA)。
	 * オフセット境界ありの場合、[0] を境界に合わせて切り捨て(roundUp の場合は切り上げ)ます。
	 * @param size 入力値
	 * @param unit 単位(GB/MB/TB/CYL/BLOCK2/LBA)
	 * @param emuType エミュレーションタイプ
	 * @param raidLevel 領域のある PG の RAID レベル(DP ボリュームは 1)
	 * @param roundUp 端数を切り上げる
	 * @param offset 境界(スロット/シリンダ)に合わせる
	 * @param hdp DP ボリューム
	 */
	public long[] getCapacity(Double size, String unit, int emuType, int raidLevel, boolean roundUp, boolean offset,
			boolean hdp) {
		String name = getEmulationTypeName(emuType);
		SJctrCapacityUtility capa = new SJctrCapacityUtility(dataChange, guidanceHandle, messageHandle);
		// A null input counts as zero, giving an all-zero result.
		double value = size == null ? 0 : size.doubleValue();
		long block;
		if ("CYL".equals(unit)) {
			// The cast truncates toward zero, e.g. 1.5 cylinders of 7680 blocks become 11520
			// blocks.
			block = (long) (value * capa.getCylBlock(name));
		} else if ("BLOCK2".equals(unit) || "BLOCK".equals(unit) || "LBA".equals(unit)) {
			// Block-type unit names take the input as a block count, dropping any fraction.
			block = (long) value;
		} else {
			// Any other unit must match an enum constant name exactly, otherwise UNIT.valueOf
			// throws IllegalArgumentException. E.g. 1.5 "GB" becomes 1.5 * 2097152 = 3145728
			// blocks, and "PAGE" multiplies by 1.
			SJctrCapacityUtility.UNIT u = SJctrCapacityUtility.UNIT.valueOf(unit);
			block = (long) (value * capa.valueOf(1, u));
		}
		long each = block;
		// Without offset the converted value is used unaligned.
		if (offset) {
			each = alignToBoundary(block, emuType, 1, roundUp);
		}
		// Index 2 is index 0 rounded up to one boundary, so it is never smaller than the LDEV
		// size.
		return new long[] { each, each, alignToBoundary(each, emuType, 1, true) };
	}

	/**
	 * Maps a display name back to a level code by comparing it with the name of each code in the
	 * fixed list. The first match wins; null or no match gives -1.
	 */
	public int getRaidLevel(String raidName) {
		if (raidName == null) {
			return -1;
		}
		for (int level : new int[] { 0x0000, 0x8002, 0x8004, 0x8005, 0x8006, 0x8007, 0x8008, 0x800A, 0x8010 }) {
			if (raidName.equals(getRAIDLevelName(level))) {
				return level;
			}
		}
		return -1;
	}

	public String getRAIDLevelName(int raidLevel) {
		String name = dataChange.getRAIDLevelName(raidLevel);
		return name == null ? STR_UNKNOWN : name;
	}

	// ---------------------------------------------------------------- プール

	public String toRaidLevelDisplay(SJmoPoolDetail pool) {
		if (pool == null) {
			return STR_UNKNOWN;
		}
		// A negative level means the pool has none and shows "-".
		int raid = pool.getRaidLevel();
		return raid < 0 ? STR_HYPHEN : getRAIDLevelName(raid);
	}

	public String toRaidLevelDisplay(SJctrPoolDetail pool) {
		return toRaidLevelDisplay((SJmoPoolDetail) pool);
	}

	/**
	 * プールのドライブ属性からドライブ種別の表示を作ります(0:SAS 1:SATA 5:SSD、その他は混在)。
	 */
	public String toDriveTypeDisplay(SJmoPoolDetail pool) {
		if (pool == null) {
			return STR_UNKNOWN;
		}
		// Any attribute value other than the three listed, including a mixed drive pool, shows the
		// MIXED label.
		switch (pool.getDriveAttribute()) {
		case 0:
			return guidanceHandle.getGuidance("SAS");
		case 1:
			return guidanceHandle.getGuidance("SATA");
		case 5:
			return guidanceHandle.getGuidance("SSD");
		default:
			return guidanceHandle.getGuidance("MIXED");
		}
	}

	public String toDriveTypeDisplay(SJctrPoolDetail pool) {
		return toDriveTypeDisplay((SJmoPoolDetail) pool);
	}

	/**
	 * LDEV のドライブ種別/回転数。DP ボリュームは割り当てたプール、その他は属する PG から求めます。
	 */
	public String toLDEVDriveTypeRPMDisplay(SJmoLdevDetail ldev, List<SJmoPgDetail> pgList,
			List<SJmoPoolDetail> poolList, List<SJmoHDPRelation> hdpList) {
		if (ldev == null) {
			return STR_UNKNOWN;
		}
		// A DP volume is traced from its relation (matched on LDEV index) to its pool by pool id;
		// any missing list or match shows "?".
		if (ldev.getbAouVvol()) {
			if (hdpList != null && poolList != null) {
				for (SJmoHDPRelation rel : hdpList) {
					if (rel.getIndex() == ldev.getIndex()) {
						for (SJmoPoolDetail pool : poolList) {
							if (pool.getPoolId() == rel.getIPoolId()) {
								return toDriveTypeDisplay(pool);
							}
						}
					}
				}
			}
			return STR_UNKNOWN;
		}
		// Other LDEVs are matched to their PG by FB4 and PG number; no match shows "-" instead of
		// "?".
		if (pgList != null) {
			for (SJmoPgDetail pg : pgList) {
				if (pg.getFB4() == ldev.getIFB4() && pg.getPG() == ldev.getIPG()) {
					// Each call makes a new SJctrLdevUtility with the same handles to build the
					// PG's drive text.
					SJctrLdevUtility ldevUtil = new SJctrLdevUtility(dataChange, guidanceHandle, messageHandle);
					return ldevUtil.toDriveTypeDisplay(pg);
				}
			}
		}
		return STR_HYPHEN;
	}

	/**
	 * プール VOL の初期化の予想時間(分)。プールの容量をフォーマット速度で割った値です。
	 */
	public static int getInitializeLeadTime(SJmoPoolDetail pool) {
		if (pool == null) {
			return 0;
		}
		// Multiplies pages by page size, and the factor 2 turns a KB figure into blocks, as
		// elsewhere in this class.
		long block = pool.getPoolPages() * pool.getPageSize() * 2L;
		return toMinutes(block);
	}

	private static int toMinutes(long block) {
		// Ceiling division, then clamped to between 1 and Integer.MAX_VALUE. E.g. 4194305 blocks
		// give 2 minutes, and 0 blocks still give 1.
		long minutes = (block + FORMAT_BLOCK_PER_MINUTE - 1) / FORMAT_BLOCK_PER_MINUTE;
		return (int) Math.max(1, Math.min(Integer.MAX_VALUE, minutes));
	}

	/**
	 * LDEV のフォーマットの予想時間(分)。LDEV 容量の合計をフォーマット速度で割った値です。
	 */
	public static int getFormatLeadTime(List<?> ldevList) {
		long block = 0;
		if (ldevList != null) {
			for (Object obj : ldevList) {
				if (obj instanceof SJmoLdevDetail) {
					block += ((SJmoLdevDetail) obj).getLLDEVLBASize();
				}
			}
		}
		// An empty or all-zero list gives 0 rather than the 1-minute floor that toMinutes applies,
		// which getInitializeLeadTime does not avoid.
		return block == 0 ? 0 : toMinutes(block);
	}

	/**
	 * PG のフォーマットの予想時間(分)。PG ごとに空き領域を含めた VDEV 容量の合計で求めます。
	 */
	public static int getPGFormatLeadTime(List<?> pgList) {
		long block = 0;
		if (pgList != null) {
			for (Object obj : pgList) {
				// Only SJctrFreeDetail entries add their VDEV size; other entries are skipped.
				if (obj instanceof SJctrFreeDetail) {
					block += ((SJctrFreeDetail) obj).getLVdevLbaSize();
				}
			}
		}
		return block == 0 ? 0 : toMinutes(block);
	}

	// ---------------------------------------------------------------- SSID

	public String toSsidDisplay(SJmoSsidDetail ssid) {
		return ssid == null ? STR_UNKNOWN : SJctrComUtility.toHexString(ssid.getSSID(), 4, true);
	}

	public String toNewSSIDDisplay(SJctrSSIDDetail ssid) {
		// A null or empty new SSID shows "-".
		if (ssid == null || ssid.getNewSSID() == null || ssid.getNewSSID().length() == 0) {
			return STR_HYPHEN;
		}
		return ssid.getNewSSID();
	}

	public String toLdkcDisplay(SJmoSsidDetail ssid) {
		return ssid == null ? STR_UNKNOWN : SJctrComUtility.toHexString(ssid.getLDKC(), 2, true);
	}

	public String toCuDisplay(SJmoSsidDetail ssid) {
		return ssid == null ? STR_UNKNOWN : SJctrComUtility.toHexString(ssid.getCU(), 2, true);
	}

	/**
	 * SSID の LDEV 範囲 "開始 - 終了"(16 進 2 桁)。
	 */
	public String toLdevBoundaryDisplay(SJmoSsidDetail ssid) {
		if (ssid == null) {
			return STR_UNKNOWN;
		}
		// Start and end LDEV numbers are formatted the same way and joined with " - ".
		return SJctrComUtility.toHexString(ssid.getStartLDEV(), 2, true) + " - "
				+ SJctrComUtility.toHexString(ssid.getEndLDEV(), 2, true);
	}

	// ---------------------------------------------------------------- DP 属性

	public String getALUAModeDisplay(SJmoLdevDetail ldev) {
		return guidanceHandle.getGuidance(ldev.getBAluaMode() ? "ENABLED" : "DISABLED");
	}

	public String getALUAModeDisplay(SJctrLdevDetailLUSEInfo ldev) {
		return getALUAModeDisplay((SJmoLdevDetail) ldev);
	}

	/**
	 * ページ予約(フル割り当て)の表示。DP ボリューム以外は "-" です。
	 */
	public String getFullAllocationDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		// Only a DP volume with a relation shows a value; any reserved page means full allocation
		// is enabled.
		if (ldev == null || rel == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(rel.getLReservedPage() > 0 ? "ENABLED" : "DISABLED");
	}

	/**
	 * 新規ページ割り当て Tier の表示(0:高 1:中 2:低)。
	 */
	public String getNewPageAssignmentDisplay(short tier) {
		// Tier codes outside 0 to 2 show "-".
		switch (tier) {
		case 0:
			return guidanceHandle.getGuidance("HIGH");
		case 1:
			return guidanceHandle.getGuidance("MIDDLE");
		case 2:
			return guidanceHandle.getGuidance("LOW");
		default:
			return STR_HYPHEN;
		}
	}

	public String getNewPageAssignmentDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		if (ldev == null || rel == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		return getNewPageAssignmentDisplay(rel.getsNewPageAssignmentTier());
	}

	/**
	 * 再配置の優先度の表示(0:通常 1:優先)。
	 */
	public String getRelocationPriorityDisplay(short priority) {
		switch (priority) {
		case 0:
			return guidanceHandle.getGuidance("DEFAULT");
		case 1:
			return guidanceHandle.getGuidance("PRIORITIZED");
		default:
			return STR_HYPHEN;
		}
	}

	public String getRelocationPriorityDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		if (ldev == null || rel == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		return getRelocationPriorityDisplay(rel.getsRelocationPriority());
	}

	/**
	 * 再配置の優先度(有効/無効の表示)。
	 */
	public String getRelocationPriority2Display(short priority) {
		// A negative value means not set; any non-zero value counts as enabled, not just 1.
		if (priority < 0) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(priority != 0 ? "ENABLED" : "DISABLED");
	}

	/**
	 * 階層レベルの表示(0:全階層、1～3:その階層のみ)。
	 */
	public String getTierLevelDisplay(short level) {
		// 0 means all tiers, 1 to 3 show the LEVEL label followed by the number (e.g. level 2 as
		// that label plus " 2"), and anything else shows "-".
		if (level == 0) {
			return guidanceHandle.getGuidance("ALL");
		}
		if (1 <= level && level <= 3) {
			return guidanceHandle.getGuidance("LEVEL") + " " + level;
		}
		return STR_HYPHEN;
	}

	public String getTierLevelDisplay(SJmoLdevDetail ldev, SJmoHDPRelation rel, List<?> policyList) {
		if (ldev == null || rel == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		return getTierLevelDisplay(rel.getSTierLevel());
	}

	/**
	 * 容量削減の表示(0:無効 1:圧縮 2:重複排除と圧縮)。
	 */
	public String toDataSavingDisplay(SJctrLDEVDetail ldev, boolean detail) {
		if (ldev == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		// Only the low two bits are read; a value of 3 also takes the default branch and shows
		// deduplication and compression.
		switch (ldev.getIDpEncrypt() & 0x03) {
		case 0:
			return guidanceHandle.getGuidance("DISABLED");
		case 1:
			return guidanceHandle.getGuidance("COMPRESSION");
		default:
			return guidanceHandle.getGuidance("DEDUPLICATION_COMPRESSION");
		}
	}

	public String toDataSavingModeDisplay(SJctrLDEVDetail ldev) {
		// Mode is shown only when data saving is on; bit 0x04 picks inline over post-process.
		if (ldev == null || !ldev.getbAouVvol() || (ldev.getIDpEncrypt() & 0x03) == 0) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance((ldev.getIDpEncrypt() & 0x04) != 0 ? "INLINE" : "POST_PROCESS");
	}

	public String toDeduplicationDataDisplay(SJctrLDEVDetail ldev) {
		if (ldev == null || !ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		// Deduplication counts as enabled only when the low two bits equal exactly 2.
		return guidanceHandle.getGuidance((ldev.getIDpEncrypt() & 0x03) == 2 ? "ENABLED" : "DISABLED");
	}

	// ---------------------------------------------------------------- チェック

	/**
	 * LDEV に LU パスがあるか判定します。LUSE の構成 LDEV は先頭 LDEV のパス数で判定します。
	 */
	public boolean chkLUPath(SJctrPhysicalLdevDetail ldev, List<SJmoLdevDetail> ldevList,
			List<SJmoLdevLuseInfo> luseList) {
		// A direct path count decides first; the LUSE search runs only for an LDEV without its own
		// paths.
		if (ldev.getILUPathNumber() > 0) {
			return true;
		}
		// Finds a LUSE that lists this LDEV as a member, then takes the path count of its head,
		// which is looked up in ldevList by the LUSE index. If the head is not in ldevList, the
		// search goes on.
		if (luseList != null && ldevList != null) {
			for (SJmoLdevLuseInfo luse : luseList) {
				List<?> members = luse.getAlLUSELdevIndex();
				if (members == null) {
					continue;
				}
				for (Object m : members) {
					// Members are cast to SJmoLdevIndex, so any other element type throws
					// ClassCastException.
					if (((SJmoLdevIndex) m).getIndex() == ldev.getIndex()) {
						for (SJmoLdevDetail top : ldevList) {
							if (top.getIndex() == luse.getIndex()) {
								return top.getILUPathNumber() > 0;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * 暗号化カラムの表示を決めます。暗号化は内部 PG にだけ設定できるため、
	 * 一覧に内部 PG が無い場合は暗号化カラムを隠します。
	 */
	public void chkPgEncTableInit(List<?> pgList, SJctrTableDataModel table) {
		boolean hasInternal = false;
		if (pgList != null) {
			for (Object obj : pgList) {
				if (obj instanceof SJmoPgIndex) {
					int fb4 = ((SJmoPgIndex) obj).getFB4();
					// Stops at the first PG whose FB4 lies in the internal range defined by
					// SJctrLdevUtility; non-SJmoPgIndex entries are ignored.
					if (SJctrLdevUtility.PG_INTERNAL_START <= fb4 && fb4 <= SJctrLdevUtility.PG_INTERNAL_END) {
						hasInternal = true;
						break;
					}
				}
			}
		}
		Set<String> columns = new HashSet<String>();
		columns.add("COM_COL_ENCRYPTION");
		// The encryption column is hidden only when no internal PG was found.
		table.setHideColumnInfo(columns, !hasInternal);
	}

	private static SJctrErrorColumnData errorColumn(Object key, int func, int msg) {
		// The key is cast to Comparable, so a key object that is not Comparable throws
		// ClassCastException.
		return new SJctrErrorColumnData((Comparable<?>) key, new SJctrError(func, ERR_MODULE, msg));
	}

	/**
	 * 操作対象の LDEV の状態を確認し、存在しない/閉塞している LDEV のエラーを返します。
	 * @param dc 確認画面
	 * @param ldevList 対象 LDEV(SJctrLDEVDetail)
	 * @param func エラーの機能番号
	 */
	public static ArrayList<SJctrErrorColumnData> chkLdevList(SJctrDataController dc, ArrayList<?> ldevList, int func) {
		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		if (ldevList == null) {
			return errors;
		}
		for (Object obj : ldevList) {
			if (!(obj instanceof SJctrLDEVDetail)) {
				continue;
			}
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
			// Entries that are not SJctrLDEVDetail are skipped, and only the two statuses compared
			// here produce an error row.
			if (ldev.getByStatus() == STS_NOLDEV) {
				errors.add(errorColumn(ldev, func, ERR_NOT_EXIST));
			} else if (ldev.getByStatus() == STS_BLOCKADE) {
				errors.add(errorColumn(ldev, func, ERR_BLOCKED));
			}
		}
		return errors;
	}

	/**
	 * 操作対象の PG を確認し、有効な PG でないもののエラーを返します。
	 */
	public static ArrayList<SJctrErrorColumnData> chkPgList(SJctrDataController dc, ArrayList<?> pgList, int func) {
		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		if (pgList == null) {
			return errors;
		}
		for (Object obj : pgList) {
			// Each PG index reporting itself invalid gets a not-exist error keyed on that index.
			if (obj instanceof SJmoPgIndex && !((SJmoPgIndex) obj).isValidIndex()) {
				errors.add(errorColumn(obj, func, ERR_NOT_EXIST));
			}
		}
		return errors;
	}

	/**
	 * 操作対象のドライブを確認し、重複して指定されたドライブのエラーを返します。
	 */
	public static ArrayList<SJctrErrorColumnData> chkDriveList(SJctrDataController dc, List<?> driveList, int func) {
		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		if (driveList == null) {
			return errors;
		}
		Set<Object> seen = new HashSet<Object>();
		for (Object obj : driveList) {
			// Repeats are found by string form, and the first occurrence is not reported. E.g. [a,
			// b, a] gives one error for the second a. Entries that are not Comparable are never
			// checked.
			if (obj instanceof Comparable && !seen.add(String.valueOf(obj))) {
				errors.add(errorColumn(obj, func, ERR_NOT_EXIST));
			}
		}
		return errors;
	}

	/**
	 * LDEV の行のエラーを、その LDEV の属する PG(分散 PG は先頭の PG)の行のエラーに書き換えて返します。
	 * LDEV 一覧に無い LDEV の行と LDEV 以外の行はそのままです。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ArrayList<SJctrErrorColumnData> getLdevPgErrColumn(ArrayList<SJctrErrorColumnData> errList,
			List<?> pgList, List<?> ldevList) {
		ArrayList<SJctrErrorColumnData> ret = new ArrayList<SJctrErrorColumnData>();
		if (errList == null) {
			return ret;
		}
		for (SJctrErrorColumnData err : errList) {
			// Binary search needs ldevList sorted in the order the key compares by. Rows with a
			// non-LDEV key, with no list, or whose LDEV is not found are kept unchanged.
			int i = ldevList == null || !(err.getKeyObj() instanceof SJmoLdevIndex) ? -1
					: java.util.Collections.binarySearch((List) ldevList, err.getKeyObj());
			if (i < 0) {
				ret.add(err);
				continue;
			}
			// The found element is cast to SJmoLdevDetail, so ldevList must hold those.
			SJmoLdevDetail ldev = (SJmoLdevDetail) ldevList.get(i);
			// Builds a PG index from the LDEV's FB4 and PG number so it can be mapped to the head
			// of its scattered group.
			SJmoPgIndex pg = new SJmoPgIndex();
			pg.setFB4(ldev.getIFB4());
			pg.setPG(ldev.getIPG());
			// pgList is used without a check as a list of SJmoPgScatteredInfo, and the original
			// error is carried over to the PG row.
			ret.add(new SJctrErrorColumnData(getTopScatteredPG((List<SJmoPgScatteredInfo>) pgList, pg), err.getError()));
		}
		return ret;
	}

	/**
	 * 分散 PG(連結 PG)の先頭 PG を返します。連結していない PG はそのまま返します。
	 */
	public static SJmoPgIndex getTopScatteredPG(List<SJmoPgScatteredInfo> scatteredList, SJmoPgIndex pg) {
		if (scatteredList == null || pg == null) {
			return pg;
		}
		for (SJmoPgScatteredInfo top : scatteredList) {
			// A PG matches a group either as the head itself or as one of its members; the first
			// matching group wins.
			if (top.getFB4() == pg.getFB4() && top.getPG() == pg.getPG()) {
				return top;
			}
			List<?> members = top.getAlPgIndex();
			if (members == null) {
				continue;
			}
			for (Object m : members) {
				SJmoPgIndex member = (SJmoPgIndex) m;
				if (member.getFB4() == pg.getFB4() && member.getPG() == pg.getPG()) {
					return top;
				}
			}
		}
		// A PG in no group comes back as the same object that was passed in.
		return pg;
	}

	/**
	 * Quick Snapshot の関係から、LDEV にプール名を設定します(対応するプールが無い LDEV はそのまま)。
	 * @param qsRelationList LDEV と QS プールの関係(SJmoHDPRelation)
	 * @param poolNameList プール名一覧
	 * @param ldevList 設定する LDEV(SJctrLDEVDetail)
	 */
	public static void setQSPoolData(List<?> qsRelationList, List<?> poolNameList, ArrayList<?> ldevList) {
		// Any null list leaves the LDEVs unchanged.
		if (qsRelationList == null || poolNameList == null || ldevList == null) {
			return;
		}
		for (Object obj : ldevList) {
			if (!(obj instanceof SJctrLDEVDetail)) {
				continue;
			}
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
			for (Object relObj : qsRelationList) {
				SJmoHDPRelation rel = (SJmoHDPRelation) relObj;
				if (rel.getIndex() != ldev.getIndex()) {
					continue;
				}
				for (Object poolObj : poolNameList) {
					SJmoPoolNameInfo pool = (SJmoPoolNameInfo) poolObj;
					if (pool.getPoolId() == rel.getIPoolId()) {
						// Every matching relation and pool pair overwrites the pool id and name,
						// so the last match in list order wins.
						ldev.setIRelationPoolID(rel.getIPoolId());
						ldev.setStrPoolName(pool.getStrName());
					}
				}
			}
		}
	}

	/**
	 * 空き領域の一覧から、空き領域ごとにまだ作成できる LDEV の数(余り数)と、空きのない空き領域を求めます。
	 * 余り数は、空き領域ごとの上限 2048 から作成予定の LDEV を引いた数の最小値で、空きのない空き領域が
	 * あれば 0 です。
	 */
	public SJctrFreeErrorData getRemainingFreeListData(List<?> freeList) {
		SJctrFreeErrorData ret = new SJctrFreeErrorData();
		if (freeList == null) {
			return ret;
		}
		// Starts at the per-area limit; each area with space lowers it to 2048 minus its planned
		// LDEVs. E.g. areas planning 10 and 100 give 1948.
		int remainingNum = MAX_LDEV_NUM_IN_FREE;
		ArrayList<SJctrFreeDetail> noSpace = new ArrayList<SJctrFreeDetail>();
		for (Object obj : freeList) {
			if (!(obj instanceof SJctrFreeDetail)) {
				continue;
			}
			SJctrFreeDetail free = (SJctrFreeDetail) obj;
			if (free.getRemainingTotalLBA() > 0) {
				remainingNum = Math.min(remainingNum, MAX_LDEV_NUM_IN_FREE - free.getAddLDEVNum());
			} else {
				noSpace.add(free);
			}
		}
		// One area with no remaining LBA sets the count to 0, and all such areas are reported.
		if (!noSpace.isEmpty()) {
			ret.addFreeErrorList(noSpace);
			remainingNum = 0;
		}
		// Clamps to 0 when an area already plans more than 2048 LDEVs.
		ret.setRemainingNum(Math.max(remainingNum, 0));
		return ret;
	}

	// ==================================================================== 作成画面の補助

	/**
	 * 画面を開いた親の画面がパリティグループの画面(topwindow.arraygroup、LDEV 一覧のタブ topwindow.arraygroup.ldev を除く)か。
	 */
	public static boolean isParentPG(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC wizard) {
		// True when the parent's class sits in the arraygroup package but not in its ldev
		// subpackage.
		return isParentIn(wizard, "lanvivan.sn2.controller.topwindow.arraygroup.")
				&& !isParentIn(wizard, "lanvivan.sn2.controller.topwindow.arraygroup.ldev.");
	}

	static boolean isParentIn(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC wizard, String pkg) {
		SJctrDataController parent = wizard == null ? null : wizard.getParentDC();
		// Compares the parent's class name with a package prefix; a null wizard or parent gives
		// false.
		return parent != null && parent.getClass().getName().startsWith(pkg);
	}

	/**
	 * 分散パリティグループの判定: 連結の先頭のパリティグループは 1、先頭以外は 2、連結していなければ 0 です。
	 */
	public int isPgScatteredInfo(SJmoPgDetail pg, List<? extends lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo> scatteredList) {
		if (pg == null || scatteredList == null) {
			return 0;
		}
		for (lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo info : scatteredList) {
			if (info == null || info.getAlPgIndex() == null) {
				continue;
			}
			java.util.ArrayList<?> members = info.getAlPgIndex();
			// Only elements that are SJmoDataIndex_IF are compared by index; position 0 in a group
			// means head (1), and any later position means member (2).
			for (int i = 0; i < members.size(); i++) {
				Object member = members.get(i);
				if (member instanceof lanvivan.sn2.model.data.inf.SJmoDataIndex_IF
						&& ((lanvivan.sn2.model.data.inf.SJmoDataIndex_IF) member).getIndex() == pg.getIndex()) {
					return i == 0 ? 1 : 2;
				}
			}
		}
		return 0;
	}

	/** パリティグループの基本のエミュレーションタイプの表示 */
	public String toEmuDisplay(lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail pg) {
		return pg == null ? STR_UNKNOWN : getEmulationTypeName(pg.getBaseEmulationType());
	}

	/**
	 * 基本のエミュレーションタイプのパリティグループに作れるエミュレーションタイプ(同じエミュレーショングループの
	 * タイプ、装置の一覧の順)。不明なタイプは null です。
	 */
	public String[] getEmuTypeRestrict(String baseEmu) {
		if (baseEmu == null || dataChange == null) {
			return null;
		}
		// Candidates come from the device list in its order and must share the base type's group
		// and be on the same open or mainframe side.
		int group = dataChange.getEmuGroup(baseEmu);
		List<String> ret = new java.util.ArrayList<String>();
		List<String> all = dataChange.gete_typeList();
		if (all != null) {
			for (String emu : all) {
				if (emu != null && dataChange.getEmuGroup(emu) == group && isOpen(emu) == isOpen(baseEmu)) {
					ret.add(emu);
				}
			}
		}
		if (!ret.contains(baseEmu)) {
			// The base type is put first if the filter left it out, so the result always contains
			// it.
			ret.add(0, baseEmu);
		}
		return ret.toArray(new String[ret.size()]);
	}

	/** 装置のエミュレーションタイプと ID の一覧 */
	public lanvivan.serverux.data.ChangeDataString[] getEmulationIDData() {
		return dataChange == null ? null : dataChange.getEmulationIDData();
	}

	/**
	 * 空き領域に作れる LDEV の最大数(各空き領域の残り容量を最小容量で割った数の合計)。
	 */
	public int getMaxNum(List<lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail> freeList,
			String emu) {
		if (freeList == null) {
			return 0;
		}
		// The minimum is at least 1 to avoid dividing by zero.
		long min = Math.max(1L, getMinSize(emu));
		long ret = 0;
		for (lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail free : freeList) {
			if (free != null) {
				// Uses the larger of the internal and external remaining sizes. E.g. 200000 blocks
				// on an open type give 200000 / 96000 = 2.
				long rem = Math.max(free.getRemainingTotalLBA(), free.getRemainingExternalTotalLBA());
				ret += rem / min;
			}
		}
		// The sum is kept in a long and capped at Integer.MAX_VALUE before the cast.
		return (int) Math.min(Integer.MAX_VALUE, ret);
	}

	/**
	 * TSE ボリューム(シリンダ単位)を含む残り容量。TSE のときも通常と同じ規則で計算します。
	 */
	public long getRemUserSizeTse(long capacity, int emuType, int raidLevel, int unit, boolean enhanced, boolean tse) {
		// The tse flag does not change the result; the call is the same as getRemUserSize.
		return getRemUserSize(capacity, emuType, raidLevel, unit, enhanced);
	}

	/** 空き領域のないパリティグループを一覧から除きます。 */
	public void removeFreeList(List<lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail> pgList) {
		if (pgList == null) {
			return;
		}
		java.util.Iterator<lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail> it = pgList.iterator();
		while (it.hasNext()) {
			lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail pg = it.next();
			// Drops null PGs and PGs whose free data is null or empty, removing through the
			// iterator so the list can change during the loop.
			if (pg == null || pg.getAllFreeData() == null || pg.getAllFreeData().isEmpty()) {
				it.remove();
			}
		}
	}

	/**
	 * ユーザが使えないリソースグループのパリティグループを除きます。このユーティリティはユーザのリソースグループを
	 * 持たないため、一覧はそのままで、残った数を返します。
	 */
	public int removeRscPGList(List<lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail> pgList) {
		// The list is left unchanged; the result is just its size, or 0 for null.
		return pgList == null ? 0 : pgList.size();
	}

	/**
	 * ユーザが使えない空き領域を除き、残った数を返します(リソースグループの情報がないため、そのまま)。
	 */
	public int removeRscVdevList(List<lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail> freeList) {
		// Like removeRscPGList, the list is left unchanged and only its size, or 0 for null, is
		// returned.
		return freeList == null ? 0 : freeList.size();
	}
}
