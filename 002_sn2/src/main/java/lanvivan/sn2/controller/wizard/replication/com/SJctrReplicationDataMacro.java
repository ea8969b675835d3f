/*
 * Defines the SI/SI-MF and TI pair state codes as private ints and composes them into public int
 * arrays that list, per operation, the states in which a pair may be acted on. Each
 * two-dimensional table has ten rows, one per related target in the order the class Javadoc gives:
 * rows 0 and 1 are the selected pair and the rest are the pairs tied to it. A status passes a row
 * when it appears in that row's array. The rest of the class holds position-bit arrays, TI limits,
 * license ID aliases, list-view controller classes, history task-code tables and option-name
 * arrays indexed by bit position.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.text.SimpleDateFormat;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.topwindow.replication.local.ctgs.SJctrLocalReplicationCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC;

/**
 * ローカルレプリケーション(SI/SI-MF/TI/FC)画面で共通に使う定数。<br>
 * <p>
 * ペア状態の値 (SI/SI-MF): 0=SMPL, 1=SMPL(PD), 16=COPY(PD), 32=PAIR, 48=PSUS, 64=COPY(RS),
 * 72=COPY(RS-R), 80=PSUE, 96=COPY(SP), 104=PSUS(SP)<br>
 * ペア状態の値 (TI): 0=SMPL, 513=SMPL(PD), 528=COPY, 544=PAIR, 560=PSUS, 584=RCPY, 592=PSUE<br>
 * ボリューム位置ビット: 4=SI P-VOL, 8=SI S-VOL, 16=SIリザーブ, 128=SI-MF P-VOL, 256=SI-MF S-VOL,
 * 512=SI-MFリザーブ, 4194304=TI P-VOL, 8388608=TI S-VOL, 16777216/33554432=FC(FCv2/FCSE)
 * </p>
 * <p>
 * 状態チェック用の2次元配列は、行ごとに以下の対象の許可状態を持つ。<br>
 * 0: 選択したSI/SI-MFペア、1: 選択したスナップショットペア、2: カスケード先(L2)のSIペア、
 * 3: カスケード元(L1)のSIペア、4: P-VOLを共有する他のSIペア、5: P-VOLを共有する他のSI-MFペア、
 * 6: カスケード先のスナップショットペア、7: スナップショットペアのP-VOLをS-VOLとするSIペア、
 * 8: P-VOLを共有する他のスナップショットペア、9: スナップショットペアのP-VOLを共有するSIペア
 * </p>
 */
public class SJctrReplicationDataMacro {

	// ---------------------------------------------------------------
	// ペア状態
	// ---------------------------------------------------------------
	private static final int SMPL = 0;
	/**
	 * SMPL_PD is in SI_ALL and SI_NOT_REVERSE, so related pairs may be in it. No selected-pair
	 * list for split, resync, suspend or delete contains it, nor SMPL.
	 */
	private static final int SMPL_PD = 1;
	/**
	 * COPY_PD, PAIR and COPY_RS are the only states in the selected SI/SI-MF split list.
	 */
	private static final int COPY_PD = 16;
	private static final int PAIR = 32;
	/**
	 * PSUS alone forms row 0 of RESYNC_R_PAIR_STATUS_PASS, while the related SI rows use SI_SPLIT.
	 * So a selected SI pair in PSUE (80) fails the reverse check, yet a cascade pair at row 2 in
	 * PSUE passes.
	 */
	private static final int PSUS = 48;
	private static final int COPY_RS = 64;
	/**
	 * COPY_RS_R is the only SI value missing from SI_NOT_REVERSE, so every table built on
	 * SI_NOT_REVERSE rejects a pair in reverse copy. It is allowed for suspending and deleting a
	 * selected SI/SI-MF pair but is absent from the FICON DM suspend list.
	 */
	private static final int COPY_RS_R = 72;
	/**
	 * PSUE is in both the SI/SI-MF and the FICON DM selected-pair resync lists but in neither
	 * selected-pair suspend list.
	 */
	private static final int PSUE = 80;
	private static final int COPY_SP = 96;
	/**
	 * PSUS_SP passes resync for a selected SI/SI-MF pair but not for a FICON DM volume, whose list
	 * holds only PSUS and PSUE. Several public arrays are the same objects as SI_ALL,
	 * SI_NOT_REVERSE or TI_NOT_RESTORE and are reused across rows, so writing one element changes
	 * every table that holds that array.
	 */
	private static final int PSUS_SP = 104;

