/*
 * Runs a list of reflective method calls that add resource groups, and stops at the first failure,
 * which it turns into an SJctrError. setApplyList stores the call list, and applyStart walks it in
 * order. Each entry names a class, a method, the parameter types and the arguments, and the lock
 * ID is appended to them as a trailing long parameter. On success the last call's return value
 * goes to setApplyResult; on failure setError gets a code chosen by the exception type, and the
 * entries that follow are skipped.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNoMatchDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * ウィザード画面でのApplyController(リソースグループの追加)のモデルクラスです。
 */
public class SJctrAddResourceGrpsAC extends SJctrApplyController{
	//実行するメソッド呼び出し情報のリスト
	List<Map<String,Object>> dataList = null;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it are seen by applyStart;
	 * it must be set before applyStart runs, or that method reports an error and invokes nothing.
	 */
	public void setApplyList(List<Map<String,Object>> addUsersData) {
		dataList = addUsersData;
	}

    /**
	 *  実行リスト
     */
    @Override
    public ArrayList<?> getSetList()
    {
        // The list passed to setApplyList must be an ArrayList or null for this cast to succeed.
        return (ArrayList<Map<String, Object>>) dataList;
    }

	/** 処理成功時の結果データ(有効な場合のみnull以外) */
	List<SJctrError>  resultData = null;

	/** 取得動作ログリスト */
	private List<SJctrAccAdtLogData> adtLogData = new ArrayList<SJctrAccAdtLogData>();

	/** 取得動作ログリスト */
	public List<SJctrAccAdtLogData> getAdtLogData(){
		return adtLogData;
	}
	/** 取得動作ログリストをセット */
	public void setAdtLogData(List<SJctrAccAdtLogData> adtLogData){
		this.adtLogData = adtLogData;
	}

//データ構造用インデックス定義(グループ情報)-----------------------------------

	/** 変更対象リソースグループ:ID */
	public static final int INDEX_ID        = 1;

	/** 変更対象リソースグループ:ユーザグループ名配列 */
	public static final int INDEX_GRP_NAME  = 0;

