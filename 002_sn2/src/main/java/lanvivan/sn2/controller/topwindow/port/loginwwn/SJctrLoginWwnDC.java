/*
 * Controls the login WWN view: it owns a summary, a table and an action menu model under fixed
 * keys, and turns the action menu's notify states into wizards or dialogs. The constructor builds
 * the models first and then registers one message listener for each HG_NOTIFY_STATE value, and
 * each listener delegates to a make method. The delete and add-to-host-group handlers read the
 * table's selected rows, require a uniform row kind, pack the rows into a parameter map and open a
 * sub-wizard through createWizard and addUpdateDisp. The two status handlers open a dialog without
 * parameters.
 */
package lanvivan.sn2.controller.topwindow.port.loginwwn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.SJctrPortSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.delloginwwns.SJctrDelLoginWWNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames.SJctrDeleteLoginIscsiNamesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus.SJctrViewLoginIscsiNameStatusDC;
import lanvivan.sn2.controller.wizard.lunm.loginwwnstatus.SJctrViewLoginWwnStatusDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrLoginWwnDC extends SJctrDataController {
	/**
	 * Display id handed to the base controller in the constructor.
	 */
	public static final int DISP_ID = 1812;

	// DataObjectModel KEY
	public static final String KEY_TABLE       = "COM_TABLE";
	public static final String KEY_SUMMARY     = "COM_SUMMARY";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	/**
	 * Map key under which makeDelLoginIscsiNames passes the selected iSCSI names to the delete
	 * wizard.
	 */
	static public final String KEY_SELECTED_ISCSI_NAMES = "KEY_SELECTED_ISCSI_NAMES";
	
	private void initDataObjectModel() {
		// add summary model
		addDataObjectModel(KEY_SUMMARY, new SJctrPortSummaryModel());

		// add table model
		SJctrLoginWwnTableModel tableModel = new SJctrLoginWwnTableModel();
		// Both the make methods and the menu's export listener look up this table model by
		// KEY_TABLE.
		addDataObjectModel(KEY_TABLE, tableModel);

		// ActionMenuModel
		addDataObjectModel(KEY_ACTION_MENU, new SJctrLoginWwnActionMenuModel());
	}

	public SJctrLoginWwnDC() throws SJcException {
		super(DISP_ID);

		initDataObjectModel();
		initListener();
	}

	// internal- notify state
	static public enum HG_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_DEL_LOGINWWNS,
		MAKE_ADDTOHOSTGROUPS,
		MAKE_VIEWLOGINWWNSTATUS,
		MAKE_DEL_LOGINISCSISNAME,
		MAKE_VIEWLOGINISCSINAMESTATUS,
	}

	/**
	 * Each listener passes the event and destination model through unchanged, although none of the
	 * make methods reads them.
	 */
	private void initListener() {
		// make wizard
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_DEL_LOGINWWNS, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDelLoginWwns(event, dstModel);
			}
		});


		addMessageEventListener(HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddtoHostGroups(event, dstModel);
			}
		});
		
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEWLOGINWWNSTATUS, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeViewLoginWWNStatus(event, dstModel);
			}
		});
		
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_DEL_LOGINISCSISNAME, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDelLoginIscsiNames(event, dstModel);
			}
		});
		
		addMessageEventListener(HG_NOTIFY_STATE.MAKE_VIEWLOGINISCSINAMESTATUS, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeViewLoginIscsiStatus(event, dstModel);
			}
		});
	}
	
	/**
	 * Opens the delete-login-WWNs wizard for the selected rows. An empty selection only logs and
	 * returns. Every selected row must be Fibre Channel; the first iSCSI row throws, so no wizard
	 * opens. For example, with two FC rows and one iSCSI row selected, the exception is raised at
	 * the iSCSI row and the list built so far is dropped.
	 */
	private void makeDelLoginWwns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		// get selected data
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// none selected
			getLogUty().putlog("makeDelLoginWwns", "not selected");
			return;
		}

		ArrayList<SJctrPortWwnTableKey> selPtWwnList = new ArrayList<SJctrPortWwnTableKey>();
		for(Object rowObj: selectedRowList) {
			SJctrPortWwnTableKey portWwnKey = (SJctrPortWwnTableKey)rowObj;
			if(!portWwnKey.isFibre()) {
				getLogUty().putlog("makeDelLoginWwns", "selected row is iSCSI");
				// makeAddtoHostGroups raises the same error triple for the same case.
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;				
			}
			SJmoPortWwnInfo portWwnInfo = portWwnKey.getPortWwnInfo();
			SJmoWwn wwnInfo = portWwnKey.getWwnInfo();
			// A fresh key is built from the row's port and WWN info, so the wizard gets new key
			// objects rather than the table's row objects.
			SJctrPortWwnTableKey sel1PtWwn = new SJctrPortWwnTableKey(portWwnInfo, wwnInfo);
			selPtWwnList.add(sel1PtWwn);
		}
		// set parameters
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard's parameter map is keyed by the SJctrPortWwnTableKey class name.
		param.put(SJctrPortWwnTableKey.class.getName(), selPtWwnList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDelLoginWWNsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Follows the same pattern as makeDelLoginWwns: empty selection returns, and any iSCSI row
	 * throws. Here, though, only each row's SJmoWwn is collected, keyed by the SJmoWwn class name,
	 * for the add-to-host-groups wizard.
	 */
	private void makeAddtoHostGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		// get selected data
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// none selected
			getLogUty().putlog("makeCreateAltPaths", "not selected");
			return;
		}

		// Sized to the selection, since each row contributes exactly one WWN.
		List<SJmoWwn> selecteList = new ArrayList<SJmoWwn>(selectedRowList.size());
		for (Object selectRow: selectedRowList) {
			SJctrPortWwnTableKey tableKey = (SJctrPortWwnTableKey)selectRow;
			if(!tableKey.isFibre()) {
				getLogUty().putlog("makeDelLoginWwns", "selected row is iSCSI");
				SJctrError err = new SJctrError(10, 22, 206517);
				SJcException exp = err.createException();
				throw exp;				
			}
			SJmoWwn wwn = tableKey.getWwnInfo();
			selecteList.add(wwn);
		}

		// set parameters
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJmoWwn.class.getName(), selecteList);

		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAddtoHGSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * The dialog is created with null parameters and opens whatever the table selection is.
	 */
	private void makeViewLoginWWNStatus(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrViewLoginWwnStatusDC.class, null);
		addUpdateDisp(dialogRelated);
	}
	
	/**
	 * The check here is the reverse of the WWN handlers: every selected row must be iSCSI. Any
	 * Fibre row throws with a different error code, 206518, so a mixed selection opens no wizard.
	 */
	protected void makeDelLoginIscsiNames(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		// get selected data
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() == 0) {
			// none selected
			getLogUty().putlog("makeDelLoginIscsiName", "not selected");
			return;
		}

		List<SJmoIscsiName> selPtIscsiNameList = new ArrayList<SJmoIscsiName>();
		for (Object selectRow: selectedRowList) {
			SJctrPortWwnTableKey tableKey = (SJctrPortWwnTableKey)selectRow;
			if(!tableKey.isFibre()) {
				// Only the row's iSCSI name object is passed; port info is not carried into the
				// wizard parameters.
				selPtIscsiNameList.add(tableKey.getIscsiNameInfo());
			}
			else {
				getLogUty().putlog("makeEditHGs", "selected row is Fibre");
				SJctrError err = new SJctrError(10, 22, 206518);
				SJcException exp = err.createException();
				throw exp;				
			}
		}

		// set parameters
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SELECTED_ISCSI_NAMES, selPtIscsiNameList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeleteLoginIscsiNamesSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Like makeViewLoginWWNStatus, this opens a dialog with null parameters and ignores the
	 * selection.
	 */
	protected void makeViewLoginIscsiStatus(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrViewLoginIscsiNameStatusDC.class, null);
		addUpdateDisp(dialogRelated);
	}
}
