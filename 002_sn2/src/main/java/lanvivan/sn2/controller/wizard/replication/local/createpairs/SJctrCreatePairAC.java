/*
 * Turns a pair configuration and a list of candidate pairs into one pair-creation request, then
 * maps the per-pair results back onto that list. setApplyList must be called first. getSetList
 * packs the copy type, pace and volumes of every pair that does not already exist into a single
 * request. setApplyResult turns the returned error details into an overall error and a per-pair
 * result list aligned with pairList. getLeadTime estimates run time from the list size.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFsetCreatePair;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリュームペアを作成時に発行するMRCF処理Proxyオブジェクトを生成するクラス．
 */
public class SJctrCreatePairAC extends SJctrApplyController {

	/** 各ペアの処理結果情報*/
	List<SJctrError> resultData = null;
	/** 関数の種別(1：作成) */
	protected final short FUNC_SN2 = 1;
	/** ペア設定情報 */
	protected SJctrPairConfigInfo pairConfig = null;
	/**
	 * ペア作成リスト<br/>
	 * (処理対象を全て含んだリストであり、設定済みも含む<br/>
	 * ただし、設定済みのペアについてはMRCF発効対象ではないので注意。)
	 */
	protected List<SJctrCreatePairInfo> pairList = null;

	/** 一括処理対象数 */
	private int SET_NUM = 256;
	/** 一括処理1回あたりの処理時間(秒) */
	private int SET_TIME = 5;

	/**
	 * ペア設定情報と対象となるペア作成リストを指定する。
	 *
	 */
	public void setApplyList(SJctrPairConfigInfo pairConfig, List<SJctrCreatePairInfo> pairList) {
		// The list is kept by reference, and its order later fixes the order of resultData.
		this.pairConfig = pairConfig;
		this.pairList = pairList;
	}

	/**
	 * 対象となる情報リストを元に、MRCFが実行可能なオブジェクトを生成する。
	 *
	 */
	public ArrayList<?> getSetList() {
		// Exactly one request object is built, and it holds all the pairs at once.
		ArrayList<MRCFsetCrtPairMain> applyList = new ArrayList<MRCFsetCrtPairMain>();
		MRCFsetCrtPairMain crtPairMain = new MRCFsetCrtPairMain();

		// Kind and pace apply to every pair in the request, and the function is always 1, meaning
		// create.
		crtPairMain.setKind(this.pairConfig.getCopyType());	//ペア種別
		crtPairMain.setCopyPace(this.pairConfig.getCopyPace());	//なかよし速度
		// 常に作成(1)固定
		crtPairMain.setSFunc(this.FUNC_SN2);

		// 設定済みを除いたリストを作成する。
		List<SJctrCreatePairInfo> applyPairList = new ArrayList<SJctrCreatePairInfo>(pairList.size());
		// Existing pairs are filtered out of the request but stay in pairList, so the request
		// array can be shorter than pairList. If every pair already exists, the array is empty.
		for(SJctrCreatePairInfo pairInfo : this.pairList){
			//既存判定
			if(!pairInfo.isExisting()){
				//非設定済みペアのみ
				applyPairList.add(pairInfo);
			}
		}

		// The array is sized to the filtered list, so the loop below fills every slot.
		MRCFsetCreatePair[] setCrtPairArray = new MRCFsetCreatePair[applyPairList.size()];

		//リストを巡回し、ペア情報を生成する。
		for(int index = 0; index < applyPairList.size(); index ++){
			SJctrCreatePairInfo pairInfo = applyPairList.get(index);
			MRCFsetCreatePair crtPair = new MRCFsetCreatePair();
			//正ボリューム情報の生成
			SJmoLdevIndex pVOLIndex = pairInfo.getPVolIndex();
			crtPair.setPvolLdkc(pVOLIndex.getSLdkc());
			crtPair.setPvolCu(pVOLIndex.getSCu());
			crtPair.setPvolLdev(pVOLIndex.getSLdev());
			// 副ボリューム情報の生成
			crtPair.setSvolLdkc(pairInfo.getSLdkc());
			crtPair.setSvolCu(pairInfo.getSCu());
			crtPair.setSvolLdev(pairInfo.getSLdev());
			// mu番号
			crtPair.setMu(pairInfo.getSMuNum());

			//リストへ挿入
			setCrtPairArray[index] = crtPair;
		}//for
		crtPairMain.setCreatePair(setCrtPairArray);
		applyList.add(crtPairMain);

		return applyList;
	}

