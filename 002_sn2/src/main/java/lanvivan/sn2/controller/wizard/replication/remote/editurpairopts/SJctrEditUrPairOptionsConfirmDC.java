/*
 * Drives the confirmation step for editing UR pair options and its result display. checkStartData
 * requires a cached SJctrEditUrPairOptionsConfirmData list whose first entry is non-null.
 * makeDataObjectModel copies that entry's prefetched data into the proxy cache before the base
 * class builds models. checkConstructData then loads the pair rows into the table and hides
 * columns by copy type. After the operation runs, getConfirmWithStatus rebuilds the table, matches
 * each reported error to its pair row, and replaces the model under KEY_TABLE with an error table
 * that wraps the confirmation table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;

/**
 * The delegating class of Update UR Pairs confirmation window. <br>
 *
 */

public class SJctrEditUrPairOptionsConfirmDC extends SJctrConfirmDataController {

    private static final int DISP_ID = 18486383;
	private static final String KEY_TABLE = "COM_TABLE";
    
    /**
     * The constructor of SJctrEditUrPairOptionsConfirmDC class.<br>
     */
    public SJctrEditUrPairOptionsConfirmDC() {
        // The table model is created and registered here, so it exists under KEY_TABLE before any
        // data setting or lookup.
        super(DISP_ID);
        // Generate data model before data setting.
        initDataModel();
    }

    /**
     * Generate data model and set it in data model list.
     */
    private void initDataModel() {
		SJctrEditUrPairOptionsConfirmTableModel confirmTable = new SJctrEditUrPairOptionsConfirmTableModel();

		// Paging is switched off before registration; every later method finds this model again
		// through KEY_TABLE.
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
    }
    
