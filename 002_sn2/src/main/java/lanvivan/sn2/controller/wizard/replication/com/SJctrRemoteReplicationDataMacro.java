/*
 * Holds the integer codes of remote pair states, mirror states and journal attributes, and groups
 * them into unmodifiable sets that say which states allow a given view or action, so a status is
 * tested with contains. Three BitSets encode fence levels, class literals name the list-view data
 * controllers, and two enums key the mirror-option fields and the dialog buttons. Every member is
 * static, and static fields initialize in textual order. So each state constant exists before the
 * sets built from it, and the BitSets exist before the static block sets their bits.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.from.SJctrRemoteConnectionsFromDC;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.topwindow.replication.journals.exctgs.SJctrJournalsExctgsDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.mirrors.SJctrRemoteReplicationMirrorsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsDC;

/**
 * リモートレプリケーション(TC/TC-MF/UR/UR-MF)画面で共通に使う定数。<br>
 * <p>
 * リモートペア状態の値: 0=SMPL, 1=COPY, 2=PAIR, 3=PSUS, 4=PSUE, 5=SSUS, 6=SSWS, 7=HOLD, 8=HOLDING,
 * 9=HLDE, 10=SUSPENDING, 11=DELETING<br>
 * ミラー状態の値: 0=Initial, 1=Active, 2=Activating, 3=Halting, 4=Halt, 5=Stopping, 6=Stopped,
 * 7=Hold, 8=Holding, 9=Hold(Failure)<br>
 * ジャーナル属性の値: 0=空き, 1=Master, 2=Restore, 3=Updating
 * </p>
 */
public class SJctrRemoteReplicationDataMacro {

	// ---------------------------------------------------------------
	// リモートペア状態
	// ---------------------------------------------------------------
	public static final int PAIR_STATUS_SMPL = 0;
	/**
	 * COPY appears in every view set below. The codes run from 0 to 11 without gaps and are boxed
	 * to Integer inside the sets, so a lookup such as
	 * EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_TC_TCMF.contains(PAIR_STATUS_COPY) compares by Integer
	 * value.
	 */
	public static final int PAIR_STATUS_COPY = 1;
	public static final int PAIR_STATUS_PAIR = 2;
	/**
	 * PSUS and PSUE together make up the whole set that raises the warning on TC pair deletion.
	 */
	public static final int PAIR_STATUS_PSUS = 3;
	public static final int PAIR_STATUS_PSUE = 4;
	/**
	 * SSUS is in the UR/UR-MF and GAD property sets but not in either TC/TC-MF set, so a TC pair
	 * in SSUS gets no property view.
	 */
	public static final int PAIR_STATUS_SSUS = 5;
	/**
	 * SSWS is in both TC/TC-MF sets and the UR/UR-MF set but not in the GAD set.
	 */
	public static final int PAIR_STATUS_SSWS = 6;
	/**
	 * HOLD, HOLDING and HLDE (7 to 9) belong to no set here, so every view check below rejects
	 * them, as it does SMPL.
	 */
	public static final int PAIR_STATUS_HOLD = 7;
	public static final int PAIR_STATUS_HOLDING = 8;
	public static final int PAIR_STATUS_HLDE = 9;
	/**
	 * SUSPENDING and DELETING enable the property view for all three pair families but are left
	 * out of the TC/TC-MF sync rate set.
	 */
	public static final int PAIR_STATUS_SUSPENDING = 10;
	public static final int PAIR_STATUS_DELETING = 11;

	// ---------------------------------------------------------------
	// ミラー状態
	// ---------------------------------------------------------------
	public static final int MIRROR_STATUS_INITIAL = 0;
	/**
	 * Mirror codes run from 0 to 9; of these, 2, 3, 5 and 8 (Activating, Halting, Stopping,
	 * Holding) are left out of the remote command device assignment set.
	 */
	public static final int MIRROR_STATUS_ACTIVE = 1;
	public static final int MIRROR_STATUS_ACTIVATING = 2;
	/**
	 * Halting (3) and Stopping (5) are the two members of MIRROR_STAUTS_HALTING_STOPPING.
	 */
	public static final int MIRROR_STATUS_HALTING = 3;
	public static final int MIRROR_STATUS_HALT = 4;
	public static final int MIRROR_STATUS_STOPPING = 5;
	public static final int MIRROR_STATUS_STOPPED = 6;
	public static final int MIRROR_STATUS_HOLD = 7;
	public static final int MIRROR_STATUS_HOLDING = 8;
	public static final int MIRROR_STATUS_HOLD_FAILURE = 9;

	// ---------------------------------------------------------------
	// ジャーナル属性
	// ---------------------------------------------------------------
	public static final int JNL_ATTR_FREE = 0;
	/**
	 * Only Master (1) and Restore (2) enter EXCTG_PERMISSION_STATUS, so a free (0) or Updating (3)
	 * journal is not counted in the EXCTG total.
	 */
	public static final int JNL_ATTR_MASTER = 1;
	public static final int JNL_ATTR_RESTORE = 2;
	public static final int JNL_ATTR_UPDATING = 3;

