/*
 * Backs the journal properties dialog by registering a summary model, a paged journal-volume table
 * and a footer under fixed keys when it is constructed. checkStartData checks the journal group
 * list cached under KEY_SELECTED_JOURNAL and throws if the list is null, empty or starts with
 * null. checkConstructData assumes that check passed: it reads the first group without checks and
 * fills the summary and the table from it plus the LDEV details. makeDataModel wraps the volume
 * table in an error table when apply errors are cached.
 */
package lanvivan.sn2.controller.wizard.replication.remote.journalproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrJournalPropertiesDC extends SJctrDialogDataController {
	private static final int DISP_ID = 0x0200A063;

	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE = "COM_TABLE_JNL_VOLS";

	/**
	 * Public so that the code opening the dialog can cache the selected journal group list under
	 * this key before the checks run.
	 */
	public static final String KEY_SELECTED_JOURNAL = "COM_SELECTED_JOURNAL";
	/**
	 * When a list of SJctrErrorColumnData is cached under this key, makeDataModel shows it
	 * alongside the journal volumes.
	 */
	public static final String KEY_JOURNAL_VOLS_APPLY_ERROR = "COM_JOURNAL_VOLS_APPLY_ERROR";

	public SJctrJournalPropertiesDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrJournalPropertiesSummaryModel());

		SJctrJournalVolumesTableModel jnlVolsTable = new SJctrJournalVolumesTableModel();
		// Paging is switched on before registration, so the table is registered in its paged form.
		jnlVolsTable.setPaging(true);
		addDataObjectModel(KEY_TABLE, jnlVolsTable);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// Cast only to List<?> because this method only tests the list and its first element.
		List<?> jnlDataList = (List<?>) getProxy().getCache(KEY_SELECTED_JOURNAL);
		if (null == jnlDataList) {
			logUty.putlog("checkStartData", "Journal Group information list data is null.");
			// The same error code is raised for a null list, an empty list and a null first entry,
			// so the three cases are told apart only by the log text.
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == jnlDataList.size()) {
			logUty.putlog("checkStartData", "Size of Journal Group information list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoUniversalReplicatorJnlGrp jnlGrpInfo = (SJmoUniversalReplicatorJnlGrp) jnlDataList.get(0);
		if (null == jnlGrpInfo) {
			logUty.putlog("checkStartData", "Size of Journal Group information data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// ret is never changed, so a failed check shows up only as the thrown SJcException, never
		// as false.
		return ret;
	}

	@Override
	public boolean checkConstructData() {

		List<SJmoUniversalReplicatorJnlGrp> jnlGrpList = (List<SJmoUniversalReplicatorJnlGrp>) getProxy()
				.getCache(KEY_SELECTED_JOURNAL);
		// No null or size check here; this relies on checkStartData having passed. Only the first
		// group is used even if more are cached.
		SJmoUniversalReplicatorJnlGrp jnlGrpInfo = jnlGrpList.get(0);

		// This list may be null; the summary model then shows "?" for capacity only.
		List<SJmoLdevDetail> ldevDetailList = SJctrRemoteReplicationUtility.getSJmoLdevDetailFilteredByAllRsg(this);

		SJctrJournalPropertiesSummaryModel summaryModel = (SJctrJournalPropertiesSummaryModel) getDataObjectModel(
				KEY_SUMMARY);
		summaryModel.makeSummaryData(jnlGrpInfo, ldevDetailList);

		SJctrJournalVolumesTableModel jnlVolsTable = (SJctrJournalVolumesTableModel) getDataObjectModel(KEY_TABLE);
		// Keeps the journal group's volumes that can be matched in the filtered LDEV details, and
		// these become the table rows.
		List<SJmoLdevDetail> jounalVolsDetail = SJctrRemoteReplicationUtility
				.checkAndGetExistLdevlInfo(jnlGrpInfo.getJnlVols(), ldevDetailList);

		List<SJctrLDEVDetailWithJnlInfo> jounalVolsDetailWithJnlInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
		for (SJmoLdevDetail selectedLdev : jounalVolsDetail) {
			// Each volume's type is worked out against the whole list of journal volumes, not
			// against the full LDEV list.
			int type = SJctrRemoteReplicationUtility.getJnlVolType(selectedLdev, jounalVolsDetail);
			SJctrLDEVDetailWithJnlInfo ldevDetailWithJnl = new SJctrLDEVDetailWithJnlInfo(selectedLdev, type);
			jounalVolsDetailWithJnlInfo.add(ldevDetailWithJnl);
		}
		// The cached query results are set before the row list so the columns can look up names,
		// pools, CLPRs and resource groups for each row.
		jnlVolsTable.setBasicDataMap(getProxy().getCacheMap());
		jnlVolsTable.setBasicDataList(jounalVolsDetailWithJnlInfo);

		return true;
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();

		List<SJctrErrorColumnData> errorInfo = (List<SJctrErrorColumnData>) getProxy()
				.getCache(KEY_JOURNAL_VOLS_APPLY_ERROR);
		if (null != errorInfo) {
			// The volume table is read out first because the error table is built around it.
			SJctrJournalVolumesTableModel jnlVolsTable = (SJctrJournalVolumesTableModel) getDataObjectModel(KEY_TABLE);
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// The error table is registered under the same KEY_TABLE key the volume table used.
			addDataObjectModel(KEY_TABLE, errTable);
			errTable.initialize(jnlVolsTable, errorInfo, new SJctrErrorColumnDataComparator());
			errTable.makeDataModel();
		}
	}

}
