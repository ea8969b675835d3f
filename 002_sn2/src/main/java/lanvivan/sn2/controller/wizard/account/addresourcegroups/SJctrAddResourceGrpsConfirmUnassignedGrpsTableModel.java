package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

/**
 * The data model representing table that confirmation screen for resource groups unassignment process.
 * <br>[Inherit information]
 * <dd>SJctrAddResourceGrpsConfirmResourceGrpsTableModel
 */
public class SJctrAddResourceGrpsConfirmUnassignedGrpsTableModel extends SJctrAddResourceGrpsConfirmResourceGrpsTableModel {

	/**
	 * Creates a new instance of this class.<br>
	 */
	public SJctrAddResourceGrpsConfirmUnassignedGrpsTableModel() {
		super();
		
		// Runs after super so the button group is added to a fully built table model.
		initDataModel();
	}

	/**
	 * Generate a List of the unassigned resource group data from account data (Cache data).
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		final String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		SJctrAddResourceGrpsConfirmDC dc = (SJctrAddResourceGrpsConfirmDC)getDataController();
		
		List<?> dat = dc.getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA );
		
		// The same exact-class check as the controller; a missing or wrong cache entry throws
		// instead of showing an empty table.
		if( ! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPSEX_DATA ) ){
			SJctrError err = new SJctrError(2, 22, 107010);
			throw err.createException();
		}
		
		SJctrAddResourceGrpsExData addResourceGrpData = (SJctrAddResourceGrpsExData)dat.get(0);
		// This list is not checked for null, so a null unassigned list fails in the loop below.
		List<SJctrRsgUserInfo> rsgUserInfoList = addResourceGrpData.getUnassignedRsgUserInfoList();

		// Rows are copied into a new list so the table does not hold the cached list itself.
		ArrayList<SJctrRsgUserInfo> tableKeyList = new ArrayList<SJctrRsgUserInfo>();
		for (SJctrRsgUserInfo rsgUserInfo : rsgUserInfoList) {
			tableKeyList.add(rsgUserInfo);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return tableKeyList;
	}
	
	/**
	 * Perform the initialization for the data model.<br>
	 * Register the ButtonGroup for use with properties screen display
	 */
	private void initDataModel(){
		
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		
		// The button carries no data; a selection only sends DETAIL_UNASSIGNED to the controller,
		// which opens the properties dialog.
		SJctrButtonDataModel detail = new SJctrButtonDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						fireMessageEvent(SJctrAddResourceGrpsConfirmDC.SELECT_MSG.DETAIL_UNASSIGNED);
					}
				});
			}
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				return null;
			}
		};
		
		// The key COM_DETAIL inside COM_BUTTON_GROUP is the path the screen uses to reach this
		// button.
		buttonGroup.addDataModel(COM_DETAIL, detail);
		
		addDataModel(COM_BUTTON_GROUP, buttonGroup);
	}
}
