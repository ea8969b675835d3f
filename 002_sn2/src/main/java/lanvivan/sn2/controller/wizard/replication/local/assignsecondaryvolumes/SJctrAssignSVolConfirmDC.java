/*
 * Confirmation screen data for assigning secondary volumes, built on the create-pair confirm base
 * with display ID DISP_ID. It holds two tables, one for the selected pairs and one for the removed
 * S-VOLs. After the apply, getConfirmWithStatus fills both tables from the cached confirm data and
 * swaps each one for a table that wraps it with error columns.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;

public class SJctrAssignSVolConfirmDC extends SJctrCreateTIPairConfirmDC{

	public SJctrAssignSVolConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	protected void initDataModel() {

		SJctrrAssignSVolPairsConfirmTableModel selectedPairTable = new SJctrrAssignSVolPairsConfirmTableModel();
		// These keys are looked up again in getConfirmWithStatus and must match there.
		addDataObjectModel("COM_PAIRS_TBL", selectedPairTable);
		SJctrMapSVolRemoveSVolConfirmTableModel removeSVolTable = new SJctrMapSVolRemoveSVolConfirmTableModel();
		addDataObjectModel("COM_REMSVOL_TBL", removeSVolTable);
	}

	private static final int DISP_ID = 0x0110189F;

	@Override
	public Map<String,List<?>> getConfirmData() {

		Map<String,List<?>> retMap = new HashMap<String,List<?>>();
		
		// The cache key doubles as the map key, so readers of the map use the same string.
		retMap.put("ASSIGN_SVOL_CONFIRMDATA",getCache("ASSIGN_SVOL_CONFIRMDATA"));
		return retMap;
	}

	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// Needs a non-empty cache under this key and a destErrorList whose first element is the
		// list of error lists.
		SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData)getCache("ASSIGN_SVOL_CONFIRMDATA").get(0);
		List<List<SJctrError>> errorList = (List<List<SJctrError>>)destErrorList.get(0);
		
		// The cast needs the plain table still registered under this key, so this runs once after
		// initDataModel; a second call would find the error table there and the cast would fail.
		SJctrrAssignSVolPairsConfirmTableModel selectedPairTable = (SJctrrAssignSVolPairsConfirmTableModel)getDataObjectModel("COM_PAIRS_TBL");
		List<SJctrErrorColumnData> errColumnList = createSelectPairErrorColumn(confirmData, errorList);
		selectedPairTable.setConfirmData(confirmData);
		selectedPairTable.makeDataModel();

		// replace the plain table with one that also shows per-row errors
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel("COM_PAIRS_TBL", errTable);
		errTable.initialize(selectedPairTable, errColumnList, new SJctrErrorColumnDataComparator());
		
		// The removed S-VOL table goes through the same build and wrap steps.
		SJctrMapSVolRemoveSVolConfirmTableModel removeSVolTable = (SJctrMapSVolRemoveSVolConfirmTableModel)getDataObjectModel("COM_REMSVOL_TBL");
		List<SJctrErrorColumnData> errColumnList1 = createRemoveSVolErrorColumn(confirmData, errorList);
		removeSVolTable.setConfirmData(confirmData);
		removeSVolTable.makeDataModel();

		SJctrErrorTableModel errTable1 = new SJctrErrorTableModel();
		addDataObjectModel("COM_REMSVOL_TBL", errTable1);
		errTable1.initialize(removeSVolTable, errColumnList1, new SJctrErrorColumnDataComparator());

	}
}
