/*
 * Defines the columns of the confirmation table for the journal volume assignment. It reuses the
 * selected-volume model but replaces that model's column set. Its rows are typed as
 * SJctrLDEVDetailWithJnlInfo rather than plain LDEV details. Because it inherits from the
 * selected-volume model, paging stays off and the removableLdev set is available, though this
 * layout has no removable column.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlVolTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;

// コンファメーションウィンドウ用のテーブルモデル
public class SJctrAssignJournalVolsSelConfirmTableDataModel extends SJctrAssignJournalVolsSelTableDataModel {
	
	/**
	 * ＜概要＞<br>
	 * テーブルを初期化します。
	 */
	protected void initTable(){
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		// A journal volume type column takes the place of the attribute column that the parent
		// layouts use.
		this.addColumn(new SJctrJnlVolTypeColumnFromLdevDetail("COM_COL_TYPE"));
		this.addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
		this.addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		this.addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		
		// The key must match the id string given to the LDEV ID column above, because the primary
		// column is chosen by that string.
		super.setPrimaryColumn("COM_COL_LDEVID");
		
		// Rows are declared as the LDEV detail with journal info class, unlike the SJmoLdevDetail
		// rows of the parent models.
		super.setPrimaryClass(SJctrLDEVDetailWithJnlInfo.class);
	}
}
