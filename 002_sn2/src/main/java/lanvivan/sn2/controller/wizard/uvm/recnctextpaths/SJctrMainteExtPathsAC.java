/*
 * Runs the path reconnect change requested by the wizard and turns the server's reply into
 * per-path results and one summary error. The caller supplies the request objects through
 * setApplyList, and the base apply controller reads them back through getSetList. The reply is
 * handed to setApplyResult, which fills resultData and calls setError once. getResultData is meant
 * to be read only after that, since resultData starts as null.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetReconnectPath_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsApplyResult;

/**
 * ウィザードから発行されるパス貼り直し構成変更を実行するAction Controller
 */
public class SJctrMainteExtPathsAC extends SJctrApplyController {
	/** パス切断 */
	public static final int SUBCMD_DISCNNECT = 1;
	/** パス貼り直し */
	public static final int SUBCMD_RECNNECT = 2;
	
	/**
	 * 適用対象リスト
	 */
	List<EXDsetReconnectPath_IN> mPathOperationList = new ArrayList<EXDsetReconnectPath_IN>();
	/**
	 * EXDsetReconnectPath_OUTから生成したパスごとの実行結果を保持する
	 */
	List<SJctrError> resultData =null;
	

	/**
	 * 実行結果　正常時の値
	 */
	final static int RESULT_NORMAL = 0;
	/**
	 * OUTデータに異常が出る場合
	 */
	final static int RESULT_REPRESENT_ERROR = 106039;
	/**
	 * 予期せぬ形式のデータが返ってきた場合
	 */
	final static int RESULT_UNEXPECTED_DATA = 107001;
	
	/**
	 * 返信待ちの一覧の設定を既定クラスのものから変更します
	 * @param pathOperationList
	 */
	public void setApplyList(List<EXDsetReconnectPath_IN> pathOperationList){
		// The list is stored by reference, so later changes the caller makes to it are seen by
		// getSetList.
		mPathOperationList = pathOperationList;
	}
	
	/**
	 * リクエストするデータを返す。
	 * @return EXDsetReconnectPath_IN
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Copies into a new ArrayList<Object> to fit the wildcard return type, so the caller can
		// change the returned list without touching mPathOperationList.
		int applySize = mPathOperationList.size();
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		applyList.addAll(mPathOperationList);
		return applyList;
	}
	
	/**
	 * サーバから返された結果オブジェクトをもとに
	 * パスごとの実行結果とエラーを設定する
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		// These defaults are reported for a normal or unexpected reply; the branches below replace
		// errmodule or errfunc only for the error cases.
		int errfunc=6;
		int errmodule = 22;
		int errcode=RESULT_NORMAL;
		
		// A missing reply is treated like a reply of the wrong type.
		if( resultObject ==  null) {
			errcode =  RESULT_UNEXPECTED_DATA;
		}else if(  resultObject instanceof EXDsetReconnectPath_OUT ) {
			EXDsetReconnectPath_OUT out = (EXDsetReconnectPath_OUT) resultObject;
			EXDsetPhysicalPath[] data = out.getAllPathOperation();
			//要求した対象の数だけあるかどうか
			if(  data.length> 0 ) {
				//リザルトを取り出して、
				HashSet<Integer> mix =new HashSet<Integer>();
				
				// One result per returned path, in the order the server returned them, is kept
				// whether it succeeded or failed; mix collects only distinct non-zero codes.
				resultData = new  ArrayList<SJctrError>( data.length );
				for (int index =0; index < data.length; index++) {
					SJctrMainteExtPathsApplyResult applyResult =
						new	SJctrMainteExtPathsApplyResult(6, 
								5, 
								data[index].getResult() );
					resultData.add(applyResult);
					//ひとつでもエラーがあれば処理する
					if( data[index].getResult() != RESULT_NORMAL ){
						// The HashSet drops duplicates, so several paths failing with the same
						// code still count as one kind of error.
						mix.add(data[index].getResult());
					}
					
				}
				
				// Example: codes {0, 5, 5} give mix {5}, so errcode 5 is reported with errmodule
				// 5; codes {0, 5, 7} give a mix of size 2, so errfunc 201 and the representative
				// code 106039 are reported.
				if( mix.size()==0) {
					errcode = RESULT_NORMAL;
				}else if(mix.size() == 1  ) {
					//単独エラーの場合は場合はそのままのエラーコードを返す
					errmodule = 5;
					Object[] errArray =mix.toArray() ;
					// mix holds exactly one element here, so element 0 is that code.
					errcode = ((Integer) errArray[0]).intValue();
				}else {
					//複合エラーの場合 は代表異常にする
					errfunc = 201;
					errcode = RESULT_REPRESENT_ERROR;
				}
			}else  {
				//返却データ0個は認められない
				errcode = RESULT_UNEXPECTED_DATA;
			}
		}else {
			errcode =  RESULT_UNEXPECTED_DATA;
		}
		// The summary error is set on every path, including the normal one where errcode is 0.
		SJctrError result = new SJctrError(errfunc, errmodule, errcode);
		setError(result);
	}
	
	/**
	 * setApplyResultで生成された返却結果オブジェクトを返す。
	 * @return パスごとの実行結果
	 */
	@Override
	protected List<SJctrError> getResultData() {
		// Stays null unless setApplyResult has received an EXDsetReconnectPath_OUT with at least
		// one path; a later bad reply leaves the previous list in place.
		return  resultData;
	}

	/**
	 * サーバから返信が存在する場合は true
	 */
	@Override
	 public boolean hasApplyResult() {
		// Always true, so a reply is always reported as expected for this change.
		return true;
	}

	/**
	 * 所要時間。
	 * モーダルのタイムアウト値を算出するために使用されます。
	 * @return 所要時間（秒）
	 */
	@Override
	public int getLeadTime() {
		// A fixed 200 seconds, used to size the modal timeout.
		return 200;
	}
}
