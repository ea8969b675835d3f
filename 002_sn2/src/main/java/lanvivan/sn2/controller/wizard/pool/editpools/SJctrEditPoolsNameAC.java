/*
 * Sends edited pool names as one resource-name request and maps the per-pool results back to pool
 * errors. setApplyList must be given the edited names first, because getSetList, getLeadTime and
 * getResultDataEx all read that list. setApplyResult keeps the response. getResultDataEx then
 * checks that there is one result per edited pool and builds an error for each failed pool. It
 * passes the error list to the base class, or records a single top-level error instead when any
 * pool failed.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiSetResourceNameResult;
import lanvivan.common.Robj_interface_RJiSetResourceName_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * PoolName Apply Controller
 */
public class SJctrEditPoolsNameAC extends SJctrApplyController{
//¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯
	//  Member Variable Section
	//＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿
    /** Pool名情報のリスト <br>
     */
	private ArrayList<SJmoPoolNameInfo> edtPoolNameInfList = null;

	
    /** Pool名セットリソース種別の定数
     */
	public static final  int SET_RSC_TYPE_POOLNAME = 2;
	
    /** Pool名セットApiの実行結果
     */	
	private Robj_interface_RJiSetResourceName_OUT pnRst = null;
	
	/**
	 * トップのエラーコード(0:エラーなし)<br>
	 */
	private int iPnTopErr = 0;
//¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯¯
	//  Initialize Section
	//＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿
	
