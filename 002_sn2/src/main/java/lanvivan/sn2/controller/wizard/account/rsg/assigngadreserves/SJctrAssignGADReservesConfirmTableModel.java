package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrDataSavingColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageMachineColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

//
// Class Description
//
/**
 * <b>SJctrAssignGADReservesConfirmTableModel class.</b><br>
 * The table model to confirm assign GAD reserve LDEV.<br>
 *
 */
public class SJctrAssignGADReservesConfirmTableModel extends SJctrLdevTableModel
{
	/**
	 * basicDataList basicData
	 */
	protected List<? extends SJctrRsgLdevInfo> basicDataList = new ArrayList<SJctrRsgLdevInfo>();

	/**
	 * init table
	 */
	@Override
	protected void initTable() {

		//Add Column(LDEV)
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		//Add Column(VirtualStorageMachine)
		addColumn(new SJctrVirtualStorageMachineColumnFromLdevDetail("COM_COL_V_STORAGE_SYSTEM"));
	    //Add Column(Datasaving)
	    addColumn(new SJctrDataSavingColumnFromLdevDetail("COM_COL_DATASAVING"));
		//Set Primary Key Column Name
		setPrimaryColumn("COM_COL_LDEVID");

		//Set Primary Key Class
		setPrimaryClass(SJctrRsgInfo.class);
	}

	/**
	 * get basic data list.
	 * @return basicDataList List&lt;?&gt;
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored; every request gets the same LDEV info list.
		return basicDataList;
	}

	/**
	 * set BasicData List.
	 * @param basicDataList setbasicDataList
	 */
	public void setBasicDataList(List<? extends SJctrRsgLdevInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
}
