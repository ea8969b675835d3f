package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * Pool Menu Edit Tiering Policies Confirm Board Data Controller.
 */
public class SJctrEditTieringPoliciesConfirmDC
		extends SJctrConfirmDataController {
	
	/* disp id */
	private static final int DISP_ID = 17831775;

	/* data model key */
	public static final String KEY_TIER_POLICY_TABLE = "COM_TABLE";

	/**
	 * Pool menu tear, Constructor of policy settings Confirm panel Data Controller.
	 */
	public SJctrEditTieringPoliciesConfirmDC()
		throws SJcException {
    	
		super(DISP_ID);
		
		// Data model construction
		initDataModel();
		
    }
	/**
	 * Initialization of the data model.
	 */
	private void initDataModel(){
		// Confirm Policy Information List Table Model
		// Register
		SJctrTieringPoliciesConfirmTableModel tierPoliciesTable =
			new SJctrTieringPoliciesConfirmTableModel();
		this.addDataObjectModel(KEY_TIER_POLICY_TABLE,
				tierPoliciesTable);
	}
	
	@Override
	public Map<String, List<?>> getConfirmData() {
		
		//Confirm data. List Return of cache list corresponding to the model data
		// Results created by a single controller
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The key matches the one read in getConfirmWithStatus. The map holds the same cached list
		// object, not a copy.
		List<?> confirmDataList = getCache("EDIT_TIERPOLICYS_CONFIRMDATA");
		map.put("EDIT_TIERPOLICYS_CONFIRMDATA", confirmDataList);
		
		return map;
	}
	
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		
		SJctrEditTieringPoliciesConfirmData confirmData = 
			(SJctrEditTieringPoliciesConfirmData)this.
				getCache("EDIT_TIERPOLICYS_CONFIRMDATA").get(0);
		
		// Table model creation
		// Confirm displays all the tiering policies that are picked up whose apply
		SJctrTieringPoliciesConfirmTableModel tierPoliciesTable =
			(SJctrTieringPoliciesConfirmTableModel)this.getDataObjectModel(KEY_TIER_POLICY_TABLE);
		
		// The confirm table is filled before this same key is rebound to the error table below.
		tierPoliciesTable.setConfirmData(confirmData);
		tierPoliciesTable.makeDataModel();

		// **********Showing an error dialog**********
		
		@SuppressWarnings("unchecked")
		List<List<SJctrError>> tempList =
			(List<List<SJctrError>>)destErrorList.get(0);
		// Only the first inner list is used. Its entries must match tierPolicyInfoList index by
		// index, and the loop fails with an index error if errorList is shorter.
		List<SJctrError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		
		List<SJmoPoolTieringPolicy> tierPolicyInfoList = confirmData.getTierPolicyInfo();
		
		for (int index = 0; index < tierPolicyInfoList.size(); index++) {
			
			// Errors only
			SJctrError errInfo = errorList.get(index);
			// Only non-normal results become error rows, so an all-normal apply leaves errList
			// empty.
			if (errInfo.getError() != SJctrPoolUtility.RESULT_NORMAL) {
				// Error causes other than normal
				
				SJmoPoolTieringPolicy tierPolicyInfo = tierPolicyInfoList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(tierPolicyInfo, errInfo);
				errList.add(errColumn);
			}
			
		}
		
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// This replaces the confirm table under the same key. The confirm table is still passed to
		// the error table's initialize below.
		this.addDataObjectModel(KEY_TIER_POLICY_TABLE, errTable);
		
		// Error dialog display
		errTable.initialize(tierPoliciesTable, errList, new SJctrErrorColumnDataComparator());
		
	}
}
