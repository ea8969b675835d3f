package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertyDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrViewPoolManagementStatusDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrViewPoolManagementStatusExDC;
import lanvivan.sn2.controller.wizard.pool.completesim.SJctrCompleteSimSubWizard;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.edittieringpolicies.SJctrEditTieringPoliciesSubWizard;
import lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolSubWizard;
import lanvivan.sn2.controller.wizard.pool.monitorpools.SJctrMonitorPoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.relocatepool.SJctrRelocatePoolSubWizard;
import lanvivan.sn2.controller.wizard.pool.restorepools.SJctrRestorePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.stoprelocatingpools.SJctrStopRelocatingPoolsSubWizard;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Controller for the Pools screen (DISP_ID 2305). It registers the summary, table, action menu and
 * Edit Tiering Policies button models, and maps each notify state to a method that opens a wizard
 * or dialog. Apart from Create Pools, Complete SIM and Edit Tiering Policies, each wizard or
 * dialog takes its target pools from the selection in the COM_TABLE model.
 */
public class SJctrPoolsDC extends SJctrDataController {

	/**
	 * Pools Disp ID
	 */
	private static final int DISP_ID = 2305;
	/**
	 * Number of selected rows that the single-target actions require: Expand, Relocate, View Tier
	 * Information and View Pool Management Status.
	 */
	private final static int SINGLE_SELECT = 1;
	/**
	 * Selection count that makes the multi-target actions log and return instead of opening a
	 * wizard.
	 */
	private final static int NOT_SELECT = 0;

