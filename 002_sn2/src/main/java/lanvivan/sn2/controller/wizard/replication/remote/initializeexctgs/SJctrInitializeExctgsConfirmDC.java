/*
 * Drives the confirmation dialog of the Initialize EXCTGs wizard. The first
 * SJctrInitializeExctgsConfirmData in the cache supplies the rows of the table and also extra data
 * that makeDataObjectModel copies into the proxy cache. checkStartData verifies that this element
 * exists, and the other methods read index 0 without checking again. The table model is stored in
 * the model map under one key; after the operation, getConfirmWithStatus replaces it there with an
 * error table built from the returned errors.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;

/**
 * [Initialize EXCTGs] wizard - Confirmation dialog controller
 *
 */
public class SJctrInitializeExctgsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17871108;

	private static final String KEY_TABLE_SELECTED_JOURNALS = "COM_TABLE";

	/**
	 * constructor of controller.
	 * @throws SJcException
	 */
	public SJctrInitializeExctgsConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table model has to be registered here because checkConstructData and
		// getConfirmWithStatus fetch it by its key.
		initDataModel();
	}

	/**
	 * create/add data model of this dialog.
	 */
	private void initDataModel() {
		SJctrInitializeExctgsConfirmTableDataModel tableModel = new SJctrInitializeExctgsConfirmTableDataModel();
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED_JOURNALS, tableModel);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// A null or empty list, or a null first element, is logged and thrown as a remote
		// replication exception built from 107001; true is returned only when all three checks
		// pass.
		List<?> confirmDataList = getCache(SJctrInitializeExctgsConfirmData.class);
		if (null == confirmDataList) {
			String message = "Confirmation data list is null.";
			logUty.putlog("checkStartData", message);
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		} else if (0 == confirmDataList.size()) {
			String message = "Size of confirmation data list is zero.";
			logUty.putlog("checkStartData", message);
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		SJctrInitializeExctgsConfirmData confirmData = (SJctrInitializeExctgsConfirmData)confirmDataList.get(0);
		if (null == confirmData) {
			String message = "Confirmation data is null.";
			logUty.putlog("checkStartData", message);
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = getCache(SJctrInitializeExctgsConfirmData.class);
		SJctrInitializeExctgsConfirmData confirmData = (SJctrInitializeExctgsConfirmData)confirmDataList.get(0);
		// The need-data entries are put into the proxy cache before the superclass builds the
		// models, so they are already cached when super.makeDataObjectModel runs; reading index 0
		// is only valid after checkStartData has passed.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap() );

		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		boolean rtn = true;
		// table data.
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED_JOURNALS);
		// The instanceof test skips the reload once getConfirmWithStatus has replaced the model
		// under this key with an error table.
		if (tableDataModel instanceof SJctrInitializeExctgsConfirmTableDataModel) {
			@SuppressWarnings("unchecked")
			SJctrInitializeExctgsConfirmData confirmData = (SJctrInitializeExctgsConfirmData)getProxy().getCache(SJctrInitializeExctgsConfirmData.class).get(0);
			((SJctrInitializeExctgsConfirmTableDataModel) tableDataModel).setBasicDataList(confirmData.getExctgJnlInfo());
		}
		return rtn;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> rtnMap = new HashMap<>();
		List<?> confirmData = getCache(SJctrInitializeExctgsConfirmData.class);
		// The cached list is returned under the fully qualified class name of the confirm data.
		rtnMap.put( (SJctrInitializeExctgsConfirmData.class).getName(), confirmData);
		return rtnMap;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// not target for paging.

		SJctrInitializeExctgsConfirmData confirmData = (SJctrInitializeExctgsConfirmData)getProxy().getCache(SJctrInitializeExctgsConfirmData.class).get(0);
		SJctrInitializeExctgsConfirmTableDataModel confirmTable = (SJctrInitializeExctgsConfirmTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_JOURNALS);
		confirmTable.setBasicDataList(confirmData.getExctgJnlInfo());
		confirmTable.makeDataModel();
		// result.get(0) is expected to be a list of error lists; only the first inner list is
		// used.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getExctgJnlInfo();
		for (SJctrRcOperationError error : errorList) {
			int index = error.getIndex();
			// Error indexes point into the selected EXCTG rows; with three rows, index 1 maps to
			// the second row, while -1 or 3 is dropped without an error entry.
			if (0 <= index && rowDataList.size() > index) {
				SJctrUniversalReplicatorEXCTGJnlGrpInfo journalInfo = (SJctrUniversalReplicatorEXCTGJnlGrpInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(journalInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table takes over the table's key, so later lookups under that key return it;
		// it is filled from the confirm table, the matched errors and the error comparator.
		addDataObjectModel(KEY_TABLE_SELECTED_JOURNALS, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
