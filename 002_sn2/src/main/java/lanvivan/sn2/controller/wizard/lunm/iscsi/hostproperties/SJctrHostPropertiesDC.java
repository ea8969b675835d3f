/*
 * Backs the iSCSI host properties dialog. The constructor registers the summary, target table and
 * footer models, and getModelDirect adds requests for port detail and port iSCSI target data.
 * checkStartData requires a non-empty list under KEY_SELECTED_ISCSI_NAME, the key the item select
 * listener uses for the selection. checkConstructData then fills the summary from the first listed
 * iSCSI name and fills the table with that name's targets, sorted by alias.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrHostPropertiesDC extends SJctrDialogDataController {

	private static final int DISP_ID = 34664548;

	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE_ISCSI_TARGETS = "COM_TABLE_ISCSI_TARGETS";

	/** Set cache key of selected iSCSI name. */
	public static final String KEY_SELECTED_ISCSI_NAME = "KEY_SELECTED_HOSTS";

	/**
	 * Initialization.
	 *
	 * @throws SJcException
	 * 		exception.
	 */
	public SJctrHostPropertiesDC() throws SJcException {
		super(DISP_ID);
		// The summary and table models must be registered here, because checkConstructData fetches
		// them by key and casts them.
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
		// ret stays true; both failure cases throw instead of returning false.
		boolean ret = true;

		List<?> hostList = (List<?>)getCache(KEY_SELECTED_ISCSI_NAME);
		if (null == hostList) {
			logUty.putlog("checkStartData", "Host information list data is null.");
			SJctrError err = new SJctrError(
					12,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// An empty list raises the same error as a null one, so checkConstructData can read
		// element 0 without its own size check.
		if (0 == hostList.size()) {
			logUty.putlog("checkStartData", "Size of Host information list data is zero.");
			SJctrError err = new SJctrError(
					12,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {

		try {
			List<?> hostList = (List<?>)getCache(KEY_SELECTED_ISCSI_NAME);
			// Only the first selected entry is shown; the cast relies on the listener having
			// checked that the selection holds SJmoIscsiName objects.
			SJmoIscsiName iscsiNameInfo = (SJmoIscsiName)hostList.get(0);

			List<SJmoPortIscsiTargetInfo> portIscsiList = SJctrIscsiUtility.getSJmoPortIscsiTargetInfoList(this);
			List<SJmoPortDetail> portDetailInfo = SJctrIscsiUtility.getSJmoPortDetailList(this);

			// set data for summary data model.
			SJctrHostPropertiesSummaryModel summary = (SJctrHostPropertiesSummaryModel) getDataObjectModel(KEY_SUMMARY);
			summary.setHbaIscsiName(iscsiNameInfo);
			summary.setHostName(iscsiNameInfo);
			// The port row is found by matching the name's port index (getSPort) against the port
			// detail list.
			summary.setPortID(portDetailInfo, iscsiNameInfo);
			summary.setNumberOfIscsiTargets(iscsiNameInfo);

			SJctrHostPropertiesTableModel tbl = (SJctrHostPropertiesTableModel)getDataObjectModel(KEY_TABLE_ISCSI_TARGETS);

			List<SJmoIscsiTargetInfo> basicDataList = new ArrayList<SJmoIscsiTargetInfo>();
			List<SJmoIscsiTargetIndex> iscsiList = iscsiNameInfo.getAlIscsiTargets();
			// Each target index of the name is resolved to full target info from the port iSCSI
			// list, and indexes with no match are dropped.
			for (SJmoIscsiTargetIndex index : iscsiList) {
				SJmoIscsiTargetInfo iscsiTargetInfo = SJctrIscsiUtility.getIscsiTargetInfoByIndex(portIscsiList, index);
				if (iscsiTargetInfo != null) {
					basicDataList.add(iscsiTargetInfo);
				}
			}

			// Any dropped index makes the sizes differ (for example 3 indexes with 2 resolved),
			// giving error 206513 instead of a partial table; a name with no targets gives 0 == 0
			// and an empty table.
			if (iscsiList.size() != basicDataList.size()) {
				getLogUty().putlog("checkConstructData", "No iSCSI Target in the list.");
				throw SJctrIscsiUtility.makeException(206513);
			}

			// Sorting happens before the list is handed to the table, so rows appear in alias
			// order.
			Collections.sort(basicDataList,new SJctrIscsiTargetAliasComparator());

			tbl.setBasicDataList(basicDataList);

		} catch (SJcException e) {
			// Any SJcException from the block is rethrown through convIscsiLogicErrorException
			// with code 107002.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
		}

		return true;
	}

	/**
	 * Data model initialization.
	 *
	 */
	private void initDataModel() {

		// input form data model.
		addDataObjectModel(KEY_SUMMARY, new SJctrHostPropertiesSummaryModel());

		// table data model.
		SJctrHostPropertiesTableModel iscsiTargetsTable = new SJctrHostPropertiesTableModel();
		// Paging is off, so all of the host's targets appear in one table.
		iscsiTargetsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_ISCSI_TARGETS, iscsiTargetsTable);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Requests are added to the base set rather than replacing it, so those from the base
		// controller are kept.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		SJmoGetDirect direct;
		SJctrGetDirectWrapper wp;

		// Port detail
		kind = new SJmoGetPortDetail();
		// Port detail is requested with a null range and an empty search term list.
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wp = new SJctrGetDirectWrapper(direct);
		set.add(wp);

		// Port iSCSI target list
		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		// Each request gets its own new filter list, so the two requests share no search terms.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wp = new SJctrGetDirectWrapper(direct);
		set.add(wp);

		return set;
	}

}
