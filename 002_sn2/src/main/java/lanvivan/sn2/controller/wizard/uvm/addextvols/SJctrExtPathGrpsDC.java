package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAsyncGetInterface;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExdDiscoveryDevice;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrSelectedDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPathGroupManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPortManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreatePathGrpData;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilExdPathGrp;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilPg;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.modelrc.util.SJmoRscUtilExPathGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * This is controller class for the new ExternalPathGroup Selection.
 */
public class SJctrExtPathGrpsDC extends SJctrUvmWizardDataController implements SJctrAsyncGetInterface {
	/**
	 * Profile id for other(Certification Out)
	 */
	protected final int PROF_ID_OTHER = 0xA;

	// field members
	private SJctrResourceGroupUtility rsgUtil = null;

	// Disp Id
	private static final int DISP_ID = 0x01004101;

	// Disp name
	/** Guidance Key of Wizard name. */
	public static final String GUID_TITLE = "DISP_ME1_TITLE";

	/** Guidance Key of the Button[ Create ExternalPathGroup ]. */
	public static final String GUID_SEL_CREATE_EXTPATHGRP = "SEL_CREATE_EXTPATHGRP";

	// DataObjectModel key

	/** key of radioButtonData. This is for the radio button group data model. */
	private static final String KEY_EXTPATHGPINF = "COM_EXTPATHGPINF";
	/**
	 * key of textBoxData. This is for the ExternalPathGroup ID to add
	 * ExternalVolume.
	 */
	private static final String KEY_EXTPATHGPID = "COM_EXTPATHGPID";
	/**
	 * key of pathSelectTable. This is for the ExternalPathGroup List table data
	 * model.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	/**
	 * key of pass the information to DC of CreateExtPathGrp. This key indicates
	 * data of created PathGroup to pass to a child DC.
	 */
	public static final String KEY_CREATED_PATHPROUP = "COM_CREATED_PATHPROUP";
	/**
	 * key of setting Create ExternalPathGroup to.This key indicates data of
	 * newly created PathGroup to pass to this DC from a child DC.
	 */
	public static final String KEY_NEW_PATHPROUPDATA = "COM_NEW_PATHPROUPDATA";
	/**
	 * key of createExtPathBtn. This key is the button data model to create the
	 * PathGroup by users.
	 */
	public static final String KEY_CREATE_EXTPATHGRP = "COM_PATH_BTN";

	/**
	 * key of SelectRollBack. This key indicates the data whether some rows are
	 * selected. for the rollback function.
	 */
	public static final String KEY_SELECTROLLBACK = "COM_SELECTROLLBACK";

	/**
	 * key of text (of paths Number selected).
	 */
	private static final String KEY_EXTPATHNUM = "COM_EXTPATHNUM";

	/**
	 * To store the information of a physical port ID and a WWN. This is for the
	 * acquisition process of a discovery device information.
	 */
	private class PortWwnInfo {
		// Physical port ID
		private int portId;

		// WWN
		private String wwn;

		/**
		 * The argument constructor.
		 * 
		 * @param portId
		 *            The physical port ID.
		 * @param wwn
		 *            WWN.
		 */
		public PortWwnInfo(int portId, String wwn) {
			this.portId = portId;
			this.wwn = wwn;
		}

		/**
		 * Get the physical ID.
		 * 
		 * @return Physical port ID.
		 */
		public int getPortId() {
			return portId;
		}

		/**
		 * Get WWN.
		 * 
		 * @return WWN.
		 */
		public String getWwn() {
			return wwn;
		}
	}

	/**
	 * Policy information data object.
	 */
	public SJctrExdPolicyData policyData = null;

	/**
	 * Selected PathGroup data of the ExternalPathGroup table model.This is data
	 * storing selected rows of PathGroup data in the internal paths selection
	 * table. If the value is not Null, the PathGroup data needs to be
	 * selected.
	 */
	List<Object> selectRows = null;

	/**
	 * Backup PathGroup data.
	 */
	private SJctrCreatePathGrpData backUpPathGrpData = null;

	/**
	 * Wait turn around time. (sec)
	 */
	// Wait turn around time of the getExdDiscoveryDevice process.
	private static final int COM_TURN_AROUND_TIME = 240;

	/**
	 * Information list of a physical port ID and a WWN. Use this for the
	 * acquisition process of a discovery device information.
	 */
	private List<PortWwnInfo> portWwnList = null;

	/**
	 * Information of a selected PathGroup. Use this for the acquisition process
	 * of a discovery device information.
	 */
	private SJmoExdPathGroupInfo carryPathGrp = null;

	/**
	 * Wrapper of the getExdDiscoveryDevice request. Used to pick its result
	 * out of the received model data.
	 */
	private SJctrGetDirectWrapper asynWwrapper = null;

	/**
	 * Discovery done flag. If it is false, the discovery process is executed
	 * on the next event. If it is true, the wizard proceeds directly.
	 */
	private boolean setDiscoveryFlg = false;

	/**
	 * Retention of argument data of the nextEvent method. Used when the
	 * getExdDiscoveryDevice request completes.
	 */
	private SJctrMessageEvent discoveryEvent = null;

	/**
	 * Retention of argument data of the nextEvent method. For the purposes
	 * described in discoveryEvent.
	 */
	private SJctrDataObjectModel<?> discoveryDstModel = null;

	private List<SJmoExdSubsystemInfo> subsystemInfo = null;

	private List<SJmoExdPathGroupInfo> pathGrpInfo = null;

	private List<SJmoExdPathGroupInfo> availableTableKeyList = null;

