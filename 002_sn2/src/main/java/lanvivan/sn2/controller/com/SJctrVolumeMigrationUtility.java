/*
 * Helpers for the volume migration screens. They build error exceptions and messages under one
 * function and module number, check plan counts and whether LDEVs are in the user's available
 * list, turn RMI plan data into sorted plan lists, and compute history page row ranges. They also
 * find a DP volume's pool, compute and format pool free capacity, and map status and action codes
 * to guidance text. The usual access check is makeRsgUtil, then getAvailableRsgLdevList, then
 * chkLdevRsgGrp against that list. Instance methods read the inherited guidanceHandle, while the
 * static helpers need no instance.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2;
import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2_OUT;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.data.HIHsmMigrationHistoryEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMPlanBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoriesDC;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリュームマイグレーションの画面で使うユーティリティクラスです。
 */
public class SJctrVolumeMigrationUtility extends SJctrStringUtility {

	/** 機能番号/モジュール番号 */
	public static final int FUNC_VM = SJctrError.FUNC_SN2_CMN;
	/**
	 * Paired with FUNC_VM in every SJctrError and SJcMessage built in this class.
	 */
	public static final int MODULE_VM = 22;

	/** 1 回に操作できるマイグレーション計画の数 */
	public static final int MIGRATION_SET_MAX = 64;
	/** 履歴の 1 ページの行数 */
	public static final int HISTORY_PAGE_ROWS = 1024;

	/** 計画の状態(移行中の計画は取り消し、ほかは削除する: Delete Migration Plans) */
	public static final int STATUS_WAITING = 1;
	/**
	 * Codes compared by toMigrationStatusDisplay; a status outside 1 to 4 is shown as "?".
	 */
	public static final int STATUS_COMPLETED = 2;
	public static final int STATUS_MIGRATING = 3;
	public static final int STATUS_FAILED = 4;

	/**
	 * An instance is only needed for the display methods that read the guidance handle.
	 */
	public SJctrVolumeMigrationUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	// ---------------------------------------------------------------- エラー

	/**
	 * ボリュームマイグレーションのエラーの例外を作ります。
	 */
	public static SJcException makeVMCtrlErrInfo(int msg) {
		// The exception is created but not thrown here; the caller must throw it, as
		// getHistoryInfoNotUsedCache does.
		return new SJctrError(FUNC_VM, MODULE_VM, msg).createException();
	}

	/**
	 * Pairs the failing plan with its error so an error list row can show which plan it belongs
	 * to.
	 */
	public static SJctrErrorColumnData makeVMCtrlErrColumnData(int msg, SJctrMigrationPlanInfo plan) {
		return new SJctrErrorColumnData(plan, new SJctrError(FUNC_VM, MODULE_VM, msg));
	}

	/**
	 * Each number becomes its decimal string, so message 206093 is passed as "206093".
	 */
	public static SJcMessage getMsgObject(int msg) {
		return new SJcMessage(Integer.toString(FUNC_VM), Integer.toString(MODULE_VM), Integer.toString(msg));
	}

	/**
	 * エラー一覧の表を付けたエラーの例外を作ります。
	 */
	public static SJcException makeErrInfTable(SJctrRelatedDispDataObject related, SJctrUserController uc,
			SJctrTableDataModel table, List<SJctrErrorColumnData> errList) {
		// The message number is fixed at 206093 whatever the caller's error rows are.
		SJcException ex = new SJctrError(FUNC_VM, MODULE_VM, 206093).createException();
		// Attaches the related display data so the error dialog can show it with the message.
		ex.setErrDisp(related);
		// Logs the row count as a warning; a null list logs 0.
		SJctrLogUty.warn(SJctrVolumeMigrationUtility.class.getSimpleName(), "makeErrInfTable",
				"error rows: " + (errList == null ? 0 : errList.size()));
		return ex;
	}

	// ---------------------------------------------------------------- チェック

	public static boolean chkMigrationSetNum(int num) {
		// Accepts 1 to MIGRATION_SET_MAX, so 0 and 65 are both rejected.
		return 0 < num && num <= MIGRATION_SET_MAX;
	}

