/*
 * Constants for the GAD screens. One is an unmodifiable set built from five pair-state constants,
 * for which a sync rate is shown; the others are the data controller classes of the pair, CTG and
 * quorum-disk list views. The private constructor blocks instantiation.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsDC;

/**
 * GAD(HA)画面で共通に使う定数。<br>
 * ペア状態の値は{@link SJctrRemoteReplicationDataMacro}と同じ。
 */
public class SJctrHaDataMacro {

	/** 一致率表示が有効な状態 */
	public static final Set<Integer> VIEW_SYNC_RATE_STATUS_HA = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(
		SJctrRemoteReplicationDataMacro.PAIR_STATUS_COPY,
		SJctrRemoteReplicationDataMacro.PAIR_STATUS_PAIR,
		SJctrRemoteReplicationDataMacro.PAIR_STATUS_PSUS,
		SJctrRemoteReplicationDataMacro.PAIR_STATUS_PSUE,
		SJctrRemoteReplicationDataMacro.PAIR_STATUS_SSUS)));

	// 一覧画面
	public static final Class<? extends SJctrDataController> LISTVIEW_HAPAIRS_DC = SJctrRemoteReplicationHaPairsDC.class;
	/**
	 * The Class<? extends SJctrDataController> type allows only data controller classes to be
	 * assigned to these constants.
	 */
	public static final Class<? extends SJctrDataController> LISTVIEW_HACTGS_DC = SJctrHaCtgsDC.class;
	public static final Class<? extends SJctrDataController> LISTVIEW_CONN_QUORUM_DISKS_DC = SJctrRemoteConnQuorumDisksDC.class;

	private SJctrHaDataMacro() {
	}
}