	/** ペアプロパティ表示が有効な状態 (TC/TC-MF) */
	public static final Set<Integer> EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_TC_TCMF = toSet(
		PAIR_STATUS_COPY, PAIR_STATUS_PAIR, PAIR_STATUS_PSUS, PAIR_STATUS_PSUE, PAIR_STATUS_SSWS,
		PAIR_STATUS_SUSPENDING, PAIR_STATUS_DELETING);
	/** ペアプロパティ表示が有効な状態 (UR/UR-MF) */
	public static final Set<Integer> EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_UR_URMF = toSet(
		PAIR_STATUS_COPY, PAIR_STATUS_PAIR, PAIR_STATUS_PSUS, PAIR_STATUS_PSUE, PAIR_STATUS_SSUS,
		PAIR_STATUS_SSWS, PAIR_STATUS_SUSPENDING, PAIR_STATUS_DELETING);
	/** ペアプロパティ表示が有効な状態 (GAD) */
	public static final Set<Integer> EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_HA = toSet(
		PAIR_STATUS_COPY, PAIR_STATUS_PAIR, PAIR_STATUS_PSUS, PAIR_STATUS_PSUE, PAIR_STATUS_SSUS,
		PAIR_STATUS_SUSPENDING, PAIR_STATUS_DELETING);
	/** 一致率表示が有効な状態 (TC/TC-MF) */
	public static final Set<Integer> EFFECTIVE_STATUS_OF_VIEW_PAIR_SYNC_RATE_TC_TCMF = toSet(
		PAIR_STATUS_COPY, PAIR_STATUS_PAIR, PAIR_STATUS_PSUS, PAIR_STATUS_PSUE, PAIR_STATUS_SSWS);
	/** TCペア削除時に警告メッセージを出力する状態 */
	public static final Set<Integer> OUTPUT_WARNING_MSG_STATUS_DELETE_TC = toSet(
		PAIR_STATUS_PSUS, PAIR_STATUS_PSUE);
	/** Halting/Stoppingのミラー状態 (通常削除不可) */
	public static final Set<Integer> MIRROR_STAUTS_HALTING_STOPPING = toSet(
		MIRROR_STATUS_HALTING, MIRROR_STATUS_STOPPING);
	/** リモートコマンドデバイス割り当てが可能なミラー状態 */
	public static final Set<Integer> ASSGIN_R_CMD_PERMISSION_STATUS_MIRROR = toSet(
		MIRROR_STATUS_INITIAL, MIRROR_STATUS_ACTIVE, MIRROR_STATUS_HALT, MIRROR_STATUS_STOPPED,
		MIRROR_STATUS_HOLD, MIRROR_STATUS_HOLD_FAILURE);
	/** EXCTGの数に含めるジャーナル属性 */
	public static final Set<Integer> EXCTG_PERMISSION_STATUS = toSet(
		JNL_ATTR_MASTER, JNL_ATTR_RESTORE);

	// ---------------------------------------------------------------
	// ジャーナルオプション編集の機能種別
	// ---------------------------------------------------------------
	/** タイマータイプの編集 */
	public static final int FUNC_EDIT_JNL_OPT_EDIT_TIMER_TYPE = 1;
	/** タイマータイプ以外の編集 */
	public static final int FUNC_EDIT_JNL_OPT_EDIT_OTHER = 2;

	// ---------------------------------------------------------------
	// フェンスレベル (ペア動作ビットのbit2～bit4をbit0からに詰めたもの)
	// ---------------------------------------------------------------
	/** Never */
	public static final BitSet bsNever = new BitSet(3);
	/** S-VOL Data */
	public static final BitSet bsSVolData = new BitSet(3);
	/** S-VOL Status */
	public static final BitSet bsSVolStatus = new BitSet(3);

	static {
		// bsNever is left empty, with all three bits clear; bsSVolData gets bit0, which is bit2 of
		// the pair action bits shifted down by two.
		bsSVolData.set(0);
		// bit1 here stands for bit3 of the pair action bits. BitSet.equals matches only when
		// exactly the same bits are set, so a packed value with both bit0 and bit1 set equals none
		// of the three levels.
		bsSVolStatus.set(1);
	}

	// ---------------------------------------------------------------
	// 一覧画面
	// ---------------------------------------------------------------
	public static final Class<? extends SJctrDataController> LISTVIEW_TCPAIRS_DC = SJctrRemoteReplicationTcPairsDC.class;
	/**
	 * These hold class objects, not instances, so naming them creates no controller; the bounded
	 * wildcard makes the compiler check that each one is a subtype of SJctrDataController.
	 */
	public static final Class<? extends SJctrDataController> LISTVIEW_URPAIRS_DC = SJctrRemoteReplicationUrPairsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_MIRRORS_DC = SJctrRemoteReplicationMirrorsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_JNLS_DC = SJctrJournalsJnlsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_EXCTGS_DC = SJctrJournalsExctgsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_CONN_TO_DC = SJctrRemoteConnectionsToDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_CONN_FROM_DC = SJctrRemoteConnectionsFromDC.class;

	/**
	 * ミラーオプション編集画面で項目ごとの変更可否を示すキー
	 */
	public enum EnableStatusKey {
		/** パス監視時間 */
		ENABLE_PATH_WATCH_TIME,
		/** パス監視時間の転送 */
		ENABLE_PATH_WATCH_TIME_TRANSFER,
		/** コピーペース */
		ENABLE_COPY_PACE,
		/** 転送速度 */
		ENABLE_TRANSFER_SPEED,
		/** デルタリシンク失敗時の動作 */
		ENABLE_DELTA_RESYNC_FAILURE,
	}

	/**
	 * ダイアログで押されたボタン
	 */
	public enum PushKey {
		OK,
		CANCEL,
		CLOSE,
	}

	/**
	 * Copies the varargs into a HashSet, which drops duplicates, then wraps it as unmodifiable, so
	 * add or remove on any set above throws UnsupportedOperationException. For example,
	 * toSet(MIRROR_STATUS_HALTING, MIRROR_STATUS_STOPPING) yields {3, 5}, and a call with no
	 * arguments yields an empty set.
	 */
	private static Set<Integer> toSet(Integer... values) {
		return Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(values)));
	}

	/**
	 * The private constructor keeps the class from being instantiated; every member is static.
	 */
	private SJctrRemoteReplicationDataMacro() {
	}
}