	/**
	 * Pool Data Model Notify State
	 */
	public static enum POOL_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_CREATEPOOLS,		// Create Pools
		MAKE_CREATELDEVS,		// Create Ldevs
		MAKE_EXPANDPOOL,		// Expand Pool
		MAKE_DELETEPOOLS,		// Delete Pools
		MAKE_RESTOREPOOLS,		// Restore Pools
		MAKE_EDITPOOLS,			// Edit Pools
		MAKE_COMPLETESIM,		// Complete SIM
		MAKE_TIERPROPERTIES,	// View Tier Information
		MAKE_VIEWPOOLMANAGEMENTSTATUS,	// View Pool Management Status
		MAKE_MONITORPOOLS,			// Monitor Pools
		MAKE_STOPMONITORINGPOOLS,	// Stop Monitoring Pools
		MAKE_RELOCATEPOOL,			// Relocate Pool
		MAKE_STOPRELOCATINGPOOLS,	// Stop Relocating Pools
		;

	}

	/**
	 * Edit Tiering Policies
	 */
	private static final String KEY_EDITTIERPOLICIES_BTN = "COM_EDITTIERPOLICIES_BTN";

	/**
	 * Constructor
	 *
	 * @throws SJcException It occurred exceptions.
	 */
	public SJctrPoolsDC() throws SJcException {
		// The display ID has to reach the superclass before any models or listeners are
		// registered.
		super(DISP_ID);

		// Models go in before listeners, because the handlers look up COM_TABLE by name when they
		// run.
		initDataModel();
		initListener();
	}

	/**
	 * To initialize Model
	 */
	private void initDataModel() {
		// Summary
		addDataObjectModel("COM_SUMMARY", new SJctrPoolsSummaryModel());

		// Edit Tiering Policies
		SJctrButtonDataModel edtPolicyBtn = new SJctrButtonDataModel();
		// The button opens its wizard straight from the select event rather than through a notify
		// state, so there is no entry for it in POOL_NOTIFY_STATE.
		edtPolicyBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				// Edit Tiering Policies Wizard
				makeEditTieringPolicies();
			}
		});
		addDataObjectModel(KEY_EDITTIERPOLICIES_BTN , edtPolicyBtn);

		//-- Table --//
		addDataObjectModel("COM_TABLE", new SJctrPoolsTableModel());

		//-- Action Menu --//
		addDataObjectModel("COM_ACTION_MENU", new SJctrPoolsActionMenuModel());
	}

	/**
	 * To initialize Listener
	 */
	private void initListener() {
		// Create Pools
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_CREATEPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeCreatePools(event, dataModel);
			}
		});
		// Create Ldevs
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeCreateLdevs(event, dataModel);
			}
		});
		// Expand Pool
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_EXPANDPOOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeExpandPool(event, dataModel);
			}
		});
		// Delete Pool
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_DELETEPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeDeletePools(event, dataModel);
			}
		});
		// Restore Pool
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_RESTOREPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeRestorePools(event, dataModel);
			}
		});
		// Edit Pools
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_EDITPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeEditPools(event, dataModel);
			}
		});
		// Monitor Pools
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_MONITORPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeMonitorPools(event, dataModel);
			}
		});
		// Stop Monitoring Pools
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_STOPMONITORINGPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeStopMonitoringPools(event, dataModel);
			}
		});
		// Relocate Pool
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_RELOCATEPOOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeRelocatePool(event, dataModel);
			}
		});
		// Stop Relocating Pools
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_STOPRELOCATINGPOOLS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeStopRelocatingPools(event, dataModel);
			}
		});
		// Complete SIM
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_COMPLETESIM, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeCompleteSIM(event, dataModel);
			}
		});
		// View Tier Information
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_TIERPROPERTIES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeViewTierInformation(event, dataModel);
			}
		});
		// View Pool Management Status
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_VIEWPOOLMANAGEMENTSTATUS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
				makeViewPoolManagementStatus(event, dataModel);
			}
		});
	}

	/**
	 * Create Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeCreatePools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		// Create Pools acts on no selection and passes only the caller's display ID.
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		dataMap.put("KEY_DISPID",     dispId);

		SJctrRelatedDispDataObject CPSubWizard = this.createWizard(SJctrCreatePoolsSubWizard.class, dataMap);
		this.addUpdateDisp(CPSubWizard);
	}

	/**
	 * Create Ldevs Wizard
	 *
	 * @param event    Message Event
	 * @param dataModel  Object Model
	 */
	private void makeCreateLdevs(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		// Create LDEVs wraps the ID in SJctrDispID under KEY_SELECT_DISPID, where the other
		// wizards take a bare Integer under KEY_DISPID.
		dispId.add(new SJctrDispID(DISP_ID));

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		// There is no selection-count check, so an empty selection opens the wizard with an empty
		// KEY_SELECT_POOL_INDEX list.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_SELECT_DISPID", dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_SELECT_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject CLSubWizard = this.createWizard(SJctrCreateLDEVsSubWizard.class, dataMap);
		this.addUpdateDisp(CLSubWizard);

	}

	/**
	 * Create Expand Pool Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeExpandPool(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Expand Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		// getSelectedRowData is used here, while the multi-select actions use
		// getSelectedRowDataOrder. With exactly one row the two should give the same pool.
		List<Object> selectData = tableModel.getSelectedRowData();
		// Expand works on exactly one pool. Zero or several selected rows are logged and the
		// wizard is not opened.
		if(selectData.size() != SINGLE_SELECT){
			// Not SingleSelect
			this.getLogUty().putlog("makeExpandPool","Not singleselected");
			return;
		}
		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID", dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject ExPSubWizard = this.createWizard(SJctrExpandPoolSubWizard.class, dataMap);
		this.addUpdateDisp(ExPSubWizard);
	}

	/**
	 * Delete Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeDeletePools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		// Any non-empty selection is accepted. All selected rows are passed on in selection order.
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeDeletePools","Not selected");
			return;
		}

		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID",     dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject DPSubWizard = this.createWizard(SJctrDeletePoolsSubWizard.class, dataMap);
		this.addUpdateDisp(DPSubWizard);
	}

	/**
	 * Restore Pool Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeRestorePools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeRestorePools","Not selected");
			return;
		}

		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID",     dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject RPSubWizard = this.createWizard(SJctrRestorePoolsSubWizard.class, dataMap);
		this.addUpdateDisp(RPSubWizard);

	}

	/**
	 * Edit Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeEditPools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeEditPools","Not selected");
			return;
		}

		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID",     dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject RPSubWizard = this.createWizard(SJctrEditPoolsSubWizard.class, dataMap);
		this.addUpdateDisp(RPSubWizard);

	}

	/**
	 * Complete SIM Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeCompleteSIM(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Object> dispId = new ArrayList<Object>();
		// Complete SIM ignores the table selection and passes only the display ID.
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID", dispId);

		SJctrRelatedDispDataObject CSSubWizard = this.createWizard(SJctrCompleteSimSubWizard.class, dataMap);
		this.addUpdateDisp(CSSubWizard);
	}

	/**
	 * Create View Tier Information Dialog
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeViewTierInformation(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {

		// The tier dialog reads one positional list: the display ID at index 0, then the selected
		// pool index at index 1. Changing the order breaks the dialog.
		final List<Object> transDataList = new ArrayList<Object>(); // Data Controller -> DialogDC

		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		// DISPID
		transDataList.add(Integer.valueOf(DISP_ID));	// to DialogDC

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowData();

		// The size check has to come before the cast loop, so that exactly one SJmoPoolIndex
		// follows the display ID.
		if (selectData.size() != SINGLE_SELECT) {
			this.getLogUty().putlog("makeViewTierInformation", "Not Singleselected");
			return;
		}

		for (Object rowObj : selectData) {
			// Each selected row is assumed to be an SJmoPoolIndex; another row type fails with
			// ClassCastException.
			transDataList.add(((SJmoPoolIndex) rowObj)); // POOLIndex to DialogDC
		}

		final Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		dataMap.put("COM_PBTSM_TIER_INFO", transDataList);

		// Create view tier information dialog
		SJctrRelatedDispDataObject viewTierInfoDC = this.createDialog(SJctrTierPropertyDC.class, dataMap);

		this.addUpdateDisp(viewTierInfoDC);

	}

	/**
	 * Create View Pool Management Status Dialog
	 *
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeViewPoolManagementStatus(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel) {
		////////////////////////////////////
		// Get select POOL_INDEX only one //
		////////////////////////////////////
		// create selected Target POOL_INDEX List
		List<SJmoPoolIndex> poolIndexList = new ArrayList<SJmoPoolIndex>();

		SJctrTableDataModel tableModel = (SJctrTableDataModel) getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowData();
		// This dialog handles exactly one pool; any other count, zero included, is logged and
		// dropped without a message to the user.
		if (selectData.size() != SINGLE_SELECT) {
			this.getLogUty().putlog("makeViewPoolManagementStatus", "Not Singleselected");
			return;
		}
		// create object ID Map
		poolIndexList.add((SJmoPoolIndex) selectData.get(0));

		final Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		// Set selected POOL_INDEX
		dataMap.put("KEY_CLASS_POOL_INDEX", poolIndexList);

		/////////////////////////////
		// detect Select POOL_INDEX //
		////////////////////////////
		List<SJmoPoolDetail> alPoolDtlList = new ArrayList<SJmoPoolDetail>();
		SJmoGetKind_IF kind = new SJmoGetPoolDetail();
		// The detail list is fetched on every call rather than held in the class, so the lookup
		// sees the pools as they are now.
		List<?> getPoolDtlList = getComUtility().getPoolUtility().getModelInfo(this, kind);

		// Only the first element is type-checked before the whole list is copied as
		// SJmoPoolDetail. A null or empty result leaves alPoolDtlList empty and does not throw
		// here.
		if ((getPoolDtlList != null) && (getPoolDtlList.size() != 0) && (getPoolDtlList.get(0) instanceof SJmoPoolDetail)) {
			alPoolDtlList = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>)getPoolDtlList);
		}

		// binarySearch below needs the list sorted under the same ordering it uses for the
		// comparison, so this sort must stay in front of it. If the fetch fails or its first
		// element is not an SJmoPoolDetail, the list stays empty, the search returns a negative
		// index and the not-found path runs.
		Collections.sort(alPoolDtlList);

		/*
		(1) To get Select Pool Index infomation from PoolTable
		    POOL_ID<-COM_TABLE0.POOL_ID(SelectPoolIndex.POOL_ID)
		*/
		int iSelectPoolDtlIdx = Collections.binarySearch(alPoolDtlList, poolIndexList.get(0));
		//  checking Select Pool exists PoolTable info
		if (iSelectPoolDtlIdx < 0) {

			// A negative index means the selected pool is not in the freshly fetched detail list.
			// The user sees error dialog 107023 and no dialog is opened.
			SJctrLogUty.warn(getClass().getSimpleName(), "makeViewPoolManagementStatus", "Select Pool is not found");
			SJctrPoolUtility.SJctrErrorDialog(107023);
			return;

		}

		// The index is non-negative here, so get() is within range.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)alPoolDtlList.get(iSelectPoolDtlIdx);

		/*
		(2) Create Dialog by the Pool Kind
		*/
		SJctrRelatedDispDataObject viewPoolManagementStatusDC;
		// Kind 8 gets the Ex variant of the status dialog and every other kind gets the plain one,
		// so a new kind needing the Ex dialog has to be added to this test. Both dialogs receive
		// the same dataMap, keyed by KEY_CLASS_POOL_INDEX.
		if (poolDtl.getPoolKind() == 8) {
		    viewPoolManagementStatusDC = this.createDialog(SJctrViewPoolManagementStatusExDC.class, dataMap);
		} else {
		    viewPoolManagementStatusDC = this.createDialog(SJctrViewPoolManagementStatusDC.class, dataMap);
		}

		// Add Target
		this.addUpdateDisp(viewPoolManagementStatusDC);
	}

	/**
	 * Monitor Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeMonitorPools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Integer> dispId = new ArrayList<Integer>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeMonitorPools","Not selected");
			return;
		}

		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID",     dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject MPSubWizard = this.createWizard(SJctrMonitorPoolsSubWizard.class, dataMap);
		this.addUpdateDisp(MPSubWizard);
	}

	/**
	 * Stop Monitoring Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeStopMonitoringPools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Integer> dispId = new ArrayList<Integer>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeStopMonitoringPools","Not selected");
			return;
		}

		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID",     dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject SMPSubWizard = this.createWizard(SJctrStopMonitoringPoolsSubWizard.class, dataMap);
		this.addUpdateDisp(SMPSubWizard);
	}

	/**
	 * Relocate Pool Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeRelocatePool(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Integer> dispId = new ArrayList<Integer>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		// Relocate takes one pool, checked against the ordered selection. Other counts are logged
		// and no wizard opens.
		if(selectData.size() != SINGLE_SELECT){
			// Not SingleSelect
			this.getLogUty().putlog("makeRelocatePool","Not singleselected");
			return;
		}
		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID", dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject RPSubWizard = this.createWizard(SJctrRelocatePoolSubWizard.class, dataMap);
		this.addUpdateDisp(RPSubWizard);
	}

	/**
	 * Stop Relocating Pools Wizard
	 * @param event SJctrMessageEvent
	 * @param dataModel SJctrDataObjectModel
	 */
	private void makeStopRelocatingPools(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dataModel){
		//////////////////////////////
		// Create Wizard
		//////////////////////////////
		List<Integer> dispId = new ArrayList<Integer>();
		Integer iDisp = new Integer(DISP_ID);
		dispId.add(iDisp);

		// selected object
		SJctrTableDataModel tableModel = (SJctrTableDataModel) this.getDataObjectModel("COM_TABLE");
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		// Stopping relocation accepts several pools, unlike Relocate, which takes exactly one.
		if(selectData.size() == NOT_SELECT){
			// Not Selected
			this.getLogUty().putlog("makeStopRelocatingPools","Not selected");
			return;
		}
		// create Target List
		ArrayList<Object> PoolIndexList = new ArrayList<Object>(selectData.size());
		for (Object rowObj : selectData) {
			// create Pool Index List
			PoolIndexList.add(rowObj);
		}

		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
		/*
		 * Disp ID
		 */
		dataMap.put("KEY_DISPID", dispId);
		/*
		 * Selected Pool Index List
		 */
		dataMap.put("KEY_CLASS_POOL_INDEX", PoolIndexList);

		SJctrRelatedDispDataObject SRPSubWizard = this.createWizard(SJctrStopRelocatingPoolsSubWizard.class, dataMap);
		this.addUpdateDisp(SRPSubWizard);
	}

	/**
	 * Create Edit Tiering Policies Wizard
	 */
	private void makeEditTieringPolicies() {
		// The empty map is intentional: this wizard gets neither a display ID nor a pool
		// selection.
		Map<String, List<?>> dataMap = new HashMap<String, List<?>>();

		// Create Edit Tiering Policies Wizard
		SJctrRelatedDispDataObject relatedObj = this.createWizard(SJctrEditTieringPoliciesSubWizard.class, dataMap);

		// Add Target
		this.addUpdateDisp(relatedObj);

	}
}
