/*
 * Helpers for the cache logical partition (CLPR) screens. They build errors and messages under
 * FUNC_VPM and MODULE_VPM, and run input checks; most check methods throw through makeErrorDialog,
 * while chkClprLowCacheSize and chkMigClprForDcrCache return a boolean. Other helpers compute
 * resident cache (DCR) sizes, filter PGs and virtual volumes by CLPR number, and build PG display
 * details. They also format before and after values for confirmation screens. The KEY_CLASS
 * constants hold the getter classes themselves, used as data keys.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDcrCacheInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprSummary;
import lanvivan.sn2.model.data.system.SJmoDcrCacheInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * キャッシュの論理分割(CLPR)の画面で使うユーティリティクラスです。<br>
 * キャッシュ容量は MB 単位です。
 */
public class SJctrVpmUtility extends SJctrStringUtility {

	/** 機能番号(Virtual Partition Manager) */
	public static final int FUNC_VPM = 85;
	/** モジュール番号 */
	public static final int MODULE_VPM = 22;

	/** CLPR 数の最大 */
	public static final int CLPR_MAX = 32;
	/** CLPR のキャッシュ容量の最小(MB) */
	public static final int CLPR_CACHE_MIN = 4096;
	/** CLPR のキャッシュ容量の単位(MB) */
	public static final int CLPR_CACHE_DIV_UNIT = 2048;
	/** 常駐キャッシュ容量の単位(MB) */
	public static final int CLPR_RESIDENT_CACHE_DEV_UNIT = 512;
	/** 常駐キャッシュの警告を出す CLPR のキャッシュ容量の下限(MB) */
	public static final int CLPR_CACHE_WARNING = 8192;

	/** 常駐キャッシュ容量の超過 */
	public static final int ERR_TOTAL_CACHE = 105003;
	/**
	 * Error numbers passed to makeErrorDialog by chkResidentCacheSize, chkNumofResidentExts and
	 * chkClprName.
	 */
	public static final int ERR_RESIDENT_CACHE = 105004;
	public static final int ERR_RESIDENT_EXTENTS = 105007;
	public static final int ERR_CLPR_NAME = 105008;

	/** 基本データのキー */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_CLPR_INFO = SJmoGetClprInfo.class;
	/**
	 * Each key is the Class object of a getter kind, not an instance of it.
	 */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PG_DETAIL = SJmoGetPgDetail.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_ALL_RSG = SJmoGetRSGgetAllRsgs.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PDEV_DETAIL = SJmoGetPdevDetail.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_VDEV_DETAIL = SJmoGetVdevDetail.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_PG_SCATTERED_INFO = SJmoGetPgScatteredInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_CLPR_SUMMARY = SJmoGetClprSummary.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_DCR_CACHEINFO = SJmoGetDcrCacheInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_DCR_INFO = SJmoGetDCRInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_ALL_DKC_INFO = SJmoGetAllDKCInfo.class;
	/** キャッシュのキー: CLPR のリソース利用情報 */
	public static final Class<?> KEY_CLASS_CLPR_RSC_UTIL = SJmoRscUtil.class;

	/**
	 * An instance is only needed for members inherited from SJctrStringUtility; every helper in
	 * this class is static.
	 */
	public SJctrVpmUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- エラー

	public static SJctrError createErrorInfo(int detect, int errorCode) {
		// Unlike the other builders, the caller supplies the module number as detect.
		return new SJctrError(FUNC_VPM, detect, errorCode);
	}

	/**
	 * エラーダイアログ用の例外を投げます。
	 */
	public static void makeErrorDialog(int msg) {
		// Always throws and never returns normally, so a check that calls it stops at its first
		// failure.
		throw new SJctrError(FUNC_VPM, MODULE_VPM, msg).createException();
	}

	public static SJcMessage getWarningMsg(int msg) {
		// Same function and module numbers as the error dialog, with each number converted to a
		// decimal string.
		return new SJcMessage(Integer.toString(FUNC_VPM), Integer.toString(MODULE_VPM), Integer.toString(msg));
	}

	public static void makeErrorList(List<SJctrErrorColumnData> errList, SJmoClprInfo clpr, int msg) {
		// Appends to the caller's list, which must not be null.
		errList.add(new SJctrErrorColumnData(clpr, new SJctrError(FUNC_VPM, MODULE_VPM, msg)));
	}

