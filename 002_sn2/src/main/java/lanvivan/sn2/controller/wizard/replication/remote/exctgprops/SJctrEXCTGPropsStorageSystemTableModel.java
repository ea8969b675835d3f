/*
 * Declares the storage-system table for the properties dialog. Its rows are
 * SJctrEXCTGJournalsStorageSystemUnitInfo objects, shown as serial, command device and journal
 * count, with the serial column as the key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromExctgSystemUnit;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalsColumnFromExctgSystemUnit;
import lanvivan.sn2.controller.com.column.replication.SJctrRCommandDevColumnFromExctgSystemUnit;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGStorageSystemTableDataModelBase;

public class SJctrEXCTGPropsStorageSystemTableModel extends SJctrEXCTGStorageSystemTableDataModelBase {

	public SJctrEXCTGPropsStorageSystemTableModel(boolean paging) {
		super(paging);
	}
	
	protected void initTable(){
		// テーブル列を追加する.
		addColumn(new SJctrModelSNoColumnFromExctgSystemUnit("COM_COL_REMOTE_MODEL_SERIAL"));
		addColumn(new SJctrRCommandDevColumnFromExctgSystemUnit("COM_COL_RCMD_DEV"));
		addColumn(new SJctrNumOfJournalsColumnFromExctgSystemUnit("COM_COL_NUM_OF_JOURNALS_EXCTG"));

		// キーカラムと基本データクラスを設定する.
		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		// The row class must match the list built by getEXCTGJournalsStorageSystemUnit in
		// SJctrEXCtgPropsDC, which is sorted in natural order before it is set.
		setPrimaryClass(SJctrEXCTGJournalsStorageSystemUnitInfo.class);
	}
}