	@Override
	public boolean checkStartData() {
		// Never set to false, so the method either returns true or throws.
		boolean ret = true;
		SJctrEditUrPairOptionsConfirmData confirmData = null;
		
		List<?> confirmDataList = getCache(SJctrEditUrPairOptionsConfirmData.class);
		
		// The null-list, empty-list and null-first-entry cases raise the same error, so each case
		// logs its own message to tell them apart.
		if(null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		if(0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only the first cached entry is used; any further entries are ignored.
		confirmData = (SJctrEditUrPairOptionsConfirmData)confirmDataList.get(0);
		
		if(null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		return ret;
	}
    
    /**
     * Put the data needed by the confirmation into the cache, then build the data models.<br>
     *
     * @param keyList keys of the data models to build
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// Relies on checkStartData having passed; with an empty or missing list, the get(0) below
		// throws.
		List<?> confirmDataList = getCache(SJctrEditUrPairOptionsConfirmData.class);
		SJctrEditUrPairOptionsConfirmData  confirmData = (SJctrEditUrPairOptionsConfirmData)confirmDataList.get(0);

		// The prefetched lists must be in the proxy cache before super.makeDataObjectModel runs,
		// so the models it builds can read them; putAll overwrites any entries with the same key.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
    }

    /**
     * Construct DataModel by using the query data acquired.*<br>
     *
     * @return The data construction of all data model was completed or not.
     */
    @Override
    public boolean checkConstructData() {

		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		
		// If another model type sits under KEY_TABLE, only a log line is written and the method
		// still returns true.
		if(confirmTable instanceof SJctrEditUrPairOptionsConfirmTableModel) {
			SJctrEditUrPairOptionsConfirmData confirmData = (SJctrEditUrPairOptionsConfirmData) getProxy().getCache(SJctrEditUrPairOptionsConfirmData.class).get(0);

			int copyType;
			copyType = confirmData.getCopyType();

            SJctrEditUrPairOptionsConfirmTableModel tbl = (SJctrEditUrPairOptionsConfirmTableModel)getDataObjectModel(KEY_TABLE);
            // Copy type 1 yields the set holding the CFW column key; any other value yields an
            // empty set, so every column stays visible.
            Set<String> inVisibleKeySet = tbl.getinvisibleKeySet(copyType);
        	
            SJctrRemoteReplicationUtility.setColumnVisible(tbl, inVisibleKeySet);

			((SJctrEditUrPairOptionsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairInfoList());
		} else {
			logUty.putlog("checkConstructData", "ConfirmTable data is invalid.");
		}
		
		// True in both branches, so a wrong model type does not stop construction.
		return true;
    }

    /**
     * According to FrontEnd procedure, return the data assembly Map.
     * 
     * @return The data assembly map of confirm site.
     */
    @Override
    public Map<String, List<?>> getConfirmData(){
    	// A new map on each call, holding the cached list under the confirm data class name; the
    	// list is passed as is, null included.
    	Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = getCache(SJctrEditUrPairOptionsConfirmData.class);
		retMap.put(SJctrEditUrPairOptionsConfirmData.class.getName(), confirmDataList);

    	return retMap;
    }

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		
		SJctrEditUrPairOptionsConfirmData confirmData = (SJctrEditUrPairOptionsConfirmData) getProxy().getCache(SJctrEditUrPairOptionsConfirmData.class).get(0);
		SJctrEditUrPairOptionsConfirmTableModel confirmTable = (SJctrEditUrPairOptionsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		List<SJmoUniversalReplicatorPairVolInfo> pairInfoList = confirmData.getPairInfoList();

		//ソート前のデータを基本データに設定する
		confirmTable.setBasicDataList(pairInfoList);
		
		//Set visibility
        int copytype = confirmData.getCopyType();
        // Error level is copied for every copy type, but CFW only for type 0. For type 1 or an
        // unknown type, the table keeps its CFW default of -1; an unknown type is only logged.
        confirmTable.setErrorLevel(confirmData.getErrorLevel());
        if (copytype == 0){
        	confirmTable.setCFW(confirmData.getCFW());
        } else if (copytype == 1){
        	// nothing to set for this copy type
        } else {
			logUty.putlog("getConfirmWithStatus", "Copytype is invalid.");
        }
        // Called again here because the table's visible columns are set again on this path.
        Set<String> inVisibleKeySet = confirmTable.getinvisibleKeySet(copytype);
    	
        SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);

		//Set the basic data to the data model
        //initial setting
		confirmTable.setBasicData(SJmoGetUniversalReplicatorPairVolInfoMgr.class, (List)confirmData.getNeedDataMap().get(SJmoUniversalReplicatorPairVolInfoMgr.class.getName()));
		// Each list is read from needDataMap by class name; an absent key passes null to
		// setBasicData.
		confirmTable.setBasicData(SJmoGetLdevDetail.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class, (List)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

		// Must follow every setBasicData call, so the rows are built from the complete data.
		confirmTable.makeDataModel();
						
		// result's first element must be a list of error lists; only its first inner list is used.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		
		List<SJctrRcOperationError> errorList = tempList.get(0);
	    
	    List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size()); 

	    List<?> rowDataList = confirmData.getPairInfoList();
	    
	    for(SJctrRcOperationError error : errorList) {
	        int index = error.getIndex();
	        // An error's index is a position in pairInfoList. With 3 pairs, indexes 0–2 are kept,
	        // and -1 or 3 are skipped without a log.
	        if ((0 <= index) && (rowDataList.size() > index)) {
	            SJmoUniversalReplicatorPairVolInfo pairInfo = 
	                (SJmoUniversalReplicatorPairVolInfo) rowDataList.get(index);
	            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
	            errColumnList.add(errColumn); 
	        }
	    }

	    // Set error information column
	    SJctrErrorTableModel errTable = new SJctrErrorTableModel();
	    
	    // Reusing KEY_TABLE replaces the confirmation table. Later lookups get the error table,
	    // which wraps confirmTable through initialize.
	    addDataObjectModel(KEY_TABLE, errTable);
	    
	    errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	    
	}

}
