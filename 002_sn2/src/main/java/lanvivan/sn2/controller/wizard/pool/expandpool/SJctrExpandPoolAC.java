/*
 * Builds the one request that adds pool volumes to existing pools, then turns the result into
 * per-pool and per-volume errors. setApplyList must run first, passing pool details, pool-volume
 * details paired by index, and performance values for external volumes. getSetList packs every
 * pool into a single POOLsetAddPool3_IN. setApplyResult keeps the returned POOLsetAddPool3_OUT in
 * expRst. getResultDataEx reads that result through getPoolError and getPoolVolError, which also
 * set the top error codes used to decide between an error and a normal result. getLeadTime
 * estimates the run time in seconds from the volume count and capacity.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.serverux.dataimpl.AddPoolData3;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_IN;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_OUT;
import lanvivan.serverux.dataimpl.PoolVolData;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プールエクスパンドコントローラA/Cクラス
 *
 */
public class SJctrExpandPoolAC extends SJctrApplyController {

	/** エクスパンドデータ */
	private ArrayList<SJmoPoolDetail> expPoolDtlList = null;
	/** エクスパンドULDEVデータ */
	private ArrayList<SJmoPoolVolDetail> expPoolVolDtlList = null;
	/**エクスパンドプール用外部ボリューム性能設定値 */
	private HashMap<String, Short> expExtLdevPerformance = null;
	/** 処理結果格納オブジェクト(POOLsetAddPool3_OUTクラス) */
	private POOLsetAddPool3_OUT expRst = null;

    /** TopErrCode */
    private int   iPoolTopErr              = 0;
    /**
     * These two fields hold a top error code of 106061 as soon as any pool or any pool volume
     * reports an error; they are written only by getPoolError and getPoolVolError.
     */
    private int   iPoolVolTopErr         = 0;

	/**
	 * コンストラクタ。
	 */
	public SJctrExpandPoolAC() {

		//初期化
		expPoolDtlList = null;
		expPoolVolDtlList = null;
    }


    /**
	 * Poolデータ反映処理
     * @param poolDtlList
     * @param poolVolDtlList
     * @param selExtLdevPerformance
     */
    public void setApplyList(
    		ArrayList<SJmoPoolDetail> poolDtlList,
    		ArrayList<SJmoPoolVolDetail> poolVolDtlList,
    		HashMap<String, Short> selExtLdevPerformance) {

        // The lists are kept by reference; entry i of poolVolDtlList holds the volumes to add to
        // pool i of poolDtlList.
        expPoolDtlList = poolDtlList;
        expPoolVolDtlList = poolVolDtlList;
        expExtLdevPerformance = selExtLdevPerformance;
    }

	/**
	 * 送信データ生成処理を行う。
	 *
	 * @return List<POOLsetAddPool3_IN>  生成されるセットデータ
	 */
    @SuppressWarnings("unchecked")
	public ArrayList<?> getSetList() {
    	//set API Pool Expand
    	ArrayList<POOLsetAddPool3_IN> applyList = new ArrayList<POOLsetAddPool3_IN>();
        // Missing or empty input stops the build with an exception made from error 31/22/107007,
        // so no request is sent.
        if (null == expPoolDtlList || 0 == expPoolDtlList.size() ||
        		null == expPoolVolDtlList || 0 == expPoolVolDtlList.size()) {
           	SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "PoolDetail or PoolVolDetail is null or size 0");
        	SJctrError ctrErr = new SJctrError(31, 22, 107007);
        	SJcException ctrExp = ctrErr.createException();
        	throw ctrExp;
        }

		//POOLsetAddPool3_INセット
		POOLsetAddPool3_IN setQSAddPoolEx = new POOLsetAddPool3_IN();

		// One AddPoolData3 per pool, and all of them go into the same request object.
		AddPoolData3[] qsAddPooldtEx = new AddPoolData3[expPoolDtlList.size()];

