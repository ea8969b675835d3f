/*
 * Drives the confirmation screen for removing hosts, working from the first
 * SJctrRemoveHostsConfirmData entry in the cache. checkStartData checks that this entry exists,
 * and the later methods rely on that check when they call get(0) without guards.
 * makeDataObjectModel copies the entry's need-data map into the proxy cache before the base class
 * builds the models. checkConstructData then loads the host rows into the table. After the
 * operation runs, getConfirmWithStatus matches the returned errors to those rows and swaps the
 * hosts table for an error table under the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * Remove Hosts Confirmation Data Controller Class
 */
public class SJctrRemoveHostsConfirmDC extends SJctrConfirmDataController {

    /** Key name : COM_TABLE_HOSTS */
    private static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";
    
    /**
     * Confirmation screen ID
     */
    private static final int DISP_ID = 17871169;
	

	/**
	 * Constructor.<br>
	 */
	public SJctrRemoveHostsConfirmDC() throws SJcException {
		
		// The screen ID passes to the base controller before initDataModel registers the table
		// under KEY_TABLE_HOSTS.
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
        // The method either returns true or throws; no check ever sets this to false.
        boolean ret = true;
        
        SJctrRemoveHostsConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrRemoveHostsConfirmData.class);
        if (null == confirmDataList) {
    		logUty.putlog("checkStartData", "Confirmation data list is null.");
    		SJctrError err = new SJctrError(12, 22, 107001);
    		SJcException exp = err.createException();
    		throw exp;
    	}
		// An empty list is rejected here, so the later get(0) calls cannot go out of bounds.
		if (0 == confirmDataList.size()) {
    		logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
    		SJctrError err = new SJctrError(12, 22, 107001);
    		SJcException exp = err.createException();
    		throw exp;
		}
		
		// Only the first cached entry is used; any further entries are ignored.
		confirmData = (SJctrRemoveHostsConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
    		logUty.putlog("checkStartData", "Confirmation data is null.");
    		SJctrError err = new SJctrError(12, 22, 107001);
    		SJcException exp = err.createException();
    		throw exp;
		}
        
        return ret;
	}

    /**
     * Register and initialize the object to the object list.<br>
     *
     */
    protected void initDataModel() {
        
        SJctrRemoveHostsConfirmTableDataModel tableRemoveHosts = new SJctrRemoveHostsConfirmTableDataModel();
        // Hide paging buttons.
        tableRemoveHosts.setPaging(false);

        // Add the object to the list.
        addDataObjectModel(KEY_TABLE_HOSTS, tableRemoveHosts);

    }
	
	@Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		
		// This does no null or size check of its own and relies on checkStartData having passed.
		List<?> confirmDataList = getCache(SJctrRemoveHostsConfirmData.class);
		SJctrRemoveHostsConfirmData confirmData = (SJctrRemoveHostsConfirmData) confirmDataList.get(0);
		
		// The port detail lists and other need data must be in the proxy cache before the base
		// call, because the base builds the data models from that cache.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		
		super.makeDataObjectModel(keyList);
    }

	/**
	 * Verify the Confirmation screen information and perform the arrangements required for the
	 * Confirmation screen object.<br>
	 * <p>
	 * 1.Set IscsiNameInfo to "Hosts" table data.
	 * </p>
	 */
	@Override
	public boolean checkConstructData() {
		
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_HOSTS);
		
		// The instanceof test skips row loading if another model, such as the error table, is
		// registered under the key.
		if (tableDataModel instanceof SJctrRemoveHostsConfirmTableDataModel) {
			
			SJctrRemoveHostsConfirmData confirmData = (SJctrRemoveHostsConfirmData) getProxy().getCache(SJctrRemoveHostsConfirmData.class).get(0);
			
			List<SJctrIscsiNameWithTgInfo> rowDataList = confirmData.getIscsiNameInfo();
			((SJctrRemoveHostsConfirmTableDataModel) tableDataModel).setBasicDataList(rowDataList);
		}
		
		return true;
	}
	
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The entry is keyed by the data class's fully qualified name, and the list is returned as
		// cached, without copying.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrRemoveHostsConfirmData.class);
		retMap.put(SJctrRemoveHostsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		
		SJctrRemoveHostsConfirmData confirmData = (SJctrRemoveHostsConfirmData) getProxy().getCache(SJctrRemoveHostsConfirmData.class).get(0);
		SJctrRemoveHostsConfirmTableDataModel table = (SJctrRemoveHostsConfirmTableDataModel) getDataObjectModel(KEY_TABLE_HOSTS);
		
		List<SJctrIscsiNameWithTgInfo> rowDataList = confirmData.getIscsiNameInfo();
		// BasicDataList, BasicDataSet, needData
		table.setBasicDataList(rowDataList);
		// The port detail list is read from the need-data map under its class name, with an
		// unchecked cast, so the table can resolve port information for each row.
		table.setBasicData(SJmoGetPortDetail.class, ((List<SJmoGetPortDetail>) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName())));
		table.makeDataModel();
		
		// Only the first inner list of the first result element is read as the operation's errors.
		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>) result.get(0);
		List<SJctrIscsiOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		// A sorted copy is searched so the row order shown in the table stays unchanged;
		// binarySearch needs the sorted order.
		List<SJctrIscsiNameWithTgInfo> searchRowDataList = new ArrayList<SJctrIscsiNameWithTgInfo>(rowDataList);
		Collections.sort(searchRowDataList);
		
		for (SJctrIscsiOperationError error : errorList) {
			// If the sorted rows are [A, B, C], an error keyed B gives index 1 and is paired with
			// row B, while key D gives -4 and the error is dropped.
			int index = Collections.binarySearch(searchRowDataList, error.getKey());
			if (0 <= index) {
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(searchRowDataList.get(index), error);
				errColumnList.add(errColumn);
			}
		}
		
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the hosts table under the same key, and it is initialized from
		// the filled hosts table.
		addDataObjectModel(KEY_TABLE_HOSTS, errTable);
		errTable.initialize(table, errColumnList, new SJctrErrorColumnDataComparator());
	}

}
