/*
 * Converts a TrueCopy pair operation reply into per-entry errors in the inherited resultData, and
 * sets the first one, or the default, as the operation's error. An RCErrorInf reply supplies one
 * function and module code from ErrorPart for all its details, and each nonzero detail becomes an
 * entry tagged with its array position. Any other reply yields a single 107001 entry. getLeadTime
 * scales with the number of pairs in applyInfo.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * ＴＣペア操作用ApplyController基底クラス。
 */
public abstract class SJctrOperationTcPairBaseAC extends SJctrOperationRcBaseAC {

	/** 適用対象データ  */
	protected List<SJmoTrueCopyPairVolInfo> applyInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();

	/** コピータイプ */
	protected int copyType = -1;

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。
	 *
	 * <p>
	 * 本メソッドでは、結果データにRCErrorInfクラスの
	 * オブジェクトが設定された場合のみ結果データを取り出し、リザルト
	 * データリストを生成する。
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
		// Created before funcErc and moduleErc change, so the default stays 210/22/0.
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		resultData = new ArrayList<SJctrError>();
		if(!(resultObject instanceof RCErrorInf)){
			error.setError(107001);
			resultData.add(error);
		}else{
			//エラー情報を取得
			RCErrorInf errinfo = (RCErrorInf)resultObject;
			// エラー部位からエラーコードを取り出す
			funcErc = errinfo.ErrorPart / 100;
			moduleErc = errinfo.ErrorPart % 100;
			RCErrorInf errinf = (RCErrorInf)resultObject;
			RCErrorDetail[] detailarr =  errinf.tDetail;

			if(null != detailarr){
				// エラー詳細ごとに結果リストへ設定する
	            for(int i = 0; i < detailarr.length; i++){
	                RCErrorDetail detail = detailarr[i];
	                // -1 marks a null detail only in the log line.
	                int code = -1;
	                if( null != detail ){
	                    code = detail.ErrCode;
	                }
					SJctrLogUty.info(this.getClass().getSimpleName(),
							"setApplyResult",
							"index: " + i +
							" func: " + funcErc +
							" module: " + moduleErc +
							" code: " + code);
	                // For tDetail of [0, 5, null], one entry is added, with code 5 and index 1.
	                if(null != detail &&
	                        detail.ErrCode != 0){
	                    SJctrRcOperationError optError =
	                            new SJctrRcOperationError(funcErc,
	                                    moduleErc,
	                                    detail.ErrCode, i);
	                    resultData.add(optError);
	                }
				}
			}
		}
		// The first entry becomes the overall error, whether it is a failed detail or the 107001
		// entry.
		if(resultData.size() > 0){
            // エラーが１件以上存在する
            setError(resultData.get(0));
		}else{
		    // エラーが無かった場合は正常のエラーを設定
            setError(error);
		}
	}

	/**
	 * 処理予測時間を取得する。
	 * 本クラスでは、ペア設定個数により処理予測時間の取得を行う。
	 * @return 処理予測時間
	 */
	@Override
	public int getLeadTime(){
		// ペア個数を指定し処理予測時間の取得を行う
		int ret = SJctrRemoteReplicationUtility.getLeadTime(
				applyInfo.size(),
				256,
				20);
		return ret;
	}

}
