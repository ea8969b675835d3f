/*
 * Sends one request to create, migrate or edit CLPRs under SLPR 0, then polls the storage for
 * progress until it finishes. The caller first passes three lists to setApplyList: the CLPRs to
 * send, the targets whose capacities change, and the current model. getSetList turns these into a
 * single parameter set, and getLeadTime estimates the duration from capacity growth. Because
 * isAsync returns true, monitorBackground then polls the progress status over RMI, while
 * setApplyResult turns the returned result into an SJctrError. targetList and modelList are
 * searched with binarySearch, so they must be sorted in the natural order of SJmoClprInfo.
 */
package lanvivan.sn2.controller.wizard.vpm.com;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;
import lanvivan.serverux.dataimpl.SetPRMSendClass;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

//*************************************************************************************
//**
//**		APPLICATION CONTROLLER
//**		Create/Migrate/Edit CLPR
//**
//*************************************************************************************
public class SJctrSetClprAC extends SJctrApplyController{
	/**
	 * CLPRs written into the request; getSetList sorts this list in place.
	 */
	protected List<SJmoClprInfo> clprlInfoList = null;
	/**
	 * CLPRs whose capacities are sent; all others go out with -1.
	 */
	protected List<SJmoClprInfo> targetList = null;
	/**
	 * Current CLPR state, compared with targetList in getLeadTime.
	 */
	protected List<SJmoClprInfo> modelList = null;
	/**
	 * Name of the remote call that returns the progress status.
	 */
	private String strPRMProgressStatus = "getPRMProgressStatus";
	/**
	 * Pause in milliseconds before each progress poll.
	 */
	private int WATCH_WAIT_INTERVAL = 15000;

	public void setApplyList(List<SJmoClprInfo> setClprList,List<SJmoClprInfo> targetList,List<SJmoClprInfo> ModelList){
		this.clprlInfoList = setClprList;
		this.targetList = targetList;
		this.modelList = ModelList;
	}
	
	@Override
	public ArrayList<?> getSetList() {
		//-------------------------------
		//	CLPRID Sort
		//-------------------------------
		Collections.sort(clprlInfoList);
		
		//-------------------------------
		//	set param
		//-------------------------------
		SetPRMClass setPrm = new SetPRMClass();
		
		// The single SLPR has ID 0, a fixed name and empty CU, port and SSID lists; every CLPR is
		// placed under it.
		PRMSLPRClass prmSlpr = new PRMSLPRClass();
		prmSlpr.nID = 0;
		prmSlpr.strName ="SLPR0";
		prmSlpr.nKeyFlag = 0;
		prmSlpr.nServerLoginLimit = 0;
		prmSlpr.prmCUAddress = new PRMCUAddress[0];
		prmSlpr.prmPortAddress = new PRMPortAddress[0];
		prmSlpr.nSSIDAddress = new int[0];
		
		
		PRMCLPRClass prmClpr = null;
		PRMCLPRClass prmClprArray[] = new PRMCLPRClass[clprlInfoList.size()];
		for (int index = 0; index < clprlInfoList.size(); index++) {
			prmClpr = new PRMCLPRClass();
			SJmoClprInfo clprInfo = clprlInfoList.get(index);
			prmClpr.nID = clprInfo.getSClpr();
			prmClpr.strName = clprInfo.getStrClprName();
			prmClpr.nSLPRID = 0;
			prmClpr.prmDiskAddress = new PRMDiskAddress[0];
			// A CLPR missing from targetList sends -1 for cache, DCR and extent limit; a CLPR
			// found there sends its stored values.
			if(Collections.binarySearch(targetList , clprInfo) < 0){
				prmClpr.nCacheCapacity = -1;
				prmClpr.nDCRCapacity = -1;
				prmClpr.nDCRExtentLimit = -1;
			}else{
				prmClpr.nCacheCapacity = clprInfo.getICacheCapacity();
				prmClpr.nDCRCapacity = clprInfo.getIDCRCapacity();
				prmClpr.nDCRExtentLimit = clprInfo.getIDCRExtentLimit();
			}
			
			prmClprArray[index] = prmClpr;
		}
		prmSlpr.prmCLPRClass = prmClprArray;
		
		// One parameter set with command 2 carries the SLPR and its CLPRs.
		setPrm.nCommand = 2;
		setPrm.objClass = prmSlpr;
		ArrayList<SetPRMClass> prmSlprList = new ArrayList<SetPRMClass>();
		prmSlprList.add(setPrm);

		//----------------------------------
		//	Create data
		//----------------------------------
		SetPRMSendClass applySet = new SetPRMSendClass(Collections.<Object>emptyList(),Collections.<Object>emptyList(),prmSlprList);
		PRMsetSendClass_IN applyData = new PRMsetSendClass_IN();
		applyData.setParam(applySet);
		ArrayList<PRMsetSendClass_IN> applyDataList = new ArrayList<PRMsetSendClass_IN>();
		applyDataList.add(applyData);
		return applyDataList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		PRMsetSendClass_OUT out = null;
		SetPRMResult setPrmRet = null;
		SJctrError result = null;
		//----------------------------------
		//	Check resultObject Type
		//----------------------------------
		if(resultObject instanceof PRMsetSendClass_OUT){
			out = (PRMsetSendClass_OUT)resultObject;
			// Only the first result detail, if there is one, supplies the message argument.
			setPrmRet = (SetPRMResult)out.getPRMResult(); 
			result = SJctrVpmUtility.createErrorInfo(setPrmRet.nDetect , setPrmRet.nErrorCode);
			if(setPrmRet.prmResultDetail.length != 0){
				result.setMsgArgument(setPrmRet.prmResultDetail[0].strSubInfo);
			}
		}else{
			// Any other result type is reported as error 107002.
			result = new SJctrError(85 , 22, 107002);
		}
		setError(result);
	}