	/**
	 * コンストラクタ
	 */
	public SJctrEditPoolsNameAC() {
		super();
		this.edtPoolNameInfList = null;
	}
	public void setApplyList(ArrayList<SJmoPoolNameInfo> poolNameInfList) {

		// Stores the caller's list itself; its order must match the order of the results returned
		// for the request.
		this.edtPoolNameInfList = poolNameInfList;
		
	}
	/**
	 * Apiにセットするデータリストを取得
	 * @return　セットするデータリスト
	 */
	public ArrayList<?> getSetList() {
		
		ArrayList<RJiRESOURCEsetName_IN> applyList 
          =  new ArrayList<RJiRESOURCEsetName_IN>();
		
        // If cache is null or size 0,nothing to do and return empty applyList.
		// キャッシュがなければ何もしない。
		if(	null != this.edtPoolNameInfList && 
				0 != this.edtPoolNameInfList.size()	){
			
			SJmoPoolNameInfo poolNameInf = null;

			RJiRESOURCEsetName_IN rscSetName = 
				new RJiRESOURCEsetName_IN();
			// 編集されたそれぞれのPool名情報のリスト
			Robj_interface_RJiResourceName[] rscName = 
				new Robj_interface_RJiResourceName[this.edtPoolNameInfList.size()];
			
			// Pool名の情報を格納
			for(int iEPCnt = 0;iEPCnt < this.edtPoolNameInfList.size();iEPCnt ++){
				// Pool名の情報
				poolNameInf = this.edtPoolNameInfList.get(iEPCnt);
				
				rscName[iEPCnt] = new RJiResourceName();
				// プールのID
				rscName[iEPCnt].setNumber( poolNameInf.getPoolId() );
				// Type 2 marks each entry as a pool name, with the pool ID as its resource number.
				rscName[iEPCnt].setType( SET_RSC_TYPE_POOLNAME );
				rscName[iEPCnt].setName( poolNameInf.getStrName() );

			}
			// セットするデータリストにPool名の情報を格納
			rscSetName.setResourceName(rscName);
			// 実行するプールのリスト
			applyList.add(rscSetName);
		}else{ // 予期しないエラー
			SJctrLogUty.warn(getClass().getSimpleName(),"getSetList","PoolNameInfo is null or size 0");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		
		return applyList;
	}
	
	
	/**
	 * Poolに実行結果をセット
	 * @param resultObject 実行結果
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void setApplyResult(Object resultObject) {
		List rstList = null;
		if(null != resultObject){

	    	// 変数の型チェック
	    	if(resultObject instanceof List){
	    		rstList = (List)resultObject;
	    	}else{
	    		rstList = new ArrayList();
	    		rstList.add(resultObject);
	    	}
	    	for(int iCnt = 0 ; iCnt < rstList.size() ; iCnt ++ ){
		    	// 変数の型チェック
	    		if( null != rstList.get(iCnt) &&
	    			rstList.get(iCnt) instanceof Robj_interface_RJiSetResourceName_OUT){
	    			
	    			// If several valid results arrive, each one overwrites the previous one, so
	    			// only the last is kept.
	    			pnRst = (Robj_interface_RJiSetResourceName_OUT)rstList.get(iCnt);
	    		}else{
	    			SJctrLogUty.warn(getClass().getSimpleName(),"setApplyResult","The element in the list is illegal.");
	    			SJctrPoolUtility.SJctrErrorDialog(107007);

	    		}
	    	}
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(),"setApplyResult","The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
	}
	
	/**
	 * Poolエラー取得処理
	 * 実行結果確認エラーリストを取得する<br>
	 * @return エラーリスト
	 * @see SJctrApplyController#getResultData()
	 */
	@SuppressWarnings("unchecked")
	protected List<List<SJctrError>>getResultDataEx(){
		List<List<SJctrError>> pnErrList = new ArrayList<List<SJctrError>>();
		List poolErrList = new ArrayList();
		
		SJctrError edtPoolNameError = null;
		
		// Results are paired with edited pools by position, so the counts must be equal; otherwise
		// a warning and error dialog are raised and an empty list is returned.
		if(null != pnRst							&& 
			null != pnRst.getResult()				&&
			0 != pnRst.getResult().length			&&
			pnRst.getResult().length == this.edtPoolNameInfList.size()){
			
			// 設定対象のPool名情報毎にエラーを作成。
			for(int iCnt =0 ;iCnt < this.edtPoolNameInfList.size() ; iCnt ++){
				
				edtPoolNameError = 
					getEdtPoolNameError(
							iCnt,this.edtPoolNameInfList.get(iCnt).getPoolId());
				if(null != edtPoolNameError){
					// エラーリストにエラーを追加
					poolErrList.add(edtPoolNameError);
				}
				
			}
			pnErrList.add(poolErrList);
			
			// getEdtPoolNameError sets iPnTopErr during the loop above, so one failed pool is
			// enough to switch to the top error 106061 under (31, 22) instead of storing the list.
			if( 0 == this.iPnTopErr ){
				super.setApplyResult(pnErrList);
			}else{
				SJctrError topErr = new SJctrError(31,22,this.iPnTopErr);
				setError(topErr);
			}
		}else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getResultDataEx","The ApplyResult is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		
		// カウントそれぞれにエラーリスト
		return pnErrList;

	}
	/**
	 * 所用時間取得
	 * @return 所用時間
	 */
	public int getLeadTime(){
		int iLeadTime = 0;
		
		// 所要時間: 45[sec] + プール数 * 2[sec]
		iLeadTime = 45 + ( 2 * this.edtPoolNameInfList.size());
		
		return iLeadTime;
	}
	
	/**
	 * エラー情報を取得できたかどうか
	 * @return エラー情報を設定したかどうか
	 */
	public boolean hasApplyResult() {
		// Always reports that a result is available, whatever the outcome.
		return true;
	}
	
	
	/**
	 * 指定したPool名の設定結果からエラーを作成します。
	 * @param iCnt 結果のインデックス
	 * @param iKeyData プールのID
	 * @return エラー(エラーなしの場合null)<br>
	 */
	@SuppressWarnings("unchecked")
	private SJctrPoolError getEdtPoolNameError(int iCnt,int iKeyData){
		
		Robj_interface_RJiSetResourceNameResult [] pnErrInfList = null;
		int[] iPnErrInf = null;
		SJctrPoolError poolIndexErr = null;
		
		pnErrInfList = pnRst.getResult();
		if( null != pnErrInfList && null != pnErrInfList[iCnt])
		{
			// Element 1 of the error array holds the error code, where 0 means success and the
			// method returns null; element 0 holds a combined value that is split below.
			iPnErrInf = pnErrInfList[iCnt].getError();
			
			if(0 != iPnErrInf[1])
			{
				if( 0 == this.iPnTopErr ){
					// Only the first failure sets the top code; later failures leave it unchanged.
					this.iPnTopErr = 106061;
				}
				
		        // エラー情報を作成
				poolIndexErr = new SJctrPoolError( 
						iPnErrInf[0] / 100,
						iPnErrInf[0] % 100,
						iPnErrInf[1]);

				SJmoPoolIndex poolIdx = new SJmoPoolIndex();
				poolIdx.setPoolId(iKeyData);
				poolIndexErr.setkeyData(poolIdx); 
				poolIndexErr.setStrAssignTableKey( "COM_TABLE" );
			}
		}else {
			SJctrLogUty.warn(getClass().getSimpleName(),"getEdtPoolNameError","The parameter is illegal.");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		return poolIndexErr;
	}

}
