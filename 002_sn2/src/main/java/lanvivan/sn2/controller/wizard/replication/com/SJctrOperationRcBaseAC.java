/*
 * Holds the error list shared by remote replication apply controllers. Subclasses fill resultData
 * when a result arrives, getResultData hands it to the result screen, and hasApplyResult is true
 * only when the list is non-null and non-empty.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * リモートレプリケーション操作用のApplyController基底クラス。
 */
public abstract class SJctrOperationRcBaseAC extends SJctrApplyController {

	/** 処理結果格納バッファ */
	protected List<SJctrError> resultData = null;

	/**
	 * 処理結果データ取得処理。
	 * 画面が処理結果を描画する際に呼ばれる。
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
		// 処理結果データが存在するかを判定
		boolean rtn = false;
		if(null != resultData
				&& 0 < resultData.size()){
			rtn = true;
		}
		return rtn;
	}

}
