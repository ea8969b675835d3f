/*
 * Backs the confirmation page of the system options wizard, showing the chosen option settings in
 * a table and handing them on. The constructor registers one unpaged option table under the table
 * key. checkStartData checks that the cached confirm data list exists, is non-empty and has a
 * non-null first entry, throwing an SJcException with code 107005 on any failure.
 * checkConstructData fills the table from that first entry's option list, and getConfirmData
 * returns the cached list under the confirm data class name.
 */
package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.environmental.com.SJctrEnvironmentalDataMacro;

/**
 * Confirm DataController for Modify System Options Wizard
 *
 */
public class SJctrEditSystemOptsConfirmDC extends SJctrConfirmDataController {

	/**
	 * Confirm DataController DispID
	 */
	private static final int DISP_ID = 0x0110170F;

	/**
	 * Key of System Option List Table
	 */
	private static final String KEY_TABLE_SN_OPTION = "COM_TABLE_SN_OPTION";

	/**
	 * Constructor
	 * @throws SJcException
	 */
	public SJctrEditSystemOptsConfirmDC() throws SJcException{
		super(DISP_ID);
		// Registers the table here so the lookup by KEY_TABLE_SN_OPTION in checkConstructData
		// finds it.
		initDataModel();
	}

	/**
	 * Initialize for Data Model
	 */
	private void initDataModel(){
		//Table Model
		SJctrEditSystemOptsTableModel confirmTable = new SJctrEditSystemOptsTableModel();
		// Paging is off, so the table is not split into pages.
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SN_OPTION,confirmTable);
	}

	/**
	 * Validation for Returned DataController
	 * @return true:Validation Ok.
	 */
	public boolean checkStartData(){
		List<?> confirmDataList = getCache(SJctrEditSystemOptsConfirmData.class);
		// A null list, an empty list and a null first entry all raise the same code 107005; only
		// the logged text tells them apart.
		if(null == confirmDataList){
			logUty.putlog("checkStartData","Confirmation data list is null.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107005);
			SJcException exp = err.createException();
			throw exp;
		}else if(0 == confirmDataList.size()){
			logUty.putlog("checkStartData","Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107005);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrEditSystemOptsConfirmData confirmData = null;
		// Only the first entry is read; any later entries are ignored.
		confirmData = (SJctrEditSystemOptsConfirmData)confirmDataList.get(0);
		if( null == confirmData ){
			logUty.putlog("checkStartData","Confirmation data is null.");
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	/**
	 * Validation before Screen Displays
	 * @return true:Validation Ok. (Ok fixedly)
	 */
	public boolean checkConstructData(){
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SN_OPTION);
		// This test is also false when no model is stored under the key, so the table fill is
		// skipped.
		if( confirmTable instanceof SJctrEditSystemOptsTableModel){
			// This line itself does no null or size check, so an empty cache would throw here.
			SJctrEditSystemOptsConfirmData confirmData = (SJctrEditSystemOptsConfirmData)getProxy().getCache(SJctrEditSystemOptsConfirmData.class).get(0);
			((SJctrEditSystemOptsTableModel)confirmTable).setBasicDataList(confirmData.getOptionInfoList());
		}
		return true;
	}

	/**
	 * Obtain Confirm Data for interface with DataController
	 * @return Map of List<SJctrEditSystemOptsConfirmData> object
	 */
	public Map<String,List<?>> getConfirmData(){
		Map<String,List<?>> retMap = new HashMap<String,List<?>>();
		List<?> confirmDataList = getCache(SJctrEditSystemOptsConfirmData.class);
		// The key is the fully qualified class name.
		retMap.put(SJctrEditSystemOptsConfirmData.class.getName(),confirmDataList);
		return retMap;
	}
}
