/*
 * Builds the confirmation data for deleting Universal Replicator pairs, and declares which model
 * data this task needs fetched. constructConfirmData takes the pairs selected earlier from the
 * wizard controller's cache and narrows them to pairs that still exist. It checks their port
 * resource groups, copy type and status, then packs them with LU path information into one confirm
 * data object. That object is cached on the wizard controller's proxy and handed to a new apply
 * controller, which is registered with the wizard. getModelDirect lists the model data kinds to
 * fetch, among them UR pairs, LDEV details, MRCU, resource groups and port LUN information.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDeleteURPairsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "DELETE_PAIR";
	/**
	 * Confirm screen controller class; it is the key for the confirm screen's related display data
	 * and also the value returned by getConfirmClass.
	 */
	private static final Class<?> CONFIRM_DC = SJctrDeleteURPairsConfirmDC.class;

	
	/**
	 * Any SJcException thrown inside, including the three validation errors raised here, is
	 * converted by convRReplicaLogicalErr with code 107002 before it leaves this method.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		try{
			
			//get User Disp Controller
			SJctrUserController uc = wizard.getOwner();

			//get related display data of the confirm screen
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			//get Apply Data Controller Instance
			SJctrDeleteURPairsAC applyCntl = new SJctrDeleteURPairsAC();

			//get Wizard Controller  (parent controller)
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			// The wizard window controller is looked up through the user controller; its proxy
			// cache holds the selected pairs and later receives the confirm data list.
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

			//get Inherited Value From Cache
			List<?> selectedPairList = (List<?>)dc.getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// A missing list and an empty list are rejected with the same code 107002, so nothing
			// after this point sees zero selected pairs.
			if ( null == selectedPairList ) {

				//Error
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");
				SJctrError err = new SJctrError(210,
 						22, 
 						107002);
				SJcException exp = err.createException();
				throw exp;
			}
			if ( 0 == selectedPairList.size() ) {

				//Error
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");
				SJctrError err = new SJctrError(210,
 						22, 
 						107002);
				SJcException exp = err.createException();
				throw exp;
			}
			
			//Get All UR Pair Information
			SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(dc);
			
			

			//get related resource data
			SJctrRemoteReplicationUtility.chkCacheUniversalReplicatorDetailData(dc);
			
			//check paired volume exist
			List<SJmoUniversalReplicatorPairVolInfo> pairExist = SJctrRemoteReplicationUtility.checkAndGetExistUrPairVolInfo((List<SJmoUniversalReplicatorPairVolInfo>)selectedPairList , allURPairInfo);
			
			
			// From here on only pairExist is used, the result of checkAndGetExistUrPairVolInfo
			// against the full pair list, so every later check and the confirm data work on that
			// result rather than on the raw selection.
			SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(dc);
			SJctrResourceGroupUtility rsgUty = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(dc);
			SJctrRemoteReplicationUtility.checkPairPortRs(pairExist, mrcuMgr, rsgUty);
			// -1 from checkCopyTypeForUrPairVol marks a mix of copy types and is refused below
			// with code 206008, so any confirm data that gets built carries a single copy type.
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairExist);
			
			//check copy type (-1 means mixed)
			if(copytype == -1) {
				
				dc.getLogUty().putlog("checkConstructData", "Copy type is mixed.");
				SJctrError err = new SJctrError(210,
						22, 
						206008);
				SJcException exp = err.createException();
				throw exp;
				
			}
			
			// A false result from checkDeleteURPairStatus stops the wizard with code 206013 before
			// any confirm data is built or cached.
			boolean st = SJctrRemoteReplicationUtility.checkDeleteURPairStatus(pairExist);
			if(!st) {
				
				dc.getLogUty().putlog("checkConstructData", "Contained invaid Pair Status.");
				SJctrError err = new SJctrError(210,
						22, 
						206013);
				SJcException exp = err.createException();
				throw exp;
			}
			
			
			
			//Create Confirm Data
			SJctrDeleteURPairsConfirmData confirmData = new SJctrDeleteURPairsConfirmData ();
			// This list only ever gets one element and is cached keyed by the confirm data class.
			List<SJctrDeleteURPairsConfirmData> confirmDataList = new ArrayList<SJctrDeleteURPairsConfirmData> ();
			
			confirmData.setPairsInfo(pairExist);
			confirmData.setCopyType(copytype);
			confirmData.setNeedData(dc);
			
			
			// The LU path map is built from the full port LUN and LDEV detail lists read through
			// dc and is then attached to the confirm data.
			List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(dc);
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(dc);
			Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
			confirmData.setLUPathMap(ldevLUPathMap);
			
			// Caching, setting the apply data and registering with the wizard happen only after
			// every check has passed, so a rejected selection leaves none of them done.
			confirmDataList.add(confirmData);
			
			//Cache confirmDataList
			dc.getProxy().putCache(SJctrDeleteURPairsConfirmData.class, confirmDataList);
			
			//Set Apply Data
			applyCntl.setApplyData(confirmData);
			
			//Register confirm data with the wizard
			wizard.addConfirmData(applyCntl, related);
			
			
		}
		catch ( SJcException exp ) {
			
			// 107002 is the conversion code, the same code used for a missing or empty selection.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
			
		}
	}

	/**
	 * Returns an empty array, so this sub-wizard supplies no classes through this list.
	 */
	@Override
	public Class<?>[] getClassList() {

		Class<?>[] classList = {};
		return classList;
	}

	/**
	 * The guidance pairs the fixed key COMMON with TITLE as the task name.
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
        SJctrGuidance guidance = new SJctrGuidance( "COMMON" , SJctrDeleteURPairsSubWizard.TITLE);
        return guidance;
	}

	/**
	 * Each request is built with a null range and an empty filter list; kind, range and filterList
	 * are reassigned for every block, and a new filter list is made each time so no two requests
	 * share one.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		//Get UR Pair List
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF>  filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		
		set.add(new SJctrGetDirectWrapper(direct));
		
		
		//Get LDEV detail information
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		
		//LDEV Nickname Information
		kind = new SJmoGetLdevNicknameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		
		//CLPR Information
		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//LDEV LUSE Information
		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//MRCU Information
		kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));		
		
		//RSG List
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));		
		
		//remote replication mrcu information
		kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//Port Lun Information
		kind = new SJmoGetPortLunInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		
		direct = new SJmoGetDirect(kind,range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));		
		
		return set;
	}

	/**
	 * Returns the same class whose related display data constructConfirmData looks up.
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}


}
