/*
 * Turns LDEV, parity group and related model objects into display strings, icon codes and lookups
 * for the controller screens. The static helpers classify volumes and search LDEV detail lists by
 * index with linear scans. The instance methods use the guidance, message and data-change handles
 * given to the constructor: labels come from guidanceHandle keys, and emulation and RAID names
 * come from dataChange. Values that are missing or do not apply come back as "-", and unreadable
 * ones as "?". getPinErrorLDEVList parses a SanResponse into a sorted index list. getAluSluData
 * writes ALU/SLU IDs, fetched through the data controller, into the given LDEV objects and
 * collects an error row for each one left without an ID.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrUnbindLdevInfo;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * LDEV の ID、状態、属性などの表示文字列を作るユーティリティクラスです。
 */
public class SJctrLdevUtility extends SJctrStringUtility {

	/** 表示できない値 */
	public static final String STR_UNKNOWN = "?";
	/** 該当なし */
	public static final String STR_HYPHEN = "-";

	/** LDEV 状態: LDEV なし */
	public static final int STS_NOLDEV = 0;
	/** LDEV 状態: 正常 */
	public static final int STS_NORMAL = 1;
	/** LDEV 状態: 閉塞 */
	public static final int STS_BLOCKADE = 2;
	/** LDEV 状態: クイックフォーマット中 */
	public static final int STS_QUICKFORMAT = 9;
	/** LDEV 状態: 警告 */
	public static final int STS_WARNING = 127;

	/** 状態アイコン: 正常 */
	public static final int ICON_NORMAL = 0;
	/** 状態アイコン: 警告 */
	public static final int ICON_WARNING = 1;
	/** 状態アイコン: エラー */
	public static final int ICON_ERROR = 2;
	/** 状態アイコン: 不明 */
	public static final int ICON_UNKNOWN = -1;

	/** 内部パリティグループの FB4 範囲 */
	public static final int PG_INTERNAL_START = 1;
	/**
	 * toArrayGroupDisplay does not test this range; any FB4 outside the external and FICON DM
	 * ranges is shown as a plain number.
	 */
	public static final int PG_INTERNAL_END = 64;
	/** 外部パリティグループの FB4 範囲(表示は "E" + (FB4 - 100)) */
	public static final int PG_EXTERNAL_START = 101;
	/**
	 * Bounds are inclusive; for example FB4 101 displays as "E1" and 105 as "E5".
	 */
	public static final int PG_EXTERNAL_END = 16484;
	/** FICON DM パリティグループの FB4 範囲(表示は "M" + (FB4 - 16640)) */
	public static final int PG_FICON_DM_START = 16641;
	/**
	 * Bounds are inclusive and do not overlap the external range; for example FB4 16641 displays
	 * as "M1" and 16650 as "M10".
	 */
	public static final int PG_FICON_DM_END = 17152;

	/** アクセス属性(ガード状態のビット): リードオンリー */
	public static final int GUARD_READ_ONLY = 0x01;
	/** アクセス属性: プロテクト */
	public static final int GUARD_PROTECT = 0x02;
	/** アクセス属性: S-VOL 拒否 */
	public static final int GUARD_SVOL_DISABLE = 0x04;
	/** アクセス属性: 容量ゼロ報告 */
	public static final int GUARD_ZERO_READ_CAP = 0x08;
	/** アクセス属性: 照会拒否 */
	public static final int GUARD_INQUIRY_INVISIBLE = 0x10;

	/** ホストグループのホストモードオプション: OpenVMS (UUID を報告する) */
	public static final int HMO_OPEN_VMS = 33;

	/** ボリューム種別(getByVolumeType) */
	public static final int VOLTYPE_BASIC = 0;
	public static final int VOLTYPE_EXTERNAL = 1;
	public static final int VOLTYPE_DP = 2;
	public static final int VOLTYPE_SNAPSHOT = 3;
	public static final int VOLTYPE_EXTERNAL_MF = 4;

	/**
	 * The handles go to the superclass; the guidanceHandle, dataChange and messageHandle fields
	 * used below are inherited from it.
	 */
	public SJctrLdevUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- 判定