	/**
	 * TI shares SMPL (0) with SI, so TI_ALL and TI_NOT_RESTORE both begin with it.
	 */
	private static final int TI_SMPL_PD = 513;
	/**
	 * TI_COPY is in the selected snapshot suspend and delete lists but not in its split or resync
	 * lists.
	 */
	private static final int TI_COPY = 528;
	/**
	 * TI_PAIR is the only state for splitting a selected snapshot pair, and row 8 of
	 * RESYNC_R_PAIR_STATUS_PASS admits it beside TI_PSUS and TI_PSUE.
	 */
	private static final int TI_PAIR = 544;
	/**
	 * TI_PSUS is the only state accepted for the upper pair when a cascade TI pair is created, and
	 * for reverse resync or restore of a selected snapshot pair.
	 */
	private static final int TI_PSUS = 560;
	/**
	 * TI_RCPY is the only TI value missing from TI_NOT_RESTORE, so tables built on it reject a
	 * restoring pair; the selected snapshot suspend and delete lists still accept it.
	 */
	private static final int TI_RCPY = 584;
	/**
	 * TI_PSUE joins TI_PSUS in the selected snapshot resync list.
	 */
	private static final int TI_PSUE = 592;

	/** SI/SI-MFの全状態 */
	private static final int[] SI_ALL = {SMPL, SMPL_PD, COPY_PD, PAIR, PSUS, COPY_RS, COPY_RS_R, PSUE, COPY_SP, PSUS_SP};
	/** SI/SI-MFの逆方向コピー以外の状態 */
	private static final int[] SI_NOT_REVERSE = {SMPL, SMPL_PD, COPY_PD, PAIR, PSUS, COPY_RS, PSUE, COPY_SP, PSUS_SP};
	/** SI/SI-MFの分割済み状態 */
	private static final int[] SI_SPLIT = {PSUS, PSUE};
	/** TIの全状態 */
	private static final int[] TI_ALL = {SMPL, TI_SMPL_PD, TI_COPY, TI_PAIR, TI_PSUS, TI_RCPY, TI_PSUE};
	/** TIのリストア以外の状態 */
	private static final int[] TI_NOT_RESTORE = {SMPL, TI_SMPL_PD, TI_COPY, TI_PAIR, TI_PSUS, TI_PSUE};

	// ---------------------------------------------------------------
	// ボリューム位置 (Position bit)
	// ---------------------------------------------------------------
	/** ローカルペアのS-VOL (SI, SI-MF, TI) */
	public static final int[] BITMAPDATA_LOCALPAIR_SVOL = {8, 256, 8388608};
	/** SI/SI-MFのS-VOL */
	public static final int[] BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL = {8, 256};
	/** リザーブボリューム (SI, SI-MF) */
	public static final int[] BITMAPDATA_LOCALPAIR_RSV_VOL = {16, 512};
	/** FlashCopyのボリューム (FCv2, FCSE) */
	public static final int[] BITMAPDATA_LOCALPAIR_FC = {16777216, 33554432};
	/** レプリカLDEVとして表示するボリューム */
	public static final int[] BITMAPDATA_REPLICA_LDEV = {4, 8, 16, 128, 256, 512, 4194304, 8388608, 16777216, 33554432};

	// ---------------------------------------------------------------
	// 操作ごとの許可ペア状態
	// ---------------------------------------------------------------
	/** ペア作成 (選択ペアのP-VOLへ追加作成): SI/SI-MF */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_SIMF = SI_NOT_REVERSE;
	/** ペア作成 (選択ペアのP-VOLへ追加作成): スナップショット */
	public static final int[] CREATE_PAIR_STATUS_PASS_SNAPSHOT = TI_NOT_RESTORE;
	/** カスケードTIペア作成時の上位ペアの状態 */
	public static final int[] CREATE_PAIR_HIGH_PAIR_STATUS_PASS = {TI_PSUS};
	/** TIペア作成時、P-VOLを共有するSIペアの状態 */
	public static final int[] CREATE_PAIR_STATUS_PASS_SS_SHARE_PVOL_SI = {COPY_PD, PAIR, PSUS, COPY_RS, PSUE, COPY_SP, PSUS_SP};
	/** TIペア作成時、P-VOLをS-VOLとするSIペアの状態 */
	public static final int[] CREATE_PAIR_STATUS_PASS_SS_CASCADE_SI = {PSUS, PSUE, PSUS_SP};

