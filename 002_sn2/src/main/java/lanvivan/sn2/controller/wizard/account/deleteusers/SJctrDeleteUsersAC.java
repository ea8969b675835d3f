/*
 * Performs user deletion at apply time by reflection. setApplyList supplies a list of call
 * descriptions, each a map holding a method name, parameter types, a target class and arguments.
 * applyStart invokes them in order and appends the apply lock ID as a trailing long argument to
 * each call. The first failure stops the loop and is reported through setError. An
 * SJcFailDataException also produces a per-user result list, which getResultData returns and
 * hasApplyResult detects. When every call succeeds, the last call's return value becomes the apply
 * result.
 */
package lanvivan.sn2.controller.wizard.account.deleteusers;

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
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

public class SJctrDeleteUsersAC extends SJctrApplyController {
	/** ユーザ削除情報*/
	List<Map<String, Object>> deleteUsersDataList = null;
	/** 処理結果*/
	List<SJctrError> resultData = null;
	/** 監査ログデータ*/
	private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
	
	/** 呼び出しパラメータ配列中のユーザID配列のインデックス*/
	public static final int INDEX_USER_ID = 0;

	/**
	 * [概要]
	 *	削除するユーザ情報リストをセットします。
	 * [引数]
	 *	deleteUsersData：削除するユーザ情報リスト
	 * [戻り値]
	 *	なし
	 */
	public void setApplyList(List<Map<String, Object>> deleteUsersData) {
		// The list is kept by reference; later changes by the caller are visible at apply time.
		this.deleteUsersDataList  = deleteUsersData;
	}
	
	/**
	 * [概要]
	 *	Apply実行するユーザ情報リスト(deleteUsersDataList)を返します。<BR>
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	ユーザ情報リスト(deleteUsersDataList)
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The cast requires that the list passed to setApplyList is an ArrayList; any other List
		// implementation throws ClassCastException here.
		return (ArrayList<?>) deleteUsersDataList;
	}

	/**
	 * [概要] 
	 * 監査ログデータを返します。
	 * @return 監査ログデータadtLogData
	 */
	public SJctrAccAdtLogData getAdtLogData() {
		return adtLogData;
	}
	
