/*
 * Checks a Universal Replicator reply held as an HURerrorSummary and throws the first failure as
 * an SJcException; any other reply type throws with code 107001. Unlike the RCErrorInf variants,
 * the function and module codes come from the failing detail's own ErrPart. On success resultData
 * stays empty and the default 210/22/0 error is set.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * ＵＲ 操作結果を例外として扱う共通ＡＣ。
 */
public abstract class SJctrOperationRcUrApply1BaseAC extends SJctrOperationRcBaseAC {

	/** エラー部位をファンクションとモジュールに分けるための除数 */
	protected static final int ERROR_PART_DIGIT = 100;

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。
	 *
	 * <p>
	 * 本メソッドでは、結果がHURerrorSummaryでない場合、またはエラー詳細に
	 * エラーがあった場合、それをそのまま例外にする。
	 * </p>
	 *
	 * @param resultObject 処理実行結果
	 */
	@Override
	protected void setApplyResult(Object resultObject){
		// 親クラスのメソッドを実行
		super.setApplyResult(resultObject);
		int funcErc = 210;
		int moduleErc = 22;
		int delegateErc = 0;
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		resultData = new ArrayList<SJctrError>();
		if(!(resultObject instanceof HURerrorSummary)){
			error.setError(107001);
			SJcException exp = error.createException();
			// 検出した時点で例外である。
			throw exp;
		}
		HURerrorSummary errinfo = (HURerrorSummary)resultObject;
		List<HURerrorDetail> detailarr = errinfo.getErrorDetail();
        if(null != detailarr){
            // エラー詳細ごとに判定する
            for(int i = 0; i < detailarr.size(); i++){
                HURerrorDetail detail = detailarr.get(i);
                if(null != detail &&
                        detail.ErrCode != 0){
                    //ファンクション、モジュールのエラーコードを取得
                    funcErc = detail.ErrPart / 100;
                    moduleErc = detail.ErrPart % 100;
					// 発生したエラーを例外にして返す。
                    SJctrRcOperationError optError =
                            new SJctrRcOperationError(funcErc,
                                    moduleErc,
                                    detail.ErrCode, i);
					// 例外生成
                    SJcException exp = optError.createException();
                    // 検出した時点で例外である
                    throw exp;
                }
            }
        }
        // Reached when the detail list is null or empty, or holds only null or zero-code details.
        setError(error);
	}

}
