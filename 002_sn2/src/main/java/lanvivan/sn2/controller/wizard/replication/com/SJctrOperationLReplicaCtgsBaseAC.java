package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;

/**
 * ローカルレプリケーション　ＣＴＧ操作用　共通ＡＣ。<br>
 * ＣＴＧ割り当て、削除処理共通ＡＣ。
 */
public abstract class SJctrOperationLReplicaCtgsBaseAC extends SJctrApplyController {

	/** 適用情報 */
	protected List<SJctrCTGInfo> applyInfo
		= new ArrayList<SJctrCTGInfo>();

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
		    SJctrReplicationUtility.setApplyResultForRsvCtg(resultObject);
		// A null utility result leaves resultData and the error state unchanged.
		if(null != result){
		    // 結果設定
		    resultData = (List<SJctrError>)result.get(0);
		    // The utility's list holds the result data list at position 0 and the overall error at
		    // position 1.
		    setError((SJctrError)result.get(1));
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
		// May be null until setApplyResult receives a non-null utility result.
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
			// True only when at least one entry exists; null and empty both give false.
			ret = true;
		}
		// 返却
		return ret;
	}

	/**
	 * 処理予測時間算出処理。
	 *
	 * <p>
	 * 本メソッドでは、何もせず５を返す。
	 * </p>
	 * @return 処理予測時間（秒）
	 */
	@Override
	public int getLeadTime(){
		// Fixed estimate whatever the number of targets.
		int leadTime = 5;
		return leadTime;
	}
}
