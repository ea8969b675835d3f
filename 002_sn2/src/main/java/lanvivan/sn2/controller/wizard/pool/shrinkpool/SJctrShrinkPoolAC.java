/*
 * Builds the pool-shrink request from the selected pools and pool volumes, turns the apply result
 * into per-pool and per-volume error lists, estimates a lead time and watches the running shrink
 * in the background. setApplyList must be called first, because getSetList, getLeadTime,
 * getShrinkTime and monitorBackground all read the stored lists, and the last three use only the
 * first pool entry. setApplyResult keeps the returned shrink result in shrinkRst, which
 * getResultDataEx then reads. monitorBackground polls all pool info once a minute through
 * getRmiDataList until the first selected pool leaves the shrinking state, disappears or
 * monitoring is paused.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_AOUShrinkPoolData;
import lanvivan.common.Robj_interface_POOLInfoDetailSx;
import lanvivan.common.Robj_interface_QSPoolVolData;
import lanvivan.common.Robj_interface_SetAOUShrinkPool;
import lanvivan.serverux.dataimpl.AOUShrinkPoolData;
import lanvivan.serverux.dataimpl.POOLInfoDetail5;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_OUT;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.SetAOUShrinkPool;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrShrinkPoolAC extends SJctrApplyController{

	/**
	 * Data kind that asks for all pool info with a POOLgetAllPoolInfoEx_IN input through the RMI
	 * pass-through path; monitorBackground builds its single query from it.
	 */
	private class SJctrGetAllPoolInfoEx extends SJmoGetThroughRmiData {

		public SJctrGetAllPoolInfoEx() {
			super(new POOLgetAllPoolInfoEx_IN());
		}
	}	
	// データ保持フィールド
	private ArrayList<SJmoPoolDetail> shkPoolDtlList = null;
	/**
	 * Every entry is sent in the request, and getLeadTime and getShrinkTime sum over it.
	 */
	private ArrayList<SJmoPoolVolInfo> shkPoolVolInfList = null;
	/**
	 * Only the size of this list is used, in the lead-time estimates.
	 */
	private ArrayList<?> VVOLList = null;

	/**
	 * Command value written into the request so it is handled as a shrink.
	 */
	public static final long SET_KIND_SHRINK = 1;
	/**
	 * Filled by setApplyResult; if the result list holds several matching elements, the last one
	 * is kept.
	 */
	private Robj_interface_SetAOUShrinkPool shrinkRst = null;
	/**
	 * Set to 106061 by the first nonzero pool error; getResultDataEx prefers it over the volume
	 * code below.
	 */
	private int iPoolTopErr = 0;
	private int iPoolVolTopErr = 0;

	private boolean bStopAsyncWatchFlg = false;
	/**
	 * Poll interval in milliseconds: 1000*60 is one minute.
	 */
	private int WATCH_WAIT_INTERVAL = 1000*60;
	/**
	 * Message IDs that checkConnectError, together with function 30 and module 5, treats as a
	 * connection error to retry.
	 */
	private int ERR_HIC_CONNECT_1 = 58575;
	private int ERR_HIC_CONNECT_2 = 58576;

	/**
	 * コンストラクタ
	 */
	public SJctrShrinkPoolAC() {
		this.shkPoolDtlList = null;
		this.shkPoolVolInfList = null;
	}
	/**
	 * Pool縮小データの設定
	 *
	 * @param poolDtlList    Poolデータ
	 * @param poolVolInfList PoolVol情報データ
	 * @param poolVVolList   VVOLリスト
	 */
	public void setApplyList(ArrayList<SJmoPoolDetail> poolDtlList, ArrayList<SJmoPoolVolInfo> poolVolInfList, ArrayList<?> poolVVolList) {
		this.shkPoolDtlList = poolDtlList;
		this.shkPoolVolInfList = poolVolInfList;
		this.VVOLList = poolVVolList;
	}
	/**
	 * 設定リスト取得メソッド
	 */
	public ArrayList<?> getSetList() {
		
		// Always returns a list with exactly one request object, which covers every selected pool.
		ArrayList<SetAOUShrinkPool> applyList = new ArrayList<SetAOUShrinkPool>();
		
		// Either list null or empty aborts with an SJcException built from SJctrError
		// 31/22/107007.
		if (null == this.shkPoolDtlList || 0 == this.shkPoolDtlList.size() ||
			null == this.shkPoolVolInfList || 0 == this.shkPoolVolInfList.size()) {
			// 例外処理
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getSetList", "PoolDetail or PoolVolInfo is null or size 0");
			SJctrError ctrErr =
					new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}

		SetAOUShrinkPool setAOUShrkPool = new SetAOUShrinkPool();
		// One pool record per selected pool and one volume record per selected pool volume.
		Robj_interface_AOUShrinkPoolData [] aouShrkPooldt = new Robj_interface_AOUShrinkPoolData[shkPoolDtlList.size()];
		Robj_interface_QSPoolVolData [] qsPoolVoldt = new Robj_interface_QSPoolVolData[shkPoolVolInfList.size()];

		setAOUShrkPool.setLComannd ( SET_KIND_SHRINK);

		for (int iSPCnt = 0; iSPCnt < shkPoolDtlList.size(); iSPCnt++){
			SJmoPoolDetail poolDtl = shkPoolDtlList.get(iSPCnt);
			aouShrkPooldt[iSPCnt] = new AOUShrinkPoolData();
			// The pool ID is narrowed to short for the request.
			aouShrkPooldt[iSPCnt].setSPoolId((short)poolDtl.getPoolId());

			// The same qsPoolVoldt array is refilled on every pool pass, so every pool record
			// points to one array holding all selected volumes; with 2 pools and 3 volumes, both
			// pool records carry the same 3 volume records.
			for (int iSPVolCnt = 0; iSPVolCnt < shkPoolVolInfList.size(); iSPVolCnt++){
				SJmoPoolVolInfo poolVolInf = shkPoolVolInfList.get(iSPVolCnt);
				qsPoolVoldt[iSPVolCnt] = new QSPoolVolData();
				qsPoolVoldt[iSPVolCnt].setSLDKC (poolVolInf.getSLdkc());
				qsPoolVoldt[iSPVolCnt].setSCU (poolVolInf.getSCu());
				qsPoolVoldt[iSPVolCnt].setSLDEV (poolVolInf.getSLdev());
			}
			aouShrkPooldt[iSPCnt].setObjPoolVolData(qsPoolVoldt);
		}
		setAOUShrkPool.setObjPoolData(aouShrkPooldt);
		applyList.add(setAOUShrkPool);
		
		return applyList;
	}
	/**
	 * 適用結果設定
	 */
	protected void setApplyResult(Object resultObject) {
		
		List rstList = null;

		// A null result logs a warning and shows an error dialog, then processing goes on.
		if (null == resultObject) {
			// 例外処理
			SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// Accepts a list or a single object, which is wrapped in a one-element list.
		if (resultObject instanceof List) {
			rstList = (List)resultObject;
		}
		else {
		rstList = new ArrayList();
		rstList.add(resultObject);
		}
		
		for (int iCnt = 0; iCnt < rstList.size(); iCnt++){
			// Each element that is not a shrink result logs a warning and shows an error dialog.
			if(null != rstList.get(iCnt) && rstList.get(iCnt) instanceof Robj_interface_SetAOUShrinkPool){
				shrinkRst = (Robj_interface_SetAOUShrinkPool)(Robj_interface_SetAOUShrinkPool)rstList.get(iCnt);
			}
			else{
				// 例外処理
				SJctrLogUty.warn(this.getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}
	
	
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		
		List shrinkErrList = new ArrayList();
		int iTopErrCode = 0;
		
		if(null == shrinkRst || null == shrinkRst.getObjPoolData() || shrinkRst.getObjPoolData().length == 0){
			// 例外処理
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Poolの結果取り出し
		Robj_interface_AOUShrinkPoolData[] shrinkRstData;
		shrinkRstData = shrinkRst.getObjPoolData();
		// The first list in the result is the pool error list; after it comes one volume error
		// list for each pool that carries volume data.
		List poolErrList = getPoolError(shrinkRstData);
		shrinkErrList.add(poolErrList);
		
		//Poolの結果からPoolVolumeの結果取り出し
		for (int iCnt = 0 ; iCnt <shrinkRstData.length; iCnt++){
			if(null != shrinkRstData[iCnt].getObjPoolVolData() && shrinkRstData[iCnt].getObjPoolVolData().length != 0){
				List poolVolErrList = getPoolVolError(shrinkRstData[iCnt].getObjPoolVolData());
				shrinkErrList.add(poolVolErrList);
			}
			else{
				// 例外処理
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getResultDataEx", "The element in the array is illegal.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		
		// If any pool or volume reported an error, a top-level error is set on the controller
		// instead of passing the lists to super.setApplyResult, and the pool code wins over the
		// volume code.
		if(iPoolTopErr != 0 || iPoolVolTopErr != 0){
			if (iPoolTopErr != 0){
				iTopErrCode = iPoolTopErr;
			}
			else{
				iTopErrCode = iPoolVolTopErr;
			}
			SJctrError topErr = new SJctrError(31, 22, iTopErrCode);
			this.setError(topErr);
		}
		else{
			super.setApplyResult(shrinkErrList);
		}
		
		return shrinkErrList;
	}
	/**
	 * リードタイムの取得
	 */
	public int getLeadTime() {
	// Lead time is 45 plus 0.25 per VVOL plus 0.2 per pool volume plus getShrinkTime, truncated to
	// int; e.g. 100 VVOLs, 10 volumes and a shrink time of 50 give 45+25+2+50=122, and a head pool
	// volume adds 100*0.25+100=125 for 247.
	boolean shkSystemPoolFlg = false;

		/******************************************
		  ShrinkProgress_0　階層レベルで異なる
		  SystemPoolVolの有無にも依存する
		 *****************************************/
		int iLeadTime = (int)(45 + VVOLList.size() * 0.25 + shkPoolVolInfList.size() * 0.2 + getShrinkTime());
		// Only whether at least one head pool volume exists matters, so the scan stops at the
		// first one.
		for(int index = 0; index < this.shkPoolVolInfList.size(); index++) {
			SJmoPoolVolInfo shkPoolVolInf = shkPoolVolInfList.get(index);
			if(shkPoolVolInf.isHeadPoolVol()) {
				shkSystemPoolFlg = true;
				break;
			}
		}
		if(shkSystemPoolFlg == true) {
			iLeadTime += getSystemPoolVolShrinkTime();
		}
		return iLeadTime;
	}
	
	private List<SJctrError> getPoolError(Robj_interface_AOUShrinkPoolData[] poolErr){
	
		List<SJctrError> poolErrList = new ArrayList<SJctrError>();
		SJctrPoolError poolIndexErr;
		SJmoPoolIndex poolIdx;
		
		for(int iCnt = 0; iCnt < poolErr.length; iCnt++){
			if (null != poolErr[iCnt]){
				// Only a nonzero code gives an entry, keyed by pool ID and bound to the
				// shrink-result table key.
				if (poolErr[iCnt].getLErrorCode() != 0){
					if(iPoolTopErr == 0){
						iPoolTopErr = 106061;
					}
					poolIndexErr = new SJctrPoolError(30, 5, (int)poolErr[iCnt].getLErrorCode());
					poolIdx = new SJmoPoolIndex();
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					poolIndexErr.setkeyData(poolIdx);
					poolIndexErr.setStrAssignTableKey("COM_TABLE_SHRINKRSLT");
					poolErrList.add(poolIndexErr);
				}
			}
			else{
				// 例外処理
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return poolErrList;
	}
	
	
	private List<SJctrError> getPoolVolError(Robj_interface_QSPoolVolData[] poolVolErr){

		List<SJctrError> poolVolErrList = new ArrayList<SJctrError>();
		SJctrPoolError ldevIndexErr;
		SJmoLdevIndex ldIdx;

		for(int iCnt = 0; iCnt < poolVolErr.length; iCnt++){
			if (null != poolVolErr[iCnt]){
				// Only a nonzero code gives an entry, keyed by the LDKC/CU/LDEV triple and bound
				// to the pool-volumes table key.
				if (poolVolErr[iCnt].getLErrorCode() != 0){
					if(iPoolVolTopErr == 0){
						iPoolVolTopErr = 106061;
					}
					ldevIndexErr = new SJctrPoolError(30, 5, (int)poolVolErr[iCnt].getLErrorCode());
					ldIdx =  new SJmoLdevIndex();
					ldIdx.setLdevIndex(poolVolErr[iCnt].getSLDKC(),poolVolErr[iCnt].getSCU(),poolVolErr[iCnt].getSLDEV());
					ldevIndexErr.setkeyData(ldIdx);
					ldevIndexErr.setStrAssignTableKey("COM_TABLE_POOLVOLUMES");
					poolVolErrList.add(ldevIndexErr);
					}
				}
			else{
				// 例外処理
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getPoolVolError", "The array element is null.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return poolVolErrList;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}
	
	//非同期処理ダイアログの有効/無効
	public boolean isAsync() {
		// Returning true makes the asynchronous-processing dialog active for this operation.
		return true;
	}
	
	
	@Override
	public boolean isShrink() {
		return true;
	}


	@Override
	public void stopMonitor() {
		// Sets the stop flag for the asynchronous watch.
		this.bStopAsyncWatchFlg = true;
	}
	public SJctrError monitorBackground() {

		// RMI、モデルアクセスで扱う項目
		SJctrError result = null;
		Class[] refArgs = {};
		Object[] refParam = {};
		SJmoGetDirect direct = null;
		List directList = new ArrayList();
		List getDataList = new ArrayList();
		// シーケンス中で扱う項目
		long lPoolStatus = 0;
		int iProgress = 0;
		int iError = 0;
		SJcMessage msg = null;
		boolean bResult = true;
		POOLgetAllPoolInfoEx_OUT outPut;
		POOLgetAllPoolInfoEx allPoolInfo;
		POOLInfoDetail5 poolInfoDetail;

		// 適用結果の表示をしない
		result = new SJctrError(31, 22, 0);
		SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "ShrinkPool Async Watch Start!!  PoolID:" + shkPoolDtlList.get(0).getPoolId());
		// Keeps the normal apply-result display from showing.
		this.changeDispApplyResult(false);
		SJmoGetKind_IF kind = new SJctrGetAllPoolInfoEx();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// No range and no filters, so the query returns every pool; getPoolInfoDetail then picks
		// the first selected pool.
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(direct);

		while (true) {
			// Pause is checked before each sleep and ends the watch with code -1.
			if (this.isPauseMonitor()) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "StopMonitor publish");
				result = new SJctrError(31, 22, -1);
				break;
			}
			try {
				// Sleeping first means the first poll comes one interval after the watch starts.
				Thread.sleep(this.WATCH_WAIT_INTERVAL);
			} catch (Exception ex) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "Sleep failed");
				result = new SJctrError(31, 22, 107007);
				break;
			}
			// 情報取得
			try {
				getDataList = this.getRmiDataList(directList);
			} catch (SJmoException modelExcep) {
				msg = modelExcep.getMsg();
				// SVP exceptions and connection errors found by checkConnectError are retried on
				// the next pass; any other model exception leaves the method.
				bResult = SJctrComUtility.checkSVPException(modelExcep);
				if (bResult) {
					continue;
				}
				bResult = this.checkConnectError((String)msg.getFunctionID(), (String)msg.getModuleID(), (String)msg.getMsgID());
				if (bResult) {
					continue;
				}
				//その他の例外は、外へ投げる
				throw modelExcep;
			}

			// Only the first returned object is read, matching the single query in directList.
			outPut = (POOLgetAllPoolInfoEx_OUT)getDataList.get(0);
			allPoolInfo = (POOLgetAllPoolInfoEx)outPut.getDataObject();

			// プール詳細が存在しない場合は、ウォッチから抜ける
			poolInfoDetail = getPoolInfoDetail(allPoolInfo);
			if (poolInfoDetail == null) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "Pool is deleted or Data is not found");
				setProgress(100);
				break;
			}

			// 縮小データ取得（プール状態の変化・エラー出力先の確認）
			lPoolStatus = poolInfoDetail.getLPoolStatus();

			// 縮小中は、進捗率を表示して次のウォッチスケジュールへ
			if ((lPoolStatus & 0x00800000L) != 0) {
				// While the status bit flagged as shrinking is set, the pool's shrink progress is
				// shown and polling goes on.
				iProgress = (int)poolInfoDetail.getByShrinkProgress();
				setProgress(iProgress);
			}
			// 縮小中以外は、縮小結果を確認し、無条件でチェックは終了させる
			else {
				// Once the bit clears, a shrink result of 0 gives error 0; otherwise the pool's
				// detailed shrink error is used, and the watch ends with a 30/5 error and progress
				// 100.
				iError = (int)poolInfoDetail.getByShrinkResult();
				if (iError == 0) {
					iError = 0;
				}
				else {
					iError = (int)poolInfoDetail.getLShrinkError();
				}
				result = new SJctrError(30, 5, iError);
				setProgress(100);
				break;
			}

			
		}

		SJctrLogUty.warn(this.getClass().getSimpleName(), "monitorBackground", "ShrinkPool Async Watch End!!  PoolID:" + shkPoolDtlList.get(0).getPoolId() + " Result:" + iError);

		return result;
	}


	/**
	 * Builds a pass-through query from a getter name with its argument types and values, with no
	 * range and an empty filter list.
	 */
	public SJmoGetDirect createRmiData(String getStr, Class[] refArgs, Object[] refParam) {
		SJmoGetDirect direct = null;
		SJmoGetKind_IF kind = new SJmoGetThroughRmiData(getStr, refArgs, refParam);
		SJmoGetRange_IF range = null;   //なにも指定しないことでレンジ指定しない。
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		return direct;
	}


	// rmi取得する
	public List getRmiDataList(List directList) {
		// Asks the model's data agent, takes only the result list for the first query and unwraps
		// each SJmoThroughRmiData into its raw RMI object, keeping their order.
		List rmiDataList = new ArrayList();
		SJmoGetAgent agent = null;
		List throughRmiDataListList = new ArrayList();
		List throughRmiDataList = new ArrayList();
		SJmoThroughRmiData throughRmi = null;
		Object rmiDataObj = null;
		int iCnt = 0;

		agent = SJmoModelMgr.getModelMgr().getDataAgent();
		throughRmiDataListList = (List)agent.getDataInf(directList);
		throughRmiDataList = (List)throughRmiDataListList.get(0);
		for (iCnt = 0; iCnt < throughRmiDataList.size(); iCnt++) {
			throughRmi = (SJmoThroughRmiData)throughRmiDataList.get(iCnt);
			rmiDataObj = (Object)throughRmi.getObjRmi();
			rmiDataList.add(rmiDataObj);
		}
		return rmiDataList;
	}

	// 対象のプール詳細を取得する
	private POOLInfoDetail5 getPoolInfoDetail(POOLgetAllPoolInfoEx allPoolInfo) {
		POOLInfoDetail5 ret = null;
		// Matches only the first selected pool by pool ID and returns null when no pool with that
		// ID is found.
		SJmoPoolDetail poolDetail = shkPoolDtlList.get(0);
		Robj_interface_POOLInfoDetailSx[] poolInfoDetailArray = allPoolInfo.getObjPoolInfo();
		for (int iCnt = 0; iCnt < poolInfoDetailArray.length; iCnt++) {
			POOLInfoDetail5 poolInfoDetail = (POOLInfoDetail5)poolInfoDetailArray[iCnt];
			if (poolInfoDetail.getSPoolId() == poolDetail.getPoolId()) {
				ret = poolInfoDetail;
				break;
			}
		}

		return ret;
	}
	// メッセージがＨＩＣとの接続エラーかどうかを判定する
	private boolean checkConnectError(String strFunc, String strModule, String strMsg) {

		// True only when the function is 30, the module is 5 and the message is one of the two
		// connection IDs; each string is parsed with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException.
		boolean bResult = true;

		int iFunc = Integer.valueOf(strFunc).intValue();
		int iModule = Integer.valueOf(strModule).intValue();
		int iMsg = Integer.valueOf(strMsg).intValue();

		if (iFunc != 30) {
			bResult = false;
		}
		else if (iModule != 5) {
			bResult = false;
		}
		else if (iMsg != ERR_HIC_CONNECT_1 && iMsg != ERR_HIC_CONNECT_2) {
			bResult = false;
		}

		return bResult;
	}
	
	/**
	 * Total pages of the selected volumes scaled by the first pool's used-page ratio and 0.87;
	 * e.g. 1000 pages with 300 of 1200 pool pages used gives 1000*0.25*0.87=217.5, truncated to
	 * 217.
	 */
	public int getShrinkTime(){
	
		long shrinkTotalPage = 0;
		
		for(int iCnt = 0; iCnt < shkPoolVolInfList.size(); iCnt++){
			shrinkTotalPage += shkPoolVolInfList.get(iCnt).getLPoolVolPages();
		}
		
		long lPoolUsedPages;
		long lPoolPages;
		
		lPoolUsedPages =  shkPoolDtlList.get(0).getPoolUsedPages();
		lPoolPages = shkPoolDtlList.get(0).getPoolPages();
		// With zero pool pages the double division gives Infinity or NaN, which the int cast turns
		// into Integer.MAX_VALUE or 0.
		int iShrinkTime = (int)(shrinkTotalPage *  ((double)lPoolUsedPages / (double)lPoolPages) * 0.87 );
		
		return iShrinkTime;
	}

	public int getSystemPoolVolShrinkTime() {
		int iSystemPoolVolShrinkTime = 0;
	
		// 0.25 per VVOL plus a fixed 100, truncated; e.g. 40 VVOLs give 110.
		iSystemPoolVolShrinkTime = (int)(VVOLList.size()*0.25+100);
		
		return iSystemPoolVolShrinkTime;
	}
}