	/**
	 * メインフレームのボリュームか判定します。
	 */
	public static boolean isMFVolume(SJmoLdevDetail ldev) {
		// Null-safe; either the internal or the external mainframe flag is enough.
		return ldev != null && (ldev.getbMfVolume() || ldev.getbExternalMfVolume());
	}

	/**
	 * オープンのボリュームか判定します。
	 */
	public static boolean isOpenVolume(SJmoLdevDetail ldev) {
		return ldev != null && ldev.getbOpenVolume();
	}

	/**
	 * LU パスやプール、ジャーナルなどに割り当て済みのボリュームか判定します。
	 */
	public static boolean isAllocateVolume(SJmoLdevDetail ldev) {
		if (ldev == null) {
			return false;
		}
		// Any one of a positive LU path count, pool, journal, system disk or pool-only flag counts
		// as allocated.
		return ldev.getILUPathNumber() > 0 || ldev.getbPoolVol() || ldev.getbJNLVolume()
				|| ldev.getbSystemDisk() || ldev.getBPoolOnlyLDEV();
	}

	/**
	 * パリティグループ番号(FB4)が FICON DM のものか判定します。
	 */
	public static boolean isFiconDmPg(int fb4) {
		return PG_FICON_DM_START <= fb4 && fb4 <= PG_FICON_DM_END;
	}

	/**
	 * LDEV が FICON DM のボリュームか判定します。ldevList はソート済みの LDEV 詳細一覧です。
	 */
	public boolean isFiconDm(SJmoLdevIndex ldevIndex, List<?> ldevList, SJctrDataController dc) {
		// findLdevDetail scans the whole list by index, so the list's order does not change the
		// result; an LDEV not in the list gives false.
		SJmoLdevDetail detail = findLdevDetail(ldevIndex, ldevList);
		return detail != null && isFiconDmPg(detail.getIFB4());
	}

	/**
	 * ペアのボリューム(自 LDEV)が FICON DM のボリュームか判定します。
	 */
	public boolean isFiconDm(SJmoLocalReplicationPairVolInfo pairInfo, List<?> ldevList, SJctrDataController dc) {
		// The pair info is passed on as an LDEV index, so the lookup uses the pair's own volume
		// index.
		return isFiconDm((SJmoLdevIndex) pairInfo, ldevList, dc);
	}

	/**
	 * LDEV 属性の表示が「属性なし」か判定します。
	 */
	public boolean isLdevAttributeNone(String attr) {
		// Null, empty and "-" all count as no attribute.
		return attr == null || attr.length() == 0 || STR_HYPHEN.equals(attr);
	}

	/**
	 * ホストグループに OpenVMS のホストモードオプションが設定されているか判定します。
	 * UUID 情報が無い場合は false です。
	 */
	public boolean isOpenVMSBit(SJmoLdevUuidInfo uuidInfo, SJmoHostGroupInfo hostGroupInfo) {
		if (uuidInfo == null || hostGroupInfo == null) {
			return false;
		}
		// Bit HMO_OPEN_VMS (33) of the host group's option bit set; a null bit set gives false.
		BitSet option = hostGroupInfo.getBtOption();
		return option != null && option.get(HMO_OPEN_VMS);
	}

	// ---------------------------------------------------------------- 検索

	private static SJmoLdevDetail findLdevDetail(SJmoLdevIndex ldevIndex, List<?> ldevList) {
		// Null on either side yields null rather than an exception.
		if (ldevIndex == null || ldevList == null) {
			return null;
		}
		for (Object obj : ldevList) {
			// Elements that are not SJmoLdevDetail are skipped, and the first element whose
			// getIndex() equals the target's is returned.
			if (obj instanceof SJmoLdevDetail && ((SJmoLdevDetail) obj).getIndex() == ldevIndex.getIndex()) {
				return (SJmoLdevDetail) obj;
			}
		}
		return null;
	}

	/**
	 * 外部ボリューム(DDM)として接続している LDEV の詳細を一覧から探します。
	 * 接続先 LDEV が無い場合は自身を、一覧に無い場合は null を返します。
	 */
	public static SJmoLdevDetail getLdevDetailFromDdmLdev(SJmoLdevDetail ldev, List<SJmoLdevDetail> ldevDetailList) {
		if (ldev == null || ldevDetailList == null) {
			return null;
		}
		// With no connected index, or one that is not valid, the LDEV is looked up by its own
		// index; the result is still null if it is not in the list.
		SJmoLdevIndex target = ldev.getCnctLDEVIndex();
		if (target == null || !target.isValidIndex()) {
			target = ldev;
		}
		return findLdevDetail(target, ldevDetailList);
	}

