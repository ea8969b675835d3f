/*
 * Checks a TrueCopy reply and throws on failure instead of listing errors. A reply that is not an
 * RCErrorInf throws with code 107001. Otherwise the first detail with a nonzero code throws, using
 * the function and module split from ErrorPart. resultData is left empty, so hasApplyResult stays
 * false after a successful reply.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * ＴＣ共通 操作結果を例外として扱う共通ＡＣ。
 */
public abstract class SJctrOperationRcTcApply1BaseAC extends SJctrOperationRcBaseAC {

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。<br>
	 *
	 * <p>
	 * 本メソッドでは、結果がRCErrorInfでない場合、またはエラー詳細に
	 * エラーがあった場合、それをそのまま例外にする。
	 * </p>
	 *
	 * @param resultObject 処理実行結果
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void setApplyResult(Object resultObject){
		// 親クラスのメソッドを実行
		super.setApplyResult(resultObject);
		int funcErc = 210;
		int moduleErc = 22;
		int delegateErc = 0;
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		resultData = new ArrayList<SJctrError>();
		// A null reply also fails this test and throws.
		if( !(resultObject instanceof RCErrorInf) ){
			error.setError(107001);
			SJcException exp = error.createException();
			// 検出した時点で例外である。
			throw exp;
		}
		RCErrorInf errinf = (RCErrorInf)resultObject;
        funcErc = errinf.ErrorPart / 100;
        moduleErc = errinf.ErrorPart % 100;
        RCErrorDetail[] detailarr = errinf.tDetail;
        if(null != detailarr){
            // エラー詳細ごとに判定する
            for(int i = 0; i < detailarr.length; i++){
                RCErrorDetail detail = detailarr[i];
                // Null details and zero codes are passed over; only the first failure is reported,
                // with its index in tDetail.
                if(null != detail &&
                        detail.ErrCode != 0){
                    SJctrRcOperationError optError =
                            new SJctrRcOperationError(funcErc,
                                    moduleErc,
                                    detail.ErrCode, i);
                    SJcException exp = optError.createException();
                    // 検出した時点で例外である
                    throw exp;
                }
            }
        }
		// エラーは発生していないため、正常終了とする
        setError(error);
	}

}
