/*
 * Drives the confirmation screen of the delete-journals wizard. It reads the single
 * SJctrDeleteJournalsConfirmData that the sub-wizard caches, and every later method takes it with
 * get(0). makeDataObjectModel puts the prefetched data into the proxy cache map, and
 * checkConstructData fills the journal table. After the apply, getConfirmWithStatus replaces that
 * table with an error table that pairs each failed journal with its error.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.remote.journalproperties.SJctrJournalPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDeleteJournalsConfirmDC extends SJctrConfirmDataController {
	
	private final static int DISP_ID = 17871107;
	private static final String KEY_TABLE = "COM_TABLE";
	private static final String KEY_DETAIL = "COM_DETAIL";
	
	public static enum DELJNL_MSG implements SJctrNotifyState {
		SELECT_DETAIL
	}

	public SJctrDeleteJournalsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}
	
	/**
	 * Registers both models under fixed keys that makeDetailAction, checkConstructData and
	 * getConfirmWithStatus look up. Paging is turned off on the journal table.
	 */
	private void initDataModel(){
		SJctrDeleteJournalsConfirmTableModel tableModel = new SJctrDeleteJournalsConfirmTableModel();
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE , tableModel);
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailButton);
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				makeDetailAction(event);
			}
		});
	}
	
	/**
	 * Opens the journal properties dialog only when exactly one row is selected, passing that
	 * one-row list under COM_SELECTED_JOURNAL. When zero rows or several rows are selected, the
	 * action is only logged.
	 */
	private void makeDetailAction(SJctrItemSelectEvent<?> event){
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 1) {
			Map<String,List<?>> param = new HashMap<String,List<?>>();
			param.put("COM_SELECTED_JOURNAL", selectedRowList);
			SJctrRelatedDispDataObject dialogRelated  = createDialog(SJctrJournalPropertiesDC.class, param);
			addUpdateDisp(dialogRelated);
		} else {
			getLogUty().putlog("makeDetailAction", "Not selected");
		}
	}
	
	/**
	 * Returns true when a confirmation entry exists. A null list, an empty list or a null first
	 * element each throw the same SJctrError-built exception, and only the first element is
	 * checked.
	 */
	public boolean checkStartData() {
		boolean ret = true;
		SJctrDeleteJournalsConfirmData confirmData = null;

		List<?>confirmDataList = getCache(SJctrDeleteJournalsConfirmData.class);
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		confirmData = (SJctrDeleteJournalsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {
		List<?> confirmDataList = getCache(SJctrDeleteJournalsConfirmData.class);
		SJctrDeleteJournalsConfirmData confirmData = (SJctrDeleteJournalsConfirmData)confirmDataList.get(0);

		// Runs before the superclass call, so the data gathered by setNeedData is already in the
		// proxy cache map when the models are built. Any existing keys are overwritten by putAll.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		
		super.makeDataObjectModel(keyList);
	}

	
	/**
	 * The instanceof guard loads the cached journal list only when the model under KEY_TABLE is
	 * the confirmation table model. The method returns true in every case.
	 */
	public boolean checkConstructData() {
		SJctrTableDataModel tableDataModel = ((SJctrTableDataModel)getDataObjectModel(KEY_TABLE));
		if(tableDataModel instanceof SJctrDeleteJournalsConfirmTableModel){
			SJctrDeleteJournalsConfirmData confirmData = (SJctrDeleteJournalsConfirmData)this.getProxy().getCache(SJctrDeleteJournalsConfirmData.class).get(0);
			((SJctrDeleteJournalsConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getJournalsInfo());
		}
		return true;
	}
	
	/**
	 * Returns the cached confirmation list keyed by the fully qualified name of
	 * SJctrDeleteJournalsConfirmData.
	 */
	public Map<String, List<?>> getConfirmData() {
		Map<String,List<?>> rtnMap = new HashMap<String,List<?>>();
		List<?> confirmData = getCache(SJctrDeleteJournalsConfirmData.class);
		rtnMap.put(SJctrDeleteJournalsConfirmData.class.getName(), confirmData);
		return rtnMap;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrDeleteJournalsConfirmData confirmData = (SJctrDeleteJournalsConfirmData)this.getProxy().getCache(SJctrDeleteJournalsConfirmData.class).get(0);
		SJctrDeleteJournalsConfirmTableModel confirmTable = (SJctrDeleteJournalsConfirmTableModel)getDataObjectModel(KEY_TABLE);

		confirmTable.setBasicDataList(confirmData.getJournalsInfo());
		confirmTable.setBasicData(SJmoGetLdevDetail.class,(List)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.makeDataModel();
		
		// Only the first inner list of the first result element is read. Each error index points
		// into the journal list, and indices outside it are dropped: with three journals, errors
		// at indices 1 and 5 give one error row.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getJournalsInfo();
		for(SJctrRcOperationError error:errorList){
			int index = error.getIndex();
			if(0 <= index && rowDataList.size() > index){
				SJmoUniversalReplicatorJnlGrp journalInfo = (SJmoUniversalReplicatorJnlGrp) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(journalInfo, error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// From here on, lookups of KEY_TABLE return the error table instead of the confirmation
		// table.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