	/**
	 * LUSE を構成する LDEV の容量を合計した LDEV 情報を作ります。
	 * LUSE でない LDEV は自身の容量になります。
	 */
	public static SJctrLdevDetailLUSEInfo getLdevDetailLUListSEInfo(SJmoLdevDetail ldev,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevLuseInfo> ldevLuseList) {
		// ldev must not be null, since its size is read directly.
		SJctrLdevDetailLUSEInfo info = new SJctrLdevDetailLUSEInfo(ldev);
		// The LDEV's own LBA size is the default total, so an LDEV with no LUSE entry reports just
		// its own capacity.
		long total = ldev.getLLDEVLBASize();
		if (ldevLuseList != null) {
			for (SJmoLdevLuseInfo luse : ldevLuseList) {
				if (luse.getIndex() != ldev.getIndex()) {
					continue;
				}
				List<?> members = luse.getAlLUSELdevIndex();
				if (members != null && !members.isEmpty()) {
					// A matching LUSE entry with members replaces the default. Members missing
					// from ldevDetailList add nothing; for example members of 100 and 200 plus one
					// not found give 300.
					total = 0;
					for (Object member : members) {
						SJmoLdevDetail memberDetail = findLdevDetail((SJmoLdevIndex) member, ldevDetailList);
						if (memberDetail != null) {
							total += memberDetail.getLLDEVLBASize();
						}
					}
				}
				// Only the first LUSE entry with this index is used, even when its member list is
				// empty.
				break;
			}
		}
		info.setLTotalLBASize(total);
		return info;
	}

	/**
	 * 複数 LDEV の LUSE 合計容量つき情報を作ります。
	 */
	public static List<SJctrLdevDetailLUSEInfo> getLdevDetailLUListSEInfoList(List<SJmoLdevDetail> ldevs,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevLuseInfo> ldevLuseList) {
		List<SJctrLdevDetailLUSEInfo> ret = new ArrayList<SJctrLdevDetailLUSEInfo>();
		if (ldevs != null) {
			for (SJmoLdevDetail ldev : ldevs) {
				// One result per input LDEV, in input order; a null ldevs list gives an empty
				// list.
				ret.add(getLdevDetailLUListSEInfo(ldev, ldevDetailList, ldevLuseList));
			}
		}
		return ret;
	}

	/**
	 * Pin 障害の LDEV 一覧を応答("Ldevs" の各 "Id")から作ります。targetList を渡した場合は
	 * その中に含まれる LDEV だけを返します。結果は LDEV 番号順です。
	 */
	public static List<SJmoLdevIndex> getPinErrorLDEVList(List<? extends SJmoLdevIndex> targetList,
			SanResponse response) {
		ArrayList<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		if (response == null) {
			return ret;
		}
		try {
			SanList ldevs = response.getList("Ldevs");
			if (ldevs != null) {
				for (SanObject ldev : ldevs) {
					int[] id = ldev.getIntArray("Id");
					// Ids with fewer than three numbers (LDKC, CU, LDEV) are skipped.
					if (id == null || id.length < 3) {
						continue;
					}
					SJmoLdevIndex index = new SJmoLdevIndex();
					// Each part keeps only its low 8 bits, so 0x1FF becomes 0xFF.
					index.setLdevIndex((short) (id[0] & 0xff), (short) (id[1] & 0xff), (short) (id[2] & 0xff));
					// With no targetList every parsed LDEV is kept; otherwise findIndex checks it
					// by a linear scan, so the cost grows with ids times targets.
					if (targetList == null || findIndex(index, targetList)) {
						ret.add(index);
					}
				}
			}
		} catch (SanDataException e) {
			// A malformed response is only logged; the entries parsed before the failure are still
			// sorted and returned.
			SJctrLogUty.warn(SJctrLdevUtility.class.getSimpleName(), "getPinErrorLDEVList", e.getMessage());
		}
		// Sorts by the natural ordering of SJmoLdevIndex.
		Collections.sort(ret);
		return ret;
	}