	public static void makeErrorList(List<SJctrErrorColumnData> errList, SJmoPgDetail pg, int msg) {
		// PG version of the overload above; the row is keyed by the PG detail.
		errList.add(new SJctrErrorColumnData(pg, new SJctrError(FUNC_VPM, MODULE_VPM, msg)));
	}

	/**
	 * 装置との通信エラー(SVP のメッセージ)か判定します。
	 */
	public static boolean checkConnectError(String func, String module, String msg) {
		// Any part that is not a number, null included, makes Integer.parseInt throw
		// NumberFormatException, which gives false instead.
		try {
			return SJctrComUtility.checkSVPMessage(Integer.parseInt(func), Integer.parseInt(module),
					Integer.parseInt(msg));
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// ---------------------------------------------------------------- チェック

	/**
	 * 全体キャッシュ容量が最小値以上で、単位の倍数か確認します。
	 */
	public static void chkTotalCacheSize(int size, SJmoClprSummary summary) {
		// For example 6144 passes (at least 4096 and 6144 % 2048 = 0), while 5000 and 2048 fail.
		if (size < CLPR_CACHE_MIN || size % CLPR_CACHE_DIV_UNIT != 0) {
			makeErrorDialog(ERR_TOTAL_CACHE);
		}
	}

	/**
	 * 常駐キャッシュ容量が 0 以上で、単位の倍数か確認します。
	 */
	public static void chkResidentCacheSize(int size, SJmoClprSummary summary) {
		// For example 0 and 1024 pass, while 700 fails because 700 % 512 is not 0.
		if (size < 0 || size % CLPR_RESIDENT_CACHE_DEV_UNIT != 0) {
			makeErrorDialog(ERR_RESIDENT_CACHE);
		}
	}

	/**
	 * 常駐エクステント数の上限から使用中の数を引いた残りが負でないか確認します。
	 */
	public static void chkNumofResidentExts(int remaining) {
		// Zero remaining extents is still allowed; only a negative count throws.
		if (remaining < 0) {
			makeErrorDialog(ERR_RESIDENT_EXTENTS);
		}
	}

	/**
	 * CLPR 名が他の CLPR と重複していないか確認します。
	 */
	public static void chkClprName(String name, SJmoClprInfo target, List<SJmoClprInfo> clprList) {
		// With no name or no list there is nothing to compare, so no error.
		if (name == null || clprList == null) {
			return;
		}
		for (SJmoClprInfo clpr : clprList) {
			// CLPRs are compared by number so the target's own current name does not count as a
			// duplicate; target must not be null.
			if (clpr.getSClpr() != target.getSClpr() && name.equals(clpr.getStrClprName())) {
				makeErrorDialog(ERR_CLPR_NAME);
			}
		}
	}

	/**
	 * 変更後に警告の下限(CLPR_CACHE_WARNING)より小さいキャッシュの CLPR があるか判定します。
	 * @param dkcInfoList 装置情報(未使用)
	 * @param applyList 変更後の CLPR 情報
	 * @return true: 警告を出す
	 */
	public static boolean chkClprLowCacheSize(List<?> dkcInfoList, List<?> applyList) {
		// A null list never warns, and entries that are not SJmoClprInfo are ignored.
		if (applyList == null) {
			return false;
		}
		for (Object obj : applyList) {
			// For example a CLPR with 4096 MB of cache gives true, since 4096 is below 8192.
			if (obj instanceof SJmoClprInfo && ((SJmoClprInfo) obj).getICacheCapacity() < CLPR_CACHE_WARNING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * PG を移動できるか判定します。PG に常駐キャッシュ(DCR)を使う LDEV がある場合は移動できません。
	 * @param pg 移動する PG
	 * @param ldevList LDEV 一覧
	 * @param dcrList DCR 情報(LDEV インデックス)
	 */
	public static boolean chkMigClprForDcrCache(SJmoPgDetail pg, List<SJmoLdevDetail> ldevList, List<?> dcrList) {
		// Missing input is treated as movable.
		if (pg == null || ldevList == null || dcrList == null) {
			return true;
		}
		for (SJmoLdevDetail ldev : ldevList) {
			// An LDEV belongs to the PG when both its FB4 and PG numbers match.
			if (ldev.getIFB4() != pg.getFB4() || ldev.getIPG() != pg.getPG()) {
				continue;
			}
			for (Object dcr : dcrList) {
				// One DCR entry with the same LDEV index is enough to block the move.
				if (dcr instanceof SJmoLdevIndex && ((SJmoLdevIndex) dcr).getIndex() == ldev.getIndex()) {
					return false;
				}
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- 常駐キャッシュ

	/**
	 * CLPR の常駐キャッシュとして確保している容量(MB)。
	 */
	public static int getSecureDcrSpaceSize(SJmoClprInfo clpr) {
		// A null CLPR counts as 0 MB.
		return clpr == null ? 0 : clpr.getIDCRCapacity();
	}

	/**
	 * 使用中の常駐キャッシュ容量(MB)。
	 */
	public static int getSecureDcrSpaceSize(SJmoDcrCacheInfo dcr) {
		// A null DCR info counts as 0 MB.
		return dcr == null ? 0 : dcr.getIDcrUsed();
	}

	/**
	 * 使用中の常駐キャッシュ容量を常駐キャッシュの単位に切り上げた値(MB)。
	 */
	public static int getSecureDcrSpaceSizeForResident(SJmoDcrCacheInfo dcr) {
		int used = getSecureDcrSpaceSize(dcr);
		// Rounds up to a multiple of 512: 700 gives 1024, 512 stays 512 and 0 stays 0.
		return ((used + CLPR_RESIDENT_CACHE_DEV_UNIT - 1) / CLPR_RESIDENT_CACHE_DEV_UNIT) * CLPR_RESIDENT_CACHE_DEV_UNIT;
	}

	// ---------------------------------------------------------------- リソース

	private static boolean isInClpr(SJmoClprInfo clpr, int fb4, int pgNo) {
		// A PG is in the CLPR when an address matches both its FB4 and PG number; no address list
		// gives false.
		if (clpr.getDiskAddressList() == null) {
			return false;
		}
		for (SJmoPgIndex pg : clpr.getDiskAddressList()) {
			if (pg.getFB4() == fb4 && pg.getPG() == pgNo) {
				return true;
			}
		}
		return false;
	}

	/**
	 * CLPR に属する PG を一覧から抽出します。
	 */
	public static List<SJmoPgDetail> getPgList(SJmoClprInfo clpr, List<SJmoPgDetail> pgList) {
		// Filters by CLPR number and keeps the input order; null input gives an empty list.
		List<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>();
		if (clpr == null || pgList == null) {
			return ret;
		}
		for (SJmoPgDetail pg : pgList) {
			if (pg.getCLPR() == clpr.getSClpr()) {
				ret.add(pg);
			}
		}
		return ret;
	}

	public static long getPgListCnt(SJmoClprInfo clpr, List<SJmoPgDetail> pgList) {
		// Counts the same filtered list that getPgList returns.
		return getPgList(clpr, pgList).size();
	}

	/**
	 * CLPR に割り当てた PG(ディスクアドレス)の数。
	 */
	public static long getPgNum(SJmoClprInfo clpr) {
		// A CLPR or address list that is null counts as 0.
		if (clpr == null || clpr.getDiskAddressList() == null) {
			return 0;
		}
		long count = 0;
		for (SJmoPgIndex pg : clpr.getDiskAddressList()) {
			// Addresses whose FB4 is below PG_EXTERNAL_START count as ordinary PGs.
			if (pg.getFB4() < SJctrLdevUtility.PG_EXTERNAL_START) {
				count++;
			}
		}
		return count;
	}

	/**
	 * CLPR に割り当てた仮想 PG(外部/仮想ボリューム用)の数。
	 */
	public static long getVvolNum(SJmoClprInfo clpr) {
		if (clpr == null || clpr.getDiskAddressList() == null) {
			return 0;
		}
		// Everything in the address list that getPgNum does not count; for example 10 addresses
		// with 7 ordinary PGs give 3.
		return clpr.getDiskAddressList().size() - getPgNum(clpr);
	}

	/**
	 * 仮想ボリューム(DP/スナップショット/外部)の LDEV を抽出します。
	 */
	public static List<SJmoLdevDetail> getVVolList(List<? extends SJmoLdevIndex> ldevList) {
		// Only SJmoLdevDetail entries are examined; plain indexes are skipped.
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (ldevList == null) {
			return ret;
		}
		for (SJmoLdevIndex obj : ldevList) {
			if (obj instanceof SJmoLdevDetail) {
				SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
				// The Vvol, AouVvol and external volume flags each qualify an LDEV on their own.
				if (ldev.getbVvol() || ldev.getbAouVvol() || ldev.getbExternalVolume()) {
					ret.add(ldev);
				}
			}
		}
		return ret;
	}

	/**
	 * CLPR に属する仮想ボリュームを抽出します。
	 */
	public static List<SJmoLdevDetail> getVVolList(SJmoClprInfo clpr, List<? extends SJmoLdevIndex> ldevList) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (clpr == null) {
			return ret;
		}
		// Narrows the virtual volume list to LDEVs whose CLPR number equals this CLPR's.
		for (SJmoLdevDetail ldev : getVVolList(ldevList)) {
			if (ldev.getSCLPR() == clpr.getSClpr()) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	/**
	 * 表示する PG の一覧を作ります。
	 */
	public static List<SJctrPGDetail> toCtrPgDetailList(List<? extends SJmoPgIndex> targetList,
			List<SJmoPgDetail> pgDetailList, List<?> scatteredList, List<?> vdevList, List<?> pdevList,
			List<SJmoLdevDetail> ldevList) {
		// Null targets or a null detail list give an empty list.
		List<SJctrPGDetail> ret = new ArrayList<SJctrPGDetail>();
		if (targetList == null || pgDetailList == null) {
			return ret;
		}
		for (SJmoPgIndex target : targetList) {
			// binarySearch requires pgDetailList to be sorted in the order used to compare it with
			// a PG index; a target that is not found is skipped.
			int pos = Collections.binarySearch(pgDetailList, target);
			if (pos < 0) {
				continue;
			}
			SJctrPGDetail pg = new SJctrPGDetail();
			pg.setPGDetail(pgDetailList.get(pos));
			// Every display entry receives the same full scattered, VDEV, LDEV and PDEV lists.
			pg.setPGScatteredList(scatteredList);
			pg.setBasicDataList(pgDetailList, vdevList, ldevList, pdevList);
			ret.add(pg);
		}
		return ret;
	}

	// ---------------------------------------------------------------- 表示

	/**
	 * CLPR の表示 "番号:名前"。
	 */
	public static String toClprNameIdDisplay(SJmoClprInfo clpr) {
		// A null CLPR shows "?"; otherwise, for example, "1:" followed by the name.
		if (clpr == null) {
			return "?";
		}
		return clpr.getSClpr() + ":" + clpr.getStrClprName();
	}

	/**
	 * 変更前と変更後の表示 "変更前 -> 変更後"。同じ場合は変更後だけです。
	 */
	public static String toDiffParamDisplay(String before, String after) {
		// A null before, or one equal to after, shows after alone; "4096" and "8192" give "4096 ->
		// 8192".
		if (before == null || before.equals(after)) {
			return after;
		}
		return before + " -> " + after;
	}

	public static String toDiffParamDisplay(int before, int after) {
		// Integers are compared as their decimal strings.
		return toDiffParamDisplay(Integer.toString(before), Integer.toString(after));
	}

	/**
	 * 容量(MB などの単位の値)の変更前と変更後の表示("値 単位")。
	 */
	public static String toDiffParamDisplay(int before, int after, SJctrCapacityUtility capa, SJctrCapacityUtility.UNIT unit) {
		// Without a capacity helper or unit, the plain numbers are shown.
		if (capa == null || unit == null) {
			return toDiffParamDisplay(before, after);
		}
		String unitName = " " + capa.getUnitString(unit);
		// Each value is converted to the unit and formatted, and the unit text is appended, so
		// equal values still show once.
		return toDiffParamDisplay(capa.toString(capa.valueOf(before, unit), unit) + unitName,
				capa.toString(capa.valueOf(after, unit), unit) + unitName);
	}
}
