/*
 * Builds the confirmation table for the pair-deletion wizard. It has a local storage group column
 * with seven child columns, then copy type, status and delete mode, a remote storage group with
 * three children, and path group, CTG, mirror status and fence level columns. Rows are pair volume
 * info objects, selected through the local LDEV ID column. The delete mode field is set by the
 * confirmation controller along with the table's data, but initTable does not read it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDeleteModeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * Overrides the column layout of the shared delete-pairs table model and adds a holder for the
 * delete mode.
 */
public class SJctrDeleteTCPairsConfirmTableModel extends SJctrDeleteTCPairsTableModel{
	
	// Delete Mode
	private int deleteMode = -1;
	
	/**
	 * Each group column is added first and then fetched back by its key so that its child columns
	 * nest under it.
	 */
	@Override
	protected void initTable() {
		//LOCAL
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The key must match the one just passed to addColumn, or localCol would not be the group
		// added above.
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
		localCol.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localCol.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localCol.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localCol.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
		localCol.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		localCol.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localCol.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));
				
		//Copytype
		addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
		//Status
		addColumn(new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));
		// Delete Mode
		addColumn(new SJctrDeleteModeColumnFromTcPairVolInfo("COM_COL_DELETE_MODE"));
		

		//Remote
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Fetched back the same way as the local group, so the remote model serial, SSID and LDEV
		// ID columns nest under it.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
		remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));

		//Path Grouup ID
		addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
		//CTG ID
		addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
		//CTG Utilization 
		addColumn(new SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION"));
		//Preserved Mirrors
		addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS"));

		//Fence Level
		addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));

		//Reference to column header key caused to occur the event when you select a row
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		
		//プライマリクラス設定
		this.setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
	}

	/**
	 * Stays -1 until the confirmation controller sets it from the confirmation data, before it
	 * builds or rebuilds the table.
	 */
	public int getDeleteMode() {
		return deleteMode;
	}
	/**
	 * Stores the value as is, with no range check here.
	 */
	public void setDeleteMode(int mode) {
		this.deleteMode = mode;
	}

}