	/** ペア分割 (選択ペア): SI/SI-MF */
	public static final int[] SPLIT_PAIR_STATUS_PASS_SI_SIMF = {COPY_PD, PAIR, COPY_RS};
	/** ペア分割 (選択ペア): スナップショット */
	public static final int[] SPLIT_PAIR_STATUS_PASS_SNAPSHOT = {TI_PAIR};
	/** ペア分割 (関連ペアを含む) */
	public static final int[][] SPLIT_PAIR_STATUS_PASS = {
		SPLIT_PAIR_STATUS_PASS_SI_SIMF, SPLIT_PAIR_STATUS_PASS_SNAPSHOT,
		SI_ALL, SI_ALL, SI_NOT_REVERSE, SI_NOT_REVERSE, TI_ALL, SI_NOT_REVERSE, TI_NOT_RESTORE, SI_NOT_REVERSE };

	/** ペア再同期 (選択ペア): SI/SI-MF */
	public static final int[] RESYNC_PAIR_STATUS_PASS_SI_SIMF = {PSUS, PSUE, PSUS_SP};
	/** ペア再同期 (選択ペア): FICON DMボリューム */
	public static final int[] RESYNC_PAIR_STATUS_PASS_FICONDM = {PSUS, PSUE};
	/** ペア再同期 (選択ペア): スナップショット */
	public static final int[] RESYNC_PAIR_STATUS_PASS_SNAPSHOT = {TI_PSUS, TI_PSUE};
	/** ペア再同期 (関連ペアを含む) */
	public static final int[][] RESYNC_PAIR_STATUS_PASS = {
		RESYNC_PAIR_STATUS_PASS_SI_SIMF, RESYNC_PAIR_STATUS_PASS_SNAPSHOT,
		SI_NOT_REVERSE, SI_NOT_REVERSE, SI_NOT_REVERSE, SI_NOT_REVERSE, TI_NOT_RESTORE, SI_NOT_REVERSE, TI_NOT_RESTORE, SI_NOT_REVERSE };
	/** ペア逆再同期/リストア (関連ペアを含む) */
	public static final int[][] RESYNC_R_PAIR_STATUS_PASS = {
		{PSUS}, {TI_PSUS},
		SI_SPLIT, SI_SPLIT, SI_SPLIT, SI_SPLIT, {TI_PSUS, TI_PSUE}, SI_SPLIT, {TI_PAIR, TI_PSUS, TI_PSUE}, SI_SPLIT };
	/** ペア再同期 FICON DMボリューム (関連ペアを含む) */
	public static final int[][] RESYNC_FICON_PAIR_STATUS_PASS = {
		RESYNC_PAIR_STATUS_PASS_FICONDM, RESYNC_PAIR_STATUS_PASS_SNAPSHOT,
		SI_NOT_REVERSE, SI_NOT_REVERSE, SI_NOT_REVERSE, SI_NOT_REVERSE, TI_NOT_RESTORE, SI_NOT_REVERSE, TI_NOT_RESTORE, SI_NOT_REVERSE };

	/** ペアサスペンド (選択ペア): SI/SI-MF */
	public static final int[] SUSPEND_PAIR_STATUS_PASS_SI_SIMF = {COPY_PD, PAIR, PSUS, COPY_RS, COPY_RS_R, COPY_SP, PSUS_SP};
	/** ペアサスペンド (選択ペア): FICON DMボリューム */
	public static final int[] SUSPEND_PAIR_STATUS_PASS_FICONDM = {COPY_PD, PAIR, PSUS, COPY_RS, COPY_SP, PSUS_SP};
	/** ペアサスペンド (関連ペアを含む) */
	public static final int[][] SUSPEND_PAIR_STATUS_PASS = {
		SUSPEND_PAIR_STATUS_PASS_SI_SIMF, {TI_COPY, TI_PAIR, TI_PSUS, TI_RCPY},
		SI_ALL, SI_ALL, SI_ALL, SI_ALL, TI_ALL, SI_ALL, TI_ALL, SI_ALL };
	/** ペアサスペンド FICON DMボリューム (関連ペアを含む) */
	public static final int[][] SUSPEND_FICON_PAIR_STATUS_PASS = {
		SUSPEND_PAIR_STATUS_PASS_FICONDM, {TI_COPY, TI_PAIR, TI_PSUS, TI_RCPY},
		SI_ALL, SI_ALL, SI_ALL, SI_ALL, TI_ALL, SI_ALL, TI_ALL, SI_ALL };

