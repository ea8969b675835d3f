/*
 * Table model with one row per SJctrHaCtgInfo and nine CTG columns keyed by message-style column
 * names, with the CTG ID column as primary. Besides the rows inherited from
 * SJctrHaCtgTableDataModelBase, it carries the full HA pair list and the LDEV detail list, which
 * the confirmation controller sets in checkConstructData.
 * SJctrResyncHaCtgsConfirmTableModelErrorDetail extends it, adding an error column and row
 * filtering.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIoModeColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgPairPositionColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SjctrNumOfPairsColumnFromHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrResyncHaCtgsConfirmTableModel extends SJctrHaCtgTableDataModelBase {


	/**
	 * Both lists stay null until the controller sets them; the LDEV list is set only when the
	 * confirmation data's list is non-null.
	 */
	private List<SJmoHAPairVolInfo> allHaPairs 				= null;
    private List<SJmoLdevDetail> confirmLdevDetails = null;
	
	public List<SJmoHAPairVolInfo> getAllHaPairs() {
		return allHaPairs;
	}
	
	public void setAllHaPairs(List<SJmoHAPairVolInfo> _allHaPairs) {
		this.allHaPairs = _allHaPairs;
	}
	
    public List<SJmoLdevDetail> getConfirmLdevDetails() {
		return confirmLdevDetails;
	}
	
	public void setConfirmLdevDetails(List<SJmoLdevDetail> _confirmLdevDetails) {
		this.confirmLdevDetails = _confirmLdevDetails;
	}

    @Override
    protected void initTable() {
        // Columns are added in this order after any columns a subclass adds before calling this
        // method, as the error-detail model does.
        addColumn(new SJctrCtgIdColumnFromHaCtgInfo("COM_COL_CTG_ID"));
        addColumn(new SJctrCopyPaceColumnFromHaCtgInfo("COM_COL_RC_COPYPACE"));
        addColumn(new SJctrStatusColumnFromHaCtgInfo("COM_COL_STATUS"));
        addColumn(new SJctrQuorumDiskIdColumnFromHaCtgInfo("COM_COL_QUORUM_DISK_ID"));
        addColumn(new SJctrMirrorIdColumnFromHaCtgInfo("COM_COL_MIRROR_ID"));
        addColumn(new SJctrCtgPairPositionColumnFromGadCtgInfo("COM_COL_GAD_CTG_PAIR_POS"));
        addColumn(new SJctrCtgIoModeColumnFromGadCtgInfo("COM_COL_GAD_CTG_IO_MODE"));
        addColumn(new SJctrVirtualModelSNoColumnFromHaCtgInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));
        addColumn(new SjctrNumOfPairsColumnFromHaCtgInfo("COM_COL_NUM_OF_PAIRS"));
        
        // The primary key must match a column key added above, and the primary class matches the
        // SJctrHaCtgInfo objects that make up the rows.
        setPrimaryColumn("COM_COL_CTG_ID");
        setPrimaryClass(SJctrHaCtgInfo.class);
    }
}
