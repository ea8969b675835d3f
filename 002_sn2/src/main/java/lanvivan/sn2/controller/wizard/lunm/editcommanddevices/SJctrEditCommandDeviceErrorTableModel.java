/*
 * Error table for the command-device wizard with a single LDEV ID column. Its rows are the LDEV
 * index list given to setBasicDataList, and getBasicDataList returns that list for any class.
 * Until the setter is called, the list is null.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrEditCommandDeviceErrorTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";

	private List<SJmoLdevIndex> tableKeyData = null;

	public SJctrEditCommandDeviceErrorTableModel() {
		// Passes false to the base table model, as the confirmation table model in this wizard
		// does.
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		java.util.ArrayList<SJmoSearchTerm_IF> retList = new java.util.ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is applied for any kind class.
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, and the list stored by setBasicDataList is returned as
		// is.
		return tableKeyData;
	}

	/**
	 * 基本データを設定する
	 *
	 * @param tableKeyData テーブル表示するデータ
	 */
	public void setBasicDataList(List<SJmoLdevIndex> tableKeyData){
		// Kept by reference; calling the setter again replaces the rows shown.
		this.tableKeyData = tableKeyData;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdColummnFromLdevIndex(KEY_COL_LDEVID));
	}
}
