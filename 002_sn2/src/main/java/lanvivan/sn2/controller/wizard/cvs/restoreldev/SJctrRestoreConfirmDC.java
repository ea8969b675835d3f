/*
 * Validates the LDEVs picked earlier in the wizard and publishes them for a confirm table.
 * checkPreStartData copies the picked indexes from the wizard cache and calls
 * checkPreConstructData. That method runs getLDEVDetail, which matches each index against cached
 * detail, status, resource group, pool and nickname lists and files problems by category. The
 * first non-empty category is shown in an error dialog and thrown. On success, one
 * SJctrRestoreConfirmData is cached under getConfirmDataKey for getConfirmData, showWarningMsg and
 * chkForciblyMsg. Protected hooks let a subclass reuse these checks with its own dialog id, table,
 * data class and status rule.
 */
package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrRestoreConfirmDC extends SJctrConfirmDataController implements SJctrCVSMacro {


    /**
     * Dialog id used by the public no-argument constructor.
     */
    public static final int DISP_ID = 16785967;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final Class<?> KEY_CLASS_RESTORE = SJmoLdevIndex.class;

	/**
	 * Indexes picked for restore, in cache order. checkPreStartData rebuilds this list;
	 * getLDEVDetail and the non-PG resource group checks read it.
	 */
	List<SJmoLdevIndex> orginRestoreIndex = new ArrayList<SJmoLdevIndex>();
	/**
	 * Details of the picked LDEVs that were found, built by getLDEVDetail. Every element is an
	 * SJctrLDEVDetail, which the later loops and showWarningMsg cast to.
	 */
	public ArrayList<SJmoLdevDetail> originLdevDtlList = new ArrayList<SJmoLdevDetail>();
	/**
	 * One error list per check category. getLDEVDetail resets the missing, blockade, pool and
	 * external lists on each call and reassigns the two resource group lists from utility results.
	 */
	private ArrayList<SJctrErrorColumnData> noImpl_Err = new ArrayList<SJctrErrorColumnData>();
	private ArrayList<SJctrErrorColumnData> blockead_Err = new ArrayList<SJctrErrorColumnData>();
	private ArrayList<SJctrErrorColumnData> pool_Err = new ArrayList<SJctrErrorColumnData>();
	private ArrayList<SJctrErrorColumnData> rsg_Err = new ArrayList<SJctrErrorColumnData>();
	private ArrayList<SJctrErrorColumnData> fdm_Err = new ArrayList<SJctrErrorColumnData>();
	private ArrayList<SJctrErrorColumnData> sysrsg_Err = new ArrayList<SJctrErrorColumnData>();

	public static final String TITLE = "RESTORE_LDEV";
	/**
	 * Pending dialog set by showWarningMsg or chkForciblyMsg and handed out, then cleared, by the
	 * COM_CHILD model.
	 */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	public SJctrRestoreConfirmDC() throws SJcException{
		this(DISP_ID);
	}

	/**
	 * For a sibling confirm step (LDEV blockade) that runs these checks under its own dialog id.
	 */
	protected SJctrRestoreConfirmDC(int dispId) throws SJcException{
		super(dispId);

		// This runs inside the constructor, so a subclass override of createTableModel executes
		// before that subclass's own field initialisers.
		initDataModel();

		// Hands out the pending warning dialog once, then clears it
		addDataObjectModel("COM_CHILD",new SJctrSimpleDataModel(){
			public Object getDataObject(SJctrDataObject inputObject){
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();

				 if (_WarningMsg != null){
					 retList.add(_WarningMsg);
					_WarningMsg = null;
				 }
				 return retList;
			}
		});

	}

	public String getDispName() {
	    return getComUtility().getGuidance(TITLE);
	}


	protected void initDataModel() {

		addDataObjectModel(KEY_TABLE,
				createTableModel());

		addDataObjectModel("COM_DIRECT",
				new SJctrSimpleDataModel(){
					{
						setReceiveOnly();
					}

					@SuppressWarnings("unchecked")
					public List<SJctrGetDirectWrapper> createModelDirect(){
						List<SJctrGetDirectWrapper> directList = super.createModelDirect();

						// The cast requires the owning controller to be this class or a subclass.
						// The result is the parent model's requests followed by the single LDEV
						// detail request built below.
						SJctrRestoreConfirmDC dc =
							(SJctrRestoreConfirmDC)getDataController();


						List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();
						directList.addAll(dcDirectList);

						return directList;
					}
				});
	}

	/** The confirm table model of this step. */
	protected SJctrTableDataModel createTableModel() {
		return new SJctrRestoreTableModel();
	}

	/** A new confirm data object of this step. */
	protected SJctrRestoreConfirmData newConfirmData() {
		return new SJctrRestoreConfirmData();
	}

	/** The cache key of this step's confirm data. */
	protected Class<?> getConfirmDataKey() {
		return SJctrRestoreConfirmData.class;
	}

	/** Whether an LDEV must be blocked (status 0x02) to pass; true for restore. */
	protected boolean requiresBlockedStatus() {
		return true;
	}

	public List<SJctrGetDirectWrapper> createModelDirect() {

		List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		directList.add(new SJctrGetDirectWrapper(direct));

		return directList;
	}

	public boolean checkPreStartData() {
	    getLogUty().putlog("checkPreStartData",  "Start");
			boolean rtn = true;
			orginRestoreIndex = new ArrayList<SJmoLdevIndex>();
			// The picked indexes must be a non-empty list. Null or empty throws an error, and a
			// different error number is used when isParentPG holds.
			List<?> targetList = (List<?>) getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");
			if(targetList == null){
				rtn = false;
			}else if(targetList.size() == 0){
				rtn = false;
			}
			if(rtn == false){
				SJctrError err = new SJctrError(30,22, 105133);
				if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
					err.setError( 205017);
				}
				SJcException exp = err.createException();
				throw exp;
			}
			// Each cached element is cast to SJmoLdevIndex, so a different element type fails
			// here.
			for(int i=0;i<targetList.size();i++){
				orginRestoreIndex.add((SJmoLdevIndex)targetList.get(i));
			}
			// The return value is whatever checkPreConstructData reports, which is always true
			// when it returns normally.
			rtn = checkPreConstructData();
			getLogUty().putlog("checkPreStartData",  "End");
			return rtn;
	}

	public boolean checkPreConstructData(){
		boolean rtn = true;
		// getLDEVDetail binary-searches this list, so it must already be sorted in the order the
		// index comparison expects.
		List ldevDtlList = (List) getWizardWindow().getCache(SJmoGetLdevDetail.class);
		getLDEVDetail(ldevDtlList);
		SJctrRestoreConfirmData ConfirmData = newConfirmData();
		// Sorts the found details by their natural order before they are stored.
		Collections.sort(originLdevDtlList);
		ConfirmData.setLdevDetailList(originLdevDtlList);
		List ldevluseList = getLdevLuseFromCache();
		ConfirmData.setLdevLuseList(ldevluseList);
		List allLdevDetailList = getLdevDetailFromCache();
		ConfirmData.setAllLdevDetailList(allLdevDetailList);

		List<SJctrRestoreConfirmData> confirmDataList = new ArrayList<SJctrRestoreConfirmData>();
		confirmDataList.add(ConfirmData);
		// Stored as a one-element list; showWarningMsg and chkForciblyMsg read element 0.
		getWizardWindow().putCache(getConfirmDataKey(), confirmDataList);

		return rtn;
}

	/**
	 * Only a null list is reported, with a log entry and error 105248. An empty list passes
	 * through unchanged.
	 */
	private List getLdevLuseFromCache(){
		List ldevluseList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVLUSEINFO);
		if(ldevluseList == null){
		    getLogUty().putlog("getLdevLuseFromCache",  "ldevluseList not found", null, 40000);
		    SJctrCVSUtility.output_Error( 30, 22, 105248);
		}
		return ldevluseList;
	}

	/**
	 * Unlike the LUSE lookup, this treats an empty list the same as a missing one.
	 */
	private List getLdevDetailFromCache(){
		boolean bRet = true;
		List allLdevDetailList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVDETAIL);
		if(allLdevDetailList == null || allLdevDetailList.size() == 0){
			bRet = false;
		}
		if(!bRet){
		    getLogUty().putlog("getLdevDetailFromCache",  "allLdevDetailList not found", null, 40000);
		    SJctrCVSUtility.output_Error( 30, 22, 105248);
		}
		return allLdevDetailList;
	}

	public boolean getLDEVDetail(List<SJmoLdevDetail> ldevDtlList){
		boolean rtn = true;
		blockead_Err = new ArrayList<SJctrErrorColumnData>();
		pool_Err = new ArrayList<SJctrErrorColumnData>();
		fdm_Err = new ArrayList<SJctrErrorColumnData>();
		noImpl_Err = new ArrayList<SJctrErrorColumnData>();
		originLdevDtlList = new ArrayList<SJmoLdevDetail>();
		// The status list is binary-searched against each detail, so it must be sorted in the
		// order the detail comparison expects.
		List LDEVStatuslList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVSTATUS);
		// A single status object is reused across the loop. An LDEV with no status match gets the
		// status of the last matched LDEV, or this fresh object if none has matched yet.
		SJmoLdevStatusInfo ldev = new SJmoLdevStatusInfo();
		for(int i=0;i<orginRestoreIndex.size();i++){
			 SJmoLdevIndex  index = orginRestoreIndex.get(i);
			// binarySearch returns a non-negative position on a match and a negative insertion
			// point otherwise. A negative result means the picked LDEV is not in the detail list,
			// so it goes to noImpl_Err.
			int ldevIndex = Collections.binarySearch(ldevDtlList,index);
			if(ldevIndex >= 0){
				SJmoLdevDetail compareInf = ldevDtlList.get(ldevIndex);
				int indexCnt = Collections.binarySearch(LDEVStatuslList,compareInf);
				if(indexCnt >= 0){
					ldev = (SJmoLdevStatusInfo) LDEVStatuslList.get(indexCnt);
				}
				originLdevDtlList.add(setLDEVDetail(compareInf,ldev));
				chkStatus(compareInf,ldev);
			}else{
					SJctrError error = new SJctrError(30,22,105134);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index,error);
					noImpl_Err.add(errColumn);
			}

		}
		List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>) getWizardWindow().getCache(KEY_CLASS_GETRSGDETAIL);
		if(rsgDetailList == null || rsgDetailList.size() == 0){
		    getLogUty().putlog("checkLdev",  "rsgDetailList not found", null, 40000);
		    SJctrCVSUtility.output_Error( 30, 22, 105248);
		}
		// Only the first resource group result builds the checker used below.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));

		// When isParentPG holds, resource group checks run per parity-group column using the
		// scattered PG info. Otherwise they run per picked index.
		if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
			List pgList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);
			rsg_Err = SJctrCVSUtility.checkRSGLDEVDetailtoPGColumn(originLdevDtlList, rsgUtil, pgList);
			sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoPGScattered(originLdevDtlList, rsgUtil, pgList);
		}else{
			rsg_Err = SJctrCVSUtility.checkRSGLDEVtoLDEV(orginRestoreIndex, rsgUtil);
			sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoLDEV(orginRestoreIndex, rsgUtil);
		}


		// The HDP relation, pool name and nickname lists are optional. Each fill loop is skipped
		// when its list is absent, and an LDEV with no match keeps its prior values.
		List LDEVRelationList = (List) getWizardWindow().getCache(KEY_CLASS_GETHDPRELATION);
		getWizardWindow().getCache(KEY_CLASS_GETPOOLDETAIL);

		List PoolNameList = (List) getWizardWindow().getCache(KEY_CLASS_GETPOOLNAMEINFO);

		if(LDEVRelationList != null){
			for(int i=0;i<originLdevDtlList.size();i++){
				SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
				int index = Collections.binarySearch(LDEVRelationList,LDEVInf);
				if(index >= 0){
					SJmoHDPRelation ldevs = (SJmoHDPRelation)LDEVRelationList.get(index);
					LDEVInf.setRelationData(ldevs);
					if(PoolNameList != null){
						// The probe carries only the relation's pool id. Example: pool id 5 is
						// searched in PoolNameList, which must be sorted in the order
						// SJmoPoolIndex compares.
						SJmoPoolIndex pool = new SJmoPoolIndex();
						pool.setPoolId(LDEVInf.getIRelationPoolID());
						int poolIndex = Collections.binarySearch(PoolNameList,pool);
						if(poolIndex >= 0){
							SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)PoolNameList.get(poolIndex);
							LDEVInf.setStrPoolName(poolNameInfo.getStrName());
						}
					}
				}
			}
		}

		List LDEVQSRelationList = (List) getWizardWindow().getCache(KEY_CLASS_GETQSRELATION);
		SJctrComCVSUtility.setQSPoolData(LDEVQSRelationList, PoolNameList, originLdevDtlList);

		List LDEVNameList = (List) getWizardWindow().getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);

		if(LDEVNameList != null && LDEVNameList.size() != 0){
			for(int i=0;i<originLdevDtlList.size();i++){
				SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
				int index = Collections.binarySearch(LDEVNameList,LDEVInf);
				if(index >= 0){
					SJmoLdevNicknameInfo ldevNickInfo = (SJmoLdevNicknameInfo)LDEVNameList.get(index);
					LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
				}
			}
		}

		// True only when every error list is empty.
		rtn = err_Check();
		return rtn;

	}
	/**
	 * The three checks are independent, so one LDEV can appear in several error lists at once.
	 */
	private void chkStatus(SJmoLdevDetail ldevinf,SJmoLdevStatusInfo ldev){
		// Where the step needs blocked LDEVs (restore), any status other than 0x02 (blocked) is an error.
		if(requiresBlockedStatus() && ldev.getLDEVStatus() != 0x02){
			SJctrError error = new SJctrError(30,22,105178);
			if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
				error.setError(105437);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf,error);
			blockead_Err.add(errColumn);
		}

		if(ldevinf.getbPoolVol()){
			SJctrError error = new SJctrError(30,22,105136);
			if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
				error.setError(105439);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf,error);
			// The pool-volume error is built but recorded only when chkBaseRole returns false.
			if(!SJctrCVSUtility.chkBaseRole(getWizardWindow())){
				pool_Err.add(errColumn);
			}
		}

		if(ldevinf.getbExternalMfVolume()){
			SJctrError error = new SJctrError(30,22,105145);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf,error);
			fdm_Err.add(errColumn);
		}
	}
	/**
	 * Wraps the raw detail in SJctrLDEVDetail and stamps it with the status value. This is the
	 * type the later casts rely on.
	 */
	private SJctrLDEVDetail setLDEVDetail(SJmoLdevDetail ldevDetail,SJmoLdevStatusInfo ldev){
		SJctrLDEVDetail rtn = new SJctrLDEVDetail();
		rtn.setDetailData(ldevDetail);
		rtn.setByStatus(ldev.getLDEVStatus());
		return rtn;
	}
	/**
	 * Reports only the first non-empty category, in fixed priority: missing, resource group,
	 * system resource group, pool, blockade, external. Example: with both pool and blockade
	 * errors, only the pool rows are shown. output_errorList always throws, so a failing check
	 * ends in an exception rather than a false return.
	 */
	private boolean err_Check(){
		boolean flg = true;
		if(noImpl_Err.size() > 0){
			output_errorList(noImpl_Err);
			flg = false;
		}else if(rsg_Err.size() > 0){
			output_errorList(rsg_Err);
			flg = false;
		}else if(sysrsg_Err.size() > 0){
			output_errorList(sysrsg_Err);
			flg = false;
		}else if(pool_Err.size() > 0){
			output_errorList(pool_Err);
			flg = false;
		}else if(blockead_Err.size() > 0){
			output_errorList(blockead_Err);
			flg = false;
		}else if(fdm_Err.size() > 0){
			output_errorList(fdm_Err);
			flg = false;
		}
		return flg;

	}
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The map is built with class keys, then converted to string keys by mapkeyClassToString.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		List<?> confirmDataList = (List<?>) getWizardWindow().getCache(getConfirmDataKey());
		map.put(getConfirmDataKey(), confirmDataList);
		Map<String, List<?>> result = mapkeyClassToString(map);
		return result;
	}


	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList){
		// With isParentPG, rows are rewritten into parity-group columns. With isParentLUN, rows
		// are sorted with the LDEV index comparator. Otherwise the default order is kept.
		Comparator comp = null;
		if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
			List ldevDtlList = (List) getWizardWindow().getCache(SJmoGetLdevDetail.class);
			List pgList = (List) getWizardWindow().getCache(SJmoGetPgScatteredInfo.class);
			errColumnList = SJctrComCVSUtility.getLdevPgErrColumn(errColumnList, pgList,ldevDtlList);
		}else if(SJctrPortUtility.isParentLUN(getWizardWindow())){
			comp = new SJctrLdevIndexComparator();
		}
		SJctrWizardWindowDC wizard = getWizardWindow();
		SJctrRelatedDispDataObject errDisp = wizard.createDialog(SJctrErrorDataController.class,null);
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
		if(comp == null){
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel(KEY_TABLE),
					errColumnList);
		}else{
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel(KEY_TABLE),
					errColumnList,comp);
		}
		// The exception carries the first row's error, with the dialog listing every row attached.
		// err_Check only passes non-empty lists here.
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		throw exp;
	}

	public void showWarningMsg(){

		List<?> confirmDataList = (List<?>) getCache(getConfirmDataKey());
		SJctrRestoreConfirmData confirmData =
			(SJctrRestoreConfirmData)confirmDataList.get(0);

		boolean bDPVol = false;

        // One warning is enough, so the loop stops at the first LDEV whose getbAouVvol flag is
        // set.
        ArrayList ldevList = (ArrayList) confirmData.getLdevDetailList();
		for(int i=0;i<ldevList.size();i++){
			SJctrLDEVDetail ldev =(SJctrLDEVDetail)ldevList.get(i);
			if(ldev.getbAouVvol()){
				bDPVol = true;
				break;
			}
		}

		if(bDPVol){
			String strFunc = Integer.toString(30);
			String strModo = Integer.toString(22);
			String strErr = Integer.toString(205096);

			// Replaces any dialog already pending.
			_WarningMsg = createMsgDialog(new SJcMessage(strFunc,strModo,strErr));
		}
	}
	public void chkForciblyMsg(){
		List<?> confirmDataList = (List<?>) getCache(getConfirmDataKey());
		SJctrRestoreConfirmData confirmData =
			(SJctrRestoreConfirmData)confirmDataList.get(0);
        ArrayList ldevList = (ArrayList) confirmData.getLdevDetailList();
        // The rows returned by chkLdevList drive an OK/cancel dialog. Calling showWarningMsg first
        // and this method second keeps both dialogs; the reverse order lets showWarningMsg
        // overwrite this one.
        ArrayList<SJctrErrorColumnData> errColumnList = SJctrComCVSUtility.chkLdevList(this,ldevList,104);
		if(errColumnList.size() > 0){
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// A fresh COM_ERRTABLE model is registered on each call, before the dialog is built
			// from it.
			addDataObjectModel("COM_ERRTABLE",errTable);
			errTable.addRowData(errColumnList);
			SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialogEx(205211,null,this,
					getDataObjectModel("COM_ERRTABLE"),errColumnList);

			// If a warning is already pending, this dialog is queued with addUpdateDisp instead of
			// replacing it.
			if(_WarningMsg != null){
				addUpdateDisp(related);
			}else{
				_WarningMsg = related;
			}
		}
	}

}