	/** ペア削除 (選択ペア): SI/SI-MF */
	public static final int[] DELETE_PAIR_STATUS_PASS_SI_SIMF = {COPY_PD, PAIR, PSUS, COPY_RS, COPY_RS_R, PSUE, COPY_SP, PSUS_SP};
	/** ペア削除 (選択ペア): スナップショット */
	public static final int[] DELETE_PAIR_STATUS_PASS_SNAPSHOT = {TI_COPY, TI_PAIR, TI_PSUS, TI_RCPY, TI_PSUE};
	/** ペア削除 (関連ペアを含む) */
	public static final int[][] DELETE_PAIR_STATUS_PASS = {
		DELETE_PAIR_STATUS_PASS_SI_SIMF, DELETE_PAIR_STATUS_PASS_SNAPSHOT,
		SI_ALL, SI_ALL, SI_ALL, SI_ALL, TI_ALL, SI_ALL, TI_ALL, SI_ALL };

	/** 一致率表示が有効な状態: SI/SI-MF */
	public static final int[] EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SI_SIMF = {COPY_PD, PAIR, PSUS, COPY_RS, COPY_RS_R, PSUE, COPY_SP, PSUS_SP};
	/** 一致率表示が有効な状態: スナップショット */
	public static final int[] EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SS = {TI_COPY, TI_PAIR, TI_PSUS, TI_RCPY, TI_PSUE};

	// ---------------------------------------------------------------
	// TIの上限値
	// ---------------------------------------------------------------
	/** 1P-VOLあたりのTIペア(スナップショットデータ)の最大数 */
	public static final int MAX_NUM_TIPAIR_CONF = 1024;
	/** 1回の操作で作成できるTIペアの最大数 */
	public static final int TIPAIR_CREATE_MAX_1APPLY = 8192;
	/** TIカスケードの最大階層数 */
	public static final int MAX_NUM_TI_CASCADE_PAIR_DEPTH = 64;
	/** 1P-VOLあたりのTIクローンペアの最大数 */
	public static final int MAX_NUM_TI_CLONE_PAIR = 1024;

	// ---------------------------------------------------------------
	// PP (ライセンス)
	// ---------------------------------------------------------------
	public static final String PPID_HOMRCF = SJctrLicenseContainer.PPID_HOMRCF;
	/**
	 * These copy the values of SJctrLicenseContainer. The create-pairs base controller reads the
	 * container IDs directly, checking PPID_HMRCF for SI-MF at index 0 and PPID_HOMRCF for SI at
	 * index 1.
	 */
	public static final String PPID_HMRCF = SJctrLicenseContainer.PPID_HMRCF;
	public static final String PPID_QS = SJctrLicenseContainer.PPID_QS;
	/**
	 * PPID_QS and PPID_DSS are checked at indexes 2 and 3 of that license array, for Snapshot and
	 * Thin Image.
	 */
	public static final String PPID_DSS = SJctrLicenseContainer.PPID_DSS;
	public static final String PPID_SN = SJctrLicenseContainer.PPID_SN;

	// ---------------------------------------------------------------
	// 一覧画面
	// ---------------------------------------------------------------
	public static final Class<? extends SJctrDataController> LISTVIEW_PAIRS_DC = SJctrLocalReplicationPairsDC.class;
	/**
	 * These are class literals only, as in the remote macro, so naming them creates no controller.
	 */
	public static final Class<? extends SJctrDataController> LISTVIEW_CTGS_DC = SJctrLocalReplicationCtgsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_REPLICA_LDEVS_DC = SJctrReplicaLdevsDC.class;

