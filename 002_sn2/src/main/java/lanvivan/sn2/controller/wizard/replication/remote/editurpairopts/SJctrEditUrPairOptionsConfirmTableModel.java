/*
 * Defines the confirmation table's columns. A local storage group has nine sub-columns, followed
 * by copy type, error level, CFW, a remote group with three sub-columns, and path group ID, with
 * local LDEV ID as the primary column. It also holds the error level and CFW values that the
 * controller copies in, both -1 until set. getinvisibleKeySet chooses which columns to hide for a
 * copy type; for type 1 it also records view information in the manage data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCfwColumnFromReplicaUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;

/**
 * Class for the confirmation table within the confirm window. <br>
 */
public class SJctrEditUrPairOptionsConfirmTableModel extends SJctrRcPairTableDataModelBase {
    
    /** errorLevel */
    private int errorLevel = -1;
    
    /** CFW */
    private int cfw = -1;

    // set invisible column name
	private static final Set<String>INVISIBLE_KEYSET_UR = new HashSet<String>();
    
	static{
		// One static set shared by all instances and returned by reference for copy type 1. A
		// caller that changed it would change the hidden columns for every table.
		INVISIBLE_KEYSET_UR.add("COM_COL_CFW");
    }

    /**
     * Add the display area information to use the table within the common confirmation window.<br>
     */
    @Override
	protected void initTable(){

		//ローカル情報
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// getColumnInfo looks up the group column by key, so it must follow the addColumn above;
		// sub-columns are then nested inside this group.
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		localCol.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localCol.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localCol.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localCol.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		localCol.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		localCol.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR"));
		localCol.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		localCol.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localCol.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));

		//複製情報
		addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL"));
		// The CFW column is always added. Whether it shows is decided later, when the set from
		// getinvisibleKeySet is applied.
		addColumn(new SJctrCfwColumnFromReplicaUrPairVolInfo("COM_COL_CFW"));

		//リモート情報
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Same pattern as the local group: add first, then fetch by key to attach the remote
		// sub-columns.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));

		//その他
		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));

		// The primary column key and class must name the same column, here the local LDEV ID
		// column added in the local group.
		this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		this.setPrimaryClass(SJctrLocalLdevIdColumnFromUrPairVolInfo.class);

    }
    
    /**
     * Gets the value of errorLevel<br>
     * 
     * @return errorLevel errorLevel
     */
    public int getErrorLevel(){
        // -1 until setErrorLevel is called; the controller sets it from the confirm data before
        // building rows.
        return this.errorLevel;
    }

    /**
     * Sets errorLevel<br>
     * 
     * @param errorLevel errorLevel
     */
    public void setErrorLevel(int errorLevel){
        this.errorLevel = errorLevel;
    }
    
    /**
     * Gets the value of CFW<br>
     * 
     * @return CFW CFW
     */
    public int getCFW(){
        // Stays -1 unless setCFW is called; the controller calls it only when the copy type is 0.
        return this.cfw;
    }

    /**
     * Sets cfw<br>
     * 
     * @param cfw cfw
     */
    public void setCFW(int cfw){
        this.cfw = cfw;
    }
    
    /**
     *  Get TableModel's invisible column information according to copytype.<br>
     *  
     * @param copyType copy type; 1 hides the CFW column
     * @return Invisible column information set KeySet
     */
	protected Set<String> getinvisibleKeySet(int copyType){
		Set<String> inVisibleKeySet = null;
		// For copyType 1, the shared set hides COM_COL_CFW. For copyType 0 or any other value, a
		// fresh empty set hides nothing, so CFW shows.
		if(copyType == 1){
			inVisibleKeySet = INVISIBLE_KEYSET_UR;

			// A side effect on each copy type 1 call, which the controller makes both while
			// constructing data and while showing status; other copy types leave the manage data
			// untouched.
			this.getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_OPEN");
		}else{
			inVisibleKeySet = new HashSet<String>();
		}
		return inVisibleKeySet;
	}
}
