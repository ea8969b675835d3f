/*
 * Fills a table with three fixed demo rows instead of querying the model layer, so makeModelDirect
 * does nothing and createModelFilter and createModelRange return null. initTable defines six
 * columns, each bound to one COM_DATA key, with COM_DATA_1 as the primary column. makeDataObject
 * appends one HashMap per row to the inherited allRowData, keyed by the same constants, so each
 * cell value lands in the column that uses its key.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrBaseEmulationTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrFreeSpaceFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * テーブルを表示するためのデモ処理を実装
 *
 */
public class SJctrDialogTableModel extends SJctrTableDataModel {

	/**
	 * Each constant is both a column key in initTable and a map key in every row, and that shared
	 * key pairs a cell with its column.
	 */
	public static final String COM_DATA_1 = "COM_DATA_1";
	public static final String COM_DATA_2 = "COM_DATA_2";
	public static final String COM_DATA_3 = "COM_DATA_3";
	public static final String COM_DATA_4 = "COM_DATA_4";
	public static final String COM_DATA_5 = "COM_DATA_5";
	public static final String COM_DATA_6 = "COM_DATA_6";


	@Override
	protected void makeModelDirect() {
		//何もしない

	}

	@Override
	public void makeDataObject() {
		// The superclass runs first, and the demo rows are appended after whatever it sets up.
		super.makeDataObject();

		//Demo用のデータを作成する
		HashMap<String, Object> data = new HashMap<String, Object>();
		// Cells hold display strings that are already formatted, such as "30 GB" and "1(2D+2D)",
		// not numeric values.
		data.put(COM_DATA_1, "AG1-1");
		data.put(COM_DATA_2, "0000");
		data.put(COM_DATA_3, "1(2D+2D)");
		data.put(COM_DATA_4, "30 GB");
		data.put(COM_DATA_5, "OPEN-3");
		data.put(COM_DATA_6, "SATA");
		allRowData.add(data);

		//2件目
		HashMap<String, Object> data1 = new HashMap<String, Object>();
		data1.put(COM_DATA_1, "AG1-2");
		data1.put(COM_DATA_2, "0001");
		data1.put(COM_DATA_3, "5(4D+1P)");
		data1.put(COM_DATA_4, "10 GB");
		data1.put(COM_DATA_5, "OPEN-V");
		data1.put(COM_DATA_6, "FC");
		allRowData.add(data1);

		//3件目
		HashMap<String, Object> data2 = new HashMap<String, Object>();
		data2.put(COM_DATA_1, "AG2-1");
		data2.put(COM_DATA_2, "0002");
		data2.put(COM_DATA_3, "1(2D+2D)");
		data2.put(COM_DATA_4, "20 GB");
		data2.put(COM_DATA_5, "OPEN-V");
		data2.put(COM_DATA_6, "SSD");
		allRowData.add(data2);


		// If allRowData was empty on entry, this logs a count of 3.
		logUty.putlog("makeDataObject", "Create row data = " + allRowData.size());

	}



	/**
	 * The result is null rather than an empty list.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// 何もしない
		return null;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// 何もしない
		return null;
	}

	@Override
	protected void initTable() {
		////テーブルに設定するようにする
		addColumn(new SJctrArrayGroupFromPgDetailColumn(COM_DATA_1));
		addColumn(new SJctrFreeSpaceFromPgDetailColumn(COM_DATA_2));
		addColumn(new SJctrRaidLevelFromPgDetailColumn(COM_DATA_3));
		addColumn(new SJctrCapacityFromPgDetailColumn(COM_DATA_4));
		addColumn(new SJctrBaseEmulationTypeFromPgDetailColumn(COM_DATA_5));
		addColumn(new SJctrDriveTypeFromPgDetailColumn(COM_DATA_6));

		// The primary column uses COM_DATA_1, whose values AG1-1, AG1-2 and AG2-1 differ across
		// the three rows.
		setPrimaryColumn(COM_DATA_1);
	}
}
