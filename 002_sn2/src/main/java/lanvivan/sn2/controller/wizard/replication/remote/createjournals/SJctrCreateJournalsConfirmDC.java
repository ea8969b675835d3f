/*
 * Drives the confirmation screen of the create-journals wizard, working from the single
 * SJctrCreateJournalsConfirmData held in the cache. checkStartData rejects a missing list, an
 * empty list or a null first entry. makeDataObjectModel merges the entry's supporting data into
 * the proxy cache before the base class builds models, and checkConstructData hands its journal
 * groups to the confirmation table. The detail button opens a journal properties dialog for the
 * selected rows. After the job runs, getConfirmWithStatus pairs each reported error with its
 * journal group and swaps an error detail table in under the same COM_TABLE key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForJnlOpt;
import lanvivan.sn2.controller.wizard.replication.remote.journalproperties.SJctrJournalPropertiesDC;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrCreateJournalsConfirmDC extends SJctrConfirmDataController {
	private static final int DISP_ID = 16798223;
	private static final String KEY_DETAIL = "COM_DETAIL";

	public SJctrCreateJournalsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * Registers the confirmation table under COM_TABLE with paging turned off. It also registers a
	 * detail button whose listener calls makeDetailAction on every selection change, without
	 * checking whether the event is a select or a deselect.
	 */
	private void initDataModel() {
		SJctrCreateJournalsSelectedTableModel confirmTable = new SJctrCreateJournalsSelectedTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel("COM_TABLE", confirmTable);

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailButton);
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				makeDetailAction(event);
			}
		});
	}

	private void makeDetailAction(SJctrItemSelectEvent<?> event) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
		List<Object> selectedRowList = table.getSelectedRowData();

		// With no rows selected, the action only logs and opens no dialog.
		if(0 == selectedRowList.size()){
			getLogUty().putlog("makeDetailAction","not selected");
			return;
		}

		Map<String ,List<?>> param = new HashMap<String ,List<?>>();
		param.put("COM_SELECTED_JOURNAL", selectedRowList);

		// The selected row objects are passed to the journal properties dialog under
		// COM_SELECTED_JOURNAL, and addUpdateDisp registers the returned dialog with this screen.
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrJournalPropertiesDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;
		// Each of the three checks below raises the same error; when none of them fires the method
		// returns true, since ret is never changed.
		List<?> confirmDataList = getCache(SJctrCreateJournalsConfirmData.class);
		if( null == confirmDataList ) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			// Create error 
			SJctrError err = new SJctrError(210, 22, 107005);
			// Create error exception
			SJcException exp = err.createException();
			throw exp;
		} else if ( 0 == confirmDataList.size() ) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			// Create error 
			SJctrError err = new SJctrError(210, 22, 107005);
			// Create error exception
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrCreateJournalsConfirmData confirmData = (SJctrCreateJournalsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			// Create error 
			SJctrError err = new SJctrError(210, 22, 107005);
			// Create error exception
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	protected  void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// There is no null or size check here, so the cached list must already hold a first
		// element, the condition checkStartData enforces; an empty list would throw
		// IndexOutOfBoundsException at get(0).
		List<?> confirmDataList = getCache(SJctrCreateJournalsConfirmData.class);
		SJctrCreateJournalsConfirmData confirmData = (SJctrCreateJournalsConfirmData)confirmDataList.get(0);
		// The supporting data goes into the proxy cache map before the base class builds the
		// models for keyList, so it is already in the cache at that point; cache entries with the
		// same keys are replaced.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");
		// The instanceof test also passes for the error detail table, which is a subclass, so
		// either model receives the journal group list.
		if( confirmTable instanceof SJctrCreateJournalsSelectedTableModel ) {
			List<?> confirmDataList = getProxy().getCache(SJctrCreateJournalsConfirmData.class);
			SJctrCreateJournalsConfirmData confirmData = (SJctrCreateJournalsConfirmData)confirmDataList.get(0);
			((SJctrCreateJournalsSelectedTableModel) confirmTable).setBasicDataList(confirmData.getUrJnlGrp());	
		}
		return true;
	}

	@Override
	public Map<String ,List<?>> getConfirmData() {
		Map<String ,List<?>> retMap = new HashMap<String ,List<?>>();
		List<?> confirmDataList = getCache(SJctrCreateJournalsConfirmData.class);
		// The cached list is stored under the confirm data class name as it is, so the map value
		// is null when nothing is cached.
		retMap.put(SJctrCreateJournalsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrCreateJournalsConfirmData confirmData =(SJctrCreateJournalsConfirmData)
				getProxy().getCache(SJctrCreateJournalsConfirmData.class).get(0);
		List<List<SJctrRcOperationErrorForJnlOpt>> tempList = 
				(List<List<SJctrRcOperationErrorForJnlOpt>>)result.get(0);
		List<SJctrRcOperationErrorForJnlOpt> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getUrJnlGrp();
		for (SJctrRcOperationErrorForJnlOpt error : errorList) {
			SJmoJnlGroupIndex jnlIndex = new SJmoJnlGroupIndex();
			jnlIndex.setIJnlGroupId(error.getJnlId());
			// Binary search with a key that carries only the journal id needs the rows sorted in
			// the order their elements compare against that key. For example, with rows ordered by
			// ids 0, 1 and 3, an error for id 1 returns index 1 and is kept, while an error for id
			// 2 returns -3 and is dropped.
			int index = Collections.binarySearch((List) rowDataList, jnlIndex);
			if(0 <= index) {
				SJmoUniversalReplicatorJnlGrp urJnlGrp =(SJmoUniversalReplicatorJnlGrp)rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(urJnlGrp, error);
				errColumnList.add(errColumn);
			}
		}

		// The error table gets the same supporting data and row list as the normal table, then
		// replaces the model under COM_TABLE before makeDataModel fills it.
		SJctrCreateJournalsSelectedTableModelErrorDetail errTable = 
				new SJctrCreateJournalsSelectedTableModelErrorDetail(errColumnList);

		errTable.setBasicDataMap(confirmData.getNeedDataMap());
		errTable.setBasicDataList(confirmData.getUrJnlGrp());
		errTable.initGuidance(getComUtility());
		addDataObjectModel("COM_TABLE", errTable);
		errTable.makeDataModel();
	}
}
