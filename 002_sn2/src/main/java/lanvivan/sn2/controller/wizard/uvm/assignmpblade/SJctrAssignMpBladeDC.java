/*
 * Backs a wizard step in which the user picks an MP blade for a set of selected external parity
 * groups. The constructor registers a combo box model, a footer model and three managers, and
 * getModelDirect adds five data requests to the parent's set. checkConstructData loads cached data
 * plus ownership records fetched directly, then checks each selected group against external
 * volumes, ownership, virtual parity group data, path groups and resource groups. Any failure
 * surfaces as an exception carrying an error dialog; success fills the combo box. checkEndData
 * fetches ownership again, rechecks it, applies the chosen blade to copies of the ownership
 * records and caches confirm data built from lists that the construction checks filled, so
 * checkConstructData must run first.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_IN;
import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExternalVolumeOwnership;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPathGroupManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Wizard data controller for the MP blade assignment step; state gathered while constructing is
 * reused when the step ends.
 */
public class SJctrAssignMpBladeDC extends SJctrUvmWizardDataController {

	/**
	 * Passed to the superclass constructor to identify this display.
	 */
	private static final int DISP_ID = 17830145;

	/**
	 * Guidance key that getDispName resolves to the step title.
	 */
	public static final String TITLE = "GUID_PROCESSOR_BLADE";

	private static final String KEY_MPBLADE = "COM_MPBLADE";

	/**
	 * Key of the table model in the parent controller; that table is handed to the error dialog so
	 * failing rows can be shown against it.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Error codes fed to SJctrError: a missing or mistyped start parameter, missing model data, a
	 * group with no matching volume or ownership, and groups rejected by the path group, parity
	 * group or LDEV resource group checks.
	 */
	public static int RESULT_NORMAL = 0;

	public static int ASSIGN_MP_BLADE_NOT_FOUND_PARAM = 107001;
	public static int ASSIGN_MP_BLADE_NOT_FOUND_MODEL = 107018;
	public static int ASSIGN_MP_BLADE_NOT_EQUIP = 106529;
	public static int ASSIGN_MP_BLADE_UNUSABLE_PATHGRP = 105278;
	public static int ASSIGN_MP_BLADE_UNUSABLE_RSGPG = 105269;
	public static int ASSIGN_MP_BLADE_UNUSABLE_RSGLDEV = 105270;

	/**
	 * Selected parity groups taken from the cache; every check loop iterates over this list.
	 */
	List<SJmoPgIndex> mPgIndexList = new ArrayList<SJmoPgIndex>();
	/**
	 * Volume entries found for the selected groups, appended by checkEquipExdVolumeInfo and later
	 * sorted into the confirm data.
	 */
	List<SJmoExdVolumeInfo> mExdVolInfoList = new ArrayList<SJmoExdVolumeInfo>();
	SJctrAssignMpBladeComboBoxDataModel mMpBladeComboBox = null;
	SJctrExternalVolumeManager mExtVolInfoMgr = null;
	/**
	 * Every ownership record returned by the direct request made in getModelData.
	 */
	List<EXDExternalVolumeOwnership> mRmiOwnershipInfoList = null;
	/**
	 * The subset of mRmiOwnershipInfoList whose FB4 and PG match a selected group, kept only when
	 * checkEquipOwnershipInfo runs with store set.
	 */
	List<EXDExternalVolumeOwnership> mOwnershipInfoList = new ArrayList<EXDExternalVolumeOwnership>();
	List<SJmoAllDKCInfo> mAllDkcInfoList = null;
	SJmoExDVirtualPgInfo mExdVpgInfo = null;
	/**
	 * Virtual parity group entries matched to selected groups by checkEquipExdVpgInfo.
	 */
	List<SJmoExDPgInfo> mExdPgInfoList = new ArrayList<SJmoExDPgInfo>();
	List<SJmoLdevNicknameInfo> mLdevNameInfoList = null;
	/**
	 * Nickname of the first LDEV of each matched group, where one is found.
	 */
	List<SJmoLdevNicknameInfo> mTopLdevNameInfoList = new ArrayList<SJmoLdevNicknameInfo>();