	// ---------------------------------------------------------------
	// 履歴
	// ---------------------------------------------------------------
	/** 履歴・スナップショット日時の書式 */
	public static final SimpleDateFormat REPLICATION_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/**
	 * SIの履歴の説明 (タスクコードの下位4ビットを除いた値, ガイダンスキー)。
	 */
	public static final Object[][] DESCRIPTION_DEF_SI = {
		{0x1010, "PAIR_CREATE_START"},
		{0x1020, "PAIR_CREATE_END"},
		{0x1030, "COPY_START_RS"},
		{0x1040, "COPY_END_RS"},
		{0x1050, "SPLIT_START"},
		{0x1060, "SPLIT_END"},
		{0x1070, "SUSPEND_PAIRS"},
		{0x1080, "PAIR_DELETE"},
		{0x1090, "SUSPENDED"},
	};
	/**
	 * SI-MFの履歴の説明 (タスクコードの下位4ビットを除いた値, ガイダンスキー)。
	 */
	public static final Object[][] DESCRIPTION_DEF_SIMF = {
		{0x2010, "PAIR_CREATE_START"},
		{0x2020, "PAIR_CREATE_END"},
		{0x2030, "RESYNC_START"},
		{0x2040, "RESYNC_END"},
		{0x2050, "SPLIT_START"},
		{0x2060, "SPLIT_END"},
		{0x2070, "SUSPEND_PAIRS"},
		{0x2080, "PAIR_DELETE"},
		{0x2090, "SUSPENDED"},
	};
	/**
	 * SI/SI-MF共通の履歴の説明 (タスクコード下位16ビット, ガイダンスキー)。
	 */
	public static final Object[][] DESCRIPTION_DEF_SI_SIMF_INIT = {
		{0x3001, "SUSPEND_CTG"},
		{0x3002, "SUSPEND_TASK"},
		{0x3003, "INITIALIZE"},
	};
	/**
	 * スナップショット(TI)の履歴の説明 (タスクコード下位16ビット, ガイダンスキー)。
	 */
	public static final Object[][] DESCRIPTION_DEF_SS = {
		{0x4010, "SS_PAIR_CREATE"},
		{0x4020, "SS_SPLIT"},
		{0x4030, "SS_RESYNC"},
		{0x4040, "SS_RESTORE"},
		{0x4050, "SS_PAIR_DELETE"},
		{0x4060, "SS_SUSPENDED"},
		{0x4070, "SS_POOL_FULL"},
	};
	/**
	 * FlashCopyの履歴の説明 (タスクコード下位16ビット, ガイダンスキー)。
	 */
	public static final Object[][] DESCRIPTION_DEF_FC = {
		{0x5010, "FC_ESTABLISH"},
		{0x5020, "FC_WITHDRAW"},
		{0x5030, "FC_COPY_END"},
		{0x5040, "FC_SUSPENDED"},
		{0x5050, "FC_CTG_CREATE"},
	};
	/** SIの履歴でP-VOL/S-VOLが無効なタスクコード */
	public static final int[] HIST_PAIRINFO_INVALID_SI_PS = {0x3001, 0x3002, 0x3003};
	/** スナップショットの履歴でP-VOL/S-VOLが無効なタスクコード */
	public static final int[] HIST_PAIRINFO_INVALID_SS_PS = {0x4070};
	/** FCの履歴でP-VOL/S-VOLが無効なタスクコード */
	public static final int[] HIST_PAIRINFO_INVALID_FC_PS = {0x5050};
	/** FCの履歴でS-VOLのみ無効なタスクコード */
	public static final int[] HIST_PAIRINFO_INVALID_FC_S = {0x5040};

	// ---------------------------------------------------------------
	// ローカルレプリカオプション (ビット位置順のガイダンスキー)
	// ---------------------------------------------------------------
	public static final String[] GUID_OPTION_NAME_SI_QS = {
		"OPT_SWAP_AND_FREEZE", "OPT_HOST_IO_PERFORMANCE", "OPT_DEFAULT_QUICK_SPLIT",
		"OPT_QUICK_RESYNC", "OPT_QUICK_RESTORE", "Reserve", "Reserve", "Reserve",
	};
	/**
	 * Each index is a bit position, with eight entries per array. The first two entries match
	 * GUID_OPTION_NAME_SI_QS and bits 4 to 7 are Reserve. For example, bit 3 set maps to
	 * OPT_FCV2_BACKGROUND_COPY here but to OPT_QUICK_RESYNC in the SI/QS array.
	 */
	public static final String[] GUID_OPTION_NAME_SIMF_FCV2 = {
		"OPT_SWAP_AND_FREEZE", "OPT_HOST_IO_PERFORMANCE", "OPT_FCV2_SLOW_COPY",
		"OPT_FCV2_BACKGROUND_COPY", "Reserve", "Reserve", "Reserve", "Reserve",
	};

	/**
	 * The private constructor keeps the class from being instantiated; every member is static.
	 */
	private SJctrReplicationDataMacro() {
	}
}
