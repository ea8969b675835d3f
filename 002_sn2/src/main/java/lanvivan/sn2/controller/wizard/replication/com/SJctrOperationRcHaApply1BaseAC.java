/*
 * Reads an HA pair delete reply and throws the first failed detail as an SJcException instead of
 * listing it. The function and module codes come from the reply's ErrorPart, divided by 100 and
 * taken modulo 100, so 21022 gives 210 and 22.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * ＨＡ 操作結果を例外として扱う共通ＡＣ。
 */
public abstract class SJctrOperationRcHaApply1BaseAC extends SJctrOperationRcBaseAC {

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。<br>
	 *
	 * <p>
	 * 本メソッドでは、エラー詳細にエラーがあった場合、
	 * 最初のエラーをそのまま例外にする。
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
		RCErrorInf errInfo = null;
		if(resultObject instanceof RJiHAsetDeletePair_OUT){
		    // ペア解除結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHAsetDeletePair_OUT)resultObject).getDataObject();
		}else{
			// Any other reply type, null included, does not throw: the 107001 error is listed and
			// then set as the overall error at the end.
			error.setError(107001);
			resultData.add(error);
		}

		// エラー情報あり
		if(null != errInfo){
		    // エラー部位からファンクションとモジュールのエラーコードを取り出す
	        funcErc = errInfo.ErrorPart / 100;
	        moduleErc = errInfo.ErrorPart % 100;
	        RCErrorDetail[] errDetail = errInfo.tDetail;
	        if(null != errDetail){
	            // エラー詳細情報の配列からエラーコードを抜き取る
	            for(int i = 0; i < errDetail.length; i++){
	                RCErrorDetail detail = errDetail[i];
	                // Scanning stops at the first nonzero ErrCode, so later details are neither
	                // examined nor recorded, and the exception carries that detail's array
	                // position.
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
		}
		// 詳細エラーは発生していないため、正常のエラーを設定する
        setError(error);
	}

}