	private static boolean findIndex(SJmoLdevIndex index, List<? extends SJmoLdevIndex> list) {
		for (SJmoLdevIndex each : list) {
			if (each.getIndex() == index.getIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ALU・SLU の ID を装置から読み、LDEV に設定します(ALU には ALU ID、SLU には SLU ID)。
	 * 装置が ID を答えなかった ALU/SLU のエラー(対象外)を返します。
	 */
	public static ArrayList<SJctrErrorColumnData> getAluSluData(SJctrDataController dc, List<?> ldevList) {
		ArrayList<SJctrErrorColumnData> errors = new ArrayList<SJctrErrorColumnData>();
		if (ldevList == null) {
			return errors;
		}
		List<SJctrUnbindLdevInfo> aluIndexes = new ArrayList<SJctrUnbindLdevInfo>();
		List<SJctrLDEVDetail> alus = new ArrayList<SJctrLDEVDetail>();
		List<SJctrLDEVDetail> slus = new ArrayList<SJctrLDEVDetail>();
		for (Object obj : ldevList) {
			// The ALU test comes first, so an LDEV flagged as both ALU and SLU is handled only as
			// an ALU. Elements of other types are ignored.
			if (obj instanceof SJctrLDEVDetail && ((SJctrLDEVDetail) obj).getBAlu()) {
				SJctrLDEVDetail ldev = (SJctrLDEVDetail) obj;
				SJctrUnbindLdevInfo alu = new SJctrUnbindLdevInfo();
				alu.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
				aluIndexes.add(alu);
				alus.add(ldev);
			} else if (obj instanceof SJctrLDEVDetail && ((SJctrLDEVDetail) obj).getBSlu()) {
				slus.add((SJctrLDEVDetail) obj);
			}
		}
		// The ALU ID query is made only when at least one ALU was found; the SLU query below runs
		// even for an empty list.
		HashMap<String, byte[]> aluIds = aluIndexes.isEmpty() ? new HashMap<String, byte[]>()
			: SJctrCVSUtility.getAluIdMap(aluIndexes, dc);
		HashMap<String, byte[]> sluIds = SJctrTiReplicationUtility.getDpSluIdMap(slus, dc);
		for (SJctrLDEVDetail ldev : alus) {
			// Maps are keyed by the LDEV's toString(). Each ID, including null, overwrites the
			// value already in the object, so an LDEV without an answer ends with no ID and gets
			// an error row.
			ldev.setByAluID(aluIds.get(ldev.toString()));
			if (ldev.getByAluID() == null) {
				errors.add(new SJctrErrorColumnData(ldev, new SJctrError(30, 22, 105134)));
			}
		}
		for (SJctrLDEVDetail ldev : slus) {
			ldev.setBySluID(sluIds.get(ldev.toString()));
			if (ldev.getBySluID() == null) {
				errors.add(new SJctrErrorColumnData(ldev, new SJctrError(30, 22, 105134)));
			}
		}
		return errors;
	}

	// ---------------------------------------------------------------- ID 表示

	/**
	 * LDEV ID の表示文字列 "LDKC:CU:LDEV"(16 進 2 桁ずつ)を作ります。
	 */
	public static String toLdevIdString(int ldkc, int cu, int ldev) {
		// Any negative part gives "-". Otherwise each part is formatted by
		// SJctrComUtility.toHexString with width 2, and the parts are joined with colons.
		if (ldkc < 0 || cu < 0 || ldev < 0) {
			return STR_HYPHEN;
		}
		return SJctrComUtility.toHexString(ldkc, 2, true) + ":" + SJctrComUtility.toHexString(cu, 2, true) + ":"
				+ SJctrComUtility.toHexString(ldev, 2, true);
	}

	public String toLdevDisplay(SJmoLdevIndex ldev) {
		if (ldev == null) {
			return STR_HYPHEN;
		}
		return toLdevIdString(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
	}

	public String toLdevDisplay(SJmoPortLunDetail lun) {
		if (lun == null) {
			return STR_HYPHEN;
		}
		return toLdevIdString(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
	}

	/**
	 * Unlike the other overloads, data is not checked for null.
	 */
	public String toLdevDisplay(SJctrCreateLdevData data) {
		return toLdevIdString(data.getNode(), data.getCu(), data.getLdev());
	}

	/**
	 * パリティグループ ID の表示文字列を作ります。内部は "FB4-PG"、外部は "E番号-PG"、
	 * FICON DM は "M番号-PG" です。
	 */
	public String toArrayGroupDisplay(int fb4, int pg) {
		// A negative FB4 or PG number gives "-".
		if (fb4 < 0 || pg < 0) {
			return STR_HYPHEN;
		}
		// For example FB4 105 and PG 3 give "E5-3", FB4 16650 and PG 1 give "M10-1", and FB4 12
		// and PG 3 give "12-3".
		if (PG_EXTERNAL_START <= fb4 && fb4 <= PG_EXTERNAL_END) {
			return "E" + (fb4 - (PG_EXTERNAL_START - 1)) + "-" + pg;
		}
		if (isFiconDmPg(fb4)) {
			return "M" + (fb4 - (PG_FICON_DM_START - 1)) + "-" + pg;
		}
		return fb4 + "-" + pg;
	}

	public String toArrayGroupDisplay(SJmoPgIndex pg) {
		if (pg == null) {
			return STR_HYPHEN;
		}
		return toArrayGroupDisplay(pg.getFB4(), pg.getPG());
	}

	public String toArrayGroupDisplay(SJmoLdevDetail ldev) {
		// Virtual volumes (Vvol or AOU Vvol) belong to no parity group, so they show "-".
		if (ldev == null || ldev.getbVvol() || ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		return toArrayGroupDisplay(ldev.getIFB4(), ldev.getIPG());
	}

	public String toArrayGroupDisplay(SJctrCreateLdevData data) {
		return toArrayGroupDisplay(data.getFb4(), data.getPg());
	}

	public String toJournalGroupIdDisplay(SJmoLdevJnlGroupInfo jnl) {
		// A negative journal group number means no journal, shown as "-".
		if (jnl == null || jnl.getIJnlGroup() < 0) {
			return STR_HYPHEN;
		}
		return SJctrComUtility.toDecString(jnl.getIJnlGroup());
	}

	public String toClprDisplay(SJmoClprInfo clpr) {
		if (clpr == null) {
			// A missing CLPR shows "?" rather than "-".
			return STR_UNKNOWN;
		}
		return SJctrComUtility.toDecString(clpr.getSClpr()) + ":" + clpr.getStrClprName();
	}

	// ---------------------------------------------------------------- 状態

	public String toStatusDisplay(byte status) {
		String key;
		// The int constants fit in a byte, so they serve as case labels for the byte status.
		switch (status) {
		case STS_NORMAL:
			key = "NORMAL";
			break;
		case STS_BLOCKADE:
			key = "BLOCKED";
			break;
		case STS_QUICKFORMAT:
			key = "QUICK_FORMAT";
			break;
		case STS_WARNING:
			key = "WARNING";
			break;
		case STS_NOLDEV:
			// No LDEV shows "-"; any code not listed shows "?".
			return STR_HYPHEN;
		default:
			return STR_UNKNOWN;
		}
		return guidanceHandle.getGuidance(key);
	}

	public int toStatusICON(byte status) {
		switch (status) {
		case STS_NORMAL:
			return ICON_NORMAL;
		// Quick format shares the warning icon; no-LDEV and unknown codes give ICON_UNKNOWN.
		case STS_QUICKFORMAT:
		case STS_WARNING:
			return ICON_WARNING;
		case STS_BLOCKADE:
			return ICON_ERROR;
		default:
			return ICON_UNKNOWN;
		}
	}

	public String toPinStatusDisplay(boolean pin) {
		return guidanceHandle.getGuidance(pin ? "PIN_ERROR" : "NORMAL");
	}

	/**
	 * アクセス属性(ガード状態)の表示文字列を作ります。VMA/エクステントの設定は後ろに付けます。
	 */
	public String getGuardAttrStr(byte guard, boolean vma, boolean extent) {
		StringBuilder buf = new StringBuilder();
		// Protect is tested before read-only, so guard 0x03 shows only PROTECT. The S-VOL disable,
		// zero read capacity and inquiry-invisible bits add nothing here.
		if ((guard & GUARD_PROTECT) != 0) {
			buf.append(guidanceHandle.getGuidance("PROTECT"));
		} else if ((guard & GUARD_READ_ONLY) != 0) {
			buf.append(guidanceHandle.getGuidance("READ_ONLY"));
		} else {
			buf.append(guidanceHandle.getGuidance("READ_WRITE"));
		}
		if (vma) {
			buf.append(", ").append(guidanceHandle.getGuidance("VMA"));
		}
		if (extent) {
			buf.append(", ").append(guidanceHandle.getGuidance("EXTENT"));
		}
		return buf.toString();
	}

	// ---------------------------------------------------------------- 属性

	private String toEnableDisable(boolean flag) {
		return guidanceHandle.getGuidance(flag ? "ENABLED" : "DISABLED");
	}

	public String toCommandDeviceDisplay(SJmoLdevDetail ldev) {
		// This method and the attribute methods after it read ldev without a null check.
		return guidanceHandle.getGuidance(ldev.getbLUPathCmdDev() ? "YES" : "NO");
	}

	public String toCommandDeviceSecurityDisplay(SJmoLdevDetail ldev) {
		// Security, authentication and device group settings only apply to command devices, so
		// other LDEVs show "-".
		if (!ldev.getbLUPathCmdDev()) {
			return STR_HYPHEN;
		}
		return toEnableDisable(ldev.getbLUPathCmdDevSec());
	}

	public String toCommandDeviceAuthenticationDisplay(SJmoLdevDetail ldev) {
		if (!ldev.getbLUPathCmdDev()) {
			return STR_HYPHEN;
		}
		return toEnableDisable(ldev.getbCmdDevAuth());
	}

	public String toDeviceGrpDifinitionDisplay(SJmoLdevDetail ldev) {
		if (!ldev.getbLUPathCmdDev()) {
			return STR_HYPHEN;
		}
		return toEnableDisable(ldev.getbDevGrpDefine());
	}

	public String toEncryptionDisplay(SJmoLdevDetail ldev) {
		// Virtual and external volumes show "-" for encryption.
		if (ldev.getbVvol() || ldev.getbExternalVolume()) {
			return STR_HYPHEN;
		}
		return toEnableDisable(ldev.getbEncryptKey());
	}

	public String toT10PIDisplay(SJmoLdevDetail ldev) {
		// T10 PI applies only to open volumes; isOpenVolume also gives false for null, which
		// returns "-".
		if (!isOpenVolume(ldev)) {
			return STR_HYPHEN;
		}
		return toEnableDisable(ldev.getBT10pi());
	}

	public String toT10PIDisplayEx(SJctrLDEVDetail ldev) {
		// SJctrLDEVDetail is passed as the SJmoLdevDetail it extends, so the result matches
		// toT10PIDisplay.
		return toT10PIDisplay(ldev);
	}

	public String toSystemDiskDisplay(SJmoLdevDetail ldev) {
		return guidanceHandle.getGuidance(ldev.getbSystemDisk() ? "YES" : "NO");
	}

	public String toVirtModeDisplay(SJmoLdevDetail ldev) {
		return toEnableDisable(ldev.getBVirtMode());
	}

	public String toVirtSpaceUsedDisplay(SJmoLdevDetail ldev) {
		// Space-used only applies with virtual mode on; otherwise "-".
		if (!ldev.getBVirtMode()) {
			return STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(ldev.getBVirtSpaceUsed() ? "YES" : "NO");
	}

	public String toPathDisplay(SJmoLdevDetail ldev) {
		// A negative path count shows "?".
		if (ldev.getILUPathNumber() < 0) {
			return STR_UNKNOWN;
		}
		return SJctrComUtility.toDecString(ldev.getILUPathNumber());
	}

	/**
	 * LDEV の属性(プール VOL、ジャーナル VOL、コマンドデバイス等)を "," 区切りで並べます。
	 * 属性が無い場合は "-" です。
	 */
	public String toLdevAttributeDisplay(SJmoLdevDetail ldev) {
		List<String> attrs = new ArrayList<String>();
		// Labels are added in a fixed order, so the output order does not depend on which flags
		// are set.
		if (ldev.getbPoolVol()) {
			attrs.add(guidanceHandle.getGuidance("POOL_VOL"));
		}
		if (ldev.getbJNLVolume()) {
			attrs.add(guidanceHandle.getGuidance("JNL_VOL"));
		}
		if (ldev.getbLUPathCmdDev()) {
			attrs.add(guidanceHandle.getGuidance("COMMAND_DEVICE"));
		}
		if (ldev.getbRmtComDev()) {
			attrs.add(guidanceHandle.getGuidance("REMOTE_COMMAND_DEVICE"));
		}
		if (ldev.getbSystemDisk()) {
			attrs.add(guidanceHandle.getGuidance("SYSTEM_DISK"));
		}
		if (ldev.getBAlu()) {
			attrs.add(guidanceHandle.getGuidance("ALU"));
		}
		if (ldev.getBSlu()) {
			attrs.add(guidanceHandle.getGuidance("SLU"));
		}
		if (ldev.getbTseVol()) {
			attrs.add(guidanceHandle.getGuidance("TSE"));
		}
		if (ldev.getbQsVvol()) {
			attrs.add(guidanceHandle.getGuidance("QUICK_SNAPSHOT"));
		}
		if (attrs.isEmpty()) {
			return STR_HYPHEN;
		}
		StringBuilder buf = new StringBuilder();
		for (String attr : attrs) {
			// The joining separator is ", ", so two attributes give "label1, label2".
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(attr);
		}
		return buf.toString();
	}

	/**
	 * プロビジョニング種別(Basic/External/DP/Snapshot)の表示文字列を作ります。
	 */
	public String toVolumeTypeDisplay(SJmoLdevDetail ldev) {
		// The checks run in priority order: a volume with both the AOU Vvol and Vvol flags shows
		// DP, and external takes effect only for non-virtual volumes.
		if (ldev.getbAouVvol()) {
			return guidanceHandle.getGuidance("DP");
		}
		if (ldev.getbVvol()) {
			return guidanceHandle.getGuidance("SNAPSHOT");
		}
		if (ldev.getbExternalVolume() || ldev.getbExternalMfVolume()) {
			return guidanceHandle.getGuidance("EXTERNAL");
		}
		return guidanceHandle.getGuidance("BASIC");
	}

	// ---------------------------------------------------------------- パリティグループ/エミュレーション

	public String toEmuDisplay(int emuType) {
		// A null dataChange, or a type it has no name for, shows "?".
		String name = dataChange != null ? dataChange.getEmulationTypeName(emuType) : null;
		return name == null ? STR_UNKNOWN : name;
	}

	public String toEmuDisplay(SJmoLdevDetail ldev) {
		return toEmuDisplay(ldev.getIEmulationType());
	}

	public String toEmuDisplay(SJctrCreateLdevData data) {
		// Create-LDEV data already holds display strings, so they are returned unchanged.
		return data.getEmulationType();
	}

	public String toBaseEmulationDisplay(SJmoPgDetail pg) {
		return toEmuDisplay(pg.getBaseEmulationType());
	}

	public String toRaidLevelDisplay(int raidLevel) {
		String name = dataChange != null ? dataChange.getRAIDLevelName(raidLevel) : null;
		return name == null ? STR_UNKNOWN : name;
	}

	public String toRaidLevelDisplay(SJmoLdevDetail ldev) {
		// Virtual and external volumes have no RAID level of their own, so they show "-".
		if (ldev.getbVvol() || ldev.getbAouVvol() || ldev.getbExternalVolume()) {
			return STR_HYPHEN;
		}
		return toRaidLevelDisplay(ldev.getIRaidLevel());
	}

	public String toRaidLevelDisplay(SJmoPgDetail pg) {
		return toRaidLevelDisplay(pg.getRaidLevel());
	}

	public String toRaidLevelDisplay(SJctrCreateLdevData data) {
		return data.getRaidLevel();
	}

	/**
	 * 保護レベル(RAID の冗長度)を返します。RAID6 は 2 台、RAID1/5 は 1 台までの障害に耐えます。
	 */
	public String getProtectionLevel(SJmoPgDetail pg) {
		String raid = toRaidLevelDisplay(pg);
		// RAID6 is tested before the general "RAID" prefix because its name also starts with
		// "RAID". The "?" returned for unknown levels falls through to "-".
		if (raid.startsWith("RAID6")) {
			return guidanceHandle.getGuidance("PROTECTION_LEVEL_HIGH");
		}
		if (raid.startsWith("RAID")) {
			return guidanceHandle.getGuidance("PROTECTION_LEVEL_STANDARD");
		}
		return STR_HYPHEN;
	}

	public String toDriveTypeDisplay(SJmoPgDetail pg) {
		// Only the parity group passes a rotation speed; the LDEV overloads pass 0, so their text
		// has no speed suffix.
		return toDriveTypeDisplay(pg.getDriveType(), pg.getHDDrpm());
	}

	public String toDriveTypeDisplay(SJmoLdevDetail ldev) {
		if (ldev.getbVvol() || ldev.getbAouVvol()) {
			return STR_HYPHEN;
		}
		if (ldev.getbExternalVolume()) {
			// External volumes use the drive type reported for the external side.
			return toDriveTypeDisplay(ldev.getByExtDriveType(), 0);
		}
		return toDriveTypeDisplay(ldev.getByDriveType(), 0);
	}

	/**
	 * ドライブ種別(0:SAS 1:SATA 5:SSD)と回転数から表示文字列を作ります。
	 */
	private String toDriveTypeDisplay(int driveType, int rpm) {
		String drive;
		switch (driveType) {
		case 0:
			drive = guidanceHandle.getGuidance("SAS");
			break;
		case 1:
			drive = guidanceHandle.getGuidance("SATA");
			break;
		case 5:
			// SSD returns at once, so no speed is appended; codes other than 0, 1 and 5 show "-".
			return guidanceHandle.getGuidance("SSD");
		default:
			return STR_HYPHEN;
		}
		if (rpm <= 0) {
			return drive;
		}
		// Whole thousands print as integers, others as a decimal: 10000 gives "SAS/10k" and 7200
		// gives "SATA/7.2k" (label text plus the suffix).
		String strRpm = (rpm % 1000 == 0) ? Integer.toString(rpm / 1000) : Double.toString(rpm / 1000.0);
		return drive + "/" + strRpm + "k";
	}

	/**
	 * パリティグループの容量表示。SJmoPgDetail は容量を持たないため "-" を返します
	 * (容量はパリティグループの LDEV/空き領域の情報から各画面で求めます)。
	 */
	public String toCapacityDisplay(SJmoPgDetail pg) {
		return STR_HYPHEN;
	}

	/**
	 * パリティグループの空き容量表示。SJmoPgDetail は空き容量を持たないため "-" を返します。
	 */
	public String toFreeSpaceDisplay(SJmoPgDetail pg) {
		return STR_HYPHEN;
	}

	public String toCapacityDisplay(SJctrCreateLdevData data) {
		// A new capacity utility is built on each call from the same handles, so unit formatting
		// follows its rules.
		SJctrCapacityUtility capa = new SJctrCapacityUtility(dataChange, guidanceHandle, messageHandle);
		return capa.toUnitString(data.getCapacity());
	}

	public String toUuidDisplay(SJmoLdevUuidInfo uuid) {
		if (uuid == null) {
			return STR_HYPHEN;
		}
		String str = uuid.getStrUuid();
		// A null or empty UUID string shows "-".
		return (str == null || str.length() == 0) ? STR_HYPHEN : str;
	}

	public String toLdevName(SJctrCreateLdevData data) {
		String name = data.getName();
		// An empty or null name shows "-".
		return (name == null || name.length() == 0) ? STR_HYPHEN : name;
	}

	public String toFormatType(SJctrCreateLdevData data) {
		return data.getFormatType();
	}

	public String toSsid(SJctrCreateLdevData data) {
		// The SSID is formatted by SJctrComUtility.toHexString with width 4.
		return SJctrComUtility.toHexString(data.getSsid(), 4, true);
	}

	public String toSystemDisk(SJctrCreateLdevData data) {
		return data.getSystemDisk();
	}
}
