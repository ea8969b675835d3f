/*
 * Backs a view of external paths by registering a summary model, a table model and an action menu
 * model under fixed keys. It lists the data fetches the view needs and turns the action menu's
 * message events into wizards or a dialog. The constructor creates the models and then registers
 * listeners, each binding one EXT_PATHS_NOTIFY_STATE value to one private handler. The path
 * handlers read the table's selected rows. Disconnect and reconnect also look up each row's port
 * among the fetched port details, pick a Fibre or an iSCSI wizard, and reject a mix of both. Every
 * handler passes the wizard or dialog it creates to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsSummaryModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDisconnectExtiSCSIPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editextwwns.SJctrEditExtWwnsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editextwwns.SJctrEditExtiSCSITargetSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrEditPolicyDC;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtiSCSIPathsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrExsExtPathsDC  extends SJctrDataController{

	public static final int DISP_ID = 4098;

	// Table
	public static final String KEY_TABLE = "COM_TABLE";

	// Summary
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	// Action menu
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * Created on the first construct() call while still null, so later calls reuse the same
	 * instance.
	 */
	public SJctrExdPolicyData policyData = null;

	private void initDataModel(){
		// Summary
		addDataObjectModel(KEY_SUMMARY, new SJctrExsSummaryModel());
		// Registered under KEY_TABLE because every handler and the export listener fetch it by
		// that key to read the selected rows.
		SJctrExsExtPathsTableModel tableModel = new SJctrExsExtPathsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		addDataObjectModel(KEY_ACTION_MENU,  new SJctrExsExtPathsActionMenuModel());
	}

	public SJctrExsExtPathsDC() throws SJcException {
		super(DISP_ID);
		// Both steps run once per controller, before any construct() call.
		initDataModel();
		initListener();
	}

	@Override
	public void construct() throws SJcException{

		// The null check keeps existing policy data across repeated construct() calls, and the
		// object is set up before super.construct() runs.
		if(policyData == null){
			policyData= new SJctrExdPolicyData(getOwner());
		}
		super.construct();
	}

	@Override
	public Set<SJctrGetDirectWrapper>getModelDirect(){
		// Adds to the superclass's set instead of replacing it. Each request below fetches one
		// kind with a null range and an empty filter list.
		Set<SJctrGetDirectWrapper>set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF>filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		// External path groups
		SJmoGetKind_IF kind1 = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF>filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		// External volumes
		SJmoGetKind_IF kind2 = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF>filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF>filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// The port details fetched here are read back through
		// getModelData(SJmoGetPortDetail.class) by the disconnect and reconnect handlers to
		// classify ports.
		SJmoGetKind_IF kind4 = new SJmoGetPortDetail();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF>filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		return set;
	}
	/****************************************************************************************************************************
	 * Message events
	 *
	 ****************************************************************************************************************************/
	public static enum EXT_PATHS_NOTIFY_STATE implements SJctrNotifyState{
		/** Disconnect external paths */
		MAKE_DISCONNECTEXTPATH,
		/** Reconnect external paths */
		MAKE_RECONNECTEXTPATH,
		/** Edit external WWNs */
		MAKE_EDIT_EXT_WWNS,
		/** Edit external iSCSI targets */
		MAKE_EDIT_EXT_ISCSITARGETS,
		/** Edit policy */
		MAKE_EDIT_POLICY,
	}
	/**
	 * Each state is bound to exactly one handler, so a new menu action needs both a new enum value
	 * and a listener here.
	 */
	private void initListener(){
		addMessageEventListener(EXT_PATHS_NOTIFY_STATE.MAKE_DISCONNECTEXTPATH, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDisconnectPaths(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHS_NOTIFY_STATE.MAKE_RECONNECTEXTPATH, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeReconnectPaths(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_EXT_WWNS, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditExtWwns(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_EXT_ISCSITARGETS, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditExtiSCSITargets(event, dstModel);
			}
		});
		addMessageEventListener(EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_POLICY, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditPolicy(event, dstModel);
			}
		});
	}

	/**
	 * Opens the wizard that disconnects the selected external paths.
	 */
	private void makeDisconnectPaths(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		getLogUty().putlog("makeDisconnectPaths", "Selected row = " + selectedRowList.size());
		// With no selection the call is only logged and no wizard opens.
		if(selectedRowList.size()== 0){
			getLogUty().putlog("makeDisconnectPaths", "not selected");
			return;
		}

		SJctrRelatedDispDataObject wizardRelated;
		Map<String,List<?>>param = new HashMap<String,List<?>>();
		param.put(SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA, selectedRowList);
		// Unchecked cast: the port-detail model data is taken to be a list of SJmoPortDetail.
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)this.getModelData(SJmoGetPortDetail.class);
		boolean hasFibre = false;
		boolean hasiSCSI = false;
		for (Object selRow : selectedRowList) {
			// Every selected row must be an SJmoExdPhysicalPathInfo, or this cast throws
			// ClassCastException.
			SJmoExdPhysicalPathInfo phsicalPathInfo = (SJmoExdPhysicalPathInfo) selRow;
			SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(phsicalPathInfo, portDtlList);
			boolean isiSCSI  = SJctrPortUtility.isIscsiPort(portDtl);
			// A non-iSCSI port counts as Fibre
			hasFibre = hasFibre | (isiSCSI != true);
			hasiSCSI = hasiSCSI | isiSCSI;
		}
		// Fibre and iSCSI paths may not be mixed
		if (hasFibre && hasiSCSI) {
			// The thrown exception ends the handler before any wizard is created or added.
			SJctrError err = new SJctrError(6, 22, 205149);
			SJcException exp = err.createException();
			throw exp;
		}
		// Each row sets exactly one of the two flags, so once a mix is ruled out, the flag that is
		// set picks the wizard.
		if (hasFibre) {
			wizardRelated = createWizard(SJctrDiscnctExtPathsSubWizard.class, param);
		}
		else if (hasiSCSI) {
			wizardRelated = createWizard(SJctrDisconnectExtiSCSIPathsSubWizard.class, param);
		}
		else {
			return;
		}
		// The created wizard is handed to addUpdateDisp, which is how every handler here delivers
		// its result.
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Opens the wizard that reconnects the selected external paths.
	 */
	private void makeReconnectPaths(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
		// Follows the same steps as makeDisconnectPaths, but uses the reconnect data key and the
		// reconnect wizards.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		getLogUty().putlog("makeReconnectPaths", "Selected row = " + selectedRowList.size());
		if(selectedRowList.size()== 0){
			getLogUty().putlog("makeReconnectPaths", "not selected");
			return;
		}

		Map<String,List<?>>param = new HashMap<String,List<?>>();
		param.put(SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA,selectedRowList);
		SJctrRelatedDispDataObject wizardRelated;
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)this.getModelData(SJmoGetPortDetail.class);
		boolean hasFibre = false;
		boolean hasiSCSI = false;
		for (Object selRow : selectedRowList) {
			SJmoExdPhysicalPathInfo phsicalPathInfo = (SJmoExdPhysicalPathInfo) selRow;
			SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(phsicalPathInfo, portDtlList);
			boolean isiSCSI  = SJctrPortUtility.isIscsiPort(portDtl);
			// A non-iSCSI port counts as Fibre
			hasFibre = hasFibre | (isiSCSI != true);
			hasiSCSI = hasiSCSI | isiSCSI;
		}
		// Fibre and iSCSI paths may not be mixed
		if (hasFibre && hasiSCSI) {
			SJctrError err = new SJctrError(6, 22, 205149);
			SJcException exp = err.createException();
			throw exp;
		}
		if (hasFibre) {
			wizardRelated = createWizard(SJctrRecnctExtPathsSubWizard.class, param);
		}
		else if (hasiSCSI) {
			wizardRelated = createWizard(SJctrRecnctExtiSCSIPathsSubWizard.class, param);
		}
		else {
			return;
		}
		addUpdateDisp(wizardRelated);
	}

	/**
	 * Opens the wizard that edits external WWNs.
	 */
	private void makeEditExtWwns(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		getLogUty().putlog("makeEditExtWwns", "Selected row = " + selectedRowList.size());
		if(selectedRowList.size()== 0){
			getLogUty().putlog("makeEditExtWwns", "not selected");
			return;
		}

		Map<String,List<?>>param = new HashMap<String,List<?>>();
		param.put(SJctrEditExtWwnsSubWizard.EDIT_EXT_WWNS_DATA,selectedRowList);
		// No port classification here: the WWN wizard opens for any non-empty selection.
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditExtWwnsSubWizard.class, param);

		addUpdateDisp(wizardRelated);
	}

	/**
	 * Opens the wizard that edits external iSCSI targets.
	 */
	private void makeEditExtiSCSITargets(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		getLogUty().putlog("makeEditExtiSCSITargets", "Selected row = " + selectedRowList.size());
		if(selectedRowList.isEmpty()){
			getLogUty().putlog("makeEditExtiSCSITargets", "not selected");
			return;
		}

		Map<String,List<?>>param = new HashMap<String,List<?>>();
		// The rows are stored under SJctrEditExtWwnsSubWizard.EDIT_EXT_WWNS_DATA, the same key the
		// WWN handler uses, although the iSCSI target wizard is opened.
		param.put(SJctrEditExtWwnsSubWizard.EDIT_EXT_WWNS_DATA,selectedRowList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditExtiSCSITargetSubWizard.class, param);

		addUpdateDisp(wizardRelated);
	}

	/**
	 * Opens the edit policy dialog.
	 */
	private void makeEditPolicy(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
		// Needs no selected rows; the dialog is created with null parameters whatever the table
		// state.
		SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrEditPolicyDC.class,null);
		addUpdateDisp(relatedDisp);
	}

}