	/**
	 * 処理呼び出し
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier)
	{
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(this.title);
		String strLogSubTitle="applyStart";
		Object resultObject = null;
		boolean bResult = true;

		logUty.putlog(strLogSubTitle,"start");

		// A missing list is an error, but an empty list is not: the loop then runs zero times and
		// setApplyResult is called with null.
		if(dataList==null) {
			//実行リストが未設定エラー
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data List is Empty", null,40000);
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);
			bResult = false;
		}
		if(bResult) {
            /*メソッド呼び出し単位*/
            for (Map<String, Object> map : dataList) {
                String methodName = (String)map.get("KEY_METHOD_NAME");

                Class<?>[] paramClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
                // Example: parameter types {String.class, List.class} become {String.class,
                // List.class, long.class}, so the target method must declare a trailing long for
                // the lock ID or getMethod fails.
                Class<?>[] paramClass = new Class<?>[paramClassTmp.length+1];
                for(int i=0;i<paramClassTmp.length;i++) {
                	paramClass[i] = paramClassTmp[i];
                }
                //末尾にロックIDの引数を追加
                paramClass[paramClassTmp.length] = long.class;
                Class<?> uty = (Class<?>)map.get("KEY_OBJECT");

                Object[] paramsTmp = (Object[])map.get("KEY_PARAM");
                Object[] params = new Object[paramsTmp.length+1];
                for(int i=0;i<paramsTmp.length;i++) {
                	params[i] = paramsTmp[i];
                }
                // Puts the lock ID at the same index as long.class, so the arguments stay aligned
                // with the looked-up signature.
                params[paramsTmp.length] = this.getLockId();

                Method method = null;
    			try {

    				method = uty.getMethod(methodName, paramClass);

    			}catch (Exception e) {
    				logUty.putlog(strLogSubTitle,
    						"[Logic Error]create Method is failed (Exception:"
    						+ e.getClass().getSimpleName() + ")",
    						e,
    						40000);
    				//メソッド取得エラー
    				SJctrError error = new SJctrError(2, 22, 107010);
    	            setError(error);
    	            bResult = false;
    	            break;
    			}
    			try {
    				// The Class object is passed as the call target, which reflection ignores for
    				// static methods; resultObject is overwritten on each pass, so only the final
    				// call's result is kept.
    				resultObject = method.invoke(uty, params);
    			} catch (InvocationTargetException ex) {
    				RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());
    				logUty.putlog(strLogSubTitle,
                              "[Logic Error]Method invoke() is failed("+method.getName()+":"+err.getCause().getClass().getSimpleName()+")",
                              err.getCause(),
        					  40000);

            		// The branches are tested in order and the first match wins, so a cause
            		// matching several of these types gets the earliest branch's code.
            		if (err.getCause() instanceof SJcNotFoundGroupException) {
    	        		// グループ存在なしエラー
	    	    		SJctrError error = new SJctrError(2, 22, 107011);
	    	    		setError(error);
	    			} else if(err.getCause() instanceof SJcNoMatchDataException) {
    	        		//対応データなしエラー
    	        		logUty.putlog(strLogSubTitle,
        						"[NoMatchData]Method invoke() is failed("
        						+ method.getName()+ ":"
        						+ err.getClass().getSimpleName() + ")",
        						err,
        						40000);
	    	    		SJctrError error = new SJctrError(2, 22, 106059);
		    	    	setError(error);
	    			} else if(err.getCause() instanceof SJcTypeErrorException) {
    	        		//型エラー
    	        		logUty.putlog(strLogSubTitle,
        						"[TypeError]Method invoke() is failed("
        						+ method.getName()+ ":"
        						+ err.getClass().getSimpleName() + ")",
        						err,
        						40000);
	    	    		SJctrError error = new SJctrError(2, 22, 106058);
		    	    	setError(error);
	    			} else if (err.getCause() instanceof SJcCommunicationErrorException) {
	    				//通信エラー
	    	    		logUty.putlog(strLogSubTitle,
	        					"[CommunicationError]Method invoke() is failed("
	        					+ method.getName()+ ":"
	        					+ err.getClass().getSimpleName() + ")",
	        					err,
	        					40000);
	    	    		SJctrError error = new SJctrError(201, 22, 208003);
		    	    	setError(error);
	    			} else if (err.getCause() instanceof SJcException) {
	    				//エラー
	    	    		logUty.putlog(strLogSubTitle,
	        					"[CommunicationError]Method invoke() is failed("
	        					+ method.getName()+ ":"
	        					+ err.getClass().getSimpleName() + ")",
	        					err,
	        					40000);
	    	    		SJcException e = (SJcException)err.getCause();
	    	    		SJcMessage msg = e.getMsg();
	    	    		if (msg != null) {
	    		    		// The message IDs must be numeric strings; a NumberFormatException
	    		    		// thrown here leaves applyStart, because the sibling catch clause
	    		    		// below does not catch exceptions from this block.
	    		    		SJctrError error = new SJctrError(
	    			        						Integer.parseInt(msg.getFunctionID()),
	    			        						Integer.parseInt(msg.getModuleID()),
	    			        						Integer.parseInt(msg.getMsgID()));
	    		    		setError(error);
	    	    		}else {
		    	    		SJctrError error = new SJctrError(2, 22, 107010);
		    	    		setError(error);
	    	    		}
	    			} else {
	    				//想定外
	    	    		SJctrError error = new SJctrError(2, 22, 107010);
		    	    	setError(error);
	    			}
    	            // Any failure breaks the loop, so entries after the failing one are never
    	            // invoked.
    	            bResult = false;
    	            break;
    			} catch (Exception e) {
    				// Covers reflection failures other than an exception thrown by the target,
    				// such as IllegalAccessException, or IllegalArgumentException when the
    				// arguments do not match.
    				logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed("
    					      + method.getName() + ":"
    					      + e.getClass().getSimpleName() + ")", null, 40000);

	        		//想定外
	        		SJctrError error = new SJctrError(2, 22, 107010);
	    	    	setError(error);
                    bResult = false;
                    break;
    			}
            }
		}

		// A result is published only when no step failed, so this method never sets both an error
		// and a result.
		if(bResult){
			setApplyResult(resultObject);
		}
		logUty.putlog(strLogSubTitle,"end");
	}

	/**処理結果データの取得 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/** 処理結果クラスの有無チェック
	'@return 処理結果クラスの有効(true=有効, false=無効)
	*/
	@Override
	public boolean hasApplyResult()
	{
		boolean bRet = false;
		// Reports true only when resultData has been set to a non-null list.
		if (resultData != null) {
		   bRet = true;
		}
		return bRet;
	}

	/**
	 * リード/ライトタイムのリード分を出力
	 * @return リードタイム
	 */
	@Override
	public int getLeadTime(){
		final int leadTime = 1;
		return leadTime;
	}
}
