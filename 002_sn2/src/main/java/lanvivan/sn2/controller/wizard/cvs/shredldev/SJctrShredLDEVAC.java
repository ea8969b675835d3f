/*
 * Drives an asynchronous, abortable shredding run. setApplyList receives the target LDEVs and
 * pattern passes, getSetList turns them into one DKCsetShreddingDirectionEx2 request, and
 * getAbortList supplies a cancel request. monitorBackground polls the shredding status every five
 * seconds through getShredData, which stores the latest status array in FormatProg. ProgEvent
 * reads that array to compute progress, so it relies on a prior poll. When shredding stops, each
 * LDEV's result goes to the task, and an error code chosen from the results is returned.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_DKCResultInfo;
import lanvivan.serverux.dataimpl.DKCgetShreddingStatus;
import lanvivan.serverux.dataimpl.DKCsetShreddingCancel;
import lanvivan.serverux.dataimpl.DKCsetShreddingDirectionEx2;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * ShredLDEV Action Controller
 *
 */
public class SJctrShredLDEVAC 
extends 	SJctrForciblyAC
implements SJctrCVSMacro {

    //LDEV情報
	List<SJctrLDEVDetail> LDEVInfo 					= new ArrayList<SJctrLDEVDetail>();
	/**
	 * Passes in order; the pass count also multiplies the lead time.
	 */
	List<SJctrDataPattern> dataList 				= new ArrayList<SJctrDataPattern>();
    private boolean _bFlg 							= true;			// monitorBackgroundループ制御用フラグ
    private boolean shrederr 						= false;

   	/**
   	 * Filled by getShredData and read by ProgEvent through its first element.
   	 */
   	private	DKCgetShreddingStatus 	FormatProg[];		// 進捗状態格納用
   	public 	int CANCEL_SHREDDING 				= 105274;			// Shredding中キャンセル

	/**
	 * コンストラクタ
	 *
	 * @param comUty メッセージ取得、DN共通機能等共通処理ユーティリティ
	 *
	 */
	public SJctrShredLDEVAC(SJctrComUtility comUty) {
		// The base constructor runs first, and then the action is flagged as asynchronous.
		super();

        // 非同期処理フラグをONにする。
        async = true;
	}

	/**
	 * 中断可能か返す
	 *
	 */
	@Override
	public boolean isAbortable() {
		return true;
	}

	/**
	   * 中断時に実行されるメソッド。
	   * @param  なし
	   */
	  @SuppressWarnings("unchecked")
      @Override
    protected ArrayList<?> getAbortList() {

		  ArrayList<Object> applyList = new ArrayList<Object>();
		  // The abort list holds this single cancel request.
		  DKCsetShreddingCancel SHCancel = new DKCsetShreddingCancel(0);

		  applyList.add(SHCancel);

		  return applyList;
	  }


    /**
     * DC側から設定用データを設定
     * (DC→AcにapplyListを渡す)
     *
     * @param LDEVList dataPattern dataList
     *
     **/
	 public void setApplyList(List<SJctrLDEVDetail> LDEVList, List<SJctrDataPattern> dataPattern) {
		// Both lists are kept by reference, so later changes by the caller show up in the request
		// that createShredding builds.
		LDEVInfo = LDEVList;
		dataList = dataPattern;
	}

    /**
     * ダイアログからDCを経由して設定用データを取得
     * (AcからDCにapplyListを渡す)
     *
     * DKCsetShreddingDirectionEx2の一つのidへのappyListに設定
     */
    @SuppressWarnings("rawtypes")
    @Override
	public ArrayList<?> getSetList() {

		int applySize = LDEVInfo.size();

		new ArrayList<Object>(LDEVInfo.size());
		new ArrayList<Object>(LDEVInfo.size());

		ArrayList<Object>								applyList4 = new ArrayList<Object>(applySize);

		// Only one shredding request is sent, and it covers every LDEV and every pass.
		applyList4.add(createShredding());
		return applyList4;
	}

    /**
     * シュレッディング指示データを作成する。
     * データ出力対象LDEV、データパターン、対象LDEV、強制実行オプションを設定する。
     *
     * @return DKCsetShreddingDirectionEx2
     */

    private DKCsetShreddingDirectionEx2 createShredding() {

		DKCsetShreddingDirectionEx2		shredList = new DKCsetShreddingDirectionEx2();;
		int dataOutputCount = 0;

		// An LDEV is added for data output when its setting is "YES" or "する"; the count decides
		// below whether any pass can carry the output flag.
		for (int j = 0; j < LDEVInfo.size(); j++) {								// データ出力用のLDEVをリストに追加
			SJctrLDEVDetail ldevindex = LDEVInfo.get(j);
			if (ldevindex.getDataOutput().equals("YES") || ldevindex.getDataOutput().equals("する")) {
				shredList.addOutputLDEV(ldevindex.getSLdkc(), ldevindex.getSCu(), ldevindex.getSLdev());
				dataOutputCount ++;
			}
		}

		for (int k = 0; k < dataList.size(); k++) {

			SJctrDataPattern data = dataList.get(k);

			//データパターンから空白を除去
			String s_damy,s_Data;
			s_damy = data.getDataPattern();
			s_Data = "";
			// Removes every space character, so "00 FF" becomes "00FF"; the trim that follows
			// affects only other whitespace.
			for(int i = 0; i < s_damy.length(); i++){
				if(!s_damy.substring(i,i+1).equals(" ")){
					s_Data = s_Data + s_damy.substring(i,i+1);
				}
			}
			s_Data = s_Data.trim();

			//データ出力をする場合、最後のパターンにのみ出力指定を付ける
			if (dataOutputCount != 0) {
				String strData = data.getDataPattern();
				// Random passes are sent with 0, 0 and "RANDOM", whatever their position in the
				// list.
				if (strData.equals("RANDOM") || strData.equals("ランダム")) {
					shredList.addPattern(0, 0, "RANDOM");
				} else {
					// With output LDEVs, the second argument is 1 only for the last pass, so three
					// passes give 0, 0, 1. The first argument is half the cleaned length, so
					// "00FF" gives 2.
					if (k == dataList.size() - 1) {
						shredList.addPattern(s_Data.length() / 2, 1, s_Data);
					} else {
						shredList.addPattern(s_Data.length() / 2, 0, s_Data);
					}
				}
			} else {
				String strData = data.getDataPattern();
				if (strData.equals("RANDOM") || strData.equals("ランダム")) {
					shredList.addPattern(0, 0, "RANDOM");
				} else {
					shredList.addPattern(s_Data.length() / 2, 0, s_Data);
				}
			}

		}

		// Every LDEV is a shredding target, including those also listed for data output.
		for (int i=0; i<LDEVInfo.size(); i++) {
			SJctrLDEVDetail LDEVIndex = LDEVInfo.get(i);
			shredList.addLDEV( LDEVIndex.getSLdkc(), LDEVIndex.getSCu(), LDEVIndex.getSLdev());
		}

		// The safety check option comes from the forcibly setting held by the base class.
		shredList.setSafetyCheckOption(getForciblyInt());

		return shredList;
	}


	/**
     * 背景画面に表示するモニタを開始。
     *
     * @param なし
     */
    @Override
	public SJctrError monitorBackground() {

	    DKCgetShreddingStatus	ShredProg			= null;		// 進捗情報
	    SJctrError rtn 				= new SJctrError(30, 22, 0);
		boolean 	loop 					= true;

		// Each iteration waits five seconds before polling; an interrupted sleep stops the loop,
		// but only after this iteration's poll has run.
		while (loop) {

        	try{
        		Thread.sleep(5000);
        	}catch(Exception ex){
        		loop = false;
        	}

        	try {
				if (!isPauseMonitor()) {
					ShredProg = getShredData();
					// Status values other than 0, 11 and 12 mean the run is still going, so
					// progress and interim results are updated and polling continues.
					if (ShredProg.getNStatus()!=0 && ShredProg.getNStatus()!=11 && ShredProg.getNStatus()!=12) {

						ProgEvent();
						makeEndData(ShredProg);	// 処理中の進捗データ生成

					} else {
						// A result of 1 maps to the cancel code and re-reads the status before
						// recording it, 2 maps to 105231, and 0 keeps the initial code 0.
						if(chkMSGCode(ShredProg) == 1){
							rtn = new SJctrError(30, 22, CANCEL_SHREDDING);
							ShredProg = getShredData();
							makeEndData(ShredProg);
						} else if(chkMSGCode(ShredProg) == 2){
							rtn = new SJctrError(30, 22, 105231);
							makeEndData(ShredProg);
						}else{
							makeEndData(ShredProg);
						}
						loop = false;
					}
				} else {
					// While monitoring is paused, the loop stops with code -1.
					rtn = new SJctrError(30, 22, -1);
					loop = false;
				}
				//中断ボタン押下時の処理
				if(isAbort()){
					rtn = new SJctrError(30, 22, CANCEL_SHREDDING);
					ShredProg = getShredData();
					makeEndData(ShredProg);
					loop = false;
				}

			}
			catch (SJmoException ex){
				// SJmoExceptions that checkSVPException accepts are swallowed and polling
				// continues; any other ends monitoring by being rethrown.
				if(!SJctrComUtility.checkSVPException(ex)){
					loop = false;
					throw ex;
				}
			}
        }
        return rtn;
   	}

    /**
     * 進捗状態を生成
     *  getResultInfoIFデータ出力実行状態、シュレッディング状態取得
     *  modelに格納
     *
     * @param DKCgetShreddingStatus 	ShreddingStatus(進捗状態)
     */
    private void makeEndData(DKCgetShreddingStatus ShreddingStatus) {
		//getResultInfoIFデータ出力実行状態、シュレッディング状態取得
		Robj_interface_DKCResultInfo ResultInf[] =  ShreddingStatus.getObjResultInfo();

		List<Integer> rtn = new ArrayList<Integer>();

		//Shredding実行状態、データ出力実行状態設定
		int result = 0;

		// Produces one code per result entry, in order: a shredding result of 2 with an output
		// result of 3 is stored as 103, and any other shredding result is stored as it is.
		for(int i=0; i<ResultInf.length;i++){

			//シュレッディング結果が2の場合は、データ出力結果に100を加算した値を格納する
			result = ResultInf[i].getNShreddingResult();

			if(result == 2){
				rtn.add(100+ResultInf[i].getNOutputResult());
			}
			else{
				rtn.add(result);
			}
		}

		setResultObjectInTask(rtn);

	}

    /**
     * 終了時の結果コード確認
     *
     * @return 0:正常 1:キャンセル 2:異常
     */
    private int chkMSGCode(DKCgetShreddingStatus ShreddingStatus) {
    	// Stays 0 when the array is empty or every entry is skipped.
    	int rtn = 0;
		Robj_interface_DKCResultInfo ResultInf[] =  ShreddingStatus.getObjResultInfo();

		// Only the first entry that is not skipped decides. A shredding result of 2 with output 2,
		// 12 or 4 is skipped; with output 3 it gives 1, and with any other output it gives 2. A
		// shredding result of 3 gives 1, and anything else gives 2.
		for(int i=0; i<ResultInf.length;i++){
			if(ResultInf[i].getNShreddingResult() == 2){

				if(ResultInf[i].getNOutputResult() ==2 || ResultInf[i].getNOutputResult() == 12 || ResultInf[i].getNOutputResult() ==4){
					continue;
				}
				if(ResultInf[i].getNOutputResult() == 3){
					rtn = 1;
				}else{
					rtn = 2;
				}
				break;
			}
			else if(ResultInf[i].getNShreddingResult() == 3){

				rtn = 1;

				break;
			}
			else{

				rtn = 2;
				break;
			}

		}

		 return rtn;
    }

    /**
     * DKCgetShreddingStatusによる進捗状態の取得
     *
     * @return DKCgetShreddingStatus		進捗状態
     */
	private DKCgetShreddingStatus getShredData() {

    	DKCgetShreddingStatus rtn = null;

    	// The remote getShreddingStatus call takes one int argument, passed here as 0.
    	Class[] refArgs = {int.class};
 		Object[] refParam = {Integer.valueOf(0)};

 		//Model側実行
		ArrayList listDirect = new ArrayList();

		SJmoGetKind_IF kind = new SJctrRMIgetShredProgInfo(refArgs, refParam);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);

		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		// One direct request yields one list, and its first element carries the RMI result array.
		List<List<?>> getList = agent.getDataInf(listDirect);
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);
		FormatProg = (DKCgetShreddingStatus[])(DKCgetShreddingStatus[])throughRmi.getObjRmi();

		// Only the first status in the array is used.
		rtn = FormatProg[0];

        return rtn;
	}

    /**
     * 進捗更新メソッド
     * 取得した進捗情報から進捗率を算出して設定する。
     */
    public void ProgEvent() {

    	Robj_interface_DKCResultInfo ResultInf[] =  FormatProg[0].getObjResultInfo();

    	//最大プロセス数、現在プロセス数が0の場合の対策。
    	if(FormatProg[0].getNProcMax() != 0){
	    	int wk = 100/FormatProg[0].getNProcMax();
	    	if(FormatProg[0].getNProcNum() != 0){
	    		// Each process gets an equal integer share, and the current one adds its percent
	    		// of that share: 4 processes give shares of 25, so process 2 at 40 percent gives
	    		// 25 + 10 = 35. With 3 processes, integer division truncates each share to 33.
	    		setProgress( wk * (FormatProg[0].getNProcNum() - 1) + ( wk * ResultInf[FormatProg[0].getNProcNum()-1].getNPercent() /100) );
	    	}
    	}
    	else{
    		setProgress(99);
    	}
    }

	/**
     * モニタ停止。
     *
     * @param  なし
     */
    public void stopMonitor() {
    	_bFlg = false;
    }
    /**
     * 処理予想時間を取得する。
     * LDEVのフォーマット予想時間にデータパターン数を掛けて算出する。
     *
     * @return 処理予想時間
     */
    public int getLeadTime(){
		// For example, a format lead time of 10 with 3 passes gives 30.
		int time = SJctrComCVSUtility.getFormatLeadTime(LDEVInfo);
		time = time * dataList.size();					//パス数
		return time;
    }
}
