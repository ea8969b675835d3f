/*
 * Runs one or more utility calls by reflection to remove users from a user group. Each call is
 * described by a map in removeUsersDataList, which setApplyList must supply before applyStart
 * runs. applyStart appends the lock ID from getLockId() to every call, then looks up and invokes
 * the method. It sorts failures into errors that stop the loop and errors that are only recorded
 * before the next call runs. A partial failure reported by SJcFailDataException becomes a per-user
 * result list in resultData, ordered like the requested user IDs, which hasApplyResult and
 * getResultData then expose.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNothingBuildinException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/*
 * Applyコマンドコントローラ
 * ユーザ／ユーザグループの削除ウィザード
 */
public class SJctrRemoveUsersAC extends SJctrApplyController {

	// ----- 定数 -----
	/** UserIDのListの要素位置 */
	public static final int INDEX_USER_ID = 0;

	/** UserGroupNameのListの要素位置 */
	public static final int INDEX_GRP_NAME = 1;

	
	// ----- データメンバ -----
	/** 削除するユーザ情報のリスト */
	List<Map<String, Object>> removeUsersDataList;

	/** 処理結果情報 */
	List<SJctrError> resultData;
	
	/** 操作ログ退避用 */
	private SJctrAccAdtLogData adtLogData;
	
	/**
	 * コンストラクタ
	 */
	public SJctrRemoveUsersAC() {
		// resultData is assigned only in the SJcFailDataException branch of applyStart, so until
		// then hasApplyResult returns false.
		this.removeUsersDataList = null;
		this.resultData = null;
		this.adtLogData = new SJctrAccAdtLogData();
	}
	
	/**
	 * リモートIFコール情報リストのセット
	 * 
	 * @param removeUsersData 削除するユーザ情報のリスト
	 */
	public void setApplyList(List<Map<String, Object>> removeUsersData) {
		// The list reference is stored as given. Each map must hold KEY_METHOD_NAME,
		// KEY_PARAM_CLASS, KEY_OBJECT and KEY_PARAM, which applyStart reads.
		this.removeUsersDataList = removeUsersData;
	}