		for(int iEXPCnt = 0 ; iEXPCnt < expPoolDtlList.size() ; iEXPCnt++)
		{
			//POOLsetAddPool3_IN>AddPoolData配列インスタンス生成
			SJmoPoolDetail poolDtl = expPoolDtlList.get(iEXPCnt);
			qsAddPooldtEx[iEXPCnt] = new AddPoolData3();

			//PoolIDセット
			qsAddPooldtEx[iEXPCnt].setSPoolId((short)poolDtl.getPoolId());

			//プール種別 セット
			qsAddPooldtEx[iEXPCnt].setByPoolKind(poolDtl.getPoolKind());

			//ボリューム溢れ率閾値セット
			qsAddPooldtEx[iEXPCnt].setSPoolThreshold(poolDtl.getPoolThreshold());

			//固定しきい値予約セット -> ０固定
			qsAddPooldtEx[iEXPCnt].setSPoolFixThreshold((short)0);

			//ページ割り当て単位設定(GrainSize切替え) セット
			qsAddPooldtEx[iEXPCnt].setSPoolGrainSize(poolDtl.getPoolGrainSize());

			//Pool内最大ウェイト値設定 セット
			qsAddPooldtEx[iEXPCnt].setIMaxSubscription(poolDtl.getMaxSubscription());

			//ティア制御有無 セット
			qsAddPooldtEx[iEXPCnt].setSTierControlInfo((short)poolDtl.getITierControlInfo());

			//再配置(リロケーション)周期設定 セット
			qsAddPooldtEx[iEXPCnt].setSExecutionCycle((short)poolDtl.getIExecutionCycle());

			//再配置開始時間（時）セット
			qsAddPooldtEx[iEXPCnt].setByRelocateStartPeriodHour(poolDtl.getByRelocateStartPeriodHour());

			//再配置開始時間（分）セット
			qsAddPooldtEx[iEXPCnt].setByRelocateStartPeriodMinute(poolDtl.getByRelocateStartPeriodMin());

			//再配置終了時間（時）セット
			qsAddPooldtEx[iEXPCnt].setByRelocateEndPeriodHour(poolDtl.getByRelocateEndPeriodHour());

			//再配置終了時間（分） セット
			qsAddPooldtEx[iEXPCnt].setByRelocateEndPeriodMinute(poolDtl.getByRelocateEndPeriodMin());

			//情報取集開始時間（時）セット
			qsAddPooldtEx[iEXPCnt].setByMonitorStartPeriodHour(poolDtl.getByMonStartPeriodHour());

			//情報取集開始時間（分）セット
			qsAddPooldtEx[iEXPCnt].setByMonitorStartPeriodMinute(poolDtl.getByMonStartPeriodMin());

			//情報取集終了時間（時）セット
			qsAddPooldtEx[iEXPCnt].setByMonitorEndPeriodHour(poolDtl.getByMonEndPeriodHour());

			//情報取集終了時間（分）セット
			qsAddPooldtEx[iEXPCnt].setByMonitorEndPeriodMinute(poolDtl.getByMonEndPeriodMin());

			//ティア配置ポリシー セット
			qsAddPooldtEx[iEXPCnt].setITierRelocatePolicy(poolDtl.getITierRelocatePolicy());

			//枯渇しきい値セット
			setDepletionThreshold(qsAddPooldtEx[iEXPCnt], poolDtl);

			//プールのしきい値モード セット
			qsAddPooldtEx[iEXPCnt].setSPoolThresholdMode(poolDtl.getSPoolThresholdMode());

			//PoolVolDataインスタンス生成
			SJmoPoolVolDetail poolVolDtl = expPoolVolDtlList.get(iEXPCnt);

			// Reading entry iEXPCnt assumes the volume list has at least as many entries as the
			// pool list.
			ArrayList poolVolInfList = poolVolDtl.getAlPoolInfo();

			PoolVolData []qsPoolVoldt = new PoolVolData[poolVolInfList.size()];
			for(int iEXPVolCnt = 0 ; iEXPVolCnt < poolVolInfList.size() ; iEXPVolCnt++)
			{
				// Each pool volume is identified to the request by its LDKC, CU and LDEV numbers.
				SJmoLdevDetail poolVolInf = (SJmoLdevDetail)poolVolInfList.get(iEXPVolCnt);
				qsPoolVoldt[iEXPVolCnt] = new PoolVolData();

				//追加するLDEVのLDKC/CU/LDEV#を引き継ぐ。
				qsPoolVoldt[iEXPVolCnt].setSLDKC(poolVolInf.getSLdkc());
				qsPoolVoldt[iEXPVolCnt].setSCU(poolVolInf.getSCu());
				qsPoolVoldt[iEXPVolCnt].setSLDEV(poolVolInf.getSLdev());
			    //External-Volume性能　セット
				if(poolVolInf.getByVolumeType() == 1)
				{
					// For volume type 1, the performance value is looked up by the LDEV's index
					// key; if none is found, a warning is logged, an error dialog is shown and the
					// attribute is left unset.
					if(expExtLdevPerformance.containsKey(poolVolInf.getIndexKey()))
					{
						qsPoolVoldt[iEXPVolCnt].setSExtLDEVAttribute(expExtLdevPerformance.get(poolVolInf.getIndexKey()));
					}
					else
					{
						//性能設定値が見つからない場合
 						SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "ExternalLdevPerformanceMap Error");
                		SJctrPoolUtility.SJctrErrorDialog(107007);
					}
				}
				else
				{
					// Volumes of any other type are sent with attribute 0.
					qsPoolVoldt[iEXPVolCnt].setSExtLDEVAttribute((short)0);
				}
			}
			qsAddPooldtEx[iEXPCnt].setObjPoolVolData(qsPoolVoldt);
		}
		// Every pool, whatever the count, travels in one POOLsetAddPool3_IN, so the returned list
		// always has exactly one element.
		setQSAddPoolEx.setObjPoolData(qsAddPooldtEx);

		applyList.add(setQSAddPoolEx);
		return applyList;
    }

	/**
	 * 実行結果オブジェクト登録処理を行う。
	 * 実行結果オブジェクトはこのメソッドで保持する。
	 *
	 * @param resultObject　登録する実行結果オブジェクト。
	 */
	@SuppressWarnings("unchecked")
	protected void setApplyResult(Object resultObject) {

		List rstList = null;

        // A null result is reported in the log and by dialog, and is then wrapped as a one-element
        // list below.
        if (null == resultObject) {
        	SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
    		SJctrPoolUtility.SJctrErrorDialog(107007);
        }

		// A single result object and a list of results are handled the same way, as a list.
		if (resultObject instanceof List) {
			rstList = (List)resultObject;
		} else {
			rstList = new ArrayList();
			rstList.add(resultObject);
		}
		//処理結果格納オブジェクトに値を設定
		for(int iCnt = 0 ; iCnt < rstList.size() ; iCnt++)
		{
			//POOLsetAddPool3_OUT取得
			if((null != rstList.get(iCnt)) && (rstList.get(iCnt) instanceof POOLsetAddPool3_OUT)){
				// If there are several valid elements, the last one wins, because each overwrites
				// expRst.
				expRst = (POOLsetAddPool3_OUT)(POOLsetAddPool3_OUT)rstList.get(iCnt);
			} else {
           		// Elements that are null or of another type do not change expRst; they only
           		// produce a warning and a dialog.
           		SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The element in the list is illegal.");
        		SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}

	/**
     * 得られた結果群からエラー詳細を取り出す。
     *
     * @return
     */
	protected List<List<SJctrError>> getResultDataEx() {

		// Element 0 holds the pool-level errors, followed by one list of volume errors for each
		// pool that returned volume data.
		List<List<SJctrError>> expErrList = new ArrayList<List<SJctrError>>();

		//ApplyResultデータ取得に失敗時
        int iTopErrCode = 0;
        // An empty or missing result is reported by dialog before the array is read.
        if(null == expRst || null == expRst.getObjPoolData() ||  0 == expRst.getObjPoolData().length){
           	SJctrLogUty.warn(getClass().getSimpleName(), "getResultDataEx", "The ApplyResult is illegal.");
        	SJctrPoolUtility.SJctrErrorDialog(107007);
        }
		//配列アドレス取得
		AddPoolData3 []poolErrInf = (AddPoolData3[])expRst.getObjPoolData();
		//Poolのエラー情報取得
		List poolErrList = getPoolError(poolErrInf);
		// The pool error list is added even when it is empty, so the volume lists always start at
		// index 1.
		expErrList.add(poolErrList);

		for(int iCnt = 0 ; iCnt < poolErrInf.length ; iCnt++)
		{
			if((null != poolErrInf[iCnt].getObjPoolVolData()) &&
					(0 != poolErrInf[iCnt].getObjPoolVolData().length)){
				//PoolVolのエラー情報取得
				List poolVolErrList = getPoolVolError((PoolVolData[])poolErrInf[iCnt].getObjPoolVolData());
				expErrList.add(poolVolErrList);
			} else {
				//ApplyResultデータ取得に失敗時
            	SJctrLogUty.warn(getClass().getSimpleName(), "getResultDataEx", "The element in the array is illegal.");
            	SJctrPoolUtility.SJctrErrorDialog(107007);
            }
		}

		//Error
		if(iPoolTopErr == 0 && iPoolVolTopErr == 0)
		{
			// With no errors at pool or volume level, the assembled lists go to the superclass as
			// the normal result.
			super.setApplyResult(expErrList);
		}
		else
		{
			//Top Err Code
			if(iPoolTopErr != 0)
			{
				// A pool-level code takes priority over a volume-level one; both are 106061 when
				// set.
				iTopErrCode = iPoolTopErr;
			}
			else
			{
				iTopErrCode = iPoolVolTopErr;
			}
	 		// The top code is wrapped in the same 31/22 category used for the empty-input error.
	 		SJctrError topErr = new SJctrError (31, 22, iTopErrCode);
	 		setError(topErr);
		}

		return expErrList;
	}
	/**
	 * リードタイムを取得する。
	 * 返されたリードタイムはプログレスに使用される。
	 *
	 * @return 対象データを実行するのに必要なリードタイム
	 */
	public int getLeadTime(){

		//単位はSEC
        int iLeadTime = 0;
        // Total number of volumes being added across all pools.
        int iAddPoolVolNum = 0;
        // Total capacity being added, counted in whole GB per LDEV.
        double dAddPoolVolCapa = 0;
        for(int iCnt = 0 ; iCnt < expPoolVolDtlList.size() ; iCnt++)
        {
        	SJmoPoolVolDetail poolVolDtl = expPoolVolDtlList.get(iCnt);
        	ArrayList ldevDtlList = poolVolDtl.getAlPoolInfo();
        	iAddPoolVolNum += ldevDtlList.size();
        	for(int iVolCnt = 0 ; iVolCnt < ldevDtlList.size() ; iVolCnt++)
        	{
        		SJmoLdevDetail ldevDtl =(SJmoLdevDetail)ldevDtlList.get(iVolCnt);
        		//ブロック→KBに変換
        		long lLdevSize = (ldevDtl.getLLDEVLBASize()*512L)/1024L;
        		//GBに変換
        		double dLdevSize = lLdevSize/1024/1024;
        		dAddPoolVolCapa += dLdevSize;
        	}
        }
        //LeadTime計算式 (45 + 追加プールボリューム数 * 0.2 + 追加容量 / 20 * 0.2)
        iLeadTime = (int)(45 + iAddPoolVolNum * 0.2 +  dAddPoolVolCapa / 20 * 0.2);

        return iLeadTime;
	}

	/**
	 * Poolのエラー群からエラー詳細を取り出す。
	 * */
	private List<SJctrError> getPoolError(AddPoolData3[] poolErr) {

		// Only entries with a nonzero error code become errors, so a fully successful result
		// yields an empty list.
		List<SJctrError> poolErrList = new ArrayList<> ();

		for(int iCnt = 0 ; iCnt < poolErr.length ; iCnt++) {

			//ApplyResultデータ取得に失敗時
			if(null != poolErr[iCnt]) {

				if(poolErr[iCnt].getLErrorCode() != 0L) {
					if(iPoolTopErr == 0) {
						// Only the first failing pool sets the top code; later failures leave it
						// as it is.
						iPoolTopErr = 106061;
					}
					//API Error Log
					SJctrPoolError poolIndexErr = new SJctrPoolError(
								30,
								5,
								(int)poolErr[iCnt].getLErrorCode());
					SJmoPoolIndex poolIdx = new SJmoPoolIndex();
					// The error is tied to its row by pool id through "COM_TABLE_POOLNAME".
					poolIdx.setPoolId(poolErr[iCnt].getSPoolId());
					poolIndexErr.setkeyData(poolIdx);
					poolIndexErr.setStrAssignTableKey("COM_TABLE_POOLNAME");
					poolErrList.add(poolIndexErr);
				}
			} else {
             	SJctrLogUty.warn(getClass().getSimpleName(), "getPoolError", "The array element is null.");
            	SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return poolErrList;
	}

	/**
	 * PoolVolのエラー群からエラー詳細を取り出す。
	 * */
	private List<SJctrError> getPoolVolError(PoolVolData[] poolVolErr) {

		// Same scheme as getPoolError, applied to the volumes of one pool.
		List<SJctrError> poolVolErrList = new ArrayList<>();

		for(int iCnt = 0 ; iCnt < poolVolErr.length ; iCnt++) {

			//ApplyResultデータ取得に失敗時
			if(null != poolVolErr[iCnt]) {

				if(poolVolErr[iCnt].getLErrorCode() != 0L) {
					if(iPoolVolTopErr == 0) {
						iPoolVolTopErr = 106061;
					}
					//API Error Log
					SJctrPoolError ldevIndexErr = new SJctrPoolError(
								30,
								5,
								(int)poolVolErr[iCnt].getLErrorCode());
					SJmoLdevIndex ldIdx = new SJmoLdevIndex();
					// The failing volume is identified by its LDKC, CU and LDEV numbers and tied
					// to rows through "COM_TABLE".
					ldIdx.setLdevIndex(
							poolVolErr[iCnt].getSLDKC(), poolVolErr[iCnt].getSCU(), poolVolErr[iCnt].getSLDEV());
					ldevIndexErr.setkeyData(ldIdx);
					ldevIndexErr.setStrAssignTableKey("COM_TABLE");
					poolVolErrList.add(ldevIndexErr);
				}
			} else {
             	SJctrLogUty.warn(getClass().getSimpleName(), "getPoolVolError", "The array element is null.");
            	SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		return poolVolErrList;
	}

	/**
	 * 実行結果を持つかどうかを返す。
	 */
	public boolean hasApplyResult() {
		// Always true, so the framework always collects a result from this controller.
		return true;
	}

    /**
	 * 枯渇しきい値を設定する。
	 * @param applyData  設定するデータ
	 * @param srcData    元データ
     */
    private void setDepletionThreshold(AddPoolData3 applyData, SJmoPoolDetail srcData) {
        // Stays 0 unless the pool's threshold mode is DEPLETION_ON, in which case the pool's own
        // depletion threshold is sent.
        short sSetDepletionThreshold = 0;
        if ( srcData.getSPoolThresholdMode() == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON) {
        	sSetDepletionThreshold = srcData.getSPoolDepletionThreshold();
        }
        // Depletion Threshold
        applyData.setSPoolDepletionThreshold(sSetDepletionThreshold);
    }

}
