/*
 * Backs the confirmation page of the remove-SSID wizard. The constructor registers two unpaged
 * tables: one for the selected remote connection and one for the SSIDs to remove. The cached
 * SJctrRemoveSsidsConfirmData drives the rest. checkStartData verifies that it exists,
 * makeDataObjectModel merges its need-data map into the proxy cache, checkConstructData fills both
 * tables from it, and getConfirmData returns the cached list. After execution,
 * getConfirmWithStatus rebuilds the SSID table and replaces it with an error table that pairs each
 * reported error with its SSID.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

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
import lanvivan.sn2.controller.wizard.replication.remote.addssids.model.SJctrSsidsRemoteConnectionTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.model.SJctrSelectedSSIDsTableModel;

/**
 * 
 * <pre>
 * Remove SSIDs Confirm Data Controller.
 * </pre>
 */

public class SJctrRemoveSsidsConfirmDC extends SJctrConfirmDataController {
	
	private static final int DISP_ID = 17831455;
	
	private static final String KEY_SEL_RM_CONNECT_SSID_TABLE = "COM_SEL_RM_CONNECT_SSID_TABLE";
	
	private static final String KEY_SEL_SSIDS_TABLE = "COM_SEL_SSIDS_TABLE";
	
	/**
	 * Constructor
	 * 
	 * @throws SJcException
	 */
	public SJctrRemoveSsidsConfirmDC() throws SJcException {
		
		super(DISP_ID);
		// Registers the tables under the two keys that checkConstructData and getConfirmWithStatus
		// look up later.
		initDataModel();
	}

	private void initDataModel() {

		// Initailize the remove connection table.
		SJctrSsidsRemoteConnectionTableModel RemoveConnectTable
			= new SJctrSsidsRemoteConnectionTableModel();
		RemoveConnectTable.setPaging(false);
		addDataObjectModel(KEY_SEL_RM_CONNECT_SSID_TABLE, RemoveConnectTable);
		
		// initialize the ssid table.
		SJctrSelectedSSIDsTableModel rmvSSIDsTable = new SJctrSelectedSSIDsTableModel();
		rmvSSIDsTable.setPaging(false);
		addDataObjectModel(KEY_SEL_SSIDS_TABLE, rmvSSIDsTable);
		
	}
	
