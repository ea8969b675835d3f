/*
 * Acts as the apply controller for the WWN-parameter edit: it hands the framework the stored
 * EXDsetWWNParameter_IN requests and converts the EXDsetWWNParameter_OUT response into errors.
 * setApplyList must be called first, because getSetList copies that list into the request list.
 * setApplyResult then builds one SJctrEditExtWwnsApplyResult per returned target port, which
 * getResultData returns in port order. It also derives an overall error from the set of distinct
 * non-zero port codes and passes it to setError.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDsetTargetPort;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_IN;
import lanvivan.serverux.dataimpl.EXDsetWWNParameter_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * SJctrEditExtWwnsAC
 * SN2(UVMC) WWNパラメータ変更ウィザード用のアプライコントローラ
 * 
 * UVMCのMMRクラス
 * EXDsetTargetPort
 * EXDsetWWNParameter_IN
 * EXDsetWWNParameter_OUT
 */
public class SJctrEditExtWwnsAC extends SJctrApplyController {
    /**
     * 反映対象のWWNパラメータのリスト
     */
    List<EXDsetWWNParameter_IN> mEditExtWwnList = new ArrayList<EXDsetWWNParameter_IN>();

    /**
     * 更新処理のリクエストを出したオブジェクトから返された結果を保持するためのメンバ変数
     */
    List<SJctrError> resultData = null;
  
    /**
     * 更新処理のリクエストを実行した後に返ってきたエラーコードが正常かを判定する
     * ためのエラーコード
     */
    static final int RESULT_NORMAL = 0;
    /**
     * 複数種のエラーが発生した場合のエラーコード
     */
    static final int RESULT_REPRESENT_ERROR = 106039;
    
    /**
     * 応答取得失敗
     */
    static final int RESULT_UNEXPECTED_DATA = 107001;
    
    /**
     * WWNパラメータ設定リスト登録
     * 
     * @param editExtWwnList 確認ウィザードでユーザ入力値を設定した
     *         EXDsetWWNParameter_INオブジェクトのリスト
     */
    public void setApplyList(List<EXDsetWWNParameter_IN> editExtWwnList){
        // The caller's list is stored by reference rather than copied, so later changes to that
        // list are visible when getSetList runs, and a null list would make getSetList throw on
        // size().
        mEditExtWwnList = editExtWwnList;
    }
    

    /**
     * リクエストを出すデータを取得します。
     * 戻り値に有効な値を設定しない場合は、アプライコントローラの基幹処理は実行されません。
     * @return リクエストを出すデータ。
     */
    public ArrayList<?> getSetList(){
        /**
         * List<EXDsetWWNParameter_IN>の全要素をArrayListに格納して返す
         */
        int applySize = mEditExtWwnList.size();
        // ↓本当はArrayList<EXDsetWWNParameter_IN>を返すべきところだけれど、
        // 継承元でArrayList<?>しか返さないように作られているためArrayList<Object>を返す
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        // The copy is pre-sized to the current element count and contains the requests in the same
        // order as the stored list.
        applyList.addAll(mEditExtWwnList);
        return applyList;
    }
    
    /**
     * 本体が出力したレスポンスデータから結果種別を抽出します。
     * @param resultObject 処理結果種の判定に必要なデータ
     */
    protected void setApplyResult(Object resultObject){
        
        // These defaults, func 6 and module 22 with code RESULT_NORMAL, stay in effect unless the
        // port results below override them.
        int errfunc = 6;
        
        int errmodule = 22;
        int errcode = RESULT_NORMAL;

        if(resultObject == null){
          // A missing response is reported as RESULT_UNEXPECTED_DATA, and resultData keeps its
          // earlier value, which is null if no response has ever been processed.
          errcode = RESULT_UNEXPECTED_DATA;
        } else if((resultObject instanceof EXDsetWWNParameter_OUT)){
          /**
           * 処理結果をEXDsetTargetPort[]に保持している
           */
          EXDsetWWNParameter_OUT out = 
              (EXDsetWWNParameter_OUT)resultObject;
          // Each element of this array is one target port's outcome, and its getResult code drives
          // both the per-port list and the overall error.
          EXDsetTargetPort[] data = out.getAllWWNParameter();
          if (data.length > 0) {
              // エラーコードの一種類を判定するためにセット型を使う
              HashSet<Integer> mix = new HashSet<Integer>();
              resultData = new ArrayList<SJctrError>(data.length);
              for ( int index = 0; index < data.length; index++) {
                  // Every port, including one with code 0, gets an entry built as SJctrError(6, 5,
                  // code), so index i in resultData matches data[i].
                  SJctrEditExtWwnsApplyResult applyResult
                      = new SJctrEditExtWwnsApplyResult(
                          6,
                          5, data[index].getResult() );
                  resultData.add(applyResult);
                  if(data[index].getResult() != RESULT_NORMAL){
                      // Only non-zero codes go into the set, so repeated failures with the same
                      // code count as a single distinct kind.
                      mix.add(data[index].getResult());
                  }
              }
              
              if( mix.size() == 0) {
                  // When every port returned 0, the overall error is SJctrError(6, 22, 0).
                  errcode = RESULT_NORMAL;
              }else if( mix.size() == 1 ) {
                  // １種類のエラーコードだった場合はエラーコードだけ変更する
                  errmodule = 5;
                  Object[] errArray = mix.toArray();
                  // When all failing ports share one code, module 5 and that code are reported;
                  // for example, port codes 0, A, A give the set {A} and the result SJctrError(6,
                  // 5, A).
                  errcode = ((Integer)errArray[0]).intValue();
              } else {
              // 複数種あった場合は106039だとする
                  errfunc=201;
                  // With two or more distinct codes, such as {A, B}, the overall error becomes
                  // SJctrError(201, 22, RESULT_REPRESENT_ERROR) and no individual code is
                  // reported.
                  errcode = RESULT_REPRESENT_ERROR;
              }
              
          }else{
              // An OUT object with an empty port array is treated the same as a missing response.
              errcode = RESULT_UNEXPECTED_DATA;
          }
        } else {
          // Any other response type is also reported as RESULT_UNEXPECTED_DATA.
          errcode = RESULT_UNEXPECTED_DATA;
        }
        SJctrError result = new SJctrError(errfunc,
                errmodule,
                errcode);
        setError(result);
    }
    /**
     * 操作リクエスト後、処理結果を取得する
     * @return 各リクエストごとの、各デバイスの処理結果
     */
     protected List<SJctrError> getResultData() {
         // This returns null until setApplyResult has processed an OUT object with at least one
         // port.
         return resultData;
    }
    /**
     * 処理結果の有無を返す
     * @return true:処理結果有
     */
     public boolean hasApplyResult() {
         return true;
    }
    /** 
     * 処理リードタイムを返す hasApplyResult==trueの場合に必要 
     * @return 処理リードタイム
     */
     public int getLeadTime() {
         // The value 200 is returned unchanged on every call.
         int leadTime = 200;
         
         return leadTime;
    }
     
}
