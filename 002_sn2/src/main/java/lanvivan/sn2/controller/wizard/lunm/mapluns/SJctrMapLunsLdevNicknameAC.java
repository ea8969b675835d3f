/*
 * Sends edited volume nicknames to the device as a resource-name set request and turns the reply
 * into error objects. setApplyData supplies the nickname list. getSetList packs every entry into a
 * single RJiRESOURCEsetName_IN request, and getLeadTime derives a time from the size of that
 * request list. setApplyResult reads the per-resource error codes into resultData and passes one
 * summary error to setError. The constructor reads the LUN_MAX_PORT macro and, when it is present
 * as a Long, replaces BOUNDARY.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.common.Robj_interface_RJiSetResourceNameResult;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ボリュームNickname用APP Controller.
 */
public class SJctrMapLunsLdevNicknameAC extends SJctrApplyController {

	/**
	 * 補正係数
	 */
	private static final double COEFFICIENT = 5.6;

	/**
	 * 境界値
	 */
	private static double BOUNDARY = 1024 * 2;
	/**
	 * LUN最大ポートキー
	 */
	static final public String KEY_LUN_MAX_PORT = "LUN_MAX_PORT";


	/**
	* リターンコード：正常
	*/
	static final int RESULT_NORMAL          = 0;
	/**
	* リターンコード：代表エラー
	*/
	static final int RESULT_REPRESENT_ERROR = 106039;
	/**
	* リターンコード：不正な数値データを返却
	*/
	static final int RESULT_INVALID_DATA    = 107001;

	/**
	* リターンコード：機能コード
	*/
	static final int FUNC_SN                = 10;
	/**
	* リターンコード：module
	*/
	static final int MODULE_SN              = 22;
	/**
	* リターンコード：機能コード
	*/
	static final int FUNC_CVS               = 30;
	/**
	* リターンコード：module
	*/
	static final int MODULE_HIC             = 5;

	/**
	* リソース種別： ボリュームNickname
	*/
	static final int RSC_TYPE_LDEV_NICKNAME = 1;

	/**
	 * <p>定義：1回のコマンド発行で設定する最大リソースの数
	**/
	private static final int SEND_NUM      = 1;

	/**
	 * 実行結果保持
	**/
	List<SJctrError> resultData = null;

	/**
	 * ニックネーム情報リスト
	 */
	private List<SJmoLdevNicknameInfo> NicknameList = Collections.emptyList();

	/**
	 * コンストラクタ
	 */
	public SJctrMapLunsLdevNicknameAC() {
		super();
		
		//マクロによる補正値の変更
		changeMacro();
		return;
	}
	
	/**
	 * マクロによる補正値の変更<br>
	*/
	private void changeMacro() {
		//コントローラ管理クラスからModelMgrの取得
		SJmoModelMgr modelMgr = (SJmoModelMgr)SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
		// A missing manager, a missing macro, or a macro of the wrong type only logs a warning.
		// BOUNDARY then keeps its current value, 2048 by default. Because BOUNDARY is static, that
		// current value may be one an earlier instance read.
		if(modelMgr == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "changeMacro", "Getting Model manager failed.");
			return;
		}