	/**
	 * Check start data.
	 * 
	 * @return true indicate success, otherwise false
	 */
	@Override
	public boolean checkStartData() {
		
		// ret is never changed, because every failure throws instead; a normal return is always
		// true.
		boolean ret = true;
        SJctrRemoveSsidsConfirmData confirmData;
        List<?> confirmDataList = getCache(SJctrRemoveSsidsConfirmData.class);
        // A null list, an empty list and a null first entry all raise the same error, so all three
        // cases mean there is no confirmation data to show.
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(210,
                    22,
                    107005);
            SJcException exp = err.createException();
            throw exp;
        } else if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(210,
                    22,
                    107005);
            SJcException exp = err.createException();
            throw exp;
        }
                
        confirmData = (SJctrRemoveSsidsConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(210,
                    22,
                    107005);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
	}
	
    /**
     * Make need data for table model.
     * 
     * @param keyList key list for need data.
     * 
     * @throws SJcException
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
        List<?> confirmDataList = this.getCache(SJctrRemoveSsidsConfirmData.class);
        SJctrRemoveSsidsConfirmData confirmData = (SJctrRemoveSsidsConfirmData) confirmDataList.get(0);
        // Need data is merged into the proxy cache before super builds the models, so models that
        // read the cache see those entries.
        this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }
	
	/**
	 * Check construction data.
	 * 
	 * @return ture indicate all needed data is exist, otherwise false
	 */
	@Override
	public boolean checkConstructData() {
		
		SJctrTableDataModel confirmConTable = 
			(SJctrTableDataModel) getDataObjectModel(KEY_SEL_RM_CONNECT_SSID_TABLE);
		
		SJctrRemoveSsidsConfirmData confirmData = 
			(SJctrRemoveSsidsConfirmData) getProxy().getCache(SJctrRemoveSsidsConfirmData.class).get(0);
		
		// The rcu info.
		((SJctrSsidsRemoteConnectionTableModel)confirmConTable).setBasicDataList(confirmData.getRCUInfo());

		// The remove ssid table.
		SJctrTableDataModel confirmSSIDTable = (SJctrTableDataModel) getDataObjectModel(KEY_SEL_SSIDS_TABLE);
		// The SSID table is filled only if the registered model has the expected type. The int
		// SSID numbers are wrapped in SJctrRemoteConnectionSSIDInfo rows, so {5, 9} becomes two
		// rows.
		if (confirmSSIDTable instanceof SJctrSelectedSSIDsTableModel) {
			List<SJctrRemoteConnectionSSIDInfo> rmvSSIDList 
										= new ArrayList<SJctrRemoteConnectionSSIDInfo>();
			int[] rmvSSIDInfo = confirmData.getRemoveSSIDList();
			SJctrRemoteConnectionSSIDInfo ssidInfo;
			for (int ssidNo :rmvSSIDInfo) {
				ssidInfo = new SJctrRemoteConnectionSSIDInfo(ssidNo);
				rmvSSIDList.add(ssidInfo);
			}
			((SJctrSelectedSSIDsTableModel)confirmSSIDTable).setBasicDataList(rmvSSIDList);
		}

		// Always reports success; no content check is made here.
		return true;
	}
	
	/**
	 * Get confirm data for action.
	 * 
	 * @return confirm data Map<String,List<SJctrRemoveSsidsConfirmData>>
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.getCache(SJctrRemoveSsidsConfirmData.class);
		// The map is keyed by the fully qualified class name of SJctrRemoveSsidsConfirmData. Its
		// value is the cached list exactly as returned, which may be null.
		retMap.put(SJctrRemoveSsidsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}
	
	/**
	 * Get confirm with status.
	 * 
	 * @param result the result data.
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		
		SJctrRemoveSsidsConfirmData confirmData = 
			(SJctrRemoveSsidsConfirmData) getProxy().getCache(SJctrRemoveSsidsConfirmData.class).get(0);
		// The remove ssid table.
		SJctrSelectedSSIDsTableModel confirmSSIDTable = 
			(SJctrSelectedSSIDsTableModel) getDataObjectModel(KEY_SEL_SSIDS_TABLE);
	
		List<SJctrRemoteConnectionSSIDInfo> addSSIDList 
									= new ArrayList<SJctrRemoteConnectionSSIDInfo>();
		int[] rmvSSIDInfo = confirmData.getRemoveSSIDList();
		SJctrRemoteConnectionSSIDInfo ssidInfo;
		for (int ssidNo :rmvSSIDInfo) {
			ssidInfo = new SJctrRemoteConnectionSSIDInfo(ssidNo);
			addSSIDList.add(ssidInfo);
		}

		// The SSID table is rebuilt from the confirm data before the error table is derived from
		// it.
		confirmSSIDTable.setBasicDataList(addSSIDList);
		confirmSSIDTable.makeDataModel();
	
		// The first element of result is a list of error lists, and only its first inner list is
		// read.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		for (SJctrRcOperationError error : errorList) {
			int index = error.getIndex();
			// Error indexes are positions in the removed SSID array, and out-of-range indexes are
			// dropped. With SSIDs {5, 9}, index 1 maps to SSID 9, while -1 or 2 are skipped.
			if (0 <= index && rmvSSIDInfo.length > index) {
				int ssid = rmvSSIDInfo[index];
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						new SJctrRemoteConnectionSSIDInfo(ssid), error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the SSID table under the same key. It is initialized from the
		// rebuilt SSID table plus the error rows, sorted by SJctrErrorColumnDataComparator.
		addDataObjectModel(KEY_SEL_SSIDS_TABLE, errTable);
		errTable.initialize(confirmSSIDTable, errColumnList, new SJctrErrorColumnDataComparator());
		
	}
	
}
