package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrRsgITAliasComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsRscTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectHostGroupsDC;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectIscsiTargetsDC;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectLdevsDC;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectParityGroupsDC;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectPortsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevJnlGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * This class is data controller class of Create Resource Groups screen.<br>
 */
public class SJctrCreateRsgsDC extends SJctrWizardDataController {

	/** Display ID. */
	protected static final int DISP_ID = 16781681;

	/** Caption of window. */
	protected static final String DISP_TITLE = "CREATE_RES_GRPS";

	/** Display object model ID: Resource Group name text box. */
	protected static final String KEY_INPUT_RSG_NAME = "COM_INPUT_RSG_NAME";

	/** Display object model ID: Selected Resource group table. */
	protected static final String KEY_TABLE_SEL_RSG = "COM_TABLE_SEL_RSG";

	/** Display object model ID: Add button. */
	protected static final String KEY_ADD = "COM_ADD";

	/** Display object model ID: Details button. */
	protected static final String KEY_DETAIL = "COM_DETAIL";

	/** Display object model ID: Remove button. */
	protected static final String KEY_REMOVE = "COM_REMOVE";

	/** Parameter key: Display ID of the exiting resource selection screen. */
	protected static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";

	/** Display object model ID: Available Parity Groups table. */
	protected static final String KEY_TABLE_AVAIL_PGS = "COM_TABLE_AVAIL_PGS";

	/** Display object model ID: Selected Parity Groups table. */
	protected static final String KEY_TABLE_SEL_PGS = "COM_TABLE_SEL_PGS";

	/** Display object model ID: Select parity groups button. */
	protected static final String KEY_SEL_PGS = "COM_SEL_PGS";

	/** Parameter key: Parity Group selection information (available and selected). */
	protected static final String KEY_PG_SELECTION_INF = "COM_PG_SELECTION_INF";

	/** Display object model ID: Available LDEVs table. */
	protected static final String KEY_TABLE_AVAIL_LDEVS = "COM_TABLE_AVAIL_LDEVS";

	/** Display object model ID: Selected LDEVs table. */
	protected static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";

	/** Display object model ID: Select LDEVs button. */
	protected static final String KEY_SEL_LDEVS = "COM_SEL_LDEVS";

	/** Parameter key: LDEV selection information (available and selected). */
	protected static final String KEY_LDEV_SELECTION_INF = "COM_LDEV_SELECTION_INF";

	/** Display object model ID: Available Ports table. */
	protected static final String KEY_TABLE_AVAIL_PTS = "COM_TABLE_AVAIL_PTS";

	/** Display object model ID: Selected Ports table. */
	protected static final String KEY_TABLE_SEL_PTS = "COM_TABLE_SEL_PTS";

	/** Display object model ID: Select Ports button. */
	protected static final String KEY_SEL_PTS = "COM_SEL_PTS";

	/** Parameter key: Port selection information (available and selected). */
	protected static final String KEY_PT_SELECTION_INF = "COM_PT_SELECTION_INF";

	/** Display object model ID: Available Host Groups table. */
	protected static final String KEY_TABLE_AVAIL_HGS = "COM_TABLE_AVAIL_HGS";

	/** Display object model ID: Selected Host Groups table. */
	protected static final String KEY_TABLE_SEL_HGS = "COM_TABLE_SEL_HGS";

	/** Display object model ID: Select Host Groups button. */
	protected static final String KEY_SEL_HGS = "COM_SEL_HGS";

	/** Parameter key: Host Group selection information (available and selected). */
	protected static final String KEY_HG_SELECTION_INF = "COM_HG_SELECTION_INF";

	/** Display object model ID: Available iSCSI targets table. */
	protected static final String KEY_TABLE_AVAIL_ISCSIS = "COM_TABLE_AVAIL_ISCSIS";

	/** Display object model ID: Selected iSCSI targets table. */
	protected static final String KEY_TABLE_SEL_ISCSIS = "COM_TABLE_SEL_ISCSIS";

	/** Display object model ID: Select iSCSI targets button. */
	protected static final String KEY_SEL_ISCSIS = "COM_SEL_ISCSIS";

	/** Parameter key: iSCSI target selection information (available and selected). */
	protected static final String KEY_ISCSI_SELECTION_INF = "COM_ISCSI_SELECTION_INF";



	/**
	 * Event definition for the notification of view and event.<br>
	 */
	public enum CREATE_RSGS_MSG implements SJctrNotifyState {

		/** Selecting "Select parity groups" button. */
		SELECT_SEL_PGS,
		/** Selecting "Select LDEVs" button. */
		SELECT_SEL_LDEVS,
		/** Selecting "Select Ports" button. */
		SELECT_SEL_PTS,
		/** Selecting "Select Host Groups" button. */
		SELECT_SEL_HGS,
		/** Selecting "Select iSCSI targets" button. */
		SELECT_SEL_ISCSIS,

		/** Selecting "Add" button. */
		SELECT_ADD,
		/** Selecting "Detail" button. */
		SELECT_DETAIL,
		/** Selecting "Remove" button. */
		SELECT_REMOVE
	}


	/**
	 * Constructor.<br>
	 *
	 * @throws SJcException When SJcException occur.
	 */
	public SJctrCreateRsgsDC() throws SJcException {
		super(DISP_ID);
		// The data models must exist before the listeners are registered, and the listeners route
		// button messages to those models.
		initDataModel();
		initListener();
	}

	/**
	 * Constructor.<br>
	 * <br>
	 * @param dispId Display ID.
	 * @throws SJcException When SJcException occur.
	 */
	public SJctrCreateRsgsDC(final int dispId) throws SJcException {
		// This constructor does not build any data models or listeners. It only passes the display
		// ID to the superclass.
		super(dispId);
	}

