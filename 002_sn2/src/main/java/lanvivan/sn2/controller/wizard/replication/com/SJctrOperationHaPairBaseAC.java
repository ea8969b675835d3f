/*
 * Turns the replication server's reply to an HA pair create, split, resync or delete request into
 * a list of per-entry errors for the result screen, and sets the first of them, or a default, as
 * the operation's error. setApplyResult(Object) reads an RCErrorInf directly from the reply.
 * putAluaError and putPairError instead fill a map keyed by LDEV index key, and
 * setApplyResult(Map) matches that map against the local volume of each pair in applyInfo. The
 * list goes into the inherited resultData, which getResultData and hasApplyResult read, and
 * getLeadTime scales with the number of pairs in applyInfo.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetDeletePair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetReconstructPair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetSeparatePair_OUT;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ＨＡペア操作用ApplyController基底クラス。
 */
public abstract class SJctrOperationHaPairBaseAC extends SJctrOperationRcBaseAC {

	/** 適用対象データ  */
	protected List<SJmoHAPairVolInfo> applyInfo = new ArrayList<SJmoHAPairVolInfo>();

	/** デフォルトSSID */
	protected static final int DEFAULT_SSID = 0;

	/** ペア操作範囲 ：指定ボリューム */
	protected static final int RANGE_THE_VOLUME = 0;

	/** ペア操作範囲 ：グループ分のボリューム */
	protected static final int RANGE_GROUP_VOLUME = 1;

	/**
	 * Replicationサーバに依頼した処理実行結果を設定する。
	 *
	 * <p>
	 * 本メソッドでは、結果データにペア生成・分割・再同期・解除の結果
	 * オブジェクト、またはRCErrorInfが設定された場合に結果データを取り出し、
	 * リザルトデータリストを生成する。
	 * </p>
	 *
	 * @param resultObject 処理実行結果
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void setApplyResult(Object resultObject){
		// 親クラスのメソッドを実行
		super.setApplyResult(resultObject);
		// The default error is built from 210/22/0 before funcErc and moduleErc are reassigned
		// below, so those later changes never reach it and a success keeps 210/22/0.
		int funcErc = 210;
		int moduleErc = 22;
		int delegateErc = 0;
		SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);
		// resultData is replaced on every call, so entries from an earlier result never carry
		// over.
		resultData = new ArrayList<SJctrError>();
		RCErrorInf errInfo = null;
		if(resultObject instanceof RJiHAsetCreatePair_OUT){
		    // ペア生成結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHAsetCreatePair_OUT)resultObject).getDataObject();
		}else if(resultObject instanceof RJiHAsetSeparatePair_OUT){
		    // ペア分割結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHAsetSeparatePair_OUT)resultObject).getDataObject();
		}else if(resultObject instanceof RJiHAsetReconstructPair_OUT){
		    // ペア再同期結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHAsetReconstructPair_OUT)resultObject).getDataObject();
		}else if(resultObject instanceof RJiHAsetDeletePair_OUT){
		    // ペア解除結果を取得
		    errInfo =
		        (RCErrorInf)((RJiHAsetDeletePair_OUT)resultObject).getDataObject();
		}else if( resultObject instanceof RCErrorInf ){
			// A bare RCErrorInf is accepted as the reply too, besides the four pair operation
			// wrappers.
			errInfo = (RCErrorInf)resultObject;
		}else{
			// Any other reply type, null included, puts the default error with code 107001 into
			// the list, so it also becomes the operation's error below.
			error.setError(107001);
			resultData.add(error);
		}

		// エラー情報あり
		if(null != errInfo){
		    // エラー部位からファンクションとモジュールのエラーコードを取り出す
	        funcErc = errInfo.ErrorPart / 100;
	        // ErrorPart packs two codes in decimal: 21022 gives function 210 and module 22, and
	        // this split applies to every detail of the reply.
	        moduleErc = errInfo.ErrorPart % 100;
	        RCErrorDetail[] errDetail = errInfo.tDetail;
	        if(null != errDetail){
	            // エラー詳細情報の配列からエラーコードを抜き取る
	            for(int i = 0; i < errDetail.length; i++){
	                RCErrorDetail detail = errDetail[i];
	                // -1 marks a null detail only in the log line; such an entry is still skipped
	                // below.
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
	                // Only details with a nonzero ErrCode become entries, each tagged with its
	                // position i in tDetail, so three details whose middle one fails yield one
	                // entry with index 1.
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
		// The first collected entry stands for the whole operation; an empty list, for example
		// when getDataObject gave null or every detail was zero or null, leaves the default
		// 210/22/0.
		if(resultData.size() > 0){
            // エラーが１件以上存在する
            setError(resultData.get(0));
		}else{
		    // エラーが無かった場合は正常のエラーを設定
            setError(error);
		}

	}

	/**
	 * ＡＬＵＡからの戻り値のエラー情報をマップに設定する。
	 *
	 * @param mapError 設定先マップ
	 * @param aluaResult ＡＬＵＡからの戻り値
	 * @throws SanDataException
	 */
	protected void putAluaError(Map<String, SJctrError> mapError,
			SanResponse aluaResult) throws SanDataException{

		// A null map or response returns without changing anything.
		if( mapError == null || aluaResult == null ) return;

		// Each LDEV in the response carries an ErrorInfo object, and LDEVs whose ErrorCode is 0
		// add nothing to the map.
		SanList ldevs = aluaResult.getList( "Ldevs" );

		for( SanObject ldev : ldevs ){

			SanObject errorInfo = ldev.getObj( "ErrorInfo" );
			int errorCode = errorInfo.getInt( "ErrorCode" );
			if( 0 == errorCode ) continue;

			// The first three Id values are narrowed to short to build the index key, the same key
			// form that setApplyResult(Map) looks up for each pair.
			int[] id = ldev.getIntArray( "Id" );
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex( (short)id[0], (short)id[1], (short)id[2] );
			String key = ldevIndex.getIndexKey();

			// MessageId[0] is split like ErrorPart, so 21022 gives function 210 and module 22,
			// while MessageId[1] becomes the third code; a later LDEV with the same key replaces
			// an earlier entry.
			int[] messageId = errorInfo.getIntArray( "MessageId" );
			SJctrError error = new SJctrError( messageId[0]/100,
					messageId[0]%100, messageId[1] );
			mapError.put( key, error );

		}

	}

