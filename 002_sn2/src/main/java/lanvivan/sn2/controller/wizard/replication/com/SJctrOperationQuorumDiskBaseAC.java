/*
 * Turns the replication server's reply to a quorum disk setting into per-entry errors in the
 * inherited resultData, and sets the first one, or a default, as the operation's error. Only an
 * RJiHASetQuorumDisk_OUT reply is read. Its RCErrorInf supplies one function and module code
 * shared by all details, and each nonzero detail becomes an entry carrying its array position.
 * getLeadTime scales with the number of quorum disks in applyInfo.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_OUT;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Quorumディスク操作用ApplyController基底クラス。
 */
public abstract class SJctrOperationQuorumDiskBaseAC extends SJctrOperationRcBaseAC {

	/** 適用対象データ  */
	protected List<SJmoQuorumDiskInfo> applyInfo = new ArrayList<SJmoQuorumDiskInfo>();

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。
	 *
	 * <p>
	 * 本メソッドでは、結果データにRJiHASetQuorumDisk_OUTクラスの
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
		// Built before funcErc and moduleErc are reassigned, so the default stays 210/22/0 unless
		// it is set to 107001 below.
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		resultData = new ArrayList<SJctrError>();
		RCErrorInf errInfo = null;
		if(resultObject instanceof RJiHASetQuorumDisk_OUT){
		    // Quorumディスク設定結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHASetQuorumDisk_OUT)resultObject).getDataObject();
		}else{
			// Any other reply, null included, records the 107001 error as the only entry, so it
			// also becomes the operation's error.
			error.setError(107001);
			resultData.add(error);
		}

		// エラー情報あり
		if(null != errInfo){
		    // エラー部位からファンクションとモジュールのエラーコードを取り出す
	        funcErc = errInfo.ErrorPart / 100;
	        // ErrorPart 21022, for example, splits into function 210 and module 22.
	        moduleErc = errInfo.ErrorPart % 100;
	        RCErrorDetail[] errDetail = errInfo.tDetail;
	        if(null != errDetail){
	            // エラー詳細情報の配列からエラーコードを抜き取る
	            for(int i = 0; i < errDetail.length; i++){
	                RCErrorDetail detail = errDetail[i];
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
	                // A null detail is logged with code -1 and skipped; a nonzero code yields an
	                // entry whose index is its position in tDetail.
	                if(null != detail &&
	                        detail.ErrCode != 0){
	                    SJctrRcOperationError optError =
	                            new SJctrRcOperationError(funcErc,
	                                    moduleErc,
	                                    detail.ErrCode,
	                                    i);
	                    resultData.add(optError);
	                }
	            }
	        }
		}
		// When no detail failed, or the reply carried no details, the default error is set and
		// hasApplyResult reports false.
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
	 * 本クラスでは、適用対象の個数により処理予測時間の取得を行う。
	 * @return 処理予測時間
	 */
	@Override
	public int getLeadTime(){
		// 適用対象の個数を指定し処理予測時間の取得を行う
		int ret = SJctrRemoteReplicationUtility.getLeadTime(
				applyInfo.size(),
				256,
				20);
		return ret;
	}

}
