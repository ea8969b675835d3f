/*
 * Drives a wizard page that edits the cache mode, inflow control, ALUA permission and load-balance
 * mode of the external volumes selected in a parent table. checkStartData validates the cached
 * selection. checkConstructData then finds each volume in the external volume manager's path
 * groups and gathers its current settings to preset the page models. It also takes a path mode
 * from the subsystem's profile. checkEndData validates the user's choices, applies them to copies
 * of the volumes and caches confirm data. checkFinishData may first ask for confirmation when pool
 * volumes are affected. The models, editExtVolsList and pathMode are filled in checkConstructData
 * and read later, so that call must come before checkEndData.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalDeviceEx;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrVpgManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * <p>Description: Edit external volumes window (cache mode, inflow control, ALUA, load balance mode)</p>
 */


public class SJctrEditExtVolsDC extends SJctrUvmWizardDataController{

	// Disp-ID
	private static final int DISP_ID = 17826401;
	// Key of DataObject
	private static final String KEY_CACHEMODEINF = "COM_CACHEMODEINF";
	private static final String KEY_INFCTLINF = "COM_INFCTLINF";
	private static final String KEY_ALUAINF = "COM_ALUAINF";
	private static final String KEY_LBM_INF = "COM_LBM_INF";
	/**
	 * Unlike the other keys, this one is looked up on the parent wizard controller's models; that
	 * table is passed to the error dialog together with the failing volumes.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Guidance key that getDispName resolves under the "UVM" category.
	 */
	public static final String TITLE = "DISP_DI26S_TITLE";

	// selected external volume
	List<SJmoExdVolumeInfo> editExtVolsList = null;

	// DataObject
	SJctrCacheModeDataModel cacheModeDataModel   = null;
	SJctrInflowCtrlDataModel inflowCtrlDataModel = null;
	SJctrUseAluaDataModel    aluaDataModel       = null;
	SJctrLoadBalanceModeDataModel lbmDataModel = null;
	/**
	 * Filled in checkConstructData from the profile of the first volume found, then copied into
	 * volumes in checkEndData when ALUA is edited and path mode 5 is not chosen.
	 */
	private Byte pathMode = null;

