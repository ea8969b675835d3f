/*
 * Drives the confirmation screen of the CHAP target user removal wizard. It reads the cached
 * confirmation data, a list whose first element holds the chosen targets and the port and RSG
 * lists needed for display, and loads those targets into the "COM_TABLE" table. A details button
 * opens the iSCSI target properties dialog for the selected rows. After the apply step,
 * getConfirmWithStatus rebuilds the table and replaces "COM_TABLE" with an error table that pairs
 * each returned error with its target row. checkStartData checks the same cache that the other
 * methods read without checks.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrRemoveChapTargetUsersConfirmDC extends SJctrConfirmDataController {
	/** disp id*/
	private static final int DISP_ID = 17871145;

	/** enum: REMOVE_TARGETS_CNF_MSG */
	public enum REMOVE_TARGETS_CNF_MSG implements SJctrNotifyState {
		/**
		 * This is the only message of this screen: the details button raises it and detailAction
		 * handles it.
		 */
		SELECT_DETAIL,
		;
	}

	/** Reference table */
	private static final String KEY_TABLE = "COM_TABLE";

	/** Detail Button */
	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * Registers the table and details button models, then the listener that routes the button's
	 * SELECT_DETAIL message to detailAction.
	 */
	public SJctrRemoveChapTargetUsersConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
		initListener();
	}

	/**
	 * Initialize the data model.
	 */
	protected void initDataModel() {

		// Table of iSCSI targets
		SJctrRemoveChapTargetUsersConfirmTableDataModel tblIscsi = new SJctrRemoveChapTargetUsersConfirmTableDataModel();

		// Disable paging
		tblIscsi.setPaging(false);

		// The literal "COM_TABLE" equals KEY_TABLE, which detailAction uses, so both names reach
		// this same model.
		addDataObjectModel("COM_TABLE", tblIscsi);

		// Add list selection event only detail button
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		// The button goes through SJctrIscsiUtility.addItemSelectEventListener with SELECT_DETAIL,
		// the same message initListener maps to detailAction.
		addDataObjectModel(KEY_DETAIL, SJctrIscsiUtility.addItemSelectEventListener(detailButton, REMOVE_TARGETS_CNF_MSG.SELECT_DETAIL));
	}

	/**
	 * Initialize listener.
	 */
	private void initListener() {

		// iSCSI Target Management Details Dialog: Call from details button in table
		addMessageEventListener(REMOVE_TARGETS_CNF_MSG.SELECT_DETAIL, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				detailAction(event, dstModel);
			}
		});
	}

	/**
	 * A null list, an empty list or a null first element each logs its own reason and throws the
	 * exception built from the same SJctrError; otherwise the result is true. makeDataObjectModel,
	 * checkConstructData and getConfirmWithStatus call get(0) on this cache without such checks.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		SJctrRemoveChapTargetUsersConfirmData confirmData = null;

		List<?> confirmDataList = (List<?>) this.getCache(SJctrRemoveChapTargetUsersConfirmData.class);

		if (null == confirmDataList) {
			// If List is null, treat it as invalid data
			this.logUty.putlog("checkStartData", "Confirmation data list is null.");

			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			// The method declares no throws clause, so SJcException is unchecked here and reaches
			// the caller instead of a false result.
			throw exp;
		}

		if (0 == confirmDataList.size()) {
			// If List is empty, treat it as invalid data
			this.logUty.putlog("checkStartData", "Size of confirmation data list is zero.");

			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first element counts; any further elements in the list are ignored.
		confirmData = (SJctrRemoveChapTargetUsersConfirmData) confirmDataList.get(0);

		if (null == confirmData) {
			// Treat as invalid data if the element is null data
			this.logUty.putlog("checkStartData", "Confirmation data is null.");

			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * Loads the confirmed targets into the table only while "COM_TABLE" holds the confirmation
	 * table type. If another model is registered there, or none, nothing is loaded. Always returns
	 * true.
	 */
	@Override
	public boolean checkConstructData() {

		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");

		// Only table data setting method is implemented
		// Confirmation data is List type
		if (tableDataModel instanceof SJctrRemoveChapTargetUsersConfirmTableDataModel) {
			// Get data on confirmation data
			SJctrRemoveChapTargetUsersConfirmData confirmData = (SJctrRemoveChapTargetUsersConfirmData) this.getProxy()
					.getCache(SJctrRemoveChapTargetUsersConfirmData.class).get(0);

			// Update information of table model
			((SJctrRemoveChapTargetUsersConfirmTableDataModel) tableDataModel).setBasicDataList(confirmData.getIscsiTargetList());

		}

		return true;
	}

	/**
	 * Control of details button
	 *
	 * @param event
	 * @param dstModel
	 */
	@SuppressWarnings("unchecked")
	private void detailAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Each selected row is cast to SJmoIscsiTargetInfo when it is copied into a typed list. A
		// ClassCastException from that cast is not caught by the SJcException handler below.
		try {
			SJctrTableDataModel table = (SJctrTableDataModel) this.getDataObjectModel(KEY_TABLE);
			List<Object> selectedRowList = table.getSelectedRowData();

			if (selectedRowList.size() == 0) {
				// Do nothing when no row is selected
				this.getLogUty().putlog("detailAction", "not selected");
				return;
			}

			// Display iSCSI target management details dialog
			List<SJmoIscsiTargetInfo> selectedIscsi = new ArrayList<SJmoIscsiTargetInfo>();
			for (Object rowObj : selectedRowList) {
				selectedIscsi.add((SJmoIscsiTargetInfo) rowObj);
			}

			// The dialog receives the selected targets under "KEY_SELECTED_ISCSI_TARGETS", plus
			// the port detail, port attribute and RSG lists, each keyed by its class name.
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put("KEY_SELECTED_ISCSI_TARGETS", selectedIscsi);

			// Port and RSG information
			param.put(SJmoGetPortDetail.class.getName(), SJctrIscsiUtility.getSJmoPortDetailList(this));
			param.put(SJmoGetPortAttributeInfo.class.getName(), SJctrIscsiUtility.getSJmoPortAttributeInfoList(this));
			param.put(SJmoGetRSGgetAllRsgs.class.getName(), SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this));

			SJctrRelatedDispDataObject relatedObj = this.createDialog(SJctrIscsiTargetPropertiesDC.class, param);
			this.addUpdateDisp(relatedObj);
			return;

		} catch (SJcException e) {
			// Any SJcException from reading the selection, collecting port and RSG data or
			// creating the dialog is converted with the code 107004 and rethrown.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
		}
	}

	/**
	 * Copies the confirmation data's needDataMap, keyed by class name, into the proxy cache. The
	 * copy comes before the base implementation runs, so the cache already holds this data while
	 * the models are built.
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = (List<?>) this.getCache(SJctrRemoveChapTargetUsersConfirmData.class);
		SJctrRemoveChapTargetUsersConfirmData confirmData = (SJctrRemoveChapTargetUsersConfirmData) confirmDataList.get(0);
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	};

	/**
	 * Returns the cached confirmation list as it is, under the confirmation data class name; a
	 * null cache entry is stored as null.
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = (List<?>) this.getCache(SJctrRemoveChapTargetUsersConfirmData.class);
		retMap.put(SJctrRemoveChapTargetUsersConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/**
	 * Rebuilds the confirmation table from the first confirmation element with its targets and its
	 * port detail and port attribute lists. It then reads the apply result: result.get(0) must be
	 * a list whose first element is the list of operation errors.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrRemoveChapTargetUsersConfirmData confirmData = (SJctrRemoveChapTargetUsersConfirmData) this.getProxy()
				.getCache(SJctrRemoveChapTargetUsersConfirmData.class).get(0);
		// Display settings for regular tables
		SJctrRemoveChapTargetUsersConfirmTableDataModel confirmTable = (SJctrRemoveChapTargetUsersConfirmTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<SJmoIscsiTargetInfo> rowDataList = confirmData.getIscsiTargetList();
		confirmTable.setBasicDataList(rowDataList);

		// Settings regarding port information
		confirmTable.setBasicData(SJmoGetPortDetail.class,
				(List<SJmoGetPortDetail>) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetPortAttributeInfo.class,
				(List<SJmoGetPortAttributeInfo>) confirmData.getNeedDataMap().get(SJmoGetPortAttributeInfo.class.getName()));
		confirmTable.makeDataModel();

		// Configuring an Error Table
		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>) result.get(0);
		List<SJctrIscsiOperationError> errorList = tempList.get(0);

		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		// Only a sorted copy is searched, so the table's row order in rowDataList is left as it
		// was. binarySearch calls each row's compareTo with the error's SJmoIscsiTargetIndex key,
		// so rows must order against index keys the same way the sort ordered them.
		List<SJmoIscsiTargetInfo> searchRowDataList = new ArrayList<SJmoIscsiTargetInfo>(rowDataList);

		// Search operation when to generate error data, use binarySearch
		// binarySearch needs to do sort first
		Collections.sort(searchRowDataList);

		for (SJctrIscsiOperationError error : errorList) {
			// If the error key and the information object key match, generate an error table column
			SJmoIscsiTargetIndex key = (SJmoIscsiTargetIndex) error.getKey();
			int index = Collections.binarySearch(searchRowDataList, key);
			// A missing key gives a negative result, -(insertion point) - 1. For example, an error
			// for a target not among the rows returns such a value and produces no error column.
			if (index >= 0) {
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(searchRowDataList.get(index), error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table takes the confirmation table's place under "COM_TABLE", while
		// confirmTable is still passed to initialize along with the matched error columns and the
		// comparator.
		this.addDataObjectModel("COM_TABLE", errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