	/**
	 * ペア操作実行結果のエラー情報をマップに設定する。
	 *
	 * @param mapError 設定先マップ
	 * @param errInfo 実行結果
	 */
	protected void putPairError(Map<String, SJctrError> mapError,
			RCErrorInf errInfo){

		if( mapError == null || errInfo == null ) return;

		// One function and module split of ErrorPart is shared by every detail of this reply.
		int func = errInfo.ErrorPart / 100;
		int module = errInfo.ErrorPart % 100;

		RCErrorDetail[] details = errInfo.tDetail;
		// A null tDetail or null entry adds nothing, as in setApplyResult(Object).
		if( details == null ) return;
		for( RCErrorDetail detail : details ){

			if( detail == null ) continue;
			int errorCode = detail.ErrCode;
			if( 0 == errorCode ) continue;

			// The key comes from the detail's pLDKC, pCu and pLdev, so an error lands on the
			// volume it names, not on a position in the array.
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex( detail.pLDKC, (short)detail.pCu,
					(short)detail.pLdev );
			String key = ldevIndex.getIndexKey();

			// Putting the same key twice keeps only the later error.
			SJctrError error = new SJctrError( func, module, errorCode );
			mapError.put( key, error );

		}

	}

	/**
	 * エラー情報から描画用結果リストを構築する。
	 *
	 * @param mapError エラー情報マップ
	 */
	protected void setApplyResult(Map<String, SJctrError> mapError){

		// デフォルトのエラーを取得
		SJctrError normal = new SJctrError(210, 22, 0);

		// ペアエラー情報を返却
		resultData = new ArrayList<SJctrError>();

		// index counts every entry of applyInfo, matched or not, so each error keeps the position
		// of its pair in the list shown to the user.
		int index = 0;
		for( SJmoHAPairVolInfo haPair : applyInfo ){
			SJmoLdevIndex ldevIndex = SJctrHaUtility.getLocalVolume(haPair);
			// Only pairs whose local volume key is in the map get an entry; map errors for volumes
			// absent from applyInfo are dropped.
			SJctrError err = mapError.get( ldevIndex.getIndexKey() );
			if( err != null ){
				// With three pairs where only the third has a map entry, one error with index 2 is
				// added.
				SJctrRcOperationError error = new SJctrRcOperationError(
						err.getFunc(), err.getModule(), err.getError(), index );
				resultData.add(error);
			}
			index++;
		}
		// As in setApplyResult(Object), the first entry or else a new 210/22/0 error becomes the
		// operation's error.
		if(resultData.size() > 0){
            // エラーが１件以上存在する
            setError(resultData.get(0));
		}else{
		    // エラーが無かった場合は正常のエラーを設定
            setError(normal);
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
		// The pair count is passed together with 256 and 20, and SJctrRemoteReplicationUtility
		// turns them into the time.
		return ret;
	}

}