	/**
	 * [概要] 
	 * 監査ログデータをセットします。
	 * @param adtLogData 監査ログデータ
	 */
	public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
		this.adtLogData = adtLogData;
	}
	
	/**
	 * [概要]
	 *	ユーザ削除処理を実行します。<BR>
	 * [引数]
	 *	supplier：利用するサプライヤー
	 * [戻り値]
	 *	なし
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrLogUty logUty = new SJctrLogUty();
		logUty.setTitle(title);
		String strLogSubTitle = "applyStart";
		Object resultObject = null;
		boolean bResult = true;
		logUty.putlog(strLogSubTitle, "start");
		
		// A null list records an error and skips the loop. An empty list runs no calls and stores
		// a null apply result.
		if(deleteUsersDataList == null){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError error = new SJctrError(2, 22, 107010);
			setError(error);
			bResult = false;
		}
		if(bResult){
			Method method = null;
			for(Map<String, Object> map : deleteUsersDataList) {
				String methodName	= (String) map.get("KEY_METHOD_NAME");
				Class<?>[] paramClassTmp = (Class<?>[]) map.get("KEY_PARAM_CLASS");
				
				// 末尾にロックIDの型を追加
				Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
				// The given types are copied and then long.class is appended, so the target method
				// must take a primitive long lock ID last; for example, {String[].class} becomes
				// {String[].class, long.class}.
				for(int i=0; i < paramClassTmp.length; i++){
					paramClass[i] = paramClassTmp[i];
				}
				paramClass[paramClassTmp.length] = long.class;
				
				Class<?> uty	= (Class<?>) map.get("KEY_OBJECT");
				Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");
				
				// 末尾にロックIDを追加
				Object[] params = new Object[paramsTmp.length + 1];
				for(int i=0; i < paramsTmp.length; i++){
					params[i] = paramsTmp[i];
				}
				// The lock ID is boxed here and unboxed by reflection to match the long parameter.
				params[paramsTmp.length] = getLockId();

				try {
					// getMethod finds only public methods, inherited ones included, and needs an
					// exact parameter type match.
					method = uty.getMethod(methodName, paramClass);
				}catch(Exception e){
					logUty.putlog(
							strLogSubTitle,
							"[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")",
							e,
							40000);
					SJctrError error =new SJctrError(
							2,
							22,
							107010);
					setError(error);
					bResult = false;
					break;
				}
				
				// The Class object is passed as the receiver, which reflection ignores for static
				// methods. A non-static target fails and lands in the generic handler below.
				try {
					// メソッド実行
					resultObject = method.invoke(uty, params);
				} catch (InvocationTargetException ex){
					// Wrapping the cause lets the branches below test err.getCause(), which is the
					// exception thrown by the invoked method itself.
					RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());

					logUty.putlog(
							strLogSubTitle,
							"[Logic Error]Method invoke() is failed("
								+ method.getName() + ":"
								+ err.getCause().getClass().getSimpleName() + ")",
							err.getCause(),
							40000);
					
					// The two specific exception types are tested before the general SJcException
					// branch, so they take priority.
					if (err.getCause() instanceof SJcFailDataException) {
						SJcFailDataException e = (SJcFailDataException) err.getCause();
						// Holds the IDs that the deletion reported as failed.
						String[] fail_users = e.getFailData();

						//削除対象のユーザIDの配列を取得
						String[] userID_array = (String[])params[INDEX_USER_ID];
						
						//エラー結果のリストを作成
						resultData = makeErrorList(fail_users, userID_array);
						
						SJctrError error =new SJctrError(
								2,
								22,
								106055);								
						setError(error);						
					}
					else if(err.getCause() instanceof SJcCommunicationErrorException){
						logUty.putlog(
							strLogSubTitle,
							"[CommunicationError]Method invoke() is failed("
								+ method.getName() + ":"
								+ err.getClass().getSimpleName() + ")",
							err,
							40000);
						
						SJctrError error =new SJctrError(
							201,
							22,
							208003);
						setError(error);
						
					}
					else if(err.getCause() instanceof SJcException){
						logUty.putlog(
								strLogSubTitle,
								"[CommunicationError]Method invoke() is failed("
									+ method.getName() + ":"
									+ err.getClass().getSimpleName() + ")",
								err,
								40000);
						
						SJcException e = (SJcException) err.getCause();
						SJcMessage msg = e.getMsg();
						// The message's function, module and message IDs are parsed as ints; a
						// non-numeric ID throws NumberFormatException out of applyStart.
						if (msg != null) {
							SJctrError error =new SJctrError(
									Integer.parseInt(msg.getFunctionID()),
									Integer.parseInt(msg.getModuleID()),
									Integer.parseInt(msg.getMsgID()));
							setError(error);
						}else{
							SJctrError error =new SJctrError(
									2,
									22,
									107010);
							setError(error);
						}
					}else {
						SJctrError error =new SJctrError(
								2,
								22,
								107010);
						setError(error);
					}
					
					// Any invocation failure ends the loop; calls that succeeded earlier are not
					// undone here.
					bResult = false;
					break;
				}catch (Exception e) {
					// Reflection errors such as IllegalAccessException or IllegalArgumentException
					// end up here; the exception itself is not passed to the log.
					logUty.putlog(
							strLogSubTitle,
							"[Logic Error]Method invoke() is failed("
									+ method.getName() + ":"
									+ e.getClass().getSimpleName() + ")",
							null,
							40000);
					SJctrError error =new SJctrError(
							2,
							22,
							107010);
					setError(error);
					bResult = false;

					break;
				}
			}
		}
		if(bResult){
			// Only the last call's return value is stored as the apply result.
			setApplyResult(resultObject);
		}
		
		logUty.putlog(strLogSubTitle, "end");
	}
	
	/**
	 * [概要]
	 *	ユーザ削除処理結果を返します。<BR>
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	ユーザ削除処理結果
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	/**
	 * [概要]
	 *	ユーザ削除処理結果が存在するかどうかを返します。<BR>
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	処理結果が存在するかどうかのフラグ
	 */
	@Override
	public boolean hasApplyResult() {
		boolean bRet = false;
		// This is true only after an SJcFailDataException with non-null arrays has produced a
		// result list.
		if(resultData != null){
			bRet = true;
		}
		
		return bRet;
	}
	
	/**
	 * [概要]
	 *	リードタイムを返します。<BR>
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	リードタイム
	 */
	@Override
	public int getLeadTime() {
		// The lead time is a constant 1.
		int leadTime = 1;

		return leadTime;
	}
	
	/*
	 * 
	 * [機能説明] 
	 *   エラー結果の一覧を取得します。
	 * [引数]
	 *   errUserID_array : エラーが起こったアカウント名の一覧
	 *   addUserID_array : 処理対象のアカウント名の一覧
	 * [戻り値]
	 *  List<SJctrError> : エラー結果の一覧
	 */
	private List<SJctrError> makeErrorList(String[] errUserID_array, String[] addUserID_array) {
		// The result stays null when either array is null, which leaves hasApplyResult false.
		List <SJctrError> ret = null;
		if((errUserID_array != null) && (addUserID_array != null)){
			ret = new ArrayList<SJctrError>();
			for(String userID : addUserID_array) {
				SJctrError err_detail = null;
				err_detail = new SJctrError(getError().getFunc(), getError().getModule(), 0);
				// binarySearch needs a sorted array, so the failed-ID array from the exception is
				// sorted in place before each search.
				Arrays.sort(errUserID_array);
				 // Each target ID gets one entry, in target order. For example, targets {"u1",
				 // "u2"} with failures {"u2"} give [code 0 with the current function and module,
				 // then 2/22/106055].
				 if(Arrays.binarySearch(errUserID_array, userID) >= 0){
					 err_detail = new SJctrError(
							 2,
							 22,
							 106055);
				 }
				 ret.add(err_detail);
			 }
		}

		return ret;
	}
	
	
	
}
