/*
 * Builds the confirmation data for the wizard step that deletes migration plans.
 * constructConfirmData first checks the hand-over data cached under "KEY_MIGPLAN_CONFIRMDATA". It
 * then compares each requested plan with the plans rebuilt from the cached RMI result, checking
 * that the plan exists, its owner and the resource groups of its source and target LDEVs. Plans
 * that fail become rows of an error table that is thrown. Plans that pass replace the basic data
 * on the shared confirm-data object and are then split by status into cancel and delete lists for
 * the action object. getModelDirect declares the model requests, and the same kind list drives the
 * copy of cached model results into the confirm data.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.common.Robj_interface_HIHsmManualPlanProgress2_OUT;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationConfirmData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlanInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * マイグレーションプラン削除ウィザード
 */
public class SJctrDeleteMigrationPlansSubWizard extends SJctrSubWizard{
	
	public SJctrDeleteMigrationPlansSubWizard() {
		super();
	}
	
	/**
	 * 確認用オブジェクトの生成。
	 * マイグレーションプラン削除。
	 * @param wizard 呼出し元 {@link SJctrWizardWindowDC}
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		//------------------------------------------------
		//  引継データ、キーデータ存在チェック
		//------------------------------------------------
		checkStartData(wizard);
		
		//------------------------------------------------
		//  チェック処理
		//------------------------------------------------
		checkConstructData(wizard);
		
		//------------------------------------------------
		//  確認データセットアップ
		//------------------------------------------------
		//  引継データ取得
		@SuppressWarnings("unchecked")
		List<Object> confirmDataList = (List<Object>) wizard.getCache("KEY_MIGPLAN_CONFIRMDATA");
		
		//  ConfirmDataオブジェクト取得
		SJctrVolumeMigrationConfirmData confirmData = (SJctrVolumeMigrationConfirmData) confirmDataList.get(0);
		
		//  Modelからのデータ取得
		for (final SJmoGetKind_IF getKind : SJctrVolumeMigrationMacro.getDelMigPlansModelKindList){
			// Each wrapper is built the same way as in getModelDirect, from the kind alone with
			// null arguments. Its cache key is then used to copy whatever the wizard cache holds
			// for that kind into confirmData.
			final SJmoGetDirect getMdlDirect = new SJmoGetDirect(getKind, null, null);
			final SJctrGetDirectWrapper getMdlDirectWrp = new SJctrGetDirectWrapper(getMdlDirect);
			confirmData.setConfirmData(getMdlDirectWrp.getCacheKey(), wizard.getCache(getMdlDirectWrp.getCacheKey()));
		}
		
		//  AutoAction処理紐づけ
		//  ( まず、iStatusにのみ着目してcancel系かdeleteに振分け )
		final List<SJctrMigrationPlanInfo> planDataList = (List<SJctrMigrationPlanInfo>) confirmData.getVMBasicData();
		// At this point planDataList is the list that makeErrMigPlanList stored during
		// checkConstructData. It holds only plans that passed every check, taken from the
		// RMI-derived entries.
		final List<SJctrMigrationPlanInfo> cancelPlanList = new ArrayList<SJctrMigrationPlanInfo>();
		final List<SJctrMigrationPlanInfo> deletePlanList = new ArrayList<SJctrMigrationPlanInfo>();
		for (final SJctrMigrationPlanInfo vmPlanData : planDataList){
			final int iStatus = vmPlanData.getIStatus();
			// Statuses 1, 2 and 4 go to the delete list and status 3 goes to the cancel list. For
			// example, plans with statuses [1, 3, 4] give two deletes and one cancel. Any other
			// status logs a warning and throws 207006 before an action object is built.
			switch (iStatus){
			case 1  :
			case 2  :
			case 4  :
				deletePlanList.add(vmPlanData);
				break;
			case 3  :
				cancelPlanList.add(vmPlanData);
				break;
			default  :
				SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "iStatus = " + String.valueOf(iStatus) + "  LogicError");  //$NON-NLS-1$//$NON-NLS-2$
				throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
			}
		}
		
		final SJctrDeleteMigrationPlansAC delMigAC = new SJctrDeleteMigrationPlansAC();
		// Both lists are handed over even when one is empty, such as when every plan has status 3.
		delMigAC.setApplyList(cancelPlanList, deletePlanList);
		
		//  RelatedDispDataObjectオブジェクト生成
		final SJctrUserController uc = wizard.getOwner();
		// Uses the same confirm class that getConfirmClass returns, so the confirm screen and the
		// action object are registered together.
		final SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(SJctrVolumeMigrationMacro.CLASS_DELMIGPLAN_CONFIRMDC);
		
		//  確認データリスト追加
		wizard.addConfirmData(delMigAC, confirmRelated);
	}//end constructConfirmData
	
	
	@Override
	public Class<?>[] getClassList() {
		// No extra wizard page classes. This sub-wizard goes straight to confirmation.
		return new Class<?>[]{};
	}
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DELETE_MIGRATION_PLANS");
	}
	
	@Override
	public Class<?> getConfirmClass() {
		return SJctrVolumeMigrationMacro.CLASS_DELMIGPLAN_CONFIRMDC;
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// A HashSet, so wrappers that are equal collapse into one request.
		final Set<SJctrGetDirectWrapper> mdlDirectSet = new HashSet<SJctrGetDirectWrapper>();
		for (final SJmoGetKind_IF getKind : SJctrVolumeMigrationMacro.getDelMigPlansModelKindList){
			final SJmoGetDirect getMdlDirect = new SJmoGetDirect(getKind, null, null);
			final SJctrGetDirectWrapper getMdlDirectWrp = new SJctrGetDirectWrapper(getMdlDirect);
			mdlDirectSet.add(getMdlDirectWrp);
		}
		// Adds the request for the RMI migration-plan input on top of the kind list.
		// checkConstructData later reads the RMI plan list from the cache and fails with 207006
		// when it is absent.
		final SJctrGetDirectWrapper getRmiInWrapper = SJctrVolumeMigrationUtility.createMigPlanGetInputHUVM();
		mdlDirectSet.add(getRmiInWrapper);
		return mdlDirectSet;
	}
	
	
	/**
	 * 引継データ、及び必須リストデータチェック
	 * @param wizDC
	 */
	private void checkStartData(final SJctrWizardWindowDC wizDC){
		//  null check
		final List<?> transDataList = (List<?>) wizDC.getCache("KEY_MIGPLAN_CONFIRMDATA");
		// A null list, an empty list and a null first element all end in the same error, 207006.
		// The order matters because each check guards the next access.
		if (transDataList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrationPlan List null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		if (transDataList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrationPlan List size 0");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		final SJctrVolumeMigrationConfirmData confirmData = (SJctrVolumeMigrationConfirmData) transDataList.get(0);
		if (confirmData == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Confirm Data null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
	}//end checkStartData
	
	/**
	 * チェック処理
	 * マイグレーションプラン削除。
	 * @param wizDC 呼出し元 {@link SJctrWizardWindowDC}
	 */
	private void checkConstructData(final SJctrWizardWindowDC wizDC){
		//--------------------------------------------------------
		//  権限情報CONTAINER取得
		//--------------------------------------------------------
		final SJctrUserController uc = wizDC.getOwner();
		// Read here only for isLocalHost, which makeErrMigPlanList uses in the owner check.
		final SJctrSystemParamContainer sysInfo = uc.getAuthorizeContainer().getSystemParamContainer();
		
		//--------------------------------------------------------
		//  準備データ抽出
		//--------------------------------------------------------
		//  マイグレーションプラン情報
		@SuppressWarnings("unchecked")
		final List<SJctrVolumeMigrationConfirmData> delMigPlanDataList = (List<SJctrVolumeMigrationConfirmData>) wizDC.getCache("KEY_MIGPLAN_CONFIRMDATA");
		// This relies on checkStartData having run first. Without it, get(0) could fail on a null
		// or empty cache entry.
		final SJctrVolumeMigrationConfirmData delMigConfirmData = delMigPlanDataList.get(0);
		final List<SJctrMigrationPlanInfo> planDataList = (List<SJctrMigrationPlanInfo>) delMigConfirmData.getVMBasicData();
		
		//  RSG
		final List<SJmoRSGgetAllRsgs> rsgInfoList = (List<SJmoRSGgetAllRsgs>) wizDC.getCache(SJctrVolumeMigrationMacro.KEY_CLASS_RSG_GETALLRSG);
		// The resource-group data gets the same null, empty and null-first-element checks, all
		// mapped to 207006.
		if (rsgInfoList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "RsgInfo List null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		if (rsgInfoList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "RsgInfo List size 0");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		final SJmoRSGgetAllRsgs rsgData = rsgInfoList.get(0);
		if (rsgData == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "RsgInfo Data null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		//  RMIマイグレーションプランリスト
		final List<?> migPlansList = (List<?>) wizDC.getCache(SJctrVolumeMigrationMacro.KEY_CLASS_GET_RMI_MIGPLAN_DATA_HUVM);
		if (migPlansList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "MigrationPlan List null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		if (migPlansList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "MigrationPlan List size 0");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		// Only the first list element is used. Its RMI payload must be non-null, because the
		// comparison list is rebuilt from that payload.
		final SJmoThroughRmiData rmiData = (SJmoThroughRmiData) migPlansList.get(0);
		final Robj_interface_HIHsmManualPlanProgress2_OUT rmiPlanData = (Robj_interface_HIHsmManualPlanProgress2_OUT) rmiData.getObjRmi();
		if (rmiPlanData == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "MigrationPlan RMI Data null");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
		}
		
		//--------------------------------------------------------
		//  UIデータのセットNumチェック必要確認
		//--------------------------------------------------------
		if (!SJctrVolumeMigrationUtility.chkMigrationSetNum(planDataList.size())){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Set Num Over");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(206090);
		}
		
		//--------------------------------------------------------
		//  マイグレーションプランリスト生成
		//--------------------------------------------------------
		//  マイグレーションプランリスト生成(RMIデータから)
		final List<SJctrMigrationPlanInfo> planList = SJctrVolumeMigrationUtility.makePlanDataList(rmiPlanData);
		
		//--------------------------------------------------------
		//  CHECK : 各planについて
		//--------------------------------------------------------
		final SJctrResourceGroupUtility rsgUtil = SJctrVolumeMigrationUtility.makeRsgUtil(wizDC, rsgData);
		// The LDEVs the current resource-group view allows. Every source and target LDEV must
		// appear here for its plan to pass.
		final List<SJmoLdevIndex> availableLdevList = SJctrVolumeMigrationUtility.getAvailableRsgLdevList(rsgUtil);
		// Besides returning the errors, this call overwrites the cached confirm data with the
		// plans that passed. The overwrite happens even when errors follow and an exception is
		// thrown below.
		final List<SJctrErrorColumnData> errList = makeErrMigPlanList(planDataList, planList, sysInfo, availableLdevList, wizDC);
		
		//--------------------------------------------------------
		//  ERROR check
		//--------------------------------------------------------
		if (errList.size() > 0){
			// On any failure, an error dialog is created and the "COM_TABLE" model is taken from
			// the parent data controller. The whole error list is thrown as one table exception,
			// so no confirm data is added.
			final SJctrRelatedDispDataObject relDisp = wizDC.createDialog(SJctrErrorDataController.class, null);
			final SJctrUserController userCtr = wizDC.getOwner();
			final SJctrDataController beginDC = wizDC.getParentDC();
			final SJctrTableDataModel tableModel = (SJctrTableDataModel) beginDC.getDataObjectModel("COM_TABLE");
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "NG Data Exist.");  //$NON-NLS-1$//$NON-NLS-2$
			throw SJctrVolumeMigrationUtility.makeErrInfTable(relDisp, userCtr, tableModel, errList);
		}
		
	}//end checkConstructData
	
	
	/**
	 * NGマイグレーションプランリスト生成
	 * @param planDataList 対象PlanName一覧
	 * @param chkPlanDataList 取得plan一覧
	 * @param sysInfo
	 * @param availableLdevList LDEV使用可否情報
	 * @param wizDC
	 * @return NGプラン
	 */
	private List<SJctrErrorColumnData> makeErrMigPlanList(List<SJctrMigrationPlanInfo> planDataList, List<SJctrMigrationPlanInfo> chkPlanDataList, SJctrSystemParamContainer sysInfo, List<SJmoLdevIndex> availableLdevList, SJctrWizardWindowDC wizDC){
		//  戻り値
		final List<SJctrErrorColumnData> errColList = new ArrayList<SJctrErrorColumnData>();
		//  有効なplanデータ
		final List<SJctrMigrationPlanInfo> okPlanList = new ArrayList<SJctrMigrationPlanInfo>();
		
		//  CHECK : 各planについて
		for (final SJctrMigrationPlanInfo vmPlanData : planDataList){
			//  該当plan検索
			final int iPoint = Collections.binarySearch(chkPlanDataList, vmPlanData);
			// Collections.binarySearch compares elements by SJctrMigrationPlanInfo's natural
			// ordering. A negative result means the requested plan is not among the RMI-derived
			// plans and is reported as 206093. The result only holds if chkPlanDataList is sorted
			// in that same order.
			if (iPoint < 0){
				//  対象プラン無し
				final SJctrErrorColumnData errColData = SJctrVolumeMigrationUtility.makeVMCtrlErrColumnData(206093, vmPlanData);
				errColList.add(errColData);
				continue;
			}
			// The matched RMI-derived entry is the one checked and kept, so owner and LDEV fields
			// come from current data. The checks run in order, and the first failure records a
			// single error for that plan. For example, a plan seen from a non-local host with
			// owner 1 gets only 206089, even if its LDEVs are also unavailable.
			final SJctrMigrationPlanInfo chkPlanData = chkPlanDataList.get(iPoint);  // VM basic data : ok data
			
			//  ownerチェック
			if ((!sysInfo.isLocalHost()) && (chkPlanData.getIOwner() != 0)){
				//  操作不可
				final SJctrErrorColumnData errColData = SJctrVolumeMigrationUtility.makeVMCtrlErrColumnData(206089, vmPlanData);
				errColList.add(errColData);
				continue;
			}
			
			//  ソースlun資源グループ
			if (!SJctrVolumeMigrationUtility.chkLdevRsgGrp(chkPlanData.getSourceLdevIndex(), availableLdevList)){
				//  不正資源グループ
				final SJctrErrorColumnData errColData = SJctrVolumeMigrationUtility.makeVMCtrlErrColumnData(206091, vmPlanData);
				// The source LDEV outside the available resource groups gives 206091. The target
				// is checked only when the source passes.
				errColList.add(errColData);
				continue;
			}
			//  ターゲットlun資源グループ
			if (!SJctrVolumeMigrationUtility.chkLdevRsgGrp(chkPlanData.getTargetLdevIndex(), availableLdevList)){
				//  不正資源グループ
				final SJctrErrorColumnData errColData = SJctrVolumeMigrationUtility.makeVMCtrlErrColumnData(206092, vmPlanData);
				// The target LDEV outside the available resource groups gives 206092.
				errColList.add(errColData);
				continue;
			}
			
			//  有効なplanデータリストに追加
			okPlanList.add(chkPlanData);
		}
		
		//  有効なplanデータリストをセット
		@SuppressWarnings("unchecked")
		List<Object> confirmDataList = (List<Object>) wizDC.getCache("KEY_MIGPLAN_CONFIRMDATA");
		// Replaces the basic data on the shared confirm-data object with the passing plans, in the
		// order they were requested. If every plan fails, an empty list is stored.
		SJctrVolumeMigrationConfirmData confirmData = (SJctrVolumeMigrationConfirmData) confirmDataList.get(0);
		confirmData.setVMBasicData(okPlanList);
		
		// Errors come back in request order, with at most one per requested plan.
		return errColList;
	}
	
	
	
	
}
