/*
 * Creates pools, names them and turns on the virtual mode flag of the parity groups behind pools
 * that ask for it, by delegating to three child apply controllers that share this controller's
 * lock id. setApplyList must run first: it hands data to the creation and naming controllers and
 * builds cloned, already-enabled parity-group copies plus a map from each copy back to its pool.
 * applyStart checks the new names against names read over RMI, sends the creation request, drops
 * pools that failed from the naming list, then sends the naming and parity-group requests.
 * getResultDataEx then collects the children's error lists and decides which child error becomes
 * this controller's error.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.AddPoolData3;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_OUT;
import lanvivan.serverux.dataimpl.PoolVolData;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrCreatePoolsParentAC extends SJctrApplyController {
	private SJctrCreatePoolsAC cPAC = null;
	private SJctrCreatePoolsNameAC cPNameAC = null;
	private SJctrEditCBMAC ePGAC = null;
	public List<SJmoPoolDetail> poolDetailList;
	public List<SJmoPoolVolDetail> poolVolDetailList;
	public List<SJmoPoolNameInfo> poolNameInfoList;
	public List<SJmoPoolDetail> poolNameBasicDetailList;
	/**
	 * Message code given to deduplication pools that had no error of their own when some other
	 * pool failed creation or naming; see getResultDataEx.
	 */
	private static int ERR_CREATEPOOL_ONLY = 205215;
	public List<SJmoPgDetail> pgDetailList = null;
	/**
	 * Keys are the clones stored in pgDetailList, so getPoolErrFromPGError can map an error on an
	 * edited group back to the pool that caused the edit.
	 */
	private HashMap<SJmoPgDetail, SJmoPoolDetail> pgFromPoolMap = null;
	/**
	 * The three child controllers are built once; lead time, requests, results and errors are all
	 * read from these same instances.
	 */
	public SJctrCreatePoolsParentAC(){
		cPAC=new SJctrCreatePoolsAC();
		cPNameAC = new SJctrCreatePoolsNameAC();
		ePGAC = new SJctrEditCBMAC();
	}

	public void setApplyList(List<SJmoPoolDetail> poolDtlList ,List<SJmoPoolVolDetail> poolVolDtlListl
			,List<SJmoPoolNameInfo> poolNameList ,List<HashMap<String, Short>> selExtLdevPerformanceList
			,List<SJmoPoolVolDetail> allPoolVolDtlList, List<SJmoLdevDetail> ldevDtlList, List<SJmoPgDetail> pgDtlList) {
		cPAC.setApplyList(poolDtlList, poolVolDtlListl, selExtLdevPerformanceList);

		//プール名を管理しているのでarrayListにする
		cPNameAC.setApplyList((ArrayList<SJmoPoolNameInfo>)poolNameList, poolDtlList);


		this.poolDetailList = poolDtlList;
		this.poolVolDetailList = poolVolDtlListl;
		this.poolNameInfoList = poolNameList;
		// Copied so that refreshCreatePoolsNameSetList can remove failed pools without shrinking
		// poolDetailList, which getResultDataEx still walks in full.
		this.poolNameBasicDetailList = new ArrayList<SJmoPoolDetail>(poolDtlList);

		pgDetailList = new ArrayList<SJmoPgDetail>();
		pgFromPoolMap = new HashMap<SJmoPgDetail, SJmoPoolDetail>();
		// Groups are looked up from both the volumes chosen in this wizard and all existing pool
		// volumes; the copy keeps the caller's list unchanged.
		List<SJmoPoolVolDetail> poolVolDtlForGetPg = new ArrayList<SJmoPoolVolDetail>(poolVolDtlListl);
		poolVolDtlForGetPg.addAll(allPoolVolDtlList);
		for (SJmoPoolDetail poolDtl : poolDtlList) {
			// A null flag counts as disabled, so only pools whose flag is true get their parity
			// groups edited.
			if ((null == poolDtl.getbEnableVirtMode()) || (!poolDtl.getbEnableVirtMode())) {
				continue;
			}
			// プールから編集対象のPGを取得する
			Set<SJmoPgDetail> pgDtlSet = SJctrParityGroupUtility.getPgDtlFromPool(poolDtl,
					poolVolDtlForGetPg, ldevDtlList, pgDtlList);
			for (SJmoPgDetail pgDtl : pgDtlSet) {
				//既に仮想モードのPGは除外
				if (pgDtl.getBVirtMode()) {
					continue;
				}
				try {
					// 編集用にCloneする
					SJmoPgDetail clonePG = (SJmoPgDetail)pgDtl.clone();
					// プールへの逆引き用のMap
					pgFromPoolMap.put(clonePG, poolDtl);
					// 有効化
					clonePG.setBVirtMode(true);
					// 新しいlistを作る
					pgDetailList.add(clonePG);
				} catch (CloneNotSupportedException e) {
					// A group that fails to clone is only logged and skipped, so it gets no edit
					// and no map entry.
					SJctrLogUty.warn(getClass().getSimpleName(), "setApplyList", "CloneNotSupportedException", e);
				}
			}
		}
	}

	/**
	 * Always an empty list; the real requests come from the child controllers inside applyStart.
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList applyDataList = new ArrayList();
		return applyDataList;
	}

	/**
	 * Sum of the three children's estimates; the parity-group estimate is added even when no group
	 * needs editing.
	 */
	@Override
	public int getLeadTime() {
		int iCreatePoolsTime = 0;
		int iPoolsNameTime = 0;
		int iEditPGsTime = 0;
		int iSumApplyTime = 0;
		iCreatePoolsTime = cPAC.getLeadTime();
		iPoolsNameTime = cPNameAC.getLeadTime();
		iEditPGsTime = ePGAC.getLeadTime();

		iSumApplyTime = iCreatePoolsTime + iPoolsNameTime + iEditPGsTime;
		return iSumApplyTime;
	}

	@Override
	public boolean hasApplyResult() {
		return true;
	}

	/**
	 * Returns three lists in order (creation errors, naming errors, group errors mapped to pools),
	 * plus a fourth list of deduplication pools when creation or naming failed and such pools
	 * exist.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		SJctrError cPErr = null;
		SJctrError cPNameErr = null;
		SJctrError ePgErr = null;
		int icPErrCode = 0;
		int icPNameErrCode = 0;
		int iePgErrCode = 0;
		List cPErrList = new ArrayList();
	    List cPNameErrList = new ArrayList();
	    List ePgErrList = new ArrayList();
		List cPRsltErrList = new ArrayList();
		//for showing the error in gui.
		cPErrList = (List)cPAC.getResultDataEx().get(0);
		// At this point the list has already been pruned of failed pools; if it is empty, no
		// naming request was sent, so its result is not read and an empty list is used.
		if(poolNameBasicDetailList.size() != 0){
			cPNameErrList = (List)cPNameAC.getResultDataEx().get(0);
		}
		if (pgDetailList.size() != 0) {
			ePgErrList = ePGAC.getPoolErrFromPGError(ePGAC.getResultData(), pgFromPoolMap, pgDetailList);
		}
		cPRsltErrList.add(cPErrList);
		cPRsltErrList.add(cPNameErrList);
		cPRsltErrList.add(ePgErrList);
		//if createPoolsAC or createPoolsNameAC has error, report the dedup pools that had no error.
		if(cPErrList.size() > 0 || cPNameErrList.size() > 0){
			ArrayList errPoolList = new ArrayList();
			//set the error pool list.
			for(int i = 0 ; i < cPErrList.size() ; i ++){
				SJctrPoolError poolerr = (SJctrPoolError) cPErrList.get(i);
				errPoolList.add(poolerr.getkeyData());
			}
			for(int i = 0 ; i < cPNameErrList.size(); i++){
				SJctrPoolError poolerr = (SJctrPoolError) cPNameErrList.get(i);
				errPoolList.add(poolerr.getkeyData());
			}
			//sort the error pool list.
			Collections.sort(errPoolList);
			//for the normal pool error.
			ArrayList cPNormalList = new ArrayList();
			for(int i = 0 ;i < poolDetailList.size() ; i++){
				SJmoPoolDetail pool = poolDetailList.get(i);
				int index = Collections.binarySearch(errPoolList, pool);
				// Example: pools A and B use deduplication, C does not, and A failed; only B gets
				// an ERR_CREATEPOOL_ONLY entry, since A is already in the error list and C does
				// not use deduplication.
				if (index < 0 && pool.isPoolDedup()) {
					SJctrPoolError poolIndexErr = new SJctrPoolError(
							31,
							22,
							ERR_CREATEPOOL_ONLY);
					poolIndexErr.setkeyData(pool);
					poolIndexErr.setStrAssignTableKey("COM_TABLE");
					cPNormalList.add(poolIndexErr);
				}
			}
			// Appended only when non-empty, so callers see either three or four lists.
			if(cPNormalList.size() > 0){
				cPRsltErrList.add(cPNormalList);
			}
		}
		// Precedence is creation error, then naming error, then group error; a group code of 0 or
		// -1 counts as success, and only in that case are the lists stored as the apply result.
		cPErr = cPAC.getError();
		cPNameErr = cPNameAC.getError();
		icPErrCode = cPErr.getError();
		icPNameErrCode = cPNameErr.getError();
		ePgErr = ePGAC.getError();
		iePgErrCode = ePgErr.getError();
		if(icPErrCode != 0){
			setError(cPErr);
		}else if(icPNameErrCode != 0){
			setError(cPNameErr);
		}else if (iePgErrCode == -1 || iePgErrCode == 0) {
			super.setApplyResult(cPRsltErrList);
		}else{
			setError(ePgErr);
		}
		return cPRsltErrList;

	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		int iCnt = 0;
		ArrayList cPDataList = new ArrayList();
		ArrayList cPNameDataList = new ArrayList();
		ArrayList ePgDataList = new ArrayList();
		Object cPResultObj = null;
		Object cPNameResultObj = null;
		Object ePgResultObj = null;

		// A null supplier fails before any request is sent.
		if (supplier == null)
		{
			throw new NullPointerException();
		}

		// Any exception in these steps skips every request after it; the catch turns it into this
		// controller's error.
		try {
			Robj_interface_RJiResourceName[] rmiPoolName = getPoolNameFromRmi();
			ArrayList alSetList = cPNameAC.getSetList();
			// The first entry of the naming set list is the rename request; its resourceNames are
			// the names about to be set.
			RJiRESOURCEsetName_IN tnlIn = (RJiRESOURCEsetName_IN)alSetList.get(0);
			checkDuplicatePoolName(tnlIn.resourceNames, rmiPoolName);

			cPDataList = this.cPAC.getSetList();
			cPResultObj = supplier.applyStart(getLockId(), cPDataList);
			// Must happen before refreshCreatePoolsNameSetList, which reads this result to find
			// the failed pools.
			cPAC.setApplyResult(cPResultObj);															//refreshCreatePoolsNameSetList uses this apply result

			refreshCreatePoolsNameSetList();															//remove the pools that failed to be created from the pool name list

			// The naming list is rebuilt from the pruned pools, so names are sent only for pools
			// that were created.
			if(poolNameBasicDetailList.size() != 0){
				cPNameAC.setApplyList((ArrayList)poolNameInfoList ,poolNameBasicDetailList);
				cPNameDataList = this.cPNameAC.getSetList();
				cPNameResultObj = supplier.applyStart(getLockId(), cPNameDataList);
				cPNameAC.setApplyResult(cPNameResultObj);
			}

			if (pgDetailList.size()!=0) {

				// Each cloned, already-enabled group is wrapped in the form the group-edit
				// controller expects.
				List<SJctrPGDetail> ctrPgDetailList = new ArrayList<SJctrPGDetail>();
				for (SJmoPgDetail moPgdtl : pgDetailList) {
					SJctrPGDetail ctrPgDtl = new SJctrPGDetail();
					ctrPgDtl.setPGDetail(moPgdtl);
					ctrPgDetailList.add(ctrPgDtl);
				}

				// ePGACにデータをセット
				ePGAC.setWizardSetData(ctrPgDetailList);
				ePGAC.setApplyList(true, false, 1);
				// セットリスト取得
				ePgDataList = ePGAC.getSetList();
				// 適用
				ePgResultObj = supplier.applyStart(getLockId(), ePgDataList);
				// 結果設定
				ePGAC.setApplyResult(ePgResultObj);
			}
        }
		catch (Exception e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			this.setError(error);
		}
	}

	/**
	 * CreatePoolsACのapplyResultからエラープールを取得し、その情報をもとに
	 * poolNameBasicDetailListからエラーとなったプールを削除します。
	 */
	private void refreshCreatePoolsNameSetList(){
		// Builds a sorted list of pool indexes for pools whose creation counts as failed, then
		// removes matching entries from poolNameBasicDetailList.
		POOLsetAddPool3_OUT cPApplyResult = null;
		AddPoolData3[] poolErrInf = null;//Pool error information
		int iCnt = 0;
		int iIndex = 0;
		long lPoolErrCode = 0;
		List errPoolList = new ArrayList();
		SJmoPoolIndex errPoolInfo = null;
		SJmoPoolDetail setPoolData = null;
		boolean bCpErr = true;
		//get the error pool information.
		cPApplyResult = cPAC.getApplyResultData();
		poolErrInf = (AddPoolData3[])cPApplyResult.getObjPoolData();
		if(poolErrInf == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "refreshCreatePoolsNameSetList", "poolErrInf is null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		//create the error pool list
		for(iCnt = 0 ; iCnt < poolErrInf.length ; iCnt++){
			// Reset for each pool; a zero error code leaves it false and the pool is kept.
			bCpErr = false;
			lPoolErrCode = poolErrInf[iCnt].getLErrorCode();
			if(lPoolErrCode != 0){
				bCpErr = checkCreatePoolsErr((PoolVolData[])poolErrInf[iCnt].getObjPoolVolData());
			}
			if(bCpErr){
				errPoolInfo = new SJmoPoolIndex();
				errPoolInfo.setPoolId(poolErrInf[iCnt].getSPoolId());
				errPoolList.add(errPoolInfo);
			}
		}
		Collections.sort(errPoolList);
		// delete the error pool information and pool name from poolNameBasicDetailList
		for(iCnt = 0 ; iCnt < poolNameBasicDetailList.size() ; iCnt++){
			setPoolData = poolNameBasicDetailList.get(iCnt);
			iIndex = Collections.binarySearch(errPoolList, setPoolData);
			if(iIndex >= 0){
				// After a removal the next element shifts into index iCnt, so the counter steps
				// back to examine it.
				poolNameBasicDetailList.remove(iCnt);
				iCnt -- ;
			}
		}
	}
    /**
     * 根据CreatePoolVols的apply 结果 判断是不是正常pool
     * @param poolVolErr apply result of the pool volumes
     * @return true if no pool volume was created without error
     */
	private boolean checkCreatePoolsErr(PoolVolData[] poolVolErr){
		// Starts as failed; the first volume with code 0 flips it, e.g., [7, 0, 9] returns false
		// at index 1, while an empty array returns true.
		boolean bCpErr = true;
		int iCnt = 0;
		for(iCnt = 0 ; iCnt < poolVolErr.length ; iCnt++){
			if(null == poolVolErr[iCnt]){
				SJctrLogUty.warn(getClass().getSimpleName(), "checkCreatePoolsErr", "poolVolErr is null");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
			if(poolVolErr[iCnt].getLErrorCode() == 0){
				bCpErr = false;
				break;
			}
		}
		return bCpErr;
	}

	/**
	 * Rmi経由でプール名を取得します。
	 * @throws SJcException
	 */
	protected Robj_interface_RJiResourceName[] getPoolNameFromRmi() throws SJcException{
         //コマンド番号 (モデル層からの呼び出し2)
        final int RMI_GET_POOLNAME = 2;

        //取得パラメータのインデックス
        final int GET_INDEX = 0;//プール番号情報

        final String STR_GET_POOLNAME    = "getResourceName";

        // Asks the model layer, through RMI, for the names of every pool id and returns them as
        // resource-name objects.
        SJctrLogUty.info(getClass().getSimpleName(), "getPoolNameFromRmi", "start");

        Robj_interface_RJiResourceName[] retObj = null;

        //モデルに渡すための準備
        SJmoModelMgr mdMgr = this.getModelMgr();
        SJmoGetAgent mdAgt = mdMgr.getDataAgent();//Agentの生成

        //引数のオブジェクトの生成

        //パラメータ2. プール番号支援情報
        int[] iPool = new int[SJctrPoolUtility.POOL_MAX_DKC];
        // Fills the array with ids 0 through POOL_MAX_DKC-1 so that names for every possible pool
        // id are requested.
        for(int iPl=0; iPl<iPool.length; iPl++){
            iPool[iPl] = iPl;
        }

        //引数の型の定義
        Class[] clsParam = { int.class, int[].class };
        // Arguments for the remote method getResourceName, matching the parameter types declared
        // on the line above.
        Object[] objParam = new Object[] { RMI_GET_POOLNAME, iPool };
        //通信種別クラスへ設定
        SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(
                                        STR_GET_POOLNAME,
                                        clsParam,
                                        objParam);
        //保護クラスの呼び出し
        SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);

        //モデル層にコマンドを投げる
        ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
        alParam.add(getDirect);
        //引数1のリストの要素毎に処理を行い、
        //その結果の引数リストをリスト要素で返却する
        List listRet = mdAgt.getDataInf(alParam);
        // The agent returns one result list per request; only one request is sent, so index 0 is
        // used at both levels.
        ArrayList alRet = (ArrayList)listRet.get(GET_INDEX);

        //取得したオブジェクトを読み込む
        //単一の要素であることが確定しているので、すべて 0 で取得する。
        Object objTnl = alRet.get(GET_INDEX);

        //戻り値を判定
        if(objTnl instanceof SJmoThroughRmiData){

            //RMI関連の場合
            SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData)objTnl;

            //RMI戻り値を判定
            if(mdlTnl.getObjRmi() instanceof Robj_interface_RJiResourceName[]){

                //通信に成功していた場合（エラーが発生していない場合）
                retObj = (Robj_interface_RJiResourceName[])mdlTnl.getObjRmi();

            }else{

                //RMIの戻り値が不正な場合
                SJctrLogUty.warn(getClass().getSimpleName(), "getPoolNameFromRmi", "invalid class type:"+mdlTnl.getObjRmi().getClass().getName());
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

        }else{

            //Through関連以外の場合（ハンドリング誤り）
            SJctrLogUty.warn(getClass().getSimpleName(), "getPoolNameFromRmi", "invalid class type:"+objTnl.getClass().getName());
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Stays null unless the RMI result was an array of resource names.
        return retObj;
	}

	 /**
     * プール名のチェックを行います。
     * @throws SJcException
     */
	protected void checkDuplicatePoolName(Robj_interface_RJiResourceName[] setPoolName,
										  Robj_interface_RJiResourceName[] rmiPoolName) throws SJcException{
		 //rmi戻り値がNULLでない事
		 HashMap rmiMap = new HashMap();
		 // Both arrays must be non-null; otherwise the check reports invalid parameters instead of
		 // comparing names.
		 if(null !=  setPoolName && null != rmiPoolName){
			 //temp Map with RMI poolName as key, skipping empty names.
			 for(int iRmi = 0 ; iRmi < rmiPoolName.length ; iRmi ++){
				 // Names of length zero are not put in the map, so they never count as already
				 // taken.
				 if(0 != rmiPoolName[iRmi].getName().length()){
					 rmiMap.put(rmiPoolName[iRmi].getName(), rmiPoolName[iRmi].getName());
				 }
			 }
			 //check the duplicate
			 for(int iSet = 0 ; iSet < setPoolName.length ; iSet++){
				 // Example: existing names "P1" and "P2", new names "P1" and "P3"; "P1" is logged
				 // and error 106017 is raised.
				 if(rmiMap.containsKey(setPoolName[iSet].getName())){
					 SJctrLogUty.warn(getClass().getSimpleName(), "checkDuplicatePoolName", "invalid pool name:" + setPoolName[iSet].getName());
					 SJctrPoolUtility.SJctrErrorDialog(106017);
				 }
			 }
		 }else{
			 SJctrLogUty.warn(getClass().getSimpleName(), "checkDuplicatePoolName", "invalid parameter");
			 SJctrPoolUtility.SJctrErrorDialog(107007);
		 }
	 }



}