	@Override
	public int getLeadTime() {
		// Starts at 15 and adds 60 for each full 1024 of cache and DCR growth.
		int leadTime = 15;
		int iCacheSize = 0;
		for(SJmoClprInfo clpr : targetList){
			// For an existing CLPR only increases count, e.g. cache from 2048 to 4096 and DCR from
			// 1024 to 512 add 2048, giving 15 + 2*60 = 135; a new CLPR adds its full capacities.
			int iSearth = Collections.binarySearch(modelList, clpr);
			if(iSearth >= 0){
				int iCacheDiff = clpr.getICacheCapacity() - modelList.get(iSearth).getICacheCapacity();
				int iDcrDiff = clpr.getIDCRCapacity() - modelList.get(iSearth).getIDCRCapacity();
				if(iCacheDiff >= 0){
					iCacheSize += iCacheDiff;
				}
				if(iDcrDiff >= 0){
					iCacheSize += iDcrDiff;
				}
			}else{
				iCacheSize += clpr.getICacheCapacity();
				iCacheSize += clpr.getIDCRCapacity();
			}
		}
		//----------------------------------
		//	Check create
		//----------------------------------
		if(iCacheSize != 0){
			// Integer division, so total growth under 1024 adds nothing.
			leadTime += ((iCacheSize/1024) * 60);
		}
		
		return leadTime;
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	public SJctrError monitorBackground() {
		SJcMessage msg = null;
		boolean bResult = true;
		// Code 0 is returned when polling ends normally.
		SJctrError result = new SJctrError(85 , 22,0);
		SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "Create/Migrate/Edit CLPR Async Watch Start!!");
		
		PRMProgressStatus progress;
		changeDispApplyResult(false);
		// One request with no arguments, reused on every poll.
		SJmoGetDirect direct = createRmiData(strPRMProgressStatus,new Class[0],new Object[0]);
		List directList = new ArrayList();
		directList.add(direct);
		List getDataList = new ArrayList();
		while(true){
			// A pause request ends polling with code -1.
			if(isPauseMonitor()){
				SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground","StopMonitor publish");
				result = new SJctrError(85, 22, -1);
				break;
			}
			try{
				// Waits before every poll, including the first one and each retry after an error.
				Thread.sleep(WATCH_WAIT_INTERVAL);
			}catch(Exception ex){
				SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground","Sleep failed");
				result = new SJctrError(85 , 22, 107002);
				break;
			}
			
			try{
				getDataList = getRmiDataList(directList);
			}catch(SJmoException modelExcep){
				msg = modelExcep.getMsg();
				
				// check SVP exception type
				bResult = SJctrComUtility.checkSVPException(modelExcep);
				// SVP and connection errors retry on the next pass; any other model exception is
				// rethrown.
				if(bResult) continue;
				// check communication layer exception type
				bResult = SJctrVpmUtility.checkConnectError(msg.getFunctionID(), msg.getModuleID(), msg.getMsgID());
				if(bResult) continue;
				throw modelExcep;
			}
			// The first returned object is the progress status.
			progress = (PRMProgressStatus)getDataList.get(0);
			short sStatus = progress.nStatus;
			// Status 1 reports the progress, and status 0 means done and sets 100; any other
			// status keeps polling without updating progress.
			if(sStatus == 1){
				setProgress(progress.nProgress);
			}else if(sStatus == 0){
				setProgress(100);
				break;
			}
		}
		SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground","Create/Migrate/Edit CLPR Async Watch End!!");
		return result;
	}
	public List getRmiDataList(List directList){
		List rmiDataList = new ArrayList();
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		// Only the first list returned by the agent is read, and each of its entries is unwrapped
		// to its RMI object.
		List throughRmiDataList = (List)(agent.getDataInf(directList)).get(0);
		SJmoThroughRmiData throughRmi;
		Object objThroughRmiData;
		Object rmiDataObj;
		for(Iterator rmiItr = throughRmiDataList.iterator();rmiItr.hasNext();){
			objThroughRmiData = rmiItr.next();
			throughRmi = (SJmoThroughRmiData)objThroughRmiData;
			rmiDataObj = throughRmi.getObjRmi();
			rmiDataList.add(rmiDataObj);
			
		}
		return rmiDataList;
	}
	public SJmoGetDirect createRmiData(String getStr,Class[] refArgs,Object[] refParam){
		SJmoGetDirect direct = null;
		// The request runs through RMI with the given method name and arguments, no range and no
		// filters.
		SJmoGetKind_IF kind = new SJmoGetThroughRmiData(getStr,refArgs,refParam);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		return direct;
	}
}
