/*
 * Drives the confirmation screen for releasing reserved consistency groups. The constructor
 * registers a non-paged group table under KEY_TABLE. checkStartData validates the cached confirm
 * data, and checkConstructData loads its group list into that table. After the operation has run,
 * getConfirmWithStatus swaps the table for an error table that pairs each reported error with its
 * group row. All of these read the confirm data cached under its class key, using only the first
 * entry.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import java.util.ArrayList;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;

public class SJctrReleaseReserveConsistencyGroupsConfirmDC extends SJctrConfirmDataController {
    private final static int DISP_ID = 17870997;
    private final static String KEY_TABLE = "COM_TABLE_SELECT_CTG";

    public SJctrReleaseReserveConsistencyGroupsConfirmDC() throws SJcException {
    	super(DISP_ID);
    	this.initDataModel();
    }

	private void initDataModel() {
	    SJctrReleaseReserveConsistencyGroupsConfirmTableModel confirmTable = new SJctrReleaseReserveConsistencyGroupsConfirmTableModel();
	    confirmTable.setPaging(false);
	    this.addDataObjectModel(KEY_TABLE, confirmTable);
	}
		
	/**
	 * Throws the same error for a missing list, an empty list or a null first entry; when it
	 * returns, the result is always true.
	 */
	public boolean checkStartData() {
		boolean ret = true;
		SJctrReleaseReserveConsistencyGroupsConfirmData confirmData = null;
		
		List<?> confirmDataList = this.getCache(SJctrReleaseReserveConsistencyGroupsConfirmData.class);
		
		if (null == confirmDataList) {
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(209,22,107001);
			SJcException exp = err.createException();
			throw exp;			
		}
		
		confirmData = (SJctrReleaseReserveConsistencyGroupsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			this.logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(209,22,107001);
			SJcException exp = err.createException();
			throw exp;						
		}
		
		return ret;
	}

	public boolean checkConstructData() {
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
		
		// Fills the table only while KEY_TABLE still holds the confirm table model, as it does
		// before getConfirmWithStatus replaces it.
		if (confirmTable instanceof SJctrReleaseReserveConsistencyGroupsConfirmTableModel) {
		    SJctrReleaseReserveConsistencyGroupsConfirmData confirmData = (SJctrReleaseReserveConsistencyGroupsConfirmData)this.getProxy().getCache(SJctrReleaseReserveConsistencyGroupsConfirmData.class).get(0);
		    ((SJctrReleaseReserveConsistencyGroupsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getCTGsInfo());
		}
		return true;
	}
	
	
	/**
	 * Returns a map with one entry: the cached confirm data list, keyed by the confirm data class
	 * name. That list may be null.
	 */
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = this.getCache(SJctrReleaseReserveConsistencyGroupsConfirmData.class);
		retMap.put(SJctrReleaseReserveConsistencyGroupsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

    @SuppressWarnings("unchecked")
	@Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrReleaseReserveConsistencyGroupsConfirmData confirmData = (SJctrReleaseReserveConsistencyGroupsConfirmData)this.getProxy().getCache(SJctrReleaseReserveConsistencyGroupsConfirmData.class).get(0);
		SJctrReleaseReserveConsistencyGroupsConfirmTableModel confirmTable = (SJctrReleaseReserveConsistencyGroupsConfirmTableModel)this.getDataObjectModel(KEY_TABLE);
        confirmTable.setBasicDataList(confirmData.getCTGsInfo());
        confirmTable.makeDataModel();

        // Check result and create list of error
        List<List<SJctrLReplicaOperationErrorForRsvCtg>> tempList = (List<List<SJctrLReplicaOperationErrorForRsvCtg>>)result.get(0);		
		List<SJctrLReplicaOperationErrorForRsvCtg> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<SJctrCTGInfo> rowDataList = confirmData.getCTGsInfo();
		// Sorts the confirm data's own list in place, which binarySearch needs. A group index that
		// matches no row gives a negative position, for example -1 when it would sort first, and
		// that error is skipped.
		Collections.sort(rowDataList);
		for (SJctrLReplicaOperationErrorForRsvCtg error : errorList) {
			int index = Collections.binarySearch(rowDataList, error.getCtgIndex());
			if(0 <= index) {
				SJctrCTGInfo ctgInfo = rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ctgInfo, error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm table under KEY_TABLE, so later lookups of that key return the
		// error table built from the confirm table's rows and the matched errors.
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

}
