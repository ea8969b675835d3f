package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageMachineColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * Confirm the table model definition of the table row, which means the LDEV
 * list is being displayed.
 *
 *
 */
public class SJctrReleaseGADReservesConfirmTableModel extends
		SJctrLdevTableModel {

	/**
	 * One list is returned for every class requested, so all columns read the same LDEV info rows.
	 */
	protected List<? extends SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();

	/**
	 * @see SJctrTableDataModel#initTable()
	 */
	@Override
    protected void initTable() {
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		this.addColumn(new SJctrVirtualStorageMachineColumnFromLdevDetail("COM_COL_V_STORAGE_SYSTEM"));
		// The primary column name must match the ID given to the LDEV ID column above.
		this.setPrimaryColumn("COM_COL_LDEVID");
		// The primary class is the resource group info type, not the row type of basicDataList.
		this.setPrimaryClass(SJctrRsgInfo.class);
	}

	/**
	 * Returns the LDEV information list regardless of the given class.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return this.basicDataList;
	}

	/**
	 * Setter for List<? extends SJctrRsgLdevInfo> basicDataList
	 */
	public void setBasicDataList(List<? extends SJctrRsgLdevInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
}
