package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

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

/**
 * The class establish the table definition information
 */
public class SJctrResyncHaCtgsTableModel extends SJctrHaCtgTableDataModelBase {

    @Override
    /**
     * Generation of the table and column mapping definitions
     */
    protected void initTable() {

        //Consistency Group ID
        addColumn(new SJctrCtgIdColumnFromHaCtgInfo("COM_COL_CTG_ID"));

        //HA Pair Consistency Group Status Column
        addColumn(new SJctrStatusColumnFromHaCtgInfo("COM_COL_STATUS"));

        //Quorum disk ID
        addColumn(new SJctrQuorumDiskIdColumnFromHaCtgInfo("COM_COL_QUORUM_DISK_ID"));

        //Mirror ID
        addColumn(new SJctrMirrorIdColumnFromHaCtgInfo("COM_COL_MIRROR_ID"));

        //GAD pair/volume position
        addColumn(new SJctrCtgPairPositionColumnFromGadCtgInfo("COM_COL_GAD_CTG_PAIR_POS"));

        //GAD Consistency Group I/O mode
        addColumn(new SJctrCtgIoModeColumnFromGadCtgInfo("COM_COL_GAD_CTG_IO_MODE"));

        //Virtual product serial/Model
        addColumn(new SJctrVirtualModelSNoColumnFromHaCtgInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

        //Number of Pairs in a Consistency group
        addColumn(new SjctrNumOfPairsColumnFromHaCtgInfo("COM_COL_NUM_OF_PAIRS"));

        // It defines when it was selected when the row data was recreated.
        setPrimaryColumn("COM_COL_CTG_ID");

        // Class of built in data model
        setPrimaryClass(SJctrHaCtgInfo.class);
    }
}
