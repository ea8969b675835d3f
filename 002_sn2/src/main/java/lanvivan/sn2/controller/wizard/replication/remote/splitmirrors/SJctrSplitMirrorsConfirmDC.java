package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * An class which manufactures a parameter in order to call
 * a function for the Split Mirrors processing.<br> 
 */
public class SJctrSplitMirrorsConfirmDC extends SJctrConfirmDataController {

	/**
	 * The display ID concerning the confirmation window before Split Mirrors.<br>
	 */
	private static final int
		DISP_ID = 17830991 ;
	/**
	 * KEY dedicated for acquisition of the pair table.<br>
	 */
	private static final String KEY_TABLE 	    = "COM_TABLE";

   /**
    * The display ID is passed to the base class before initDataModel, so the table is registered
    * under its COM_TABLE key.
    */
   public SJctrSplitMirrorsConfirmDC() throws SJcException {
	   super(DISP_ID) ;
	   // Set data model
	   initDataModel() ;
   }

	/**
	 * Check the start data.<br>
	 */
	@Override
	public boolean checkStartData() {
		// This never returns false. Each invalid case throws error 107005 instead.
		boolean ret = true ;
		SJctrSplitMirrorsConfirmData confirmData = null ;
        // Check arguments

		List<?> confirmDataList = (List<?>)getCache(SJctrSplitMirrorsConfirmData.class) ;
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.") ;

			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.") ;

			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData = (SJctrSplitMirrorsConfirmData)confirmDataList.get(0) ;
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.") ;

			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
        return ret ;
	}

	/**
	 * Set the data model.<br>
	 */
	private void initDataModel(){
		// The table key returns a SJctrTableDataModel
		SJctrSplitMirrorsConfirmTableModel confirmTable = new SJctrSplitMirrorsConfirmTableModel() ;
		// Paging is turned off so that every target mirror appears on the confirmation page.
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable) ;
	}

    /**
     * To make data object model.<br>
     * Make a data model using the confirmation data
     * @param keyList Keys of the data models
     */
    @SuppressWarnings("unchecked")
	@Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		//Set the start data
     	List<?> confirmDataList = (List<?>)getCache(SJctrSplitMirrorsConfirmData.class) ;
     	// This assumes checkStartData has already confirmed that element 0 exists. The need-data
     	// map is copied into the proxy cache before the base class builds its models.
     	SJctrSplitMirrorsConfirmData confirmData = (SJctrSplitMirrorsConfirmData)confirmDataList.get(0) ;
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap()) ;

    	super.makeDataObjectModel(keyList) ;
    }

	@Override
	public boolean checkConstructData() {
    	// Only the confirmation table model is filled in here. After getConfirmWithStatus,
    	// COM_TABLE holds the error table, so this step is skipped.
    	SJctrTableDataModel confirmTable =  (SJctrTableDataModel)getDataObjectModel(KEY_TABLE) ;
    	if (confirmTable instanceof SJctrSplitMirrorsConfirmTableModel) {
    		SJctrSplitMirrorsConfirmData confirmData =  (SJctrSplitMirrorsConfirmData)this.getProxy().getCache(SJctrSplitMirrorsConfirmData.class).get(0) ;
    		((SJctrSplitMirrorsConfirmTableModel)confirmTable).setSVolWrite(confirmData.getSvolWrite());
    		((SJctrSplitMirrorsConfirmTableModel)confirmTable).setSplitMode(confirmData.getSplitMode());
    		((SJctrSplitMirrorsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getMirrorsInfo());
    	}
		return true ;
	}

	/**
	 * Acquire the data required for operations.<br>
	 * This is a map the entity of which is a confirmation data.
	 * @return Confirmation data map
	*/
	@Override
	public Map<String, List<?>> getConfirmData(){
		// The whole cached list is stored under the confirm data class name. Callers look it up by
		// that key.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
    	List<?> confirmDataList = (List<?>)getCache(SJctrSplitMirrorsConfirmData.class) ;
		retMap.put(SJctrSplitMirrorsConfirmData.class.getName(), confirmDataList);
    	return retMap;
    }

	/**
	 * Build the result table from the application result.<br>
	 * Errors are mapped onto the target mirror list.
	 * @param result Application result
	 */
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {
    	// The confirmation table is rebuilt from the cached confirm data before the error table is
    	// layered over it.
    	SJctrSplitMirrorsConfirmData confirmData = (SJctrSplitMirrorsConfirmData)this.getProxy().getCache(SJctrSplitMirrorsConfirmData.class).get(0) ;
    	SJctrSplitMirrorsConfirmTableModel confirmTable = (SJctrSplitMirrorsConfirmTableModel)getDataObjectModel(KEY_TABLE) ;
		confirmTable.setBasicDataList(confirmData.getMirrorsInfo());
		confirmTable.setSVolWrite(confirmData.getSvolWrite());
		confirmTable.setSplitMode(confirmData.getSplitMode());
		confirmTable.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class, (List)confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
		confirmTable.makeDataModel();

		@SuppressWarnings("unchecked")
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		// Only the first error list of the first result entry is read. Its indices are positions
		// in mirrorsInfo.
		List<SJctrRcOperationError> errorList = tempList.get(0) ;
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size()) ;
		List<?> rowDataList = confirmData.getMirrorsInfo();
		SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = null;
		for (SJctrRcOperationError error : errorList) {
			int index = error.getIndex() ;
			// Error indices outside the mirror list are dropped silently. For example, index 3
			// with 3 mirrors is skipped.
			if (0 <= index && rowDataList.size() > index) {
				mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror)rowDataList.get(index) ;
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo, error) ;
				errColumnList.add(errColumn) ;
			}
		}
		SJctrSplitMirrorsConfirmErrorTableModel errTable = new SJctrSplitMirrorsConfirmErrorTableModel();
		errTable.setSVolWrite(confirmData.getSvolWrite());
		errTable.setSplitMode(confirmData.getSplitMode());
		// COM_TABLE is replaced with the error table, which is initialized from the rebuilt
		// confirmation table.
		addDataObjectModel(KEY_TABLE, errTable) ;
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator()) ;
    }
}