		//モデル管理クラスからMacroMgrを取得
		SJmoMacroMgr macroMgr = modelMgr.getMacroMgr() ;
		if(macroMgr==null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "changeMacro", "Getting Macro manager failed.");
			return;
		}

		//MacroMgrからLUN_MAX_PORTを取得
		Object obj = null;
		try{
			obj = macroMgr.getMacroObj(KEY_LUN_MAX_PORT);
			if(obj!=null){
				// Cast to Long, then widened to double: a macro stored as any other type, Integer
				// included, throws ClassCastException, which is caught below and leaves BOUNDARY
				// unchanged.
				BOUNDARY = (Long)obj;
			}else{
				SJctrLogUty.warn(this.getClass().getSimpleName(), "changeMacro", "Getting Macro \"LUN_MAX_PORT\" failed.");
			}

		}catch(ClassCastException e){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "changeMacro", "Getting Macro failed from Class Cast Exception.");
			return;
		}

		return;
	}

	/**
	 * リード時間を取得する
	 */
	@Override
	public int getLeadTime() {

		//リード対象数の取得
		ArrayList<?> applylist = getSetList();
		//リード対象を BOUNDARYで割る
		double ldevcnt = (double)applylist.size()/ BOUNDARY;
		//割ったリード対象を切りあげて大きい整数で合わせる
		ldevcnt =  Math.ceil(ldevcnt);
		//リード時間計算
		double leadtime = ldevcnt*COEFFICIENT;
		// getSetList always returns one request, so with the default BOUNDARY the steps are 1/2048
		// = 0.000488, ceil to 1, times 5.6 = 5.6, ceil to 6. If BOUNDARY were 0, the division
		// gives Infinity and the int cast yields Integer.MAX_VALUE.
		leadtime =  Math.ceil(leadtime);
		return (int)leadtime;
	}

	/**
	 * APIに設定するリストの作成
	 * @return 発行リスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Always exactly one request, holding every nickname in one array whatever the count; an
		// empty nickname list gives a request with a zero-length array.
		ArrayList<RJiRESOURCEsetName_IN> retRscList = new ArrayList<RJiRESOURCEsetName_IN>();
		RJiResourceName[] rsc
			= new RJiResourceName[NicknameList.size()];
		int index = 0;
		for(SJmoLdevNicknameInfo nicknameInfo : NicknameList){
		    RJiResourceName rscName = new RJiResourceName();
		    rscName.setName(nicknameInfo.getStrNickname());
		    // The nickname's index becomes the resource number, and every entry is typed as a
		    // volume nickname resource.
		    rscName.setNumber(nicknameInfo.getIndex());
		    rscName.setType(RSC_TYPE_LDEV_NICKNAME);
		    rsc[index] = rscName;
		    index++;
		}

		RJiRESOURCEsetName_IN inList = new RJiRESOURCEsetName_IN();
		inList.setResourceName(rsc);
		retRscList.add(inList);
		return retRscList;
	}

	/**
	 * 設定情報の設定
	 * @param nickList ニックネーム情報
	 */
	public void setApplyData(List<SJmoLdevNicknameInfo> nickList){
		// Keeps the caller's list by reference rather than copying it. A null argument makes
		// getSetList throw NullPointerException on NicknameList.size().
		NicknameList = nickList;
	}

	/**
	 * API からの結果を保持する。
	 * リターンコードはここで解析する
	 * @param obj : 取得個々のリターンコード
	 */
	@Override
	protected void setApplyResult(Object obj) {
		super.setApplyResult(obj);

		// Starts as a normal result and stays that way when every detail code is zero.
		SJctrError result = new SJctrError(FUNC_SN, MODULE_SN, RESULT_NORMAL);
		//エラーの場合
		if(obj == null){
			// A null reply is reported as invalid data, and resultData is left as it was: null, or
			// the details from an earlier reply.
			result.setError(RESULT_INVALID_DATA);
		} else {
			if (obj instanceof RJiRESOURCEsetName_OUT) {
				RJiRESOURCEsetName_OUT rscOut = (RJiRESOURCEsetName_OUT)obj;
				Robj_interface_RJiSetResourceNameResult[] nameResult = rscOut.getResult();
				//エラーの種類を格納する
				HashSet<Integer> mix = new HashSet<Integer>();
				resultData = new ArrayList<SJctrError>(nameResult.length);
				for(int cnt = 0; cnt < nameResult.length; cnt++){
					// Only err[1] is read as the detail code; an array with fewer than two
					// elements throws ArrayIndexOutOfBoundsException.
					int[] err = nameResult[cnt].getError();
					// Detail errors carry FUNC_CVS/MODULE_HIC, whereas the summary error carries
					// FUNC_SN/MODULE_SN.
					SJctrError detailResult = new SJctrError(FUNC_CVS, MODULE_HIC, err[1]);
					int erc = err[1];
					//0以外の場合
					if (erc != RESULT_NORMAL) {
						mix.add(erc);
						// The last non-zero detail becomes the summary. For example, codes 0, 5
						// and 5 leave the summary as code 5, because mix then holds only one
						// value.
						result = detailResult;
					}
					resultData.add(detailResult);
				}
				// Two or more distinct non-zero codes, such as 5 and 7, replace the summary with
				// the representative error 106039.
				if(mix.size() > 1){
					result = new SJctrError(FUNC_SN, MODULE_SN, RESULT_REPRESENT_ERROR);
				}
			} else{
				//戻値が異常の場合
				result.setError(RESULT_INVALID_DATA);
			}
		}
		// setError is called on every path, including the normal one, so the superclass always
		// receives a result.
		super.setError(result);
	}

	/**
	 * リザルト情報が存在するかを返す
	 */
	@Override
	public boolean hasApplyResult() {
		// Returns true even before any reply has arrived, so getResultData may still return null
		// at that point.
		return true;
	}

	/**
	 * リザルト情報を取得する
	 * @return リザルト情報
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * 1回のコマンド発行で設定する最大リソースの数を取得する
	 */
	@Override
	protected int getMaxSend() {
		return SEND_NUM;
	}

}
