/*
 * Confirm-screen data controller for adding quorum disks. Its input is the first
 * SJctrAddQuorumDisksConfirmData in the cache. checkStartData checks that entry first, and the
 * later steps read get(0) without checking again. makeDataObjectModel copies the entry's
 * related-data map into the proxy cache before the base builds models, and checkConstructData
 * gives the quorum list to the table under COM_TABLE. getConfirmWithStatus rebuilds that table and
 * replaces it with an error table that pairs each reported error with its quorum row.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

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
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAddQuorumDisksConfirmDC extends SJctrConfirmDataController {
	/**
	 * This ID is passed to the base constructor to identify this screen.
	 */
	private static final int DISP_ID = 17831183;

	/**
	 * The same key holds the confirm table first and the error table after getConfirmWithStatus
	 * runs.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrAddQuorumDisksConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	private void initDataModel() {
		SJctrAddQuorumDisksSelectedTableModel confirmTable = new SJctrAddQuorumDisksSelectedTableModel();
		// Paging is off so that every selected quorum disk shows at once.
		confirmTable.setPaging(false);

		addDataObjectModel(KEY_TABLE, confirmTable);
	}

	@Override
	public boolean checkStartData() {
		// The result is never false: every failing case throws instead of returning.
		boolean ret = true;

		List<?> confirmDataList = getCache(SJctrAddQuorumDisksConfirmData.class);
		// A null list, an empty list and a null first entry all raise the same error, so callers
		// cannot tell them apart by the exception.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first cached entry is used, and any later entries are ignored.
		SJctrAddQuorumDisksConfirmData confirmData = (SJctrAddQuorumDisksConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = getCache(SJctrAddQuorumDisksConfirmData.class);
		SJctrAddQuorumDisksConfirmData confirmData = (SJctrAddQuorumDisksConfirmData) confirmDataList.get(0);

		// Need data switch process
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel confirmTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The quorum list is set only while the key still holds the confirm table. Once
		// getConfirmWithStatus has put the error table there, this step is skipped and true is
		// still returned.
		if (confirmTable instanceof SJctrAddQuorumDisksSelectedTableModel) {
			SJctrAddQuorumDisksConfirmData confirmData = (SJctrAddQuorumDisksConfirmData) getProxy()
					.getCache(SJctrAddQuorumDisksConfirmData.class).get(0);
			((SJctrAddQuorumDisksSelectedTableModel) confirmTable).setBasicDataList(confirmData.getQuorumInfo());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrAddQuorumDisksConfirmData.class);
		// The map has a single entry, keyed by the confirm data class's full name, and it holds
		// the cached list exactly as it is.
		retMap.put(SJctrAddQuorumDisksConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {

		SJctrAddQuorumDisksConfirmData confirmData = (SJctrAddQuorumDisksConfirmData) getProxy()
				.getCache(SJctrAddQuorumDisksConfirmData.class).get(0);
		SJctrAddQuorumDisksSelectedTableModel confirmTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE);
		// The related-data map must be set before makeDataModel so that the LDEV name, CLPR and
		// capacity columns can find their data.
		confirmTable.setBasicDataMap(confirmData.getNeedDataMap());
		confirmTable.setBasicDataList(confirmData.getQuorumInfo());
		confirmTable.makeDataModel();

		// Cast error obtained list
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result.get(0);
		// result.get(0) is expected to be a list of error lists, and only its first inner list is
		// read.
		List<SJctrRcOperationError> errorList = tempList.get(0);// tempList is one list.

		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<?> rowDataList = confirmData.getQuorumInfo();
		for (SJctrRcOperationError error:errorList) {
			int index = error.getIndex();
			// Errors whose index falls outside the quorum list are dropped. For example, with two
			// rows, index 1 is kept, while index 2 and -1 are skipped.
			if (0 <= index && rowDataList.size() > index) {
				SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(quorumInfo, error);
				errColumnList.add(errColumn);
			}
		}

		// set error information
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirm table under the same key before it is initialized
		// from the rebuilt confirm table, the matched error rows and an error-row comparator.
		addDataObjectModel(KEY_TABLE, errTable);

		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

}
