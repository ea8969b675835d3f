/*
 * Backs the wizard page that resynchronizes the HA pairs the user selected. The constructor
 * registers the copy-pace text box, the CTG ID and ALUA-mode combo boxes, the pair table and the
 * footer under string keys, and every other method looks these models up by the same keys.
 * checkStartData checks the cached selection, and checkConstructData rebuilds it from current pair
 * data, validates status and licence, and fills the table and the CTG ID list. checkEndData copies
 * the user's inputs onto the selected pairs and LDEV details and caches one confirm-data object
 * for the sub wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Data controller of the resync HA pairs wizard screen.
 */
public class SJctrResyncHaPairsDC extends SJctrWizardDataController {



	/** constant of dispID */
	private static final int DISP_ID = 0x01101921;

	/** display title guidance key */
	private static final String DISP_TITLE = "RESYNC_PAIRS";

	/** constants of key definition */
	private static final String KEY_TABLE = "COM_TABLE";
	/**
	 * Keys under which initDataModel registers the models and later methods fetch them back.
	 */
	private static final String KEY_COPY_PACE = "COM_COPY_PACE";
	private static final String KEY_CTG_ID = "COM_CTG_ID";

	/** CTG ID combo box keys and indexes */
	public static final int CTG_ID_NOT_ASSIGN = 0xFFFFFFFF;
	/**
	 * Blank-item key, used only when the selected pairs cannot share a consistency group;
	 * checkEndData skips group changes for it. As ints, 0xFFFFFFFF and 0xFFFFFFFE are -1 and -2.
	 */
	public static final int CTG_ID_BRANK = 0xFFFFFFFE;
	public static final int INITIAL_CTG_ID = 0;
	public static final int SELECT_TOP_INDEX = 0;
	/**
	 * ALUA-mode combo box, whose keys are "0", "1" and "2" as filled in makeDataModel.
	 */
	private static final String KEY_ALUA_MODE = "COM_ALUA_MODE";


	/**
	 * Constructor.
	 */
	public SJctrResyncHaPairsDC() {
		super(DISP_ID);
		// Models must exist before any other method runs, because every method fetches them by key
		// and casts without null checks.
		initDataModel();
	}

