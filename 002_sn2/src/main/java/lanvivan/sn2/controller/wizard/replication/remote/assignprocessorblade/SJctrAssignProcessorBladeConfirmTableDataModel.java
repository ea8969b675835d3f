/*
 * Sets up eight columns that are all read from journal group objects. They run from the journal ID
 * and type, through the volume counts and capacities, to the processor blade column. The journal
 * ID column and the journal group class are marked as the row key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrMpBladeIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * プロセッサブレード割り当て確認画面のテーブルモデル
 *
 */
public class SJctrAssignProcessorBladeConfirmTableDataModel extends SJctrRcJournalTableDataModelBase {

	/**
	 * カラム構成を決定してカラムリストを初期化する
	 */
	@Override
	protected void initTable() {

        // The string passed to each column is its key, and the primary column set below must reuse
        // one of these keys exactly.
        addColumn(new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID"));

        addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));

        addColumn(new SJctrAttributeColumnFromUrJnlGrp("COM_COL_JNL_ATTRIBUTE"));

        addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));

        addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));

        addColumn(new SJctrNumOfDataVolColumnFromUrJnlGrp("COM_COL_NUM_OF_DATA_VOLS"));

    	addColumn(new SJctrDataCapacityColumnFromUrJnlGrp("COM_COL_DATA_CAP"));

    	addColumn(new SJctrMpBladeIdColumnFromUrJnlGrp("COM_COL_MP_ID"));

        // This must match a key added above; rows are then identified by journal ID.
        setPrimaryColumn("COM_COL_JNL_ID");

        // Rows are expected to be journal group objects, the type that the confirm controller
        // passes in through setBasicDataList.
        setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);

	}// Block end

}// Class end
