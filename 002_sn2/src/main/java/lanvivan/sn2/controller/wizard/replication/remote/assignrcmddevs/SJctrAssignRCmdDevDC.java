package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrAssignRCmdDevDC extends SJctrWizardDataController {

	/** ID of the page */
	private static final int DISP_ID = 17831057;
	/** Identify code for title display */
	private static final String DISP_TITLE = "ASSIGN_RCMD_DEVS";
	/** Key of Available Mirrors table */
	private static final String KEY_AVA_TABLE = "COM_AVA_TABLE";
	/** Key of Selected mirrors table */
	private static final String KEY_SEL_TABLE = "COM_SEL_TABLE";
	/** Key of Remote command device */
	private static final String KEY_CMB_RCMD_DEV = "COM_CMB_R_CMD_DEV";
	/** Key of Add button */
	private static final String KEY_BTN_ADD = "COM_BTN_ADD";
	/** Key of Remove button */
	private static final String KEY_BTN_REMOVE = "COM_BTN_REMOVE";
	/** Maximum number of used mirrors (status is not initial) */
	private static final int NUM_OF_USE_MIRROR_MAX = 2;

	/**
	 * Definition of message expressed in ASSIGN_R_CMD_DEVS
	 */
	private static enum ASSIGN_R_CMD_DEVS_MSG implements SJctrNotifyState {
		SELECT_ADD,
		SELECT_REMOVE
	}

	/**
	 * Constructor
	 */
	public SJctrAssignRCmdDevDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * {@inheritDoc}
	 *
	 * Get title for display this wizard's pages.
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * Initialize data model.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_AVA_TABLE, new SJctrAssignRCmdDevAvailableTableDataModel());
		addDataObjectModel(KEY_CMB_RCMD_DEV, new SJctrComboBoxDataModel());

		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addButton.addItemSelectListener( new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {

				// Any press of the button, selected or not, sets the finish-change flag.
				// checkEndData clears it again when the page is confirmed.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e.getSource().getDataController(), true);

				if (e.isSelect()) {
					fireMessageEvent(ASSIGN_R_CMD_DEVS_MSG.SELECT_ADD);
				}
			}
		});
		addDataObjectModel(KEY_BTN_ADD, addButton);

		SJctrAssignRCmdDevConfirmTableDataModel selTbl = new SJctrAssignRCmdDevConfirmTableDataModel();
		// Paging is off so that getAllRowData and removeSelectedRowData work over every chosen
		// mirror, not only the visible page.
		selTbl.setPaging(false);
		addDataObjectModel(KEY_SEL_TABLE, selTbl );

		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		removeButton.addItemSelectListener( new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {

				// As with the add button, any press sets the finish-change flag before the
				// selection is tested.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e.getSource().getDataController(), true);

				if (e.isSelect()) {
					fireMessageEvent(ASSIGN_R_CMD_DEVS_MSG.SELECT_REMOVE);
				}
			}
		});
		addDataObjectModel(KEY_BTN_REMOVE, removeButton);


		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_WIZARD));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Four data kinds are requested with no range and no filter: the journal manager, LDEV
		// details, all resource groups and LDEV status. The checks in checkConstructData and the
		// combo-box setup read from these.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

	/**
	 * MessageEventListener of the wizard page is instantiated.
	 */
	private void initListener() {
		addMessageEventListener(ASSIGN_R_CMD_DEVS_MSG.SELECT_ADD, new SJctrRcMessageEventListener(){
			@Override
			public void messageAction(SJctrMessageEvent evt, SJctrDataObjectModel<?> model) {
				addAction();
			}
		});
		addMessageEventListener(ASSIGN_R_CMD_DEVS_MSG.SELECT_REMOVE, new SJctrRcMessageEventListener(){
			@Override
			public void messageAction(SJctrMessageEvent evt, SJctrDataObjectModel<?> model) {
				removeAction();
			}
		});
	}

	/**
	 * {@inheritDoc}
	 *
	 * Check if an inherited data list is sent.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorJnlGrpMirror> inheritedList =
					(List<SJmoUniversalReplicatorJnlGrpMirror>)getProxy().getCache("KEY_SELECTED_MIRROR");

		if (null == inheritedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError( 210, 22, 107001 );
			throw err.createException();
		}
		if (0 == inheritedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError( 210, 22, 107001 );
			throw err.createException();
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Check and initialize table event succeeded in acquiring.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		try {

			SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
			// The manager is cloned and cached under the manager kind, so later calls to
			// getSJmoUniversalReplicatorJnlGrpMgr in add and remove return this copy. Device
			// assignments made on this page therefore go into the copy rather than the fetched
			// data. A clone failure is reported as error 107002.
			jnlMgr = (SJmoUniversalReplicatorJnlGrpMgr) jnlMgr.clone();
			List<SJmoUniversalReplicatorJnlGrpMgr> jnlMgrList = new ArrayList<SJmoUniversalReplicatorJnlGrpMgr>(1);
			jnlMgrList.add(jnlMgr);
			putCache(SJmoGetUniversalReplicatorJnlGrpMgr.class, jnlMgrList);

			// Check the inherited data list
			List<?> inheritedList = getProxy().getCache("KEY_SELECTED_MIRROR");
			if (null == inheritedList) {
				logUty.putlog("checkConstructData", "Inherited data list is null.");
				SJctrError err = new SJctrError( 210, 22, 107002 );
				throw err.createException();
			}
			if (0 == inheritedList.size()) {
				logUty.putlog("checkConstructData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError( 210, 22, 107002 );
				throw err.createException();
			}

			// Create mirror available list.
			List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo((List<SJmoMirrorIndex>) inheritedList, jnlMgr);

			// Check if Top journal information and selected mirror exist in Mark pair
			SJctrRemoteReplicationUtility.checkTopJnlVolRsSelectedMirror(this, mirrorExist);

			// Check journal type for selected mirror.
			int jnlType = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorExist, jnlMgr);
			if (jnlType == -1) {
				logUty.putlog("checkConstructData", "Journal type is mixed.");
				SJctrError err = new SJctrError( 210, 22, 206010 );
				throw err.createException();
			}

			// Check for Journal Attribute
			boolean bAttri = checkJnlAttribute(mirrorExist, jnlMgr);
			if (!bAttri) {
				logUty.putlog("checkConstructData", "Journal attribute is initial.");
				SJctrError err = new SJctrError( 210, 22, 206083 );
				throw err.createException();
			}

			// Check for Mirror Status
			boolean st = checkMirrorStatusForJournal(mirrorExist, jnlMgr);
			if (!st) {
				logUty.putlog("checkConstructData", "Contained invalid mirror status.");
				SJctrError err = new SJctrError( 210, 22, 206070 );
				throw err.createException();
			}

			// Check when remote command device already assign.
			boolean bAssign = checkAssigndCommandDev(mirrorExist, jnlMgr);
			if (!bAssign) {
				logUty.putlog("checkConstructData", "Selected Mirror already assigned remote command device.");
				SJctrError err = new SJctrError( 210, 22, 206293 );
				throw err.createException();
			}

			// Check for Mirror Status
			boolean bStatus = checkMirrorStatus(mirrorExist, jnlMgr);
			if (!bStatus) {
				logUty.putlog("checkConstructData", "invalid mirror status.");
				SJctrError err = new SJctrError( 210, 22, 206050 );
				throw err.createException();
			}

			// Make combobox
			setCmbRemotecmdDev();

			// Make table
			SJctrAssignRCmdDevAvailableTableDataModel table = (SJctrAssignRCmdDevAvailableTableDataModel)getDataObjectModel(KEY_AVA_TABLE);
			table.setBasicDataList(mirrorExist);
			return true;
		}
		catch(SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		catch(CloneNotSupportedException e) {
			logUty.putlog("checkConstructData", "Catch CloneNotSupportedException.");
			SJctrError err = new SJctrError( 210, 22, 107002 );
			throw err.createException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * Set confirmation data that appears on the confirmation page.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		try {
			// Set specified data which contained page data to hand to next page.
			SJctrAssignRCmdDevConfirmData confirmData = new SJctrAssignRCmdDevConfirmData();
			SJctrAssignRCmdDevConfirmTableDataModel selTbl = (SJctrAssignRCmdDevConfirmTableDataModel)getDataObjectModel(KEY_SEL_TABLE );

			// Get selected Mirror data.
			List<?> selectedList = selTbl.getAllRowData();
			List<SJmoUniversalReplicatorJnlGrpMirror> confirmMirrorList = (List<SJmoUniversalReplicatorJnlGrpMirror>) selectedList;
			// This sorts the list returned by getAllRowData in place, so the confirm data receives
			// the mirrors in their natural order.
			Collections.sort(confirmMirrorList);
			confirmData.setMirrorsInfo(confirmMirrorList);
			confirmData.setNeedData(this);

			// cached data for constructing of a next page.
			List<SJctrAssignRCmdDevConfirmData> confirmDataList = new ArrayList<SJctrAssignRCmdDevConfirmData>();
			confirmDataList.add(confirmData );
			putCache(SJctrAssignRCmdDevConfirmData.class, confirmDataList);

			// Not completion data.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

			return true;
		}
		catch(SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}
	}

	/**
	 * Add action in only table which is bundled the remote command device combobox and the mirror.
	 * Assign the table which is bundled the mirror to the mirror without the remote command device assigned.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addAction() {
		SJctrAssignRCmdDevAvailableTableDataModel avaTbl = (SJctrAssignRCmdDevAvailableTableDataModel)getDataObjectModel(KEY_AVA_TABLE);
		SJctrAssignRCmdDevConfirmTableDataModel selTbl = (SJctrAssignRCmdDevConfirmTableDataModel)getDataObjectModel(KEY_SEL_TABLE );

		// allocate machine information
		SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

		// get rcmd dev Combo Box of selected mirror on avaiable Table
		List<?> selAvaMirrors = avaTbl.removeSelectedRowData();
		setRcmdDevToMirror((List) selAvaMirrors, jnlMgr);

		// add mirror to selected table
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlMgrList = new ArrayList<SJmoUniversalReplicatorJnlGrpMgr>(1);
		jnlMgrList.add(jnlMgr );
		selTbl.setBasicData(SJmoGetUniversalReplicatorJnlGrpMgr.class, jnlMgrList);
		// The mirrors are added to the selected table only after setRcmdDevToMirror, so they carry
		// the combo selection that was current at the moment of the add.
		selTbl.addRowDataTop(selAvaMirrors);

		setDirtyAll();
		updateFooter();
	}


	/**
	 * Assign Remote command device to the mirror of the table which is bundled the remote command device combobox and the mirror.
	 * @param selAvaMirror Mirrors assigned the command device
	 * @param allJnlInfo Data object of machine information
	 * @return void
	 */
	private void  setRcmdDevToMirror(List<SJmoUniversalReplicatorJnlGrpMirror> selAvaMirror,
									SJmoUniversalReplicatorJnlGrpMgr allJnlInfo) {
		// get combo box data
		SJctrComboBoxDataModel rcmdDevCmb = (SJctrComboBoxDataModel)getDataObjectModel(KEY_CMB_RCMD_DEV);

		// Set rcmd dev to journal group data.
		for (SJmoUniversalReplicatorJnlGrpMirror selAvaMirrorInfo : selAvaMirror) {
			// get journal group data
			int jnlIndex  = selAvaMirrorInfo.getIJnlGroupId();
			SJmoUniversalReplicatorJnlGrp jnlInfo = allJnlInfo.getJnlGroup(jnlIndex);

			// Set rcmd dev and use path
			setValueCmbData(rcmdDevCmb, jnlInfo, selAvaMirrorInfo);

		}
	}

	/**
	 * Remove action
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void removeAction() {
		SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

		// Lead to list containing the assemble mirror
		SJctrAssignRCmdDevAvailableTableDataModel avaTbl = (SJctrAssignRCmdDevAvailableTableDataModel)getDataObjectModel(KEY_AVA_TABLE);
		List<SJmoUniversalReplicatorJnlGrpMirror> avaAllRowData = (List<SJmoUniversalReplicatorJnlGrpMirror>) (List) avaTbl.getAllRowData();

		// Clear command device combo box and return it to original state.
		SJctrAssignRCmdDevConfirmTableDataModel selTbl = (SJctrAssignRCmdDevConfirmTableDataModel)getDataObjectModel(KEY_SEL_TABLE );
		List<?> selectedRowList = selTbl.removeSelectedRowData();
		for (Object rowData : selectedRowList) {
			SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) rowData;
			int jnlId = mirrorInfo.getIJnlGroupId();
			SJmoUniversalReplicatorJnlGrp jnlInfo = allJnlInfo.getJnlGroup(jnlId);

			// clear data
			crearRcmdDevToMirror(jnlInfo, mirrorInfo);
		}

		// Add the mirror cleared the command device combo box to the table
		avaAllRowData.addAll((Collection<? extends SJmoUniversalReplicatorJnlGrpMirror>) selectedRowList);
		Collections.sort(avaAllRowData);
		avaTbl.setBasicDataList(avaAllRowData);
		avaTbl.doRefresh();
		selTbl.setDirty();

		updateFooter();
	}

	/**
	 * Clear data of command device combo box which is bundled mirror.
	 * @param jnlInfo Journal data eligible to clear the command device combo box data
	 * @param mirrorInfo Mirror data eligible to clear the command device combo box data
	 * @return void
	 */
	private void  crearRcmdDevToMirror(SJmoUniversalReplicatorJnlGrp jnlInfo, SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
		// Clear data of command device combo box which is journal data.
		if (mirrorInfo.getStatus() == 0) {
			jnlInfo.setUcPathForTC(0);
			jnlInfo.setRcmdDevForTC(-1);
		}
		// Clear data of command device combo box which is mirror data.
		else {
			mirrorInfo.setUcPath(0);
			mirrorInfo.setRcmdDev(-1);
		}
	}

	/**
	 * Set remote command devices in the command device combo box.
	 * When not existing remote command device that can be selected, the function provides an error.
	 * @return void
	 */
	private void  setCmbRemotecmdDev() {
		// Get SJmoRSGgetAllRsgs data.
		List<SJmoRSGgetAllRsgs> allRsgInfo = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
		// Only the first resource-group entry is used. The list must be non-empty here, or get(0)
		// throws.
		SJctrResourceGroupUtility rsgUtil  = new SJctrResourceGroupUtility(getOwner(), allRsgInfo.get(0));

		// get combobox data object
		SJctrComboBoxDataModel rcmdDevCmb = (SJctrComboBoxDataModel)getDataObjectModel(KEY_CMB_RCMD_DEV);

		// Create Rcmddev list.
		SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();

		// get all ldev Detail, all ldev status information.
		List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
		List<SJmoLdevStatusInfo> ldevStatusList = SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);
		List<SJmoLdevDetail> remoteCmdDevsList = SJctrRemoteReplicationUtility.getRemoteCommadDevices(ldevDetailList, rsgUtil, ldevStatusList);

		SJctrUserController uc = getOwner();
		SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
		SJctrSystemParamContainer spc = ac.getSystemParamContainer();

		// remote command device is not exist
		if (null == remoteCmdDevsList || (!spc.isLocalHost() && 0 == remoteCmdDevsList.size())) {
			logUty.putlog("setCmbRemotecmdDev", "Candidate of the remote command device does not exist.");
			SJctrError err = new SJctrError( 210, 22, 206071 );
			throw err.createException();
		}

		// Set rcmd dev combo box.
		setCmbRcmdDev(rcmdDevCmb, remoteCmdDevsList, ldevUtil, spc);
	}

	/**
	 * Check mirror for assign remote command device.
	 * @param avaMirrorList Mirror data in which is checked
	 * @param jnlMgr SJmoUniversalReplicatorJnlGrpMgr allocated data object of machine information
	 * @return boolean true : checked OK, false : checked NG
	 */
	private boolean checkMirrorStatus(List<SJmoUniversalReplicatorJnlGrpMirror> avaMirrorList, SJmoUniversalReplicatorJnlGrpMgr jnlMgr) {
		boolean ret = true;

		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : avaMirrorList) {
			// Get, Journal data
			SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(mirrorInfo);

			// obtain for data using an initial mirror
			List<SJmoUniversalReplicatorJnlGrpMirror> jnlMirrorList =  jnlInfo.getMirrors();
			int numOfUsedMirror = getNumOfMirrorNotInitial(jnlMirrorList);

			// Error when not setting up remote command device using primary mirror other than in the case of no mirrors in journal groups other than primary mirror
			if ((0 != mirrorInfo.getMirrorId() || 1 != jnlInfo.getAttribute() || 
				numOfUsedMirror >= NUM_OF_USE_MIRROR_MAX) && 0 == mirrorInfo.getStatus()) {
				logUty.putlog("checkMirrorStatus", "Can Not Use Mirror Status. Journal ID = :" + jnlInfo.getIndex() + " , Mirror ID : " + mirrorInfo.getMirrorId());
				ret = false;
				break;
			}
		}

		return ret;
	}

	/**
	 * Check attribute of the journal which is contained in mirror data
	 * @param mirrorList Mirror data in which is checked
	 * @param jnlMgr SJmoUniversalReplicatorJnlGrpMgr allocated data object of machine information
	 * @return boolean true : checked OK, false : checked NG
	 */
	private boolean checkJnlAttribute(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList, SJmoUniversalReplicatorJnlGrpMgr jnlMgr) {
		boolean ret = true;

		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList) {
			// Get, Journal data
			SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(mirrorInfo);

			//  Attribute != initial ( not use in wizard = INITIAL )
			if (jnlInfo.getAttribute() == 0) {
				ret = false;
				logUty.putlog("checkJnlAttribute", "Can Not Jouranl Attribute. Journal ID = :" + jnlInfo.getIndex() + " , Mirror ID : " + mirrorInfo.getMirrorId());
				break;
			}
		}

		return ret;
	}

	/**
	 * Check mirror status with Delta in journal.
	 * @param mirrorList Mirror data in which is checked
	 * @param jnlMgr SJmoUniversalReplicatorJnlGrpMgr allocated data object of machine information
	 * @return boolean true : checked OK, false : checked NG
	 */
	private boolean checkMirrorStatusForJournal(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList, SJmoUniversalReplicatorJnlGrpMgr jnlMgr) {
		boolean rtn = true;

		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList) {
			// Get, Journal data
			SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(mirrorInfo);
			List<SJmoUniversalReplicatorJnlGrpMirror> jnlMirrorList = jnlInfo.getMirrors();
			for (SJmoUniversalReplicatorJnlGrpMirror jnlMirror : jnlMirrorList) {
				// Delta status may have join with all mirrors  of journal.
				if (0 == jnlMirror.getDelta()) {
					
					// The status being tested is the selected mirror's status, not jnlMirror's. So
					// when any mirror of the journal has delta 0, the selected mirror's status
					// must be in the permitted set. When no mirror has delta 0, the check is
					// skipped entirely.
					if (!SJctrRemoteReplicationDataMacro.ASSGIN_R_CMD_PERMISSION_STATUS_MIRROR.contains(mirrorInfo.getStatus())) {
						rtn = false;
						break;
					}
				}
			}
			// The inner break leaves only the mirror loop, so the result is tested here to stop
			// the outer loop as well.
			if (false == rtn) {
				break;
			}
		}
		return rtn;
	}


	/**
	 * Check mirror for assign remote command device.
	 * @param mirrorList Mirror data in which is checked
	 * @param jnlMgr SJmoUniversalReplicatorJnlGrpMgr allocated data object of machine information
	 * @return boolean true : checked OK, false : checked NG
	 */
	private boolean checkAssigndCommandDev(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList, SJmoUniversalReplicatorJnlGrpMgr jnlMgr) {
		boolean ret = true;

		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList) {
			// Get, Journal data
			SJmoUniversalReplicatorJnlGrp jnlInfo = jnlMgr.getJnlGroup(mirrorInfo);

			int assignFlg = SJctrRemoteReplicationUtility.checkAssignRCmdDevs(mirrorInfo, jnlInfo);

			// When it is somewhat except the value of  checkAssignRCmdDevs, log occurrence causes internal error.
			if (1 != assignFlg) {
				if (0 == assignFlg) {
					// nothing to do.
				}
				else {
					logUty.putlog("checkassigndCommandDev", "Invalid value has returned checkAssignRCmdDevs.");
					SJctrError err = new SJctrError( 210, 22, 107001 );
					throw err.createException();
				}
			}
			else {
				logUty.putlog("checkassigndCommandDev", "Mirror is assigned Command Device. Journal ID = :" + jnlInfo.getIndex() + " , Mirror ID : " + mirrorInfo.getMirrorId());
				ret = false;
				break;
			}
		}

		return ret;
	}

	/**
	 * Set the remote command device selected in the combo box and the use path to the eligible data.
	 * @param cmbRcmd Selected combo data of remote command device
	 * @param jnlInfo Journal data to set remote command device when the mirror status is initial
	 * @param mirrorInfo Eligible data to set remote command device
	 * @return void
	 */
	private void  setValueCmbData(SJctrComboBoxDataModel cmbRcmd, SJmoUniversalReplicatorJnlGrp jnlInfo, SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
		// A status-0 mirror has its path and device written to the journal-level TC fields instead
		// of the mirror itself. crearRcmdDevToMirror makes the same split, so the two methods must
		// keep the same status test or a removal will clear the wrong object.
		if (mirrorInfo.getStatus() == 0) {
			jnlInfo.setUcPathForTC(1);
			jnlInfo.setRcmdDevForTC(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cmbRcmd));
		}
		else {
			mirrorInfo.setUcPath(1);
			mirrorInfo.setRcmdDev(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cmbRcmd));
		}
	}

	/**
	 * Reference function about journal which is not initial
	 * @param mirrorList Array of journals
	 * @return int quantity mirror which is not initial
	 */
	private int getNumOfMirrorNotInitial(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList) {
		int numOfMirror = 0;

		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList) {
			int mirrorStatus = mirrorInfo.getStatus();
			// Mirrors with status 0 count as initial. Every other status counts toward the
			// NUM_OF_USE_MIRROR_MAX limit.
			if (0 != mirrorStatus) {
				numOfMirror++;
			}
		}

		return numOfMirror;
	}


	/**
	 * Remote command device (to be used by combo box)
	 * @param cmbRCMD Data object SJctrComboBoxDataModel set remote command devices
	 * @param remoteCmdDevsList Array in which are sorted remote command device of list
	 * @param ldevUtil Utility data object about ldev
	 * @param spc SJctrSystemParamContainer
	 * @return void
	 */
	private void setCmbRcmdDev(SJctrComboBoxDataModel cmbRCMD, List<SJmoLdevDetail> remoteCmdDevsList, SJctrLdevUtility ldevUtil, SJctrSystemParamContainer spc) {
		// setting remote command device to combo box if main controller machine be
		for (SJmoLdevDetail ldevInfo : remoteCmdDevsList) {
			cmbRCMD.addItem(String.valueOf(ldevInfo.getIndex()), ldevUtil.toLdevDisplay(ldevInfo));
		}

		// On the local host, also offer the choice not to use a remote command device
		if (spc.isLocalHost()) {
			// Key -1 is the same value that removal writes as "no remote command device", so
			// choosing this entry leaves the mirror with no device while its path is set to 1.
			cmbRCMD.addItem(Integer.toString(-1), 
											getComUtility().getGuidance("NOT_TO_USE"));
		}
	}


}