	/**
	 * get guidance from commonUtility.
	 * @return (String) guidance
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * Initialize data-model.
	 */
	private void initDataModel() {

		SJctrTextBoxDataModel copyPaceTxt = new SJctrTextBoxDataModel();
		// Any edit to the copy pace sets the finish-change-check flag; checkEndData clears it
		// again once confirm data is cached.
		copyPaceTxt.addTextChangeListener(new SJctrTextChangeListener() {
			public void textChanged(SJctrTextBoxEvent event) {
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_COPY_PACE, copyPaceTxt);

		// Items are added later by makeCmbCtgID, once the selected pairs are known.
		SJctrComboBoxDataModel ctgIdCmb = new SJctrComboBoxDataModel();
		ctgIdCmb.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_CTG_ID, ctgIdCmb);
		
		
		SJctrComboBoxDataModel cmbAluaMode = new SJctrComboBoxDataModel();
		cmbAluaMode.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_ALUA_MODE, cmbAluaMode);


		// The table holds the selected pairs that checkConstructData sets and checkEndData reads
		// back as rows.
		addDataObjectModel(KEY_TABLE, new SJctrResyncHaPairsTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

	}

	/**
	 * make SJmoDataObject direct
	 * @return (Set) SJmoDataObject model set
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds nine direct requests to the parent's set, each with a null range and an empty
		// filter list; the utility getters used later read the data these requests fetch.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetClprInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		SJmoGetKind_IF kind4 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		SJmoGetKind_IF kind5 = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		SJmoGetKind_IF kind6 = new SJmoGetSsidDetail();
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));

		SJmoGetKind_IF kind7 = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		set.add(new SJctrGetDirectWrapper(direct7));

		SJmoGetKind_IF kind8 = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range8 = null;
		ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
		set.add(new SJctrGetDirectWrapper(direct8));

		return set;
	}

	/**
	 * Returns true only when the selection handed over from the previous screen is cached and
	 * non-empty; otherwise it logs and throws error 107001.
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// The selection is stored under this key by the calling screen and is read again in
		// checkConstructData.
		List<?> viewDataList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

		if (viewDataList == null) {
			String methodName = "checkStartData";
			logUty.putlog(methodName, "Inherited list data is null.");

			SJctrError err = new SJctrError(
					210,
					22,
					107001
				);
			SJcException exp = err.createException();
			throw exp;
		}

		if (viewDataList.size() == 0) {
			String methodName = "checkStartData";
			logUty.putlog(methodName, "Size of inherited list data is zero.");

			SJctrError err = new SJctrError(
					210,
					22,
					107001
				);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * Any SJcException raised here, including the licence and status failures, is rethrown through
	 * convRReplicaLogicalErr with code 107002.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		try{
			SJmoHAPairVolInfoMgr allHaPairInfo = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);
			List<SJmoHAPairVolInfo> viewData = (List<SJmoHAPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			SJctrHaUtility.chkCacheHaPairsDetailData(this);
			// pairExist holds the cached selection matched against the freshly loaded pair
			// manager; all later checks and the table use it, not the raw cache.
			List<SJmoHAPairVolInfo> pairExist = SJctrHaUtility.checkAndGetExistHaPairInfo(viewData, allHaPairInfo);
			List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);
			List<SJmoHUVMVirtualDkc> virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc(this);
			List<SJmoHAPairVolInfo> currentHaPairVolInfoList = (List<SJmoHAPairVolInfo>) SJctrHaUtility.getRemoteCopyPairVolInfoList(allHaPairInfo.getHAPairVolInfoList());
			// CTG information is built from the remote-copy pairs of the whole manager, so it
			// covers groups beyond the selected pairs.
			List<SJctrHaCtgInfo> ctgInfoList = SJctrHaUtility.getHaCtgInfoList(currentHaPairVolInfoList, virtualLdevList, virtualDkcList);


			SJctrUserController uc = getOwner();

			// check license
			SJctrRemoteReplicationUtility.checkPpLicenseForGADList(uc, 1);

			// check HA pairsStatus
			boolean st = SJctrHaUtility.checkResyncHaPairStatus(pairExist);
			// A pair in a position that cannot be resynced aborts the page with error 206160.
			if (!st) {
				String methodName = "checkConstructData";
				logUty.putlog(methodName, "Contains a pair of invalid pair position.");

				SJctrError err = new SJctrError(
						210,
						22,
						206160
					);
				SJcException exp = err.createException();
				throw exp;
			}


			SJctrResyncHaPairsTableModel table = (SJctrResyncHaPairsTableModel) getDataObjectModel(KEY_TABLE);
			table.setBasicDataList(pairExist);

			// Runs after the table is filled and needs pairExist to have at least one element,
			// since it reads element 0.
			initCtgID(pairExist, ctgInfoList);

			return true;
		}catch(SJcException e){
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	@Override
	public void makeDataModel() {

		// Parent models are made first; the local defaults below are then applied on top.
		super.makeDataModel();

		// initialize
		SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PACE);
		// Copy pace starts at 15, within the range 1 to 15.
		copyPaceTxt.setValue("15");
		copyPaceTxt.setMax("15");
		copyPaceTxt.setMin("1");

		
		SJctrComUtility comUty = getOwner().getComUtility();
		SJctrComboBoxDataModel aluaMode = (SJctrComboBoxDataModel)getDataObjectModel(KEY_ALUA_MODE);
		// Key 0 leaves each volume's ALUA setting unchanged, 1 enables it and 2 disables it, as
		// applied in checkEndData.
		aluaMode.addItem(String.valueOf(0), comUty.getGuidance("DEPEND_ON_PVOL_SETTINGS"));
		aluaMode.addItem(String.valueOf(1),  comUty.getGuidance("ENABLE"));
		aluaMode.addItem(String.valueOf(2),  comUty.getGuidance("DISABLE"));
		aluaMode.setSelection(String.valueOf(0));

	}

	/**
	 * Decides whether the selected pairs may join a consistency group, and so whether the CTG ID
	 * combo box is enabled.
	 */
	private void initCtgID(List<SJmoHAPairVolInfo> pairExist, List<SJctrHaCtgInfo> ctgInfoList) {

		SJctrComUtility comUty = getComUtility();
		SJctrRsgUtility rsgUty = comUty.getRsgUtility();
		SJctrHaUtility haUty = comUty.getHaUtility();

		// Starts true and is cleared by the first pair that breaks a rule; the loop then stops
		// early.
		boolean ctgFlg = true;

		SJctrComboBoxDataModel cmbCtgId = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CTG_ID);

		List<SJmoHUVMVirtualLdev> virtualLdevList = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);
		// Both lists are sorted before the per-pair virtual storage lookups below.
		Collections.sort(virtualLdevList);
		List<SJmoHUVMVirtualDkc> virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc(this);
		Collections.sort(virtualDkcList);

		int topMirrorID = pairExist.get(SELECT_TOP_INDEX).getIMuNo();
		int topQuorumID = pairExist.get(SELECT_TOP_INDEX).getIQuorumID();
		SJmoHUVMVirtualDkc topVlDkc = SJctrHaUtility.getTargetVirtualDkcInfo(pairExist.get(SELECT_TOP_INDEX), virtualLdevList, virtualDkcList);
		String topVModelSNStr = haUty.getVirtualModelSerialString(topVlDkc, rsgUty);
		// One result for the whole selection; when false, every pair without a group clears
		// ctgFlg.
		boolean topPairPositon = SJctrHaUtility.checkSelectedPairsSvol(pairExist);

