package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Resynchronize TrueCopy pair Wizard Data Controller
 *
 */
public class SJctrResyncTCPairsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17830961;
	/** RESYNC_PAIRS */
	private static final String DISP_TITLE = "RESYNC_PAIRS";
	/** Table Key */
	private static final String KEY_TABLE = "COM_RESYNC_TC_TABLE";
	/** Resyncronize TC Pair form Model Key */
	private static final String KEY_RESYNC_TC_PAIR_MODEL = "COM_RESYNC_TC_PAIR_MODEL";
	/** Copy Priority spinner box Model Key */
	protected static final String KEY_COPY_PRIORITY = "COM_COPY_PRIORITY";
	/** Change button Model Key */
	private static final String KEY_BTN_CHANGE = "COM_BTN_CHANGE";
	/** Fence levels */
	private static final int NEVER = 0;
	private static final int SVOL_DATA = 1;
	private static final int SVOL_STATUS = 2;

	/**
	 * constructor
	 */
	public SJctrResyncTCPairsDC() {
		super(DISP_ID);
		initDataModel();

	}

	/**
	 * Display Name
	 */
	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * Gets the kinds of information this wizard needs.
	 *
	 * @return The info set of direct kind
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Pair, LDEV, nickname, CLPR, LUSE and port/LUN data are fetched with no range and no
		// filter, which is everything of each kind.
		SJmoGetKind_IF kind = new SJmoGetTrueCopyPairVolInfoMgr();

		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Get LDEV information
		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// Get LDEV nickname information.
		SJmoGetKind_IF kind2 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// Get CLPR information.
		SJmoGetKind_IF kind3 = new SJmoGetClprInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// Get LDEV LUSE information.
		SJmoGetKind_IF kind4 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		// Get LU information or LU path information
		SJmoGetKind_IF kind5 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		return set;
	}

	/** Init a data model */
	private void initDataModel() {

		// Table data model
		addDataObjectModel(KEY_TABLE, new SJctrResyncTCPairsTableModel());

		// Resyncronize TC Pair form
		addDataObjectModel(KEY_RESYNC_TC_PAIR_MODEL, new SJctrResyncTCPairsDataModel());

		// Copy Priority spinner box
		SJctrTextBoxDataModel copyPrioritySpin = new SJctrTextBoxDataModel();
		// Copy priority starts at 32 until the user changes it.
		copyPrioritySpin.setValue(String.valueOf(32));
		addDataObjectModel(KEY_COPY_PRIORITY, copyPrioritySpin);

		// Change button
		SJctrButtonDataModel changeBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_BTN_CHANGE, changeBtn);
		changeBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Marks the wizard as changed before the priority is applied to the selected rows.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				changePriority();
			}
		});

		// Footer model
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * Checks that the inherited pair list is neither null nor empty.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		// Get list data that was selected from remote replication menu
		List<?> viewDataList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		// Null and empty selections both end with error 107001, so the wizard never opens with no
		// pairs.
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == viewDataList.size()) {
			// If a list size is zero, the exception is thrown.
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * Checks the selected pairs and sets them to the data models.
	 */
	@Override
	public boolean checkConstructData() {

		try {
			// Get SJmoTrueCopyPairVolInfoMgr as constructData
			SJmoTrueCopyPairVolInfoMgr allTCPairInfo = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);
			// Get the selected Pair list.
			List<SJmoTrueCopyPairVolInfo> viewData = (List<SJmoTrueCopyPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// Check the cached pair detail data
			SJctrRemoteReplicationUtility.chkCacheTrueCopyPairsDetailData(this);

			// Check the pair list information, and get the pairs that still exist
			List<SJmoTrueCopyPairVolInfo> pairExist = SJctrRemoteReplicationUtility.checkAndGetExistTCPairVolInfo(viewData, allTCPairInfo);

			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(pairExist); // Get copy type of TC pair vol list
			// -1 means the selected pairs mix copy types; one wizard run applies a single set of
			// pace and time stamp settings.
			if (copytype == -1) {
				logUty.putlog("checkConstructData", "Mixed copytype.");
				SJctrError err = new SJctrError(210,
						22, 206008);
				SJcException exp = err.createException();
				throw exp;
			}

			SJctrUserController uc = getOwner();
			// License check comes after the copy type is known because it depends on that type.
			SJctrRemoteReplicationUtility.checkPpLicenseForTCList(uc, copytype);
			// Check Positiontype List
			boolean attribute = SJctrRemoteReplicationUtility.isTrueCopyPairPositionPrimary(pairExist);
			// Every remaining pair must have this device as primary, otherwise the wizard does not
			// start.
			if (!attribute) {
				logUty.putlog("checkConstructData", "Contained own device of the secondary volume.");
				SJctrError err = new SJctrError(210,
						22, 206004);
				SJcException exp = err.createException();
				throw exp;
			}
			// Check pairStatus List
			boolean st = SJctrRemoteReplicationUtility.checkResyncTCPairStatus(pairExist);
			if (!st) {
				logUty.putlog("checkConstructData", "Contains a pair of invalid pair position.");
				SJctrError err = new SJctrError(210,
						22, 206013);
				SJcException exp = err.createException();
				throw exp;
			}

			// Set copytype and pairList
			SJctrResyncTCPairsDataModel dataModel = (SJctrResyncTCPairsDataModel) getDataObjectModel(KEY_RESYNC_TC_PAIR_MODEL);
			// Copy type must be stored before makeDataObject runs, since it decides whether the
			// pace is a text box or a pulldown.
			dataModel.setCopytype(copytype);
			dataModel.setPairList(pairExist);

			// Table data model
			SJctrResyncTCPairsTableModel table = (SJctrResyncTCPairsTableModel) getDataObjectModel(KEY_TABLE);
			table.setBasicDataList(pairExist);

		} catch (SJcException e) {
			// Any check failure during construction is reported under the single code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;
	}

	/**
	 * Sets the visibility of the table columns.
	 */
	@Override
	public void makeDataModel() {

		SJctrResyncTCPairsDataModel dataModel = (SJctrResyncTCPairsDataModel) getDataObjectModel(KEY_RESYNC_TC_PAIR_MODEL);
		int copyType = dataModel.getCopytype();

		// Get Table Model
		SJctrResyncTCPairsTableModel tbl = (SJctrResyncTCPairsTableModel) getDataObjectModel(KEY_TABLE);
		// Get the set containing the invisible columns
		Set<String> inVisibleKeySet = tbl.getinvisibleKeySet(copyType);
		// Set column visible
		SJctrRemoteReplicationUtility.setColumnVisible(tbl, inVisibleKeySet);

		super.makeDataModel();
	}

	/**
	 * Puts SJctrResyncTCPairsConfirmData to the cache.
	 */
	@Override
	public boolean checkEndData() {
		
		try {
			// Create confirm data
			SJctrResyncTCPairsConfirmData confirmData = new SJctrResyncTCPairsConfirmData();
						
			// Table
			SJctrRcPairTableDataModelBase table = (SJctrRcPairTableDataModelBase) getDataObjectModel(KEY_TABLE);
			List<?> selectedList = table.getAllRowData();

			// Generate LDEV-LUPath Map
			List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
			Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap =
					SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);

			confirmData.setLUPathMap(ldevLUPathMap);		

			// Get Copy Type
			SJmoTrueCopyPairVolInfo pairExample = 
					(SJmoTrueCopyPairVolInfo) selectedList.get(0);
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVolInfo(pairExample);
			confirmData.setCopyType(copytype);

			// get Resync TC Pair dataModel
			SJctrResyncTCPairsDataModel dataModel = (SJctrResyncTCPairsDataModel) getDataObjectModel(KEY_RESYNC_TC_PAIR_MODEL);

			// Declare variable
			int fenceLevel = -1;
			int copypace = -1;
			boolean blTimeStamp = false;

			// Get PVOL Fence Level
			SJctrComboBoxDataModel pvolFenceLevel = (SJctrComboBoxDataModel) dataModel.getDataModel(SJctrResyncTCPairsDataModel.KEY_PVOL_FENCE_LEVEL);
			fenceLevel = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(pvolFenceLevel);

			// Get Copy Pace
			if (copytype == 1) {
				// Get value from copy pace text box
				SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) dataModel.getDataModel(SJctrResyncTCPairsDataModel.KEY_COPY_PACE_TXT);
				copypace = SJctrRemoteReplicationUtility.getValueTextBoxNum(copyPaceTxt);
				// Synchronous pairs carry the pace with bit 0x80 set; a pace of 15 becomes 0x8F
				// (143), while the asynchronous branch stores the combo key unchanged.
				copypace = copypace | 0x80;
			} else if (copytype == 0) {
				// Get value from copy pace pull down list
				SJctrComboBoxDataModel copyPacePullDown = (SJctrComboBoxDataModel) dataModel.getDataModel(SJctrResyncTCPairsDataModel.KEY_COPY_PACE_PULLDOWN);
				copypace = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(copyPacePullDown);

				// Get Time Stamp Transfer flag
				SJctrRadioButtonGroupDataModel timeStampRadio = (SJctrRadioButtonGroupDataModel) dataModel.getDataModel(SJctrResyncTCPairsDataModel.KEY_TIME_STAMP_TRANSFER);
				// An undecided radio group (empty selection) parses as false, so finishing writes
				// "disable" to every asynchronous pair.
				blTimeStamp = Boolean.valueOf(timeStampRadio.getSelect());
			}

			// Apply the settings to each pair
			for (SJmoTrueCopyPairVolInfo pairInfo : (List<SJmoTrueCopyPairVolInfo>) (List)selectedList) {
				BitSet behavor = pairInfo.getBehaviorBitSet();

				// Set fenceLevel
				switch (fenceLevel) {
					case NEVER:
						// Clear bits 2 and 3
						behavor.set(2, 4, false);
						break;
					case SVOL_DATA:
						behavor.set(2, true);
						// Clear bit 3
						behavor.set(3, 4, false);
						break;
					case SVOL_STATUS:
						behavor.set(2, false);
						behavor.set(3, true);
						// Clear bit 4
						behavor.set(4, false);
						break;
					default:
						break;
				}

				// Set Time Stamp Transfer
				if (copytype == 0) {
					behavor.set(12, blTimeStamp);
				}

				pairInfo.setBehaviorBitSet(behavor);

				// Set copy pace
				pairInfo.setITracks(copypace);
			}
			// Set the pair list
			confirmData.setPairsInfo((List<SJmoTrueCopyPairVolInfo>) (List) selectedList);

			confirmData.setNeedData(this);

			List<SJctrResyncTCPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncTCPairsConfirmData>();
			confirmDataList.add(confirmData);

			// The confirm step reads a one-element list stored under the confirm data class.
			putCache(SJctrResyncTCPairsConfirmData.class, confirmDataList);

			// Clears the change flag after confirm data is built; every input listener sets it
			// back to true, so a later edit is noticed again.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

		return true;
	}

	/**
	 * Change copy priority
	 */
	private void changePriority() {
		SJctrResyncTCPairsTableModel tableData = (SJctrResyncTCPairsTableModel) getDataObjectModel(KEY_TABLE);
		SJctrTextBoxDataModel prioritySpin = (SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PRIORITY);

		int priority = SJctrRemoteReplicationUtility.getValueTextBoxNum(prioritySpin);

		// Only selected rows get the new priority; with no selection nothing changes but the table
		// still refreshes.
		List<Object> selectRowDataList = tableData.getSelectedRowData();

		for (Object selectRowData : selectRowDataList) {
			((SJmoTrueCopyPairVolInfo)selectRowData).setIPriority(priority);
		}

		// Refreshing drops the selection, so it is restored from the list taken beforehand.
		tableData.doRefresh();

		// Restore row selection
		tableData.addRowSelectionList(selectRowDataList);

		// Update footer model count
		updateFooter();

	}
}
