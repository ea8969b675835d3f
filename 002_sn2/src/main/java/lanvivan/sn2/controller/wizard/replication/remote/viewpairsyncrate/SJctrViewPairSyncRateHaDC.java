package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrViewPairSyncrateInfoMsgFlagData;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;

/**
 * Dialog controller for the HA pair sync rate view. The selected pairs come from the
 * "KEY_SELECTED_REMOTE_VOL" proxy cache, and each build and refresh reloads pair data without the
 * cache.
 */
public class SJctrViewPairSyncRateHaDC extends SJctrDialogDataController {
	private static final int DISP_ID = 0x021CF035;

	private static final String KEY_TABLE            = "COM_TABLE";
	private static final String KEY_TABLE_VIEW_INFO = "COM_TABLE_VIEW_INFO";
	private static final String KEY_TABLE_HA		= "COM_TABLE_HA";

	private static final String  KEY_REFRESH   = "COM_REFRESH";
	private static final String  KEY_VIEWMSG   = "COM_VIEWMSG";

	/**
	 * Message sent when the Refresh button is pressed, so the table rebuild runs through the
	 * message listener and not in the button callback.
	 */
	public static enum SYNC_RATE_MSG implements SJctrNotifyState {
		/** Event when selected the Refresh button.     */
		SELECT_REFRESH;
	}

	public SJctrViewPairSyncRateHaDC() throws SJcException {
		super(DISP_ID);

		//Init data model
		initDataModel();

		//Init listener
		initListener();
	}

	/* *************************************************
	 * initDataModel
	 *		- Setting the table model
	 *		- Setting the table view information indicator
	 *		- Setting the button
	 *		- Setting the footer model
	 * ************************************************* */
	private void initDataModel() {
		// Table Model
		SJctrViewPairSyncRateHaTableDataModel sysncRateTblModel = new SJctrViewPairSyncRateHaTableDataModel();
		// The table, button and info flag models are looked up by key later on, so these keys must
		// match what getPairTable, getInfoFlagModel and initListener ask for.
		addDataObjectModel(KEY_TABLE, sysncRateTblModel);

		// Button
		SJctrButtonDataModel refreshButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REFRESH, refreshButton);

		//Table view information
		addDataObjectModel(KEY_VIEWMSG, new  SJctrViewPairSyncrateInfoMsgFlagData());
		
		//TABLE SETTING
		getManageData().setData(KEY_TABLE_VIEW_INFO, KEY_TABLE_HA);

		// Footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/* *************************************************
	 * initListener
	 *		- Listener for the Refresh button event
	 *			- Create inner class event details
	 * ************************************************* */
	private void initListener() {
		// Needs initDataModel to have run first, or the lookup finds no button to listen on.
		SJctrButtonDataModel refreshButton = (SJctrButtonDataModel)getDataObjectModel(KEY_REFRESH);
		//refresh button selection state listener
		refreshButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Fire to notify of the refresh button been pressed
				fireMessageEvent(SYNC_RATE_MSG.SELECT_REFRESH);
			}//selectChanged
		});//addItemSelectListener

		
		//Refresh button event message listener
		addMessageEventListener(SYNC_RATE_MSG.SELECT_REFRESH, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
				refreshTableAction(event, dstModel);
			}//messageAction
		});
	}

	/* *************************************************
	 * checkStartData
	 * ************************************************* */
	@Override
	public boolean checkStartData(){

		boolean ret = true;

			
		// Checks only the first element, so a null or wrong-typed entry further down is not caught
		// here.
		List<?> haPairDataList = (List<?>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

		//If the cache is null    
		if (null ==haPairDataList) {

			logUty.putlog("checkStartData", "HA pair information list data is null.");
			// Null, empty and null-first caches all raise the same error, 107001.
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		
		//If the cache is empty
		if (0 == haPairDataList.size()) {

			logUty.putlog("checkStartData", "Size of HA pair information data is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

				
		// A first entry that is not an SJmoHAPairVolInfo causes a ClassCastException here instead
		// of the 107001 error.
		SJmoHAPairVolInfo haPairinfo = (SJmoHAPairVolInfo)haPairDataList.get(0);
		

		//If a item in the cache is null 
		if(null ==haPairinfo ){
			logUty.putlog("checkStartData", "Size of HA pair information data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		return ret;
	}//checkStartData

	
	/* *************************************************
	 * checkConstructData
	 *		-Setting the table data
	 *		-Setting basic data in this view
	 *				- HA Pair information list
	 * ************************************************* */
	@Override
	public boolean checkConstructData(){

		boolean ret = true;

		//Creating basic data.
		try{

			//Get HA Pair information list from the cache
			@SuppressWarnings("unchecked")
			List<SJmoHAPairVolInfo> viewData = (List<SJmoHAPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			// Only the first manager in the returned list is used, and an empty list throws
			// IndexOutOfBoundsException rather than SJcException.
			@SuppressWarnings("unchecked")
			List<SJmoHAPairVolInfoMgr> mgrDataList
			= (List<SJmoHAPairVolInfoMgr>)SJctrRemoteReplicationUtility.getSpecifiedModelInfoMgrNotUsedCache(this,new SJmoGetHAPairVolInfoMgr());

			//Create HA Pair information data
			List<SJctrViewPairSyncRateHaInfo> rmiDataList =createConstructData(viewData,mgrDataList.get(0));


			//Set information of the message flag in this view
			setViewInfoFlag(viewData,rmiDataList);
			//Table data model
			SJctrViewPairSyncRateHaTableDataModel pairTable = getPairTable();
			// The flag is set before the table data so it compares the cached selection against
			// the rows that will be shown.
			pairTable.setBasicDataList(rmiDataList);

			//Table data settings under unneeded cache.
			setTableDataNotUsedCacheNeedModelInfo(pairTable);

		}catch(SJcException exp){
			// Only SJcException is converted to 107002, and runtime exceptions pass through
			// unchanged.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp,107002);
		}

		return ret;
	}//checkConstructData
	
	/* *************************************************
	 * refreshTableAction()
	 *		- Event communication from the refresh button
	 *		- Refresh the data of table
	 * ************************************************* */
	public void refreshTableAction(SJctrMessageEvent event , SJctrDataObjectModel<?> dstModel){
		try{

			//Create remote replication pair information data
			//Get the pair information list of displayed table as basic information
			SJctrViewPairSyncRateHaTableDataModel pairTable = getPairTable();
			// The refresh starts from the rows now shown, not the original cache, so pairs dropped
			// by an earlier build never come back on refresh.
			List<?> inheritedList = pairTable.getAllRowData();

			//Create HA Pair information list
			@SuppressWarnings("unchecked")
			List<SJmoHAPairVolInfoMgr> mgrDataList = (List<SJmoHAPairVolInfoMgr>)
			SJctrRemoteReplicationUtility.getSpecifiedModelInfoMgrNotUsedCache(
					this,new SJmoGetHAPairVolInfoMgr());
			// This goes through the same path as the first build, so if every pair becomes
			// unavailable the refresh throws 206502 instead of showing an empty table.
			List<SJctrViewPairSyncRateHaInfo> rmiDataList
			=createConstructData((List<SJmoHAPairVolInfo>)inheritedList,mgrDataList.get(0));
			//Set information of the information message in this view.
			setViewInfoFlag((List<SJmoHAPairVolInfo>)inheritedList,rmiDataList);


			//Table update
			pairTable.setBasicDataList(rmiDataList);

			//Setting the table data which is wasn't used cache.
			setTableDataNotUsedCacheNeedModelInfo(pairTable);

			//Obtain a list of pairs that were selected.
			List<Object> selectData = pairTable.getSelectedRowData();

			// The selection is read before doRefresh and put back after it, so the user's
			// selection survives the refresh.
			pairTable.doRefresh();

			//Set the selected pair.
			pairTable.addRowSelectionList(selectData);

		}catch(SJcException exp){
			// Refresh failures are reported with 107004, while the first build uses 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107004);
		}
	}//refreshTableAction
	
	/* *************************************************
	 * createConstructData
	 * 		- Creating a HA Pair information list
	 * 				- Acquiring the information in the selected pair
	 * 				- Acquisition of the summary information by the selected pair
	 * 				- Removing a non-displayed range
	 * 				- Sorting
	 *
	 * Argument viewData	:Pair information of selected
	 * Argument mgrData		:HA Pair information manager
	 * Return	:HA Pair information list
	 * ************************************************* */
	private  List<SJctrViewPairSyncRateHaInfo>
	createConstructData(List<SJmoHAPairVolInfo>viewData,SJmoHAPairVolInfoMgr mgrData){

		// This empty list is replaced by the filtered result later and is never returned as it is.
		List<SJctrViewPairSyncRateHaInfo> retList = new ArrayList<SJctrViewPairSyncRateHaInfo>();
		List<SJctrViewPairSyncRateHaInfo> hapairList = null;

		//Getting the information of selected pair information
		List<SJmoHAPairVolInfo> checkedPairList
		= getExistHaPairInfoIntoCheckPair(viewData, mgrData);

		//Check that information is present in the selected pair.
		if(true == checkedPairList.isEmpty()){

			logUty.putlog("createConstructData", "Size of checkPairList is zero.");
			// Thrown when none of the selected pairs are still in the manager data.
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206502);
		}

		//Create summary information by the selected pair.
		RJiHAget1PairSummary[] summaryInfo = SJctrHaUtility.getHAPairSummaryInfo(this,checkedPairList);


		//Build HA Pair information list
		hapairList = makeDataList(summaryInfo);

		//Keep only the pair information that matches the selected pairs.
		retList =getCheckRmiDataList(hapairList, checkedPairList);

		//Dont display if the pair status is not available to show sync rate
		removeInvalidStatusPair(retList);

		// The sort is needed because getCheckRmiDataList keeps the order of the selection, not
		// display order.
		Collections.sort(retList, new SJctrHAPairInfoComparator());//Sorting

		
		// If zero size pairs are contained, throw an exception
		if(0 == retList.size()){

			// Also thrown when every matched pair was taken out by the status filter.
			logUty.putlog("createConstructData", "Size of ha pair list is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206502);
		}

		return retList;
	}//createConstructData

	/* *************************************************
	 * makeDataList
	 * 		- Build the HA Pair information list from the pair summary information
	 *
	 * Argument pairSummary	:Pair summary information
	 * Return				:HA Pair information list
	 * ************************************************* */
	private List<SJctrViewPairSyncRateHaInfo> makeDataList(RJiHAget1PairSummary[] pairSummary){
		List<SJctrViewPairSyncRateHaInfo> rtnList = new ArrayList<SJctrViewPairSyncRateHaInfo>();

		for(int i=0; i < pairSummary.length; i++){
			RJiHAget1PairSummary pairDetail =pairSummary[i];
			// Null summary entries are skipped quietly, while a bad attribute aborts the whole
			// build.
			if(null !=pairDetail){

				//Creating Basic data
				SJctrViewPairSyncRateHaInfo basicData = new SJctrViewPairSyncRateHaInfo(pairDetail);
				SJmoReplicationPairVolInfo localVolIndex = new SJmoReplicationPairVolInfo();

				//PairVolPosInfo
				basicData.setIPairVolPos(getPairVolPosInfoFromPairSummary(pairDetail));

				//Local volume index from the LDEV value
				List<SJmoReplicationPairVolInfo> localVolIndexList = new ArrayList<SJmoReplicationPairVolInfo>(1);
				int ldevValue = pairDetail.getLDEV();

				// The packed LDEV number is split into three byte fields, high to low. For
				// example, 0x012345 gives 0x01, 0x23 and 0x45, and bits above 24 are dropped.
				localVolIndex.setLdevIndex(
						(short)((ldevValue & 0xFF0000) >>> 16)
						,(short)((ldevValue & 0x00FF00) >>> 8)
						,(short) (ldevValue & 0x0000FF));
				localVolIndexList.add(localVolIndex);

				//Pvol Or Svol
				if(SJctrHaUtility.isSvol(basicData)){
					//The value is the LDEV if the pair's attribute is S-VOL.
					basicData.setAlPVolIndex((ArrayList<SJmoReplicationPairVolInfo> ) localVolIndexList);
				} else if (SJctrHaUtility.isPvol(basicData)){
					//The value is the LDEV if the pair's attribute is P-VOL.
					basicData.setAlSVolIndex((ArrayList<SJmoReplicationPairVolInfo> ) localVolIndexList);
				} else {
					// Pair attribute is invalid.
					logUty.putlog("makeDataList", "Pair attribute is invalid.");
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
				}

				rtnList.add(basicData);
			}
		} //for - pairSummary

		return rtnList;

	}//makeDataList


	/* *************************************************
	 * Get pair List list
	 *
	 * Argument rmiList		:HA Pair information
	 * Argument checkPairList:Remote Pair Information
	 * Return				:Pair List list
	 * ************************************************* */
	private List<SJctrViewPairSyncRateHaInfo>
	getCheckRmiDataList(
			List<SJctrViewPairSyncRateHaInfo> rmiList
			,List<SJmoHAPairVolInfo> checkPairList){
		List<SJctrViewPairSyncRateHaInfo> rtnList = new ArrayList<SJctrViewPairSyncRateHaInfo>();
		// binarySearch below needs rmiList sorted in its natural order. This sort reorders the
		// caller's list in place.
		Collections.sort(rmiList);

		for(SJmoHAPairVolInfo selectedPair : checkPairList) {
			// This searches summary entries with a selected-pair key, so it depends on the
			// SJmoHAPairVolInfo natural ordering to compare both types. Selected pairs with no
			// matching summary are skipped.
			int index = Collections.binarySearch(rmiList, selectedPair);

			if (index < 0)  {
				continue;
			} else {
				rtnList.add(rmiList.get(index));
			}
		}
		return rtnList;
	}//getCheckRmiDataList

	
	/* *************************************************
	 * removeInvalidStatusPair 
	 * 			- Dont display if the pair status is not available to show sync rate
	 * ************************************************* */
	private void removeInvalidStatusPair(List<SJctrViewPairSyncRateHaInfo> rmiPairList){
		
		// The iterator's remove is used so entries can be deleted while the loop runs without a
		// ConcurrentModificationException.
		Iterator<SJctrViewPairSyncRateHaInfo> ite = rmiPairList.iterator() ;
        while( ite.hasNext() ){
        	SJctrViewPairSyncRateHaInfo rmiPair = ite.next();
            if(!checkViewPairSyncRateHaStatus(rmiPair.getIPairStatus())) {
                ite.remove();
            }
		}
	}//removeInvalidStatusPair
	
	
	/* *************************************************
	 * check For Display Status Pair
	 * 			- Check whether the pair status is available to show sync rate.
	 * Argument pairStatus		:Pair status
	 * Return					:check result
	 * ************************************************* */
	private boolean checkViewPairSyncRateHaStatus(int pairStatus){
		// The int is boxed to Integer for contains, so the set must hold Integer values for this
		// to match.
		boolean rtn = SJctrHaDataMacro.VIEW_SYNC_RATE_STATUS_HA.contains(pairStatus);
		
		return rtn;
	}

	/* *************************************************
	 * check For HA Pair information
	 *
	 * Argument checkList		:Selected HA Pair list
	 * Argument haPairInfoMgr	:HA pair List
	 * Return					:HA Pair list already exist.
	 * ************************************************* */
	@SuppressWarnings("unchecked")
	private List<SJmoHAPairVolInfo> getExistHaPairInfoIntoCheckPair(List<SJmoHAPairVolInfo> checkList , SJmoHAPairVolInfoMgr haPairInfoMgr ){
		if(null==checkList || null==haPairInfoMgr){
			logUty.putlog("getExistHaPairInfoIntoCheckPair", "Argument is invalid");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		List<SJmoHAPairVolInfo> retList = new ArrayList<SJmoHAPairVolInfo>(checkList.size());

		for(SJmoHAPairVolInfo remoteVol : checkList){
			// The local side decides which manager entry to look up. A selection with no local
			// volume ends the whole build, while a missing manager entry only skips that pair.
			SJmoReplicationPairVolInfo localVol =  SJctrHaUtility.getLocalVolume(remoteVol);

			// Local volume is null
			if(null ==localVol){

				logUty.putlog("getExistHaPairInfoIntoCheckPair", "Local volume is null");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206502);
			}

			SJmoReplicationPairVolInfo modelLocalVol = haPairInfoMgr.getHAPairVolInfo(localVol);

			if(null !=modelLocalVol){
				List<SJmoHAPairVolInfo> modelRemoteVolList = null;

				//Pick the remote volume list by the pair attribute
				if (SJctrHaUtility.isPvol(remoteVol)) {
					// A P-VOL selection is matched against the P-VOL index list, and any other
					// attribute uses the S-VOL list.
					modelRemoteVolList = (List<SJmoHAPairVolInfo>)modelLocalVol.getAlPVolIndex();
				} else {
					modelRemoteVolList = (List<SJmoHAPairVolInfo>)modelLocalVol.getAlSVolIndex();
				}

				// The sort is needed for binarySearch. It reorders the manager's list in place.
				Collections.sort(modelRemoteVolList);
				int index =Collections.binarySearch(modelRemoteVolList, remoteVol);
				if(index < 0){
					logUty.putlog("getExistHaPairInfoIntoCheckPair", "Selected Remote VOL is not Exist.");
					continue;
				}

				SJmoHAPairVolInfo modelRemoteVol = modelRemoteVolList.get(index);
				try {
					// A clone of the manager's entry is returned, so later changes to the result
					// do not touch the manager entry itself.
					retList.add((SJmoHAPairVolInfo)modelRemoteVol.clone());
				} catch (CloneNotSupportedException e) {
					//Open Exception in case it has occurred
					logUty.putlog("getExistHaPairInfoIntoCheckPair", "Catch CloneNotSupportedException.");
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
				}

			} else {
				logUty.putlog("getExistHaPairInfoIntoCheckPair", "Selected Remote VOL is not Exist.");
			}
		}
		return retList;
	} //getExistHaPairInfoIntoCheckPair

	/* *************************************************
	 * Setting information of the message flag in this view.
	 *			- Setting pair information of the selected
	 * ************************************************* */
	private void setViewInfoFlag(List<SJmoHAPairVolInfo> viewData , List<SJctrViewPairSyncRateHaInfo> checkedList){

		SJctrViewPairSyncrateInfoMsgFlagData infoFlagModel = getInfoFlagModel();
		// The flag is 1 when some selected pairs are not shown, either because they are missing or
		// filtered out, and 0 when every one is shown.
		if(checkedList.size() < viewData.size()){
			infoFlagModel.setInformationFlag(1);
		} else {
			infoFlagModel.setInformationFlag(0);
		}

		// setDirty is called so the view picks up the new flag value.
		infoFlagModel.setDirty();
	}//setViewInfoFlag.

	/* *************************************************
	 * setTableDataNotUsedCacheNeedModelInfo
	 * ************************************************* */
	private void setTableDataNotUsedCacheNeedModelInfo(SJctrViewPairSyncRateHaTableDataModel pairTable){

		// Each lookup skips the cache, so a refresh sees current LDEV, nickname, CLPR, resource
		// group and virtual DKC data.
		pairTable.setInfoLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this, new SJmoGetLdevDetail()));// Get LDEV details information
		pairTable.setInfoLdevNickname((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this,new SJmoGetLdevNicknameInfo()));// Get LDEV nickname information
		pairTable.setInfoClpr((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this,new SJmoGetClprInfo()));	// get CLPR information
		pairTable.setInfoRsg((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this,new SJmoGetRSGgetAllRsgs()));

		// HA - Get UVM virtual DKC. Get information of VDKC-VM.
		pairTable.setInfoHuvmDkc((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this,new SJmoGetHUVMVirtualDkc()));
		// HA - UVM virtual LDEV (get details LDEV for VDKC-VM)
		pairTable.setInfoHuvmLdev((List)SJctrRemoteReplicationUtility.getSpecifiedModelInfoNotUsedCache(this,new SJmoGetHUVMVirtualLdev()));
	}

	/* *************************************************
	 * get this view Table model
	 *
	 * Return :Table model in this view
	 * ************************************************* */
	private SJctrViewPairSyncRateHaTableDataModel getPairTable(){
		return (SJctrViewPairSyncRateHaTableDataModel)getDataObjectModel(KEY_TABLE);
	}

	/* *************************************************
	 * get this information of the view flag.
	 *
	 * Return :Information flag message by this view
	 * ************************************************* */
	private SJctrViewPairSyncrateInfoMsgFlagData getInfoFlagModel(){
		return (SJctrViewPairSyncrateInfoMsgFlagData)getDataObjectModel(KEY_VIEWMSG);
	}
	
	
	/* *************************************************
	 * Get the pair volume position from the pair summary attribute
	 *
	 * Argument rmiData 	: Pair summary information
	 * Return 				: Pair volume position information
	 * ************************************************* */
	private int getPairVolPosInfoFromPairSummary(RJiHAget1PairSummary rmiData){

		int pairVolPosInfo = -1;
		//Obtain the pair information
		if(rmiData.getAttr()==2){
			pairVolPosInfo=1024;
		} else if(rmiData.getAttr()==1){
			pairVolPosInfo=2048;
		} else {
			//Exception occurred
			logUty.putlog("getPairVolPosInfoFromPairSummary", "Attribute is invalid");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		return pairVolPosInfo;
	}//getPairVolPosInfoFromPairSummary
}