	/**
	 * Getter
	 * 
	 * @return removeUsersDataList
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The cast requires the list given to setApplyList to be an ArrayList or null; any other
		// List implementation throws ClassCastException here.
		return (ArrayList<?>) removeUsersDataList;
	}
	
	/**
	 * Getter
	 * 
	 * @return adtLogData
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}
	/**
	 * Setter
	 * 
	 * @param adtLogData
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}
	
	/*
	 * 前処理
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#applyStart(lanvivan.sn2.datasupplier.SJdsSupplierAgent)
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier){

		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;
		logUty.putlog(strLogSubTitle,"start");

		//データ取得:[Logic Error]Contact Data List is Empty
		if(removeUsersDataList == null){
			String strLog = "[Logic Error]Contact Data List is Empty";
			putDetailLogsetErr(logUty, strLogSubTitle, strLog, 107010);
			bResult = false;
		}

		// A null list records error 107010 and skips both the calls and setApplyResult. An empty
		// list runs no calls and still reaches setApplyResult with a null result.
		if(bResult){

			for(Map<String, Object> map : removeUsersDataList){

				String methodName = (String)map.get("KEY_METHOD_NAME");
				// The declared parameter types and the argument values each get one extra trailing
				// slot for the lock ID, typed long. The looked-up method must therefore take the
				// original parameters followed by a long; for example, types {String[], String}
				// become {String[], String, long}.
				Class<?>[] paramClassTmp = (Class<?>[])map.get("KEY_PARAM_CLASS");
				//paramClass配列に最終委譲を伝える追加情報（lockID）の領域を確保（lockID：長整数）
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				//paramClass配列に今までの値をコピー
				for(int i=0 ; i<paramClassTmp.length ; i++){
					paramClass[i] = paramClassTmp[i];
				}
				//paramClass配列の最終要素（長整数型）に今までにはなかったLockIDを設定
				paramClass[paramClassTmp.length] = long.class;		

				Class<?> uty = (Class<?>)map.get("KEY_OBJECT");

				Object[] paramsTmp = (Object[])map.get("KEY_PARAM");
				//params配列に最終委譲を伝える追加情報（lockID）の領域を確保（lockID：移譲のロックID）
				Object[] params = new Object[paramsTmp.length + 1];
				//params配列に今までの値をコピー
				for(int i=0 ; i<paramsTmp.length ; i++){
					params[i] = paramsTmp[i];
				}
				//Params配列の最終要素（Object型）に今までにはなかったLockIDを設定
				params[paramsTmp.length] = getLockId();

				// checkFactor only logs and records 107010 for null inputs; it does not stop the
				// loop, so the lookup below still runs.
				checkFactor(methodName, paramClass, uty, params, logUty, strLogSubTitle);

				//Methodの取得
				Method method = null;
				try {
					// getMethod finds only public methods, inherited ones included, that match the
					// name and the exact parameter types. A lookup failure records 2/22/107010 and
					// ends the loop with bResult false.
					method = uty.getMethod(methodName, paramClass);
					if(method == null) {
						String strLog = "[Logic Error]method is null";
						putDetailLogsetErr(logUty, strLogSubTitle, strLog, 107010);
					}
				} catch (Exception e) {
					//40000：ERROR
					logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e, 40000);
					//107010：リフレクション機能でのメソッド特定失敗
					SJctrError error = new SJctrError(2, 22, 107010);
					setError(error);
					bResult = false;
					break;
				}

				//メソッドのInvoke
				try {
					// The arguments must line up with paramClass, with the lock ID last.
					// resultObject keeps the last successful return value, and setApplyResult
					// receives it even if later calls recorded recoverable errors.
					resultObject = method.invoke(uty, params);
				}
				catch (InvocationTargetException ex) {
					// The wrapper keeps the exception thrown inside the called method as its
					// cause, and the branches below classify that cause. The specific account
					// exceptions are tested before the general SJcException, so if they extend it,
					// their own handling applies.
					RuntimeException err = (RuntimeException)new RuntimeException().initCause(ex.getCause());
					String strLog = "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")";
					//SJcFailDataExceptionの場合、エラーとなったユーザIDと未エラーのユーザＩＤを判断し、
					//それぞれ処理結果を作成。
					if(err.getCause() instanceof SJcFailDataException) {
						SJcFailDataException e = (SJcFailDataException)err.getCause();
						String[] fail_users = e.getFailData();
						//ユーザIDにより、各ユーザの個別エラーの詳細情報のリストを作成。
						String[] userID_array = (String[])params[INDEX_USER_ID];
						resultData = makeErrorList(fail_users, userID_array);
						//106071：ユーザグループの削除に失敗しました。
						putDetailLogsetErr(logUty, strLogSubTitle, strLog, 106071);
						bResult = false;
						break;
					}
					else if(err.getCause() instanceof SJcNothingBuildinException) {
						//106068：ユーザ／ユーザグループの削除では、削除対象は以下のいずれかのみです。<グループ内ユーザ><非組み込みユーザグループ>
						putDetailLogsetErr(logUty, strLogSubTitle, strLog, 106068);
						bResult = false;
						break;
					}
					else if(err.getCause() instanceof SJcCommunicationErrorException) {
						//通信エラー
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);
						//208003：エラーが発生しました。
						SJctrError error = new SJctrError(201, 22, 208003);
						setError(error);
						// A communication error records 201/22/208003 but leaves bResult true and
						// moves on to the next call, so the run can still end in setApplyResult.
						continue;
					}
					else if(err.getCause() instanceof SJcException) {
						//ユーティリティからのエラー
						logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err, 40000);
						//例外のメッセージからエラー情報をセット
						SJcException e = (SJcException)err.getCause();
						// The function, module and message IDs from the exception's message are
						// parsed as integers. A non-numeric ID throws NumberFormatException out of
						// applyStart, because this happens inside a catch block.
						SJcMessage msg = e.getMsg();
						if(msg != null) {
							SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
							continue;
						}
						else {
							//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
							SJctrError error = new SJctrError(2, 22, 107010);
							setError(error);
							continue;
						}
					}
					else {
						//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
						putDetailLogsetErr(logUty, strLogSubTitle, strLog, 107010);
						bResult = false;
						break;
					}
				}
				catch (Exception e) {
					// Failures of invoke itself, such as IllegalAccessException or
					// IllegalArgumentException for mismatched arguments, land here and end the
					// loop with 107010.
					String strLog = "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + e.getClass().getSimpleName() + ")";
					//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
					putDetailLogsetErr(logUty, strLogSubTitle, strLog, 107010);
					bResult = false;
					break;
				}
			}

		} //if(bResult) のここまで

		//正常時の結果返却
		if(bResult) {
			setApplyResult(resultObject);
		}
		
		logUty.putlog(strLogSubTitle,"end");
	}
	
	//Factorチェック
	private void checkFactor(String methodName, Class<?>[] paramClass,
			Class<?> uty, Object[] params, SJctrLogUty logUty, String strLogST){
		
		if(methodName == null) {
			String strLog = "[Logic Error]method name is null";
			putDetailLogsetErr(logUty, strLogST, strLog, 107010);
		}
		if(paramClass == null){
			String strLog = "[Logic Error]parameter class is null";
			putDetailLogsetErr(logUty, strLogST, strLog, 107010);
		}
		if(uty == null){
			String strLog = "[Logic Error]utility class is null";
			putDetailLogsetErr(logUty, strLogST, strLog, 107010);
		}
		if(params == null) {
			String strLog = "[Logic Error]parameters are null";
			putDetailLogsetErr(logUty, strLogST, strLog, 107010);
		}
	}
	
	/**
	 * Logs at level 40000 and records 2/22/errorCode through setError without throwing, so
	 * stopping the work is left to the caller.
	 */
	private void putDetailLogsetErr(SJctrLogUty logUty, String subtitle,
			String log, int errorCode) {
		logUty.putlog(subtitle, log, null, 40000);
		SJctrError err = new SJctrError(2,
				22, errorCode);
		setError(err);
	}
	