		for (SJmoHAPairVolInfo selectedHaInfo : pairExist) {
			SJmoHUVMVirtualDkc virtualDkc = SJctrHaUtility.getTargetVirtualDkcInfo(selectedHaInfo, virtualLdevList, virtualDkcList);
			String vModelSNStr = haUty.getVirtualModelSerialString(virtualDkc, rsgUty);
			// A pair qualifies only when its mirror ID, quorum ID and virtual model/serial string
			// equal those of the first pair. For example, mirror IDs 1 and 2 give false at the
			// second pair.
			if (selectedHaInfo.getIMuNo() == topMirrorID &&
					selectedHaInfo.getIQuorumID() == topQuorumID &&
					vModelSNStr.equals(topVModelSNStr)) {
				// consistency group
				if (selectedHaInfo.hasGroup()) {
					// A pair that is already in a consistency group also disables the combo box.
					ctgFlg = false;
				} else {
					if (topPairPositon == false) {
						ctgFlg = false;
					}
				}
			} else {
				ctgFlg = false;
			}
			if (ctgFlg == false) {
				break;
			}
		}
		// Passes the first pair's values so in-use groups can be matched against them.
		makeCmbCtgID(topMirrorID, topQuorumID, topVModelSNStr, ctgInfoList, ctgFlg);
	}




	private void makeCmbCtgID(int topMirrorID, int topQuorumID, String topVModelSNStr,
			List<SJctrHaCtgInfo> ctgInfoList, boolean ctgFlg) {
		SJctrComUtility comUty = getComUtility();
		SJctrRsgUtility rsgUty = comUty.getRsgUtility();
		SJctrHaUtility haUty = comUty.getHaUtility();

		SJctrComboBoxDataModel cmbCtgId = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CTG_ID);
		// The list is rebuilt from scratch, so repeated calls never duplicate items.
		cmbCtgId.removeAllItems();
		// When grouping is allowed, "not assign" comes first; free groups and matching in-use
		// groups follow in ctgInfoList order.
		if (ctgFlg) {
			// add "not assign" item
			cmbCtgId.addItem(String.valueOf(SJctrResyncHaPairsDC.CTG_ID_NOT_ASSIGN), getComUtility().getGuidance("NOT_ASSIGN"));
			for (SJctrHaCtgInfo ctgInfo : ctgInfoList) {

				// The item key is this hex text, which checkEndData parses back with radix 16.
				String dispId = SJctrComUtility.toHexString(ctgInfo.getCtgId(), 3, true);
				String vStorageMachineStr = haUty.getHaCtgVirtualStorageMachineString(ctgInfo, rsgUty);
				int usage = ctgInfo.getUsage();

				// Usage 1 is an in-use group and is listed only when it fits the selection; usage
				// 0 is a free group and is always listed; other values are skipped.
				if (usage == 1) {
					// add consistency group in use whose mirror, quorum and virtual storage machine match the top pair,
					//   whose local pair position is 0 and which holds fewer than 8192 pairs
					if (ctgInfo.getMirrorId() == topMirrorID && ctgInfo.getQuorumDiskId() == topQuorumID &&
							vStorageMachineStr.equals(topVModelSNStr) && ctgInfo.getLocalPairPosition() == 0 &&
							ctgInfo.getNumOfPairs() < 8192) {
						// In-use groups show an asterisk after the ID; the key stays the plain hex
						// ID.
						String useCtgID = dispId + " " + getComUtility().getGuidance("ASTERISK");
						cmbCtgId.addItem(String.valueOf(dispId), useCtgID);
					}
				} else if (usage == 0) {
					// add consistency group which is not used.
					cmbCtgId.addItem(String.valueOf(dispId), dispId);
				}
			}
		} else {
			// A single blank item keeps the combo box non-empty while disabled.
			cmbCtgId.addItem(String.valueOf(CTG_ID_BRANK), " ");
		}
		// Index 0 is "not assign" or the blank item, so the default never moves pairs into a
		// group.
		cmbCtgId.setSelectedIndex(SELECT_TOP_INDEX);
		cmbCtgId.setEnable(ctgFlg);
	}




	/**
	 * Writes the user's choices into the selected pairs and into LDEV details, then caches the
	 * result for the confirm step; an SJcException is rethrown with code 107003.
	 */
	@Override
	public boolean checkEndData() {
		try{
			SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();

			SJctrResyncHaPairsConfirmData confirmData = new SJctrResyncHaPairsConfirmData();

			SJctrHaPairTableDataModelBase table = (SJctrHaPairTableDataModelBase)getDataObjectModel(SJctrResyncHaPairsDC.KEY_TABLE);
			List<?> selectedList = table.getAllRowData();

			confirmData.setLUPathMap(SJctrHaUtility.getLDEVLUPathMap(this));

			SJmoSubsystemInfo subsysInfo = SJctrHaUtility.getSJmoSubsystemInfo(this);
			int modelID = remoteUty.getModelIDfromSubsysInfo(subsysInfo);
			confirmData.setModelID(modelID);


			SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel)getDataObjectModel(SJctrResyncHaPairsDC.KEY_COPY_PACE);
			// The same copy pace is written to every selected pair.
			int copyPace = SJctrHaUtility.getValueTextBoxNum(copyPaceTxt);

			for (SJmoHAPairVolInfo pairInfo : (List<SJmoHAPairVolInfo>)selectedList) {
				pairInfo.setICopyPace(copyPace);
			}

			SJctrComboBoxDataModel cmbCtgId = (SJctrComboBoxDataModel)getDataObjectModel(SJctrResyncHaPairsDC.KEY_CTG_ID);
			try{
				// Special keys round-trip through radix 16: "-1" parses to -1, equal to
				// CTG_ID_NOT_ASSIGN, and "-2" parses to -2, equal to CTG_ID_BRANK. Unparsable text
				// is logged and becomes error 107003.
				int ctgId = Integer.parseInt(cmbCtgId.getSelection(), 16);
				for (SJmoHAPairVolInfo pairInfo : (List<SJmoHAPairVolInfo>)selectedList) {
					// "Not assign" clears group membership and sets the group number to 0 on each
					// pair.
					if (ctgId == SJctrResyncHaPairsDC.CTG_ID_NOT_ASSIGN) {
						pairInfo.setBHasGroup(false);
						pairInfo.setIGroup(0);
					} else if (ctgId == SJctrResyncHaPairsDC.CTG_ID_BRANK) {
						// The blank key leaves each pair's current group settings as they are.
						continue;
					} else {
						pairInfo.setBHasGroup(true);
						pairInfo.setIGroup(ctgId);
					}
				}
			}catch(NumberFormatException e){
				String methodName = "checkEndData";
				logUty.putlog(methodName, "The error occurred at the CTG ID getting. NumberFormatException : " + e.getMessage());
				SJcException exp = SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
				throw exp;
			}

			
			// The selected key is read as a number: 0, 1 or 2.
			int aluaMode =  SJctrHaUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel)getDataObjectModel(KEY_ALUA_MODE));

			List<SJmoLdevDetail> confirmLdevDetails = new ArrayList<SJmoLdevDetail>();
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
			// ALUA changes below are made on the entries of cloneLdevDetails, which are then
			// passed to the confirm data.
			List<SJmoLdevDetail> cloneLdevDetails = SJmoDataUtility.alDeepCopy(new ArrayList<SJmoLdevDetail>(ldevDetailList));
			for (SJmoHAPairVolInfo pairInfo : (List<SJmoHAPairVolInfo>)selectedList) {
				
				
				// Pairs without a local volume are logged and skipped, so they add no LDEV detail.
				SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(pairInfo);
				if (localVol == null) {
					String methodName ="checkEndData";
					String logDetail = "Information of SJmoReplicationPairVolInfo is null.";
					logUty.putlog(methodName, logDetail);
					continue;
				}
				// Looks up the local volume's LDEV detail; a negative result means not found, and
				// that pair adds nothing.
				int index = Collections.binarySearch(cloneLdevDetails, localVol);
				if (index >= 0) {
					SJmoLdevDetail ldev = cloneLdevDetails.get(index);
					// For example, mode 2 sets ALUA off and mode 1 sets it on; mode 0 keeps the
					// value read from the storage.
					if (aluaMode != 0) {
						ldev.setBAluaMode(aluaMode == 1);
					}
					confirmLdevDetails.add(ldev);
				}
				
			}
			confirmData.setAluaModeSelection(aluaMode);
			// The collected details are sorted before they are handed to the confirm data.
			Collections.sort(confirmLdevDetails);
			confirmData.setConfirmLdevDetails(confirmLdevDetails);

			confirmData.setPairsInfo((List<SJmoHAPairVolInfo>)selectedList);
			confirmData.setNeedData(this);

			List<SJctrResyncHaPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncHaPairsConfirmData>();
			confirmDataList.add(confirmData);
			// Cached under the confirm-data class as a one-element list; the sub wizard reads
			// element 0 from this cache.
			putCache(SJctrResyncHaPairsConfirmData.class, confirmDataList);
			// Marks the inputs as consumed until a listener sets the flag again.
			SJctrHaUtility.setFinishChangeCheck(this, false);
			return true;
		}catch(SJcException e){
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
		}
	}



}
