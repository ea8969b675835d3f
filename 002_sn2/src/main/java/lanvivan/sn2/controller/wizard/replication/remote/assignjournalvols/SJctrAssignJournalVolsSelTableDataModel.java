/*
 * Table model for the journal volumes already selected in the assignment wizard. It extends the
 * unselected-volume model, so it inherits the same fetch registrations and basic-data mapping. It
 * turns paging off in its constructor and lays out its own columns, adding a removable column at
 * the end. It also carries a set of LDEV indexes in removableLdev, which other code reads and
 * replaces through the getter and setter. That set starts empty rather than null.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemovableColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

// 選択ジャーナルボリューム用のテーブルモデル
public class SJctrAssignJournalVolsSelTableDataModel extends SJctrAssignJournalVolsTableDataModel {
	
	// アサインドジャーナルボリューム情報
	protected Set<SJmoLdevIndex> removableLdev = new HashSet<SJmoLdevIndex>();
	
	/**
	 * ＜概要＞<br>
	 * デフォルトコンストラクタです
	 */
	public SJctrAssignJournalVolsSelTableDataModel() {
		// Paging is disabled so every selected volume appears in one list. The call runs in the
		// constructor, after the parent constructor has finished.
		super.setPaging(false);
	}

	/**
	 * ＜概要＞<br>
	 * テーブルを初期化します。
	 */
	protected void initTable(){
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		this.addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
		this.addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		this.addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		// This is the only column this layout has that the unselected-volume layout lacks, and it
		// comes last.
		this.addColumn(new SJctrRemovableColumn("COM_COL_REMOVABLE"));
		
		// The key must match the id given to the LDEV ID column above.
		super.setPrimaryColumn("COM_COL_LDEVID");
		
		super.setPrimaryClass(SJmoLdevDetail.class);
	}

	/**
	 * アサインドジャーナルボリューム情報を取得します。
	 * @return  アサインドジャーナルボリューム情報
	 */
	public Set<SJmoLdevIndex> getRemovableLdev() {
		// Returns the field itself, not a copy, so changes the caller makes to the set show up in
		// this model.
		return removableLdev;
	}

	/**
	 * アサインドジャーナルボリューム情報を設定します。
	 * @param removableLdev  アサインドジャーナルボリューム情報
	 */
	public void setRemovableLdev(Set<SJmoLdevIndex> removableLdev) {
		// Replaces the reference outright. Passing null leaves the field null, and later
		// getRemovableLdev calls then return null instead of an empty set.
		this.removableLdev = removableLdev;
	}
}