	/*
	 * 処理結果取得
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#getResultData()
	 */
	@Override
	protected List<SJctrError> getResultData(){
		return resultData;
	}
	
	/*
	 * 処理結果チェック
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
	 */
	@Override
	public boolean hasApplyResult(){
		// True only after the SJcFailDataException branch has stored a non-null list, which needs
		// both the failed-user array and the requested-user array to be non-null.
		boolean bRet = false;
		
		if(resultData != null){
			bRet = true;
		}
		return bRet;
	}
	
	@Override
	public int getLeadTime() {
		int leadTime = 1;
		return leadTime;
	}
	
	/**
	 * エラーとなったユーザＩＤに基づき、ユーザごとの結果コードを生成
	 * @param errUserID_array エラーとなったユーザＩＤの一覧
	 * @param addUserID_array 削除を依頼したユーザＩＤの一覧
	 * @return ユーザごとの結果コードのリスト（引数がnullの場合はnull）
	 */
	private List<SJctrError> makeErrorList(String[] errUserID_array, String[] addUserID_array){
		// Returns null when either array is null. Otherwise it gives one entry per requested user,
		// in request order: code 106071 for users in the failed set, and code 0 for the rest.
		// Example: failed {"u3","u1"} is sorted to {"u1","u3"}, and requested {"u1","u2"} gives
		// [2/22/106071, func/module/0].
		List<SJctrError> ret = null;
		if(errUserID_array != null && addUserID_array != null) {
			ret = new ArrayList<SJctrError>();
			for(String userID : addUserID_array) {
				//エラーとなったユーザ一覧と比較してエラーチェック。リターン項目を生成
				// エラーがない場合、エラーコードに０が入る
				SJctrError err_detail = new SJctrError(getError().getFunc(), getError().getModule(), 0);
				// The sort rearranges the caller's array in place. It is needed because
				// binarySearch answers correctly only on a sorted array.
				Arrays.sort(errUserID_array);
				if(Arrays.binarySearch(errUserID_array, userID) >= 0) {
					//エラーがある場合（106071：ユーザグループの削除に失敗しました。）
					err_detail = new SJctrError(2,
							22, 106071);
				}
				ret.add(err_detail);
				
			}
		}
		return ret;
	}
}