	/**
	 * 渡されたオブジェクトの状態を見て、個々のペアの状態を保持する。
	 * またペア作成全体としての結果を設定する。
	 * @param resultObject 処理結果が格納されたオブジェクト
	 */
	protected void setApplyResult(Object resultObject) {
		int errcode = 0;
		int errfunc = 0;
		//ペア種別を元にエントリポイント番号を設定する。
		short copyType = this.pairConfig.getCopyType();
		// Copy type 0 gives entry 71 and 1 gives 70; any other type leaves errfunc at 0.
		if (copyType == 0) {
			errfunc = 71;
		} else if (copyType == 1) {
			errfunc = 70;
		}

		int errmodule = 5;
		// Only an MRCFErrorInf with at least one detail is processed. Any other object, or an
		// empty detail array, leaves the error unset and resultData null.
		if (resultObject instanceof MRCFErrorInf) {
			MRCFErrorInf errorInfo = (MRCFErrorInf)resultObject;
			MRCFErrorDetail[] errorDtlArray = errorInfo.getErrorDetail();

			if(errorDtlArray.length > 0) {
				//エラー情報格納用のオブジェクトを生成
				HashSet<Integer> mix = new HashSet<Integer>();
				List<SJctrCreatePairsErrorInfo> errorList = new ArrayList<SJctrCreatePairsErrorInfo>(errorDtlArray.length);
				for(int index = 0; index < errorDtlArray.length; index++){
					MRCFErrorDetail errorDtl = errorDtlArray[index];

					//正ボリューム情報の生成
					SJmoLdevIndex pVol = new SJmoLdevIndex();
					pVol.setSLdkc(errorDtl.getPvolLdkc());
					pVol.setSCu(errorDtl.getPvolCu());
					pVol.setSLdev(errorDtl.getPvolLdev());

					// 副ボリューム情報の生成
					SJmoLdevIndex sVol = new SJmoLdevIndex();
					sVol.setSLdkc(errorDtl.getSvolLdkc());
					sVol.setSCu(errorDtl.getSvolCu());
					sVol.setSLdev(errorDtl.getSvolLdev());

					//エラー情報の生成
					int errorCode = errorDtl.getErrCode();
					// Code 0 means success and is not collected, but its pair still gets an entry
					// in errorList.
					if (errorCode != 0) {
						// 成功以外のエラーコードを収集する
						mix.add(errorCode);
					}

					SJctrError error = new SJctrError(errfunc, errmodule, errorCode);
					SJctrCreatePairsErrorInfo createPairErr = new SJctrCreatePairsErrorInfo(pVol,sVol,error);

					errorList.add(createPairErr);
				}

				// エラーコードが無い場合は成功とする。
				if (mix.size() == 0) {
					errcode = 0;
				// エラーコードが単一の場合、そのコードを使用する。
				} else if (mix.size() == 1) {
					errmodule = 5;
					// mix holds exactly one element here, so the first array entry is that code.
					Object[] errArray = mix.toArray();
					errcode = (Integer)errArray[0];
				} else {
					//異なるエラーコードが混在する場合は、その旨を通知する
					errfunc = 201;
					errmodule = 22;
					errcode = 106039;
				}

				//共通結果情報を生成し、設定する。
				SJctrError result = new SJctrError(errfunc, errmodule, errcode);
				this.setError(result);

				//後の処理で検索に用いるため、エラー情報一覧をソートする。
				Collections.sort(errorList);

				//resultDataの生成
				//選択ペア情報分のデータを作成する。
				this.resultData = new ArrayList<SJctrError>(this.pairList.size());
				// One entry is built per pairList element, in the same order, so result i belongs
				// to pair i. Existing pairs are reported as success because they were never sent.
				for(SJctrCreatePairInfo pairInfo : this.pairList){
					SJctrError error = null;
					if(pairInfo.isExisting()){
						//既設定の場合、成功扱いとする。
						error = new SJctrError(209, 22, 0);
					}else{
						//ペア情報をキーにエラー情報を検索する。
						int index = Collections.binarySearch(errorList, pairInfo);
						// binarySearch compares pairInfo against the error list and is valid only
						// because that list was sorted just above. A negative index means no
						// detail matched this pair, so it gets the not-found result.
						if(index < 0){
							// 検出されず -> エラー情報内に該当ペアの情報が無い場合
							error = new SJctrError(209, 22, 107005);
						}else{
							// エラーありのペア。
							error = errorList.get(index).getErrorInfo();
						}
					}
					this.resultData.add(error);
				}

			}
		}
	}

	@Override
	public boolean hasApplyResult() {
		// Always true. getResultData still returns null unless setApplyResult has processed error
		// details.
		return true;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * 所要時間(sec)を取得します。<br>
	 * 一括処理対象数ごとに一括処理1回分の時間を加算します。
	 *
	 * @return 所要時間(sec)
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 0;

		int pairNum = this.pairList.size();

		// Rounds up to whole batches of SET_NUM pairs at SET_TIME seconds each. For example, 600
		// pairs give 2 full batches (10 s) plus one partial batch (5 s), for 15 s, and 0 pairs
		// give 0. Existing pairs are counted too, since pairList is used rather than the filtered
		// list.
		leadTime = (pairNum / SET_NUM) * SET_TIME;

		if ((pairNum % SET_NUM) > 0) {
			leadTime += SET_TIME;
		}

		return leadTime;
	}
}