	/**
	 * Acquirer of Display name.
	 *
	 * @return Display name
	 */
	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * Get the set configuration of Model acquisition condition.
	 *
	 * @return Model acquisition condition configuration set
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Every query fetches its whole data kind, with no range and no filters. The screen later
		// filters these results by the contents of RSG0.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();


		// Get all resource groups
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));


		// Parity Group details
		kind = new SJmoGetPgDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// VDEV detail
		kind = new SJmoGetVdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// PDEV detail
		kind = new SJmoGetPdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Parity group scattered information
		kind = new SJmoGetPgScatteredInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Parity group encryption information
		kind = new SJmoGetPgEncryptionInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));


		// LDEV detail
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV status
		kind = new SJmoGetLdevStatusInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV Luse
		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));


		// Port detail
		kind = new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Host group
		kind = new SJmoGetPortHostGroupInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV nickname
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// HDP relation
		kind = new SJmoGetHDPRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Pool detail
		kind = new SJmoGetPoolDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Pool name
		kind = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Port attribute
		kind = new SJmoGetPortAttributeInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV journal group
		kind = new SJmoGetLdevJnlGroupInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Snapshot V-VOL relation
		kind = new SJmoGetSnapshotVvolRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// iSCSI target relation
		kind = new SJmoGetPortIscsiTargetInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Virtual DKC
		kind = new SJmoGetHUVMVirtualDkc();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/**
	 * Data model initialization.<br>
	 *
	 */
	protected void initDataModel() {

		// Resource Group name text box
		SJctrTextBoxDataModel rsgNameTextBox = new SJctrTextBoxDataModel();
		rsgNameTextBox.setValue("");
		rsgNameTextBox.setVisible(true);
		addDataObjectModel(KEY_INPUT_RSG_NAME, rsgNameTextBox);

		// Create resource selection tables
		initSelectionDataModel();

		// Selected Resource Group table
		SJctrRsgsRscTableModel selRsgsTable = new SJctrRsgsRscTableModel();
		selRsgsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_RSG, selRsgsTable);

		// "Add" button
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_ADD);
			}});

		// "Details..." button
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_DETAIL, detailButton);
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_DETAIL);
			}});

		// "Remove" button
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_REMOVE);
			}});

		// Footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * Data initialization of resource selection tables.<br>
	 *
	 */
	protected void initSelectionDataModel() {

		// Available Parity Groups table
		addDataObjectModel(KEY_TABLE_AVAIL_PGS, new SJctrRsgPgsTableModel());

		// Selected Parity Groups table
		SJctrRsgPgsTableModel selPgsTable = new SJctrRsgPgsTableModel();
		selPgsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_PGS, selPgsTable);


		// "Select parity groups" button
		SJctrButtonDataModel selPgsButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SEL_PGS, selPgsButton);
		selPgsButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_SEL_PGS);
			} });

		// Available LDEVs table
		addDataObjectModel(KEY_TABLE_AVAIL_LDEVS, new SJctrRsgLdevsTableModel());

		// Selected LDEVs table
		SJctrRsgLdevsTableModel selLdevsTable = new SJctrRsgLdevsTableModel();
		selLdevsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_LDEVS, selLdevsTable);

		// "Select LDEVs" button
		SJctrButtonDataModel selLdevsButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SEL_LDEVS, selLdevsButton);
		selLdevsButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_SEL_LDEVS);
			} });

		// Available Ports table
		addDataObjectModel(KEY_TABLE_AVAIL_PTS, new SJctrRsgPortsTableModel());

		// Selected Ports table
		SJctrRsgPortsTableModel selPortsTable = new SJctrRsgPortsTableModel();
		selPortsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_PTS, selPortsTable);

		// "Select Ports" button
		SJctrButtonDataModel selPortsButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SEL_PTS, selPortsButton);
		selPortsButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_SEL_PTS);
			} });

		// Available Host Groups table
		addDataObjectModel(KEY_TABLE_AVAIL_HGS, new SJctrRsgHostGroupsTableModel());

		// Selected Host Groups table
		SJctrRsgHostGroupsTableModel selHgsTable = new SJctrRsgHostGroupsTableModel();
		selHgsTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_HGS, selHgsTable);

		// "Select Host Groups" button
		SJctrButtonDataModel selHgsButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SEL_HGS, selHgsButton);
		selHgsButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_SEL_HGS);
			} });

		// Available iSCSI Targets table
		addDataObjectModel(KEY_TABLE_AVAIL_ISCSIS, new SJctrRsgIscsiTargetsTableModel());

		// Selected iSCSI Targets table
		SJctrRsgIscsiTargetsTableModel selIscsisTable = new SJctrRsgIscsiTargetsTableModel();
		selIscsisTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_ISCSIS, selIscsisTable);

		// "Select iSCSI Targets" button
		SJctrButtonDataModel selIscsisButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_SEL_ISCSIS, selIscsisButton);
		selIscsisButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_RSGS_MSG.SELECT_SEL_ISCSIS);
			} });
	}

	/**
	 * Event listener initialization.<br>
	 *
	 */
	protected void initListener() {

		// Event of "Select parity groups" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_SEL_PGS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				selectPgsAction(event, dstModel);
			}});

		// Event of "Select LDEVs" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_SEL_LDEVS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				selectLdevsAction(event, dstModel);
			}});

		// Event of "Select Ports" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_SEL_PTS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				selectPortsAction(event, dstModel);
			}});

		// Event of "Select Host Groups" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_SEL_HGS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				selectHgsAction(event, dstModel);
			}});

		// Event of "Select iSCSI targets" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_SEL_ISCSIS, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				selectIscsisAction(event, dstModel);
			}});


		// Event of "Add" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				addRsgAction(event, dstModel);
				// Adding a group turns on the change check of the Finish button. checkEndData
				// turns it off again once the confirmation data has been cached.
				setFinishChangeCheck(true);
			}});

		// Event of "Details..." button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_DETAIL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				makeDetailAction(event, dstModel);
			}});

		// Event of "Remove" button
		addMessageEventListener(CREATE_RSGS_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				removeRsgsAction(event, dstModel);
				setFinishChangeCheck(true);
			}});


		// Event of return
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
				exitSelectResources(event, dstModel);
			}});
	}

	/**
	 * Data model construction.<br>
	 *
	 * @return Result (true: success, false :error)
	 */
	@Override
	public boolean checkConstructData() {

		try {
			// Get the set of resource group information
			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>) SJctrRsgUtility.getRsgListInfo(this);

			// Check number of resource groups
			if (SJctrRsgUtility.isMaxCountOfRsgs(rsgInfoList)) {

				// Cannot add because resource group limit is exceeded.
				getLogUty().putlog("checkConstructData", "Resource Group is maximum-number-defined and cannot already create.");
				SJctrError err = new SJctrError(207, 22, 105285);
				SJcException exp = err.createException();
				throw exp;
			}

			// RSG0 supplies the Available resources, so construction cannot continue without it.
			SJmoRSGgetRsg rsg0Info = SJctrRsgUtility.getRsgInfoByRsgId(0, rsgInfoList);
			if(null == rsg0Info){
				getLogUty().putlog("checkConstructData","Information of RSG0 is null.");
				SJctrError err = new SJctrError(207, 22, 107002);
				SJcException  exp = err.createException();
				throw exp;
			}

			// Collect the resource group IDs assigned to user groups
			Set<Integer> assignRsgIds = new HashSet<Integer>();
			Map<String, SJctrUserGrpInfoDetail> usrGroupList = SJctrRsgUtility.getUserGroupsInfo(getLogUty());
			if (null == usrGroupList) {
				// Error: Get user group information error
				SJctrError err = new SJctrError(207, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			Collection<SJctrUserGrpInfoDetail> usrGroupCol = usrGroupList.values();
			// User groups flagged for all resource groups are skipped, because they carry no
			// specific IDs to verify.
			for (SJctrUserGrpInfoDetail usrGroupInfo : usrGroupCol) {

				// Only user groups not assigned to all resource groups
				if (! usrGroupInfo.getAllRsrcGroup()) {
					int[] rsgIds = usrGroupInfo.getRsrcGroupID();
					for (int rsgId : rsgIds) {
						assignRsgIds.add(rsgId);
					}
				}
			}

			// Compare the resource group information and the resource group IDs of user groups
			for (int rsgIdInfo : assignRsgIds) {

				// Get the corresponding resource group information by the resource group ID
				SJmoRSGgetRsg allRsgInfo = SJctrRsgUtility.getRsgInfoByRsgId(rsgIdInfo, rsgInfoList);
				if (null == allRsgInfo) {
					// Error cause: Using invalid resource group
					getLogUty().putlog("checkConstructData", "The unmounted resource group assigned to the user group.");
					SJctrError err = new SJctrError(207, 22, 105315);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			// Set Available table data
			setAvailableTableData(rsg0Info, rsgInfoList);

			// Set the input-enabled-character-number to text box.
			SJctrTextBoxDataModel rsgNameTextBox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_INPUT_RSG_NAME);
			rsgNameTextBox.setLabel(getComUtility().getGuidance("DISP_RES_GRP_NAME_MAX_CHAR"));

		} catch (SJcException e) {
			// Any SJcException raised during construction is rethrown through convRsgLogicalErr,
			// using 107002 as the fallback code.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
		return true;
	}

	/**
	 * Set data to Available table.<br>
	 *
	 * @param rsg0Info RSG0 information
	 * @param rsgInfoList Resource group information list
	 */
	protected void setAvailableTableData(final SJmoRSGgetRsg rsg0Info, final List<SJmoRSGgetRsg> rsgInfoList) {

		// Parity Group table model
		// RSG0
		List<SJmoPgIndex> pgIndexList = rsg0Info.getVdevs();

		// Acquisition of parity group information from cache data
		List<SJmoPgDetail> pgDetailList = (ArrayList<SJmoPgDetail>) SJctrRsgUtility.getSJmoPgDetail(this);
		List<SJmoVdevDetail> vdevDetailList = (ArrayList<SJmoVdevDetail>) SJctrRsgUtility.getSJmoVdevDetail(this);
		List<SJmoPdevDetail> pdevDetailList = (ArrayList<SJmoPdevDetail>) SJctrRsgUtility.getSJmoPdevDetail(this);
		List<SJmoPgScatteredInfo> pgStList = (ArrayList<SJmoPgScatteredInfo>) SJctrRsgUtility.getSJmoPgScatteredInfo(this);
		List<SJmoPgEncryptionInfo> pgEncList = (ArrayList<SJmoPgEncryptionInfo>) SJctrRsgUtility.getSJmoPgEncryptionInfo(this);
		List<SJmoLdevDetail> ldevDetailList = (ArrayList<SJmoLdevDetail>) SJctrRsgUtility.getSJmoLdevDetail(this);
		List<SJmoLdevStatusInfo> ldevStatusList = (ArrayList<SJmoLdevStatusInfo>) SJctrRsgUtility.getSJmoLdevStatusInfo(this);
		List<SJmoLdevLuseInfo> luseList = (ArrayList<SJmoLdevLuseInfo>) SJctrRsgUtility.getSJmoLdevLuseInfo(this);

		// Creation of parity group information list to display
		List<SJctrRsgPgInfo> pgTableList = SJctrRsgUtility.createRsgPgInfoList(pgIndexList, pgDetailList,
				vdevDetailList, pdevDetailList, pgStList, pgEncList, ldevDetailList, ldevStatusList, luseList);

		// Set table model
		SJctrRsgPgsTableModel rsgPgsTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PGS);
		rsgPgsTable.setBasicDataList(pgTableList);

		// LDEV table model
		// RSG0
		List<SJmoLdevIndex> ldevIndexList = rsg0Info.getLdevs();

		// Creation of LDEV information list to display
		List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList);

		// Set table model
		SJctrRsgLdevsTableModel rsgLdevsTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		rsgLdevsTable.setBasicDataList(ldevTableList);

		// Port table model
		// RSG0
		List<SJmoPortIndex> portIndexList = rsg0Info.getPorts();

		// Creation of port information list to display
		List<SJmoPortDetail> portDetailList = (ArrayList<SJmoPortDetail>) SJctrRsgUtility.getSJmoPortDetail(this);
		List<SJctrRsgPortInfo> portTableList = SJctrRsgUtility.createRsgPortInfoList(portIndexList, portDetailList);

		// Set table model
		SJctrRsgPortsTableModel rsgPortTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		rsgPortTable.setBasicDataList(portTableList);

		// Host Group table model
		// RSG0
		List<SJmoHostGroupIndex> hgIndexList = rsg0Info.getHostGrps();

		// Creation of host groups information list to display
		List<SJmoPortHostGroupInfo> hgInfoList = (ArrayList<SJmoPortHostGroupInfo>) SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
		List<SJctrRsgHostGroupInfo> hgTableList = SJctrRsgUtility.createRsgHgInfoList(hgIndexList, portDetailList, hgInfoList);

		// Set table model
		SJctrRsgHostGroupsTableModel rsgHgTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		rsgHgTable.setBasicDataList(hgTableList);

		// iSCSI Target table model
		// Get list-type information from Cache
		List<SJmoPortIscsiTargetInfo> iscsiInfoList = SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this);

		// Creation of iSCSI targets information list to display
		List<SJctrRsgIscsiTargetInfo> iscsiTableList = SJctrRsgUtility.createRsgIscsiInfoList(hgIndexList, portDetailList, iscsiInfoList);

		// Set table model
		SJctrRsgIscsiTargetsTableModel rsgIscsiTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		rsgIscsiTable.setBasicDataList(iscsiTableList);
	}

	/**
	 * Data model combination.<br>
	 *
	 * @return Result (true: success, false :error)
	 */
	@Override
	public boolean checkEndData() {

		try {
			SJctrCreateRsgsConfirmData confirmData = new SJctrCreateRsgsConfirmData();

			// RSG information
			SJctrRsgsRscTableModel selectedRsgTable = (SJctrRsgsRscTableModel) getDataObjectModel(KEY_TABLE_SEL_RSG);
			List<?> selectedList = selectedRsgTable.getAllRowData();
			confirmData.setCreateRsgsInfo((List) selectedList);
			// All pending rows are wrapped in one confirmation object and cached as a
			// single-element list under SJctrCreateRsgsConfirmData.
			confirmData.setNeedData(this);



			List<SJctrCreateRsgsConfirmData> confirmDataList = new ArrayList<SJctrCreateRsgsConfirmData>();
			confirmDataList.add(confirmData);

			// Set event: Confirmation data
			putCache(SJctrCreateRsgsConfirmData.class, confirmDataList);
			// The change check is cleared only after the confirmation data is cached. If an
			// exception is thrown first, the check stays on.
			setFinishChangeCheck(false);
		} catch (SJcException e) {
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107003);
		}
		return true;
	}


	/**
	 * Processing at the time of selection action of "Select Parity Groups" button.<br>
	 *
	 * Form list of Parity Groups which can be added to Selected Parity Groups.
	 *
	 * @param event Event from "Select Parity Groups" button
	 * @param dstModel Associated data model
	 */
	protected void selectPgsAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Execution data
		List<List<SJctrRsgPgInfo>> pgSelectionInfo = new ArrayList<List<SJctrRsgPgInfo>>();

		// Available table
		SJctrRsgPgsTableModel availableTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PGS);

		// Selected table
		SJctrRsgPgsTableModel selectedTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_SEL_PGS);
		// The dialog opens only if the Available and Selected tables together hold at least one
		// row. A count of 0 throws 105289 instead.
		if (0 == availableTable.getRowCount() + selectedTable.getRowCount()) {

			// The resource which can be added does not exist.
			getLogUty().putlog("selectPgsAction", "The resource which can be added does not exist.");
			SJctrError err = new SJctrError(207, 22, 105289);
			SJcException exp = err.createException();
			throw exp;
		}

		// Parity Group selection information
		// Available Parity Groups
		List<?> availableList = availableTable.getAllRowData();
		// The dialog receives a two-element list in a fixed order: index 0 is the Available rows
		// and index 1 is the Selected rows. exitSelectPgs reads it back in that same order.
		pgSelectionInfo.add((List<SJctrRsgPgInfo>) availableList);

		// Selected Parity Groups
		List<?> selectedList = selectedTable.getAllRowData();
		pgSelectionInfo.add((List<SJctrRsgPgInfo>) selectedList);

		// Start screen
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_PG_SELECTION_INF, pgSelectionInfo);

		// "Select Parity Group" screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgSelectParityGroupsDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of selection action of "Select LDEVs" button.<br>
	 *
	 * Form list of LDEVs which can be added to Selected Ldevs.
	 *
	 * @param event Event from "Select LDEVs" button
	 * @param dstModel Associated data model
	 */
	protected void selectLdevsAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Execution data
		List<List<SJctrRsgLdevInfo>> selectionInfo = new ArrayList<List<SJctrRsgLdevInfo>>();

		// Available table
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);

		// Selected table
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
		// This check uses error 205062, unlike the parity group and port checks.
		if (0 == availableTable.getRowCount() + selectedTable.getRowCount()) {

			// The LDEV which can be added does not exist.
			getLogUty().putlog("selectLdevsAction", "The resource which can be added does not exist.");
			SJctrError err = new SJctrError(207, 22, 205062);
			SJcException exp = err.createException();
			throw exp;
		}


		// Selection information
		// Available LDEVs
		List<?> availableList = availableTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgLdevInfo>) availableList);

		// Selected LDEVs
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgLdevInfo>) selectedList);

		// Start screen
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_LDEV_SELECTION_INF, selectionInfo);

		// "Select LDEV" screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgSelectLdevsDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of selection action of "Select Ports" button.<br>
	 *
	 * Form list of Ports which can be added to Selected Ports.
	 *
	 * @param event Event from "Select Ports" button
	 * @param dstModel Associated data model
	 */
	protected void selectPortsAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Execution data
		List<List<SJctrRsgPortInfo>> selectionInfo = new ArrayList<List<SJctrRsgPortInfo>>();

		// Available table
		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PTS);

		// Selected table
		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_SEL_PTS);
		if (0 == availableTable.getRowCount() + selectedTable.getRowCount()) {

			// The resource which can be added does not exist.
			getLogUty().putlog("selectPortsAction", "The resource which can be added does not exist.");
			SJctrError err = new SJctrError(207, 22, 105289);
			SJcException exp = err.createException();
			throw exp;
		}

		// Port selection information
		// Available Ports
		List<?> availableList = availableTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgPortInfo>) availableList);

		// Selected Ports
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgPortInfo>) selectedList);

		// Start screen
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_PT_SELECTION_INF, selectionInfo);

		// "Select port" screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgSelectPortsDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of selection action of "Select Host Groups" button.<br>
	 *
	 * Form list of Host Groups which can be added to Selected Host Groups.
	 *
	 * @param event Event from "Select Host Groups" button
	 * @param dstModel Associated data model
	 */
	protected void selectHgsAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Execution data
		List<List<SJctrRsgHostGroupInfo>> selectionInfo = new ArrayList<List<SJctrRsgHostGroupInfo>>();

		// Available table
		SJctrRsgHostGroupsTableModel availableTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_HGS);

		// Selected table
		SJctrRsgHostGroupsTableModel selectedTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_SEL_HGS);
		if (0 == availableTable.getRowCount() + selectedTable.getRowCount()) {

			// The HG which can be added does not exist.
			getLogUty().putlog("selectHgsAction", "The resource which can be added does not exist.");
			SJctrError err = new SJctrError(207, 22, 205062);
			SJcException exp = err.createException();
			throw exp;
		}

		// Host Group selection information
		// Available Host Groups
		List<?> availableList = availableTable.getAllRowData();
		// The Available list is sorted by host group name before it is handed to the dialog. The
		// row order of the table is not changed.
		Collections.sort(availableList, new SJctrRsgHGNameComparator());
		selectionInfo.add((List<SJctrRsgHostGroupInfo>) availableList);

		// Selected Host Groups
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgHostGroupInfo>) selectedList);

		// Start screen
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_HG_SELECTION_INF, selectionInfo);

		// <Select host group> screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgSelectHostGroupsDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of selection action of "Select iSCSI Targets" button.<br>
	 *
	 * Form list of iSCSI targets which can be added to Selected iSCSI targets.
	 *
	 * @param event Event from "Select iSCSI Targets" button
	 * @param dstModel Associated data model
	 */
	protected void selectIscsisAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Execution data
		List<List<SJctrRsgIscsiTargetInfo>> selectionInfo =	new ArrayList<List<SJctrRsgIscsiTargetInfo>>();

		// Available table
		SJctrRsgIscsiTargetsTableModel availableTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);

		// Selected table
		SJctrRsgIscsiTargetsTableModel selectedTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
		if (0 == availableTable.getRowCount() + selectedTable.getRowCount()) {

			// The resource which can be added does not exist.
			getLogUty().putlog("selectIscsisAction", "The resource which can be added does not exist.");
			SJctrError err = new SJctrError(207, 22, 105289);
			SJcException exp = err.createException();
			throw exp;
		}

		// iSCSI Target selection information
		// Available iSCSI Targets
		List<?> availableList = availableTable.getAllRowData();
		// The Available list is sorted by iSCSI target alias before it is handed to the dialog.
		Collections.sort(availableList, new SJctrRsgITAliasComparator());
		selectionInfo.add((List<SJctrRsgIscsiTargetInfo>) availableList);

		// Selected iSCSI Targets
		List<?> selectedList = selectedTable.getAllRowData();
		selectionInfo.add((List<SJctrRsgIscsiTargetInfo>) selectedList);

		// Start screen
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_ISCSI_SELECTION_INF, selectionInfo);

		// "Select iSCSI Targets" screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgSelectIscsiTargetsDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of select action of "Details..." button.<br>
	 *
	 * Start "Properties for Resource Group" screen.
	 *
	 * @param event Event from "Details..." button
	 * @param dstModel Associated data model
	 */
	protected void makeDetailAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// "Properties for Resource Group" screen
		// Get selected resource group
		SJctrRsgsRscTableModel selectedRsgTable = (SJctrRsgsRscTableModel) getDataObjectModel(KEY_TABLE_SEL_RSG);
		List<?> selectrsgList = selectedRsgTable.getSelectedRowData();

		// set value to cache
		// SJctrRsgInfo's class name
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The selected rows are passed under the class name of SJctrRsgInfo as the key. The same
		// map is stored in the cache and passed to the properties dialog.
		param.put(SJctrRsgInfo.class.getName(), selectrsgList);
		SJctrRsgUtility.setCacheCreateEditRscDetailData(param, this);

		// "Properties for Resource Group" screen class
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrRsgPropertiesDialogDC.class, param);
		addUpdateDisp(dialogRelated);
	}

	/**
	 * Processing at the time of selection action of "Add" button.<br>
	 *
	 * Add to Selected Resource Group table.
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void addRsgAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// The checks run in a fixed order: group count, then name validity, then name duplication.
		// Each failure throws before any Selected table is emptied, so a rejected Add leaves the
		// user's selections untouched.
		try {
			// Get the entered resource group name
			SJctrTextBoxDataModel rsgNameTextBox = (SJctrTextBoxDataModel) getDataObjectModel(KEY_INPUT_RSG_NAME);
			String rsgName = rsgNameTextBox.getValue();

			// Get resource group information
			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList<SJmoRSGgetRsg>) SJctrRsgUtility.getRsgListInfo(this);

			// Check number of resource groups
			SJctrRsgsRscTableModel selectedRsgTable = (SJctrRsgsRscTableModel) getDataObjectModel(KEY_TABLE_SEL_RSG);
			List<?> selectedList = selectedRsgTable.getAllRowData();
			// Both groups that already exist and groups pending in the Selected Resource Group
			// table count toward the limit. Checking only the existing ones would let the user
			// queue groups past the maximum.
			if (SJctrRsgUtility.isMaxCountOfRsgs(rsgInfoList, selectedList)) {

				// Cannot add because resource group limit is exceeded.
				getLogUty().putlog("addRsgAction", "Resource Group is maximum-number-defined and cannot already create.");
				SJctrError err = new SJctrError(207, 22, 105286);
				SJcException exp = err.createException();
				throw exp;
			}

			// Check for Resource Group Name input validation
			if (SJctrRsgUtility.isInvalidRsgName(rsgName)) {

				// The specified resource group name has invalidity.
				getLogUty().putlog("addRsgAction", "Resource group name is invalid.");
				SJctrError err = new SJctrError(207, 22, 105283);
				SJcException exp = err.createException();
				throw exp;
			}

			// Duplication check of RSG Information
			if (SJctrRsgUtility.isDuplicateRsgName(rsgName, rsgInfoList, (List) selectedList)) {

				// The specified resource group name has already existed.
				getLogUty().putlog("addRsgAction", "Resource group name is duplicating.");
				SJctrError err = new SJctrError(207, 22, 105284);
				SJcException exp = err.createException();
				throw exp;
			}

			// New resource
			// Parity Groups
			SJctrRsgPgsTableModel rsgPgsTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_SEL_PGS);
			// Selecting all rows and then removing the selection empties each Selected table. Its
			// rows now belong to the new resource group, and the tables are left empty for the
			// next group the user defines.
			rsgPgsTable.selectAll();
			List<?> selectedPgsList = rsgPgsTable.removeSelectedRowData();

			// LDEVs
			SJctrRsgLdevsTableModel rsgLdevsTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);
			rsgLdevsTable.selectAll();
			List<?> selectedLdevsList = rsgLdevsTable.removeSelectedRowData();

			// Ports
			SJctrRsgPortsTableModel rsgPortsTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_SEL_PTS);
			rsgPortsTable.selectAll();
			List<?> selectedPortsList = rsgPortsTable.removeSelectedRowData();

			// Host Groups
			SJctrRsgHostGroupsTableModel rsgHgsTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_SEL_HGS);
			rsgHgsTable.selectAll();
			List<?> selectedHgsList = rsgHgsTable.removeSelectedRowData();

			// iSCSI targets
			SJctrRsgIscsiTargetsTableModel rsgIscsisTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
			rsgIscsisTable.selectAll();
			List<?> selectedIscsisList = rsgIscsisTable.removeSelectedRowData();

			// Host groups and iSCSI targets
			List<SJmoHostGroupIndex> selectedHgIscsiList = new ArrayList<SJmoHostGroupIndex>(selectedHgsList.size() + selectedIscsisList.size());
			// Host groups and iSCSI targets are merged into one host group list for the new
			// resource group. removeRsgsAction splits them again by their runtime class, so rows
			// of either table must stay instances of SJctrRsgHostGroupInfo or
			// SJctrRsgIscsiTargetInfo, or they will not be returned to any Available table.
			selectedHgIscsiList.addAll((ArrayList<SJmoHostGroupIndex>) selectedHgsList);
			selectedHgIscsiList.addAll((ArrayList<SJmoHostGroupIndex>) selectedIscsisList);

			// New Resource Group information
			SJmoRSGInfo addRsgNameId = new SJmoRSGInfo();
			// The new group gets the ID -1 because it does not exist yet. The real ID is not known
			// until the group is actually created.
			addRsgNameId.setRsgId(-1);
			addRsgNameId.setRsgName(rsgName);
			// Specify 0 for the vbox index when creating RGS
			SJmoHUVMvboxIndex vboxIndex = new SJmoHUVMvboxIndex();
			// The vbox index of a newly created resource group is always set to 0.
			vboxIndex.setIVboxId(0);
			addRsgNameId.setVboxIndex(vboxIndex);

			SJmoRSGgetRsg addRsgInfo = new SJmoRSGgetRsg();
			addRsgInfo.setRsgInfo(addRsgNameId);

			// Sort the information of Parity Groups, LDEVs, Ports, Host groups and iSCSI targets
			Collections.sort((ArrayList<SJmoPgIndex>)selectedPgsList);
			Collections.sort((ArrayList<SJmoLdevIndex>)selectedLdevsList);
			Collections.sort((ArrayList<SJmoPortIndex>)selectedPortsList);
			Collections.sort((ArrayList<SJmoHostGroupIndex>)selectedHgIscsiList);


			addRsgInfo.setVdevs((ArrayList<SJmoPgIndex>)selectedPgsList);
			addRsgInfo.setLdevs((ArrayList<SJmoLdevIndex>)selectedLdevsList);
			addRsgInfo.setPorts((ArrayList<SJmoPortIndex>)selectedPortsList);
			addRsgInfo.setHostGrps((ArrayList<SJmoHostGroupIndex>)selectedHgIscsiList);

			List<SJctrRsgInfo> addTableList = new ArrayList<SJctrRsgInfo>();
			addTableList.add(new SJctrRsgInfo(addRsgInfo));

			// Add resource group
			selectedRsgTable.addRowData(addTableList, 0);

			// Selection
			List<Object> selectingList = selectedRsgTable.getFilterData(addTableList);
			selectedRsgTable.setRowSelectionList(selectingList);
			selectedRsgTable.setCurrentPage(Integer.toString(1));
			selectedRsgTable.setVScrollReset(true);

	        // sort
	    	selectedRsgTable.setSortColumn(null, Boolean.TRUE);


			// Data of Footer
			updateFooter();

			selectedRsgTable.setDirty();
		} catch (SJcException e) {
			// Any SJcException from this method is rethrown through convRsgLogicalErr, using
			// 107004 as the fallback code.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107004);
		}
	}

	/**
	 * Processing at the time of selection action of "Remove" button.<br>
	 *
	 * Remove resource group from <Selected Resource Group> table.
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void removeRsgsAction(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Available tables
		SJctrRsgPgsTableModel availablePgTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PGS);
		SJctrRsgLdevsTableModel availableLdevTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		SJctrRsgPortsTableModel availablePortTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		SJctrRsgHostGroupsTableModel availableHgTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		SJctrRsgIscsiTargetsTableModel availableIscsiTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);

		// Selected table
		SJctrRsgsRscTableModel selectedRsgTable = (SJctrRsgsRscTableModel) getDataObjectModel(KEY_TABLE_SEL_RSG);
		// Only the rows selected in the table are removed. Each removed group's resources are put
		// back at the top of the matching Available table so they can be assigned again.
		List<?> removeList = selectedRsgTable.removeSelectedRowData();

		// Return the resources of the removed resource groups
		for (SJctrRsgInfo rsgInfo : (List<SJctrRsgInfo>)removeList) {

			// Return the resources to the Available tables
			availablePgTable.addRowData(rsgInfo.getRsgInfo().getVdevs(), 0);
			availableLdevTable.addRowData(rsgInfo.getRsgInfo().getLdevs(), 0);
			availablePortTable.addRowData(rsgInfo.getRsgInfo().getPorts(), 0);

			// Return Resource Information
			List<SJmoHostGroupIndex> hgIscsiList = rsgInfo.getRsgInfo().getHostGrps();
			// Separate Host Groups and iSCSI target tables
			List<SJmoHostGroupIndex> hgList = new ArrayList<SJmoHostGroupIndex>();
			List<SJmoHostGroupIndex> iscsiList = new ArrayList<SJmoHostGroupIndex>();
			for (SJmoHostGroupIndex hgIscsiIndex : hgIscsiList) {

				// Entries that are neither type are dropped here and never return to an Available
				// table.
				if (hgIscsiIndex instanceof SJctrRsgHostGroupInfo) {
					hgList.add((SJctrRsgHostGroupInfo) hgIscsiIndex);
				} else if (hgIscsiIndex instanceof SJctrRsgIscsiTargetInfo) {
					iscsiList.add((SJctrRsgIscsiTargetInfo) hgIscsiIndex);
				}
			}

			availableHgTable.addRowData(hgList, 0);
			availableIscsiTable.addRowData(iscsiList, 0);
		}

		// Update of footer data
		updateFooter();

		// Every affected table is marked dirty so the view redraws the returned rows.
		availablePgTable.setDirty();
		availableLdevTable.setDirty();
		availablePortTable.setDirty();
		availableHgTable.setDirty();
		availableIscsiTable.setDirty();
		selectedRsgTable.setDirty();

	}

	/**
	 * Processing when returning from Select resource screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectResources(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Acquire dialog ID
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();
		// The selection dialogs report which screen closed through this key; a notify map without
		// it (for example an EXIT from a dialog that does not set it) is ignored, so no table is
		// touched. Only the first element of the list is read as the display ID.
		List<Integer> selectDispIdInfo = (List<Integer>) param.get(KEY_SEL_RESOURCE_EXIT_DISP_ID);
		if (null == selectDispIdInfo) {
			// Display-ID is null
			return;
		}
		int dispId = selectDispIdInfo.get(0);

		// Dispatch by the display ID of the returning screen
		switch (dispId) {

		// Select Parity Groups
		case 33595461:
			exitSelectPgs(event, dstModel);
			break;

		// Select LDEVs
		case 33595462:
			exitSelectLdevs(event, dstModel);
			break;

		// Select Ports
		case 33595463:
			exitSelectPorts(event, dstModel);
			break;

		// Select Host Groups
		case 33595464:
			exitSelectHgs(event, dstModel);
			break;

		// Select iSCSI Targets
		case 33595528:
			exitSelectIscsis(event, dstModel);
			break;

		default:
			break;
		}
	}


	/**
	 * Processing when returning from <Select Parity Groups> screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectPgs(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();

		// Selection information
		List<List<SJctrRsgPgInfo>> selectionInfo =
			(List<List<SJctrRsgPgInfo>>) param.get(KEY_PG_SELECTION_INF);

		SJctrRsgPgsTableModel availableTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PGS);
		SJctrRsgPgsTableModel selectedTable = (SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE_SEL_PGS);

		// Available Parity Groups
		List<SJctrRsgPgInfo> availableTableList = selectionInfo.get(0);
		availableTable.setBasicDataList((List<SJctrRsgPgInfo>)availableTableList);
		availableTable.doRefresh();

		// Selected Parity Groups
		List<SJctrRsgPgInfo> selectedTableList = selectionInfo.get(1);
		selectedTable.setBasicDataList((List<SJctrRsgPgInfo>)selectedTableList);
		selectedTable.doRefresh();

		availableTable.setDirty();
		selectedTable.setDirty();
	}

	/**
	 * Processing when returning from <Select LDEVs> screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectLdevs(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();

		// Selection information
		List<List<SJctrRsgLdevInfo>> selectionInfo = (List<List<SJctrRsgLdevInfo>>) param.get(KEY_LDEV_SELECTION_INF);
		SJctrRsgLdevsTableModel availableTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_LDEVS);
		SJctrRsgLdevsTableModel selectedTable = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE_SEL_LDEVS);


		// Create table
		// Available LDEV
		List<SJctrRsgLdevInfo> availableTableList = selectionInfo.get(0);
		availableTable.setBasicDataList((List<SJctrRsgLdevInfo>)availableTableList);
		availableTable.doRefresh();

		// Selected LDEVs
		List<SJctrRsgLdevInfo> selectedTableList = selectionInfo.get(1);
		selectedTable.setBasicDataList((List<SJctrRsgLdevInfo>)selectedTableList);
		selectedTable.doRefresh();

		availableTable.setDirty();
		selectedTable.setDirty();
	}

	/**
	 * Processing when returning from <Select Ports> screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectPorts(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();

		// Selection information
		List<List<SJctrRsgPortInfo>> selectionInfo =
			(List<List<SJctrRsgPortInfo>>) param.get(KEY_PT_SELECTION_INF);

		SJctrRsgPortsTableModel availableTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_PTS);
		SJctrRsgPortsTableModel selectedTable = (SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE_SEL_PTS);

		// Create table
		// Available Ports
		List<SJctrRsgPortInfo> availableTableList = selectionInfo.get(0);
		availableTable.setBasicDataList((List<SJctrRsgPortInfo>)availableTableList);
		availableTable.doRefresh();

		// Selected Ports
		List<SJctrRsgPortInfo> selectedTableList = selectionInfo.get(1);
		selectedTable.setBasicDataList((List<SJctrRsgPortInfo>)selectedTableList);
		selectedTable.doRefresh();

		availableTable.setDirty();
		selectedTable.setDirty();
	}

	/**
	 * Processing when returning from <Select Host groups> screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectHgs(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();

		// Selection information
		List<List<SJctrRsgHostGroupInfo>> selectionInfo =
			(List<List<SJctrRsgHostGroupInfo>>) param.get(KEY_HG_SELECTION_INF);

		SJctrRsgHostGroupsTableModel availableTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_HGS);
		SJctrRsgHostGroupsTableModel selectedTable = (SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE_SEL_HGS);

		// Create table
		// Available Host Groups
		List<SJctrRsgHostGroupInfo> availableTableList = selectionInfo.get(0);
		availableTable.setBasicDataList((List<SJctrRsgHostGroupInfo>)availableTableList);
		availableTable.doRefresh();

		// Selected Host Groups
		List<SJctrRsgHostGroupInfo> selectedTableList = selectionInfo.get(1);
		selectedTable.setBasicDataList((List<SJctrRsgHostGroupInfo>)selectedTableList);
		selectedTable.doRefresh();

		availableTable.setDirty();
		selectedTable.setDirty();
	}

	/**
	 * Processing when returning from <Select iSCSI targets> screen.<br>
	 *
	 * @param event Added event during wizard execution
	 * @param dstModel Associated data model
	 */
	protected void exitSelectIscsis(final SJctrMessageEvent event, final SJctrDataObjectModel<?> dstModel) {

		// Get selection information
		Map<String, List<?>> param = (Map<String, List<?>>) event.getNofifyObject();

		// Selection information
		List<List<SJctrRsgIscsiTargetInfo>> selectionInfo =
			(List<List<SJctrRsgIscsiTargetInfo>>) param.get(KEY_ISCSI_SELECTION_INF);
		SJctrRsgIscsiTargetsTableModel availableTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_AVAIL_ISCSIS);
		SJctrRsgIscsiTargetsTableModel selectedTable = (SJctrRsgIscsiTargetsTableModel) getDataObjectModel(KEY_TABLE_SEL_ISCSIS);

		// Create table
		// Available iSCSI Target table
		List<SJctrRsgIscsiTargetInfo> availableTableList = selectionInfo.get(0);
		availableTable.setBasicDataList((List<SJctrRsgIscsiTargetInfo>)availableTableList);
		availableTable.doRefresh();

		// Selected iSCSI Target table
		List<SJctrRsgIscsiTargetInfo> selectedTableList = selectionInfo.get(1);
		selectedTable.setBasicDataList((List<SJctrRsgIscsiTargetInfo>)selectedTableList);
		selectedTable.doRefresh();

		availableTable.setDirty();
		selectedTable.setDirty();
	}

	/**
	 * Set enable or disable for the finish process.<br>
	 *
	 * @param changeCheckFlg Check
	 */
	protected void setFinishChangeCheck(final boolean changeCheckFlg) {

		// Acquire Footer
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// Both the footer and its Finish button may be absent. When either is missing the call
		// does nothing.
		if (null != footer) {
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (null != finishButton) {
				// Set the change check.
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}
}
