package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sub wizard controller which is for split pairs.
 */
public class SJctrSuspendPairsSubWizard extends SJctrSubWizard {
	
	/**
	 * The title.
	 */
	static public final String TITLE = "SUSPEND_PAIRS";
	
	/**
	 * The confirm data controller.
	 */
    private static final Class<?> CONFIRM_DC = SJctrSuspendPairsConfirmDC.class;

	/**
	 * Builds the confirm data for suspending pairs. Every failed check throws, and the catch below
	 * rethrows it through convLReplicaLogicalErr, so nothing is added to the wizard unless all
	 * checks pass.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		try {

			//get user controller
		    SJctrUserController uc = wizard.getOwner();
		    // CONFIRM_DC links the confirm data to its screen and is also what getConfirmClass
		    // returns.
		    SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrSuspendPairsAC applyCntl = new SJctrSuspendPairsAC();
			
			//get the window data
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			
			//get the select data
			List<SJmoLocalReplicationPairVolInfo> inheritedList = (List<SJmoLocalReplicationPairVolInfo>)dc.getProxy().getCache("KEY_SELECTED_SVOL");
			
			//check wizard select data
			if (null == inheritedList) {
				// A null list and an empty list are both rejected with the same 107002 error.
				dc.getLogUty().putlog("constructConfirmData","Inherited data list is null.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			} else if (0 == inheritedList.size()) {
				dc.getLogUty().putlog("constructConfirmData","Size of inherited data list is zero.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			//check the cache about local replication detail data, if empty, creating
			SJctrReplicationUtility.chkCacheLReplicaDetailDataForSuspend(dc);
			
			//get the server info
			SJmoLocalReplicationPairVolInfoMgr allPairVolInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(dc);
			
			//filter pair info
			List<SJmoLocalReplicationPairVolInfo> pairVolInfo = SJctrReplicationUtility.checkAndGetExistPairVolInfo(inheritedList,allPairVolInfo);
			
			//check copy type, and get common copy type, if invalid, throw logical exception
			int copytype = checkCopyTypeForLocalPairVol(pairVolInfo,dc);
			
			//get the ldev detail info
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(dc);
			
			//for copy type 0, check that FICON and normal volumes are not mixed
			if(copytype == 0){
				// This mix check runs only for copy type 0.
				SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairVolInfo,ldevDetailList);
			}
			
			//check pp license
			SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(dc.getOwner(), copytype);

			//check p-vol and s-vol status, if error existed, throw logical exception
			this.checkPairStatus(pairVolInfo , allPairVolInfo , copytype , dc);
			
			//init confirm data
			SJctrSuspendPairsConfirmData confirmData = new SJctrSuspendPairsConfirmData();
			// The confirm data is cached as a one-element list under its own class key.
			List<SJctrSuspendPairsConfirmData> confirmDataList = new ArrayList<SJctrSuspendPairsConfirmData>();
			confirmData.setPairsInfo(pairVolInfo);
			confirmData.setCopyType((short)copytype);
			
			//save the data needed from the data controller
			confirmData.setNeedData(dc);
			
			//cache confirm data
			confirmDataList.add(confirmData);
			dc.getProxy().putCache(SJctrSuspendPairsConfirmData.class, confirmDataList);
			// The apply controller gets the same confirmData object that was cached, not a copy.
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl , related);
		} catch (SJcException exp) {
			// Only SJcException is converted here; 107002 is passed in for this conversion.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp , 107002);
		}

	}
	
    @Override
	public Class<?>[] getClassList() {
		// Returns an empty array, so this sub wizard lists no extra classes.
		Class<?>[] classList = new Class<?>[0];
		return classList;
	}
	
    @Override
    public SJctrGuidance getTaskNameGuidance(){
    	SJctrGuidance guidance = new SJctrGuidance("COMMON", SJctrSuspendPairsSubWizard.TITLE);
        return guidance;
    }

    /**
     * Each of the six kinds is requested with no range and an empty filter list. The set is a
     * HashSet, so duplicate wrappers are dropped only if SJctrGetDirectWrapper defines equality
     * that way.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // SJmoGetLocalReplicationPairVolInfoMgr
        SJmoGetKind_IF pairVolInfoKind = new SJmoGetLocalReplicationPairVolInfoMgr();
        SJmoGetRange_IF pairVolInfoRange = null;
        ArrayList<SJmoSearchTerm_IF> pairVolInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect pairVolInfoDirect = new SJmoGetDirect(pairVolInfoKind, pairVolInfoRange, pairVolInfoFilterList);
        set.add(new SJctrGetDirectWrapper(pairVolInfoDirect));

        // SJmoGetLdevDetail
        SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
        SJmoGetRange_IF ldevDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
        set.add(new SJctrGetDirectWrapper(ldevDetailDirect));

        // SJmoGetLdevNicknameInfo
        SJmoGetKind_IF nicknameKind = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF nicknameRange = null;
        ArrayList<SJmoSearchTerm_IF> nicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect nicknameDirect = new SJmoGetDirect(nicknameKind, nicknameRange, nicknameFilterList);
        set.add(new SJctrGetDirectWrapper(nicknameDirect));

        // SJmoGetClprInfo
        SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
        SJmoGetRange_IF clprRange = null;
        ArrayList<SJmoSearchTerm_IF> clprFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilterList);
        set.add(new SJctrGetDirectWrapper(clprDirect));

        // SJmoGetLdevLuseInfo
        SJmoGetKind_IF luseKind = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF luseRange = null;
        ArrayList<SJmoSearchTerm_IF> luseFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect luseDirect = new SJmoGetDirect(luseKind, luseRange, luseFilterList);
        set.add(new SJctrGetDirectWrapper(luseDirect));

        // SJmoGetPoolDetail
        SJmoGetKind_IF poolKind = new SJmoGetPoolDetail();
        SJmoGetRange_IF poolRange = null;
        ArrayList<SJmoSearchTerm_IF> poolFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect poolDirect = new SJmoGetDirect(poolKind, poolRange, poolFilterList);
        set.add(new SJctrGetDirectWrapper(poolDirect));

        return set;
    }
    
	/**
	 * Check copy type and return the common copy type of the pairs.</br>
	 * If the pair list is null, the pairs are snapshot pairs or the copy types are mixed, throw logical exception
	 * 
	 * @param pairExist pair info list
	 * @param dc data controller
	 * @return copy type
	 */
	private int checkCopyTypeForLocalPairVol(List<SJmoLocalReplicationPairVolInfo> pairExist, SJctrWizardWindowDC dc){
		
		// Return value of checkCopyTypeForLocalPairVolList: -1 means the pairs have mixed types; 2
		// and 3 are rejected as snapshot. Any other value is returned unchanged.
		int copytype;

		// Guards the result of checkAndGetExistPairVolInfo before the copy type is worked out.
		if (null == pairExist) {
			dc.getLogUty().putlog("checkCopyTypeForLocalPairVol","Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		//Get the common copy type of local replication
		copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
		
		//if copytype is snapshot
		if(2 == copytype || 3 == copytype){
			//*Impossible: you selected snapshot*
			dc.getLogUty().putlog("checkCopyTypeForLocalPairVol","Selected pair is SnapShot.");
			SJctrError err = new SJctrError(209, 22, 106142);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(-1 == copytype) {
			//Mix
			dc.getLogUty().putlog("checkCopyTypeForLocalPairVol","Selected pair is mix.");
			SJctrError err = new SJctrError(209, 22, 106114);
			SJcException exp = err.createException();
			throw exp;
		}
		return copytype;
	}
	
	/**
	 * Check the pair status, if invalid, throw logical exception
	 * 
	 * @param pairExist pair info list
	 * @param allPairVolInfo all pair information
	 * @param copytype copy type
	 * @param dc dc
	 */
	private void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
					SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype, SJctrWizardWindowDC dc){
		// Either argument being null throws the same 107002 error used for an empty selection.
		if (null == pairExist || null  == allPairVolInfo) {
			dc.getLogUty().putlog("checkPairStatus","Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// LDEV details are fetched again here, apart from the list read in constructConfirmData.
		List<SJmoLdevDetail> ldevinfolist = SJctrReplicationUtility.getSJmoLdevDetail(dc);
		//check configuration of FICON volumes
		int simfPairType = SJctrReplicationUtility.checkConfigurationFiconVolFromLocalPairList(pairExist, ldevinfolist);
		// A FICON configuration result of 4 selects the FICON set of allowed statuses; every other
		// result uses the standard set.
		if(4 == simfPairType){
			//statuses allowed for FICON pairs
			SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, 
											SJctrReplicationDataMacro.SUSPEND_FICON_PAIR_STATUS_PASS,copytype);
		}else{
			//statuses allowed for other pairs
			SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, 
											SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS,copytype);
		}
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