	/**
	 * Models and managers are registered here, before any check method runs, because those methods
	 * look them up by key or class.
	 */
	public SJctrAssignMpBladeDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initManager();
	}

	private void initDataModel() {
		SJctrAssignMpBladeComboBoxDataModel comboBox = new SJctrAssignMpBladeComboBoxDataModel();
		addDataObjectModel(KEY_MPBLADE, comboBox);

		// Selecting an item in the combo box rolls the wizard window back; deselection events are
		// ignored.
		comboBox.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					getWizardWindow().rollback();
				}
			}
		});
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * Returns true or throws. The start parameter must be a non-empty list holding only
	 * SJmoPgIndex objects; for example [pg, "x"] fails at its second element, and the loop keeps
	 * going without changing the result.
	 */
	public boolean checkStartData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		List<?> targetList = getCache(SJctrAssignMpBladeSubWizard.ASSIGN_MP_BLADE_DATA);
		if (targetList == null || targetList.size() == 0) {
			errorCode = ASSIGN_MP_BLADE_NOT_FOUND_PARAM;
		} else {

			for (Object targetObj : targetList) {
				if (!(targetObj instanceof SJmoPgIndex)) {
					errorCode = ASSIGN_MP_BLADE_NOT_FOUND_PARAM;
				}
			}
		}

		if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		List<?> dat = getCache(SJctrAssignMpBladeSubWizard.ASSIGN_MP_BLADE_DATA);
		// Unchecked cast; its element type relies on the validation done in checkStartData.
		mPgIndexList = (List<SJmoPgIndex>) dat;

		// getModelData either returns true or throws, so ret is still true after this call.
		ret = getModelData();

		mMpBladeComboBox = (SJctrAssignMpBladeComboBoxDataModel) getDataObjectModel(KEY_MPBLADE);

		SJctrUserController uc = getOwner();

		// Only the first cached resource group entry is used.
		List<?> rsgInfoList = getCache(SJmoGetRSGgetAllRsgs.class);
		if(rsgInfoList == null || rsgInfoList.size() == 0 ){
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgInfoList.get(0);
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);

		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)getCache(SJmoGetLdevDetail.class);
		if(ldevDtlList == null) {
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrExternalVolumeManager extVolInfoMgr = getManager(SJctrExternalVolumeManager.class);
		if(extVolInfoMgr == null) {
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJmoExdVolumeInfoOnPathGroup> extVolInfoList = extVolInfoMgr.getExternalVolumeList();

		SJctrPathGroupManager pathGrpMgr = getManager(SJctrPathGroupManager.class);
		if(pathGrpMgr == null) {
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrExtUtility exdUtil = uc.getComUtility().getExtUtility();

		// The parent table is fetched up front so any error dialog below can refer to it.
		SJctrDataController parentDC = getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);

		List<SJctrErrorColumnData> errList = null;

		// The three checks are chained: each runs only if the earlier ones found no error, so
		// errList holds rows from the first failing stage only. They also fill mExdVolInfoList,
		// mOwnershipInfoList, mExdPgInfoList and mTopLdevNameInfoList as a side effect.
		if(ret) {
			errList = checkEquipExdVolumeInfo();

			if(errList.size() > 0) {
				ret = false;
			}
		}

		if(ret) {
			// store is true here, so matching ownership records are kept for the combo box and for
			// checkEndData.
			errList = checkEquipOwnershipInfo(mRmiOwnershipInfoList, true);

			if(errList.size() > 0) {
				ret = false;
			}
		}

		if(ret) {
			errList = checkEquipExdVpgInfo();

			if(errList.size() > 0) {
				ret = false;
			}
		}

		if(ret) {
			// Final per-group pass that combines volume lookup, path group ports and resource
			// group limits for each selected parity group.
			errList= new ArrayList<SJctrErrorColumnData>(mPgIndexList.size());
			for (SJmoPgIndex pgIndex : mPgIndexList) {

				boolean result = true;
				boolean volFound = false;
				int error = RESULT_NORMAL;

				int pathGrpId = 0;

				// The first path group that holds a volume for this FB4 and PG decides which path
				// group is checked.
				for(SJmoExdVolumeInfoOnPathGroup extVolInfo : extVolInfoList){
					SJmoExdVolumeInfo volume = extVolInfo.getExdVolumeInfo(pgIndex.getFB4(), pgIndex.getPG());
					if(volume != null) {
						volFound = true;
						pathGrpId = extVolInfo.getIPathGroupId();
						break;
					}
				}

				if(!volFound) {
					result = false;
					error = ASSIGN_MP_BLADE_NOT_EQUIP;
				} else {

					SJmoExdPathGroupInfo pathGrpIndfo = pathGrpMgr.getPathGroupInfo(pathGrpId);
					if(!isUsablePathGroupRSG(pathGrpIndfo, rsgUtil)){
						result = false;
						error = ASSIGN_MP_BLADE_UNUSABLE_PATHGRP;
					}
				}
				// The resource group checks run whatever the earlier outcome was, and when they
				// fail their code replaces the earlier one.
				List<SJmoPgIndex> chkPgList = new ArrayList<SJmoPgIndex>();
				chkPgList.add(pgIndex);
				if(rsgUtil.extractImpossiblePg(chkPgList).size() > 0){
					error = ASSIGN_MP_BLADE_UNUSABLE_RSGPG;
					result = false;
				}else{
					// LDEVs are checked only when the parity group itself passed the resource
					// group check.
					List<SJmoLdevDetail> pgLdevList = exdUtil.getLdevDetailinPG(pgIndex, ldevDtlList);
					if(rsgUtil.extractImpossibleLdev(pgLdevList).size() > 0){
						error = ASSIGN_MP_BLADE_UNUSABLE_RSGLDEV;
						result = false;
					}
				}


				if(!result) {
					SJctrError errInfo = new SJctrError(6, 22, error);

					// The error row carries a volume object holding only FB4 and PG, which is
					// enough for the dialog to identify the group.
					EXDExternalVolume targetData = new EXDExternalVolume();
					targetData.setIFB4(pgIndex.getFB4());
					targetData.setIPG(pgIndex.getPG());

					SJmoExdVolumeInfo targetInfo = new SJmoExdVolumeInfo(targetData);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(targetInfo, errInfo);
					errList.add(errData);

					ret = false;
				}
			}
		}

		// The dialog controller receives every error row, picks a representative error, and that
		// error's exception is thrown with the dialog attached.
		if(!ret) {
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);

			SJctrErrorDataController errDc = (SJctrErrorDataController)
			getOwner().getDataController(rel);

			errDc.setParameter(parentTbl, errList);

			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);

			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// The combo box is filled only after every check has passed.
		updateMpBladeComboBox();

		return ret;
	}

	/**
	 * Linear search per group for a volume across all path groups; if the manager's list is empty,
	 * every group becomes an error row.
	 */
	private List<SJctrErrorColumnData> checkEquipExdVolumeInfo(){
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(mPgIndexList.size());
		List<SJmoExdVolumeInfoOnPathGroup> extVolInfoList = mExtVolInfoMgr.getExternalVolumeList();

		for (Object selectData : mPgIndexList) {
			SJmoPgIndex pg = (SJmoPgIndex)selectData;
			boolean result = true;

			if(extVolInfoList.size() != 0 ) {
				boolean found = false;
				for(SJmoExdVolumeInfoOnPathGroup extVolInfo : extVolInfoList){
					SJmoExdVolumeInfo volume = extVolInfo.getExdVolumeInfo(pg.getFB4(), pg.getPG());
					if(volume != null) {
						mExdVolInfoList.add(volume);
						found = true;
						break;
					}
				}
				if(!found) {
					result = false;
				}
			} else {
				result = false;
			}

			if(!result) {
				SJctrError errInfo = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_EQUIP);

				EXDExternalVolume targetData = new EXDExternalVolume();
				targetData.setIFB4(pg.getFB4());
				targetData.setIPG(pg.getPG());

				SJmoExdVolumeInfo targetInfo = new SJmoExdVolumeInfo(targetData);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(targetInfo, errInfo);
				errList.add(errData);
			}
		}
		return errList;
	}

	/**
	 * Matches on equal FB4 and PG. With store false, as in checkEndData, the records are only
	 * checked and mOwnershipInfoList stays as built during construction.
	 */
	private List<SJctrErrorColumnData> checkEquipOwnershipInfo(List<EXDExternalVolumeOwnership> ownershipInfoList,boolean store) {
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(mPgIndexList.size());

		for (Object selectData : mPgIndexList) {
			SJmoPgIndex pg = (SJmoPgIndex)selectData;
			boolean result = true;
			if(ownershipInfoList.size() != 0 ) {
				boolean found = false;
				for(EXDExternalVolumeOwnership ownership : ownershipInfoList){

					if ( pg.getFB4() == ownership.getIFB4() && pg.getPG() == ownership.getIPG() ){
						if(store){
							mOwnershipInfoList.add(ownership);
						}
						found = true;
						break;
					}
				}
				if(!found) {
					result = false;
				}
			} else {
				result = false;
			}

			if(!result) {
				SJctrError errInfo = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_EQUIP);

				EXDExternalVolume targetData = new EXDExternalVolume();
				targetData.setIFB4(pg.getFB4());
				targetData.setIPG(pg.getPG());

				SJmoExdVolumeInfo targetInfo = new SJmoExdVolumeInfo(targetData);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(targetInfo, errInfo);
				errList.add(errData);
			}
		}
		return errList;
	}

	/**
	 * Checks each group against the virtual parity group list and records the matching entry and
	 * its first LDEV nickname.
	 */
	private List<SJctrErrorColumnData> checkEquipExdVpgInfo(){
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(mPgIndexList.size());

		for (Object selectData : mPgIndexList) {
			SJmoPgIndex pg = (SJmoPgIndex)selectData;
			boolean result = true;

			List<SJmoExDPgInfo> exdPgInfoList = mExdVpgInfo.getAlVpgForExd();
			// Both lists are sorted in place, because binarySearch needs sorted input; the search
			// uses the elements' natural ordering against a key of a different type.
			Collections.sort(exdPgInfoList);
			Collections.sort(mLdevNameInfoList);
			if( exdPgInfoList.size() == 0 ){
				result = false;
			}else{
				int pgIndex = Collections.binarySearch( exdPgInfoList, pg );
				if(pgIndex >= 0) {
					SJmoExDPgInfo pgInfo = exdPgInfoList.get(pgIndex);
					mExdPgInfoList.add(pgInfo);

					// Remember the nickname of the first LDEV in the parity group
					if(pgInfo.getSNumOfLdev() > 0){
						SJmoLdevIndex startLdevIndex = pgInfo.getStartLdevId();
						// A missing nickname is skipped without an error row; only a missing
						// parity group entry counts as a failure.
						int ldevIndex = Collections.binarySearch( mLdevNameInfoList, startLdevIndex );
						if( ldevIndex >= 0 ){
							SJmoLdevNicknameInfo ldev = mLdevNameInfoList.get( ldevIndex );
							mTopLdevNameInfoList.add(ldev);
						}
					}
				}else{
					result = false;
				}
			}


			if(!result) {
				SJctrError errInfo = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_EQUIP);

				EXDExternalVolume targetData = new EXDExternalVolume();
				targetData.setIFB4(pg.getFB4());
				targetData.setIPG(pg.getPG());

				SJmoExdVolumeInfo targetInfo = new SJmoExdVolumeInfo(targetData);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(targetInfo, errInfo);
				errList.add(errData);
			}
		}
		return errList;
	}

	/**
	 * Each lookup runs only while errorCode is still normal, so the first missing item decides the
	 * thrown code. The nickname list may be empty but not null, while the other lists must be
	 * non-empty.
	 */
	private boolean getModelData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		mExtVolInfoMgr = getManager(SJctrExternalVolumeManager.class);
		if (mExtVolInfoMgr == null) {
			errorCode = ASSIGN_MP_BLADE_NOT_FOUND_MODEL;
		}
		if (errorCode == RESULT_NORMAL) {
			mRmiOwnershipInfoList = getOwnershipData();
			if (mRmiOwnershipInfoList == null || mRmiOwnershipInfoList.size() == 0) {
				errorCode = ASSIGN_MP_BLADE_NOT_FOUND_MODEL;
			}
		}

		if (errorCode == RESULT_NORMAL) {
			mAllDkcInfoList = (List<SJmoAllDKCInfo>)getCache(SJmoGetAllDKCInfo.class);
			if (mAllDkcInfoList == null || mAllDkcInfoList.size() == 0) {
				errorCode = ASSIGN_MP_BLADE_NOT_FOUND_MODEL;
			}
		}

		if (errorCode == RESULT_NORMAL) {
			List<SJmoExDVirtualPgInfo> exdVpgInfoList = (List<SJmoExDVirtualPgInfo>)getCache(SJmoGetExDVirtualPgInfo.class);
			if (exdVpgInfoList != null && exdVpgInfoList.size() != 0) {
				mExdVpgInfo = exdVpgInfoList.get(0);
			} else {
				errorCode = ASSIGN_MP_BLADE_NOT_FOUND_MODEL;
			}
		}

		if (errorCode == RESULT_NORMAL) {
			mLdevNameInfoList = (List<SJmoLdevNicknameInfo>)getCache(SJmoGetLdevNicknameInfo.class);
			if ( mLdevNameInfoList == null ){
				errorCode = ASSIGN_MP_BLADE_NOT_FOUND_MODEL;
			}
		}

		if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	/**
	 * Requests every ownership record directly, with an empty input object, no range and no
	 * filter. Returns null when the response carries no output; otherwise it copies the output
	 * array into a new list.
	 */
	private List<EXDExternalVolumeOwnership> getOwnershipData() {

		List<EXDExternalVolumeOwnership> ret = null;

		EXDgetExternalVolumeOwnership_IN input = new EXDgetExternalVolumeOwnership_IN();

		SJmoGetKind_IF kind = new SJctrGetExternalVolumeOwnership(input);

		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList = null;

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);

		// Only the first result element is read, and its RMI payload is cast to the ownership
		// output type.
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData)getModelData(wrapper).get(0);
		EXDgetExternalVolumeOwnership_OUT output =
			(EXDgetExternalVolumeOwnership_OUT)rmiObj.getObjRmi();

		if(output != null){
			int size = output.getDataList().length;
			ret = new ArrayList<EXDExternalVolumeOwnership>(size);
			EXDExternalVolumeOwnership[] outputList = output.getDataList();
			for(int index = 0; index < size; index++) {
				ret.add(outputList[index]);
			}
		}
		return ret;
	}

	/**
	 * Fills the combo box with a blank item followed by one item per MP blade of every DKC in the
	 * first DKC info entry. Item names are hex strings of the blade id, for example 26 becomes
	 * "1a", while labels come from SJctrOwnerShipUtility.
	 */
	private void updateMpBladeComboBox() {

		SJctrComUtility util = getOwner().getComUtility();
		util.getExtUtility();

		mMpBladeComboBox.addItem("");

		boolean auto = false;

		SJmoAllDKCInfo allDkcInfo = mAllDkcInfoList.get(0);

		List<SJmoDKCInfo> dkcInfoList = allDkcInfo.getDKCInfo();

		for(SJmoDKCInfo dkcInfo :dkcInfoList){

			List<SJmoMPBladeInfo> mpBladeInfoList = dkcInfo.getMPBladeInfo();
			for(SJmoMPBladeInfo mpBladeInfo : mpBladeInfoList){
				int mpBladeId = mpBladeInfo.getMpBladeId();
				String name = Integer.toHexString(mpBladeId);
				String label = SJctrOwnerShipUtility.toMpBladeIdDisplay(util, mpBladeId);
				mMpBladeComboBox.addItem(name, label);
			}
		}


		// Collect the distinct MP blades currently owning the selected volumes
		HashSet<String> mix = new HashSet<String>();
		for (EXDExternalVolumeOwnership ownership : mOwnershipInfoList) {
			int mpBladeId = ownership.getCurrentMPBladeID();
			mix.add(Integer.toHexString(mpBladeId));
		}

		// No owner or several different owners leave the blank item selected. A single shared
		// owner removes the blank item and preselects that blade.
		if(mix.size() == 0) {
			mMpBladeComboBox.setSelection("");
		} else if(mix.size() == 1) {

			mMpBladeComboBox.removeItem("");

			Object[] objArray = mix.toArray();
			String name = (String)objArray[0];
			mMpBladeComboBox.setSelection(name);
		} else if(mix.size() > 1) {
			mMpBladeComboBox.setSelection("");
		}

	}

	/**
	 * Fetches ownership again so the final check uses current data, then builds the confirm data
	 * and puts it in the cache under ASSIGN_MP_BLADE_CONFIRM_DATA.
	 */
	public boolean checkEndData() {
		boolean ret = true;

		List<EXDExternalVolumeOwnership> rmiOwnershipDataList= getOwnershipData();
		if(rmiOwnershipDataList == null || rmiOwnershipDataList.size() == 0) {
			SJctrError err = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}else{

			SJctrDataController parentDC = getWizardWindow().getParentDC();
			SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
			List<SJctrErrorColumnData> errList = null;


			// store is false so the records kept from construction are not appended to again.
			errList = checkEquipOwnershipInfo(rmiOwnershipDataList, false);

			if(errList.size() > 0) {
				SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
				SJctrErrorDataController errDc = (SJctrErrorDataController)
		        getOwner().getDataController(rel);

				errDc.setParameter(parentTbl, errList);

				SJctrError representErrorInfo = errDc.getRepresentativeError(errList);

				SJcException exp = representErrorInfo.createException();
				exp.setErrDisp(rel);
				throw exp;
			}

			String name = mMpBladeComboBox.getSelection();
			// The selection is parsed as hex, which matches the strings put into the set above. A
			// blank selection keeps each volume's current user setting.
			boolean keepUser = name == null || name.length() == 0;
			// For example "1a" parses to 26, while a blank or null selection sets keepUser.
			short mpBladeId = keepUser ? (short)0 : Short.parseShort(name,16);

			List<EXDExternalVolumeOwnership> ownershipInfoList = new ArrayList<EXDExternalVolumeOwnership>(mOwnershipInfoList.size());

			for (EXDExternalVolumeOwnership ownership : mOwnershipInfoList) {
				// A new record is built for each volume, carrying its PG index and its current and
				// user blade values; the user blade is replaced by the chosen id unless keepUser
				// is set.
				EXDExternalVolumeOwnership data = new EXDExternalVolumeOwnership();
				data.setPGIndex(ownership.getIFB4(), ownership.getIPG());
				data.byUserMPBladeID = ownership.getByUserMPBladeID();
				data.byCurrentMPBladeID = ownership.getCurrentMPBladeID();
				if(!keepUser) {
					data.byUserMPBladeID = (byte)mpBladeId;
				}
				ownershipInfoList.add(data);
			}

			// Sorting gives the confirm screen its lists in natural order.
			Collections.sort(mExdVolInfoList);
			Collections.sort(mExdPgInfoList);
			Collections.sort(ownershipInfoList);
			List<SJmoExDVirtualPgInfo> exdVpgInfoList = new ArrayList<SJmoExDVirtualPgInfo>(1);
			SJmoExDVirtualPgInfo exdVpgInfo = new SJmoExDVirtualPgInfo();

			// This cast holds because the field is created as an ArrayList.
			exdVpgInfo.setAlVpgForExd((ArrayList< SJmoExDPgInfo > )mExdPgInfoList);
			exdVpgInfoList.add(exdVpgInfo);

			List<SJctrAssignMpBladeConfirmData> confirmDataList = new ArrayList<SJctrAssignMpBladeConfirmData>(1);

			SJctrAssignMpBladeConfirmData confirmData = new SJctrAssignMpBladeConfirmData();
			confirmData.setExdVolumeInfo(mExdVolInfoList);
			confirmData.setOwnershipInfo(ownershipInfoList);
			confirmData.setExdVpgInfo(exdVpgInfoList);
			confirmData.setLdevNameInfo(mTopLdevNameInfoList);
			confirmDataList.add(confirmData);

			putCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA, confirmDataList);
		}

		return ret;
	}

	/**
	 * Looks up each owned volume in mExdVolInfoList by binary search, which needs the sort done
	 * just before, and shows any rows gathered while result is false in an error dialog.
	 */
	private void checkMpBladeComboBox(short mpBladeId) {

		SJctrDataController parentDC = getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(mExdVolInfoList.size());

		Collections.sort(mExdVolInfoList);
		boolean result = true;

		for (EXDExternalVolumeOwnership ownership : mOwnershipInfoList) {
			if (!result) {
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(ownership.getIFB4());
				pgIndex.setPG(ownership.getIPG());
				int index = Collections.binarySearch(mExdVolInfoList, pgIndex);
				SJmoExdVolumeInfo volume = mExdVolInfoList.get(index);

				SJctrError errInfo = new SJctrError(6, 22, ASSIGN_MP_BLADE_NOT_EQUIP);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(volume, errInfo);
				errList.add(errData);
			}
		}

		if (!result) {
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)
	        getOwner().getDataController(rel);

			errDc.setParameter(parentTbl, errList);

			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);

			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

	}

	/**
	 * After the superclass builds its models, the change check on the footer's Finish button is
	 * turned off.
	 */
	public void makeDataModel() {
		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);

	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * Adds requests for DKC info, virtual parity group info, LDEV nicknames, resource groups and
	 * LDEV details to the parent's set, each with no range and an empty filter. These are the same
	 * classes that checkConstructData and getModelData pass to getCache.
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF allDkcKind = new SJmoGetAllDKCInfo();

		SJmoGetRange_IF allDkcRange = null;

		ArrayList<SJmoSearchTerm_IF> allDkcFilterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect allDkcDirect = new SJmoGetDirect(
				allDkcKind, allDkcRange, allDkcFilterList);
		set.add(new SJctrGetDirectWrapper(allDkcDirect));

		SJmoGetKind_IF exdVpgKind = new SJmoGetExDVirtualPgInfo();

		SJmoGetRange_IF exdVpgRange = null;

		ArrayList<SJmoSearchTerm_IF> exdVpgFilterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect exdVpgDirect = new SJmoGetDirect(
				exdVpgKind, exdVpgRange, exdVpgFilterList);
		set.add(new SJctrGetDirectWrapper(exdVpgDirect));

		SJmoGetKind_IF ldevNameKind = new SJmoGetLdevNicknameInfo();

		SJmoGetRange_IF ldevNameRange = null;

		ArrayList<SJmoSearchTerm_IF> ldevNameFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevNameDirect = new SJmoGetDirect(
				ldevNameKind, ldevNameRange, ldevNameFilterList);
		set.add(new SJctrGetDirectWrapper(ldevNameDirect));

		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();

		SJmoGetRange_IF rsgRange = null;

		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(
				rsgKind, rsgRange, rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();

		SJmoGetRange_IF ldevDetailRange = null;

		ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(
				ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
		set.add(new SJctrGetDirectWrapper(ldevDetailDirect));

		return set;
	}


	/**
	 * Gathers the initiator port of each physical path in the path group and returns false if the
	 * resource group utility rejects any of them. For example, ids [3, 7, -1, 0] yield ports for
	 * paths 3 and 7 only.
	 */
	boolean isUsablePathGroupRSG(SJmoExdPathGroupInfo pathGrpInfo, SJctrResourceGroupUtility rsgUtil){
		boolean result = true;

		EXDPathGroup rmiPathGrp = pathGrpInfo.getRmiExdPathGroupInfo();
		int[] pysicalPathIdList = rmiPathGrp.referAllPhysicalPathList();

		SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
		List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>(pysicalPathIdList.length);

		// A value of -1 marks the end of the valid physical path entries
		for(int portcnt=0;
					portcnt<pysicalPathIdList.length &&
					pysicalPathIdList[portcnt] != -1;
					portcnt++){
			int physicalPathId = pysicalPathIdList[portcnt];

			SJmoExdPhysicalPathInfo phsicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId);
			int portId = phsicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();

			SJmoPortIndex portIndex = new SJmoPortIndex();
			// The port id is narrowed to short to fit SJmoPortIndex.
			portIndex.setSPort((short)portId);
			portList.add(portIndex);
		}

		List<SJmoPortIndex> unUsableList = rsgUtil.extractImpossiblePort(portList);
		if( unUsableList.size() != 0){
			result = false;
		}

		return result;
	}

	/**
	 * Registers the managers that checkConstructData, getModelData and isUsablePathGroupRSG later
	 * fetch with getManager.
	 */
	private void initManager() {
		addManager(SJctrExternalVolumeManager.class);
		addManager(SJctrPathGroupManager.class);
		addManager(SJctrPhysicalPathManager.class);
	}
}