	// Error code
	public static int RESULT_NORMAL                    = 0;   /*  0 */	// normal
	/**
	 * Each code is passed as the third argument of SJctrError(6, 22, code);
	 * EDITEXTVOLS_MIX_CACHE_MODE is also used as the message ID of the pool-volume dialog in
	 * checkFinishData.
	 */
	public static int EDITEXTVOLS_NOT_FOUND_PARAM      =  107001;    /* Not found start-function data */
	public static int EDITEXTVOLS_NOT_FOUND_MODEL      =  107018;    /* Not found manager model */
	public static int EDITEXTVOLS_NOT_EQUIP            =  106529;    /* External Volume is not equipped */
	public static int EDITEXTVOLS_NOT_ENABLE_CMD       =  106057;    /* this Volume is Command Device */
	public static int EDITEXTVOLS_NOT_SELECT_RADIOBTN  =  105234;    /* Not select radiobutton. Please select the option */
	public static int EDITEXTVOLS_UNUSABLE_PG          =  105269;    /* Unusable PG is included. */
	public static int EDITEXTVOLS_SET_INVALID_VALUE    =  105461;    /* Unable set invalid value */
	public static int EDITEXTVOLS_MIX_CACHE_MODE       =  209013;    /* selected volumes include pool volumes */

/*----------------------------------------
    Constructor
-----------------------------------------*/
	public SJctrEditExtVolsDC() throws SJcException{
		super(DISP_ID);
		// Models and managers are registered here so that later getDataObjectModel and getManager
		// lookups by key or class find them.
		initDataModel();
		initManager();
	}
	@Override
	public String getDispName(){
		// Resolves the window title through the common guidance lookup, using the TITLE key under
		// the "UVM" category.
		return getComUtility().getGuidance("UVM",TITLE);
	}

/*----------------------------------------
    Initialize Data Object Model
-----------------------------------------*/
	private void initDataModel(){
		// Registers the four edit models plus the footer; checkConstructData and makeDataModel
		// later fetch them back by these same keys and cast them.
		addDataObjectModel(KEY_CACHEMODEINF, new SJctrCacheModeDataModel());
		addDataObjectModel(KEY_INFCTLINF, new SJctrInflowCtrlDataModel());
		addDataObjectModel(KEY_ALUAINF, new SJctrUseAluaDataModel());
		addDataObjectModel(KEY_LBM_INF, new SJctrLoadBalanceModeDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	@Override
	public void makeDataModel(){
		super.makeDataModel();
		// The base build runs first, then the footer registered in initDataModel is fetched so the
		// change-check flag can be cleared on its Finish button.
		SJctrFooterDataModel footer = (SJctrFooterDataModel)(getDataObjectModel("COM_FOOTER"));
		SJctrButtonDataModel finishButton
			= footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}

	@Override
	public boolean checkStartData(){
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		// Fails when the selection is missing or empty, or when any element is not an
		// SJmoExdVolumeInfo. It never returns false: it returns true or throws with
		// EDITEXTVOLS_NOT_FOUND_PARAM.
		List<?> targetList
			= getCache(SJctrEditExtVolsSubWizard.EDIT_EXT_VOLS_DATA);

		if (targetList == null || targetList.size() == 0){
			errorCode = EDITEXTVOLS_NOT_FOUND_PARAM;
		} else {
			// check logic start
			for(Object targetObj : targetList) {
				if( !(targetObj instanceof SJmoExdVolumeInfo) ){
					errorCode = EDITEXTVOLS_NOT_FOUND_PARAM;
				}
			}
		}
		if (errorCode != RESULT_NORMAL){
			SJctrError err  = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

/*----------------------------------------
    Check data at construction
-----------------------------------------*/
	@Override
	public boolean checkConstructData(){
		boolean ret = true;

		List<?> dat
			= getCache(SJctrEditExtVolsSubWizard.EDIT_EXT_VOLS_DATA);
		@SuppressWarnings("unchecked")
		List<SJmoExdVolumeInfo> castList = (List<SJmoExdVolumeInfo>)dat;
		editExtVolsList = castList;

		// Registered in initManager; a null here means the manager model could not be obtained.
		SJctrExternalVolumeManager extVolInfoMgr = getManager(SJctrExternalVolumeManager.class);
		if (extVolInfoMgr == null){
			SJctrError err  = new SJctrError(6, 22, EDITEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJmoExdVolumeInfoOnPathGroup> extVolInfoList
			= extVolInfoMgr.getExternalVolumeList();

		// --- acquire RSG info list.
		SJctrUserController uc = getOwner();
		// Each required cached list must hold at least one entry; only its first element is used,
		// and an empty or missing list throws EDITEXTVOLS_NOT_FOUND_MODEL.
		List<?> rsgInfoList = getCache((SJmoGetRSGgetAllRsgs.class));

		if (rsgInfoList == null || rsgInfoList.size() == 0) {
			SJctrError err  = new SJctrError(6, 22, EDITEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgInfoList.get(0);

		// --- add new RsgManager.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);

		// --- acquire SubsystemManager
		List<?> strageSystemMgrList = getCache((SJmoGetExdSubsystemInfoMgr.class));
		if (strageSystemMgrList == null || strageSystemMgrList.isEmpty()) {
			SJctrError err  = new SJctrError(6, 22, EDITEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExdSubsystemInfoMgr strageSystemMgr = (SJmoExdSubsystemInfoMgr) strageSystemMgrList.get(0);

		// --- acquire ExdProfileInfoMgr
		List<?> profileMgrList = getCache((SJmoGetExdProfileInfoMgr.class));
		if (profileMgrList == null || profileMgrList.isEmpty()) {
			SJctrError err  = new SJctrError(6, 22, EDITEXTVOLS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoExdProfileInfoMgr profileMgr = (SJmoExdProfileInfoMgr) profileMgrList.get(0);

		// CacheMode
		uc.getComUtility().getExtUtility();
		cacheModeDataModel = (SJctrCacheModeDataModel)getDataObjectModel(KEY_CACHEMODEINF);
		// Each set collects the distinct current values over all selected volumes. Size 1 means
		// all volumes agree, so the radio button is preset. For example, two volumes both with
		// cache mode true give {"true"} and Enable is selected; true and false give a size of 2
		// and nothing is preset.
		HashSet<String> btnMixCacheMode = new HashSet<String>();

		// InflowControl	
		inflowCtrlDataModel = (SJctrInflowCtrlDataModel)getDataObjectModel(KEY_INFCTLINF);
		HashSet<String> btnMixInflowCtrls = new HashSet<String>();

		// ALUA Mode
		aluaDataModel = (SJctrUseAluaDataModel)getDataObjectModel(KEY_ALUAINF);
		HashSet<Boolean> mixALUA = new HashSet<Boolean>();

		// LoadBalance Mode
		lbmDataModel = (SJctrLoadBalanceModeDataModel)getDataObjectModel(KEY_LBM_INF);
		HashSet<Short> mixLBM = new HashSet<Short>();

		// Reset so the first volume found in this pass decides the path mode.
		pathMode = null;
		SJctrDataController parentDC = getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(editExtVolsList.size());

		boolean odmSetting = false;

		// Errors are collected per volume rather than thrown at once, so the error dialog can list
		// every failing volume.
		for (Object selectData : editExtVolsList){
			int errorcode = 0;
			SJmoExdVolumeInfo selectVolume = (SJmoExdVolumeInfo)selectData;

			boolean result = true;

			// get parent's PG
			int fb4 = selectVolume.getRmiExdVolumeInfo().getIFB4();
			int vpg = selectVolume.getRmiExdVolumeInfo().getIPG();

			// With an empty path-group list every volume fails, and its error code stays 0.
			if( extVolInfoList.size() != 0 ){
				boolean found = false;
				for( SJmoExdVolumeInfoOnPathGroup extVolInfo : extVolInfoList){
					// search PG of parent and checked Volume
					SJmoExdVolumeInfo volume = extVolInfo.getExdVolumeInfo(fb4, vpg);
					if( volume == null ){
						continue;
					}

					// acquire current value for setting item
					String key = Boolean.toString(volume.getRmiExdVolumeInfo().getCacheMode());
					btnMixCacheMode.add(key);
					String key1
					= Boolean.toString(volume.getRmiExdVolumeInfo().getInflowControl());
					btnMixInflowCtrls.add(key1);
					EXDExternalVolumeEx extVol = (EXDExternalVolumeEx)volume.getRmiExdVolumeInfo();

					// Chain from the first found volume: external device's subsystem ID, then
					// subsystem info, then profile ID, then profile, then path mode.
					if (pathMode == null) {
						int subSystemID = extVol.getExternalDeviceInfo().referSubsystemID();
						SJmoExdSubsystemInfo subSystemInfo = strageSystemMgr.getExdSubsystemInfo(subSystemID);
						int profileID = subSystemInfo.getRmiExdSubsystemInfo().referProfileId();
						SJmoExdProfileInfo profileInfo = profileMgr.getExdProfileInfo(profileID);
						pathMode = profileInfo.getRmiExdProfileInfo().getPathMode();
					}

					mixALUA.add(extVol.isPermittedALUA());
					short lbm = extVol.getLBmode();
					mixLBM.add(lbm);

					// volume found
					found = true;
					break;
				}
				// volume not found in any path group
				if( found == false ){
					result = false;
					errorcode = EDITEXTVOLS_NOT_EQUIP;
				} else {
					// check unusable PG
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(fb4);
					pgIndex.setPG(vpg);
					List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
					pgList.add(pgIndex);
					// A non-empty result means the resource-group utility reports this parity
					// group among the ones that cannot be used.
					if (rsgUtil.extractImpossiblePg(pgList).size() != 0) {
						result = false;
						errorcode = EDITEXTVOLS_UNUSABLE_PG;
					}
				}
			} else {
				result = false;
			}

			// ODM setting ?
			if (selectVolume.getRmiExdVolumeInfo().isODMAttribute()) {
				odmSetting = true;
			}

			if( result == false ){
				ret = false;
				SJctrError errInfo = new SJctrError(6, 22, errorcode);
				SJctrErrorColumnData errData 
					= new SJctrErrorColumnData(selectVolume , errInfo);
				errList.add(errData);
			}

		}

		// show error
		if( !ret ){
			//show Error page
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);

			// set Parameter
			errDc.setParameter(parentTbl, errList);

			// view page
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
 
		// Set CacheMode
		if( odmSetting ){
			// ODM volumes: cache mode cannot be changed
			cacheModeDataModel.setEnable(false);
		} else {
			// Enabled setting 
			cacheModeDataModel.setEnable(true);

			// radiobutton
			if(btnMixCacheMode.size()==1){
				if(btnMixCacheMode.contains(Boolean.toString(true))){
					cacheModeDataModel.selectButtonEnable();
				} else {
					cacheModeDataModel.selectButtonDisable();
				}
			}
		}
		// InflowControl
		if(btnMixInflowCtrls.size()==1){
			if(btnMixInflowCtrls.contains(Boolean.toString(true))){
				inflowCtrlDataModel.selectButtonEnable();
			} else {
				inflowCtrlDataModel.selectButtonDisable();
			}
		}
		//Set ALUA Mode
		aluaDataModel.initALUAMode(mixALUA);
		//Set LBM Mode
		lbmDataModel.initLoadBalanceMode(mixLBM);

		return ret;
	}

/*----------------------------------------
    Check data at end
-----------------------------------------*/
	@Override
	public boolean checkEndData(){
		boolean ret = true;

		// Get Cache
		List<SJmoExDVirtualPgInfo> exdVpgInfoList = (List<SJmoExDVirtualPgInfo>)getCache(SJmoGetExDVirtualPgInfo.class);
		List<SJmoLdevNicknameInfo> ldevNameInfoList = (List<SJmoLdevNicknameInfo>)getCache(SJmoGetLdevNicknameInfo.class);

		// Check that at least one check box is selected
		if(!cacheModeDataModel.isSelectCheckBox() &&
			!inflowCtrlDataModel.isSelectCheckBox() && !lbmDataModel.isSelectCheckBox() && !aluaDataModel.isSelectCheckBox()){
			ret = false;
			return ret;
		}
		SJctrDataController parentDC = getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(editExtVolsList.size());

		if(cacheModeDataModel.isSelectCheckBox())
		{
			// Is selected radio button ?
			if(cacheModeDataModel.getSelection()==null){
				SJctrError error = new SJctrError(6, 22, EDITEXTVOLS_NOT_SELECT_RADIOBTN );
				SJcException exp = error.createException();
				throw exp;
			}
		}
		if(inflowCtrlDataModel.isSelectCheckBox())
		{
			if(inflowCtrlDataModel.getSelection()==null){
				SJctrError error = new SJctrError(6, 22, EDITEXTVOLS_NOT_SELECT_RADIOBTN );
				SJcException exp = error.createException();
				throw exp;
			}
		}
		if(aluaDataModel.isSelectCheckBox())
		{
			if(!aluaDataModel.isSelectEnable() && !aluaDataModel.isSelectDisable()){
				SJctrError error = new SJctrError(6, 22, EDITEXTVOLS_NOT_SELECT_RADIOBTN );
				SJcException exp = error.createException();
				throw exp;
			}
		}
		if(lbmDataModel.isSelectCheckBox())
		{
			// "-1" is rejected as an invalid load-balance value; any other selection is later
			// parsed with Short.valueOf.
			if(lbmDataModel.getSelection().equals("-1")){
				//Unable set invalid value
				SJctrError error = new SJctrError(6, 22, EDITEXTVOLS_SET_INVALID_VALUE );
				SJcException exp = error.createException();
				throw exp;
			}
		}

		// Create target Volume List for sub-command
		ArrayList<SJmoExdVolumeInfo> targetVolInfoList = new ArrayList<SJmoExdVolumeInfo>(editExtVolsList.size());

		for (Object selectData : editExtVolsList){
			SJmoExdVolumeInfo slelctVolumeInfo = (SJmoExdVolumeInfo)selectData;
			boolean result = true;
			// check condition
			// for CacheMode
			if(cacheModeDataModel.isSelectCheckBox()){
				// Enabling cache mode is refused for a volume on a command device. Such a volume
				// gets an error entry and is not added to the target list.
				if(cacheModeDataModel.isSelectButtonEnable() &&
						slelctVolumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo().isCommandDevice()){
					result = false;
					 SJctrError errInfo = new SJctrError(6, 22, EDITEXTVOLS_NOT_ENABLE_CMD );
					 ret = false;
					 SJctrErrorColumnData errData 
					 	= new SJctrErrorColumnData(slelctVolumeInfo , errInfo);
					 errList.add(errData);
				}
			}

			if(result){
				SJmoExdVolumeInfo createVolumeInfo = null;
				EXDExternalVolumeEx exdVolEx = (EXDExternalVolumeEx)slelctVolumeInfo.getRmiExdVolumeInfo();
				// New values are set on the object returned by cloneSC, not on the selected
				// volume's own object.
				EXDExternalVolumeEx cloneExdVolEx = (EXDExternalVolumeEx)exdVolEx.cloneSC();
				createVolumeInfo = new SJmoExdVolumeInfo(cloneExdVolEx);

				// CacheMode
				if(cacheModeDataModel.isSelectCheckBox()){
					createVolumeInfo.getRmiExdVolumeInfo().setCacheMode(cacheModeDataModel.isSelectButtonEnable());
				}
				// InflowControl
				if(inflowCtrlDataModel.isSelectCheckBox()){
					createVolumeInfo.getRmiExdVolumeInfo().setInflowControl(inflowCtrlDataModel.isSelectButtonEnable());
				}
				// Use ALUA
				if(aluaDataModel.isSelectCheckBox()){
					boolean bAluaMode = aluaDataModel.isSelectEnable();
					EXDExternalVolumeEx exdVol = (EXDExternalVolumeEx)createVolumeInfo.getRmiExdVolumeInfo();
					exdVol.setPermittedALUA(bAluaMode);

					EXDExternalDeviceEx exdDev = (EXDExternalDeviceEx)exdVol.getExternalDeviceInfo();
					// A device that can take ALUA and is being enabled gets path mode 5; otherwise
					// the profile-derived pathMode from checkConstructData is written.
					if (exdDev.isSettableALUA() && bAluaMode) {
						createVolumeInfo.getRmiExdVolumeInfo().setPathMode((byte)5);
					} else {
						createVolumeInfo.getRmiExdVolumeInfo().setPathMode(pathMode);
					}
				}
				// Load Balance Mode
				if(lbmDataModel.isSelectCheckBox()){
					EXDExternalVolumeEx exdVol = (EXDExternalVolumeEx)createVolumeInfo.getRmiExdVolumeInfo();
					// The selection string is the mode number itself, for example "2" becomes 2.
					short lbm = Short.valueOf(lbmDataModel.getSelection());
					exdVol.setLBmode(lbm);
				}

				// add target list
				targetVolInfoList.add(createVolumeInfo);
			}
		}

		// show error
		if( !ret ){
			//show Error page
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);

			// set Parameter
			errDc.setParameter(parentTbl, errList);

			// view page
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		// set target volume info to Cache
		targetVolInfoList.trimToSize();
		// Collections.sort needs SJmoExdVolumeInfo to be Comparable, so the targets reach the
		// confirm data in their natural order.
		java.util.Collections.sort(targetVolInfoList);
		// Holds a single confirm object carrying the volumes, the virtual PG info and the LDEV
		// nickname info.
		List<SJctrEditExtVolsConfirmData> confirmDataList = new ArrayList<SJctrEditExtVolsConfirmData>(1);
		SJctrEditExtVolsConfirmData confirmData = new SJctrEditExtVolsConfirmData();

		// Get SubCommand
		List<Integer> commandList = getSubCommand();
		for(Integer command : commandList){
			confirmData.setSubCommand(command);
		}
		confirmData.setExdVolumeInfo(targetVolInfoList);
		confirmData.setExdVpgInfo(exdVpgInfoList);
		confirmData.setLdevNameInfo(ldevNameInfoList);
		confirmDataList.add(confirmData);

		// Stored under the confirm data class as cache key, replacing any earlier entry for that
		// key.
		putCache(SJctrEditExtVolsConfirmData.class, confirmDataList);
		return ret;
	}

	/**
	 * @Return subcommand value
	 */
		private List<Integer> getSubCommand(){
			// Builds codes in the fixed order cache mode, inflow, ALUA, load balance. Cache mode
			// gives 4 for enable and 3 for disable, inflow 6 or 5, ALUA 11 or 10, and load-balance
			// selections 0, 1 and 2 give 7, 8 and 9. For example, cache enable plus load balance
			// "1" gives [4, 8]. Any other load-balance value adds no code.
			List<Integer> retList = new ArrayList<Integer>();
			// CacheMode
			if(cacheModeDataModel.isSelectCheckBox()){
				if(cacheModeDataModel.isSelectButtonEnable()){
					retList.add(Integer.valueOf(4));
				} else {
					retList.add(Integer.valueOf(3));
				}
			}
			// Inflow
			if(inflowCtrlDataModel.isSelectCheckBox()){
				if(inflowCtrlDataModel.isSelectButtonEnable()){
					retList.add(Integer.valueOf(6));
				} else {
					retList.add(Integer.valueOf(5));
				}
			}
			// ALUA
			if(aluaDataModel.isSelectCheckBox()){
				if(aluaDataModel.isSelectEnable()){
					retList.add(Integer.valueOf(11));
				} else {
					retList.add(Integer.valueOf(10));
				}
			}
			// LBM
			if(lbmDataModel.isSelectCheckBox()){
				String selection = lbmDataModel.getSelection();

				switch(Short.valueOf(selection)){
				case 0:
					retList.add(Integer.valueOf(7));
					break;
				case 1:
					retList.add(Integer.valueOf(8));
					break;
				case 2:
					retList.add(Integer.valueOf(9));
					break;
				}
			}
			return retList;
		}

/*----------------------------------------
    Acquire Direct information
-----------------------------------------*/
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Adds seven requests to the base set, each with no range and an empty filter list. The
		// check methods read these kinds back from the cache by class.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// SJmoGetExDVirtualPgInfo
		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		SJmoGetDirect direct;
		
		kind = new SJmoGetExDVirtualPgInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		// SJmoGetLdevNicknameInfo
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		// SJmoGetRSGgetAllRsgs
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// SJmoGetExdSubsystemInfoMgr
		kind = new SJmoGetExdSubsystemInfoMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// SJmoGetExdProfileInfoMgr
		kind = new SJmoGetExdProfileInfoMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// SJmoGetPgLdevInfo
		kind = new SJmoGetPgLdevInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// SJmoGetLdevDetail
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	// Initialize Mangager class
	private void initManager(){
		// The external volume manager registered here is fetched again in checkConstructData.
		addManager(SJctrExternalVolumeManager.class);
		addManager(SJctrVpgManager.class);
	}

	// Finish message
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent,
	    		SJctrDataObjectModel<?> dstModel){
		// Returns true only when a pool-volume confirmation dialog has been queued; it returns
		// false when cache mode is not ticked or no pool volume is found.
		boolean result = false;
		if( cacheModeDataModel.isSelectCheckBox()){		// for CacheMode
			boolean poolVol = false;

			// get selected volume
			List<SJmoExdVolumeInfo> exdVolList
				= (List<SJmoExdVolumeInfo>)getCache(SJctrEditExtVolsSubWizard.EDIT_EXT_VOLS_DATA);

			// get necessary cache
			ArrayList<SJmoPgIndex> pgIndexList = new ArrayList<SJmoPgIndex>();
			HashSet<Integer> targetLdevNumber = new HashSet<Integer>();

			for(SJmoExdVolumeInfo exdVol : exdVolList){
				EXDExternalVolume volume = exdVol.getRmiExdVolumeInfo();

				// acquire pgIndex
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(volume.getIFB4());
				pgIndex.setPG(volume.getIPG());
				pgIndexList.add(pgIndex);
			}

			List pgLdevInfoList = (List<SJmoPgLdevInfo>)getCache(SJmoGetPgLdevInfo.class);
			List ldevDetailList = (List<SJmoLdevDetail>)getCache(SJmoGetLdevDetail.class);

			// check volume that is pool volume
			for(SJmoPgIndex pgIndex : pgIndexList){
				// binarySearch only finds entries when the cached list is ordered the same way the
				// index keys compare; a negative result means this group has no LDEV entry and it
				// is skipped.
				int pgLdevIndex = Collections.binarySearch(pgLdevInfoList, pgIndex);
				if(pgLdevIndex < 0){
					continue;
				}

				SJmoPgLdevInfo pgLdevInfo = (SJmoPgLdevInfo)pgLdevInfoList.get(pgLdevIndex);
				List<SJmoLdevIndex> ldevList = pgLdevInfo.getAlLdevIndex();

				for(SJmoLdevIndex ldevIndex : ldevList){
					int index = Collections.binarySearch(ldevDetailList, ldevIndex);
					if( index < 0 ){
						continue;
					} else {
						SJmoLdevDetail ldev = (SJmoLdevDetail)ldevDetailList.get(index);
						// pool Volume ?
						if (ldev.getbPoolVol()){
							poolVol = true;
							// This break leaves only the inner LDEV loop; the outer loop keeps
							// running, but the flag stays true.
							break;
						}
					}
				}
			}

			if( poolVol ){
				// Function 6 and module 22 match the codes used with SJctrError, and the message
				// ID is the mixed cache mode code.
				String strFuncID = Integer.toString(6);
				String strModuleID = Integer.toString(22);
				String strMsgID = Integer.toString(EDITEXTVOLS_MIX_CACHE_MODE);

				SJcMessage msg = new SJcMessage(strFuncID,strModuleID,strMsgID);
		        SJctrRelatedDispDataObject related = createMsgDialog(msg);

		        SJctrUserController uc = getOwner();
				final SJctrMessageDataController msgDC
					= (SJctrMessageDataController)uc.getDataController(related);

		        //set OK button.
		        SJctrItemSelectListener okListener = new SJctrItemSelectListener() {
	                @Override
	                public void selectChanged(SJctrItemSelectEvent<?> event) {
	                	// On OK, checkEndData runs again to rebuild the confirm cache, then the
	                	// original finish event continues with the same target model. Cancel has
	                	// no listener.
	                	checkEndData();
	                	finishEvent(msgEvent, dstModel);
	                }
	        	};
				msgDC.addButton(SJctrMessageDataController.MD_OK, okListener);
				msgDC.addButton(SJctrMessageDataController.MD_CANCEL);

		        // The dialog is queued for display, and the true result tells the caller that a
		        // confirmation is pending.
		        addUpdateDisp(related);
		        result = true;
			}
		}
		return result;
	}

}
