/*
 * Shows the pairs stored in the cached confirm data and, after apply, the per-pair errors. The
 * confirm data is read from a one-element cache list and must be present before the page starts.
 * The first time the models are built, its stored model data is copied into this page's cache, and
 * the table type is picked from the copy type. After apply, each error in the result is matched to
 * a pair by position, and the pair table is replaced by an error table under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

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
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUrPairsConfirmTable;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Confirm page of the "Create TC Pairs" / "Create UR Pairs" wizards: lists the pairs of the cached
 * {@link SJctrCreatePairsConfirmData} and, after Apply, the errors per pair.
 */
public class SJctrCreatePairsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17831171;
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrCreatePairsConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	private SJctrCreatePairsConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrCreatePairsConfirmData.class);
		// A missing list, an empty list or a first element of another type is logged and raised as
		// an SJctrError exception.
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJctrCreatePairsConfirmData)) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return (SJctrCreatePairsConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		// Called only for its check, so the page fails to start without confirm data.
		getConfirmDataObject();
		return true;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		SJctrCreatePairsConfirmData confirmData = getConfirmDataObject();
		// The model data captured from the input page is put into this page's cache before the
		// table models are built.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		// The table is made only once; later calls keep whatever table is stored under KEY_TABLE.
		if (getDataObjectModel(KEY_TABLE) == null) {
			int cp = confirmData.getCopyType();
			// Copy types 2 and 3 use the UR confirm table; every other type uses the TC table.
			SJctrCreateTcPairsSelectedTableModel table = (cp == 2 || cp == 3) ? new SJctrCreateUrPairsConfirmTable()
					: new SJctrCreateTcPairsSelectedTableModel();
			table.setPaging(false);
			addDataObjectModel(KEY_TABLE, table);
			table.setCopyType(cp);
		}
		super.makeDataObjectModel(keyList);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		SJctrCreatePairsConfirmData confirmData = getConfirmDataObject();
		Object table = getDataObjectModel(KEY_TABLE);
		if (table instanceof SJctrCreateTcPairsSelectedTableModel) {
			((SJctrCreateTcPairsSelectedTableModel) table)
					.setBasicDataList((List<? extends SJmoReplicationPairVolInfo>) confirmData.getPairsInfo());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(SJctrCreatePairsConfirmData.class.getName(), getCache(SJctrCreatePairsConfirmData.class));
		return retMap;
	}

	/** Replaces the table by an error table built from the apply result (errors of the pairs). */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrCreatePairsConfirmData confirmData = getConfirmDataObject();
		Object tableObj = getDataObjectModel(KEY_TABLE);
		// With no table of the expected type, or an empty or null result, the page is left
		// unchanged.
		if (!(tableObj instanceof SJctrCreateTcPairsSelectedTableModel) || result == null || result.isEmpty()) {
			return;
		}
		SJctrCreateTcPairsSelectedTableModel table = (SJctrCreateTcPairsSelectedTableModel) tableObj;
		table.setBasicDataList((List<? extends SJmoReplicationPairVolInfo>) confirmData.getPairsInfo());
		table.makeDataModel();

		List<?> rows = confirmData.getPairsInfo();
		List<SJctrErrorColumnData> errColumns = new ArrayList<SJctrErrorColumnData>();
		Object first = result.get(0);
		// The per-pair results are either wrapped in a List as the first element or are the result
		// list itself. Example: [[null, err]] gives [null, err], so the second pair gets err.
		List<?> errors = (first instanceof List) ? (List<?>) first : result;
		int index = 0;
		for (Object e : errors) {
			// index moves on for every entry, so each entry stays aligned with its pair. Entries
			// that are not errors are skipped, and entries past the last pair are ignored.
			if (e instanceof SJctrError && index < rows.size()) {
				errColumns.add(new SJctrErrorColumnData((Comparable<?>) rows.get(index), (SJctrError) e));
			}
			index++;
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the pair table under the same key and is then filled from it.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errColumns, new SJctrErrorColumnDataComparator());
	}
}