	/**
	 * Matches by getIndex rather than equals, with a linear scan; a null LDEV or null list gives
	 * false.
	 */
	private static boolean contains(SJmoLdevIndex ldev, List<SJmoLdevIndex> list) {
		if (ldev == null || list == null) {
			return false;
		}
		for (SJmoLdevIndex each : list) {
			if (each.getIndex() == ldev.getIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * LDEV がユーザの操作できる LDEV か判定します。
	 */
	public static boolean chkLdevRsgGrp(SJmoLdevIndex ldev, List<SJmoLdevIndex> availableList) {
		// Used for a single LDEV such as a migration source.
		return contains(ldev, availableList);
	}

	/**
	 * 移動元と移動先の両方がユーザの操作できる LDEV か判定します。
	 */
	public static boolean chkLdevRsgGrp(SJmoLdevIndex src, SJmoLdevIndex target, List<SJmoLdevIndex> availableList) {
		// Both ends must be found; if either is null the result is false.
		return contains(src, availableList) && contains(target, availableList);
	}

	// ---------------------------------------------------------------- データ

	public static SJctrResourceGroupUtility makeRsgUtil(SJctrDataController dc, SJmoRSGgetAllRsgs rsgs) {
		// The resource group helper is built for the data controller's owner.
		return new SJctrResourceGroupUtility(dc.getOwner(), rsgs);
	}

	/**
	 * ユーザの操作できる LDEV の一覧。
	 */
	public static List<SJmoLdevIndex> getAvailableRsgLdevList(SJctrResourceGroupUtility rsgUtil) {
		// A null helper gives an empty list, which makes every chkLdevRsgGrp call false.
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		if (rsgUtil == null) {
			return ret;
		}
		// Each element is cast to SJmoRSGgetRsg, so any other element type fails with
		// ClassCastException.
		for (Object rsg : rsgUtil.extractRsg()) {
			List<? extends SJmoLdevIndex> ldevs = ((lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg) rsg).getLdevs();
			if (ldevs != null) {
				// An LDEV that belongs to several groups is added once per group.
				ret.addAll(ldevs);
			}
		}
		// Uses the natural order of SJmoLdevIndex.
		Collections.sort(ret);
		return ret;
	}

	/**
	 * マイグレーション計画の一覧を RMI のデータから作ります(LDEV 番号順)。
	 */
	public static List<SJctrMigrationPlanInfo> makePlanDataList(Robj_interface_HIHsmManualPlanProgress2_OUT rmiData) {
		// Null output, or output with no plan array, gives an empty list rather than null.
		List<SJctrMigrationPlanInfo> ret = new ArrayList<SJctrMigrationPlanInfo>();
		if (rmiData == null || rmiData.getPlans() == null) {
			return ret;
		}
		for (Robj_interface_HIHsmManualPlanProgress2 plan : rmiData.getPlans()) {
			// The RMI indexes are rebuilt as model LDEV indexes from their LDKC, CU and LDEV
			// parts.
			Robj_interface_RJiLDEVIndex src = plan.getSourceRJiLDEVIndex();
			Robj_interface_RJiLDEVIndex target = plan.getTargetRJiLDEVIndex();
			SJmoLdevIndex srcLdev = new SJmoLdevIndex();
			srcLdev.setLdevIndex(src.getSLDKC(), src.getSCU(), src.getSLDEV());
			SJmoLdevIndex targetLdev = new SJmoLdevIndex();
			targetLdev.setLdevIndex(target.getSLDKC(), target.getSCU(), target.getSLDEV());
			ret.add(new SJctrMigrationPlanInfo(srcLdev, targetLdev, plan.getOwnerID(), plan.isHUVM(),
					plan.getProgress(), plan.getStatus()));
		}
		// Sorted by the natural order of SJctrMigrationPlanInfo.
		Collections.sort(ret);
		return ret;
	}

	/**
	 * マイグレーション計画(HUVM を含む)を取得する要求を作ります。
	 */
	public static SJctrGetDirectWrapper createMigPlanGetInputHUVM() {
		// the kind's one constructor takes the device's request for the plans
		SJmoGetKind_IF kind = new lanvivan.sn2.controller.wizard.volumemigration.com.SJctrGetMigrationPlanInfoHUVM(
				new lanvivan.serverux.dataimpl.HIHsmManualPlanProgress2_IN());
		// cached: Delete Migration Plans reads the answer from the wizard's cache
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<Object>()));
	}

	/** 履歴のページ(1 起点)の先頭の行番号(0 起点)。 */
	public static int getHistFromIndex(int page) {
		// Page 1 gives 0 and page 2 gives 1024; page 0 or a negative page is treated as page 1.
		return Math.max(page - 1, 0) * HISTORY_PAGE_ROWS;
	}

	/** 履歴のページ(1 起点)の最後の行番号(0 起点、含む)。 */
	public static int getHistToIndex(int page) {
		// Page 2 ends at 1024 + 1024 - 1 = 2047.
		return getHistFromIndex(page) + HISTORY_PAGE_ROWS - 1;
	}

	/**
	 * 履歴の情報を返します。画面が持つ最新の履歴データ(全件)を使い、ページの範囲は呼び出し元で切り出します。
	 */
	public static HIHsmMigrationHistoryEx getHistoryInfoNotUsedCache(SJctrVMHistoriesDC dc, int from, int to) {
		// The full history is read from the screen's cache under "KEY_HISTDATA", and its first
		// element is the history object.
		List<?> hist = dc.getCache("KEY_HISTDATA");
		if (hist == null || hist.isEmpty() || !(hist.get(0) instanceof HIHsmMigrationHistoryEx)) {
			// A missing or empty cache, or a first element of the wrong type, throws error 207006.
			throw makeVMCtrlErrInfo(207006);
		}
		return (HIHsmMigrationHistoryEx) hist.get(0);
	}

	/**
	 * DP ボリュームが使うプールを探します。
	 */
	public static SJmoPoolDetail findHDPRelationData(List<SJmoHDPRelation> hdpList, List<SJmoPoolDetail> poolList,
			SJmoLdevDetail ldev) {
		// Any null argument gives null, as does an LDEV with no relation or no matching pool.
		if (hdpList == null || poolList == null || ldev == null) {
			return null;
		}
		// First relation whose LDEV index matches; if its pool id has no pool, the scan moves on
		// to later relations.
		for (SJmoHDPRelation rel : hdpList) {
			if (rel.getIndex() != ldev.getIndex()) {
				continue;
			}
			for (SJmoPoolDetail pool : poolList) {
				if (pool.getPoolId() == rel.getIPoolId()) {
					return pool;
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- 容量

	/**
	 * プールの残り容量(未使用ページ x ページサイズ)を指定単位の値にします。
	 */
	public static long toPoolRemainCapa(SJmoPoolDetail pool, SJctrCapacityUtility.UNIT unit, SJctrComUtility util) {
		// Free pages times page size times BLOCK_OF_KB gives blocks, which are divided by the
		// block count of one unit; integer division drops any remainder.
		long block = (pool.getPoolPages() - pool.getPoolUsedPages()) * pool.getPageSize() * SJctrCapacityUtility.BLOCK_OF_KB;
		// A pool that reports more used pages than total pages shows 0.
		return Math.max(block, 0) / util.getCapacityUtility().valueOf(1, unit);
	}

	/**
	 * プールの基本残り容量(実容量の未使用分)を指定単位の値にします。
	 */
	public static long toPoolBasicRemainCapa(SJmoPoolDetail pool, SJctrCapacityUtility.UNIT unit, SJctrComUtility util) {
		// Same calculation as toPoolRemainCapa, but it uses the actual (real) pages instead of all
		// pool pages.
		long block = (pool.getLPoolActualPages() - pool.getLPoolActualUsedPages()) * pool.getPageSize()
				* SJctrCapacityUtility.BLOCK_OF_KB;
		return Math.max(block, 0) / util.getCapacityUtility().valueOf(1, unit);
	}

	/**
	 * UNIT.valueOf is the enum lookup, so an unknown unit name throws IllegalArgumentException.
	 */
	private static String toCapacityDisplay(long block, String unitName, SJctrComUtility util) {
		SJctrCapacityUtility capa = util.getCapacityUtility();
		SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.valueOf(unitName);
		// Output is the formatted value, a space and the unit's display string; negative input is
		// shown as 0.
		return capa.toString(Math.max(block, 0), unit) + " " + capa.getUnitString(unit);
	}

	/**
	 * The free capacity is taken in blocks and then converted to the named unit by
	 * toCapacityDisplay.
	 */
	public static String toPoolRemainCapacityDisplay(SJmoPoolDetail pool, String unitName, SJctrComUtility util) {
		if (pool == null) {
			return "?";
		}
		return toCapacityDisplay(toPoolRemainCapa(pool, SJctrCapacityUtility.UNIT.BLOCK, util), unitName, util);
	}

	/**
	 * Same as toPoolRemainCapacityDisplay but for the actual-page free capacity.
	 */
	public static String toPoolBasicRemainCapacityDisplay(SJmoPoolDetail pool, String unitName, SJctrComUtility util) {
		if (pool == null) {
			return "?";
		}
		return toCapacityDisplay(toPoolBasicRemainCapa(pool, SJctrCapacityUtility.UNIT.BLOCK, util), unitName, util);
	}

	// ---------------------------------------------------------------- 表示

	public static String getProvisoningTypeDispString(SJmoLdevDetail ldev, SJctrComUtility util) {
		// Delegates to the LDEV helper's volume type text.
		return util.getLdevUtility().toVolumeTypeDisplay(ldev);
	}

	/**
	 * HUVM plans use the "HUVM" guidance key and all others use "VOLUME_MIGRATION".
	 */
	public String toMigrationTypeDisplay(SJctrVMPlanBasicData plan) {
		return guidanceHandle.getGuidance(plan.isHUVM() ? "HUVM" : "VOLUME_MIGRATION");
	}

	/**
	 * Owner id 0 maps to OWNER_SN and any other id to OWNER_OTHER.
	 */
	public String toOwnerDisplay(SJctrVMPlanBasicData plan) {
		return guidanceHandle.getGuidance(plan.getIOwner() == 0 ? "OWNER_SN" : "OWNER_OTHER");
	}

	public String toMigrationStatusDisplay(SJctrMigrationPlanInfo plan) {
		// Each STATUS_ code maps to its guidance key.
		switch (plan.getIStatus()) {
		case STATUS_WAITING:
			return guidanceHandle.getGuidance("WAITING");
		case STATUS_MIGRATING:
			return guidanceHandle.getGuidance("MIGRATING");
		case STATUS_COMPLETED:
			return guidanceHandle.getGuidance("COMPLETED");
		case STATUS_FAILED:
			return guidanceHandle.getGuidance("FAILED");
		default:
			return "?";
		}
	}

	public String toMigrationProgressDisplay(SJctrMigrationPlanInfo plan) {
		int progress = plan.getIProgress();
		// A value from 0 to 100 shows as a percent, for example 55 shows "55%"; -1 or 101 shows
		// "-".
		return (progress < 0 || progress > 100) ? "-" : progress + "%";
	}

	/** 移行の履歴の操作: 開始/完了/失敗/取り消し */
	public static final int HISTORY_ACTION_START = 0;
	/**
	 * Action codes compared by toHistoryActionDisplay; any other code shows "?".
	 */
	public static final int HISTORY_ACTION_COMPLETE = 1;
	public static final int HISTORY_ACTION_FAILED = 2;
	public static final int HISTORY_ACTION_CANCEL = 3;

	/**
	 * A null history shows "?".
	 */
	public String toHistoryActionDisplay(lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo history) {
		if (history == null) {
			return "?";
		}
		switch (history.getAction()) {
		case HISTORY_ACTION_START:
			return guidanceHandle.getGuidance("MIGRATION_STARTED");
		case HISTORY_ACTION_COMPLETE:
			return guidanceHandle.getGuidance("MIGRATION_COMPLETED");
		case HISTORY_ACTION_FAILED:
			return guidanceHandle.getGuidance("MIGRATION_FAILED");
		case HISTORY_ACTION_CANCEL:
			return guidanceHandle.getGuidance("MIGRATION_CANCELED");
		default:
			return "?";
		}
	}

	/**
	 * 移行計画の表の容量単位(移行元の LDEV にメインフレームのボリュームがあればシリンダも使います)。
	 */
	public static void makeMigrationPlanCapacityUnit(lanvivan.sn2.controller.com.model.SJctrTableDataModel table,
			java.util.List<?> plans, java.util.List<? extends lanvivan.sn2.model.data.volume.SJmoLdevDetail> ldevs) {
		// A null table is left alone and nothing is set.
		if (table == null) {
			return;
		}
		// mf records whether any mainframe volume was seen and open whether any other volume was
		// seen.
		boolean mf = false;
		boolean open = false;
		if (ldevs != null) {
			for (lanvivan.sn2.model.data.volume.SJmoLdevDetail ldev : ldevs) {
				// Null entries count as neither kind.
				if (ldev == null) {
					continue;
				}
				if (SJctrLdevUtility.isMFVolume(ldev)) {
					mf = true;
				} else {
					open = true;
				}
			}
		}
		// The capacity and DP volume columns are turned on every time.
		table.setCapacityFlg(true);
		table.setDpVolumeFlg(true);
		// Open units are shown when there is any open volume or no mainframe volume; an
		// all-mainframe list gives open false and mf true, and an empty or null list gives open
		// only.
		table.setOpenVolumeFlg(open || !mf);
		table.setMainframeVolumeFlg(mf);
	}
}
