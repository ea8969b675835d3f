/*
 * Defines the columns of the confirmation table for removing journals from an EXCTG. Its rows are
 * SJmoUniversalReplicatorJnlGrpMirror objects keyed by journal ID.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrExctgSettingColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSuperDkcColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Table model for FORCE_REMOVE_JOURNALS_FROM_EXCTG confirmation screen.<br>
 *
 */
public class SJctrForceRemoveJnlFromExctgConfirmTableDataModel extends SJctrRcMirrorTableDataModelBase {
	
	/**
	 * Initialize this table.<br>
	 *
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		addColumn(new SJctrExctgSettingColumn("COM_COL_EXCTG_SETTING"));
		// The setting column is fetched again by the key it was just added under, so both strings
		// must match. The EXCTG ID and super DKC columns are then nested under it instead of
		// sitting at the top level.
		SJctrExctgSettingColumn exctgSetCol = (SJctrExctgSettingColumn)super.getColumnInfo("COM_COL_EXCTG_SETTING");
		exctgSetCol.addColumn(new SJctrExctgIdColumnFromUrJnlGrpMirror("COM_COL_EXCTG_ID"));
		exctgSetCol.addColumn(new SJctrSuperDkcColumnFromUrJnlGrpMirror("COM_COL_SUPER_DKC"));
		// Rows are identified by journal ID. The row class matches the mirror list that the
		// confirm data controller passes to setBasicDataList.
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}
}
