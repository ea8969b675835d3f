/*
 * Defines the column layout of the table that shows UR pair volume rows on the split confirmation
 * view, and carries one integer for the S-VOL write choice. initTable builds two grouped header
 * columns: a local group with nine child columns and a remote group with three. Flat columns sit
 * between the two groups and after them. Each group is first registered with addColumn and then
 * fetched back by the same key through getColumnInfo so that its children can be appended, so the
 * two keys must match. The primary column and the row class are set last.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolWriteColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitModeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrSplitURPairsConfirmTableModel extends SJctrSplitURPairsTableModel {

	/**
	 * Holds -1 until setSVolWrite is called; initTable never reads it.
	 */
	private int svolwrite = -1;

	@Override
	protected void initTable() {
		
		// The getColumnInfo lookup and cast that follow depend on this column already being
		// registered under "COM_COL_LOCAL".
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		
		//add one column of LDEVID, LDEVName, PairPosition,JournalId, MirrorId, Attribute, EmulationType, LDEV Capacity and CLPR
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
		// Children are appended to the group in this order, with LDEV ID first; that child's key
		// is the one setPrimaryColumn uses below.
		localCol.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localCol.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localCol.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localCol.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		localCol.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		localCol.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR"));
		localCol.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		localCol.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localCol.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));
		
		
		//add one column of CopyType
		addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		
		//add one column of status
		addColumn(new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS"));
		
		//add one column of SVOL Write Enable or Disable
		addColumn(new SJctrSVolWriteColumnFromUrPairVolInfo("COM_COL_SVOL_WRITE"));
		
		//add one column of Split Mode
		addColumn(new SJctrSplitModeColumnFromUrPairVolInfo("COM_COL_SPLIT_MODE"));
		
		
		// Registered before its lookup by key, in the same way as the local group.
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		
		//add one column of Remote Model/Serial Number, LDEV ID and Journal ID
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));
		// Path group ID and CTG ID are top-level columns added after the remote group; they are
		// not children of it.
		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));
		
		// The primary key names a child column inside the local group, not a top-level column.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		
		// Declares SJmoUniversalReplicatorPairVolInfo as the row type, the same class that the
		// wizard controller puts into the table it fills.
		setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
	}
	
	/**
	 * Returns -1 if the setter has never been called.
	 */
	public int getSVolWrite(){
		return svolwrite;
	}
	
	public void setSVolWrite(int swrite){
		svolwrite = swrite;
	}
}
