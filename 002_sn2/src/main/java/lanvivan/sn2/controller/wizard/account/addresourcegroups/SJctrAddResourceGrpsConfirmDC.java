package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;

/**
 * This class is owner controller class of the dialog in App that displays a confirmation of resource groups registration.
 * confirm added data.
 * <br>[Inherit information]
 * <dd>SJctrConfirmDataController
 */
public class SJctrAddResourceGrpsConfirmDC extends SJctrConfirmDataController {
	//ID for this dialog.
	protected static final int DISP_ID = 0x110114F;
	
	//Key for {@link SJctrAddResourceGrpsConfirmUserGrpTableModel}
	private static final String COM_TABLE_USERGRP = "COM_TABLE_UG";
	
	//Key for {@link SJctrAddResourceGrpsConfirmAssignedGrpsTableModel}
	private static final String COM_TABLE_ASSIGNED_GRPS = "COM_TABLE_ASSIGNED_RSG";
	
	//Key for {@link SJctrAddResourceGrpsConfirmUnassignedGrpsTableModel}
	private static final String COM_TABLE_UNASSIGNED_GRPS = "COM_TABLE_UNASSIGNED_RSG";
	
	/**
	 * Creates a new instance of this class.<br>
	 */
	public SJctrAddResourceGrpsConfirmDC() {
		// The base constructor runs first so the models and listeners below register on an
		// initialized controller.
		super(DISP_ID);
		
		// Models must exist before the listeners, which look them up by key when a message fires.
		initDataModel();
		initListener();
	}
	
	/**
	 * Checking data There is nothing in data(cache data) passed to this dialog.
	 * @return true when the data is valid; otherwise an exception is thrown.
	 */
	@Override
	public boolean checkStartData() {
		final String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// The cache list is expected to hold one data object at index zero; only that element is
		// checked and used.
		List<?> dat = getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA );
		// The exact class must be SJctrAddResourceGrpsExData, not a subclass, because
		// checkContactData compares classes with equals.
		if(! checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPSEX_DATA ) ){
			SJctrError err = new SJctrError(2, 22, 107010);
			throw err.createException();
		}
		
		// The cast to the parent type is enough here because only the base list is needed; the
		// check above already fixed the runtime class.
		SJctrAddResourceGrpsData addResourceGrpsData = (SJctrAddResourceGrpsData)dat.get(0);
		List<SJctrRsgUserInfo> rsgUserInfoList = addResourceGrpsData.getRsgUserInfoList();
		// A null list fails, but an empty list passes this check.
		if( rsgUserInfoList == null ){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (RsgUserInfo) is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			throw err.createException();
		}

		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
	
	/**
	 * Perform the initialization for the data model.<br>
	 * Register the data model corresponding to the component on the screen in the data map.
	 */
	private void initDataModel(){
		addDataObjectModel( COM_TABLE_USERGRP, new SJctrAddResourceGrpsConfirmUserGrpTableModel() );
		addDataObjectModel( COM_TABLE_ASSIGNED_GRPS, new SJctrAddResourceGrpsConfirmAssignedGrpsTableModel() );
		addDataObjectModel( COM_TABLE_UNASSIGNED_GRPS, new SJctrAddResourceGrpsConfirmUnassignedGrpsTableModel() );
	}
	
	/**
	 * Create data to be displayed for confirmation before registration processing.<br>
	 * @return Map<String, List<?>>: data List to display for each sub-screen.
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		// Keys are classes here and are turned into their string form by mapkeyClassToString
		// before returning.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		List<?> confirmDataList;
		
		/* Select the account grp to assign resource grp*/
		confirmDataList = getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA );
		map.put( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA, confirmDataList );

		/* Select the resource grp to assign account grp*/
		confirmDataList = getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA );
		map.put( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA, confirmDataList );
		
		Map<String, List<?>> result = mapkeyClassToString(map);
		
		return result;
	}
	
	/**
	 * Validity checks for input values are performed.
	 * @param dat : target checking list (cache data)
	 * @param cls : information class needed for dispatching.
	 * @return true if the first element exists and is of the given class.
	 */
	public boolean checkContactData(List<?> dat, Class<?> cls){
		final String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");
		// Null and empty lists are both rejected the same way and logged as logic errors instead
		// of throwing.
		if(dat == null || dat.isEmpty()){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			return false;
		}
		Object obj = dat.get(0);
		if(obj == null){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty", null, 40000);
			return false;
		}
		// Exact class match: a subclass instance of cls is rejected.
		if( ! obj.getClass().equals( cls ) ){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			return false;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
	
	/**
	 * Message information which can be performed on this dialog is defined.
	 */
	public static enum SELECT_MSG implements SJctrNotifyState{
		DETAIL_ASSIGNED,
		DETAIL_UNASSIGNED,;
	}
	
	/**
	 * Initialize listener.<br>
	 * <br>As a listener of message information being unable to complete this process, implement what action on the widgets will be triggered.
	 */
	private void initListener(){
		// An event listener for Assigned Status properties display button
		addMessageEventListener(SELECT_MSG.DETAIL_ASSIGNED, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				// Both detail listeners read only the selection of their own table, so each button
				// opens properties for its own rows.
				SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel( COM_TABLE_ASSIGNED_GRPS );
				List<Object> selectedRows = selectedTable.getSelectedRowData();
				makeRsgProperty( selectedRows );
			}
		});
		// An event listener for Unassigned Status properties display button
		addMessageEventListener(SELECT_MSG.DETAIL_UNASSIGNED, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel( COM_TABLE_UNASSIGNED_GRPS );
				List<Object> selectedRows = selectedTable.getSelectedRowData();
				makeRsgProperty( selectedRows );
			}
		});
	}
	
	/**
	 * Create relationship data for call properties dialog.
	 * @param selectRows : data to be set in the properties dialog.
	 */
	private void makeRsgProperty(List<Object> selectRows){
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The properties dialog looks the rows up under the fully qualified name of SJctrRsgInfo,
		// so the key must match that class name.
		param.put( SJctrRsgInfo.class.getName(), selectRows );
		
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgPropertiesDialogDC.class, param);
		// The dialog is queued as a display update rather than opened directly.
		addUpdateDisp( dialogRelated );
	}
	
}
