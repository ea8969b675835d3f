/*
 * Runs a dialog for changing settings on a set of LDEVs, reading its input from the cache entry
 * KEY_DD103_DIALOG_IN, whose first element is an SJctrChgFPTVolLDEVIDData. The constructor
 * registers six data models under string keys and two message handlers that open the View LDEV ID
 * and View SSID dialogs. On start, checkStartData checks that every required list is present and
 * that the LDEVs share an emulation type group. On end, checkEndData validates the ticked options
 * (LDEV name, LDEV ID, SSID), builds a new LDEV detail list, assigns SSIDs and names, and writes
 * the original and new lists to KEY_DD103_DIALOG_OUT. Cancel and close write an empty list to that
 * key instead.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid.SJctrViewLDEVIDDC;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid.SJctrViewSSIDDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

public class SJctrChgFPTVolSettingDC extends SJctrDialogDataController implements
				SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * Display ID handed to the base constructor to identify this dialog.
	 */
	private static final int DD103_DISP_ID = 0x0200A103;

	/**
	 * Function ID passed to SJctrError when checkLDEVID builds the exception it throws.
	 */
	private static final int FUNC_ID_POOL = 31;

	
	/**
	 * Keys under which initListener registers the handlers that open the View LDEV ID and View
	 * SSID dialogs.
	 */
	public static enum NOTIFY_CHG_FPT implements SJctrNotifyState {
		VIEW_LDEVID,
		VIEW_SSID
	}
	
	/**
	 * Models are registered first and the message handlers second; both steps run before the
	 * dialog is used.
	 */
	public SJctrChgFPTVolSettingDC() throws SJcException {
		super(DD103_DISP_ID);
		initDataModel();
		initListener();

	}
	
	/**
	 * The private getters and updateFooter look these models up by the same string keys and cast
	 * them to these exact classes, so a renamed key or a changed class here breaks those lookups.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_LDEVNAME", new SJctrChgFPTVolLDEVNameDataModel());
		addDataObjectModel("COM_LDEVID", new SJctrChgFPTVolLDEVIDDataModel());
		addDataObjectModel("COM_SSIDGRP", new SJctrChgFPTVolSSIDGrpDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
		addDataObjectModel("COM_LDEV_BTN", new SJctrChgFPTVolViewLDEVIDButtonModel());
		addDataObjectModel("COM_SSID_BTN", new SJctrChgFPTVolViewSSIDButtonModel());
	}
	
	/**
	 * Each handler brackets its action with START and END log lines; the event and dstModel
	 * arguments are not used.
	 */
	private void initListener() {
		/* LDEVID View */
		addMessageEventListener(NOTIFY_CHG_FPT.VIEW_LDEVID,
				new SJctrMessageEventListener() {

					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						getLogUty().putlog("[SJctrChgFPTVolSettingDC]",
								"[ViewLDEVIDButtonAction]:START");
						ViewLDEVIDButtonAction();
						getLogUty().putlog("[SJctrChgFPTVolSettingDC]",
								"[ViewLDEVIDButtonAction]:END");

					}
				});
		
		addMessageEventListener(NOTIFY_CHG_FPT.VIEW_SSID, new SJctrMessageEventListener() {

			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrChgFPTVolSettingDC]",
						"[ViewSSIDButtonAction]:START");
				ViewSSIDButtonAction();
				getLogUty().putlog("[SJctrChgFPTVolSettingDC]",
				        "[ViewSSIDButtonAction]:END");
			}
		});
	}

	/**
	 * Fails when the input list is missing or empty, or when checkStartData_ALL fails; in either
	 * case the error dialog is shown once here before returning false.
	 */
	@Override
	public boolean checkStartData()
	{
		boolean bRet = true;
		List<?> chgFptID = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		if ((chgFptID != null) && (chgFptID.size() != 0))
		{
				bRet &= checkStartData_ALL();
		}
		else
		{
			bRet = false;
        	getLogUty().putlog("checkStartData", "changeFPTVolumeOptions is not found", null, 40000);
		}
		if (bRet == false)
		{
			SJctrPoolUtility.SJctrErrorDialog(105133);
		}
	
		return bRet;
	}
	
	/*
	 * 開始データの整合性の確認
	 * @return 結果
	 */
	private boolean checkStartData_ALL()
	{
		// Every required value is checked, and each missing one is logged before returning, so one
		// run logs all gaps. The LDEV, CU:LDEVID and SSID summary lists must also be non-empty,
		// while the SSID detail, DKC info and virtual LDEV lists only need to be non-null.
		boolean bRet = true;
		List<?> chgFptIDList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		// Only element 0 of the input list is used anywhere in this class.
		Object chgFptIDObj = chgFptIDList.get(0);
		if(chgFptIDObj instanceof SJctrChgFPTVolLDEVIDData){}
		else
		{
			/* Invaild Object */
			SJctrPoolUtility.SJctrErrorDialog(105248);
		}
		SJctrChgFPTVolLDEVIDData chgFptVolID = (SJctrChgFPTVolLDEVIDData)chgFptIDList.get(0);
		
		List<?> ldevDetailList = chgFptVolID.getInLdevList();
		List<?> cuLdevIdInfoList = chgFptVolID.getSelectCuLdevIdList();
		List<?> ssidsummarylist = chgFptVolID.getSelectSsidSummaryList();
		List<?> ssidDetailList = chgFptVolID.getSelectSsidDetailList();
		List<?> allDKCInfoList = chgFptVolID.getSelectAllDKCInfoList();
		SJctrResourceGroupUtility rsgUty = chgFptVolID.getRsgUty();
		List<?> vldevList = chgFptVolID.getVirtualLdevList();
		
		if ((ldevDetailList == null)|| (ldevDetailList.size()== 0))
		{
			bRet = false;
	      	getLogUty().putlog("checkStartData_ALL", "ldevDetailList is not found", null, 40000);
		}
		if ((cuLdevIdInfoList == null)|| (cuLdevIdInfoList.size()== 0))
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "cuLdevIdInfoList is not found", null, 40000);
		}
		
		if ((ssidsummarylist == null)|| (ssidsummarylist.size()== 0))
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "ssidsummarylist is not found", null, 40000);
		}
		
		if (ssidDetailList == null)
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "ssidDetailList is not found", null, 40000);
		}
		if (allDKCInfoList == null)
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "allDKCInfoList is not found", null, 40000);
		}
		if (rsgUty == null)
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "rsgUty is not found", null, 40000);
		}
		if (vldevList == null)
		{
			bRet = false;
        	getLogUty().putlog("checkStartData_ALL", "vldevList is not found", null, 40000);
		}
		// The emulation type comparison runs only when every list and the resource group utility
		// are present, because it walks the LDEV list.
		if (bRet)
		{
			checkConstructData_ALL();
		}
		return bRet;
	}	
	
	/**
	 * Returns 2 when input data exists and 0 otherwise; the 0 case also logs and shows the error
	 * dialog. checkConstructData calls this only for those side effects and ignores the number.
	 */
	public int getTransition()
	{
		int iTransition = 0;
		List<?> chgFptID = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		if ((chgFptID != null) && (chgFptID.size() != 0))
		{
			iTransition = 2;
		}
		else
		{
			getLogUty().putlog("checkTransition", "changeLDEVID is not found", null, 40000);
			
			/* Invaild call disp id */
			SJctrPoolUtility.SJctrErrorDialog(105133);
		}
		return iTransition;
		
		
	}	
	@Override
	public boolean checkConstructData()
	{
		boolean bRet = true;
		getTransition();

		return bRet;
	}
	
	/**
	 * Compares each LDEV's emulation type group with that of the LDEV just before it. For example,
	 * groups 1, 1, 3 match at index 1 and differ at index 2, which logs and shows the error
	 * dialog. The loop keeps going after a mismatch, so each differing neighbour pair raises its
	 * own dialog.
	 */
	private void checkConstructData_ALL()
	{
		List<?> chgFptIDList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgFptID = (SJctrChgFPTVolLDEVIDData)chgFptIDList.get(0);
		List<?> ldevDetailList = chgFptID.getInLdevList();
		SJctrComCVSUtility cvsUty = getComUtility().getCVSUtility();
		//エミュレーションタイプの整合性確認
		for (int i = 0;i < ldevDetailList.size(); i++)
		{
			SJctrLDEVDetail checkLdevDetail = null;
			SJctrLDEVDetail ldevDetail =  (SJctrLDEVDetail) ldevDetailList.get(i);
			String emulationTypeName = cvsUty.getEmulationTypeName(ldevDetail.getIEmulationType());
			int targetEmuTypeFlg = cvsUty.getEmuTypeGroup(emulationTypeName);
			String checkEmulationTypeName = "";
			int checkEmulationTypeFlg = 0;
			
			// Index 0 has no predecessor and serves only as the reference for index 1.
			if (i != 0)
			{
				checkLdevDetail =  (SJctrLDEVDetail) ldevDetailList.get(i-1);
				checkEmulationTypeName = cvsUty.getEmulationTypeName(checkLdevDetail.getIEmulationType());
				checkEmulationTypeFlg = cvsUty.getEmuTypeGroup(checkEmulationTypeName);
				if (targetEmuTypeFlg != checkEmulationTypeFlg)
				{
		           	getLogUty().putlog("checkConstructData", "Emulation Type is not the same", null, 40000);
		        	SJctrPoolUtility.SJctrErrorDialog(105160);
				}
				
			}
			
		}
		
		return ;
	}
	
	/**
	 * Each stage runs only if all earlier stages passed. At least one of the three checkboxes must
	 * be ticked. The name check is given the number of LDEVs. The LDEV ID check fills
	 * newLdevIdList. New detail objects are then built, SSIDs are assigned when LDEV ID or SSID is
	 * ticked, and names are merged when LDEV name is ticked. The output is cached last.
	 */
	@Override
	public boolean checkEndData()
	{
		boolean bRet = true;		
		List<?> chgFptIDDataList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgFptIDData = (SJctrChgFPTVolLDEVIDData)chgFptIDDataList.get(0);

		List<?> ldevDetailList = chgFptIDData.getInLdevList();
		List<?> cuLdevIdInfoList = chgFptIDData.getSelectCuLdevIdList();
		SJctrResourceGroupUtility rsgUty = chgFptIDData.getRsgUty();

		boolean bChkLDEVName = getLDEVNameModel().checkBoxLdevName(); 
		boolean bChkLDEVID = getLDEVIDModel().checkBoxLDEVID();   
		boolean bChkSSID = getSSIDModel().checkBoxSSID();
		// Raw list filled by checkLDEVID with one entry per LDEV that received a new ID; it stays
		// empty when LDEV ID is not ticked.
		ArrayList newLdevIdList = new ArrayList();
		
		if (bChkLDEVName == false &&
			bChkLDEVID == false &&
			bChkSSID == false)
		{
			bRet = false;
		}
		// LDEV名の指定がある場合
		if (bRet && bChkLDEVName)
		{
			bRet &= getLDEVNameModel().checkLDEVName(ldevDetailList.size());
		}
		// LDEVID指定がある場合
		if (bRet && bChkLDEVID)
		{
			bRet &= checkLDEVID(ldevDetailList, cuLdevIdInfoList, newLdevIdList, rsgUty);
		}
//		LDEV群の展開
		if (bRet)
		{
			//LDEVID指定がない場合、入力されたLDEVをそのまま使う
			if (newLdevIdList.size() == 0)
			{
				// Reusing the originals makes newLdevDetailList pair each LDEV with its own index,
				// so the address stays unchanged while SSID and name changes still apply.
				for (int i = 0;i < ldevDetailList.size(); i++)
				{
					SJctrLDEVDetail ldevDetail =  (SJctrLDEVDetail) ldevDetailList.get(i);
					newLdevIdList.add(ldevDetail);
				}
			}
		}
		
		ArrayList newLdevDetailList = null;
		if (bRet)
		{
			// Entries are paired by position with ldevDetailList, so newLdevIdList must not be
			// longer than the original list.
			newLdevDetailList = newLdevDetailList(newLdevIdList,ldevDetailList);
		}
		//LDEVIDまたはSSIDの指定がある場合
		if(bRet && (bChkLDEVID || bChkSSID)){
			bRet = checkMargeSSID(newLdevDetailList);
		}
		if(bRet && bChkLDEVName){
			bRet =getLDEVNameModel().margeLdevName(newLdevDetailList);
		}
		// KEY_DD103_DIALOG_OUT is written only when every ticked stage succeeded.
		if(bRet){
			makeOutput(newLdevDetailList, ldevDetailList);
		}
		bRet = true;
		
		return bRet;
	}
	
	/**
	 * The three getters cast whatever the base class holds under the key given in initDataModel.
	 */
	private SJctrChgFPTVolLDEVNameDataModel getLDEVNameModel()
	{
		SJctrChgFPTVolLDEVNameDataModel ldevNameModel = null;
		ldevNameModel = ((SJctrChgFPTVolLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME"));
		return ldevNameModel;
	}
	
	private SJctrChgFPTVolLDEVIDDataModel getLDEVIDModel()
	{
		SJctrChgFPTVolLDEVIDDataModel ldevIdModel = null;
		ldevIdModel = ((SJctrChgFPTVolLDEVIDDataModel)getDataObjectModel("COM_LDEVID"));
		return ldevIdModel;
	}
	
	private SJctrChgFPTVolSSIDGrpDataModel getSSIDModel()
	{
		SJctrChgFPTVolSSIDGrpDataModel SSIDModel = null;
		SSIDModel = ((SJctrChgFPTVolSSIDGrpDataModel)getDataObjectModel("COM_SSIDGRP"));
		return SSIDModel;
	}
	
	/**
	 * Reads the first storage LDEV utility and the maximum CU count of the first SSID summary. It
	 * then passes these, the resource group data and the start ID and interval from the LDEV ID
	 * model to SJctrCVSUtility.checkLDEVID, which fills newLdevIdList. On failure it throws
	 * SJcException instead of returning false.
	 */
	private boolean checkLDEVID(List<?> ldevDetailList, List cuLdevIdInfoList,
			List<SJctrLDEVDetail> newLdevIdList, SJctrResourceGroupUtility rsgUty){
		
		boolean bRet = true;
		List<?> chgLDEVIDDataList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgLDEVIDData = (SJctrChgFPTVolLDEVIDData)chgLDEVIDDataList.get(0);
		SJmoRscUtilLdev ldevUtl = (SJmoRscUtilLdev)chgLDEVIDData.getRscLdevUtyList().get(0);
				
		//選択データの確認
		if(getLDEVIDModel().chkSelectData() == false)
		{
			bRet = false;
			SJctrPoolUtility.SJctrErrorDialog(105148);
		}
		
		//エミュレーションタイプの取得、エミュレーショングルーピングの取得
		SJctrLDEVDetail ldevDetail =  (SJctrLDEVDetail) ldevDetailList.get(0);
		// The emulation name, group and code are taken from the first LDEV alone;
		// checkConstructData_ALL compares the groups of all LDEVs when the dialog starts.
		String sEmu = getComUtility().getDataChangeTable().getEmulationTypeName(ldevDetail.getIEmulationType());
		int iEmuGroup = getComUtility().getDataChangeTable().getEmuGroup(sEmu);
		int iEmu = getComUtility().getCVSUtility().getEmu(sEmu);
		
		short sMaxCU = ((SJmoSsidSummary)chgLDEVIDData.getSelectSsidSummaryList().get(0)).getMaxCUCount();
		
		if(false == SJctrCVSUtility.checkLDEVID(ldevDetailList.size(),iEmuGroup,
				cuLdevIdInfoList, newLdevIdList,iEmu,ldevUtl,
				rsgUty,chgLDEVIDData.getITseAttribute(),	chgLDEVIDData.getVirtualLdevList(),
				chgLDEVIDData.getIRsgID(),sMaxCU,
				getComUtility(), getLDEVIDModel().getStartLDEVId(),
				getLDEVIDModel().getLDEVInterval()))
			{
			bRet = false;
			// The message argument is the number of LDEVs left without a new ID. For example, 10
			// input LDEVs with 7 assigned gives "3".
			int iErrorCnt = ldevDetailList.size() - newLdevIdList.size();

			String[] msgArg = { Integer.toString(iErrorCnt)};
			SJctrError err = new SJctrError(
			FUNC_ID_POOL, 22, 105132);
			SJcException exp = err.createException();
			exp.getMsg().setMsg_argument(msgArg);
			throw exp;
			}
		
		return bRet;
	}
	
	
	/**
	 * For each position i, builds a fresh SJctrLDEVDetail that receives the extended data of the
	 * original at i through setDetailExData and the LDKC, CU and LDEV index of entry i in
	 * newLdevIdList. The input lists themselves are not changed here.
	 */
	private ArrayList newLdevDetailList(List newLdevIdList, List ldevDetailList){

		ArrayList newLdevDetailList = new ArrayList();
		for(int i = 0;i < newLdevIdList.size(); i++)
		{
			SJctrLDEVDetail newLdevDetail =  (SJctrLDEVDetail) newLdevIdList.get(i);
			SJctrLDEVDetail oldLdevdetail =  (SJctrLDEVDetail) ldevDetailList.get(i);
			SJctrLDEVDetail listInLdevDetail = new SJctrLDEVDetail();
			listInLdevDetail.setDetailExData(oldLdevdetail);
			listInLdevDetail.setLdevIndex(newLdevDetail.getSLdkc(), newLdevDetail.getSCu(),
					newLdevDetail.getSLdev());
			newLdevDetailList.add(listInLdevDetail);
		}

		return newLdevDetailList;
	}
	
	
	/**
	 * For each new LDEV, looks up the SSID already mapped to its LDKC, CU and LDEV address. A
	 * result of 0 means none, so a free SSID is searched from the model's start SSID, and -1 from
	 * that search shows the error dialog. The chosen number is stored on the detail.
	 */
	private boolean checkMargeSSID(List newLdevDetailList){
		
		boolean bRet = true;
		List<?> chgSSIDDataList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgSSIDData = (SJctrChgFPTVolLDEVIDData)chgSSIDDataList.get(0);
		List<?> ssidSummaryList = chgSSIDData.getSelectSsidSummaryList();
		SJmoSsidSummary ssidSummary = (SJmoSsidSummary)ssidSummaryList.get(0);
		List ssidDetailList = chgSSIDData.getSelectSsidDetailList();
		SJmoRscUtilSsid SsidUtl = (SJmoRscUtilSsid)chgSSIDData.getRscSsidUtyList().get(0);
		int inSsid = getSSIDModel().getIStartSsid();

	    // Later LDEVs are looked up against the list as updated by earlier ones, because setSSID's
	    // result replaces ssidDetailList on each pass.
	    for (int i = 0; i < newLdevDetailList.size(); i++)
	    {
	    	SJctrLDEVDetail newLdevDetail =  (SJctrLDEVDetail) newLdevDetailList.get(i);
			int iSsidNumber = SJctrCVSUtility.getSSID(newLdevDetail.getSLdkc(),newLdevDetail.getSCu(),
					newLdevDetail.getSLdev(), ssidDetailList);
			
			//SSIDが未設定の場合は空きSSIDを取得
			if(iSsidNumber == 0){
				iSsidNumber = SJctrCVSUtility.getSpaceSSID(inSsid, ssidDetailList, 
												SsidUtl, newLdevDetail);
			}                              
			                               
			//SSIDがMAXオーバーした場合
			if(iSsidNumber == -1){
				SJctrPoolUtility.SJctrErrorDialog(105131);
			}                              
			                               
			newLdevDetail.setISSID(iSsidNumber);
			
			// The mapping is added only when the address still has no SSID, using the boundary
			// from the first SSID summary.
			if(SJctrCVSUtility.getSSID(newLdevDetail.getSLdkc(),newLdevDetail.getSCu(),
										newLdevDetail.getSLdev(), ssidDetailList) == 0)
			{
				ssidDetailList = SJctrCVSUtility.setSSID(
						newLdevDetail.getSLdkc(),
						newLdevDetail.getSCu(),
						newLdevDetail.getSLdev(),
						newLdevDetail.getISSID(),
						ssidDetailList,
						ssidSummary.getSSIDBoundary());
			}
	    }

		return bRet;
}
	
	/**
	 * Position 0 holds the original LDEV list and position 1 the new detail list; cancel and close
	 * store an empty list under the same key instead.
	 */
	private void makeOutput(List newLdevDetailList, List ldevDetailList ){
		ArrayList outputDataList = new ArrayList();
		outputDataList.add(ldevDetailList);
		outputDataList.add(newLdevDetailList);
		putCache("KEY_DD103_DIALOG_OUT", outputDataList);
	}
	
	/**
	 * LDEVIDコントロールのViewLDEVIDButtonActionコントロール.
	 */
	private void ViewLDEVIDButtonAction(){

		// Packs the input data into a map of lists under string keys and opens SJctrViewLDEVIDDC
		// with it through createDialog. Single values such as the resource group utility, TSE
		// attribute and RSG ID are wrapped in one-element lists because the map holds only lists.
		List<?> chgLDEVIDList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgLDEVID = (SJctrChgFPTVolLDEVIDData)chgLDEVIDList.get(0);
		List<?> cuLdevIdInfoList = chgLDEVID.getSelectCuLdevIdList();
		List<?> ldevDetailList = chgLDEVID.getInLdevList();

		SJctrResourceGroupUtility rsgUty = chgLDEVID.getRsgUty();
		List<SJctrResourceGroupUtility> rsg = new ArrayList<SJctrResourceGroupUtility>();
		rsg.add(rsgUty);
		

		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// Emulation type names are de-duplicated before being handed over, so the view gets each
		// name once.
		List<String> emu = getEmuTypeNameList(ldevDetailList);

		
		map.put("EMUTYPE_DATA", emu);// エミュレーションタイプ・グループ
		map.put("CU_LDEVID_INFO_DATA", cuLdevIdInfoList);// CU:LDEVID情報
		
		List<?> chgLDEVIDDataList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData chgLDEVIDData = (SJctrChgFPTVolLDEVIDData)chgLDEVIDDataList.get(0);
		map.put("KEY_STR_VIEWLDEVID_UTL", chgLDEVIDData.getRscLdevUtyList());// ストレージリソースユーティリティリスト
		
		List<String> Cu = new ArrayList<String>(1);
		Cu.add("00");
		map.put("KEY_CU_DATA", Cu);// CUG

		map.put("RSG_DATA", rsg);// リソースグループリスト
		List<Integer> tseList = new ArrayList<Integer>();
		// One TSE attribute is derived from the whole LDEV list and passed as a single value.
		int iTseAttri = SJctrCVSUtility.getTseAttribute_LdevDetail(ldevDetailList);

		tseList.add(iTseAttri);
		map.put("KEY_SEL_TSEATTRI", tseList);// TSE属性

		List<?> vldevList = chgLDEVID.getVirtualLdevList();

		map.put("KEY_VSS_LDEV_DATA", vldevList);// 仮想論理ボリューム情報

		List<Integer> rsgIdList = new ArrayList<Integer>();
		int iPoolVolRSGID = chgLDEVIDData.getIRsgID();//選択ボリュームのRSGIDを取得

		rsgIdList.add(iPoolVolRSGID);
		map.put("KEY_POOL_VOL_RSGID", rsgIdList);

		SJctrRelatedDispDataObject relatedObj =	createDialog(SJctrViewLDEVIDDC.class,map);
		addUpdateDisp(relatedObj);
	}
	
	/**
	 * Passes the SSID summary list, the SSID detail list and the SSID resource utility list to
	 * SJctrViewSSIDDC through createDialog, then registers the returned object with addUpdateDisp,
	 * just as the LDEV ID view does.
	 */
	private void ViewSSIDButtonAction(){
		
		List<?> viewSsidList = (List<?>)getCache("KEY_DD103_DIALOG_IN");
		SJctrChgFPTVolLDEVIDData ssidDataList = (SJctrChgFPTVolLDEVIDData)viewSsidList.get(0);
		
		List<SJmoSsidSummary> ssidsummarylist = ssidDataList.getSelectSsidSummaryList();
		List<SJmoSsidDetail> ssidDetailListOpe = ssidDataList.getSelectSsidDetailList();	
		List<SJmoRscUtilSsid> RscSsidUtyList = ssidDataList.getRscSsidUtyList();

		SJctrResourceGroupUtility rsgUty = ssidDataList.getRsgUty();
		List<SJctrResourceGroupUtility> rsg = new ArrayList<SJctrResourceGroupUtility>();
		rsg.add(rsgUty);

	
		Map<String, List<?>> map = new HashMap<String, List<?>>();

		map.put("SSID_SUMMARY_DATA", ssidsummarylist);// SSIDサマリ情報
		map.put("SSID_DETAIL_DATA", ssidDetailListOpe);// SSID詳細情報

		map.put("KEY_STR_CHANGESSID_UTL", RscSsidUtyList);// ストレージリソースユーティリティリスト
		
		SJctrRelatedDispDataObject relatedObj =
			createDialog(SJctrViewSSIDDC.class,map);
		addUpdateDisp(relatedObj);
		
	}
	
	/**
	 * LDEVリストから重複のないエミュレーションタイプ名の一覧を作成する.
	 * @param ldevDetailList LDEV詳細リスト
	 * @return エミュレーションタイプ名リスト
	 */
	private List<String> getEmuTypeNameList(List<?> ldevDetailList) {
		// Keeps names in first-seen order, using emuMap only to detect repeats. For example, LDEVs
		// whose types give names A, B, A produce [A, B].
		List<String> emu = new ArrayList<String>();
		// エミュレーションタイプの重複をemuMapでチェックするために使う
		Map<String, String> emuMap = new HashMap<String, String>();
		String emuTypeName = "";
		for (int i = 0; i < ldevDetailList.size(); i++) {
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) ldevDetailList.get(i);
			emuTypeName = getComUtility().getCVSUtility().getEmulationTypeName(ldevDetail.getIEmulationType());
			// 新しいemuの場合
			if (emuMap.get(emuTypeName) == null) {
				emuMap.put(emuTypeName, emuTypeName);
				emu.add(emuTypeName);
			} else if (emuMap.get(emuTypeName).equals(emuTypeName) == false) {
				emuMap.put(emuTypeName, emuTypeName);
				emu.add(emuTypeName);
			}
		}
		return emu;
	}
	/**
	 * Turns off the rollback check on the OK button and then marks the footer model as changed.
	 */
	@Override
	protected void updateFooter() {
		SJctrDataObjectModel<?> dataModel =	getDataObjectModel("COM_FOOTER");
		if (dataModel instanceof SJctrFooterDataModel) {
			SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
			footer.setRollBackCheck(SJctrFooterDataModel.Button.OK, false);
			footer.setDirty();
		}
	}
	
	/**
	 * Stores an empty output list, then finishes through the base class's OK handling; a real
	 * result always holds two entries, so an empty list tells the reader nothing was applied.
	 */
	@Override
	protected void dialogCancelAction() {
		putCache("KEY_DD103_DIALOG_OUT", new ArrayList());
		super.dialogOkAction();
		return;
	}
	
	/**
	 * Handled the same way as cancel: an empty output list, then the base OK handling.
	 */
	@Override
	protected void dialogCloseAction() {
		putCache("KEY_DD103_DIALOG_OUT", new ArrayList());
		super.dialogOkAction();
		return;
	}

}
