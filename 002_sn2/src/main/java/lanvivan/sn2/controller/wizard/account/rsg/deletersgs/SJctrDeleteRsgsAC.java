/*
 * Deletes the resource groups chosen on the confirmation screen and turns the outcome into
 * per-group errors and one summary SJctrError. setApplyData loads the groups and session ID.
 * applyStart then gathers every resource group ID assigned to any user group. If any selected
 * group is among them, the supplier is never called and setApplyResult(null) reports the failure
 * directly. Otherwise the work is handed to super.applyStart. setApplyResult reads
 * assignRsgErrList, so it relies on applyStart having filled it first. getResultData returns the
 * list that setApplyResult built.
 */
package lanvivan.sn2.controller.wizard.account.rsg.deletersgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_IN;
import lanvivan.serverux.dataimpl.HUVM_VDKC_Operation_OUT;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

public class SJctrDeleteRsgsAC extends SJctrApplyController { 

	private static final long serialVersionUID = -8251357459684093821L;

	/**
	 * Replaced by setApplyData with the very list object held by the confirm data, so both share
	 * it.
	 */
	protected List<SJctrRsgInfo>  applyInfo = new ArrayList<SJctrRsgInfo>();
	
	protected String globalSessionID = "";
	
	List<SJctrError> resultData = null;
	
	/**
	 * The selected groups whose ID is assigned to a user group. It is filled in applyStart and
	 * decides which branch setApplyResult takes.
	 */
	List<SJctrRsgInfo> assignRsgErrList = null;

	public void setApplyData(SJctrDeleteRsgsConfirmData confirmData){
		this.applyInfo = confirmData.getDeleteRsgsInfo();
		this.globalSessionID = confirmData.getGlobalSessionID();
	}
	
	@Override
	public ArrayList<HUVM_VDKC_Operation_IN> getSetList() {
		ArrayList<HUVM_VDKC_Operation_IN> applyList = new ArrayList<HUVM_VDKC_Operation_IN>();
		
		// All selected groups go into a single operation, so the returned list always has exactly
		// one element.
		HUVM_VDKC_Operation_IN deleteRsgsParam = SJctrRsgUtility.createDeleteRsgsApplyData(applyInfo);
		applyList.add(deleteRsgsParam);
		
		return applyList;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		Set<Integer> assignRsgIds = new HashSet<Integer>(); 
		Map<String, SJctrUserGrpInfoDetail> usrGroupList = SJctrRsgUtility.getUserGroupsInfo(new SJctrLogUty());
		// Without user group information, the assignment check cannot run, so the apply aborts
		// with 107001 before anything is deleted.
		if(null == usrGroupList){
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		Collection<SJctrUserGrpInfoDetail> usrGroupCol = usrGroupList.values();
		
		for(SJctrUserGrpInfoDetail usrGroupInfo:usrGroupCol){
			int[] rsgIds = usrGroupInfo.getRsrcGroupID();
			for(int rsgId:rsgIds){
				assignRsgIds.add(rsgId);
			}
		}
		
		// For example, selecting groups 3 and 5 while some user group holds 5 gives [5], so the
		// supplier is skipped.
		assignRsgErrList = new ArrayList<SJctrRsgInfo>(applyInfo.size());
		for(SJctrRsgInfo rsgInfo:applyInfo){
			if(assignRsgIds.contains(rsgInfo.getRsgInfo().getRsgInfo().getRsgId())){
				assignRsgErrList.add(rsgInfo);
			}
		}
		
		if(0 == assignRsgErrList.size()){
			super.applyStart(supplier);
		}else{
			// Passing null here still reports the assignment errors, because the non-empty
			// assignRsgErrList branch in setApplyResult is checked before the null-result case.
			setApplyResult(null);
		}
		
	}

	
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		int moduleErc = 22;
		int delegateErc = 0;
		
		// Every selected group gets an entry: 105311 if it is assigned, 106109 for the rest. The
		// summary then uses 105311 with module code 22.
		if(0 < assignRsgErrList.size()){
			resultData = new ArrayList<SJctrError>(applyInfo.size());
			for(SJctrRsgInfo deleteRsg : applyInfo){
				SJmoRSGInfo rsgInfo = deleteRsg.getRsgInfo().getRsgInfo();
				if(assignRsgErrList.contains(deleteRsg)){
					SJctrRsgOperationError applyResult = new SJctrRsgOperationError(
							207,
							22,
							105311,
							rsgInfo.getRsgName(),
							rsgInfo.getRsgId());
					resultData.add(applyResult);
				}else{
					SJctrRsgOperationError applyResult = new SJctrRsgOperationError(
							207,
							22,
							106109,
							rsgInfo.getRsgName(),
							rsgInfo.getRsgId());
					resultData.add(applyResult);
				}
			}
			delegateErc = 105311;
		}
		
		// This is reached only when no assignment error was found, so the code comes from the
		// supplier's response.
		if(delegateErc == 0){
			if (resultObject == null) {//supplier側で異常あり
				delegateErc = 107001;
			} else if (resultObject instanceof HUVM_VDKC_Operation_OUT) {
				List<RSGsetRSG> deleteResultList = ((HUVM_VDKC_Operation_OUT) resultObject).getVDKC().getRsgs();
				// An empty per-group result list is treated like a missing response, giving
				// 107001.
				if(0 < deleteResultList.size()){
					resultData = new ArrayList<SJctrError>(deleteResultList.size());
					for(RSGsetRSG deleteResultData : deleteResultList){
						int deleteResult = deleteResultData.getRslt();
						// Only non-zero results are recorded. If every group returns 0, resultData
						// stays empty and the summary is SJctrError(207, 22, 0).
						if (deleteResult != 0){
							String rsgName = deleteResultData.getNickname();
							SJctrRsgOperationError applyResult = new SJctrRsgOperationError(
									207,
									5,
									deleteResult,
									rsgName,
									deleteResultData.getRsgId());
							resultData.add(applyResult);
						}
					}
					if(resultData.size() > 0){
						// When any group failed, the summary takes the response's overall result
						// and switches the module code to 5.
						delegateErc = ((HUVM_VDKC_Operation_OUT) resultObject).getRslt();
						moduleErc = 5;
					}
				}else{
					delegateErc = 107001;
				}
			} else {
				delegateErc = 107001;
			}
		}
		
		SJctrError result = new SJctrError(207, moduleErc, delegateErc);
		setError(result);
	}

	@Override
	protected List<SJctrError> getResultData(){
		return resultData;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}


	@Override
	public int getLeadTime() {
		int leadTime = 2;
		return leadTime;
	}
}