	/**
	 * The argument constructor.
	 * 
	 * @throws SJcException
	 *             should be a problem to excute this wizardDC.
	 */
	public SJctrExtPathGrpsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
		initManager();
	}

	/**
	 * Checks whether necessary data exists.
	 * 
	 * @return false if the data insufficiency is seen.
	 */
	@Override
	public boolean checkStartData() {
		// Subsystem data takes priority. When it is cached, path group data is never read. When
		// neither is cached the method still returns true, and checkConstructData then uses all
		// path groups.
		List<?> selectList = null;
		// For only the subsystem data.
		selectList = getCache("SELECT_SUBSYSTEM_DATA");
		if (selectList != null) {
			for (Object obj : selectList) {
				if (!(obj instanceof SJmoExdSubsystemInfo)) {
					logUty.putlog("checkStartData", "UnMach Class.");
					// Internal error，Disp message dialog.
					SJctrError err = new SJctrError(6, 22, 107001);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			// Unchecked cast; it is safe at run time only because the loop above has checked every
			// element.
			subsystemInfo = (List<SJmoExdSubsystemInfo>) selectList;

			return true;
		}

		// For only the path group data.
		selectList = getCache("SELECT_PATHGRPS_DATA");
		if (selectList != null) {
			for (Object obj : selectList) {
				if (!(obj instanceof SJmoExdPathGroupInfo)) {
					logUty.putlog("checkStartData", "UnMach Class.");
					// Internal error，Disp message dialog.
					SJctrError err = new SJctrError(6, 22, 107001);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			pathGrpInfo = (List<SJmoExdPathGroupInfo>) selectList;

			return true;
		}

		return true;
	}

	/**
	 * This makes my Dialog data. Checks the subsystems or path groups that
	 * started this wizard, and sets the usable path groups in the
	 * availableTableKeyList field member.
	 * 
	 * @return Leads this DC started.
	 */
	@Override
	public boolean checkConstructData() {
		boolean result = true;

		// Get AllRsgInfo from cache data, to set it in the rsgUtil field
		// members.
		List<?> rsgWrapperList = getCache(SJmoGetRSGgetAllRsgs.class);
		// Assumes the all-RSG data is cached with at least one element. Only the first element is
		// used.
		SJmoRSGgetAllRsgs allRsgInfo = (SJmoRSGgetAllRsgs) rsgWrapperList
				.get(0);
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgInfo);

		// Get Manager
		SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
		SJctrPathGroupManager pathGrpMgr = getManager(SJctrPathGroupManager.class);

		/************************************************
		 * When subsystem was selected, set the remaining paths group of the
		 * subsystem. CheckCondition: Existence check.
		 ************************************************/
		if (subsystemInfo != null) {
			// Path groups of every subsystem that still exists are collected. A subsystem that is
			// gone leaves an error in its slot of errlist instead.
			availableTableKeyList = new ArrayList<SJmoExdPathGroupInfo>(
					subsystemMgr.getAllSubsystemList().size());

			ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(
					subsystemInfo.size());

			for (SJmoExdSubsystemInfo subsystem : subsystemInfo) {
				// A code of 0 means no error. The code is set only when the check fails, and the
				// later loop reports only non-zero entries.
				SJctrError err = new SJctrError(0, 0, 0);
				// One entry per subsystem, so the index matches subsystemInfo.
				errlist.add(err);
				int subsystemId = subsystem.getRmiExdSubsystemInfo().getId();
				if (subsystemMgr.getSubsystemInfo(subsystemId) != null) {
					availableTableKeyList.addAll(pathGrpMgr
							.getPathGroupListOfSubsystemId(subsystemId));
					continue;
				}

				// "subsystem no longer exists"
				logUty.putlog("checkConstructData", "Subsystem No." + subsystemId
						+ "is Not Equip");
				err.setFunc(6);
				err.setModule(22);
				err.setError(106525);
				result = false;
			}
			// Every failing subsystem is shown in one error dialog. The exception carries the
			// first failure's code.
			if (!result) {
				// Set the error
				List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(
						errlist.size());
				List<SJmoExdSubsystemInfo> tableKeyList = new ArrayList<SJmoExdSubsystemInfo>(
						errlist.size());
				for (int errCnt = 0; errCnt < errlist.size(); errCnt++) {
					SJctrError oneError = errlist.get(errCnt);
					if (oneError.getError() != 0) {
						SJmoExdSubsystemInfo subsystem = subsystemInfo
								.get(errCnt);
						SJctrErrorColumnData oneErrorColumn = new SJctrErrorColumnData(
								subsystem, oneError);
						errColumnList.add(oneErrorColumn);
						tableKeyList.add(subsystem);
					}
				}

				// get a first Error;
				SJctrError errInfo = errColumnList.get(0).getError();

				SJctrSubsystemErrorTableModel errTable = new SJctrSubsystemErrorTableModel();
				errTable.setDataController(this);
				// First , initializing Guidance.
				errTable.initGuidance(getComUtility());
				// Second , create a DataObjectModel in the tableModel.
				errTable.createModelDirect();
				// Third , a DataObjectModel associates with the field value.
				errTable.divideModelData(getProxy().getModelDataMap());
				// Fourth , registration the table data for all targetInfo.
				errTable.setBasicDataList(tableKeyList);
				// Fifth , DataObjectModel execute dataObjectModel.construct().
				// And finally set a list of keys specified in [visibleKeys]
				// field.
				errTable.makeDataModel();

				// Set the dialog parameter
				SJctrRelatedDispDataObject rel = createDialog(
						SJctrErrorDataController.class, null);
				SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner()
						.getDataController(rel);
				errDc.setParameter(errTable, errColumnList);

				SJcException exp = errInfo.createException();
				exp.setErrDisp(rel);
				throw exp;

			}
		}
		/************************************************
		 * When pathGroups were selected, set the selected path groups.
		 * CheckCondition: Existence check. CheckCondition: RSG attribute use
		 * possibility check.
		 ************************************************/
		else if (this.pathGrpInfo != null) {
			availableTableKeyList = new ArrayList<SJmoExdPathGroupInfo>(
					this.pathGrpInfo.size());

			ArrayList<SJctrError> errlist = new ArrayList<SJctrError>(
					this.pathGrpInfo.size());

			for (SJmoExdPathGroupInfo pathGrp : this.pathGrpInfo) {
				SJctrError err = new SJctrError(0, 0, 0);
				// One entry per path group, so the index matches pathGrpInfo.
				errlist.add(err);
				int pathGrpId = pathGrp.getRmiExdPathGroupInfo()
						.getPathGroupID();
				SJmoExdPathGroupInfo pathGrpInfo = pathGrpMgr
						.getPathGroupInfo(pathGrpId);
				// An existing group is added to the table list even when its RSG check fails. That
				// failure still sets result to false, so the error dialog is raised anyway.
				if (pathGrpInfo != null) {
					availableTableKeyList.add(pathGrpInfo);
					if (!isUsablePathGroupRSG(pathGrpInfo)) {
						logUty.putlog("checkConstructData", "PathGroup No."
								+ pathGrpId + "is Not Usable");
						err.setFunc(6);
						err.setModule(22);
						err.setError(105268);
						result = false;
					}
					continue;
				}

				// "Connect path group no longer exists"
				logUty.putlog("checkConstructData", "PathGroup No." + pathGrpId
						+ "is Not Equip");
				err.setFunc(6);
				err.setModule(22);
				err.setError(106527);
				result = false;
			}
			// Errors are mapped back by index, so errlist and pathGrpInfo must stay the same
			// length and in the same order.
			if (!result) {
				// Set the error
				List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(
						errlist.size());
				List<SJmoExdPathGroupInfo> tableKeyList = new ArrayList<SJmoExdPathGroupInfo>(
						errlist.size());
				for (int errCnt = 0; errCnt < errlist.size(); errCnt++) {
					SJctrError oneError = errlist.get(errCnt);
					if (oneError.getError() != 0) {
						SJmoExdPathGroupInfo pathGrp = this.pathGrpInfo
								.get(errCnt);
						SJctrErrorColumnData oneErrorColumn = new SJctrErrorColumnData(
								pathGrp, oneError);
						errColumnList.add(oneErrorColumn);
						tableKeyList.add(pathGrp);
					}
				}

				// get a first Error;
				SJctrError errInfo = errColumnList.get(0).getError();

				SJctrPathGroupErrorTableModel errTable = new SJctrPathGroupErrorTableModel();
				errTable.setDataController(this);
				// First , initializing Guidance.
				errTable.initGuidance(getComUtility());
				// Second , create a DataObjectModel in the tableModel.
				errTable.createModelDirect();
				// Third , a DataObjectModel associates with the field value.
				errTable.divideModelData(getProxy().getModelDataMap());
				// Fourth , registration the table data for all targetInfo.
				errTable.setBasicDataList(tableKeyList);
				// Fifth , DataObjectModel execute dataObjectModel.construct().
				// And finally set a list of keys specified in [visibleKeys]
				// field.
				errTable.makeDataModel();

				// Set the dialog parameter
				SJctrRelatedDispDataObject rel = createDialog(
						SJctrErrorDataController.class, null);
				SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner()
						.getDataController(rel);
				errDc.setParameter(errTable, errColumnList);

				SJcException exp = errInfo.createException();
				exp.setErrDisp(rel);
				throw exp;

			}
		}
		/************************************************
		 * When other wizard selected , set pathGroup list with all path group.
		 ************************************************/
		else {
			// When started from another wizard, all path groups are candidates.
			// getAvailableTableData still filters them.
			availableTableKeyList = pathGrpMgr.getPathGroupList();
		}

		// Check the path group ragio before the created dialog display.
		changePathGroupRagio();

		return true;
	}

	/**
	 * This collects the data.
	 */
	public void setDiscoveryData() {
		boolean ret = true;

		SJctrSelectedDataModel rollback = (SJctrSelectedDataModel) getDataObjectModel(KEY_SELECTROLLBACK);
		List<SJctrAddVolumeInfo> cacheData = (List<SJctrAddVolumeInfo>) getCache("COM_DISCOVERY_DEVICE");
		// Nothing reselected and discovery data is already cached.
		if (!rollback.isSelect() && cacheData != null) {
			// Proceed to the next Wizard.
			nextEvent(discoveryEvent, discoveryDstModel);
			return;
		}

		// Check for a valid.
		// Set the Selection data model
		SJctrPathGroupSelectDataModel pathGrpSelect = (SJctrPathGroupSelectDataModel) getDataObjectModel(KEY_EXTPATHGPINF);
		String select = pathGrpSelect.getSelect();

		// Set the Selection data
		SJctrExtPathGrpsTableModel table = (SJctrExtPathGrpsTableModel) getDataObjectModel(KEY_TABLE);
		selectRows = table.getSelectedRowData();
		// When a New model selected at the selection field model.
		if (select.equals("COM_BY_NEW")) {
			// Set the pathGrptextbox model
			SJctrTextBoxDataModel pathGrptextbox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_EXTPATHGPID);
			List<SJmoExdPathGroupInfo> list = (List<SJmoExdPathGroupInfo>) getCache("COM_NEW_PATHGRP");
			// Even though "NEW" is selected Path group isn't created yet.
			if (list == null) {
				// "was not create PathGroup!"
				SJctrError err = new SJctrError(6, 22, 105237);
				SJcException exp = err.createException();
				throw exp;
			}
			// Only the first created PathGroup is used.
			carryPathGrp = list.get(0);
		} else {
			// Exactly one existing PathGroup must be selected.
			if (selectRows == null || selectRows.size() != 1) {
				// "was not select PathGroup!"
				SJctrError err = new SJctrError(6, 22, 105235);
				SJcException exp = err.createException();
				throw exp;
			}
			carryPathGrp = (SJmoExdPathGroupInfo) selectRows.get(0);
		}

		// Stored in fields because the asynchronous request built in getModelRequest and its
		// completion in setModelData both read them.
		portWwnList = getPortwwnList(carryPathGrp);

		// Send the Discovery command
		SJctrRelatedDispDataObject astbcRelated = createAsyncGet(this);
		addUpdateDisp(astbcRelated);
	}

	/**
	 * {@inheritDoc }
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// Enable the rollback check of the next button.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		footer.setRollBackCheck(SJctrFooterDataModel.Button.NEXT, true);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("UVM", GUID_TITLE);
	}

	/**
	 * Creation events. Initializes respectively a DataObjectModel.
	 */
	private void initDataModel() {
		// PathGroup pathGrpSelectData Model.
		SJctrPathGroupSelectDataModel radio = new SJctrPathGroupSelectDataModel();
		addDataObjectModel(KEY_EXTPATHGPINF, radio);

		// PathGroup pathGrptextbox Model
		SJctrTextBoxDataModel pathGrptextbox = new SJctrTextBoxDataModel() {
			// Shows the fixed guidance of the create button by default.
			@Override
			public void makeDataModel() {
				super.makeDataModel();
				setFixed(true);
				setValue(getComUtility().getGuidance("UVM",
						GUID_SEL_CREATE_EXTPATHGRP));
				// In order not to be edited, Set the information of fixed
				// Guidance.
				setValueDefault(true);
			}
		};
		addDataObjectModel(KEY_EXTPATHGPID, pathGrptextbox);

		// Button model
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_CREATE_EXTPATHGRP, button);
		// Register the button listener for creating a new path group.
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				makeCreateExtPathGrp();
			}
		});

		// Table data Model
		SJctrExtPathGrpsTableModel table = new SJctrExtPathGrpsTableModel();
		addDataObjectModel(KEY_TABLE, table);

		// SelectRollBack data model
		SJctrSelectedDataModel selectRollback = new SJctrSelectedDataModel();
		addDataObjectModel(KEY_SELECTROLLBACK, selectRollback);

		// PathGroup pathNumtxtbox Model
		SJctrTextBoxDataModel pathNumtxtbox = new SJctrTextBoxDataModel();
		addDataObjectModel(KEY_EXTPATHNUM, pathNumtxtbox);

		// footer data model
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * Acquire List of the ExternalPathGroup that is list of keys of the table.
	 * 
	 * @return List of ExternalPathGroupInfo available as object of a table.
	 */
	public List<SJmoExdPathGroupInfo> getAvailableTableData() {
		List<SJmoExdPathGroupInfo> retList = new ArrayList<SJmoExdPathGroupInfo>(
				availableTableKeyList.size());
		for (SJmoExdPathGroupInfo pathGrp : availableTableKeyList) {
			// Condition of the internal usage policy and RSG.
			if (isUsablePathGroupRSG(pathGrp)
					&& (policyData.isInternalUsage() || pathGrp
							.getRmiExdPathGroupInfo().referSubsystemID() != 0)) {
				retList.add(pathGrp);
			}
		}

		return retList;
	}

	/**
	 * Changes of a Radio button.
	 */
	private void changePathGroupRagio() {
		String selectKey = "COM_BY_NEW";

		// "Existing" is preselected only when the wizard was started with subsystems or path
		// groups, and either the parent is the mapped volumes screen or its table has selected
		// rows. Otherwise "new" is preselected.
		if (subsystemInfo != null || pathGrpInfo != null) {
			// Parent Data controller
			SJctrDataController parentDC = getWizardWindow().getParentDC();

			// Table of the parent.
			SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC
					.getDataObjectModel("COM_TABLE");

			// Select "existing" when started from the mapped volumes screen
			// or when rows are selected in the parent table.
			if (parentDC instanceof SJctrExsPathGrpMappedVolsDC
					|| parentTbl.getSelectedRowCount() != 0) {
				selectKey = "COM_BY_EXIST";
			}
		}

		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel) getDataObjectModel(KEY_EXTPATHGPINF);
		radio.setSelect(selectKey);
	}

	// initialize all DataObjectModelListener (initialize it before use).
	private void initListener() {
		// Return from a dialog
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						// construct() runs before the dialog result is applied; on the built page
						// it keeps the models, so the values set in exitCreatePathGrpAction stay.
						construct();
						Object notifyObj = event.getNofifyObject();
						if (notifyObj instanceof Map<?, ?>) {
							Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
							exitCreatePathGrpAction(map);
						}
					}
				});

		// Processing toward a next indication
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						discoveryEvent = event;
						discoveryDstModel = dstModel;

						// When root model changes, decide to change the
						// argument.
						SJctrSimpleDataModel rootModel = getRootDataModel();
						SJctrWizardDataController nextDc = getWizardWindow()
								.getNextIndexWizardDataController();
						if (nextDc == null) {
							getLogUty().putlog("doMessageAction",
									"nextDc is null");
							return;
						}
						// Discovery runs again when the next page has never been built or the root
						// model has changed since the last run. Otherwise the cached result is
						// reused.
						if (!nextDc.isConstruct() || rootModel.isChange()) {
							setDiscoveryFlg = false;
						}

						if (!setDiscoveryFlg) {
							// The flag is set only after setDiscoveryData returns without
							// throwing, so a failed attempt is retried on the next NEXT event.
							try {
								setDiscoveryData();
								setDiscoveryFlg = true;
							} catch (SJcException e) {
								setDiscoveryFlg = false;
								throw e;
							}
						} else {
							// Process in cash data.
							nextEvent(discoveryEvent, discoveryDstModel);
						}
					}
				});
	}

	/**
	 * Create ExternalPathGroup button event.
	 */
	private void makeCreateExtPathGrp() {
		// Clear RSV data cache
		clearAllRsvData();
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		// Pass the data of the list of pathgroups if it had created.
		List<SJmoExdPathGroupInfo> pathGrplist = (List<SJmoExdPathGroupInfo>) getCache("COM_NEW_PATHGRP");
		// Passes on the group created earlier, if there is one, so the dialog can show it again.
		if (pathGrplist != null) {
			List<SJctrCreatePathGrpData> list = new ArrayList<SJctrCreatePathGrpData>(
					1);
			SJctrCreatePathGrpData createPathGrpData = new SJctrCreatePathGrpData();
			createPathGrpData.setPathGroupInfo(pathGrplist);
			list.add(createPathGrpData);
			map.put(KEY_CREATED_PATHPROUP, list);
		}

		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrCreateExtPathGrpDialogDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * CreateExtPathGroup exit event.
	 * 
	 * @param carryMap
	 *            DIALOG EXIT MSG.
	 */
	private void exitCreatePathGrpAction(Map<String, List<?>> carryMap) {
		List<SJctrCreatePathGrpData> getList = (List<SJctrCreatePathGrpData>) carryMap
				.get(KEY_NEW_PATHPROUPDATA);

		// Exit of the CreateExternalPathGroupDialog.
		if (getList == null || getList.size() == 0) {
			// Internal exception
			SJctrError err = new SJctrError(6, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		} else {
			SJctrCreatePathGrpData newPathGrpData = getList.get(0);
			SJmoExdPathGroupInfo newPathGrp = (SJmoExdPathGroupInfo) newPathGrpData
					.getPathGroupInfo().get(0);
			int pathGroupID = newPathGrp.getRmiExdPathGroupInfo()
					.getPathGroupID();
			String strPathGrpId = SJctrComUtility.toDecString(pathGroupID);

			SJctrTextBoxDataModel pathGrptextbox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_EXTPATHGPID);
			pathGrptextbox.setValue(strPathGrpId);
			// Cancel the fixing guidance.
			pathGrptextbox.setValueDefault(false);

			// Show the number of path.
			SJctrTextBoxDataModel pathNumtxtbox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_EXTPATHNUM);
			SJctrExtUtility extUtil = getComUtility().getExtUtility();
			int pathNum = extUtil.getExternalPathNum(newPathGrp);
			pathNumtxtbox.setValue(SJctrComUtility.toDecString(pathNum));

			// Keep the newly created path group.
			putCache("COM_NEW_PATHGRP", newPathGrpData.getPathGroupInfo());

			// After specifying the path group, it will clear cache data of
			// the immediate discovery command for all device.
			Map<String, List<?>> cacheMap = getProxy().getCacheMap();
			cacheMap.remove("COM_TARGET_PATHGRP");
			cacheMap.remove("COM_DISCOVERY_DEVICE");
			cacheMap.remove("COM_DISCOVERY_RESULT");
		}
	}

	@Override
	public void construct() throws SJcException {
		// Created only once and kept across later construct calls.
		if (policyData == null) {
			policyData = new SJctrExdPolicyData(getOwner());
		}

		super.construct();

		// Re-select of the selected data.
		if (selectRows != null) {
			SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
			table.addRowSelectionList(selectRows);
		}
	}

	/**
	 * Checks whether the pathGroupInfo and the pathGroupInfo2 are the same.
	 * 
	 * @param pathGrp1
	 *            pathGroupInfo1.
	 * @param pathGrp2
	 *            pathGroupInfo2.
	 * @return false in the case of the unequaled.
	 */
	private boolean isSamePathGroup(SJmoExdPathGroupInfo pathGrp1,
			SJmoExdPathGroupInfo pathGrp2) {
		// Compare the path group ID.
		int pathGrpId1 = pathGrp1.getRmiExdPathGroupInfo().getPathGroupID();
		int pathGrpId2 = pathGrp2.getRmiExdPathGroupInfo().getPathGroupID();
		if (pathGrpId1 != pathGrpId2) {
			return false;
		}

		// Exactly the first 8 physical path IDs are compared, so both arrays must have at least 8
		// entries. Later entries are ignored.
		int pathNum = 8;

		// Compare the path ID
		int[] pathList1 = pathGrp1.getRmiExdPathGroupInfo()
				.referAllPhysicalPathList();
		int[] pathList2 = pathGrp2.getRmiExdPathGroupInfo()
				.referAllPhysicalPathList();
		for (int index = 0; index < pathNum; index++) {
			if (pathList1[index] != pathList2[index]) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Get the port of a connect origin. And get the WWN of a target. Then
	 * return it.
	 * 
	 * @param carryPathGrp
	 *            The path group selected.
	 * @return List of the port Id that shows a pair of WWN.
	 */
	private List<PortWwnInfo> getPortwwnList(
			SJmoExdPathGroupInfo carryPathGrp) {
		// Set the maximum for all paths.
		List<PortWwnInfo> portWwnList = new ArrayList<PortWwnInfo>(8);

		// Get Manager
		SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
		SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

		int[] physicalPathList = carryPathGrp.getRmiExdPathGroupInfo()
				.referAllPhysicalPathList();
		// The physical path list ends at the first -1, so at most one PortWwnInfo is built per
		// active path, in list order. The capacity of 8 is only an initial size.
		for (int index = 0; index < physicalPathList.length; index++) {
			int physicalPathId = physicalPathList[index];
			if (physicalPathId == -1) {
				break;
			}

			// Get a Physical path information by the path ID
			SJmoExdPhysicalPathInfo physicalPath = physicalPathMgr
					.getPhysicalPathInfo(physicalPathId);
			// A path ID with no known physical path or no known target port is treated as an
			// internal error (107018), not skipped, because skipping it would shift the path index
			// alignment.
			if (physicalPath == null) {
				// Internal error，Appears message dialog.
				SJctrError err = new SJctrError(6, 22, 107018);
				SJcException exp = err.createException();
				throw exp;
			}

			// Get the target port information of the physical path.
			int wwnId = physicalPath.getRmiExdPhysicalPathInfo()
					.referTargetPortId();
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr
					.getTargetPortInfo(wwnId);
			if (targetPortInfo == null) {
				// Internal error，Appears message dialog.
				SJctrError err = new SJctrError(6, 22, 107018);
				SJcException exp = err.createException();
				throw exp;
			}

			int initiatorPortID = physicalPath.getRmiExdPhysicalPathInfo()
					.referInitiatorPortId();
			String wwn = targetPortInfo.getRmiExdTargetPortInfo()
					.getDispTargetPortAddress();

			PortWwnInfo portwwn = new PortWwnInfo(initiatorPortID, wwn);
			portWwnList.add(portwwn);
		}

		return portWwnList;
	}

	/**
	 * Set the ExternalDevice data to create, while getDiscoveryDevice
	 * completed.
	 * 
	 * @param portWwnList
	 *            List of the port Id that shows a pair of WWN. Use to get the
	 *            ExternalDevice that created now.
	 * @param selectPathGrp
	 *            The path group selected. Use to set the volume information
	 *            that created now.
	 * @param output
	 *            The execute result of getDiscoveryDevice.
	 * @throws SJcException
	 *             throw exception if an error is seen.
	 */
	private void setDiscoveryDeviceData(List<PortWwnInfo> portWwnList,
			SJmoExdPathGroupInfo selectPathGrp,
			EXDgetDiscoveryDevice_OUT output) {
		List<SJctrAddVolumeInfo> extVolInfos = new ArrayList<SJctrAddVolumeInfo>(
				4096);
		// Get the function license of UVM from LicenseContainer, to check the
		// UVM function license key.
		SJctrAuthorizeContainer authorizeContainer = getOwner()
				.getAuthorizeContainer();
		SJctrLicenseContainer ppcontainer = authorizeContainer
				.getLisenceContainer();
		boolean uvmPP = ppcontainer.checkPP(SJctrLicenseContainer.PPID_UVM);
		byte pathMode = selectPathGrp.getRmiExdPathGroupInfo().getPathMode();
		int[] physicalPathIdList = selectPathGrp.getRmiExdPathGroupInfo()
				.referAllPhysicalPathList();

		// Get the profile Id
		// The selected PathGroupData always has subsystem information, so
		// null is not checked here.
		SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
		SJmoExdSubsystemInfo subsystemInfo = subsystemMgr
				.getSubsystemInfo(selectPathGrp.getRmiExdPathGroupInfo()
						.referSubsystemID());
		int profileId = subsystemInfo.getRmiExdSubsystemInfo()
				.referProfileId();

		int pathIndex = 0;

		Map<String, SJctrDiscoveryResultInfo> errorMap = new HashMap<String, SJctrDiscoveryResultInfo>(
				4096);

		// For each pair of port and WWN
		for (PortWwnInfo portWwnInfo : portWwnList) {
			EXDDiscoveryDevice[] devList = output
					.getDiscoveryDevice((short) portWwnInfo.getPortId(),
							portWwnInfo.getWwn());

			// Record ExternalDevice a whole list
			for (int devIndex = 0; devIndex < devList.length; devIndex++) {
				EXDDiscoveryDevice discoveryDevice = devList[devIndex];
				EXDExternalDeviceEx rmiExDevice = (EXDExternalDeviceEx) discoveryDevice
						.getExternalDevice();

				// Only devices not yet configured are listed.
				if (!rmiExDevice.isConfigured()) {

					// ExternalVolume same thing as ExternalDevice search
					SJctrAddVolumeInfo extVolume = getSameVolume(rmiExDevice,
							extVolInfos);

					// In the case of an uncorresponding data, it is added to
					// table data
					if (extVolume == null) {
						EXDExternalVolumeEx rmiExdVolume = new EXDExternalVolumeEx(
								rmiExDevice);
						// Path mode
						rmiExdVolume.setPathMode(pathMode);
						// Path group ID
						rmiExdVolume.setPathGroupID(selectPathGrp
								.getRmiExdPathGroupInfo().getPathGroupID());

						// Add the information of created volume.
						extVolume = new SJctrAddVolumeInfo(rmiExdVolume);
						extVolInfos.add(extVolume);
					}

					// License PP check.
					String identity2 = rmiExDevice.getIdentity2();
					// errorMap holds one result per identity2, so only the first failing check is
					// recorded for a device: the license check comes before the unsupported check,
					// which comes before the profile check. The containsKey tests also keep a
					// device reached over several paths from being reported more than once.
					if (!uvmPP && !rmiExDevice.isCommandDevice()
							&& !errorMap.containsKey(identity2)) {
						// license is necessary
						SJctrError error = new SJctrError(6, 22, 105204);
						SJctrDiscoveryResultInfo result = new SJctrDiscoveryResultInfo(
								identity2, error);
						errorMap.put(identity2, result);
					}
					// Unsupported device
					if (!rmiExDevice.isSupport()
							&& !errorMap.containsKey(identity2)) {
						SJctrError error = new SJctrError(6, 22, 105251);
						SJctrDiscoveryResultInfo result = new SJctrDiscoveryResultInfo(
								identity2, error);
						errorMap.put(identity2, result);
					}

					// The check of certificationtion out.
					if (profileId == PROF_ID_OTHER
							&& !errorMap.containsKey(identity2)) {
						SJctrError error = new SJctrError(6, 22, 105251);
						SJctrDiscoveryResultInfo result = new SJctrDiscoveryResultInfo(
								identity2, error);
						errorMap.put(identity2, result);
					}

					// Create Path volume information.
					EXDLogicalPath[] rmiLPathList = extVolume
							.getRmiExdVolumeInfo().getLogicalPathList();
					// The logical path found through the Nth port/WWN pair goes into slot N, gets
					// priority N and takes the Nth physical path ID of the group. This holds
					// because portWwnList was built from referAllPhysicalPathList in order,
					// stopping at the first -1, so pair N and physical path N describe the same
					// path. A volume seen on pairs 0 and 2 only has slots 0 and 2 filled.
					rmiLPathList[pathIndex] = discoveryDevice.getLogicalPath();
					rmiLPathList[pathIndex].setPriority((byte) pathIndex);
					rmiLPathList[pathIndex]
							.setPhysicalpathID(physicalPathIdList[pathIndex]);
				}
			}
			// Advanced once per port/WWN pair even when that pair returned no devices or only
			// configured ones, so the slot index stays aligned with the physical path index.
			pathIndex++;
		}

		// Add the error list
		int pathCount = portWwnList.size();
		for (SJmoExdVolumeInfo exdVolume : extVolInfos) {

			// Count the logical paths that are set.
			EXDLogicalPath[] logicalPathList = exdVolume.getRmiExdVolumeInfo()
					.getLogicalPathList();

			int logicalPathCount = 0;
			for (int iLogicalPath = 0; iLogicalPath < logicalPathList.length; iLogicalPath++) {
				if (logicalPathList[iLogicalPath] != null) {
					logicalPathCount++;
				}
			}

			// Every path must have discovered the volume.
			if (pathCount != logicalPathCount) {
				// Set the error
				String identity2 = exdVolume.getRmiExdVolumeInfo()
						.getExternalDeviceInfo().getIdentity2();
				if (!errorMap.containsKey(identity2)) {
					SJctrError error = new SJctrError(6, 22, 105244);
					SJctrDiscoveryResultInfo result = new SJctrDiscoveryResultInfo(
							identity2, error);
					errorMap.put(identity2, result);
				}
			}
		}

		/*
		 * If do not have an object that meets a condition, it returns it to
		 * select Wizard. And error message dialog is displayed.
		 */
		if (extVolInfos.size() == 0) {
			SJctrError err = new SJctrError(6, 22, 105241);
			SJcException exp = err.createException();
			throw exp;
		}

		// Set the cache of a parameter for the discoveryDevice.
		// In the case of the existing, also this is overwritten.
		List<SJmoExdPathGroupInfo> pathGrpList = new ArrayList<SJmoExdPathGroupInfo>();
		pathGrpList.add(selectPathGrp);
		putCache("COM_TARGET_PATHGRP", pathGrpList);

		// Set the cache with the objects of the discovery.
		putCache("COM_DISCOVERY_DEVICE", extVolInfos);

		// Set the error
		List<SJctrDiscoveryResultInfo> resultList = new ArrayList<SJctrDiscoveryResultInfo>(
				errorMap.size());
		for (SJctrDiscoveryResultInfo result : errorMap.values()) {
			resultList.add(result);
		}
		// Sorted so the warning list has a stable order. HashMap iteration order does not give
		// one.
		Collections.sort(resultList);

		// If there is an error, a warning dialog appears.
		if (resultList.size() != 0) {
			String strFunc = String.valueOf(6);
			String strModule = String.valueOf(22);
			String strMsg = String.valueOf(109016);
			SJcMessage msg = new SJcMessage(strFunc, strModule, strMsg);
			SJctrRelatedDispDataObject relatedObj = createMsgDialog(msg);
			SJctrMessageDataController msgDC = (SJctrMessageDataController) getOwner()
					.getDataController(relatedObj);
			msgDC.addButton(SJctrMessageDataController.MD_CLOSE);
			addUpdateDisp(relatedObj);
		}

		putCache("COM_DISCOVERY_RESULT", resultList);
	}

	/**
	 * It acquires the ExternalVolumeInfo that has the same identity2 ,and
	 * return as an object from extVolInfos.
	 * 
	 * @param device
	 *            A target device.
	 * @param extVolInfos
	 *            A list that is searched.
	 * @return return null if not exist.
	 */
	SJctrAddVolumeInfo getSameVolume(EXDExternalDevice device,
			List<SJctrAddVolumeInfo> extVolInfos) {
		SJctrAddVolumeInfo ret = null;
		for (int volCnt = 0; volCnt < extVolInfos.size(); volCnt++) {
			SJctrAddVolumeInfo extVolumeData = extVolInfos.get(volCnt);
			String characteristic2 = extVolumeData.getRmiExdVolumeInfo()
					.getExternalDeviceInfo().getIdentity2();
			// Matching is by identity2 only. The first match in the list is returned.
			if (characteristic2.equals(device.getIdentity2())) {
				// Same LUN exists
				ret = extVolumeData;
				break;
			}
		}

		return ret;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Each of these requests has no range and an empty filter list, so all data of that kind
		// is fetched.
		SJmoGetKind_IF kind = new SJmoGetRscUtilExdPathGrp();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetRscUtilLdev();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetRscUtilSsid();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetRscUtilPg();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		return set;
	}

	/**
	 * Register within this Controller the SJctrSubsystem manager, pathGroup
	 * manager, physical path manager, port manager and target port manager.
	 */
	private void initManager() {
		addManager(SJctrPathGroupManager.class);
		// subsytem Information is necessary to determine profileId
		addManager(SJctrSubsytemManager.class);
		addManager(SJctrPhysicalPathManager.class);
		addManager(SJctrPortManager.class);
		addManager(SJctrTargetPortManager.class);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelRequest() {
		// Starts from super.getModelDirect(), not super.getModelRequest(), and then adds only the
		// discovery request. The usual getModelDirect requests of this class are not included.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Make getDiscoveryDevice
		EXDgetDiscoveryDevice_IN input = new EXDgetDiscoveryDevice_IN();
		// One physical path entry per port/WWN pair. The port ID is cast to short to match the
		// request field.
		for (PortWwnInfo portWwn : portWwnList) {
			input.setPhysicalPath((short) portWwn.getPortId(),
					portWwn.getWwn());
		}

		SJmoGetKind_IF kind = new SJctrGetExdDiscoveryDevice(input);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// The wrapper is kept so that setModelData can find this request's result among all the
		// received data.
		asynWwrapper = new SJctrGetDirectWrapper(direct, false);
		set.add(asynWwrapper);

		return set;
	}

	@Override
	public int getTurnAroundTime() {
		return COM_TURN_AROUND_TIME;
	}

	@Override
	public void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {

		// asynWwrapper is the wrapper created in getModelRequest, so only the discovery result is
		// read from the map. A missing or wrongly typed result ends up in the catch block and is
		// reported as error 105241.
		List<?> dataList = map.get(asynWwrapper);

		EXDgetDiscoveryDevice_OUT ret = null;
		try {
			SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) dataList.get(0);
			ret = (EXDgetDiscoveryDevice_OUT) rmiObj.getObjRmi();
		} catch (Exception e) {
			SJctrLogUty.info(getClass().getSimpleName(), "EXDgetDiscoveryDevice", "exception", e);

			// Error to notify in the serverInternalError.
			SJctrError error = new SJctrError(6, 22, 105241);
			SJcException exp = error.createException();
			throw exp;
		}

		// Clear the reserved data of the LDEV resource utility.
		SJmoRscUtilLdev ldevRscUtil = (SJmoRscUtilLdev) getCache(
				SJmoGetRscUtilLdev.class.getName()).get(0);
		ldevRscUtil.clearRsvData();

		// Runs on the state that setDiscoveryData stored (portWwnList, carryPathGrp) and then
		// resumes the NEXT event kept by the listener. If the build throws, the wizard does not
		// advance.
		setDiscoveryDeviceData(portWwnList, carryPathGrp, ret);
		nextEvent(discoveryEvent, discoveryDstModel);
	}

	/**
	 * Check whether the pathGroup can use it. Information data that is
	 * specified: Path group information that uses the formal argument.
	 * 
	 * @param pathGrpInfo
	 *            The path group selected.
	 * @return Check results False(Disabled). True(Enabled).
	 */
	boolean isUsablePathGroupRSG(SJmoExdPathGroupInfo pathGrpInfo) {
		boolean result = true;

		// Get physical port IDs.
		EXDPathGroup rmiPathGrp = pathGrpInfo.getRmiExdPathGroupInfo();
		int[] pysicalPathIdList = rmiPathGrp.referAllPhysicalPathList();

		// Get physical port ID using physical path ID.
		SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
		List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>(
				pysicalPathIdList.length);
		// The path list ends at the first -1. Every path before it must be known to the manager,
		// because phsicalPathInfo is used without a null check.
		PortLoop: for (int portcnt = 0; portcnt < pysicalPathIdList.length; portcnt++) {
			// not set -1 on [physicalpathID].
			if (pysicalPathIdList[portcnt] == -1)
				break PortLoop;

			int physicalPathId = pysicalPathIdList[portcnt];
			SJmoExdPhysicalPathInfo phsicalPathInfo = physicalPathMgr
					.getPhysicalPathInfo(physicalPathId);

			int portId = phsicalPathInfo.getRmiExdPhysicalPathInfo()
					.referInitiatorPortId();
			SJmoPortIndex portIndex = new SJmoPortIndex();
			// to short, because it turns
			portIndex.setSPort((short) portId);
			portList.add(portIndex);
		}
		// The group is usable only if rsgUtil reports none of its initiator ports as impossible. A
		// group with no paths gives an empty port list and counts as usable.
		List<SJmoPortIndex> unUsableList = rsgUtil
				.extractImpossiblePort(portList);
		if (unUsableList.size() != 0) {
			result = false;
		}

		return result;
	}

	/**
	 * Clear the cache of reserved RSV data.
	 */
	private void clearAllRsvData() {
		// Get ldevRscUtilData from cache to clear RSV data of rscUti.
		SJmoRscUtilLdev ldevRscUtil = (SJmoRscUtilLdev) getCache(
				SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA).get(0);
		// Get paygourpRscUtilData from cache to clear RSV data of rscUti.
		SJmoRscUtilExPathGrp pathGrpRscUtil = (SJmoRscUtilExPathGrp) getCache(
				SJctrAddExtVolsSubWizard.KEY_PATHGRP_UTIL_DATA).get(0);
		// Get pgRscUtilData from cache to clear RSV data of rscUti.
		SJmoRscUtilPg pgRscUtil = (SJmoRscUtilPg) getCache(
				SJctrAddExtVolsSubWizard.KEY_PG_UTIL_DATA).get(0);
		// Get ssidRscUtilData from cache to clear RSV data of rscUti.
		SJmoRscUtilSsid ssidRscUtil = (SJmoRscUtilSsid) getCache(
				SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA).get(0);

		ldevRscUtil.clearRsvData();
		pathGrpRscUtil.clearRsvData();
		pgRscUtil.clearRsvData();
		ssidRscUtil.clearRsvData();
	}
}
