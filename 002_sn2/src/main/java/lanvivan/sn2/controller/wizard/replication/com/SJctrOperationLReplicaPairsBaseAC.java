/*
 * Serves as the base for local replication pair operations. It keeps the pairs in applyInfo along
 * with their copy type and pace. It hands the server's reply and the copy type to
 * SJctrReplicationUtility, which builds the error list and the overall error, and it estimates
 * lead time from copy type and pair count. resultData stays null until a usable reply arrives, so
 * hasApplyResult is false before then.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーション ペア操作用  共通ＡＣ。
 */
public abstract class SJctrOperationLReplicaPairsBaseAC extends SJctrApplyController {

	/** 適用対象データ */
	protected List<SJmoLocalReplicationPairVolInfo> applyInfo
		= new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/** ローカルレプリケーション操作時のコピータイプ  */
	protected short copytype = -1;

	/** ローカルレプリケーション操作時のコピーペース  */
	protected short copypace = -1;

	/** 描画用結果リスト */
	protected List<SJctrError> resultData = null;

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。
	 *
	 * <p>
	 * 本メソッドでは、処理ユーティリティで結果データを取り出し、
	 * リザルトデータリストとエラーを設定する。
	 * </p>
	 *
	 * @param resultObject 処理実行結果
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void setApplyResult(Object resultObject){
		// 親クラスのメソッドを実行
		super.setApplyResult(resultObject);
		// 処理ユーティリティを実行
		List<Object> result =
		    SJctrReplicationUtility.getOperateCopyApplyResult(resultObject, copytype);
		// 結果設定
		if(null != result){
			// Only a two-element result is used, with the error list first and the overall error
			// second; any other result leaves resultData and the error unchanged.
			if(2 == result.size()){
				resultData = (List<SJctrError>)result.get(0);
				setError((SJctrError)result.get(1));
			}
		}
	}

	/**
	 * 処理結果データ取得処理。
	 * 画面が処理結果を描画する際に呼ばれる。<br>
	 * 処理結果を構成するエラーリストを返却する。
	 *
	 * @return 処理結果データ・リスト
	 */
	@Override
	protected List<SJctrError> getResultData(){
		return resultData;
	}

	/**
	 * 処理実行後、処理結果データの存在可否を判定する。
	 * @return true:処理結果データあり
	 */
	@Override
	public boolean hasApplyResult(){
		// 判定
		boolean ret = false;
		if(null != resultData
				&& 0 < resultData.size()){
			ret = true;
		}
		// 返却
		return ret;
	}

	/**
	 * 処理予測時間算出処理。
	 *
	 * <p>
	 * 本メソッドでは、コピータイプとペア数から処理予測時間を算出する。
	 * コピータイプが不正な場合は５を返す。
	 * </p>
	 * @return 処理予測時間（秒）
	 */
	@Override
	public int getLeadTime(){

		int leadTime = 5;

		int pairnum = applyInfo.size();
		// Copy types 0 and 1 take 5 seconds per started block of 256 pairs: 300 pairs give
		// (300+255)/256 = 2 blocks, so 10 seconds, and no pairs give 0.
		if(0 == copytype
		|| 1 == copytype){
			pairnum += 255;
			leadTime= (pairnum / 256) * 5;
		}else if(2 == copytype
			||   3 == copytype){
			// Copy types 2 and 3 take 4 seconds per started block of 2048 pairs: 2049 pairs give 2
			// blocks, so 8 seconds.
			pairnum += 2047;
			leadTime= (pairnum / 2048) * 4;
		}else{
			// Any other copy type, including the initial -1, is logged and keeps the default of 5.
			SJctrLogUty.error("SJctrOperationLReplicaPairsBaseAC",
					"getLeadTime",
					"Copy type is invalid. Copy Type = "+copytype);
		}
		return leadTime;
	}

}
