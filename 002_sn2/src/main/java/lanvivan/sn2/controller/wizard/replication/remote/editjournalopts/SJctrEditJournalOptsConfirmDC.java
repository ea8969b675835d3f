/*
 * Drives the confirm screen for editing journal options, working from the single confirm data
 * object cached under its class. checkStartData makes sure that object exists. makeDataObjectModel
 * copies its extra model data into the proxy cache before the models are built, and
 * checkConstructData fills the confirm table with the journal groups. After the apply,
 * getConfirmWithStatus rebuilds that table and replaces it under the same key with an error table
 * that matches each reported error to its journal group.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.table.SJctrEditJournalOptionsConfirmTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrEditJournalOptsConfirmDC extends SJctrConfirmDataController {
	
	private static final int DISP_ID = 17831199;
	/**
	 * One key serves first the confirm table and later the error table that takes its place.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	
    public SJctrEditJournalOptsConfirmDC() {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * Create Data Model
     */
    private void initDataModel() {
    	SJctrEditJournalOptionsConfirmTableDataModel jnlOptsConfirmTable = new SJctrEditJournalOptionsConfirmTableDataModel();
        addDataObjectModel(KEY_TABLE, jnlOptsConfirmTable);
    }
	
	//--------------------------	
	//Check Input Data
	//--------------------------
	@Override
	public boolean checkStartData() {
		
		//Verify Cache Data
		boolean ret = true;

		SJctrEditJournalOptionsConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrEditJournalOptionsConfirmData.class);
		
		// A null list, an empty list and a null first element all raise 107005; the other methods
		// here call get(0) with no checks of their own.
		if( null == confirmDataList ) {
			
			//Error
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210,
					22, 
					107005);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size() ) {
			
			//Error
			this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210,
					22, 
					107005);
			SJcException exp = err.createException();
			throw exp;
		}

		confirmData = (SJctrEditJournalOptionsConfirmData)confirmDataList.get(0);
		if(null == confirmData) {
			
			//Error
			this.logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210,
					22, 
					107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) {
		
		// Assumes checkStartData has passed, since get(0) is called directly on the cached list.
		List<?> confirmDataList = this.getCache(SJctrEditJournalOptionsConfirmData.class);
		SJctrEditJournalOptionsConfirmData confirmData = (SJctrEditJournalOptionsConfirmData)confirmDataList.get(0);
		
		// The need-data entries are merged into the proxy cache map first so they are already in
		// the cache when super.makeDataObjectModel runs.
		this.getProxy().getCacheMap().putAll(
				confirmData.getNeedDataMap());
		
		super.makeDataObjectModel(keyList);
	}	

	@Override
	public boolean checkConstructData() {

        SJctrEditJournalOptionsConfirmData confirmData = (SJctrEditJournalOptionsConfirmData)
        		getProxy().getCache(SJctrEditJournalOptionsConfirmData.class).get(0);
        
        //Get TableDataModel
        SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // Copy type 1 drops the timer type column; the apply controller sends a fixed timer kind
        // for that copy type.
        if( tableDataModel instanceof SJctrEditJournalOptionsConfirmTableDataModel ) {
        	
        	SJctrEditJournalOptionsConfirmTableDataModel confirmTable = (SJctrEditJournalOptionsConfirmTableDataModel)tableDataModel;

        	if ( confirmData.getCopyType() == 1 ){
        		confirmTable.removeTimerTypeColumn();
        	}
        	confirmTable.setBasicDataList(confirmData.getJnlgInfo());
        }
		
		return true;		
	}	

	//----------------------------
	//Apply Data, execute
	//----------------------------
	@Override
	public Map<String, List<?>> getConfirmData() {
		
		// The one cached list is returned under the confirm data class's full name.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>(); 
		List<?> confirmDataList = getCache(SJctrEditJournalOptionsConfirmData.class);
		retMap.put(SJctrEditJournalOptionsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}
	
	
	@Override
	public void getConfirmWithStatus(List<Object> result) {

		List<?> confirmDataList = getCache(SJctrEditJournalOptionsConfirmData.class);
		
		SJctrEditJournalOptionsConfirmData confirmData = (SJctrEditJournalOptionsConfirmData)confirmDataList.get(0);
		
		// The table is rebuilt here, this time with the LDEV detail list from the need-data map,
		// before it becomes the base of the error table below.
		SJctrEditJournalOptionsConfirmTableDataModel confirmTable = 
			(SJctrEditJournalOptionsConfirmTableDataModel) getDataObjectModel(KEY_TABLE);
		
		
		if ( confirmData.getCopyType() == 1 ){
    		confirmTable.removeTimerTypeColumn();
    	}
    	confirmTable.setBasicDataList(confirmData.getJnlgInfo());
    	confirmTable.setBasicData(SJmoGetLdevDetail.class, 
    			(List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
    	confirmTable.makeDataModel();
		
		// The result is read as a list of lists of errors, and only the first inner list is used;
		// each error's index points into the journal group list.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		List<SJctrRcOperationError> errorList = (List<SJctrRcOperationError>)tempList.get(0);
		
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getJnlgInfo();
		for( SJctrRcOperationError error : errorList ) {
			
			//Get Journal Group Information
			int index = error.getIndex();
			// Errors whose index is negative or past the end are dropped; with three groups,
			// errors at indexes 1 and 5 give a single row, for group 1.
			if( (0 <= index) && (rowDataList.size() > index) ) {
				
				SJmoUniversalReplicatorJnlGrp jnlgInfo = (SJmoUniversalReplicatorJnlGrp)rowDataList.get(index);

				//Create Error Column Data
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(jnlgInfo, error);
				errColumnList.add(errColumn);
			}
		}
		
		//Create Error Table Model
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirm table under KEY_TABLE, while the confirm table is
		// still passed to initialize as its base.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

	
}
