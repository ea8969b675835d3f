/*
 * Overrides the parent table model's initTable to build the column layout for a pair sync-rate
 * table. It adds top-level columns to this model and two group columns for the local and remote
 * storage systems. Each group is fetched back by its ID so that child columns can be nested under
 * it. It then names the primary column and the primary row class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalDeviceNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalVssSsidColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRcSubStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSyncrateColumnFromUrPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteVssModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
* 機能 : UR用ペア同期率画面のレイアウト定義.<br>
**/
public class SJctrViewPairSyncRateUrTableDataModel extends SJctrViewPairSyncRateTcTableDataModel {


	/**
	 * カラムの表示領域を設定
	 */
	@Override
	protected void initTable() {
		
		this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// Looks up the group column just registered under "COM_COL_LOCAL" so children can be
		// attached to it. This depends on the addColumn call above running first. The cast holds
		// because that call registered an SJctrLocalStorageSysColumn under this ID.
		SJctrLocalStorageSysColumn stsys1 = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		
		// Children are added to the local group, not to this model, so they sit one level below
		// "COM_COL_LOCAL".
		stsys1.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		stsys1.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		stsys1.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		stsys1.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		stsys1.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		stsys1.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));
		// These virtual storage columns are nested in the local group alongside the physical LDEV
		// columns.
		stsys1.addColumn(new SJctrLocalVssModelSNoColumnFromUrPairVolInfo("COM_COL_V_STORAGE_SYSTEM"));
		stsys1.addColumn(new SJctrLocalVssLdevIdColumnFromUrPairVolInfo("COM_COL_VSS_LDEVID"));
		stsys1.addColumn(new SJctrLocalDeviceNameColumnFromUrPairVolInfo("COM_COL_V_DEVICE_NAME"));
		stsys1.addColumn(new SJctrLocalVssSsidColumnFromUrPairVolInfo("COM_COL_VSSID"));
		
		// Back at the top level: copy type, status, sub status and sync rate are siblings of the
		// two storage groups.
		this.addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		this.addColumn(new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS"));
		this.addColumn(new SJctrRcSubStatusColumnFromUrPairVolInfo("COM_COL_SUB_STATUS"));
		// Unlike its neighbours, this column's class takes its value from sync-rate information
		// rather than pair volume information.
		this.addColumn(new SJctrRemoteSyncrateColumnFromUrPairSyncRateInfo("COM_COL_SYNCRATE"));
		
		this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Same lookup-then-cast step as for the local group. "COM_COL_REMOTE" must already be
		// added by the line above.
		SJctrRemoteStorageSysColumn stsys2 = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		
		stsys2.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		// This column's class is built from replica pair volume information, unlike its siblings,
		// which use the UR pair volume classes.
		stsys2.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		
		stsys2.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));
		stsys2.addColumn(new SJctrRemoteVssModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_VDKC"));
		// "COM_COL_VSS_LDEVID" is also used for a child of the local group. Each copy sits under a
		// different parent group.
		stsys2.addColumn(new SJctrRemoteVssLdevIdColumnFromUrPairVolInfo("COM_COL_VSS_LDEVID"));
		
		// Added to this model, so it is a top-level column after the remote group.
		this.addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));
		
		// The primary column is a child of the local group, not one of the top-level columns.
		this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// SJctrViewPairSyncRateUrUrmfInfo extends SJmoUniversalReplicatorPairVolInfo, so its
		// instances also match this primary class.
		this.setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
	}
}
